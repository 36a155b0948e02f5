package com.example.innovation.bean;

/**
 * The supplier a new cooperation was made with, as the add answer names it.
 */
public class AddPurchaseProviderMo {
    /**
     * There is no constructor or check, so both fields stay null until filled.
     */
    public String id;
    public String organizationProvideName;
}
