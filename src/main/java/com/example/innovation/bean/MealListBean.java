/*
 * One date and meal-time entry with a selection flag that is false by default.
 */
package com.example.innovation.bean;

public class MealListBean {
    public String date;
    public String mealTime;
    public boolean isChoose;
}
