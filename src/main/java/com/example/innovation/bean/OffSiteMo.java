package com.example.innovation.bean;

/**
 * Exam task; int fields default to 0 when absent.
 */
public  class OffSiteMo {
        public String taskId; //任务id
        public String name; //教育名字
        /**
         * 1 means a single run and 2 means recurring.
         */
        public int taskType;//任务类型 1单次，2循环
        public String startTime; //实检时间 顶部和底部显示
        public String endTime;
        /**
         * Time limit in minutes.
         */
        public int timeLimit; //限时（单位：分钟）
        /**
         * 1 means not yet done and 2 means done.
         */
        public int taskStatus;//任务状态 1未实检2已实检
        public String totalScore;
        public String passScore;
        /**
         * totalCount is kept separately from the single-choice, multiple-choice and true/false
         * counts; it is not computed from them.
         */
        public int totalCount;//共n题
        public int singleCount; //单选n题
        public int multiCount;//多选n题
        public int judgeCount; //判断n题
        public int checkNum; //合格次数
    }
