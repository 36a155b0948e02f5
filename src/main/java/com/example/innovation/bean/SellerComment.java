/*
 * Holds one evaluation record: text, time, names, five theme values, a level, images, an int total
 * score, a status and the owning organization, each behind a getter and setter. Besides the String
 * imgs field it has two list fields, workListPath and listPath, and no code here keeps these three
 * in step.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that id, and copies serialized before the change no longer read back.
 */
public class SellerComment implements Serializable {
    private String id;

    private String context;//评价内容

    private String judgeTime;// 评价时间

    private String pjPerid;// 营养人员评价人签名

    private String nickname;// 评价校长

    /**
     * The five theme fields are Strings, not numbers, so any arithmetic on them must parse them
     * and handle null first.
     */
    private String themeOne;//产品质量

    private String themeTwo;// 配送及时性

    private String themeThree;// 带货主播

    private String themeFour;// 配送及时性

    private String themeFive;// 配送人员

    /**
     * Only a String code; nothing ties it to how many theme fields hold values.
     */
    private String pjLevel;// 评价等级  1. 三等级 2.五等级

    private String imgs;// 评价图片

    /**
     * A primitive int, so it reads 0 until set; it is stored as given, not computed from the theme
     * fields.
     */
    private int totalScore;// 综合评分

    private String pjStatus;// 评价状态

    private String organizationId;// 学校ID

    private String organizationName;// 学校名称

    /**
     * Has no access modifier, so any class in this package can read or replace the list without
     * going through the accessors.
     */
    ArrayList<String> workListPath;

    ArrayList<ImgUrl> listPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getJudgeTime() {
        return judgeTime;
    }

    public void setJudgeTime(String judgeTime) {
        this.judgeTime = judgeTime;
    }

    public String getPjPerid() {
        return pjPerid;
    }

    public void setPjPerid(String pjPerid) {
        this.pjPerid = pjPerid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getThemeOne() {
        return themeOne;
    }

    public void setThemeOne(String themeOne) {
        this.themeOne = themeOne;
    }

    public String getThemeTwo() {
        return themeTwo;
    }

    public void setThemeTwo(String themeTwo) {
        this.themeTwo = themeTwo;
    }

    public String getThemeThree() {
        return themeThree;
    }

    public void setThemeThree(String themeThree) {
        this.themeThree = themeThree;
    }

    public String getThemeFour() {
        return themeFour;
    }

    public void setThemeFour(String themeFour) {
        this.themeFour = themeFour;
    }

    public String getThemeFive() {
        return themeFive;
    }

    public void setThemeFive(String themeFive) {
        this.themeFive = themeFive;
    }

    public String getPjLevel() {
        return pjLevel;
    }

    public void setPjLevel(String pjLevel) {
        this.pjLevel = pjLevel;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public String getPjStatus() {
        return pjStatus;
    }

    public void setPjStatus(String pjStatus) {
        this.pjStatus = pjStatus;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    /**
     * Returns the stored list itself, or null if it was never set; changes made through it alter
     * this object.
     */
    public ArrayList<String> getWorkListPath() {
        return workListPath;
    }

    public void setWorkListPath(ArrayList<String> workListPath) {
        this.workListPath = workListPath;
    }

    public ArrayList<ImgUrl> getListPath() {
        return listPath;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setListPath(ArrayList<ImgUrl> listPath) {
        this.listPath = listPath;
    }
}
