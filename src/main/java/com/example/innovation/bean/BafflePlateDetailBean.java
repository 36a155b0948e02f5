package com.example.innovation.bean;

import java.util.List;

/**
 * The openings of a rodent baffle plate: when it opened and closed, for how many minutes, the
 * video recorded and whether the company was warned (enterpriseWarn "1").
 */
public class BafflePlateDetailBean {
    /**
     * The getter returns the field unchanged, so an answer without rows gives null, not an empty
     * list.
     */
    private List<BafflePlateDetailList> rows;

    public List<BafflePlateDetailList> getRows() {
        return rows;
    }

    public static class BafflePlateDetailList {
        private String startTime;
        private String endTime;
        /**
         * Minutes as text, e.g. "12" for twelve minutes open. It is not worked out from startTime
         * and endTime here.
         */
        private String useTime;
        private String video;
        /**
         * Only the string "1" means the company was warned. Null or any other value means it was
         * not.
         */
        private String enterpriseWarn;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getUseTime() {
            return useTime;
        }

        public String getVideo() {
            return video;
        }

        public String getEnterpriseWarn() {
            return enterpriseWarn;
        }
    }
}
