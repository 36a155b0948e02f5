package com.example.innovation.bean;

/**
 * The answer to the app's token request: the service user and the token it was given.
 */
public class TokenBean {
    /**
     * The token and user id sit one level down, under user, not at the top.
     */
    private User user;

    public User getUser() {
        return user;
    }

    /**
     * The service user the token belongs to.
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
