package com.example.innovation.bean;

import java.util.List;

/**
 * One entry of a server dictionary (a type's key/value list), with the category children some
 * dictionaries carry. isChecked is the screens' own selection mark.
 */
public class DictionaryBean {
    /**
     * Different dictionaries fill different fields. Key lists use keyName and keyValue; category
     * lists use categoryName and children. The rest stay null.
     */
    private String id;
    private String keyName;
    private String keyValue;
    private String categoryName;
    private String type;
    private String value;
    /**
     * Returned unchanged, so it is null for dictionaries without children.
     */
    private List<Children> children;
    /**
     * The server does not set this mark. It starts false, so a freshly loaded list has nothing
     * selected.
     */
    public boolean isChecked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public List<Children> getChildren() {
        return children;
    }

    /**
     * A sub-category of a category entry.
     */
    public static class Children {
        private String id;
        private String categoryName;

        public String getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
