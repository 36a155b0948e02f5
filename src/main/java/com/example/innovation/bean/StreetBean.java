package com.example.innovation.bean;

/**
 * The street of an enterprise; its mark goes into the enterprise's QR code page.
 */
public class StreetBean {
    /**
     * The only field kept; the QR code page takes it as is.
     */
    private String mark;

    public String getMark() {
        return mark;
    }
}
