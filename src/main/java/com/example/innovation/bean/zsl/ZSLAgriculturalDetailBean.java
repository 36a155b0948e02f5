package com.example.innovation.bean.zsl;

import java.util.List;

/**
 * A farm-produce delivery of the ZSL chain: the seller, the order and its lines and pictures.
 */
public class ZSLAgriculturalDetailBean {
    private String outOrderNo;
    private String sellerName;
    /**
     * The seller's credit code, kept as the server's text.
     */
    private String sellerCreditCode;
    private String orderTime;
    private String orderNum;
    /**
     * Pictures of the delivery, as the server lists them.
     */
    private List<String> imageList;
    /**
     * One entry per product line; each line carries its own batch and unit.
     */
    private List<ZSLAgriculturalDetailSubBean> orderDetailList;

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerCreditCode() {
        return sellerCreditCode;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<ZSLAgriculturalDetailSubBean> getOrderDetailList() {
        return orderDetailList;
    }

    /**
     * One line of the delivery: a product, its batch and the quantity in its unit.
     */
    public static class ZSLAgriculturalDetailSubBean {
        private String productName;
        private String batchNumber;
        /**
         * Quantity as text, read together with unit: num "20" with unit "kg" is twenty kilograms.
         */
        private String num;
        private String unit;

        public String getProductName() {
            return productName;
        }

        public String getBatchNumber() {
            return batchNumber;
        }

        public String getNum() {
            return num;
        }

        public String getUnit() {
            return unit;
        }
    }
}
