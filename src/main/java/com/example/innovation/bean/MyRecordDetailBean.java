/*
 * Holds one record's detail, all as strings: attendance, person status, health check status,
 * notes, handling info, temperature, and several image references. It is Serializable, so a whole
 * instance can be written to and read from an object stream, and every field it holds must stay
 * serializable. The first seven fields are package-private, unlike the rest, but still have public
 * accessors.
 */
package com.example.innovation.bean;

import java.io.Serializable;

/**
 * 我的记录详情
 */
public class MyRecordDetailBean implements Serializable {
   /**
    * The class declares no serialVersionUID, so the JVM derives one from the member list. Adding
    * or removing members changes it, and older serialized copies no longer read.
    */
   String id;//记录id
   String attendance;//是否在岗
   String peopleStatus;//人员状态
   String attendanceTime;//打卡时间
   /**
    * Status is kept as text, so compare it with equals against "1", "-1" or "0", not with ==.
    */
   String checkStatus;//健康状态，1正常，-1警告，0异常
   String explain;//备注
   String prosessInfo;//处理详情
    /**
     * Temperature is text as received; parse it before any numeric use.
     */
    private String temperature;//人员温度记录
    private String userId;
    /**
     * img, handImg, aiFaceImg and temperatureImg are separate image references, and none is
     * derived from another.
     */
    private String img;//抓拍图片
    private String handImg;//手部信息图片
    private String aiFaceImg;//比对时的抓拍图
    /**
     * Separate from peopleStatus; setting one leaves the other unchanged.
     */
    private String peopleStatusName;//用户状态
    private String userName;//用户昵称
    private String temperatureImg;//温度图像

    public String getTemperatureImg() {
        return temperatureImg;
    }

    public void setTemperatureImg(String temperatureImg) {
        this.temperatureImg = temperatureImg;
    }

    public String getHandImg() {
        return handImg;
    }

    public void setHandImg(String handImg) {
        this.handImg = handImg;
    }

    public String getTemperature() {

        return temperature;

    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }


    public String getProsessInfo() {
        return prosessInfo;
    }

    public void setProsessInfo(String prosessInfo) {
        this.prosessInfo = prosessInfo;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getAttendanceTime() {
        return attendanceTime;
    }

    public void setAttendanceTime(String attendanceTime) {
        this.attendanceTime = attendanceTime;
    }

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public String getPeopleStatus() {
        return peopleStatus;
    }

    public void setPeopleStatus(String peopleStatus) {
        this.peopleStatus = peopleStatus;
    }

    public String getPeopleStatusName() {
        return peopleStatusName;
    }

    public void setPeopleStatusName(String peopleStatusName) {
        this.peopleStatusName = peopleStatusName;
    }

    public String getAiFaceImg() {
        return aiFaceImg;
    }

    public void setAiFaceImg(String aiFaceImg) {
        this.aiFaceImg = aiFaceImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
