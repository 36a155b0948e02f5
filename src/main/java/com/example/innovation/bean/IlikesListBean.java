package com.example.innovation.bean;

/**
 * One like of a post: who liked it (name and avatar path) and when.
 */
public class IlikesListBean {
    private String userName;
    private String icons;
    /**
     * createTime is the server's text; parse it before sorting or comparing likes.
     */
    private String createTime;

    public String getUserName() {
        return userName;
    }

    public String getIcons() {
        return icons;
    }

    public String getCreateTime() {
        return createTime;
    }
}
