/*
 * Holds one record of many String fields, each with a getter and setter, plus a nested detailList
 * of the same type and an isChoose flag. Because detailList holds RkJlBean objects, a record can
 * carry child records that carry their own lists, forming a tree of any depth. Every value,
 * weights and totals included, is a String, so callers parse numbers themselves and must handle
 * null or non-numeric text.
 */
package com.example.innovation.bean;

import java.util.List;

public class RkJlBean {

    private String id;
    private String organizationId;
    private String foodName;
    private String sysFoodId;
    private String partnerName;
    private String categoryCode;
    private String categoryName;
    private String type;
    private String warehouseId;
    /**
     * netWeight, extraWeight and amount are stored apart from netWeightTotal, extraWeightTotal and
     * amountTotal; nothing here computes a total from the other values, so changing one through
     * its setter never updates the other.
     */
    private String netWeight;
    private String extraWeight;
    private String amount;
    private String netWeightTotal;
    private String extraWeightTotal;
    private String amountTotal;
    private String warehouseName;
    private String brand;
    private String foodUnit;
    private String foodSpec;
    private String code;
    private String batchNo;
    private String makeDate;
    private String record;
    /**
     * certificateImgs and foodImgs are each a single String; the class does no splitting or
     * validation of them.
     */
    private String certificateImgs;
    private String foodImgs;
    private String createTime;
    private String createUser;
    private String updateTime;
    private String updateUser;
    private String createUserName;
    /**
     * Null until setDetailList runs; the getter returns the stored list itself, so adding to it
     * changes this bean's children directly.
     */
    private List<RkJlBean> detailList;
    /**
     * Primitive, so it starts false; from outside the class it changes only through setChoose.
     */
    private boolean isChoose;

    /**
     * This accessor, like every one below it, is a plain read or write of its field with no
     * checks, so nulls and empty strings pass through unchanged.
     */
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

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getSysFoodId() {
        return sysFoodId;
    }

    public void setSysFoodId(String sysFoodId) {
        this.sysFoodId = sysFoodId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }

    public String getExtraWeight() {
        return extraWeight;
    }

    public void setExtraWeight(String extraWeight) {
        this.extraWeight = extraWeight;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNetWeightTotal() {
        return netWeightTotal;
    }

    public void setNetWeightTotal(String netWeightTotal) {
        this.netWeightTotal = netWeightTotal;
    }

    public String getExtraWeightTotal() {
        return extraWeightTotal;
    }

    /**
     * Under JavaBeans naming, isChoose() paired with setChoose(boolean) forms a boolean property
     * called choose, not isChoose, which matters to any tool that maps properties by accessor
     * name.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setExtraWeightTotal(String extraWeightTotal) {
        this.extraWeightTotal = extraWeightTotal;
    }

    public String getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(String amountTotal) {
        this.amountTotal = amountTotal;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getFoodUnit() {
        return foodUnit;
    }

    public void setFoodUnit(String foodUnit) {
        this.foodUnit = foodUnit;
    }

    public String getFoodSpec() {
        return foodSpec;
    }

    public void setFoodSpec(String foodSpec) {
        this.foodSpec = foodSpec;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getMakeDate() {
        return makeDate;
    }

    public void setMakeDate(String makeDate) {
        this.makeDate = makeDate;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getCertificateImgs() {
        return certificateImgs;
    }

    public void setCertificateImgs(String certificateImgs) {
        this.certificateImgs = certificateImgs;
    }

    public String getFoodImgs() {
        return foodImgs;
    }

    public void setFoodImgs(String foodImgs) {
        this.foodImgs = foodImgs;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Returns null when no children were set, so callers that iterate it need a null check first.
     */
    public List<RkJlBean> getDetailList() {
        return detailList;
    }

    /**
     * Stores the given reference without copying, so later edits to the caller's list show up
     * here. A list that contains this bean itself would make a recursive walk loop forever.
     */
    public void setDetailList(List<RkJlBean> detailList) {
        this.detailList = detailList;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }
}
