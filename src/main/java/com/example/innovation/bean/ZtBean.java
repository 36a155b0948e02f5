/*
 * Holds one dining table record: id, organization, table number, table type, minimum and maximum
 * diner counts, and the area it belongs to. Each field is private, with a plain setter and getter
 * pair that stores or returns the value unchanged. The three int fields read as 0 until set, and
 * the Strings read as null.
 */
package com.example.innovation.bean;

public class ZtBean {
    /**
     * id : yyhetd5bievjdul1timrhgj0n6
     * organizationId : 884
     * tableNumber : 天字1号
     * tableType : 1 //0单人桌，1多人桌
     * dinnerMin : 1 //最小饭桌
     * dinnerMax : 12 //最大饭桌
     * restaurantAreaId : ywrk2nhswfa0u518052y842n27 //区域ID
     * restaurantAreaName : 12 //区域名称
     */

    private String id;
    /**
     * organizationId is a String here, whereas ShopInfoBean keeps orgId as a long, so moving an id
     * between the two needs a conversion.
     */
    private String organizationId;
    private String tableNumber;
    /**
     * The javadoc gives 0 and 1 as the codes. Because the field is a primitive, a table whose type
     * was never set reads as 0, the single-seat code.
     */
    private int tableType;
    /**
     * dinnerMin and dinnerMax are set independently, and no setter checks that the minimum does
     * not exceed the maximum. For a range such as 1 to 12 from the sample, the caller is
     * responsible for keeping the order.
     */
    private int dinnerMin;
    private int dinnerMax;
    /**
     * The area id and area name are separate setters, so renaming an area here does not change the
     * id, and the pair can fall out of step.
     */
    private String restaurantAreaId;
    private String restaurantAreaName;

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }
    public String getTableNumber() {
        return tableNumber;
    }

    public void setTableType(int tableType) {
        this.tableType = tableType;
    }
    public int getTableType() {
        return tableType;
    }

    public void setDinnerMin(int dinnerMin) {
        this.dinnerMin = dinnerMin;
    }
    public int getDinnerMin() {
        return dinnerMin;
    }

    public void setDinnerMax(int dinnerMax) {
        this.dinnerMax = dinnerMax;
    }
    public int getDinnerMax() {
        return dinnerMax;
    }

    public void setRestaurantAreaId(String restaurantAreaId) {
        this.restaurantAreaId = restaurantAreaId;
    }
    public String getRestaurantAreaId() {
        return restaurantAreaId;
    }

    public void setRestaurantAreaName(String restaurantAreaName) {
        this.restaurantAreaName = restaurantAreaName;
    }
    public String getRestaurantAreaName() {
        return restaurantAreaName;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }
    public String getOrganizationId() {
        return organizationId;
    }

}
