/*
 * Holds one order's detail: shop names and contact data, order numbers, type, device and table,
 * buyer, amounts, status, payment time, and group-buy counts. It is Serializable, so a whole
 * instance can be written to and read from an object stream, and its String and int fields all
 * serialize. Every accessor is a plain get or set with no checks, so validation and formatting
 * happen in callers. Accessor order differs from field order, which has no effect.
 */
package com.example.innovation.bean;

import java.io.Serializable;

/**
 * 订单详情实体类
 */
public class OrderDetailBean implements Serializable {

    private String id;
    private String mainShopName;
    private String branchShopName;
    private String address;
    private String contactNumber;
    private String mainImageValue;
    /**
     * A String, so any numeric use needs parsing first.
     */
    private String num;
    /**
     * date and createTime are separate strings, and no format is enforced here.
     */
    private String date;
    private String createTime;
    /**
     * type is an int code with typeValue as its text form. They are set independently, and nothing
     * here keeps them in step.
     */
    private int type;
    private String typeValue;
    /**
     * Kept apart from orderNumber, and neither is derived from the other.
     */
    private String thirdOrderNumber;
    private String tradeType;
    private String tableName;
    /**
     * deviceId and deviceName are stored separately; nothing here looks one up from the other.
     */
    private String deviceId;
    private String deviceName;
    /**
     * userId, sysUserId and openid are three separate identifiers, each kept as received.
     */
    private String userId;
    private String userName;
    private String name;
    private String phone;
    private String remark;
    /**
     * Amounts are ints, so an unset one reads 0, not null. Integer division truncates: 1250 / 100
     * gives 12, while 1250 / 100.0 gives 12.5. Any scaling for display must therefore use floating
     * point.
     */
    private int price;
    /**
     * realityPrice and shouldPrice are stored as received; nothing here computes either from price
     * or from the other.
     */
    private int realityPrice;
    private int shouldPrice;
    /**
     * orderStatus and shopRead are int codes. An unset one reads 0, which callers cannot tell
     * apart from a real 0.
     */
    private int orderStatus;
    private String paidTime;
    private int shopRead;
    private String sysUserId;
    /**
     * openid keeps its lowercase spelling in getOpenid and setOpenid.
     */
    private String openid;
    private String orderNumber;//订单编号
    private String joinTime;//拼团送达时间
    private String receivingTime;//订单送达时间
    /**
     * The three group counts are independent primitives that default to 0, and none updates when
     * another changes.
     */
    private int orderWait;//待参团
    private int orderAccept;//已参团
    private int orderOff;//已结束
    private String odd;

    /**
     * The accessors for odd, receivingTime, joinTime and the three group counts sit here at the
     * top. orderNumber's accessors sit after num instead.
     */
    public String getOdd() {
        return odd;
    }

    public void setOdd(String odd) {
        this.odd = odd;
    }

    public String getReceivingTime() {
        return receivingTime;
    }

    public void setReceivingTime(String receivingTime) {
        this.receivingTime = receivingTime;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public int getOrderWait() {
        return orderWait;
    }

    public void setOrderWait(int orderWait) {
        this.orderWait = orderWait;
    }

    public int getOrderAccept() {
        return orderAccept;
    }

    public void setOrderAccept(int orderAccept) {
        this.orderAccept = orderAccept;
    }

    public int getOrderOff() {
        return orderOff;
    }

    public void setOrderOff(int orderOff) {
        this.orderOff = orderOff;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setMainImageValue(String mainImageValue) {
        this.mainImageValue = mainImageValue;
    }

    public String getMainImageValue() {
        return mainImageValue;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * setType does not touch typeValue, so set both when the code changes.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setThirdOrderNumber(String thirdOrderNumber) {
        this.thirdOrderNumber = thirdOrderNumber;
    }

    public String getThirdOrderNumber() {
        return thirdOrderNumber;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Setting price leaves realityPrice and shouldPrice as they were.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public void setRealityPrice(int realityPrice) {
        this.realityPrice = realityPrice;
    }

    public int getRealityPrice() {
        return realityPrice;
    }

    public void setShouldPrice(int shouldPrice) {
        this.shouldPrice = shouldPrice;
    }

    public int getShouldPrice() {
        return shouldPrice;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setPaidTime(String paidTime) {
        this.paidTime = paidTime;
    }

    public String getPaidTime() {
        return paidTime;
    }

    public void setShopRead(int shopRead) {
        this.shopRead = shopRead;
    }

    public int getShopRead() {
        return shopRead;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
