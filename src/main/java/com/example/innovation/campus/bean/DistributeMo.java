package com.example.innovation.campus.bean;

import java.io.Serializable;

/**
 * One delivery-note row; the ids are primitive longs, so a missing id reads as 0 rather than null.
 */
public class DistributeMo implements Serializable {

    public long sendId;//配送单主键id

    public String sendCode;//配送单号

    public long orderId;//订单id

    public String sendDate;//配送日期格式：2019-10-10

    public String orderTotalPrice;//实际配送总金额

    public long sendSupplierId;//配送供应商id

    public String sendSupplierName;//配送供应商名称

    public String orderStatusName;//订单状态

    public int orderStatus;//订单状态值

    public Integer checkStatus;//订单验收状态 null-代表未验收 0-验收不成功 1-验收成功

    public String checkTime;//验收时间
}
