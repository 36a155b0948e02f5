package com.example.innovation.bean;

/**
 * A training video's detail as the detail endpoint returns it.
 */
public class AvDailBean {

    /**
     * Static, so it needs no outer instance; the outer class holds no fields.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String subjectName;
        private String typeName;
        private String description;
        private String cartoonUrl;
        private String cartoonCover;
        private String checkCount;
        /** 1: an exam follows the video; 0: none. */
        private int isCheck;
        /** The user's last record for the video: 1 watched (no exam), 2 watched and the exam is open. */
        private int checkStatus;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getDescription() {
            return description;
        }

        public String getCartoonUrl() {
            return cartoonUrl;
        }

        public String getCartoonCover() {
            return cartoonCover;
        }

        public String getCheckCount() {
            return checkCount;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public int getCheckStatus() {
            return checkStatus;
        }
    }
}
