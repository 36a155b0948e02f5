package com.example.innovation.bean;

/**
 * The ordering terminal (POS) this device is registered as.
 */
public class PosBean {
    /**
     * Null when the response lacks an id; check before sending it on.
     */
    private String id;

    public String getId() {
        return id;
    }
}
