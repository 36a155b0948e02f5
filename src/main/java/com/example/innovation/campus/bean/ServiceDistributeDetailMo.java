package com.example.innovation.campus.bean;

import java.io.Serializable;
import java.util.List;

//配送单详情
public class ServiceDistributeDetailMo implements Serializable {
    /**
     * Same fields as DistributeMo plus contact, sync and material details; primitive ids default
     * to 0 when absent.
     */
    public long sendId;//配送单主键id

    public String orderContactTel;//联系人电话

    public String orderContactName;//联系人名称

    public String orderOrganizationName;//下单单位

    public String sendCode;//配送单号

    public long orderId;//订单id

    public String sendDate;//配送日期格式：2019-10-10

    public String orderTotalPrice;//实际配送总金额

    public long sendSupplierId;//配送供应商id

    public String sendSupplierName;//配送供应商名称

    public String orderStatusName;

    public int checkStatus; //验收状态：0 - 验收不成功 1 - 验收成功

    /**
     * synchroStatus is an int, so an absent value reads as 0, which is neither of the listed
     * states.
     */
    public int synchroStatus; //同步追溯平台 -1 未同步 1 已同步

    public String synchroTime; //同步时间

    public String checkTime; //验收时间

    /**
     * May be null when the detail has no material list.
     */
    public List<FoodListMo> checkMaterialList; //食材列表

    public static class FoodListMo implements Serializable{

        /**
         * Amounts, prices and unit ids below are kept as Strings and are not parsed here.
         */
        public long id;

        //食材名称
        public String materialName;

        //规格
        public String modelName;

        //下单数量
        public String orderAmount;

        //下单单位id
        public String orderUnitId;

        //下单单位名称
        public String orderUnitName;

        //厂家名称
        public String rawSupplierName;

        //零售价
        public String retailPrice;

        //下单总额
        public String orderTotalPrice;

        //检测报告号
        public String reportNo;
    }
}
