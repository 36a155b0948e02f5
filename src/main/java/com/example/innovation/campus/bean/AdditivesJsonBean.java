package com.example.innovation.campus.bean;

import java.io.Serializable;

/**
 * One additive of a dish, as the dish entry screen shows it and the additive picker hands it back
 * (additivesJson).
 */
public class AdditivesJsonBean implements Serializable {
    /**
     * Serializable, so a list of these can be put in an Intent or Bundle extra between the picker
     * and the dish screen.
     */
    private String additiveId;
    private String additiveName;

    public String getAdditiveId() {
        return additiveId;
    }

    public void setAdditiveId(String additiveId) {
        this.additiveId = additiveId;
    }

    public String getAdditiveName() {
        return additiveName;
    }

    public void setAdditiveName(String additiveName) {
        this.additiveName = additiveName;
    }
}
