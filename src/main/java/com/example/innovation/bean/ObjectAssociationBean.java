/*
 * Describes one stock entry tied to an organization: its name, type, nature, switch state, linked
 * stock id and disinfecting user, each as a String. The accessors are plain. toString prints every
 * field in declaration order for logging, and a null field shows as 'null' inside the quotes.
 */
package com.example.innovation.bean;

public class ObjectAssociationBean {

    private String id;
    private String organizationId;
    private String stockName;
    /**
     * The code is a string, so compare it in the form "1".equals(stockType). Any other value, or
     * null, matches neither kind.
     */
    private String stockType; //区分仓库种类： 1 、耗材，2智能设备
    private String stockTypeName; //仓库种类名称
    private String createTime;
    /**
     * stockNatureType and stockNature are independent fields, and setting one never updates the
     * other. stockNatureName is also set on its own.
     */
    private String stockNatureType; //仓库属性
    private String stockNature; //仓库属性
    private String stockNatureName;
    /**
     * The swichState spelling carries into getSwichState and setSwichState, so any name-based
     * mapping must use it too.
     */
    private String swichState; //区分开关状态：1：关,2:开
    /**
     * Kept apart from id, and nothing here links the two.
     */
    private String stockId;
    private String disinfectUser; //消杀用户

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public String getStockTypeName() {
        return stockTypeName;
    }

    public void setStockTypeName(String stockTypeName) {
        this.stockTypeName = stockTypeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStockNatureType() {
        return stockNatureType;
    }

    public void setStockNatureType(String stockNatureType) {
        this.stockNatureType = stockNatureType;
    }

    public String getStockNature() {
        return stockNature;
    }

    public void setStockNature(String stockNature) {
        this.stockNature = stockNature;
    }

    public String getStockNatureName() {
        return stockNatureName;
    }

    public void setStockNatureName(String stockNatureName) {
        this.stockNatureName = stockNatureName;
    }

    public String getSwichState() {
        return swichState;
    }

    public void setSwichState(String swichState) {
        this.swichState = swichState;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getDisinfectUser() {
        return disinfectUser;
    }

    public void setDisinfectUser(String disinfectUser) {
        this.disinfectUser = disinfectUser;
    }

    @Override
    public String toString() {
        // Add each new field to this string as well, or it will be left out of logged output.
        return "ObjectAssociationBean{" +
                "id='" + id + '\'' +
                ", organizationId='" + organizationId + '\'' +
                ", stockName='" + stockName + '\'' +
                ", stockType='" + stockType + '\'' +
                ", stockTypeName='" + stockTypeName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", stockNatureType='" + stockNatureType + '\'' +
                ", stockNature='" + stockNature + '\'' +
                ", stockNatureName='" + stockNatureName + '\'' +
                ", swichState='" + swichState + '\'' +
                ", stockId='" + stockId + '\'' +
                ", disinfectUser='" + disinfectUser + '\'' +
                '}';
    }
}
