package com.example.innovation.bean;

import java.io.Serializable;

/**
 * A health certificate (健康证) as read from a scan or a photo: holder, number, type (id and name),
 * issuing body, exam date, expiry date and the picture's server path.
 */
public class JkzMo implements Serializable {
    /**
     * Serializable, so a certificate read from a scan can be passed whole to the next screen.
     */
    public String id;
    public String type;
    public String name;
    public String sex;
    public String cardId;
    public String number;
    public String mechanism;
    public String date;
    public String effectiveDate;
    public String picUrl;
}
