package com.example.innovation.bean;

/**
 * A self-check template (检查表) of the enterprise; submitted marks the one last answered.
 */
public class CheckTemplateData {
    private String id;
    private String title;
    /**
     * Only this flag has a setter and it starts false; id and title stay as read.
     */
    private boolean submited;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSubmited() {
        return submited;
    }

    public void setSubmited(boolean submited) {
        this.submited = submited;
    }
}
