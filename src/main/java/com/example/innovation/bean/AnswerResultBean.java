package com.example.innovation.bean;

/**
 * The outcome of a submitted video test.
 */
public class AnswerResultBean {

    /**
     * Static, so it can be built without an AnswerResultBean. A missing checkResult reads as 0,
     * which means failed.
     */
    public static class DataBean {
        /** 1 passed, 0 failed. */
        private int checkResult;
        /** The user's total watching time of the video, as text. */
        private String totalTime;

        public int getCheckResult() {
            return checkResult;
        }

        public String getTotalTime() {
            return totalTime;
        }
    }
}
