package com.example.innovation.activity;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 检查反馈: the check result of the "id" extra and its feedbacks; 去反馈 opens FeedbackActivity for
 * the result and the to-do task ("taskId", none from a push), and a saved feedback reloads the list.
 */
public class PublicityDetailActivity extends BaseActivity {
    /**
     * Null until the detail arrives; the 去反馈 button ignores taps until then.
     */
    private Map<String, String> result;
    private LinearLayout llFeedback;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_publicity_detail;
    }

    @Override
    public void initView() {
        tvTitle.setText("检查反馈");
        llFeedback = findViewById(R.id.ll_feedback);
        findViewById(R.id.tv_feedback).setOnClickListener(v -> {
            if (result == null) {
                return;
            }
            // Opened from a push there is no task, so an empty string is sent in place of null.
            String taskId = getIntent().getStringExtra("taskId");
            // The company-name key is spelled "comanyName" and must match the key FeedbackActivity
            // reads. Request code 1 is checked in onActivityResult.
            startActivityForResult(new Intent(this, FeedbackActivity.class)
                    .putExtra("comanyName", result.get("organizationName"))
                    .putExtra("resultId", result.get("id"))
                    .putExtra("taskId", taskId == null ? "" : taskId), 1);
        });
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        // The check result is looked up by the "id" extra.
        params.put("id", getIntent().getStringExtra("id"));
        NetWorkUtil.loadDataPost(this, HttpUrl.PUBLICITY_DETAIL, params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                // Every value is read as a string; a field the response lacks gives "null" in the
                // texts below.
                result = new Gson().fromJson(response, new TypeToken<Map<String, String>>() {
                }.getType());
                ((TextView) findViewById(R.id.tv_company_name)).setText(result.get("organizationName"));
                ((TextView) findViewById(R.id.tv_check_time)).setText("检查时间：" + result.get("checkTime"));
                ((TextView) findViewById(R.id.tv_check_user)).setText("检查人员：" + result.get("checkUser"));
                ((TextView) findViewById(R.id.tv_check_result)).setText("检查结果：" + result.get("checkResult"));
                ((TextView) findViewById(R.id.tv_problem)).setText("存在问题：" + result.get("problem"));
                // Feedbacks load only after the detail, because they are looked up by the result's
                // id.
                loadFeedbacks();
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    private void loadFeedbacks() {
        Map<String, String> params = new HashMap<>();
        params.put("resultId", result.get("id"));
        NetWorkUtil.loadDataPost(this, HttpUrl.PUBLICITY_FEEDBACK, params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                List<Map<String, String>> feedbacks = new Gson().fromJson(response, new TypeToken<List<Map<String, String>>>() {
                }.getType());
                // Cleared first, so a reload after a new feedback replaces the list instead of
                // repeating it.
                llFeedback.removeAllViews();
                for (Map<String, String> feedback : feedbacks) {
                    TextView item = new TextView(nowActivity);
                    // The padding is in raw pixels, not dp.
                    item.setPadding(0, 16, 0, 16);
                    // Each feedback is one text: its time, then its 整改措施, then its 整改结果, on
                    // separate lines.
                    item.setText(feedback.get("dateTime") + "\n整改措施：" + feedback.get("introduce") + "\n整改结果：" + feedback.get("result"));
                    llFeedback.addView(item);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FeedbackActivity answers 1 once a feedback is saved.
        if (requestCode == 1 && resultCode == 1) {
            // Only the feedbacks are reloaded; the check result above them does not change.
            loadFeedbacks();
        }
    }

    @Override
    public void setOnListener() {
    }
}
