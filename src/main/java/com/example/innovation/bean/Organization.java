package com.example.innovation.bean;

/**
 * An enterprise as the self-check screen shows it, with the user's job there and its number of
 * finished checks.
 */
public class Organization {
    public int checkCount;
    private String name;
    private String detailAddress;
    private String permitnumberno;
    private String reperson;
    private String tel;
    private String job;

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
}
