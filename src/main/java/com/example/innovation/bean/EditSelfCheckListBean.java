package com.example.innovation.bean;

import java.util.List;

/**
 * The enterprise's self-check in progress: its counts of key and general items (and of those not
 * met), or its scores, the result options (ruleList), the checkers, and the draft if one was saved.
 */
public class EditSelfCheckListBean {
    /**
     * A check is filled either with counts (importantNum and the others) or with scores (total,
     * score, bjfScore). The other set stays unset.
     */
    public int templateType;
    public String total;
    public String score;
    public String bjfScore;
    public String principalSignatureImg;
    /**
     * Null when no draft was saved.
     */
    public ResultMo problemResultDrat;
    public List<CheckerMo> problemResultSignatureVos;
    private String id;
    private String createTime;
    private String explain;
    private String userName;
    private String job;
    private String importantcon;
    private String commonlycon;
    /**
     * Counts are doubles. For example, 4 key items with 1 not met gives importantNum 4.0 and
     * bugImportantNum 1.0.
     */
    private double importantNum;
    private double commonlyNum;
    private double bugImportantNum;
    private double bugCommonlyNum;
    /**
     * A plain int, so a missing value reads as 0. In ResultMo the same field is an Integer, so
     * null there means not set.
     */
    private int isQualified;
    private String isQualifiedName;
    private int isDefaultLevel;
    /**
     * Returned unchanged, so it is null when the answer carries no result options.
     */
    private List<Rulerbean> ruleList;

    /** The values saved with a draft; a null or 0 field was not set. */
    public static class ResultMo {
        public Integer isQualified;
        public String isQualifiedName;
        public Integer conclusion;
        public String programmeDay;
        public String principalSignatureImg;
        public String image;
        public int isClosedFlag;
    }

    /** A checker with the picture of their signature. */
    public static class CheckerMo {
        public String id;
        public String name;
        public String signatureImg;
    }

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExplain() {
        return explain;
    }

    /**
     * explain is the only field of the outer class that can be changed through a method.
     */
    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getUserName() {
        return userName;
    }

    public String getJob() {
        return job;
    }

    public String getImportantcon() {
        return importantcon;
    }

    public String getCommonlycon() {
        return commonlycon;
    }

    public double getImportantNum() {
        return importantNum;
    }

    public double getCommonlyNum() {
        return commonlyNum;
    }

    public double getBugImportantNum() {
        return bugImportantNum;
    }

    public double getBugCommonlyNum() {
        return bugCommonlyNum;
    }

    public int getIsQualified() {
        return isQualified;
    }

    public String getIsQualifiedName() {
        return isQualifiedName;
    }

    public int getIsDefaultLevel() {
        return isDefaultLevel;
    }

    public List<Rulerbean> getRuleList() {
        return ruleList;
    }
}
