package com.example.innovation.bean;

import java.util.List;

/**
 * The warnings of an infrared grating: when each began, for how many minutes, and the photo.
 */
public class InfraredGratingDetailBean {
    /**
     * Null if the response carried no rows; check before iterating.
     */
    private List<WarningRowsBean> rows;

    public List<WarningRowsBean> getRows() {
        return rows;
    }

    public static class WarningRowsBean {
        private String startTime;
        /**
         * useTime counts minutes but is text; parse it before any arithmetic.
         */
        private String useTime;
        private String img;

        public String getStartTime() {
            return startTime;
        }

        public String getUseTime() {
            return useTime;
        }

        public String getImg() {
            return img;
        }
    }
}
