/*
 * Holds one shop's profile as a mutable data holder: names, category, region codes, address and
 * coordinates, licence data, audit state, display flags, ratings, image references, account
 * identifiers and record bookkeeping. Every field is private and is reached only through a plain
 * setter and getter pair that stores or returns the value unchanged, so no method depends on
 * another and calls can come in any order. Nearly every value is kept as text, including flags,
 * codes and numbers. Only status (int) and orgId (long) are primitives, and they read as 0 until
 * set.
 */
package com.example.innovation.bean;

/**
 * There is no explicit constructor, so a new instance starts with every String field null and both
 * primitives at 0. A mapper or caller must fill the fields through the setters, and readers should
 * expect null for anything the source did not supply.
 */
public class ShopInfoBean {

    /**
     * id : yy69yzfycjoph3u3n2977he8gi
     * orgId : 9
     * kbShopId : 70001
     * mainShopName : 店名称
     * branchShopName : 分店名称
     * categoryId : 161
     * brandName : 品牌名称
     * provinceCode : 440000
     * cityCode : 440200
     * districtCode : 440203
     * address : xxxxxx
     * longitude : 经度
     * latitude : 纬度
     * contactNumber : 联系电话
     * star : 1.5
     * mainImage : 定妆照
     * brandLogo : logo
     * auditImages : 营业执照
     * businessTime : xx
     * wifi : true
     * parking : true
     * noSmoking : true
     * box : yy
     * valueAdded: 入场增值信息
     * avgPrice : 56元/人
     * licence : 营业执照号
     * licenceCode : 营业执照注册社会信用代码
     * licenceName : 营业执照名称
     * shopTags : c
     * auditStatus : 0 审核状态(0=待审核，1=未通过，2=已通过)
     * auditDesc : 审核描述
     * isOnline : true 是否在线(true=是，false=否)
     * isShow : true 是否显示(true=是，false=否)
     * picColl :
     * status: 店铺状态（1=启用，0=未启用）
     * gmtShopCreate : 创建时间
     * gmtShopModified : 修改时间
     * "categoryName": "店铺类型名称"
     */
    private int status;
    /**
     * Kept as text even though the javadoc sample is fractional, so sorting or averaging by this
     * value needs parsing first. The score field further down is separate, and nothing here
     * derives one from the other.
     */
    private String star;
    private String kbShopId;//科拜店铺id
    private String mainShopName;//主店名
    private String branchShopName;//分店名
    private String categoryId;//品类
    private String brandName;//品牌名
    /**
     * The province, city and district codes are stored independently. Nothing checks that the city
     * and district belong to the province given, so keeping them consistent is up to whoever calls
     * the setters.
     */
    private String provinceCode;//省
    private String cityCode;//城市
    private String districtCode;//县
    private String address;//地址
    /**
     * Both coordinates are strings, so map or distance code must parse them, and an unset or
     * non-numeric value only shows up as a problem at that parse.
     */
    private String longitude;//经度
    private String latitude;//纬度
    private String contactNumber;//联系电话
    private String mainImage;//定妆照
    private String brandLogo;//品牌logo
    private String auditImages;//营业执照
    private String businessTime;//营业时间
    /**
     * wifi, parking and noSmoking hold flag text rather than booleans. Test them with a string
     * comparison such as "true".equals(getWifi()), which also returns false for null instead of
     * throwing.
     */
    private String wifi;//wifi
    private String parking;//停车
    private String noSmoking;//禁烟
    private String box;//包间
    private String valueAdded;//入场增值信息
    /**
     * The javadoc sample carries a unit suffix after the figure, so this is display text rather
     * than an amount to calculate with.
     */
    private String avgPrice;//均价
    private String licence;//营业执照号
    private String licenceCode;//营业执照注册社会信用代码
    private String licenceName;//营业执照名称
    private String shopTags;//店铺标签
    /**
     * Compared as a string code, so a check must match "2" rather than the number 2. The setter
     * accepts any text, including codes outside the three listed.
     */
    private String auditStatus;//审核状态 0：待审核 1：未通过 2：已通过
    private String auditDesc;//审核描述
    /**
     * Like the amenity flags, isOnline and isShow are strings, so a value the source never sent
     * reads as null rather than false.
     */
    private String isOnline;//是否在线 true是 false否
    private String isShow;//是否显示 true是 false否
    private String picColl;
    /**
     * gmtShopCreate/gmtShopModified and createTime/updateTime further down are two separate
     * timestamp pairs, both kept as strings. No method links or converts them, so read whichever
     * pair your source actually fills.
     */
    private String gmtShopCreate;//创建时间
    private String gmtShopModified;//修改时间
    /**
     * A primitive long, so an unset value reads as 0 rather than null, and a reader cannot tell a
     * missing organization from the value 0.
     */
    private long orgId;//机构id
    private String id;
    /**
     * Kept separately from the int status field. Neither setter touches the other field, so the
     * two can disagree and code must choose which one it trusts.
     */
    private String shopStatus;
    private String categoryName;
    private String score;
    private String avgPopularity;//流行指数
    private String avgPopularityName;//流行指数说明
    /**
     * mainImageValue, brandLogoValue and auditImagesValues sit beside mainImage, brandLogo and
     * auditImages but are set on their own. Nothing here derives one from its partner, so filling
     * one leaves the other null.
     */
    private String mainImageValue;
    private String brandLogoValue;
    private String auditImagesValues;

    /**
     * alipayUserId and alipayAppId are plain text, with no link in this class to id or kbShopId.
     */
    private String alipayUserId;
    private String alipayAppId;


    private String createTime;

    private String updateTime;

    /**
     * createUser and updateUser, like createTime and updateTime, are only stored and returned. No
     * method here fills them automatically when other fields change.
     */
    private String createUser;

    private String updateUser;



    /**
     * Each setter only assigns, with no trimming, validation or null check, so an empty or null
     * argument replaces the previous value as is.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Takes a primitive long, so a caller holding a boxed Long must unbox it before calling.
     */
    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setKbShopId(String kbShopId) {
        this.kbShopId = kbShopId;
    }

    public String getKbShopId() {
        return kbShopId;
    }

    public void setMainShopName(String mainShopName) {
        this.mainShopName = mainShopName;
    }

    public String getMainShopName() {
        return mainShopName;
    }

    public void setBranchShopName(String branchShopName) {
        this.branchShopName = branchShopName;
    }

    public String getBranchShopName() {
        return branchShopName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setAuditImages(String auditImages) {
        this.auditImages = auditImages;
    }

    public String getAuditImages() {
        return auditImages;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public String getWifi() {
        return wifi;
    }

    public void setParking(String parking) {
        this.parking = parking;
    }

    public String getParking() {
        return parking;
    }

    public void setNoSmoking(String noSmoking) {
        this.noSmoking = noSmoking;
    }

    public String getNoSmoking() {
        return noSmoking;
    }

    public void setBox(String box) {
        this.box = box;
    }

    public String getBox() {
        return box;
    }

    public void setValueAdded(String valueAdded) {
        this.valueAdded = valueAdded;
    }

    public String getValueAdded() {
        return valueAdded;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public String getLicence() {
        return licence;
    }

    public void setLicenceCode(String licenceCode) {
        this.licenceCode = licenceCode;
    }

    public String getLicenceCode() {
        return licenceCode;
    }

    public void setLicenceName(String licenceName) {
        this.licenceName = licenceName;
    }

    public String getLicenceName() {
        return licenceName;
    }

    public void setShopTags(String shopTags) {
        this.shopTags = shopTags;
    }

    public String getShopTags() {
        return shopTags;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getGmtShopCreate() {
        return gmtShopCreate;
    }

    public void setGmtShopCreate(String gmtShopCreate) {
        this.gmtShopCreate = gmtShopCreate;
    }

    public String getGmtShopModified() {
        return gmtShopModified;
    }

    public void setGmtShopModified(String gmtShopModified) {
        this.gmtShopModified = gmtShopModified;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setPicColl(String picColl) {
        this.picColl = picColl;
    }

    public String getPicColl() {
        return picColl;
    }

    /**
     * The only int accessor pair in the class. The javadoc maps 1 to enabled and 0 to not enabled,
     * so a status that was never set reads the same as the not-enabled code.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getStar() {
        return star;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }

    /**
     * avgPopularity and its label avgPopularityName are set independently, so the label can be
     * null while the value is present, or the other way round.
     */
    public void setAvgPopularity(String avgPopularity) {
        this.avgPopularity = avgPopularity;
    }

    public String getAvgPopularity() {
        return avgPopularity;
    }

    public void setAvgPopularityName(String avgPopularityName) {
        this.avgPopularityName = avgPopularityName;
    }

    public String getAvgPopularityName() {
        return avgPopularityName;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public void setMainImageValue(String mainImageValue) {
        this.mainImageValue = mainImageValue;
    }

    public String getMainImageValue() {
        return mainImageValue;
    }

    public void setBrandLogoValue(String brandLogoValue) {
        this.brandLogoValue = brandLogoValue;
    }

    public String getBrandLogoValue() {
        return brandLogoValue;
    }

    public void setAuditImagesValues(String auditImagesValues) {
        this.auditImagesValues = auditImagesValues;
    }

    public String getAuditImagesValues() {
        return auditImagesValues;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public void setAlipayAppId(String alipayAppId) {
        this.alipayAppId = alipayAppId;
    }

    public String getAlipayAppId() {
        return alipayAppId;
    }

}
