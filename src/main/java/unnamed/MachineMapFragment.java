/*
 * Shows machines as markers on a Google map, follows the user's location, and slides a details
 * panel in when a machine marker is tapped. onActivityCreated checks Play Services, sets up the
 * map and location client, and draws the cached machines before fetching fresh ones; onResume
 * retries the map and connects the location client, and onPause disconnects it.
 * MarkersResultCallback, DropOffClickListener and MyLocationButtonListener read and change this
 * fragment's package-visible fields mMap, allMarkersMap, detailsView, lati, longi and
 * selectedMarkerName. Markers are drawn only once initMap has a map.
 */
package unnamed;

import android.app.Dialog;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import com.belrito.mainslib.service.model.MachineML;
import com.belrito.mainslib.ui.component.MachineDetailsComponent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnCameraChangeListener;
import com.google.android.gms.maps.GoogleMap.OnMapClickListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mainslib.app.R;

import java.util.HashMap;
import java.util.Map;

public class MachineMapFragment extends Fragment implements OnCameraChangeListener,  OnMapClickListener, OnMarkerClickListener, LocationCallback{
	
	static final String TAG = MachineMapFragment.class.getSimpleName();
	private Marker userMarker;
	private LocationUpdater mLocationProvider;
	/**
	 * Maps each machine marker on the map to its machine. MarkersResultCallback removes and
	 * rebuilds all of it, and the user marker is never added, so the recolouring loops touch
	 * machine markers only.
	 */
	Map<Marker, MachineML> allMarkersMap = new HashMap<Marker, MachineML>();
	GoogleMap mMap;
	MachineDetailsComponent detailsView;
	/**
	 * Both stay -999 until the first fix; MyLocationButtonListener compares lati with -999 to tell
	 * whether a fix exists.
	 */
	double lati = -999, longi = -999;
	/**
	 * Title of the last tapped machine, "" once a tap on the map closes its panel.
	 * MarkersResultCallback uses it to reselect that machine after the markers are rebuilt.
	 */
	String selectedMarkerName = "";
	
	private void initMap(){
		// The map lives in a child SupportMapFragment inside R.id.mapview, created here if absent.
		// Because commit is asynchronous, a fragment just created may not yield a map yet, and
		// mMap then stays null until a later call.
		FragmentManager fm = getChildFragmentManager();
	    SupportMapFragment fragment = (SupportMapFragment) fm.findFragmentById(R.id.mapview);
	    if (fragment == null) {
	        fragment = SupportMapFragment.newInstance();
	        fm.beginTransaction().replace(R.id.mapview, fragment).commit();
	    }
		// Do a null check to confirm that we have not already instantiated the map.
		if (mMap == null && fragment != null) {
			// getMap can return null while the map is not ready. Listeners and the machines known
			// so far go on the map only once it is non-null, and a later initMap call retries.
			mMap = fragment.getMap();
			if (mMap != null){
				mMap.setOnMarkerClickListener(this);
				mMap.setOnCameraChangeListener(this);
				mMap.setOnMapClickListener(this);

				mMap.setMyLocationEnabled(true);
				mMap.setOnMyLocationButtonClickListener(new MyLocationButtonListener(this));
				new MarkersResultCallback(this).onSuccess(MachineManager.getInstance().machineMLList);
			}
		}
	}
	
	@Override
	public void onLocationChanged(Location location) {
		lati = location.getLatitude();
		longi = location.getLongitude();
		LatLng ll = new LatLng(lati, longi);
		MachineManager.getInstance().lastPosition = ll;
		
		// Only the first fix centres the camera, zooms to 15 and creates the user marker. Later
		// fixes just move the marker, so the camera doesn't jump back while the user pans. Without
		// a map yet, the fix is only kept as the last position.
		if(userMarker == null && mMap != null){
			// The maps library is initialised before BitmapDescriptorFactory builds the user icon.
			MapsInitializer.initialize(this.getActivity());
			mMap.moveCamera(CameraUpdateFactory.newLatLng(ll));
			mMap.animateCamera(CameraUpdateFactory.zoomTo(15));
			MarkerOptions options = new MarkerOptions().position(ll).icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_biker));
			userMarker = mMap.addMarker(options);
		}
		
		if (userMarker != null)
			userMarker.setPosition(ll);
	}
	

	@Override
	public void onCameraChange(CameraPosition position) { }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_main_machines, container, false);
		
		// The panel starts invisible and slides in only when a machine marker is tapped.
		detailsView = (MachineDetailsComponent) rootView.findViewById(R.id.machine_details_view);
		detailsView.setVisibility(View.INVISIBLE);
		detailsView.button.setOnClickListener(new DropOffClickListener(this));
		
		AppUtils.sendScreenView(getActivity(), "Machines - Map");
		AppUtils.reportLoginState(getActivity(), "Machines - Map");

		return rootView;
	}

	@Override
	public void onMapClick(LatLng point) {
		// Only a visible panel is slid down, by its own height over 250 ms; setFillAfter keeps it
		// at the end offset.
		if(detailsView.getVisibility() == View.VISIBLE){
			TranslateAnimation anim = new TranslateAnimation(0,0,0,detailsView.getHeight());
			anim.setDuration(250);
			anim.setFillAfter(true);
			detailsView.startAnimation(anim);
			detailsView.setVisibility(View.INVISIBLE);
		}
		// Clearing the name stops MarkersResultCallback from reselecting a machine on the next
		// rebuild.
		selectedMarkerName = "";
		for (Marker marker : allMarkersMap.keySet()) {
			marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.poi_borne_1));
		}
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		
		// Taps on the user marker change nothing, yet true is still returned, which tells the map
		// the click is consumed, so its default centring and info window don't happen.
		if(!marker.equals(userMarker)){
			
			detailsView.setVisibility(View.VISIBLE);
			TranslateAnimation anim = new TranslateAnimation(0,0,detailsView.getHeight(),0);
			anim.setDuration(250);
			anim.setFillAfter(true);
			detailsView.startAnimation(anim);
			
			// Every icon is reset first, so only the tapped marker shows poi_borne_2.
			for (Marker marker1 : allMarkersMap.keySet()) 
				marker1.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.poi_borne_1));
			marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.poi_borne_2));
			detailsView.setMachineDetails(allMarkersMap.get(marker));

			AppUtils.sendEvent(getActivity(), "map_interaction", "map_annotation_pressed", 
					allMarkersMap.get(marker).name_id 
		    		+ " - " + allMarkersMap.get(marker).name , -1);
			// The title is the machine name set by MarkersResultCallback, so the selection
			// survives the marker being replaced in a rebuild.
			selectedMarkerName = marker.getTitle();
		}
		
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Updates are removed and the client disconnected only while it is connected; onResume
		// creates the provider if needed and connects it again.
		if (mLocationProvider.mGoogleApiClient.isConnected()) {
			LocationServices.FusedLocationApi.removeLocationUpdates(mLocationProvider.mGoogleApiClient,
					mLocationProvider);
			mLocationProvider.mGoogleApiClient.disconnect();
		}
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		boolean connected = true;
	    int playServices = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
	    // When Play Services is missing or unusable, its error dialog is shown and a report is
	    // sent, and the map, location client and machine loading are skipped here; onResume still
	    // runs initMap and creates the location client.
	    if (playServices != ConnectionResult.SUCCESS) { 	// Google Play Services is not available
	    	final int requestCode = 0;
			Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(playServices, getActivity(), requestCode );
	        errorDialog.show();
	    	AppUtils.sendExceptionReport(getActivity(), "Google Play Services not available", false);
	        connected = false;
	    }
	    
	    if(connected){
	    	initMap();
	    	mLocationProvider = new LocationUpdater(getActivity(), this);
	    	
	    	// lastPosition gets the current lati and longi, which are -999 each before any fix.
	    	// The cached machines are drawn at once, then fetchMachines gets a second
	    	// MarkersResultCallback that redraws every marker when fresh data arrives.
	    	MachineManager.getInstance().lastPosition = new LatLng(lati, longi);
    		MachineManager.getInstance().loadCachedMachines();
    		new MarkersResultCallback(this).onSuccess(MachineManager.getInstance().machineMLList);
	 		MachineManager.getInstance().fetchMachines(new MarkersResultCallback(this));
	    }
	}
	
	
	@Override
	public void onResume() {
	    super.onResume();
	    
	    // Retries the map setup in case getMap returned null on an earlier call, before the
	    // location client connects.
	    initMap();
	    
	    if(mLocationProvider == null)
	    	mLocationProvider = new LocationUpdater(getActivity(), this);
	    
	    mLocationProvider.mGoogleApiClient.connect();
	}
	
}
