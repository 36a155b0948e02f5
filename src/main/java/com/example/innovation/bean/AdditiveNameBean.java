package com.example.innovation.bean;

/**
 * A product bought under an additive type, as the additive-use screen offers it to choose.
 */
public class AdditiveNameBean {
    /**
     * Only getters exist; nothing in this class assigns either value.
     */
    private String id;
    private String productName;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }
}
