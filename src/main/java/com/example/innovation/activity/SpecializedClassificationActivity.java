/*
 * Shows eight warning categories as tiles, each with a badge for its count, and opens a detail
 * list for the tapped one. initData sets the title, builds the loading dialog and calls
 * getDataDetail, which posts the stored org id and fills all eight badges from one WarningNumBean
 * reply. Each tile opens WarningDetailActivity with its own type string and request code 1.
 * Returning from it runs getDataDetail again, so the badges are reloaded.
 */
package com.example.innovation.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.WarningNumBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * @des 专项分类预警
 */
public class SpecializedClassificationActivity extends BaseActivity {
    @BindView(R.id.btn_face_warn)
    RelativeLayout rlFaceWarn;
    @BindView(R.id.btn_hat_warn)
    RelativeLayout rlHatWarn;
    @BindView(R.id.btn_mask_warn)
    RelativeLayout rlMaskWarn;
    @BindView(R.id.btn_dustbin_warn)
    RelativeLayout rlDustBinWarn;
    @BindView(R.id.btn_smoking_warn)
    RelativeLayout rlSmokingWarn;
    @BindView(R.id.btn_phone_warn)
    RelativeLayout rlPhoneWarn;
    @BindView(R.id.btn_zb_warn)
    RelativeLayout rlZbWarn;
    @BindView(R.id.btn_coverall_warn)
    RelativeLayout rlCoverallWarn;
    /**
     * Count badges, one per tile, filled by getDataDetail.
     */
    @BindView(R.id.tv_face_num)
    TextView tvFaceNum;
    @BindView(R.id.tv_hat_num)
    TextView tvHatNum;
    @BindView(R.id.tv_mask_num)
    TextView tvMaskNum;
    @BindView(R.id.tv_dustbin_num)
    TextView tvDustBinNum;
    @BindView(R.id.tv_smoking_num)
    TextView tvSmokingNum;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_zb_num)
    TextView tvZbNum;
    @BindView(R.id.tv_coverall_num)
    TextView tvCoverallNum;
    /**
     * Built in initData before the first request; getDataDetail shows it and both callbacks cancel
     * it, so initData must have run before getDataDetail.
     */
    private LoadingDialog progressDialog;

    /**
     * A null context is ignored instead of starting the screen.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SpecializedClassificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("视频分析预警");
        progressDialog = ShowDialog(R.string.please_wait);
        getDataDetail();
    }

    private void getDataDetail() {
        // Shown on every call, including reloads from onActivityResult.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // When no org id is stored, "-1" is sent as receiveOrgId.
        map.put("receiveOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
        NetWorkUtil.loadDataPost(nowActivity, "https://www.platform.example/svc/app/messageData/selectWarnItemsCount", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String result, int code, String message, int count) {
                progressDialog.cancel();
                WarningNumBean warningNumBean = new Gson().fromJson(result, new TypeToken<WarningNumBean>() {
                }.getType());
                // A null result from Gson leaves every badge as it was; otherwise all eight are
                // rewritten below.
                if (warningNumBean == null) {
                    return;
                }
                // Every badge follows the same rule: made visible, then replaced by "99+" when the
                // count parses above 99, or hidden when it is empty or "0". Examples: "150" shows
                // "99+", "42" shows "42", and "0" hides the badge. The empty check comes first, so
                // Integer.valueOf is not reached for an empty value.
                String faceCount = warningNumBean.getFaceCount();//人脸考勤
                // Visibility is reset to VISIBLE before the test because a badge hidden on an
                // earlier load must reappear when its count rises again.
                tvFaceNum.setVisibility(View.VISIBLE);
                if (!Util.isEmpty(faceCount) && Integer.valueOf(faceCount) > 99) {
                    faceCount = "99+";
                } else if (Util.isEmpty(faceCount) || "0".equals(faceCount)) {
                    tvFaceNum.setVisibility(View.INVISIBLE);
                }
                // The text is set even when the badge is hidden, so it keeps the raw value such as
                // "0".
                tvFaceNum.setText(faceCount);
                String hatCount = warningNumBean.getHatCount();//安全帽检测
                tvHatNum.setVisibility(View.VISIBLE);
                if (!Util.isEmpty(hatCount) && Integer.valueOf(hatCount) > 99) {
                    hatCount = "99+";
                } else if (Util.isEmpty(hatCount) || "0".equals(hatCount)) {
                    tvHatNum.setVisibility(View.INVISIBLE);
                }
                tvHatNum.setText(hatCount);
                String maskCount = warningNumBean.getMaskCount();//口罩检测
                tvMaskNum.setVisibility(View.VISIBLE);
                if (!Util.isEmpty(maskCount) && Integer.valueOf(maskCount) > 99) {
                    maskCount = "99+";
                } else if (Util.isEmpty(maskCount) || "0".equals(maskCount)) {
                    tvMaskNum.setVisibility(View.INVISIBLE);
                }
                tvMaskNum.setText(maskCount);
                String trashCount = warningNumBean.getTrashCount();//垃圾投放
                tvDustBinNum.setVisibility(View.VISIBLE);
                if (!Util.isEmpty(trashCount) && Integer.valueOf(trashCount) > 99) {
                    trashCount = "99+";
                } else if (Util.isEmpty(trashCount) || "0".equals(trashCount)) {
                    tvDustBinNum.setVisibility(View.INVISIBLE);
                }
                tvDustBinNum.setText(trashCount);
                String smokeCount = warningNumBean.getSmokeCount();//吸烟检测
                tvSmokingNum.setVisibility(View.VISIBLE);
                if (!Util.isEmpty(smokeCount) && Integer.valueOf(smokeCount) > 99) {
                    smokeCount = "99+";
                } else if (Util.isEmpty(smokeCount) || "0".equals(smokeCount)) {
                    tvSmokingNum.setVisibility(View.INVISIBLE);
                }
                tvSmokingNum.setText(smokeCount);
                String phoneCount = warningNumBean.getPhoneCount();//玩手机检测
                tvPhoneNum.setVisibility(View.VISIBLE);
                if (!Util.isEmpty(phoneCount) && Integer.valueOf(phoneCount) > 99) {
                    phoneCount = "99+";
                } else if (Util.isEmpty(phoneCount) || "0".equals(phoneCount)) {
                    tvPhoneNum.setVisibility(View.INVISIBLE);
                }
                tvPhoneNum.setText(phoneCount);
                String blockCount = warningNumBean.getBlockCount();//阻断通道检测
                tvZbNum.setVisibility(View.VISIBLE);
                if (!Util.isEmpty(blockCount) && Integer.valueOf(blockCount) > 99) {
                    blockCount = "99+";
                } else if (Util.isEmpty(blockCount) || "0".equals(blockCount)) {
                    tvZbNum.setVisibility(View.INVISIBLE);
                }
                tvZbNum.setText(blockCount);
                String workingClothes = warningNumBean.getWorkingClothes();//工装检测
                tvCoverallNum.setVisibility(View.VISIBLE);
                if (!Util.isEmpty(workingClothes) && Integer.valueOf(workingClothes) > 99) {
                    workingClothes = "99+";
                } else if (Util.isEmpty(workingClothes) || "0".equals(workingClothes)) {
                    tvCoverallNum.setVisibility(View.INVISIBLE);
                }
                tvCoverallNum.setText(workingClothes);
            }

            @Override
            public void onFailure(String result, int code, String message, int count) {
                // On failure the dialog closes and the server message is shown; the badges keep
                // their previous values.
                progressDialog.cancel();
                ToastUtil.showMessage(message);
            }
        }));
    }

    /**
     * One handler serves all eight tiles. Each case differs only in the string sent as the "type"
     * extra, and all use request code 1, so onActivityResult reloads the counts after any of them.
     */
    @OnClick({R.id.btn_face_warn, R.id.btn_hat_warn, R.id.btn_mask_warn, R.id.btn_dustbin_warn, R.id.btn_smoking_warn, R.id.btn_phone_warn, R.id.btn_zb_warn, R.id.btn_coverall_warn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_face_warn://人脸识别
                // The face tile sends "1"; the other cases send "5", "6", "7", "8", "9", "11" and
                // "16" in the order listed.
                startActivityForResult(new Intent(nowActivity, WarningDetailActivity.class).putExtra("type", "1"), 1);
                break;
            case R.id.btn_hat_warn://安全帽检测
                startActivityForResult(new Intent(nowActivity, WarningDetailActivity.class).putExtra("type", "5"), 1);
                break;
            case R.id.btn_mask_warn://口罩检测
                startActivityForResult(new Intent(nowActivity, WarningDetailActivity.class).putExtra("type", "6"), 1);
                break;
            case R.id.btn_dustbin_warn://垃圾投放检测
                startActivityForResult(new Intent(nowActivity, WarningDetailActivity.class).putExtra("type", "7"), 1);
                break;
            case R.id.btn_smoking_warn://吸烟检测
                startActivityForResult(new Intent(nowActivity, WarningDetailActivity.class).putExtra("type", "8"), 1);
                break;
            case R.id.btn_phone_warn://手机检测
                startActivityForResult(new Intent(nowActivity, WarningDetailActivity.class).putExtra("type", "9"), 1);
                break;
            case R.id.btn_zb_warn://阻断检测
                startActivityForResult(new Intent(nowActivity, WarningDetailActivity.class).putExtra("type", "11"), 1);
                break;
            case R.id.btn_coverall_warn://工装检测
                startActivityForResult(new Intent(nowActivity, WarningDetailActivity.class).putExtra("type", "16"), 1);
                break;
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_specialized_classification;
    }

    @Override
    public void setOnListener() {

    }
    /**
     * Any return with request code 1 reloads the counts, whatever the result code or data,
     * including when the user just backs out.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                getDataDetail();
                break;
        }
    }

}
