/*
 * Holds one dish as a mutable, Serializable record: ids and display text for the dish and its
 * category, a meal-time value with its display name, a price, a selection flag, and a list of
 * MajorMaterials entries for its main ingredients. Each property is read and written through a
 * plain getter and setter with no validation or conversion, so fields stay null until set, except
 * isSelect, which starts false. Each MajorMaterials entry points to a dish through dishId and to
 * an ingredient through materialId.
 */
package com.example.innovation.campus.bean;

import java.io.Serializable;
import java.util.List;

public class FoodBean  implements Serializable {

    private String id;
    private String dishCategoryId;
    private String dishCategoryName;
    private String dishName; //菜品

    public String getRelPartnerMaterialStatus() {
        return relPartnerMaterialStatus;
    }

    public void setRelPartnerMaterialStatus(String relPartnerMaterialStatus) {
        this.relPartnerMaterialStatus = relPartnerMaterialStatus;
    }

    /**
     * Stored as a raw string that this class never interprets; MajorMaterials carries its own
     * separate copy for each ingredient.
     */
    private String relPartnerMaterialStatus; //有无食材
    private String dishPhoto;
    private String suitMealTimeName;
    private String suitMealTime;
    /**
     * Price kept as text with no parsing here, so callers must convert it before doing arithmetic.
     */
    private String referPrice;
    /**
     * Starts false; its accessors are isSelect() and setSelect(), a pair that JavaBeans
     * introspection maps to a property named select.
     */
    private boolean isSelect;
    private List<MajorMaterials> majorMaterials;
    /**
     * Kept apart from majorMaterials; nothing in this class builds this name from the list or
     * keeps the two in step.
     */
    private String materialName; //主要食材
    private String additiveName;//添加剂名称
    private String zl;
    private String labelName;
    //适合食用时间

    public String getSuitMealTime() {
        return suitMealTime;
    }

    public void setSuitMealTime(String suitMealTime) {
        this.suitMealTime = suitMealTime;
    }

    //菜品类别
    public String getDishCategoryId() {
        return dishCategoryId;
    }

    public void setDishCategoryId(String dishCategoryId) {
        this.dishCategoryId = dishCategoryId;
    }

    public String getAdditiveName() {
        return additiveName;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setAdditiveName(String additiveName) {
        this.additiveName = additiveName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    /**
     * Stores into isSelect, the field read back by isSelect().
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public List<MajorMaterials> getMajorMaterials() {
        return majorMaterials;
    }

    public void setMajorMaterials(List<MajorMaterials> majorMaterials) {
        this.majorMaterials = majorMaterials;
    }

    public String getDishCategoryName() {
        return dishCategoryName;
    }

    public void setDishCategoryName(String dishCategoryName) {
        this.dishCategoryName = dishCategoryName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public String getDishPhoto() {
        return dishPhoto;
    }

    public void setDishPhoto(String dishPhoto) {
        this.dishPhoto = dishPhoto;
    }

    public String getSuitMealTimeName() {
        return suitMealTimeName;
    }

    public void setSuitMealTimeName(String suitMealTimeName) {
        this.suitMealTimeName = suitMealTimeName;
    }

    public String getReferPrice() {
        return referPrice;
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to an enclosing FoodBean
     * and must be created through one. When it is serialized, that FoodBean is written out too.
     */
    public class MajorMaterials implements Serializable{
        private String id;
        private String dishId;
        private String materialId;
        private String materialName; //主要食材


        /**
         * Quantity held as unparsed text; this class has no unit field to go with it.
         */
        private String useAmount;


        public String getRelPartnerMaterialStatus() {
            return relPartnerMaterialStatus;
        }

        public void setRelPartnerMaterialStatus(String relPartnerMaterialStatus) {
            this.relPartnerMaterialStatus = relPartnerMaterialStatus;
        }

        private String relPartnerMaterialStatus; //有无食材
        public String getUseAmount() {
            return useAmount;
        }

        public void setUseAmount(String useAmount) {
            this.useAmount = useAmount;
        }

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDishId() {
            return dishId;
        }

        public void setDishId(String dishId) {
            this.dishId = dishId;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }
    }
}
