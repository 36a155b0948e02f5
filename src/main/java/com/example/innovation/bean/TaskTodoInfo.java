package com.example.innovation.bean;

/**
 * Supervision to-do tasks; RecordsBean is one task.
 */
public class TaskTodoInfo {

    public static class RecordsBean {
        private String id;
        /**
         * taskId, orgId and checkId are separate ids; id alone is this record's own.
         */
        private String taskId;
        private String orgId;
        private String checkId;
        /** 1 self-check, 2 training/exam, 4 online check feedback, 6 on-site check feedback. */
        private String taskType;
        private String taskReason;
        /** yyyy-MM-dd HH:mm */
        private String endTime;
        /** Self-check audit: 2 in review, 3 passed, 4 rejected. */
        private String auditStatus;

        public String getId() {
            return id;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getCheckId() {
            return checkId;
        }

        public String getTaskType() {
            return taskType;
        }

        public String getTaskReason() {
            return taskReason;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getAuditStatus() {
            return auditStatus;
        }
    }
}
