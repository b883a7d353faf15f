/*
 * Holds a shared list of MachineML records and the last known position. The list is filled either
 * from the Firebase "machines3" node through MachineDataListener or from cached JSON in
 * preferences. sortByDistance orders a list by distance from lastPosition and adopts it as the
 * current list. fetchToken builds a URL from a preference and passes the JSON reply on through
 * JsonCallbackAdapter. Callers share one instance through getInstance, and its fields are public
 * and not synchronized.
 */
package unnamed;

import android.location.Location;

import com.belrito.mainslib.service.model.MachineML;
import com.belrito.mainslib.ui.MLApplication;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MachineManager extends BaseRepository {

    /**
     * MachineDataListener uses this as the tag when it reports a cancelled read.
     */
    static final String TAG =  MachineManager.class.getSimpleName();

    private static MachineManager instance;

    public List<MachineML> machineMLList;
    public LatLng lastPosition;

    public MachineManager() {
        machineMLList = new ArrayList<>();
    }

    /**
     * Synchronized so that racing first calls still create only one instance.
     */
    public static synchronized MachineManager getInstance() {
        if (instance == null) {
            instance = new MachineManager();
        }
        return instance;
    }

    /**
     * Returns, in metres, the value that Location.distanceBetween writes to results[0]. origin
     * must be non-null.
     */
    public static double distanceMeters(MachineML machine, LatLng origin) {
        float[] results = new float[1];
        Location.distanceBetween(origin.latitude, origin.longitude,
                machine.latitude, machine.longitude, results);
        return results[0];
    }

    public final List<MachineML> sortByDistance(List<MachineML> list) {
        // Without a position the list comes back unsorted, and machineMLList keeps its previous
        // value.
        if(lastPosition != null) {
            Collections.sort(list,
                    new MachineDistanceComparator(this));

            machineMLList = list;
        }

        return list;
    }

    public final void fetchMachines(RequestCallback<List<MachineML>> callback) {
        // addValueEventListener stays registered, so the listener and callback run again on every
        // later change, not just once.
        MLApplication.FIREBASE_REF.child("machines3")
                .addValueEventListener(new MachineDataListener(this, callback));
    }

    public final void fetchToken(MachineML machineML , String userFbId, final RequestCallback<String> callback) {

        String wsLetMeKnow = AppUtils.getPreferenceString("MainsLibPreferences.wsLetMeKnow","");
        // An empty wsLetMeKnow preference fails the callback with "Error" and -1, and no request
        // is made.
        if (!wsLetMeKnow.contentEquals("")) {
            if (!wsLetMeKnow.endsWith("/")) {
                wsLetMeKnow += "/";
            }
            // For a base of "api", this gives
            // "api/stations/<name_id>/get/token/?firebase_user=<userFbId>".
            String tokenUrl =  wsLetMeKnow + "stations/" + machineML.name_id + "/get/token/?firebase_user=" + userFbId;
            NetworkManager.getInstance().requestJson(tokenUrl,new JsonCallbackAdapter(this, callback));
        } else {
            callback.onFailure("Error", -1);
        }

    }

    public final void loadCachedMachines() {
        String machinesString = AppUtils.getPreferenceString("MainsLibPreferences.machines2", "");
        // Each top-level key of the cached JSON holds one machine, and that machine's object is
        // copied through toString before MachineML reads it. A JSON error ends the loop but keeps
        // the machines already added.
        if (!machinesString.equals("")) {
            machineMLList = new ArrayList<>();
            try {
                JSONObject machinesJson = new JSONObject(machinesString);
                Iterator<String> iterator = machinesJson.keys();
                while(iterator.hasNext()){
                    String machineId = iterator.next();
                    JSONObject machineJson = machinesJson.getJSONObject(machineId);
                    JSONObject machine = new JSONObject(machineJson.toString());
                    machineMLList.add(new MachineML(machine));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
