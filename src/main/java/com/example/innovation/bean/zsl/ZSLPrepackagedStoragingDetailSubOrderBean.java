package com.example.innovation.bean.zsl;

/**
 * One product line of a pre-packaged delivery: name, bar code, batch, spec, shelf life, origin and
 * quantity.
 */
public class ZSLPrepackagedStoragingDetailSubOrderBean {
    private String productName;
    private String barCode;
    private String batchNumber;
    private String spec;
    private String specUnit;
    private String unit;
    /**
     * An int here, while the stored bean keeps it as text; read it together with dateUnit.
     */
    private int shelfLife;
    private String dateUnit;
    private String address;
    /**
     * A float, so a quantity such as 2.5 fits; the stored bean receives it as text.
     */
    private float num;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSpecUnit() {
        return specUnit;
    }

    public void setSpecUnit(String specUnit) {
        this.specUnit = specUnit;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * The setter for unit is setUint; getUnit reads the value back.
     */
    public void setUint(String unit) {
        this.unit = unit;
    }

    public int getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(int shelfLife) {
        this.shelfLife = shelfLife;
    }

    public String getDateUnit() {
        return dateUnit;
    }

    public void setDateUnit(String dateUnit) {
        this.dateUnit = dateUnit;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }
}
