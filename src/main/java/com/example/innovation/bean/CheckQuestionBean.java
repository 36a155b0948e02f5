package com.example.innovation.bean;

/**
 * One question of a self-check template (educateModule/list2); isFocus "1" marks a key item.
 */
public class CheckQuestionBean {
    private int id;
    private String content;
    /**
     * Only "1" marks a key item. Null or any other value counts as a general item, so compare with
     * equals.
     */
    private String isFocus;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getIsFocus() {
        return isFocus;
    }
}
