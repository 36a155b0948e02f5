package com.example.innovation.bean;

/**
 * One channel (item) of a multi-channel switch as the server keeps it: the channel number
 * (groupNo) it sits on, its name, and the kind of appliance plugged into it.
 */
public class MoreDeviceListBean {
    private String id;
    /**
     * groupNo is the channel number as text. "10" sorts before "2" as a string, so parse it before
     * ordering channels.
     */
    private String groupNo;
    private String itemName;
    private String itemType;
    private String itemTypeName;

    public String getId() {
        return id;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }
}
