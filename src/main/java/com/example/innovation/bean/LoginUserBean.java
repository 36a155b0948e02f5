package com.example.innovation.bean;

import java.util.List;

/**
 * What the server tells about the signed-in user; here the application columns the user chose
 * and all columns there are.
 */
public class LoginUserBean {
    private List<AppColumn> appColumnList;
    private List<AppColumn> appColumnAll;

    public List<AppColumn> getAppColumnList() {
        return appColumnList;
    }

    public List<AppColumn> getAppColumnAll() {
        return appColumnAll;
    }
}
