/*
 * Handles the map's my-location button: it logs an event and, once the fragment has a fix, stores
 * that fix as MachineManager's lastPosition and animates the camera there at zoom 15.
 */
package unnamed;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener;
import com.google.android.gms.maps.model.LatLng;

final class MyLocationButtonListener implements OnMyLocationButtonClickListener {
	final MachineMapFragment fragment;
	MyLocationButtonListener(MachineMapFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onMyLocationButtonClick() {
		AppUtils.sendEvent(fragment.getActivity(), "map_interaction", "zoom_to_user_location_button_pressed", 
				"", -1);
		if(fragment.lati != -999){
			LatLng ll = new LatLng(fragment.lati, fragment.longi);
			MachineManager.getInstance().lastPosition = ll;
			CameraUpdate update = CameraUpdateFactory.newLatLngZoom(ll, 15);
			fragment.mMap.animateCamera(update);
		}
		// Returning true consumes the click, so the map's default move to the user's location is
		// skipped; without a fix the camera stays where it is.
		return true;
	}
}
