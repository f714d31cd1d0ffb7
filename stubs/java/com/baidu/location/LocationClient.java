// Stand-in for the Baidu location SDK's location client, which no registry here serves: it has
// no device to ask, so on start it reports the place that the system property "pellavia.location"
// names ("latitude,longitude,city,district"), and no place when the property is absent.
package com.baidu.location;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {}

    public void registerLocationListener(BDLocationListener listener) { listeners.add(listener); }

    public void start() {
        String setting = System.getProperty("pellavia.location");
        if (setting == null) return;
        String[] parts = setting.split(",", 4);
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setCity(parts.length > 2 ? parts[2].trim() : "");
        location.setDistrict(parts.length > 3 ? parts[3].trim() : "");
        for (BDLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(location);
    }

    public void stop() {}
}
