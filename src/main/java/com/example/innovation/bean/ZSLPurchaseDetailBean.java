/*
 * Flat record of one purchase entry. Every value is a public String, including quantity, dates and
 * document URLs, so numeric or date use needs parsing and any field the source leaves out is null.
 * The class has no accessors or behaviour.
 */
package com.example.innovation.bean;

//进货记录
public class ZSLPurchaseDetailBean {

    public String code;
    public String confirmed;
    public String createTime;
    public String fromType;
    public String licenseNo;
    public String name;
    /**
     * Quantity kept as text, so summing entries requires parsing each value first.
     */
    public String num;
    public String orderNum;
    public String pageUrl;
    public String permitNo;
    public String reportType;
    public String supplierLicenseNo;
    public String supplierName;
    public String supplierType;

    public String batchNumber;//批次
    public String manufactureDate;//生产日期
    public String qualityDate;//保质期  即 有效期

    public String unit;         //单位
    public String originPlace;  //产地
    public String productCode;  //产品条码
    public String productName;  //产品名称
    public String voucherType;  //凭证类型名称
    public String voucherUrl;   //凭证URL
    public String reportTime;   //生成日期
    public String specifications;//规格型号
}
