package com.example.innovation.bean;

/**
 * One certificate type offered when adding a certificate: the form keys of its picture and number,
 * and the titles shown above them.
 */
public class PopCertificateBean {
    private String keyImage;
    private String keyValue;
    private String noTitle;
    private String imgTitle;

    /**
     * Four Strings in a row: keyImage, keyValue, noTitle, imgTitle. A swapped pair still compiles,
     * so keep this order at each call.
     */
    public PopCertificateBean(String keyImage, String keyValue, String noTitle, String imgTitle) {
        this.keyImage = keyImage;
        this.keyValue = keyValue;
        this.noTitle = noTitle;
        this.imgTitle = imgTitle;
    }

    public String getKeyImage() {
        return keyImage;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public String getNoTitle() {
        return noTitle;
    }

    public String getImgTitle() {
        return imgTitle;
    }
}
