package com.example.innovation.bean;

/**
 * An app-wide event on the EventBus; its code tells the screens what changed (450: the bound phone).
 */
public class MyEvent {
    private final int msgcode;

    public MyEvent(int msgcode) {
        this.msgcode = msgcode;
    }

    public int getMsgcode() {
        return msgcode;
    }
}
