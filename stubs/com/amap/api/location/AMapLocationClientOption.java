// Stand-in for the AMap location SDK (com.amap.api:location): the options of an AMapLocationClient.
package com.amap.api.location;

/**
 * How an AMapLocationClient locates: its mode and the interval between requests.
 */
public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;

    public enum AMapLocationMode {
        /**
         * Only Hight_Accuracy here; the SDK also has Battery_Saving and Device_Sensors.
         */
        Hight_Accuracy
    }

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
