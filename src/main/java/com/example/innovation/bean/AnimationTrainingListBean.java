package com.example.innovation.bean;

import java.io.Serializable;

/**
 * A training video in the list, with the user's state: 0 unfinished, 1 finished, 2 unwatched.
 */
public class AnimationTrainingListBean implements Serializable {
    private String id;
    private String name;
    private String cartoonCover;
    /**
     * 0 unfinished, 1 finished, 2 unwatched. A missing value reads as 0, so it looks unfinished,
     * not unwatched.
     */
    private int checkStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCartoonCover() {
        return cartoonCover;
    }

    public int getCheckStatus() {
        return checkStatus;
    }
}
