package unnamed;

import com.belrito.mainslib.service.model.MachineML;

import java.util.Comparator;

/**
 * Orders machines by ascending distance from manager.lastPosition, which is read on every
 * comparison. It must stay non-null while a sort runs.
 */
final class MachineDistanceComparator implements Comparator {
    final MachineManager manager;

    MachineDistanceComparator(MachineManager machineManager) {
        this.manager = machineManager;
    }

    public int compare(Object obj, Object obj2) {
        MachineML machineML = (MachineML) obj;
        MachineML machineML2 = (MachineML) obj2;
        double distanceMeters = MachineManager.distanceMeters(machineML, this.manager.lastPosition);
        double distanceMeters2 = MachineManager.distanceMeters(machineML2, this.manager.lastPosition);
        // Equal distances compare as 0, so sorting keeps their relative order.
        return distanceMeters > distanceMeters2?1:distanceMeters < distanceMeters2?-1:0;
    }
}
