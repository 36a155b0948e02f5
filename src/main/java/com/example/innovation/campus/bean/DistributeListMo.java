/*
 * Holds a list of DistributeMo records alongside a separate total count.
 */
package com.example.innovation.campus.bean;

import java.io.Serializable;
import java.util.List;

public class DistributeListMo implements Serializable {
    public List<DistributeMo> records;
    public int total;
}
