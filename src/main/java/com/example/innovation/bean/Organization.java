package com.example.innovation.bean;

/**
 * An enterprise as the self-check screen shows it, with the user's job there and its number of
 * finished checks, and as the enterprise page shows it: its picture, grade and dynamic rating
 * ("0" green, "1" yellow, "2" red), licence and its place on the red/black billboard (billboard,
 * or for an enterprise on the NbRb list its list type and rectification status).
 */
public class Organization {
    /**
     * checkCount is a public int, so a missing count reads as 0.
     */
    public int checkCount;
    /**
     * This class shares its simple name with LoginUserBean.Organization; qualify one when both are
     * used.
     */
    private String name;
    private String detailAddress;
    private String permitnumberno;
    private String reperson;
    private String tel;
    private String job;
    private String fullName;
    private String operateImg;
    private String aramlev;
    /**
     * dynamicRating is text. Null or any value other than "0", "1" or "2" matches none of the
     * colours.
     */
    private String dynamicRating;
    private String licenseno;
    private String billboard;
    /**
     * A missing nbRbList reads as false.
     */
    private boolean nbRbList;
    private String nbRbListId;
    private String nbRbListType;
    private String nbRbListReformStatus;

    public String getName() {
        return name;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getPermitnumberno() {
        return permitnumberno;
    }

    public String getReperson() {
        return reperson;
    }

    public String getTel() {
        return tel;
    }

    public String getJob() {
        return job;
    }

    public String getFullName() {
        return fullName;
    }

    public String getOperateImg() {
        return operateImg;
    }

    public String getAramlev() {
        return aramlev;
    }

    public String getDynamicRating() {
        return dynamicRating;
    }

    public String getLicenseno() {
        return licenseno;
    }

    public String getBillboard() {
        return billboard;
    }

    public boolean isNbRbList() {
        return nbRbList;
    }

    public String getNbRbListId() {
        return nbRbListId;
    }

    public String getNbRbListType() {
        return nbRbListType;
    }

    public String getNbRbListReformStatus() {
        return nbRbListReformStatus;
    }
}
