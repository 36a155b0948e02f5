package com.example.innovation.bean;

import java.io.Serializable;

/**
 * A kind of device that can be added: its name, its nature code (keyValue), its nature type, and
 * whether it is a gateway (isWg) and in use (isUsed). Passed between the add-device screens.
 */
public class DeviceTypeBean implements Serializable {
    /**
     * All fields are Strings, which keeps the class Serializable. A new field that is not
     * Serializable would make passing it between the add-device screens fail.
     */
    private String keyName;
    /**
     * keyValue is the nature code that identifies the kind. keyName is only its display name.
     */
    private String keyValue;
    private String type;
    private String isWg;
    private String isUsed;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsWg(String isWg) {
        this.isWg = isWg;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }
}
