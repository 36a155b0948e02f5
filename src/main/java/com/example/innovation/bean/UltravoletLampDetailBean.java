package com.example.innovation.bean;

import java.util.List;

/**
 * The sessions of an ultraviolet lamp channel: when it was switched on, for how many minutes,
 * and the photo taken.
 */
public class UltravoletLampDetailBean {
    /**
     * Each row is one session of the channel.
     */
    private List<LampDetail> rows;

    public List<LampDetail> getRows() {
        return rows;
    }

    public static class LampDetail {
        private String startTime;
        /**
         * Minutes switched on, as text, for example "15".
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
