package com.example.innovation.bean;

/**
 * A to-do tab: its name and its task count.
 */
public class TaskNumBean {
    private String stateName;
    /**
     * The count for the tab named stateName; 0 until set.
     */
    private int num;

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
