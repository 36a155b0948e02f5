/*
 * Models one agricultural order entry: outbound order number, seller credit code, order time and
 * number, a numeric confirm status, an image list, and a list of detail rows that each carry an
 * inbound order number. The class has no logic beyond its accessor pairs.
 */
package com.example.innovation.bean.zsl;

import java.util.List;

public class ZSLAgriculturalListBean {
    private String outOrderNo;
    private String sellerCreditCode;
    private String orderTime;
    private String orderNum;
    /**
     * confirmStatus is a primitive int, so an entry that was never set reads 0 rather than null,
     * unlike the string fields.
     */
    private int confirmStatus;
    /**
     * Both list setters store the reference they are given. Each getter returns that same list,
     * which is null until it is set.
     */
    private List<String> imageList;
    private List<ZSLAgriculturalListSubBean> orderDetailList;

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public String getSellerCreditCode() {
        return sellerCreditCode;
    }

    public void setSellerCreditCode(String sellerCreditCode) {
        this.sellerCreditCode = sellerCreditCode;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public List<ZSLAgriculturalListSubBean> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<ZSLAgriculturalListSubBean> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    /**
     * This is a non-static inner class, so code that creates one needs an enclosing
     * ZSLAgriculturalListBean instance, as in outer.new ZSLAgriculturalListSubBean().
     */
    public class ZSLAgriculturalListSubBean{

        private String inOrderNo;

        public String getInOrderNo() {
            return inOrderNo;
        }

        public void setInOrderNo(String inOrderNo) {
            this.inOrderNo = inOrderNo;
        }
    }
}
