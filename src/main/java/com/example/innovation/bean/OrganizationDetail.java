/*
 * Holds four organization fields behind getters and setters, with no other logic; each field stays
 * null, or 0 for monitorStatus, until its setter runs.
 */
package com.example.innovation.bean;

public class OrganizationDetail {
    private String licenseno;
    private String permitnumberno;
    /**
     * A primitive int, so an unset status reads as 0 rather than null.
     */
    private int monitorStatus;
    /**
     * Kept as a String, not a boolean, so it holds whatever text the caller stores.
     */
    private String isCityBrainOrg;

    public String getLicenseno() {
        return licenseno;
    }

    public String getPermitnumberno() {
        return permitnumberno;
    }

    public void setPermitnumberno(String permitnumberno) {
        this.permitnumberno = permitnumberno;
    }

    public void setLicenseno(String licenseno) {
        this.licenseno = licenseno;
    }

    public int getMonitorStatus() {
        return monitorStatus;
    }

    public void setMonitorStatus(int monitorStatus) {
        this.monitorStatus = monitorStatus;
    }

    public String getIsCityBrainOrg() {
        return isCityBrainOrg;
    }

    public void setIsCityBrainOrg(String isCityBrainOrg) {
        this.isCityBrainOrg = isCityBrainOrg;
    }
}
