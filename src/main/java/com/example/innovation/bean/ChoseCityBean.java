package com.example.innovation.bean;

/**
 * One region (province, city, district or street) as the server's region list gives it.
 */
public class ChoseCityBean {
    /**
     * One shape serves all four levels, so a regionId alone does not tell which level it is.
     */
    private String regionId;
    private String regionName;

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }
}
