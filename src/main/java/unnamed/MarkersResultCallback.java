/*
 * Redraws every machine marker from a result list. It removes the old markers, clears the marker
 * map and adds one poi_borne_1 marker per machine, in the order sortByDistance returns, titled
 * with the name and with the address as snippet. A marker whose title equals selectedMarkerName is
 * passed to onMarkerClick, so the panel and highlight follow that machine across a refresh.
 */
package unnamed;

import com.belrito.mainslib.service.model.MachineML;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mainslib.app.R;

import java.util.List;

final class MarkersResultCallback extends RequestCallback{
	final MachineMapFragment fragment;
	MarkersResultCallback(MachineMapFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(Object result) {
		
		// The result must be a List<MachineML>. Without a map yet, initMap puts the machines on
		// it once it is ready.
		List<MachineML> mResult = (List<MachineML>) result;
		if (fragment.mMap == null)
			return;
		
		for (Marker marker : fragment.allMarkersMap.keySet())
			marker.remove();
		
		fragment.allMarkersMap.clear();
		
		for (MachineML machine : MachineManager.getInstance().sortByDistance(mResult)){
			MarkerOptions options = new MarkerOptions()
	        .position(machine.coordinate)
	        .title(machine.name)
	        .snippet(machine.address)
	        .icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_borne_1));
			Marker mMarker = fragment.mMap.addMarker(options);
			fragment.allMarkersMap.put(mMarker, machine);
			
			// If two machines share the selected name, each is clicked in turn and the last one
			// added stays highlighted.
			if(mMarker.getTitle().contentEquals(fragment.selectedMarkerName))
				fragment.onMarkerClick(mMarker);
		}
	}
}
