/*
 * Holds a supplier's identity, address and licence data: full name, permit and licence numbers,
 * their validity periods, and image references. Each field is a private String with a plain getter
 * and setter, and nothing validates or formats the values. Periods and images stay text as
 * received, so any date parsing or image loading happens in the caller.
 */
package com.example.innovation.bean;

/**
 *  供应商信息实体类
 */
public class GysInfoBean {

    private String id;
    private String fullName;
    /**
     * permitnumberno and licenseno keep their all-lowercase spelling, and so do their getters
     * (getPermitnumberno, getLicenseno). Any name-based mapping of these fields must use that
     * exact spelling.
     */
    private String permitnumberno;
    private String sellLicence;
    private String productionLicence;
    private String licenseno;
    /**
     * licensePeriod, productionLicensePeriod and businessLicensePeriod are three separate strings,
     * and none is derived from another.
     */
    private String licensePeriod;
    /**
     * Each image field holds a text reference only; nothing here loads or checks it.
     */
    private String permitnumberImg;
    private String detailAddress;
    private String productionLicensePeriod;
    private String businessLicensePeriod;
    private String licenseImg;

    public String getProductionLicensePeriod() {
        return productionLicensePeriod;
    }

    public void setProductionLicensePeriod(String productionLicensePeriod) {
        this.productionLicensePeriod = productionLicensePeriod;
    }

    public String getBusinessLicensePeriod() {
        return businessLicensePeriod;
    }

    public void setBusinessLicensePeriod(String businessLicensePeriod) {
        this.businessLicensePeriod = businessLicensePeriod;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPermitnumberno() {
        return permitnumberno;
    }

    public void setPermitnumberno(String permitnumberno) {
        this.permitnumberno = permitnumberno;
    }

    public String getSellLicence() {
        return sellLicence;
    }

    public void setSellLicence(String sellLicence) {
        this.sellLicence = sellLicence;
    }

    public String getProductionLicence() {
        return productionLicence;
    }

    public void setProductionLicence(String productionLicence) {
        this.productionLicence = productionLicence;
    }

    public String getLicenseno() {
        return licenseno;
    }

    public void setLicenseno(String licenseno) {
        this.licenseno = licenseno;
    }

    public String getLicensePeriod() {
        return licensePeriod;
    }

    public void setLicensePeriod(String licensePeriod) {
        this.licensePeriod = licensePeriod;
    }

    public String getPermitnumberImg() {
        return permitnumberImg;
    }

    public void setPermitnumberImg(String permitnumberImg) {
        this.permitnumberImg = permitnumberImg;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }
}
