package com.example.innovation.bean;

import java.io.Serializable;

/**
 * One timer of a CQ switch channel: when (loopTime "HH:mm"), on which days (loopInfo, seven
 * flags Monday first, e.g. "1010000"), and once or repeating (loopType "1" or "2").
 */
public class CQTimingListBean implements Serializable {
    public String id;
    public String stockId;
    public String groupNo;
    /**
     * One flag per weekday, Monday first: "1010000" means Monday and Wednesday. loopType "1" fires
     * once, "2" repeats.
     */
    public String loopInfo;
    public String loopTime;
    public String loopType;
}
