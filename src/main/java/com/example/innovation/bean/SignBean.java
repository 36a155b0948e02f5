/*
 * Serializable holder for three private Strings, id, siginerName and siginerImageUrl. Each is
 * written and read through plain accessors that store or return the value unchanged, and any field
 * never set stays null.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class SignBean implements Serializable{
    private String id;

    private String siginerName;

    private String siginerImageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSiginerName() {
        return siginerName;
    }

    public void setSiginerName(String siginerName) {
        this.siginerName = siginerName;
    }

    public String getSiginerImageUrl() {
        return siginerImageUrl;
    }

    public void setSiginerImageUrl(String siginerImageUrl) {
        this.siginerImageUrl = siginerImageUrl;
    }
}
