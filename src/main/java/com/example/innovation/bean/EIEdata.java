package com.example.innovation.bean;

/**
 * One enterprise's details as the enterprise information screen loads them: names, address levels,
 * contact, operating state and the dictionary ids of its type, nature, mode, scale and so on (the
 * multi-valued ones comma-separated).
 */
public class EIEdata {
    private String organizationId;
    private String name;
    private String fullName;
    private String registeredAddress;
    /**
     * Each address level comes as an id plus a name (province and provinceName, and so on down to
     * street). Change them in pairs, or the shown name and the kept id stop matching.
     */
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String area;
    private String areaName;
    private String street;
    private String streetName;
    private String detailAddress;
    /**
     * operatState is the id and operatStateName the shown text; the same id/name pairing as the
     * address levels.
     */
    private String operatState;
    private String operatStateName;
    private String repersonAll;
    private String tel;
    private String telAll;
    /**
     * These hold dictionary ids, not display text. The multi-valued ones are comma-separated:
     * "3,5" means two entries, 3 and 5. Split on the commas before matching them to dictionary
     * entries.
     */
    private String enterpriseType;
    private String manageNature;
    private String manageMode;
    private String foodSecurityAuthType;
    private String operatScale;
    private String dining;
    private String monitorType;
    /**
     * Opening and closing times stay as text; nothing here checks that the end comes after the
     * start.
     */
    private String shopBegin;
    private String shopEnd;
    private String cookingType;
    private String airType;
    private String cookingStyle;
    private String operatingItems;

    /**
     * The class has only getters, so every value stays as it was loaded.
     */
    public String getOrganizationId() {
        return organizationId;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getOperatState() {
        return operatState;
    }

    public String getOperatStateName() {
        return operatStateName;
    }

    public String getRepersonAll() {
        return repersonAll;
    }

    public String getTel() {
        return tel;
    }

    public String getTelAll() {
        return telAll;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public String getManageNature() {
        return manageNature;
    }

    public String getManageMode() {
        return manageMode;
    }

    public String getFoodSecurityAuthType() {
        return foodSecurityAuthType;
    }

    public String getOperatScale() {
        return operatScale;
    }

    public String getDining() {
        return dining;
    }

    public String getMonitorType() {
        return monitorType;
    }

    public String getShopBegin() {
        return shopBegin;
    }

    public String getShopEnd() {
        return shopEnd;
    }

    public String getCookingType() {
        return cookingType;
    }

    public String getAirType() {
        return airType;
    }

    public String getCookingStyle() {
        return cookingStyle;
    }

    public String getOperatingItems() {
        return operatingItems;
    }
}
