package com.example.innovation.bean;

import java.util.List;

/**
 * One page of food-safety administrators.
 */
public class AdminMo {
    public List<SelectSafe> rows;
    /**
     * total is the server's full count, which can be larger than the rows of this one page.
     */
    public int total;
}
