package com.example.innovation.bean.base;

/**
 * The answer of the token login: code and data.user with the new token and user id.
 */
public class TokenBaseModel {
    private int code;
    /**
     * Check data for null before reaching user; the token sits two levels down.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private User user;

        public User getUser() {
            return user;
        }
    }

    /**
     * Same fields as TokenBean.User, but reached through data.user rather than user.
     */
    public static class User {
        private String token;
        private String userId;

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }
    }
}
