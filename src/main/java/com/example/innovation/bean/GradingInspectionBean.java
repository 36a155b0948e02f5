package com.example.innovation.bean;

/**
 * The signed-in user as an H5 page asks for it through the bridge (getUserInfo).
 */
public class GradingInspectionBean {
    /**
     * Public fields with no accessors; any of them may be null when left unset.
     */
    public String organizationId;
    public String userId;
    public String userName;
    public String enterpriseType;
    public String proToken;
}
