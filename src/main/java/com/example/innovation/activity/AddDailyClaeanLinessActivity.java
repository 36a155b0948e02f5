package com.example.innovation.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.MySpinner2;
import com.example.innovation.widgets.newdatapic.NewCustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records one cleaning: the area (chosen from the organisation's areas, or added here), who cleaned
 * it, when, and a note. Once saved it returns result code 1, on which the ledger reloads.
 */
public class AddDailyClaeanLinessActivity extends BaseActivity {
    private MySpinner2 spSpace;
    private EditText etSpaceName, etCleanUser, etRemark;
    private TextView tvAddSpace, tvCleanTime, tvSave;
    private LoadingDialog progressDialog;
    /**
     * Parallel lists: index i in both describes the same area.
     */
    private List<String> spaceIds = new ArrayList<>();
    private List<String> spaceNames = new ArrayList<>();
    /**
     * Stays empty until an area is chosen, and save() refuses an empty id.
     */
    private String spaceId = "";
    private String jydId;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_daily_clean_liness;
    }

    @Override
    public void initView() {
        spSpace = findViewById(R.id.sp_space);
        etSpaceName = findViewById(R.id.et_space_name);
        etCleanUser = findViewById(R.id.et_clean_user);
        etRemark = findViewById(R.id.et_remark);
        tvAddSpace = findViewById(R.id.tv_add_space);
        tvCleanTime = findViewById(R.id.tv_clean_time);
        tvSave = findViewById(R.id.tv_save);
    }

    @Override
    public void initData() {
        tvTitle.setText("添加日常清洁");
        tvSave.setText("提交");
        tvSave.setVisibility(View.VISIBLE);
        progressDialog = ShowDialog(R.string.please_wait);
        // "-1" when no organisation id is saved.
        jydId = SharedPrefUtils.getString(nowActivity, "jydId", "-1");
        // The default time is now, in the same "yyyy-MM-dd HH:mm" form the picker uses and that
        // save() sends.
        tvCleanTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        // The spinner gets this list object. getSpaceList refills it in place rather than
        // replacing it.
        spSpace.setDatastrs(spaceNames);
        // Null: no area is preselected on first load.
        getSpaceList(null);
    }

    @Override
    public void setOnListener() {
        spSpace.setM((pos, v, s) -> choose(pos));
        tvAddSpace.setOnClickListener(v -> addSpace());
        tvCleanTime.setOnClickListener(v -> {
            // The picker's upper bound is the current time, so a cleaning time later than now
            // cannot be picked.
            NewCustomDatePicker picker = new NewCustomDatePicker(this, time -> tvCleanTime.setText(time),
                    "2010-01-01 00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()), true);
            picker.showSpecificTime(true);
            // The picker opens at the time already shown.
            picker.show(tvCleanTime.getText().toString());
        });
        tvSave.setOnClickListener(v -> save());
    }

    private void choose(int pos) {
        // pos indexes both parallel lists.
        spaceId = spaceIds.get(pos);
        spSpace.setText(spaceNames.get(pos));
    }

    /** Loads the organisation's areas; the one with the given id (a new one) is then chosen. */
    private void getSpaceList(String chosenId) {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", jydId);
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.AREA_GET, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                try {
                    JSONArray rows = new JSONArray(response);
                    // Both lists are cleared before refilling, so a reload after adding an area
                    // does not duplicate rows.
                    spaceIds.clear();
                    spaceNames.clear();
                    for (int i = 0; i < rows.length(); i++) {
                        spaceIds.add(rows.getJSONObject(i).getString("id"));
                        spaceNames.add(rows.getJSONObject(i).getString("spaceName"));
                    }
                    // A null or unknown id selects nothing, and the previously chosen spaceId is
                    // kept.
                    if (spaceIds.contains(chosenId)) {
                        choose(spaceIds.indexOf(chosenId));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    private void addSpace() {
        String name = etSpaceName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(nowActivity, "请输入区域名称");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", jydId);
        map.put("spaceName", name);
        progressDialog.show();
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.AREA_ADD, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // The name field is cleared only on success, so a failed add keeps the typed name
                // for another try.
                etSpaceName.setText("");
                try {
                    // The new area's id is read from the response so it can be selected after the
                    // reload. Without an id, the list reloads with no selection.
                    getSpaceList(new JSONObject(response).getString("id"));
                } catch (JSONException e) {
                    getSpaceList(null);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    private void save() {
        // An area must be chosen or created before saving; the cleaner is the other required
        // field.
        if (TextUtils.isEmpty(spaceId)) {
            ToastUtil.showToast(nowActivity, "请选择清洁区域");
            return;
        }
        if (TextUtils.isEmpty(etCleanUser.getText().toString().trim())) {
            ToastUtil.showToast(nowActivity, "请输入清洁人");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", jydId);
        map.put("spaceId", spaceId);
        map.put("cleanUser", etCleanUser.getText().toString().trim());
        // The shown text is sent as it stands, in "yyyy-MM-dd HH:mm" form.
        map.put("cleanTime", tvCleanTime.getText().toString());
        map.put("remark", etRemark.getText().toString().trim());
        map.put("userId", SharedPrefUtils.getString(nowActivity, "id", "-1"));
        progressDialog.show();
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.DAILYCLEAN_ADD, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "添加成功");
                // The code is 1, not RESULT_OK (-1), so the caller must check for 1.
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
