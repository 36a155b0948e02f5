package com.example.innovation.network;

import android.app.Activity;

import com.example.innovation.R;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Hands the server's answer to ResponseUtil, which calls the screen's DealCallBacks. A request
 * that got no answer goes to onError of a DealCallBackError, else to onFailure with the
 * http_failure text. Nothing is called once the activity is finishing.
 */
public class MyStringCallback extends StringCallback {
    private Activity context;
    private DealCallBacks callBacks;

    public MyStringCallback(Activity context, DealCallBacks callBacks) {
        this.context = context;
        this.callBacks = callBacks;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // An answer arriving after the screen closed is dropped, so no callback touches a
        // finishing activity.
        if (context == null || context.isFinishing() || callBacks == null) {
            return;
        }
        if (callBacks instanceof DealCallBackError) {
            ((DealCallBackError) callBacks).onError(call, e);
        } else {
            // With no answer to read, total and code are 0 and the message is the generic
            // http_failure text.
            callBacks.onFailure(e.toString(), 0, context.getString(R.string.http_failure), 0);
        }
    }

    @Override
    public void onResponse(String response, int id) {
        ResponseUtil.dealResponse(context, response, callBacks);
    }
}
