/*
 * Inflates a panel with a machine's name, its free-locker count, a singular or plural label for
 * that count, and an image button. setMachineDetails fills these views from a MachineML. The
 * button and the last machine passed in are public fields that callers can read directly.
 */
package com.belrito.mainslib.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrito.mainslib.service.model.MachineML;
import com.mainslib.app.R;

public class MachineDetailsComponent extends RelativeLayout {

    private TextView machineName;
    private TextView machineNumberSpace;
    private TextView machineNumberSpaceLabel;
    public ImageButton button;

    public Object selectedMachine;

    public MachineDetailsComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.component_machine_details_view, this);
        machineName = (TextView) findViewById(R.id.machine_details_name);
        machineNumberSpace = (TextView) findViewById(R.id.machine_details_number_free_space);
        machineNumberSpaceLabel = (TextView) findViewById(R.id.machine_details_label_free_space);
        button = (ImageButton) findViewById(R.id.machine_details_btn_drop_off);
    }

    /**
     * m must be a MachineML. Any other type throws a ClassCastException, and null throws a
     * NullPointerException when its name is read. selectedMachine is assigned before the cast, so
     * it is updated even when the cast fails.
     */
    public void setMachineDetails(Object m) {
        // Update text views
        selectedMachine = m;

        MachineML machine = (MachineML)m;
        machineName.setText(machine.name);
        machineNumberSpace.setText(String.valueOf(machine.countLockers()));
        // Only counts above 1 use the plural label, so 0 and 1 both use the singular one.
        if (machine.countLockers() > 1) {
            machineNumberSpaceLabel.setText(R.string.machines_places_label);
        } else {
            machineNumberSpaceLabel.setText(R.string.machines_place_label);
        }
    }

}
