package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a food sample (meal, meal time, weight, hours kept cold) through the sample insert
 * endpoint; once saved it returns result code 1, on which the sample list reloads.
 */
public class AddSampleActivity extends BaseActivity {
    private EditText etMealName, etWeight, etTime;
    private RadioGroup rgMealTime;
    private TextView tvSave;
    private LoadingDialog progressDialog;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_sample;
    }

    @Override
    public void initView() {
        etMealName = findViewById(R.id.et_meal_name);
        etWeight = findViewById(R.id.et_weight);
        etTime = findViewById(R.id.et_time);
        rgMealTime = findViewById(R.id.rg_meal_time);
        tvSave = findViewById(R.id.tv_save);
    }

    @Override
    public void initData() {
        tvTitle.setText("添加留样");
        tvSave.setText("提交");
        tvSave.setVisibility(View.VISIBLE);
        progressDialog = ShowDialog(R.string.please_wait);
    }

    @Override
    public void setOnListener() {
        tvSave.setOnClickListener(v -> save());
    }

    /** The insert endpoint of this screen's system. */
    protected String url() {
        return HttpUrl.SAMPLE_ADD;
    }

    private void save() {
        // With no meal time checked the id is -1, no view is found, and an empty mealTimeName is
        // sent.
        RadioButton mealTime = findViewById(rgMealTime.getCheckedRadioButtonId());
        Map<String, String> map = new HashMap<>();
        // Nothing is checked here; each field is sent trimmed, as typed.
        map.put("mealname", etMealName.getText().toString().trim());
        map.put("mealTimeName", mealTime == null ? "" : mealTime.getText().toString());
        map.put("weight", etWeight.getText().toString().trim());
        map.put("time", etTime.getText().toString().trim());
        // "0" is sent for either id when nothing is stored.
        map.put("yydId", SharedPrefUtils.getString(nowActivity, "jydId", "0"));
        map.put("userId", SharedPrefUtils.getString(nowActivity, "id", "0"));
        progressDialog.show();
        // url() is overridable, so a subclass can post the same form to another endpoint.
        NetWorkUtil.loadDataPost(nowActivity, url(), map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "添加成功");
                // Result code 1, not RESULT_OK; the caller reloads on 1.
                setResult(1);
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }
}
