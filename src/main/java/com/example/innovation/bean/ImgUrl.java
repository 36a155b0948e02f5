/*
 * A Parcelable pair of image URLs, ValueUrl and TextUrl, plus an isCapture flag. Being Parcelable,
 * single items and arrays of them can be passed between Android components.
 */
package com.example.innovation.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 人员筛查画像对比图列表返回类
 */
public class ImgUrl implements Parcelable {
    private String ValueUrl;
    private String TextUrl;
    private String isCapture;

    public ImgUrl() {
    }

    /**
     * Reads in the exact order writeToParcel writes: ValueUrl, then TextUrl. Changing one order
     * without the other swaps or corrupts the values.
     */
    protected ImgUrl(Parcel in) {
        ValueUrl = in.readString();
        TextUrl = in.readString();
    }

    public String getValueUrl() {
        return ValueUrl;
    }

    public void setValueUrl(String valueUrl) {
        ValueUrl = valueUrl;
    }

    public String getTextUrl() {
        return TextUrl;
    }

    public void setTextUrl(String textUrl) {
        TextUrl = textUrl;
    }

    public String getIsCapture() {
        return isCapture;
    }

    public void setIsCapture(String isCapture) {
        this.isCapture = isCapture;
    }

    public static final Creator<ImgUrl> CREATOR = new Creator<ImgUrl>() {
        @Override
        public ImgUrl createFromParcel(Parcel in) {
            return new ImgUrl(in);
        }

        @Override
        public ImgUrl[] newArray(int size) {
            return new ImgUrl[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ValueUrl);
        parcel.writeString(TextUrl);
    }
}
