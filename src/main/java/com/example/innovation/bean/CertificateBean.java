package com.example.innovation.bean;

import java.util.ArrayList;

/**
 * One certificate of the organisation as the list shows it and hands it, as JSON, to the edit
 * screen: the form keys of its number and picture, their titles, the number (the full ID card
 * number in icardAll), the licence's validity date and its pictures.
 */
public class CertificateBean {
    /**
     * These are the form keys under which the picture and the number are submitted. noTitle and
     * imgTitle are only labels.
     */
    private String keyImg;
    private String keyNumber;
    private String noTitle;
    private String imgTitle;
    private String licensen;
    /**
     * The full ID card number is kept apart from licensen, so editing one does not change the
     * other.
     */
    private String icardAll;
    private String licensePeriod;
    /**
     * maxNo has no setter; it reads 0 unless filled from outside this class.
     */
    private int maxNo;
    /**
     * Both lists start empty. The getters hand out the live lists, so adding to a returned list
     * changes this bean.
     */
    private ArrayList<ImgUrl> listPath = new ArrayList<>();
    private ArrayList<String> workListPath = new ArrayList<>();

    public String getKeyImg() {
        return keyImg;
    }

    public void setKeyImg(String keyImg) {
        this.keyImg = keyImg;
    }

    public String getKeyNumber() {
        return keyNumber;
    }

    public void setKeyNumber(String keyNumber) {
        this.keyNumber = keyNumber;
    }

    public String getNoTitle() {
        return noTitle;
    }

    public void setNoTitle(String noTitle) {
        this.noTitle = noTitle;
    }

    public String getImgTitle() {
        return imgTitle;
    }

    public void setImgTitle(String imgTitle) {
        this.imgTitle = imgTitle;
    }

    public String getLicensen() {
        return licensen;
    }

    public void setLicensen(String licensen) {
        this.licensen = licensen;
    }

    public String getIcardAll() {
        return icardAll;
    }

    public void setIcardAll(String icardAll) {
        this.icardAll = icardAll;
    }

    public String getLicensePeriod() {
        return licensePeriod;
    }

    public void setLicensePeriod(String licensePeriod) {
        this.licensePeriod = licensePeriod;
    }

    public int getMaxNo() {
        return maxNo;
    }

    public ArrayList<ImgUrl> getListPath() {
        return listPath;
    }

    public ArrayList<String> getWorkListPath() {
        return workListPath;
    }
}
