package com.example.innovation.bean;

/**
 * One row of the purchase ledger: a food bought (or still to buy) from a partner, with its amount.
 */
public class FoodRawMaterialPurchasingListBean {
    private String id;
    private String foodName;
    private String partnerName;
    /**
     * amount and unit stay as the server's text and belong together. A number read from amount
     * means nothing without its unit.
     */
    private String amount;
    private String unit;
    private String purchaseTime;

    public String getId() {
        return id;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }
}
