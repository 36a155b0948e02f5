/*
 * Holds one retained food sample record, with String fields for ids, times, meal names and codes,
 * plus an int destruction state, each behind a plain getter and setter. Codes such as dataType,
 * mealTimeName and isSupply are kept as text, so comparisons must use String equality on values
 * like "1", not int checks.
 */
package com.example.innovation.bean;

public class SampleBean {
    private String id;   //留样id
    private String sampleTime;   //留样时间
    /**
     * time and mealTime are separate fields with their own accessors; setting one never changes
     * the other.
     */
    private String time;   //进食时间
    private String mealTime;   //进食时间
    private String weight;   //重量
    private String mealname;   //餐品
    private String dataType;   // 1：早餐  2：午餐
    private String mealTimeName;   // 1：早餐  2：午餐
    /**
     * An unset value is null, which is neither "1" nor "0".
     */
    private String isSupply;   // 1：补录的  0：原始的

    /**
     * A primitive int, so a new instance starts at 0, the not-destroyed state, before any setter
     * runs.
     */
    private int eliminate;// 销毁状态  0 未销毁  1销毁
    private String img;// 图片  如果是已销毁  显示图片

    private String explain;// 销毁解释
    private String creatTime;// 创建时间

    private String sampleUserName;//  留样人
    /**
     * Stored apart from sampleUserName; the two are set and read independently.
     */
    private String newSampleUserName;
    private String eliminationsTime;//  销毁时间
    private String matureTime;//  留样过期时间

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getMealTimeName() {
        return mealTimeName;
    }

    public void setMealTimeName(String mealTimeName) {
        this.mealTimeName = mealTimeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSampleTime() {
        return sampleTime;
    }

    public void setSampleTime(String sampleTime) {
        this.sampleTime = sampleTime;
    }

    public String getMealTime() {
        return mealTime;
    }

    public void setMealTime(String meaTime) {
        this.mealTime = meaTime;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMealname() {
        return mealname;
    }

    public void setMealname(String mealname) {
        this.mealname = mealname;
    }

    /**
     * Returns the raw int; the setter does not reject values other than 0 and 1.
     */
    public int getEliminate() {
        return eliminate;
    }

    /**
     * Accepts any int, and nothing ties it to img, explain or eliminationsTime, so callers must
     * keep those fields consistent themselves.
     */
    public void setEliminate(int eliminate) {
        this.eliminate = eliminate;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getSampleUserName() {
        return sampleUserName;
    }

    public void setSampleUserName(String sampleUserName) {
        this.sampleUserName = sampleUserName;
    }

    public String getEliminationsTime() {
        return eliminationsTime;
    }

    public void setEliminationsTime(String eliminationsTime) {
        this.eliminationsTime = eliminationsTime;
    }

    public String getMatureTime() {
        return matureTime;
    }

    public void setMatureTime(String matureTime) {
        this.matureTime = matureTime;
    }

    public String getNewSampleUserName() {
        return newSampleUserName;
    }

    public void setNewSampleUserName(String newSampleUserName) {
        this.newSampleUserName = newSampleUserName;
    }

    public String getIsSupply() {
        return isSupply;
    }

    public void setIsSupply(String isSupply) {
        this.isSupply = isSupply;
    }
}
