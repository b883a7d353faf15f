/*
 * Builds one machine record from either a map or a JSON object that use the same keys, read in the
 * same order by both constructors. Latitude and longitude arrive as text and are parsed into
 * doubles and a LatLng. Pricing and status text are turned into enum constants through their
 * prefix-matching fromText lookups. A missing key or a value of the wrong type makes construction
 * throw instead of leaving a field unset.
 */
package com.belrito.mainslib.service.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MachineML
{
    public String   name;
    public String   name_id;
    private boolean locker_1;
    private boolean locker_2;
    private boolean locker_3;
    private boolean locker_4;
    public double   latitude;
    public double   longitude;
    public String   address;
    public LatLng   coordinate;
    public MachinePricing pricing;
    public MachineStatus status;

    public MachineML(HashMap<String, Object> requestObject)
    {
        this.name = (String) requestObject.get("public_name");
        this.name_id = (String) requestObject.get("name");
        // The cast unboxes to a primitive, so a missing key gives null and throws
        // NullPointerException, while a non-Boolean value throws ClassCastException.
        this.locker_1 = (boolean) requestObject.get("locker_1");
        this.locker_2 = (boolean) requestObject.get("locker_2");
        this.locker_3 = (boolean) requestObject.get("locker_3");
        this.locker_4 = (boolean) requestObject.get("locker_4");
        // Double.valueOf throws NumberFormatException on non-numeric text such as "abc", and
        // NullPointerException when the key is absent.
        this.latitude = Double.valueOf((String) requestObject.get("latitude"));
        this.longitude = Double.valueOf((String) requestObject.get("longitude"));
        this.coordinate = new LatLng(latitude, longitude);
        this.pricing = MachinePricing.fromText((String) requestObject.get("pricing"));
        this.status = MachineStatus.fromText((String) requestObject.get("status"));
    }

    public MachineML(JSONObject jsonObject) throws JSONException
    {
        this.name = (String) jsonObject.get("public_name");
        this.name_id = (String) jsonObject.get("name");
        // JSONObject.get throws JSONException for a missing key; a JSON string "true" is not a
        // Boolean, so the cast throws ClassCastException.
        this.locker_1 = (boolean) jsonObject.get("locker_1");
        this.locker_2 = (boolean) jsonObject.get("locker_2");
        this.locker_3 = (boolean) jsonObject.get("locker_3");
        this.locker_4 = (boolean) jsonObject.get("locker_4");
        this.latitude = Double.valueOf((String) jsonObject.get("latitude"));
        this.longitude = Double.valueOf((String) jsonObject.get("longitude"));
        this.coordinate = new LatLng(latitude, longitude);
        this.pricing = MachinePricing.fromText((String) jsonObject.get("pricing"));
        this.status = MachineStatus.fromText((String) jsonObject.get("status"));
    }


    /**
     * Adds one for each true locker flag, giving 0 to 4; with locker_1 and locker_3 true and the
     * others false it returns 2.
     */
    public final int countLockers()
    {
        int nbLockers = 0;
        if (locker_1) { nbLockers++; }
        if (locker_2) { nbLockers++; }
        if (locker_3) { nbLockers++; }
        if (locker_4) { nbLockers++; }

        return nbLockers;
    }
}
