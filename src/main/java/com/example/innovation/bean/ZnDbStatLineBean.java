/*
 * Holds a series for a line chart: overall maxPower and minPower as text, plus detailVos, a list
 * of points that each pair a dateTime label with a lossPower value. The list is null until set, so
 * callers must check it before iterating.
 */
package com.example.innovation.bean;

import java.util.List;

public class ZnDbStatLineBean {

    /**
     * "maxPower": "string",
     * "minPower": "string",
     * "detailVos": [{}]
     */
    private String maxPower;
    private String minPower;
    private List<DetailVos> detailVos;

    public String getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(String maxPower) {
        this.maxPower = maxPower;
    }

    public String getMinPower() {
        return minPower;
    }

    public void setMinPower(String minPower) {
        this.minPower = minPower;
    }

    public List<DetailVos> getDetailVos() {
        return detailVos;
    }

    public void setDetailVos(List<DetailVos> detailVos) {
        this.detailVos = detailVos;
    }

    /**
     * A non-static inner class. lossPower is a boxed Float, so a point the source leaves empty
     * reads as null rather than 0. The sample shows the value may arrive in exponent form, which
     * Float accepts.
     */
    public class DetailVos{

        /**
         *   "dateTime": "030900",
         "lossPower": 0.00000E+00
         */
        private String dateTime;
        private Float lossPower;

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public Float getLossPower() {
            return lossPower;
        }

        public void setLossPower(Float lossPower) {
            this.lossPower = lossPower;
        }
    }
}
