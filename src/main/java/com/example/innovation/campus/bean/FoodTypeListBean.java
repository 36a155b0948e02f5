package com.example.innovation.campus.bean;

/**
 * A dish category of the canteen's category tree, as the dish pickers filter by it.
 */
public class FoodTypeListBean {
    /**
     * id is the value used to filter by category; categoryName is only displayed.
     */
    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
