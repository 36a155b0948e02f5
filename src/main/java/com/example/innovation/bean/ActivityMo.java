package com.example.innovation.bean;

/**
 * A campaign the enterprise can post to, with its title and time span.
 */
public class ActivityMo {
    public String id;
    public String title;
    /**
     * Both times stay as the server's text; nothing here parses or orders them.
     */
    public String beginTime;
    public String endTime;
}
