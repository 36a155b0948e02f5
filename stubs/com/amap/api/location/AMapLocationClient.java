// Stand-in for the AMap location SDK (com.amap.api:location): the device's location, read from a system property.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Locates the device: startLocation delivers one fix to the listener on the main thread. The fix
 * is read from the system property amap.location, "lng,lat[,district[,street[,streetNum[,address]]]]"
 * (GCJ-02 degrees; missing parts are null). Without it the fix is error 12, "no location set".
 */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    public AMapLocationClient(Context context) throws Exception {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Delivers one fix and ignores the option; the SDK keeps locating at its interval until
     * stopped.
     */
    public void startLocation() {
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
    }

    private void deliver() {
        listener.onLocationChanged(readLocation());
    }

    private static AMapLocation readLocation() {
        String setting = System.getProperty("amap.location");
        if (setting == null || setting.isEmpty()) {
            return new AMapLocation(12, "no location set");
        }
        String[] parts = setting.split(",");
        return new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                part(parts, 2), part(parts, 3), part(parts, 4), part(parts, 5));
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index] : null;
    }
}
