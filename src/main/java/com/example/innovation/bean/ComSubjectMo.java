package com.example.innovation.bean;

/**
 * One question of a video's test; options is a JSON object of option key to option text.
 */
public class ComSubjectMo {
    public long id;
    public String itemContent;
    /** 1 single choice, otherwise multiple choice. */
    public int selectType;
    /**
     * Raw JSON text that must be parsed into key/text pairs before the options can be listed.
     */
    public String options;
    public String answer;
    public int order;
}
