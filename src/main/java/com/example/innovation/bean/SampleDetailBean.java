/*
 * Holds one retained-sample detail with many of the same fields as SampleBean, declared separately
 * rather than inherited, so a change to one class does not reach the other. It adds window names,
 * a goods name, a usage-record image, an int record status and an auditor name, each behind a
 * plain getter and setter. The two primitive ints, eliminate and recordStatus, default to 0; for
 * eliminate that is the not-destroyed code, but it matches neither documented recordStatus value.
 */
package com.example.innovation.bean;

public class SampleDetailBean {
    private String id;   //留样id
    /**
     * The name is plural, but this is one String and the class does no splitting.
     */
    private String windowNames;   //窗口名称
    private String goodsName;   //食材
    private String sampleTime;   //留样时间
    private String mealTime;   //进食时间
    private String weight;   //重量
    private String mealname;   //餐品
    private String dataType;   // 1：早餐  2：午餐
    private String mealTimeName;   // 1：早餐  2：午餐
    /**
     * Here isSupply is a String, and an unset bean holds null, which is neither "0" nor "1".
     */
    private String isSupply;  //  0：不是补录    1：是补录


    private int eliminate;// 销毁状态  0 未销毁  1销毁
    private String img;// 图片  如果是已销毁  显示图片
    private String explain;// 销毁解释
    private String creatTime;// 创建时间
    private String sampleUserName;// 留样人
    /**
     * Kept beside sampleUserName rather than replacing it, so both names can be read from one
     * bean.
     */
    private String newSampleUserName;// 最新补录名字
    private String eliminationsTime;//  销毁时间
    private String matureTime;//  留样过期时间

    private String recordImg;//  使用记录图片
    /**
     * The setter accepts any int, and no link to recordImg is enforced.
     */
    private int recordStatus ; //   1使用记录有数据     2使用记录数据不一致
    private String auditorName;//  审核人

    /**
     * This accessor, like every one in the class, reads or writes its field directly, with no null
     * checks or trimming.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWindowNames() {
        return windowNames;
    }

    public void setWindowNames(String windowNames) {
        this.windowNames = windowNames;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getRecordImg() {
        return recordImg;
    }

    public void setRecordImg(String recordImg) {
        this.recordImg = recordImg;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    /**
     * Stores any int unchecked, so values other than 1 and 2 pass through.
     */
    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }

    public String getMealTimeName() {
        return mealTimeName;
    }

    public void setMealTimeName(String mealTimeName) {
        this.mealTimeName = mealTimeName;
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

    /**
     * Reads the time field declared at the bottom of the class; Java allows a field to be declared
     * after the methods that use it.
     */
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
     * Reads 0 on a fresh instance; the setter accepts any int, not just 0 and 1.
     */
    public int getEliminate() {
        return eliminate;
    }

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

    public String getSampleUserName() {
        return sampleUserName;
    }

    public void setSampleUserName(String sampleUserName) {
        this.sampleUserName = sampleUserName;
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

    /**
     * Backs getTime and setTime above, and is independent of mealTime and sampleTime.
     */
    private String time;   //食用时间

}
