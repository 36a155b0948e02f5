package com.example.innovation.bean;

/**
 * One possible result of a self-check template (符合, 不符合, ...): id is the isQualified code sent
 * for it.
 */
public class Rulerbean {
    /**
     * Sent as the isQualified code when this result is picked.
     */
    public int id;
    public String name;
    /**
     * Only readable here: the class has no setter for it.
     */
    private String templateId;

    public String getTemplateId() {
        return templateId;
    }
}
