package com.example.innovation.bean;

import java.util.List;

/**
 * The uses of a disinfection cabinet: when, the video recorded, and whether it was flagged
 * (warnState "1").
 */
public class SterilizerNewDetailBean {
    /**
     * Each row is one use of the cabinet.
     */
    private List<SterilizerListBean> rows;

    public List<SterilizerListBean> getRows() {
        return rows;
    }

    public static class SterilizerListBean {
        private String startTime;
        private String video;
        /**
         * Text, not boolean: compare with "1" to find a flagged use.
         */
        private String warnState;

        public String getStartTime() {
            return startTime;
        }

        public String getVideo() {
            return video;
        }

        public String getWarnState() {
            return warnState;
        }
    }
}
