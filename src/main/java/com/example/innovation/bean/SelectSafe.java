package com.example.innovation.bean;

/**
 * A food-safety administrator of the organisation, with the certificate that qualifies them.
 */
public class SelectSafe {
    /**
     * Private with a getter only, unlike the other fields, which callers read directly.
     */
    private long id;
    public String name;
    /** "1" man, "2" woman. */
    public String sex;
    public String certificateNo;
    public String idCard;
    public String phone;
    public String address;
    public String licenseAddress;
    public String openDate;
    public String classify;
    public String photo;

    public long getId() {
        return id;
    }
}
