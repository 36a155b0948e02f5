package com.example.innovation.bean;

/**
 * A longitude and latitude pair.
 */
public class MyLngLat {
    private double longitude;
    private double lantitude;

    /**
     * Longitude comes first. Swapped arguments still compile, so check the order at each call.
     */
    public MyLngLat(double longitude, double lantitude) {
        this.longitude = longitude;
        this.lantitude = lantitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLantitude() {
        return lantitude;
    }
}
