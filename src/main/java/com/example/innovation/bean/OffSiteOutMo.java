package com.example.innovation.bean;

import java.util.List;

/**
 * One page of exam tasks: sign 1 means the type still has a task to take (the tab's red dot).
 */
public class OffSiteOutMo {
    public int sign;
    /**
     * info, and its rows, may be null; check both before iterating.
     */
    public OffSiteInMo info;

    public static class OffSiteInMo {
        public List<OffSiteMo> rows;
    }
}
