package com.example.innovation.bean;

/**
 * Counts of video-analysis warnings per kind, as text.
 */
public class WarningNumBean {
    /**
     * The counts come as text, so parse them before adding; a missing kind stays null.
     */
    private String faceCount;//人脸考勤
    private String hatCount;//安全帽检测
    private String maskCount;//口罩检测
    private String trashCount;//垃圾投放
    private String smokeCount;//吸烟检测
    private String phoneCount;//玩手机检测
    private String blockCount;//阻断通道检测
    /**
     * Named workingClothes, without Count, unlike the others, but it is still a count.
     */
    private String workingClothes;//工装检测

    public String getFaceCount() {
        return faceCount;
    }

    public String getHatCount() {
        return hatCount;
    }

    public String getMaskCount() {
        return maskCount;
    }

    public String getTrashCount() {
        return trashCount;
    }

    public String getSmokeCount() {
        return smokeCount;
    }

    public String getPhoneCount() {
        return phoneCount;
    }

    public String getBlockCount() {
        return blockCount;
    }

    public String getWorkingClothes() {
        return workingClothes;
    }
}
