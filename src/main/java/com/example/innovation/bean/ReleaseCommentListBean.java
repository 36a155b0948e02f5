package com.example.innovation.bean;

import java.util.List;

/**
 * One comment on a post, with its author, text and the replies made to it.
 */
public class ReleaseCommentListBean {
    private String id;
    private String createUser;
    private String userName;
    private String icons;
    private String createTime;
    private String comment;
    /**
     * Null when the response gives a comment no replies; check before iterating or counting.
     */
    private List<ReplyVosBean> replyVos;

    public String getId() {
        return id;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getUserName() {
        return userName;
    }

    public String getIcons() {
        return icons;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getComment() {
        return comment;
    }

    public List<ReplyVosBean> getReplyVos() {
        return replyVos;
    }

    /**
     * A reply to the comment: who wrote it and its text.
     */
    public static class ReplyVosBean {
        /**
         * A reply carries no id or time, so replies can only be shown in the order received.
         */
        private String userName;
        private String comment;

        public String getUserName() {
            return userName;
        }

        public String getComment() {
            return comment;
        }
    }
}
