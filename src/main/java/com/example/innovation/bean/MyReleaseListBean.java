package com.example.innovation.bean;

import java.util.List;

/**
 * A post of the enterprise circle: who posted it and when, its text and pictures, its counts of
 * likes, comments and shares, and the campaign it belongs to. relelaType "1" marks the user's own
 * posts.
 */
public class MyReleaseListBean {
    private String id;
    private String logo;
    private String organizationName;
    private String userName;
    private String createTime;
    private String topicContent;
    private List<String> img;
    /**
     * The three counts are text; parse before changing one. For example, "12" plus one like is 13,
     * not "121".
     */
    private String likesCount;
    private String commentCount;
    private String shareCount;
    private String relelaType;
    /**
     * activityName is public and has no getter, unlike the other fields.
     */
    public String activityName;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public List<String> getImg() {
        return img;
    }

    public String getLikesCount() {
        return likesCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public String getRelelaType() {
        return relelaType;
    }

    /**
     * The setter only changes this object; the server keeps its own value.
     */
    public void setRelelaType(String relelaType) {
        this.relelaType = relelaType;
    }
}
