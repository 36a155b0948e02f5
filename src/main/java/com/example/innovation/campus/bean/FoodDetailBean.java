package com.example.innovation.campus.bean;

import java.util.List;

/**
 * A canteen dish as the dish entry screen loads it for editing: names, category, photo, meal times
 * ("1,3"), prices, the small-portion settings (tinyFlag "1" yes / "2" no, tinyRatio such as "2/3"),
 * its main ingredients, additives and labels.
 */
public class FoodDetailBean {
    private String dishName;
    private String aliasName;
    private String dishCategoryId;
    private String dishCategoryName;
    private String dishPhoto;
    /**
     * suitMealTime holds several meal time values joined by commas, e.g. "1,3". Split on "," to
     * get each value.
     */
    private String suitMealTime;
    /**
     * referPrice and tinyPrice are strings. They keep the exact digits received and must be parsed
     * before any arithmetic.
     */
    private String referPrice;
    private String tinyFlag;
    private String tinyId;
    private String tinyPrice;
    /**
     * tinyRatio is a fraction in text, e.g. "2/3". It is not parsed here.
     */
    private String tinyRatio;
    /**
     * These lists have no default and are null when absent. Check them before handing them to
     * adapters.
     */
    private List<MajorMaterialsJsonBean> majorMaterials;
    private List<AdditivesJsonBean> additives;
    private List<Label> labels;

    public String getDishName() {
        return dishName;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getDishCategoryId() {
        return dishCategoryId;
    }

    public String getDishCategoryName() {
        return dishCategoryName;
    }

    public String getDishPhoto() {
        return dishPhoto;
    }

    public String getSuitMealTime() {
        return suitMealTime;
    }

    public String getReferPrice() {
        return referPrice;
    }

    public String getTinyFlag() {
        return tinyFlag;
    }

    public String getTinyId() {
        return tinyId;
    }

    public String getTinyPrice() {
        return tinyPrice;
    }

    public String getTinyRatio() {
        return tinyRatio;
    }

    public List<MajorMaterialsJsonBean> getMajorMaterials() {
        return majorMaterials;
    }

    public List<AdditivesJsonBean> getAdditives() {
        return additives;
    }

    public List<Label> getLabels() {
        return labels;
    }

    /**
     * A label given to the dish.
     */
    public static class Label {
        private String labelName;

        public String getLabelName() {
            return labelName;
        }
    }
}
