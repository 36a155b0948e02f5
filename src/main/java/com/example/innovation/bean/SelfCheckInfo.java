/*
 * Groups self-check items under one risk divisor: each SelfCheckInfo holds a list of nested
 * SelfCheckItem entries, and both levels carry their own isOpen flag, which starts false.
 */
package com.example.innovation.bean;

import java.util.List;

public class SelfCheckInfo {
    public String riskDivisorName;
    public String id;
    public List<SelfCheckItem> selfCheckInfoVos;
    public boolean isOpen;

    public static class SelfCheckItem {
        public String img;
        public String parentRiskDivisorName;
        public String riskDivisorName;
        public String problemDescription;
        public String problemReasons;
        public String id;
        public String submitStatus;
        public boolean isOpen;
    }
}
