package com.example.innovation.activity.sun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;
import com.example.innovation.bean.pingan.JinKaGasDetailModel;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The detail screen of the gold-card gas alarm, opened from the linked-device list with the stock
 * id and the device id: its carbon-monoxide and methane readings and its work status.
 */
public class GasSensorJinKaActivity extends BaseActivity {

    /**
     * The context must be an Activity or the cast throws. The caller gets the result in
     * onActivityResult under request code 1000.
     */
    public static void startActivityForResult(Context context, String stockId, String id) {
        ((Activity) context).startActivityForResult(new Intent(context, GasSensorJinKaActivity.class)
                .putExtra("stockId", stockId)
                .putExtra("id", id), 1000);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_gas_sensor_jin_ka;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        tvTitle.setText("燃气报警器");
        Map<String, String> params = new HashMap<>();
        // Both ids come from the extras set in startActivityForResult; if the screen is opened
        // another way, they go into the request as null.
        params.put("stockId", getIntent().getStringExtra("stockId"));
        params.put("id", getIntent().getStringExtra("id"));
        NetWorkUtil.loadPostWfw(nowActivity, HttpUrl.GOLD_CARD_GAS_ALARM, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                // The response holds the device detail. Carbon monoxide is shown in ppm and
                // methane in %LEL, for example 12 and 5 appear as 12ppm and 5%LEL.
                JinKaGasDetailModel model = new Gson().fromJson(response, JinKaGasDetailModel.class);
                ((TextView) findViewById(R.id.tv_carbon_monoxide)).setText("一氧化碳浓度：" + model.getCarbonMonoxideConcentration() + "ppm");
                ((TextView) findViewById(R.id.tv_methane)).setText("甲烷浓度：" + model.getMethaneConcentration() + "%LEL");
                ((TextView) findViewById(R.id.tv_work_status)).setText("工作状态：" + model.getWorkStatus());
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    public void setOnListener() {

    }
}
