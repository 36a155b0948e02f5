/*
 * Plain mutable holder for one row of a cooperating-firm list: three string ids and three display
 * names, each read and written through a matching getter and setter with no checks or conversion,
 * so any field stays null until it is set.
 */
package com.example.innovation.campus.bean;

public class CooperativeFirmListBean{
    /**
     * Id of the row itself, kept apart from partnerId and cooperateId below.
     */
    private String id;
    //合作关系id
    private String partnerId;
    //供应商id
    private String cooperateId;

    /**
     * Display names stored as given; no setter here checks that they agree with the ids above.
     */
    private String partnerName;

    private String cooperateTypeName;

    private String mainContentName;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getCooperateId() {
        return cooperateId;
    }

    public void setCooperateId(String cooperateId) {
        this.cooperateId = cooperateId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getCooperateTypeName() {
        return cooperateTypeName;
    }

    public void setCooperateTypeName(String cooperateTypeName) {
        this.cooperateTypeName = cooperateTypeName;
    }

    public String getMainContentName() {
        return mainContentName;
    }

    public void setMainContentName(String mainContentName) {
        this.mainContentName = mainContentName;
    }
}
