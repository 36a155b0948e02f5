package com.example.innovation.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.innovation.R;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.ChangeTimeUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.AlertDialog;
import com.example.innovation.widgets.MyAlertDialog;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * A smart socket of the Tuya cloud: its power (the device's "bool" data point) switched from the
 * button or the status text, a delay (its "value" point, in seconds) after which it turns over,
 * its timing page, and renaming or deleting it.
 */
public class SocketControActivity extends BaseActivity {
    @BindView(R.id.ly_more)
    LinearLayout llMore;
    @BindView(R.id.iv_on_off)
    ImageView ivOnOff;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_timing)
    TextView tvTiming;
    @BindView(R.id.tv_delay)
    TextView tvDelay;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.tv_save)
    TextView tvModiyName;
    @BindView(R.id.ll_stock_on_off)
    LinearLayout llStock;

    /** Delays offered, in seconds; 0 stops a running one. */
    private static final int[] DELAYS = {0, 30 * 60, 60 * 60, 2 * 60 * 60};
    /**
     * Labels line up with DELAYS index for index; the position picked in the dialog selects the
     * seconds sent.
     */
    private static final String[] DELAY_NAMES = {"取消延时", "30分钟", "1小时", "2小时"};

    private String devId = "";
    private DeviceBean mDevBean;
    private ITuyaDevice mTuyaDevice;
    /**
     * Ids of the first "bool" and the first "value" data points found in the device's schema; both
     * stay empty until initData finds them.
     */
    private String switchDp = "";
    private String delayDp = "";
    private QuickPopup popupBuilder;
    private MyAlertDialog myAlertDialog;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_socket_contro;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        llMore.setVisibility(View.VISIBLE);
        tvModiyName.setVisibility(View.VISIBLE);
        tvModiyName.setText("重命名");
    }

    @Override
    public void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        devId = getIntent().getStringExtra("id");
        // Null when the SDK holds no bean for this id; the screen then shows offline, and every
        // control that needs the device checks for null.
        mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
        // The 更多 popup is built before the offline return, so renaming and deleting still work for
        // a device that is offline.
        popupBuilder = QuickPopupBuilder.with(nowActivity)
                .contentView(R.layout.item_stock_pop)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.modiy, v -> {
                            popupBuilder.dismiss();
                            modiyName();
                        })
                        .withClick(R.id.delete, v -> {
                            popupBuilder.dismiss();
                            deleteItem();
                        }))
                .build();
        // The early return skips the schema scan and showState, both of which read mDevBean.
        if (mDevBean == null) {
            tvStatus.setText("离线");
            ToastUtil.showToast(nowActivity, "此设备已离线，请重新连接！");
            return;
        }
        // Only the first point of each type is kept; later "bool" or "value" points are ignored.
        for (SchemaBean schemaBean : TuyaHomeSdk.getDataInstance().getSchema(devId).values()) {
            if ("bool".equals(schemaBean.getSchemaType()) && switchDp.isEmpty()) {
                switchDp = schemaBean.getId();
            } else if ("value".equals(schemaBean.getSchemaType()) && delayDp.isEmpty()) {
                delayDp = schemaBean.getId();
            }
        }
        showState();
    }

    /** The power and any running delay, as the device last reported them. */
    private void showState() {
        // A missing or non-boolean value counts as off.
        boolean on = Boolean.TRUE.equals(mDevBean.getDps().get(switchDp));
        ivOnOff.setImageResource(on ? R.mipmap.in_use : R.mipmap.not_used);
        tvStatus.setText(on ? "已开启" : "已关闭");
        Object delay = mDevBean.getDps().get(delayDp);
        // Only a positive integer shows a countdown, and 0 means no delay is running. The text
        // names the coming change: off while on, on while off.
        if (delay instanceof Integer && (Integer) delay > 0) {
            tvCountDown.setVisibility(View.VISIBLE);
            tvCountDown.setText(ChangeTimeUtil.change((Integer) delay) + (on ? "后关闭" : "后开启"));
        } else {
            tvCountDown.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ly_more, R.id.iv_on_off, R.id.tv_status, R.id.tv_timing, R.id.tv_delay, R.id.tv_save})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.ly_more:
                popupBuilder.showPopupWindow(llMore);
                break;
            case R.id.tv_save:
                modiyName();
                break;
            case R.id.tv_timing:
                startActivity(new Intent(nowActivity, NBTimingSwitchActivity.class).putExtra("id", devId)
                        .putExtra("type", getIntent().getStringExtra("type")));
                break;
            case R.id.iv_on_off:
            case R.id.tv_status:
                if (mDevBean == null) {
                    ToastUtil.showToast(nowActivity, "此设备已离线，请重新连接！");
                } else {
                    // Sends the opposite of the last reported power; the view redraws in onSuccess
                    // or when onDpUpdate reports it.
                    publish(switchDp, !Boolean.TRUE.equals(mDevBean.getDps().get(switchDp)));
                }
                break;
            case R.id.tv_delay:
                if (mDevBean == null) {
                    ToastUtil.showToast(nowActivity, "此设备已离线，请重新连接！");
                } else {
                    new android.app.AlertDialog.Builder(nowActivity).setTitle("延时")
                            .setItems(DELAY_NAMES, (dialog, which) -> publish(delayDp, DELAYS[which])).show();
                }
                break;
        }
    }

    /**
     * Sends a single data point as JSON; for a switch point with id "1" and the value true, the
     * body is {"1":true}.
     */
    private void publish(String dp, Object value) {
        Map<String, Object> dps = new HashMap<>();
        dps.put(dp, value);
        mTuyaDevice.publishDps(JSON.toJSONString(dps), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // A failure only toasts, and the shown state is left unchanged.
                Toast.makeText(nowActivity, "设备异常，请重新操作开关", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                // Redraws from mDevBean's cached data points.
                showState();
            }
        });
    }

    private void modiyName() {
        myAlertDialog = new MyAlertDialog(nowActivity, new MyAlertDialog.MyOnListener() {
            @Override
            public void ok(String content) {
                // An empty name is rejected and the dialog stays open.
                if (Util.isEmpty(content)) {
                    ToastUtil.showToast(nowActivity, "请输入设备名称！");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("id", devId);
                map.put("stockName", content);
                // Renames the device on the app's server by its id; the title changes only after
                // the server confirms.
                NetWorkUtil.loadDataPost(nowActivity, "https://app.example/api/app/stock/syncStock", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String data, int total, String msg, int code) {
                        ToastUtil.showToast(nowActivity, "修改成功！");
                        myAlertDialog.dismiss();
                        tvTitle.setText(content);
                    }

                    @Override
                    public void onFailure(String data, int total, String msg, int code) {
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
            }

            @Override
            public void cancle() {
            }
        }).builder();
        // Prefills the current name and caps new names at 20 characters.
        myAlertDialog.getTxt_msg().setText(tvTitle.getText().toString());
        myAlertDialog.getTxt_msg().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        myAlertDialog.show();
    }

    private void deleteItem() {
        new AlertDialog(nowActivity).builder().setTitle("提示").setMsg("是否删除？")
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton("确认", v -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", devId);
                    // Sends "-1" when no "jydId" has been saved.
                    map.put("userId", "" + SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
                    NetWorkUtil.loadDataPost(nowActivity, "https://app.example/api/app/stock/delete", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                        @Override
                        public void onSuccess(String data, int total, String msg, int code) {
                            Toast.makeText(nowActivity, "删除成功", Toast.LENGTH_SHORT).show();
                            // After the server delete, the device is also removed through the SDK;
                            // that result is ignored and the screen closes without waiting for it.
                            mTuyaDevice.removeDevice(new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                }

                                @Override
                                public void onSuccess() {
                                }
                            });
                            finish();
                        }

                        @Override
                        public void onFailure(String data, int total, String msg, int code) {
                            Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
                        }
                    }));
                }).show();
    }

    @Override
    public void setOnListener() {
        // Every data point report redraws the whole state; while the device is offline (mDevBean
        // null), reports are ignored.
        mTuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                if (mDevBean != null) {
                    showState();
                }
            }

            @Override
            public void onRemoved(String devId) {
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
            }

            @Override
            public void onDevInfoUpdate(String devId) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the device instance created in initData.
        mTuyaDevice.onDestroy();
    }
}
