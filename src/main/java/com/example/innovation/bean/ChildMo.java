package com.example.innovation.bean;

import java.io.Serializable;

/**
 * A checker picked for a self-check: the name and the picture of the signature.
 */
public class ChildMo implements Serializable {
    private String child;
    /**
     * Both fields are read-only here. Serializable, so a picked checker can be passed between
     * screens.
     */
    private String signatureImg;

    public String getChild() {
        return child;
    }

    public String getSignatureImg() {
        return signatureImg;
    }
}
