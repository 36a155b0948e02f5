/*
 * Serializable purchase line with eight public String fields; the two-argument constructor fills
 * only supplier and providerId, and toString prints all eight under other labels.
 */
package com.example.innovation.bean;

import java.io.Serializable;

//"providerName": 供应商名称
//        "providerId": 供应商ID
//        "goodsName": 食材名
//        "specification": 规格
//        "num": 数量
//        "unit": 单位
//        "producedDate": 生产日期
//        "expirationDate": 保质期
public class PurchaseDetailMo implements Serializable {
    public String supplier;
    public String providerId;
    public String foodName;
    public String modelName;
    public String cgcount;
    public String unitName;
    public String goodsscrq;
    public String goodsbzq;
    /**
     * Stores providerName in supplier; the other six fields stay null.
     */
    public PurchaseDetailMo(String providerName, String providerId) {
        this.supplier = providerName;
        this.providerId = providerId;
    }

    public PurchaseDetailMo() {
    }

    /**
     * Prints supplier as providerName, foodName as goodsName, modelName as specification, cgcount
     * as num, unitName as unit, goodsscrq as producedDate and goodsbzq as expirationDate. Only
     * providerId keeps its own name and is printed without quotes, and unset fields print as null.
     */
    @Override
    public String toString() {
        return "PurchaseDetailMo{" +
                "providerName='" + supplier + '\'' +
                ", providerId=" + providerId +
                ", goodsName='" + foodName + '\'' +
                ", specification='" + modelName + '\'' +
                ", num='" + cgcount + '\'' +
                ", unit='" + unitName + '\'' +
                ", producedDate='" + goodsscrq + '\'' +
                ", expirationDate='" + goodsbzq + '\'' +
                '}';
    }
}
