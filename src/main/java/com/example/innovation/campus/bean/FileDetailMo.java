package com.example.innovation.campus.bean;

/**
 * Plain holder for inspection and supplier file details; every field is a String, and the dates
 * are kept as text without parsing.
 */
public class FileDetailMo {

    public String reportImg; //检测报告

    public String reportNo; //检测报告号

    public String rawSupplierLicenseImg; //供应商许可证

    public String rawSupplierLicenseNo; //供应商许可证号

    public String rawSupplierName; //供应商

    public String rawSupplierCode; //编码

    public String materialName; //原材料

    public String productDate; //生产日期

    public String periodDate; //保质期

    public String purchaseDate; //采购日期

}
