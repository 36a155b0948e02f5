package com.example.innovation.campus.bean;

import java.io.Serializable;

/**
 * One main ingredient of a dish with its amount, as the dish entry screen shows it and the
 * ingredient picker hands it back (majorMaterialsJson). relPartnerMaterialStatus tells whether the
 * canteen's supply of the ingredient is linked ("1" or "-1"; other values block saving).
 */
public class MajorMaterialsJsonBean implements Serializable {
    private String materialId;
    private String materialName;
    /**
     * useAmount is free text, with no unit or numeric check here.
     */
    private String useAmount;
    /**
     * May be null. The ingredient list treats only "1" and "-1" as linked, so compare with the
     * literal first.
     */
    private String relPartnerMaterialStatus;

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getUseAmount() {
        return useAmount;
    }

    public void setUseAmount(String useAmount) {
        this.useAmount = useAmount;
    }

    public String getRelPartnerMaterialStatus() {
        return relPartnerMaterialStatus;
    }

    public void setRelPartnerMaterialStatus(String relPartnerMaterialStatus) {
        this.relPartnerMaterialStatus = relPartnerMaterialStatus;
    }
}
