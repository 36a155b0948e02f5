package com.example.innovation.activity.sun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;

/**
 * The detail screen of one kind of gas sensor, opened from the linked-device list with the stock
 * id and the device id.
 */
public class GasSensorJinKaActivity extends BaseActivity {

    public static void startActivityForResult(Context context, String stockId, String id) {
        ((Activity) context).startActivityForResult(new Intent(context, GasSensorJinKaActivity.class)
                .putExtra("stockId", stockId)
                .putExtra("id", id), 1000);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        tvTitle.setText("燃气报警器");
    }

    @Override
    public void setOnListener() {

    }
}
