package com.example.innovation.bean;

/**
 * One choice of a multi-choice timing list: its id and the name shown.
 */
public class TimingStyleBean {
    /**
     * Both fields can be set, so a choice can be built by hand.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
