/*
 * Carries the camera and album options that an H5 page passes in as JSON. json2Bean turns that
 * JSON into this object, and Gson fills the fields by matching their names. Any key missing from
 * the JSON leaves its field at the Java default: false, 0 or null.
 */
package com.example.innovation.bean.h5;

import com.google.gson.Gson;

public class H5CameraParam {

    private boolean needSnapshot;
    private boolean needWatermark;
    private boolean hasCamera;
    private int num;
    private boolean needAlbum;
    private boolean needCamera;
    private String organizationName;
    private String sceneName;

    public boolean isNeedWatermark() {
        return needWatermark;
    }

    public void setNeedWatermark(boolean needWatermark) {
        this.needWatermark = needWatermark;
    }

    public boolean isNeedSnapshot() {
        return needSnapshot;
    }

    public void setNeedSnapshot(boolean needSnapshot) {
        this.needSnapshot = needSnapshot;
    }

    public boolean isHasCamera() {
        return hasCamera;
    }

    public void setHasCamera(boolean hasCamera) {
        this.hasCamera = hasCamera;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isNeedAlbum() {
        return needAlbum;
    }

    public void setNeedAlbum(boolean needAlbum) {
        this.needAlbum = needAlbum;
    }

    public boolean isNeedCamera() {
        return needCamera;
    }

    public void setNeedCamera(boolean needCamera) {
        this.needCamera = needCamera;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    /**
     * Reports only hasCamera and num. The other six fields are left out of the text.
     */
    @Override
    public String toString() {
        return "H5CameraParam{" +
                "hasCamera=" + hasCamera +
                ", num=" + num +
                '}';
    }

    public static H5CameraParam json2Bean(String source) {
        // Strip escaping and unquote embedded JSON objects before parsing
        String json = source
                .replace("\\", "")
                .replace("\"{", "{")
                .replace("}\"", "}");
        Gson gson = new Gson();
        return gson.fromJson(json, H5CameraParam.class);
    }
}
