/*
 * Holds one list row of outbound prepackaged orders: id, outbound order number, pending order id,
 * sender name, stock-out time text and an int status. Each field is accessed only through a plain
 * getter and setter pair.
 */
package com.example.innovation.bean.zsl;

public class ZSLPrepackagedStoragingListBean {

    private String id;
    private String outOrderNo;
    private String pendingOrderId;
    private String outName;
    private String stockOutTime;
    /**
     * A primitive int, so it reads 0 until it is set, while the string fields read null.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public String getPendingOrderId() {
        return pendingOrderId;
    }

    public void setPendingOrderId(String pendingOrderId) {
        this.pendingOrderId = pendingOrderId;
    }

    public String getOutName() {
        return outName;
    }

    public void setOutName(String outName) {
        this.outName = outName;
    }

    public String getStockOutTime() {
        return stockOutTime;
    }

    public void setStockOutTime(String stockOutTime) {
        this.stockOutTime = stockOutTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
