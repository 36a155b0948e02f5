package com.example.innovation.bean;

/**
 * The health-code status of an enterprise: 0 grey, 1 green, 2 yellow, 3 red.
 */
public class QrCodeTypeBean {
    /**
     * An int, so a missing status reads as 0, the same as grey.
     */
    private int healthCodeStatus;

    public int getHealthCodeStatus() {
        return healthCodeStatus;
    }
}
