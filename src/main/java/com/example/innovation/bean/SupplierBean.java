package com.example.innovation.bean;

/**
 * A supplier of an additive product: its name and organisation id.
 */
public class SupplierBean {
    private String name;
    /**
     * The supplier's id under another name: SupplierNewBean puts partnerId here.
     */
    private String organizationId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }
}
