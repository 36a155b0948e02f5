/*
 * Holds one purchase order as public fields, with its sub-orders in subOrders. Each sub-order
 * carries its own list of certificates, giving a three-level tree: order, then BatchNo, then
 * Certificates. The fields are plain Strings and lists with no behaviour, and an absent list stays
 * null rather than empty.
 */
package com.example.innovation.bean;

import java.util.List;

//农户养殖
public class ZSLPurchaseFarmDetailBean {
    public String id;
    public String confirmed;
    public String createTime;
    public List<BatchNo> subOrders;
    public String fromType;
    public String licenseNo;
    public String name;
    public String orderNum;
    public String permitNo;
    public String reportType;
    public String supplierLicenseNo;
    public String supplierName;
    public String supplierType;
    public String reportDate;//  报告日期

    /**
     * A non-static inner class, so creating one directly in code needs an enclosing
     * ZSLPurchaseFarmDetailBean, as in outer.new Certificates().
     */
    public class Certificates {
        public String certificateTypeName;//凭证类型
        public String url;//凭证链接
    }


    /**
     * Also a non-static inner class. Its certificates list is null until assigned, so iterate only
     * after a null check.
     */
    public class BatchNo {
        public String batchNumber;
        public List<Certificates> certificates;
        public String code;
        public String id;
        public String numStr;
        public String originPlace;
        public String pageUrl;
        public String productCode;
        public String productName;
        public String subOrderNum;
        public String unit;
    }
}
