package com.example.innovation.bean;

/**
 * One core-temperature reading of a dish: what was measured, when, the temperature and its result.
 */
public class CoreTemperatureListBean {

    private String foodName;
    /**
     * temperature and result stay as text, so no unit or pass/fail rule is applied in this class.
     */
    private String temperature;
    private String result;
    private String testTime;

    public String getFoodName() {
        return foodName;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getResult() {
        return result;
    }

    public String getTestTime() {
        return testTime;
    }
}
