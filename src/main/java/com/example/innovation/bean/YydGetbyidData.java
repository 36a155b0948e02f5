/*
 * Holds one party's certificate and identity document data: for each document it keeps a number
 * field and an image field, plus validity text for the licence and the identity card. Every field
 * is a private String behind a plain getter and setter that store or return the value unchanged,
 * with no parsing or validation. Unset fields read as null.
 */
package com.example.innovation.bean;

/**
 * No toString is defined, so printing or logging the object shows only the default class name and
 * hash code, not the document numbers stored in it.
 */
public class YydGetbyidData {

    /**
     * "haccpNum": "fdsfs",
     "haccpImg": "20221206094153310.jpg",
     "isoNum": "<string>",
     "isoImg": "<string>",
     "licenseno": "<string>",
     "licenseImg": "<string>",
     "permitnumberno": "<string>",
     "permitnumberImg": "<string>",
     "idcard": "<string>",
     "idcardImg": "<string>",
     "icardAll": "<string>",
     "sellLicence": "<string>",
     "sellLicenceImg": "<string>",
     "productionLicence": "<string>",
     "productionLicenceImg": "<string>",
     "licensePeriod": "<string>"
     */

    //haccp证书编号
    private String haccpNum;
    //haccp证书图片地址
    private String haccpImg;
    //iso证书编号
    private String isoNum;
    //iso证书图片地址
    private String isoImg;
    //营业执照编号
    private String licenseno;
    //营业执照图片地址
    private String licenseImg;
    //许可证编号
    private String permitnumberno;
    //许可证图片地址
    private String permitnumberImg;
    //身份证号码
    private String idcard;
    //身份证图片地址
    private String idcardImg;
    //身份证有效期
    private String icardAll;
    //销售许可证编号
    private String sellLicence;
    //销售许可证图片地址
    private String sellLicenceImg;
    //生产许可证编号
    private String productionLicence;
    //生产许可证图片地址
    private String productionLicenceImg;
    //营业执照有效期
    private String licensePeriod;

    /**
     * The number and image fields are independent. Setting haccpNum does not require haccpImg, so
     * a reader may find either one null.
     */
    public String getHaccpNum() {
        return haccpNum;
    }

    public void setHaccpNum(String haccpNum) {
        this.haccpNum = haccpNum;
    }

    /**
     * The javadoc sample for this field is a bare file name rather than a full address, so the
     * stored text is not necessarily a complete URL.
     */
    public String getHaccpImg() {
        return haccpImg;
    }

    public void setHaccpImg(String haccpImg) {
        this.haccpImg = haccpImg;
    }

    public String getIsoNum() {
        return isoNum;
    }

    public void setIsoNum(String isoNum) {
        this.isoNum = isoNum;
    }

    public String getIsoImg() {
        return isoImg;
    }

    public void setIsoImg(String isoImg) {
        this.isoImg = isoImg;
    }

    public String getLicenseno() {
        return licenseno;
    }

    public void setLicenseno(String licenseno) {
        this.licenseno = licenseno;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public String getPermitnumberno() {
        return permitnumberno;
    }

    public void setPermitnumberno(String permitnumberno) {
        this.permitnumberno = permitnumberno;
    }

    public String getPermitnumberImg() {
        return permitnumberImg;
    }

    public void setPermitnumberImg(String permitnumberImg) {
        this.permitnumberImg = permitnumberImg;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    /**
     * icardAll is validity text kept as a string. Comparing it with the current date means parsing
     * it, and no format is enforced here.
     */
    public String getIcardAll() {
        return icardAll;
    }

    public void setIcardAll(String icardAll) {
        this.icardAll = icardAll;
    }

    public String getIdcardImg() {
        return idcardImg;
    }

    public void setIdcardImg(String idcardImg) {
        this.idcardImg = idcardImg;
    }

    public String getSellLicence() {
        return sellLicence;
    }

    public void setSellLicence(String sellLicence) {
        this.sellLicence = sellLicence;
    }

    public String getSellLicenceImg() {
        return sellLicenceImg;
    }

    public void setSellLicenceImg(String sellLicenceImg) {
        this.sellLicenceImg = sellLicenceImg;
    }

    public String getProductionLicence() {
        return productionLicence;
    }

    public void setProductionLicence(String productionLicence) {
        this.productionLicence = productionLicence;
    }

    public String getProductionLicenceImg() {
        return productionLicenceImg;
    }

    public void setProductionLicenceImg(String productionLicenceImg) {
        this.productionLicenceImg = productionLicenceImg;
    }

    /**
     * Like icardAll, this period is only stored and returned as text, so any expiry check must
     * parse it outside this class.
     */
    public String getLicensePeriod() {
        return licensePeriod;
    }

    public void setLicensePeriod(String licensePeriod) {
        this.licensePeriod = licensePeriod;
    }


}
