package com.example.innovation.bean;

import java.io.Serializable;

/**
 * A dish just added from a dish picker: its id and name, which the picker records as chosen.
 */
public class AddFoodMo implements Serializable {
    /**
     * Serializable, so the chosen dish can be passed between screens as it is.
     */
    public String id;
    public String mealName;
}
