package com.example.innovation.campus.bean;

/**
 * A canteen's cooperation with a firm: the firm's name, address and licences, and the cooperation's
 * type, main content, person in charge, agreement photos and period.
 */
public class CooperativeFirmDetailBean {
    /**
     * Filled reflectively by field name, with no setters. Renaming a field leaves it null.
     */
    private String partnerName;
    private String partnerAddress;
    /**
     * Province, city, area and street are separate from partnerAddress. Any of them may be null if
     * absent from the data.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String streetName;
    private String licenseNo;
    private String licenseDate;
    private String licenseImg;
    private String businessPermitNo;
    private String businessPermitDate;
    private String productionPermitNo;
    private String productionPermitDate;
    /**
     * cooperateType is an int, so a missing value reads as 0, not null. cooperateTypeName holds
     * the text to show.
     */
    private int cooperateType;
    private String cooperateTypeName;
    /**
     * mainContentValue is the stored value and mainContentName its display name. Keep them paired
     * when either changes.
     */
    private String mainContentValue;
    private String mainContentName;
    private String principalNameAll;
    private String principalPhoneAll;
    private String principalCard;
    private String comment;
    private String agreementImg;
    /**
     * startTime and endTime bound the cooperation period as strings. No parsing or ordering check
     * happens here.
     */
    private String startTime;
    private String endTime;

    public String getPartnerName() {
        return partnerName;
    }

    public String getPartnerAddress() {
        return partnerAddress;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getLicenseDate() {
        return licenseDate;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public String getBusinessPermitNo() {
        return businessPermitNo;
    }

    public String getBusinessPermitDate() {
        return businessPermitDate;
    }

    public String getProductionPermitNo() {
        return productionPermitNo;
    }

    public String getProductionPermitDate() {
        return productionPermitDate;
    }

    public int getCooperateType() {
        return cooperateType;
    }

    public String getCooperateTypeName() {
        return cooperateTypeName;
    }

    public String getMainContentValue() {
        return mainContentValue;
    }

    public String getMainContentName() {
        return mainContentName;
    }

    public String getPrincipalNameAll() {
        return principalNameAll;
    }

    public String getPrincipalPhoneAll() {
        return principalPhoneAll;
    }

    public String getPrincipalCard() {
        return principalCard;
    }

    public String getComment() {
        return comment;
    }

    public String getAgreementImg() {
        return agreementImg;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
