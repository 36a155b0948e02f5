package com.example.innovation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.PhotoDialogs;
import com.example.innovation.widgets.newdatapic.NewCustomDatePicker;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One person's morning check, filled from the row's jsonObject: status, attendance and its time,
 * temperature, symptoms, handling, explanation and photos. In a new check 保存 uploads the new
 * photos and returns result 1 with the fields StaffCheckContentActivity reads; a saved check is
 * only shown.
 */
public class StaffCheckDetailActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {
    /**
     * The row being shown. An extra that cannot be parsed leaves an empty object, so every field
     * shows its default.
     */
    private JSONObject person;
    private RadioGroup rgStatus;
    private RadioGroup rgAttendance;
    private RadioGroup rgProcess;
    private TextView tvAttendanceTime;
    private EditText etTemperature;
    private EditText etSymptom;
    private EditText etExplain;
    private PhotoAdapter photoAdapter;
    private LoadingDialog progressDialog;
    private NewCustomDatePicker customDatePicker;
    /**
     * Same pattern as the picker's bounds, e.g. "2010-01-01 00:00".
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /** Index 0 is the add tile in a new check; photos already saved have a textUrl. */
    private ArrayList<ImgUrl> listPath = new ArrayList<>();
    /**
     * Addresses of photos already saved; on save they are copied into images ahead of any new
     * uploads.
     */
    private ArrayList<String> networkListPath = new ArrayList<>();
    private List<String> images = new ArrayList<>();

    @Override
    protected int setContentViewId() {
        return R.layout.activity_staff_check_detail;
    }

    @Override
    public void initView() {
        tvTitle.setText("人员晨检");
        rgStatus = findViewById(R.id.rg_status);
        rgAttendance = findViewById(R.id.rg_attendance);
        rgProcess = findViewById(R.id.rg_process);
        tvAttendanceTime = findViewById(R.id.tv_attendance_time);
        etTemperature = findViewById(R.id.et_temperature);
        etSymptom = findViewById(R.id.et_symptom);
        etExplain = findViewById(R.id.et_explain);
        progressDialog = ShowDialog(R.string.please_wait);
    }

    @Override
    public void initData() {
        // Only a new check gets the save button, the time picker and the add tile; a saved check
        // is read-only.
        boolean isNewAdd = getIntent().getBooleanExtra("isNewAdd", false);
        try {
            person = new JSONObject(getIntent().getStringExtra("jsonObject"));
        } catch (JSONException e) {
            person = new JSONObject();
        }
        ((TextView) findViewById(R.id.tv_name)).setText(person.optString("userName"));
        // Any status but "异常" shows as normal. "1" means absent or off duty, matching what back()
        // returns.
        rgStatus.check("异常".equals(person.optString("checkStatus")) ? R.id.rb_abnormal : R.id.rb_normal);
        rgAttendance.check("1".equals(person.optString("attendance")) ? R.id.rb_absent : R.id.rb_present);
        rgProcess.check("1".equals(person.optString("prosessInfo")) ? R.id.rb_off_duty : R.id.rb_on_duty);
        // "0" is the time of a row never opened: no time yet.
        String time = person.optString("attendanceTime");
        tvAttendanceTime.setText("0".equals(time) ? "" : time);
        etTemperature.setText(person.optString("temperature"));
        etSymptom.setText(person.optString("peopleStatus"));
        etExplain.setText(person.optString("explain"));
        if (isNewAdd) {
            // The add tile sits at index 0 with empty addresses, which is why saving starts
            // uploading at 1.
            ImgUrl add = new ImgUrl();
            add.setTextUrl("");
            add.setValueUrl("");
            listPath.add(add);
            TextView tvSave = findViewById(R.id.tv_save);
            tvSave.setText("保存");
            tvSave.setVisibility(View.VISIBLE);
            tvSave.setOnClickListener(this);
            tvAttendanceTime.setOnClickListener(this);
        }
        // "img" is comma-separated, e.g. "a.jpg,b.jpg" gives two tiles; empty pieces, such as the
        // one from an empty string, are skipped.
        for (String img : person.optString("img").split(",")) {
            if (!TextUtils.isEmpty(img)) {
                ImgUrl imgUrl = new ImgUrl();
                imgUrl.setTextUrl(img);
                imgUrl.setValueUrl("");
                listPath.add(imgUrl);
                networkListPath.add(img);
            }
        }
        RecyclerView photoRecyclerView = findViewById(R.id.photo_recycler_view);
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // At most 6 photos, 3 per row.
        photoAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, isNewAdd);
        photoAdapter.setCallback(this);
        photoRecyclerView.setAdapter(photoAdapter);
    }

    @Override
    public void setOnListener() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_attendance_time:
                // The picker is built once, so its end bound stays at the time of the first open.
                if (customDatePicker == null) {
                    customDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            tvAttendanceTime.setText(time);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    customDatePicker.showSpecificTime(true);
                    customDatePicker.setIsLoop(false);
                }
                // Opens at the chosen time, or at now when none is set.
                customDatePicker.show(TextUtils.isEmpty(tvAttendanceTime.getText()) ? sdf.format(new Date()) : tvAttendanceTime.getText().toString());
                break;
            case R.id.tv_save:
                // Temperature is always required; symptoms are required only when the status is
                // abnormal.
                if (TextUtils.isEmpty(etTemperature.getText().toString().trim())) {
                    ToastUtil.showToast(nowActivity, "请输入体温");
                    return;
                }
                if (rgStatus.getCheckedRadioButtonId() == R.id.rb_abnormal && TextUtils.isEmpty(etSymptom.getText().toString().trim())) {
                    ToastUtil.showToast(nowActivity, "请输入异常症状");
                    return;
                }
                // A fresh copy on each save, so a failed earlier attempt leaves no uploaded
                // addresses behind.
                images = new ArrayList<>(networkListPath);
                progressDialog.show();
                // Starts at 1 to skip the add tile, which is always present here because only new
                // checks can save.
                upload(1);
                break;
        }
    }

    /** Uploads the picked photos one after another from index i, then returns the check. */
    private void upload(int i) {
        // Skips entries with no local path: the add tile and photos that are already saved.
        while (i < listPath.size() && TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
            i++;
        }
        if (i >= listPath.size()) {
            progressDialog.cancel();
            back();
            return;
        }
        // The next upload starts only from this one's callback, so photos go one at a time and
        // keep their order.
        final int next = i + 1;
        NetWorkUtil.uploadPic(nowActivity, listPath.get(i).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
            @Override
            public void toDo(String response) {
                UploadResultBean result = TextUtils.isEmpty(response) ? null : new Gson().fromJson(response, UploadResultBean.class);
                if (result == null || TextUtils.isEmpty(result.getData())) {
                    progressDialog.cancel();
                    ToastUtil.showToast(nowActivity, "保存失败，请稍后再试");
                    return;
                }
                // Restores encoded slashes, e.g. "a%2Fb.jpg" becomes "a/b.jpg".
                images.add(result.getData().replace("%2F", "/"));
                upload(next);
            }
        }, false, "suCheck");
    }

    private void back() {
        String time = tvAttendanceTime.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("userId", person.optString("userId"));
        intent.putExtra("id", person.optString("id"));
        intent.putExtra("userName", person.optString("userName"));
        intent.putExtra("ry_status", rgStatus.getCheckedRadioButtonId() == R.id.rb_abnormal ? "异常" : "正常");
        intent.putExtra("kaoqin", rgAttendance.getCheckedRadioButtonId() == R.id.rb_absent ? "1" : "0");
        // An empty time goes back as "0", the same value initData reads as no time yet.
        intent.putExtra("cktime", TextUtils.isEmpty(time) ? "0" : time);
        intent.putExtra("ryjc_status", etSymptom.getText().toString().trim());
        intent.putExtra("prosessInfo", rgProcess.getCheckedRadioButtonId() == R.id.rb_off_duty ? "1" : "0");
        intent.putExtra("explain", etExplain.getText().toString().trim());
        intent.putExtra("organizationId", person.optString("organizationId"));
        intent.putExtra("images", TextUtils.join(",", images));
        intent.putExtra("temperature", etTemperature.getText().toString().trim());
        // Result 1 is what the calling screen checks for before reading these extras.
        setResult(1, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 909 is the camera and 188 the album. New photos have a local path and an empty textUrl,
        // so upload picks them up.
        if (resultCode == RESULT_OK && (requestCode == 909 || requestCode == 188) && data != null) {
            for (LocalMedia localMedia : PictureSelector.obtainSelectorList(data)) {
                ImgUrl imgUrl = new ImgUrl();
                imgUrl.setTextUrl("");
                imgUrl.setValueUrl(localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath());
                listPath.add(imgUrl);
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCamera() {
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        // Allows 6 minus the photos already present, counting the adapter's items less one; with 3
        // items, 4 more may be picked.
        model.setMaxSelectNum(6 - (photoAdapter.getItemCount() - 1));
        model.forResult(188);
    }
}
