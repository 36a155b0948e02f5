package com.example.innovation.bean;

import java.io.Serializable;

/**
 * A team group (班组) of a department, as the group list gives it and the chooser hands back.
 */
public class GroupBean implements Serializable {
    /**
     * Serializable, so a chosen group can be handed back whole to the screen that asked for it.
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
