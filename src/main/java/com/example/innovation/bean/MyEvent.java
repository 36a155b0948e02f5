package com.example.innovation.bean;

/**
 * An EventBus message between screens, told apart by its code (980: departments changed).
 */
public class MyEvent {
    /**
     * Codes must stay unique, because receivers tell events apart by msgcode alone.
     */
    private int msgcode;

    public MyEvent(int msgcode) {
        this.msgcode = msgcode;
    }

    public int getMsgcode() {
        return msgcode;
    }
}
