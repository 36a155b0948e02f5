package com.example.innovation.activity.school;

import android.content.Intent;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;

/**
 * The school's daily records, the home menu 日常记录: the temperature-control and the ultraviolet
 * disinfection records.
 */
public class DailyRecordActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_daily_record;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("日常记录");
    }

    @Override
    public void setOnListener() {
        // Both views must exist in activity_daily_record. Otherwise findViewById returns null and
        // setting the listener throws.
        findViewById(R.id.tv_temperature_record).setOnClickListener(v -> startActivity(new Intent(nowActivity, TemperatureRecordActivity.class)));
        findViewById(R.id.tv_ultraviolet_record).setOnClickListener(v -> startActivity(new Intent(nowActivity, UltravioletRecordActivity.class)));
    }
}
