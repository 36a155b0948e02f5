package com.example.innovation;

import android.app.Application;

import com.example.innovation.network.MyHeadInterceptor;
import com.example.innovation.network.TokenInterceptor;
import com.tuya.smart.mmkv.MMKV;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    /**
     * Null until onCreate has run.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance() is already non-null for anything onCreate starts.
        instance = this;
        // MMKV must be initialised before anything reads from it.
        MMKV.initialize(this);
        // Every request goes through the signing headers, then the expired-token renewal.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new MyHeadInterceptor())
                .addInterceptor(new TokenInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        // Requests sent through OkHttpUtils use this client, with 10-second connect and read
        // timeouts.
        OkHttpUtils.initClient(client);
    }
}
