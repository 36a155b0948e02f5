package com.example.innovation.bean;

/**
 * A token that the server issues per system: sent as the header tokenName: tokenValue.
 */
public class NewTokenBean {
    /**
     * Setting one field leaves the others as they were; change tokenName and tokenValue together
     * so a header is never half-updated.
     */
    private String tokenName;
    private String tokenValue;
    private String systemCode;

    public String getTokenName() {
        return tokenName;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }
}
