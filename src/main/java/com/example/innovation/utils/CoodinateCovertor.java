package com.example.innovation.utils;

import com.example.innovation.bean.MyLngLat;

/**
 * Converts coordinates between map datums.
 */
public class CoodinateCovertor {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * GCJ-02 (AMap) to BD-09 (Baidu).
     */
    public static MyLngLat bd_encrypt(MyLngLat gcj) {
        // Longitude is x and latitude is y, in degrees. Any point is shifted; there is no range
        // check.
        double x = gcj.getLongitude();
        double y = gcj.getLantitude();
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new MyLngLat(z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006);
    }
}
