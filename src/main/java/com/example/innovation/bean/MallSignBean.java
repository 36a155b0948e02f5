/*
 * Public-field holder for a user's identity, organization and node, plus an access token and a
 * timestamp.
 */
package com.example.innovation.bean;

public class MallSignBean {

    public String userId;
    public String loginName;
    public String zhName;
    public String phone;
    public String email;
    public String orgId;
    public String node;

    public String accessToken;
    public String timestamp;
}
