/*
 * Holds one temperature-control device entry for a list: identity, current readings, alarm flags,
 * threshold values, battery level and device type. The fields mix primitives and strings, so unset
 * int and double fields read as 0 while unset strings read as null. The one exception is energy,
 * whose getter turns null into an empty string. The accessors only store and return values, and
 * isEnergyWarn has two setters, one taking int and one taking Integer, that write the same field.
 */
package com.example.innovation.bean;

public class TemperatureListBean {

    private String id;
    //温控名称
    private String wkname;
    //onenet 设备id
    private String deviceId;
    //温度
    private String temperature;
    //告警电量（%）
    private String warnEnergy;
    //是否能量告警 0 否 1 是 2离线告警
    private int isEnergyWarn;
    //是否温度告警true是 false否
    private int isTemWarn;
    /**
     * A primitive double, so an absent value reads as 0.0 rather than null.
     */
    private double wkwdtime;
    /**
     * sdstartval and sdendval are stored independently as ints, and no setter checks their order.
     * A missing value reads as 0, which cannot be told apart from a real 0.
     */
    private int sdstartval;
    private int sdendval;
    //状态：0离线 1在线
    private String status;

    /**
     * wkstartvalue and wkendvalue follow the same pattern: separate ints with no check that the
     * start is at most the end. Both default to 0 until set.
     */
    private int wkstartvalue;
    private int wkendvalue;
    //电量（%）
    private String energy;

    private String wktongdao;
    private String wkcgqnum;
    private String createTime;
    private String manufactory;

    //剂药度
    private String jyd;
    //仓储类型名称
    private String stockNature;

    //上一次10位时间戳
    private String realtime;
    //实时湿度百分比
    private String humidity;
    //温控类型
    private int deviceType;
    //温控类型名称
    private String deviceTypeName;
    /**
     * Kept as text like createTime, with no parsing or format check in this class.
     */
    private String updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWkname() {
        return wkname;
    }

    public void setWkname(String wkname) {
        this.wkname = wkname;
    }

    public String getWktongdao() {
        return wktongdao;
    }

    public void setWktongdao(String wktongdao) {
        this.wktongdao = wktongdao;
    }

    public int getWkstartvalue() {
        return wkstartvalue;
    }

    public void setWkstartvalue(int wkstartvalue) {
        this.wkstartvalue = wkstartvalue;
    }

    public int getWkendvalue() {
        return wkendvalue;
    }

    public void setWkendvalue(int wkendvalue) {
        this.wkendvalue = wkendvalue;
    }

    public int getSdendval() {
        return sdendval;
    }

    public void setSdendval(int sdendval) {
        this.sdendval = sdendval;
    }

    public int getSdstartval() {
        return sdstartval;
    }

    public void setSdstartval(int sdstartval) {
        this.sdstartval = sdstartval;
    }

    public String getWkcgqnum() {
        return wkcgqnum;
    }

    public void setWkcgqnum(String wkcgqnum) {
        this.wkcgqnum = wkcgqnum;
    }

    public double getWkwdtime() {
        return wkwdtime;
    }

    public void setWkwdtime(double wkwdtime) {
        this.wkwdtime = wkwdtime;
    }

    public String getJyd() {
        return jyd;
    }

    public void setJyd(String jyd) {
        this.jyd = jyd;
    }

    public String getRealtime() {
        return realtime;
    }

    public void setRealtime(String realtime) {
        this.realtime = realtime;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    /**
     * Returns the raw string code, so callers compare it with "0" or "1" as text and must allow
     * for null.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The only getter here that substitutes a value. A null energy reads as "", so display or
     * concatenation code gets an empty string instead of "null" or an exception, while the stored
     * field itself stays null.
     */
    public String getEnergy() {
        if(energy ==null){
            return "";
        }
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    /**
     * Boxes the primitive field, so the result is never null and an unset value reads as 0.
     */
    public Integer getIsEnergyWarn() {
        return isEnergyWarn;
    }

    /**
     * This overload unboxes its Integer argument into the same primitive field the int overload
     * writes, so the stored value is always a plain int.
     */
    public void setIsEnergyWarn(Integer isEnergyWarn) {
        this.isEnergyWarn = isEnergyWarn;
    }

    public void setIsEnergyWarn(int isEnergyWarn) {
        this.isEnergyWarn = isEnergyWarn;
    }

    /**
     * Returns the primitive as is, so any check has to compare numbers, for example getIsTemWarn()
     * == 1.
     */
    public int getIsTemWarn() {
        return isTemWarn;
    }

    public void setIsTemWarn(int isTemWarn) {
        this.isTemWarn = isTemWarn;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getWarnEnergy() {
        return warnEnergy;
    }

    public void setWarnEnergy(String warnEnergy) {
        this.warnEnergy = warnEnergy;
    }

    public String getManufactory() {
        return manufactory;
    }

    public void setManufactory(String manufactory) {
        this.manufactory = manufactory;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getStockNature() {
        return stockNature;
    }

    public void setStockNature(String stockNature) {
        this.stockNature = stockNature;
    }
}
