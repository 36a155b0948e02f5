package com.example.innovation.bean;

/**
 * A member of the organisation with the picture of their signature.
 */
public class UserOrganizationListBean {
    private String name;
    private String signatureImg;

    /**
     * Built by hand from a name and the signature picture's address.
     */
    public UserOrganizationListBean(String name, String signatureImg) {
        this.name = name;
        this.signatureImg = signatureImg;
    }

    public String getName() {
        return name;
    }

    public String getSignatureImg() {
        return signatureImg;
    }
}
