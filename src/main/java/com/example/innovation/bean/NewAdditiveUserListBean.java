package com.example.innovation.bean;

/**
 * A member of the organisation who can be named as the user of an additive.
 */
public class NewAdditiveUserListBean {
    /**
     * Both fields are text and are null when the response omits them.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
