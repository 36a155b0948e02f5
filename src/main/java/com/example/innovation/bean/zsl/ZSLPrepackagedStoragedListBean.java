/*
 * Holds one stored prepackaged entry: inbound order and detail ids, product detail id, sale name,
 * stock-in time text and an int status. Each field is reached only through a plain getter and
 * setter pair.
 */
package com.example.innovation.bean.zsl;

public class ZSLPrepackagedStoragedListBean {

    private String inOrderNo;
    private String inOrderDetailId;
    private String productDetailId;
    private String saleName;
    private String stockInTime;
    /**
     * status is a primitive int, so an entry that was never set reads 0 rather than null, unlike
     * the string fields.
     */
    private int status;

    public String getInOrderNo() {
        return inOrderNo;
    }

    public void setInOrderNo(String inOrderNo) {
        this.inOrderNo = inOrderNo;
    }

    public String getInOrderDetailId() {
        return inOrderDetailId;
    }

    public void setInOrderDetailId(String inOrderDetailId) {
        this.inOrderDetailId = inOrderDetailId;
    }

    public String getProductDetailId() {
        return productDetailId;
    }

    public void setProductDetailId(String productDetailId) {
        this.productDetailId = productDetailId;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getStockInTime() {
        return stockInTime;
    }

    public void setStockInTime(String stockInTime) {
        this.stockInTime = stockInTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
