package com.example.innovation.bean;

/**
 * A supplier (partner) of an additive product as the campus ledger server lists it.
 */
public class SupplierNewBean {
    private String partnerId;
    private String partnerName;

    /**
     * The same supplier in the shape the supplier chooser shows.
     */
    public SupplierBean convertSupplierBean() {
        // partnerName becomes name and partnerId becomes organizationId; nothing else is carried
        // over.
        SupplierBean bean = new SupplierBean();
        bean.setName(partnerName);
        bean.setOrganizationId(partnerId);
        return bean;
    }
}
