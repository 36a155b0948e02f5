package com.example.innovation.bean;

/**
 * One question of an exam result (TestResultMo.questions); nothing reads its fields yet.
 */
public class QuestionBean {
}
