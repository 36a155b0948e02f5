// Stand-in for the AMap location SDK (com.amap.api:location): receives the fixes of an AMapLocationClient.
package com.amap.api.location;

/**
 * Receives each fix or error of an AMapLocationClient, on the main thread.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
