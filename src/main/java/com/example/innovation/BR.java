package com.example.innovation;

/**
 * Ids of the data-binding variables: _all means "every property changed"; yearDinnerMo is the
 * variable of ac_kitchen_detail and ac_reunion_dinner_detail, whose Impl classes set and notify
 * it as 2.
 */
public class BR {
    public static final int _all = 0;

    /**
     * Must equal the id the Impl classes set and notify, and the key under which BR_NAMES names
     * it.
     */
    public static final int yearDinnerMo = 2;
}
