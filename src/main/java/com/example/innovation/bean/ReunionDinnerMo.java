package com.example.innovation.bean;

import java.util.List;

/**
 * One page of the reunion-dinner ledger: its records (rows).
 */
public class ReunionDinnerMo {
    /**
     * Null when the page has no records; check before iterating.
     */
    public List<ReunionDinnerInMo> rows;

    /**
     * One filled-in record: type 1 is a reunion-dinner report (tables, guests, prices, staff), type
     * 2 a bright-kitchen report (contact, phone, menu pictures); both carry the enterprise's name,
     * address, type and scale.
     */
    public static class ReunionDinnerInMo {
        public long id;
        /**
         * An int, so a missing type reads as 0, which is neither report.
         */
        public int type;
        public String createTime;
        public String orgName;
        public String detailAddress;
        public String enterpriseTypeName;
        public String operatScaleName;
        public String reportPersonName;
        public String contact;
        public String mobile;
        public String remark;
        public String menuImg;
        /**
         * Counts and prices are text; parse before totalling. For example, lunch 10 tables plus
         * dinner 12 is 22, not "1012".
         */
        public String hallTableNum;
        public String boxTableNum;
        public String cookerNum;
        public String waiterNum;
        public String lunchTableNum;
        public String lunchPeopleNum;
        public String lunchAveragePrice;
        public String dinnerTableNum;
        public String dinnerPeopleNum;
        public String dinnerAveragePrice;
        public String increaseTableNum;
        public String increasePeopleNum;
        public String maxPrice;
        public String minPrice;
    }
}
