package com.example.innovation.bean;

/**
 * What the server tells before a login: the node (server group) the account lives on.
 */
public class LoginBeforeBean {
    /**
     * Null if the response lacks it; check before using it to pick a server.
     */
    private String node;

    public String getNode() {
        return node;
    }
}
