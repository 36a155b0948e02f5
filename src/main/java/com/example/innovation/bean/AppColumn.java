package com.example.innovation.bean;

/**
 * An application column of the home grid: its code, name and type (which grid it goes in), and
 * either a built-in icon (imageReso) or, for a new column, an icon URL and where it leads.
 */
public class AppColumn {
    private String columnCode;
    /**
     * An Android resource id for the built-in icon. A new column takes its icon from iconUrl
     * instead.
     */
    private int imageReso;
    private String columnName;
    private String columnType;
    /**
     * count is text and has a setter, so it can be changed after the column is built.
     */
    private String count;
    private String clientType;
    private String iconUrl;
    private String targetUrl;
    private boolean newColumn;
    private boolean hasWarning;

    /**
     * Only the built-in fields are filled. clientType, iconUrl and targetUrl stay null and
     * newColumn false, and none of them has a setter. So a column made here is never a new column.
     */
    public AppColumn(String columnCode, int imageReso, String columnName, String columnType, String count) {
        this.columnCode = columnCode;
        this.imageReso = imageReso;
        this.columnName = columnName;
        this.columnType = columnType;
        this.count = count;
    }

    public String getColumnCode() {
        return columnCode;
    }

    public int getImageReso() {
        return imageReso;
    }

    public void setImageReso(int imageReso) {
        this.imageReso = imageReso;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getColumnType() {
        return columnType;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getClientType() {
        return clientType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public boolean isNewColumn() {
        return newColumn;
    }

    public boolean isHasWarning() {
        return hasWarning;
    }

    /**
     * hasWarning is the only flag that can change after construction.
     */
    public void setHasWarning(boolean hasWarning) {
        this.hasWarning = hasWarning;
    }
}
