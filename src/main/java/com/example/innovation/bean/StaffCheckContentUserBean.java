package com.example.innovation.bean;

/**
 * A member of the organisation's staff: the member id, the system user behind it, the stored
 * signature and the last temperature taken.
 */
public class StaffCheckContentUserBean {
    private String id;
    private String name;
    /**
     * Separate from id: id is the member record, sysUserId the system user behind it.
     */
    private String sysUserId;
    private String organizationId;
    private String signatureImg;
    /**
     * Temperature and its photo stay as the server's text, not parsed numbers.
     */
    private String temperature;
    private String temperatureImg;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getSignatureImg() {
        return signatureImg;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getTemperatureImg() {
        return temperatureImg;
    }
}
