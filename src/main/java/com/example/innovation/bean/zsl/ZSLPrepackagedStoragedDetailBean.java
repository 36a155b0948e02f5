package com.example.innovation.bean.zsl;

/**
 * One stored line of a pre-packaged delivery: the stock-in order, the seller and the product, all
 * as the server's text.
 */
public class ZSLPrepackagedStoragedDetailBean {
    private String inOrderNo;
    private String saleName;
    private String saleUniformCode;
    private String stockInTime;
    private String productName;
    private String barCode;
    private String batchNumber;
    /**
     * spec pairs with specUnit, for example "500" with "g".
     */
    private String spec;
    private String specUnit;
    private String unit;
    /**
     * shelfLife pairs with dateUnit, so "12" with a month unit reads as twelve months. Every field
     * here is text, unlike the int and float in the sub-order bean.
     */
    private String shelfLife;
    private String dateUnit;
    private String address;
    private String num;

    public String getInOrderNo() {
        return inOrderNo;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getSaleUniformCode() {
        return saleUniformCode;
    }

    public String getStockInTime() {
        return stockInTime;
    }

    public String getProductName() {
        return productName;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getSpec() {
        return spec;
    }

    public String getSpecUnit() {
        return specUnit;
    }

    public String getUnit() {
        return unit;
    }

    public String getShelfLife() {
        return shelfLife;
    }

    public String getDateUnit() {
        return dateUnit;
    }

    public String getAddress() {
        return address;
    }

    public String getNum() {
        return num;
    }
}
