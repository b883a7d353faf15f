/*
 * Firebase value listener that rebuilds the manager's machine list from each snapshot's children
 * and hands that list to the callback. A cancellation is reported through callback.onError with
 * MachineManager.TAG and the Firebase error's message and code.
 */
package unnamed;

import com.belrito.mainslib.service.model.MachineML;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

final class MachineDataListener implements ValueEventListener {
    final MachineManager manager;
    final RequestCallback callback;

    MachineDataListener(MachineManager machineManager, RequestCallback callback) {
        this.manager = machineManager;
        this.callback = callback;
    }

    public void onDataChange(DataSnapshot dataSnapshot) {
        // A fresh list replaces the old one on every change, so machines removed remotely
        // disappear instead of piling up. Null children are skipped.
        this.manager.machineMLList = new ArrayList<>();
        Iterator<DataSnapshot> it = dataSnapshot.getChildren().iterator();
        while (it.hasNext()) {
            DataSnapshot child = it.next();
            if (child != null) {
                this.manager.machineMLList.add(new MachineML((HashMap) child.getValue()));
            }
        }
        this.callback.onSuccess(this.manager.machineMLList);
    }

    public void onCancelled(FirebaseError firebaseError) {
        this.callback.onError(MachineManager.TAG, firebaseError.getMessage(), firebaseError.getCode());
    }
}
