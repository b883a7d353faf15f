/*
 * Handles the details panel's button: it hands any selected machine to the DropOffFragment
 * instance, switches the activity's pager to the drop-off page and logs an event labelled with the
 * machine's name_id and name.
 */
package unnamed;

import android.view.View;

import com.belrito.mainslib.service.model.MachineML;
import com.belrito.mainslib.ui.MainActivity;

final class DropOffClickListener implements View.OnClickListener {
	final MachineMapFragment fragment;
	DropOffClickListener(MachineMapFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Object obj = fragment.detailsView.selectedMachine;
		String modelName = "", modelNameId = "";
		if(obj != null){
			DropOffFragment.getInstance().selectMachine(obj);
			modelName = ((MachineML)obj).name;
			modelNameId = ((MachineML)obj).name_id;
		}

		((MainActivity)fragment.getActivity()).mPager.setCurrentItem(MainActivity.NUM_PAGE_DROP_OFF);

		// With no machine selected both parts stay empty, so the label is " - ".
		AppUtils.sendEvent(fragment.getActivity(), "map_interaction", "drop_off_button_pressed", 
				modelNameId + " - " + modelName, -1);
	}
}
