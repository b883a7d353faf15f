/*
 * Orders machines by ascending distance from the manager's lastPosition, which is read on every
 * comparison. lastPosition must therefore be non-null and unchanged while a sort runs.
 */
package unnamed;

import com.belrito.mainslib.service.model.MachineML;

import java.util.Comparator;

final class MachineDistanceComparator implements Comparator {
    final MachineManager manager;

    MachineDistanceComparator(MachineManager machineManager) {
        this.manager = machineManager;
    }

    public int compare(Object first, Object second) {
        MachineML firstMachine = (MachineML) first;
        MachineML secondMachine = (MachineML) second;
        double firstDistance = MachineManager.distanceMeters(firstMachine, this.manager.lastPosition);
        double secondDistance = MachineManager.distanceMeters(secondMachine, this.manager.lastPosition);
        // For distances of 120 m and 80 m this returns 1, which puts the nearer machine first.
        return firstDistance > secondDistance?1:firstDistance < secondDistance?-1:0;
    }
}
