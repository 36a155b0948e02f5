/*
 * Holds a longitude and latitude pair as public string fields, without parsing.
 */
package com.example.innovation.bean.h5;

public class LocationParam {

    public String longitude;
    public String latitude;

}
