/*
 * Login result holding the ifCity flag and a public list of QiyeMo organizations.
 */
package com.example.innovation.bean;

import java.util.List;

public class LoginInfo {

    private String ifCity;

    public List<QiyeMo> organizations;

    public String getIfCity() {
        return ifCity;
    }

    public void setIfCity(String ifCity) {
        this.ifCity = ifCity;
    }

}
