package com.example.innovation.bean;

/**
 * A question row of the test list.
 */
public class SubjectItem {
    public long subjectId;
    /**
     * The number shown before the text; order and subjectId are separate.
     */
    public int subjectSort;
    public String text;
    public String answer;
    public int order;
}
