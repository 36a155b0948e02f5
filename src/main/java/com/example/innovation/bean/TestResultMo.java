package com.example.innovation.bean;

import java.io.Serializable;
import java.util.List;

public class TestResultMo implements Serializable {


    /**
     * "answerCount": 0,
     "checkStatus": 0,
     "totalCount": 0,
     "taskId": "e4d60b9e71874d39a2ec4af072aff82e",
     "taskName": "测试任务组卷节点001",
     "totalScore": 0,
     "type": "SINGLE"
     */

    public int answerCount;//答对题目数量

    /**
     * Public counters default to 0 when absent, so a 0 here can also mean the value was never
     * filled in.
     */
    public int checkDiff;//未达成数量

    public int checkStatus;//0-末考；1-已考

    /**
     * May be null when no question list was supplied; callers must check before iterating.
     */
    public List<QuestionBean> questions;//考试题目列表

    public String taskId;

    public String taskName;

    public int totalCount;

    public double totalScore;

    public String type;

    public double userScore;
}
