package com.example.innovation.campus.bean;

/**
 * A cooperative firm as registered under its business licence number, with its licences and
 * their photos.
 */
public class CooperativeFirmBean {
    /**
     * No setters: fields are filled reflectively by field name. A renamed field silently stays
     * null.
     */
    private String id;
    private String partnerName;
    private String partnerAddress;
    private String licenseNo;
    /**
     * The licence, business permit and production permit dates are kept as unparsed strings.
     */
    private String licenseDate;
    /**
     * Each *Img field is a single string per licence, held as given, with no splitting here.
     */
    private String licenseImg;
    private String businessPermitNo;
    private String businessPermitDate;
    private String businessPermitImg;
    private String productionPermitNo;
    private String productionPermitDate;
    private String productionPermitImg;

    public String getId() {
        return id;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPartnerAddress() {
        return partnerAddress;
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

    public String getBusinessPermitImg() {
        return businessPermitImg;
    }

    public String getProductionPermitNo() {
        return productionPermitNo;
    }

    public String getProductionPermitDate() {
        return productionPermitDate;
    }

    public String getProductionPermitImg() {
        return productionPermitImg;
    }
}
