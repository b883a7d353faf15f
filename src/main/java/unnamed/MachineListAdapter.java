/*
 * Backs an expandable list of MachineML entries for a DropOffFragment: each machine is one group
 * whose header shows its name, and expanding it reveals exactly one child with the machine's
 * locker count and a drop-off button. Pressing the button stores the machine on the MainActivity,
 * dismisses the fragment's machinesListDialog and passes the machine to fragment.selectMachine;
 * expanding a group and pressing the button each send an event through AppUtils.sendEvent. The
 * adapter keeps the caller's list itself, not a copy.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belrito.mainslib.service.model.MachineML;
import com.belrito.mainslib.ui.MainActivity;
import com.mainslib.app.R;

import java.util.List;

public final class MachineListAdapter extends BaseExpandableListAdapter {
    private final List<MachineML> machineMLList;
    private LayoutInflater inflater;
    FragmentActivity activity;
    DropOffFragment fragment;

    public MachineListAdapter(FragmentActivity activity, List<MachineML> machineMLList, DropOffFragment fragment) {
        this.activity = activity;
        this.machineMLList = machineMLList;
        inflater = activity.getLayoutInflater();
        this.fragment = fragment;
    }

    /**
     * The child is the group's own machine; childPosition plays no part because each group has
     * exactly one child.
     */
    public final Object getChild(int groupPosition, int childPosition) {
        return machineMLList.get(groupPosition);
    }

    public final long getChildId(int groupPosition, int childPosition) {
        // Every id is 0, which works together with hasStableIds returning false.
        return 0;
    }

    public final View getChildView(final int groupPosition, int childPosition, boolean isLastChild,
                                   View convertView, ViewGroup parent) {
        final MachineML machine = (MachineML) getGroup(groupPosition);
        String machinePlaces = String.valueOf(machine.countLockers());

        // A recycled view is reused as is; the texts, label and click listener are all set again
        // below, so nothing from the previous machine remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dialog_machine_detail, null);
        }
        TextView textView = (TextView)convertView.findViewById(R.id.machine_details_number_free_space);
        textView.setText(machinePlaces);

        textView = (TextView)convertView.findViewById(R.id.machine_details_label_free_space);

        // Only counts above one get the plural label, so 0 and 1 both use machines_place_label;
        // for example 3 shows "3" with machines_places_label.
        if(machine.countLockers() > 1) {
            textView.setText(R.string.machines_places_label);
        } else {
            textView.setText(R.string.machines_place_label);
        }

        ImageButton btn = (ImageButton)convertView.findViewById(R.id.machine_details_btn_drop_off);
        // A new listener on each bind captures the current machine and replaces the one left on a
        // recycled view; the cast inside requires the activity to be a MainActivity.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).selectedMachine = machine;

                fragment.machinesListDialog.dismiss();
                fragment.selectMachine(machine);

                AppUtils.sendEvent(activity, "drop_off_list_interaction", "drop_off_button_pressed", machine.name, -1L);
            }
        });

        return convertView;
    }

    public final int getChildrenCount(int groupPosition) {
        // Always one child per group: the detail row for that machine.
        return 1;
    }

    public final Object getGroup(int groupPosition) {
        return machineMLList.get(groupPosition);
    }

    public final int getGroupCount() {
        return machineMLList.size();
    }

    public final long getGroupId(int groupPosition) {
        return 0;
    }

    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                                   ViewGroup parent) {
        // Make sure we have a view object
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dialog_machine_group, null);
        }

        MachineML machine =
                (MachineML) getGroup(groupPosition);
        TextView name =
                (TextView) convertView.findViewById(R.id.tv_dialog_machine_name);
        name.setText(machine.name);

        // The background tracks the expanded state on every bind, so recycled views show the
        // divider that matches their current group.
        if (isExpanded) {
            convertView.setBackgroundResource(R.drawable.top_divider_white);
        } else {
            convertView.setBackgroundResource(R.drawable.top_divider_transparent);
        }

        return convertView;
    }

    public final boolean hasStableIds() {
        return false;
    }

    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public final void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    /**
     * Only expansion sends an event; collapsing just defers to the superclass.
     */
    public final void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        MachineML machine = (MachineML) getGroup(groupPosition);

        AppUtils.sendEvent(activity, "drop_off_list_interaction", "machine_item_selected", machine.name, -1L);
    }

}
