/*
 * Shows one flue gas sensor. At start it reads the device's data point schema and cached values to
 * set an on/off switch and a state image. Switch changes are sent to the device through the device
 * SDK, and live data point updates from the device redraw the same views. dpId is chosen while
 * reading the schema and is the one key shared by the initial read, outgoing commands and incoming
 * updates. A bottom popup offers rename and delete, both sent to the app server. initData must run
 * before the more button is clicked, because it builds that popup.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.innovation.R;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.AlertDialog;
import com.example.innovation.widgets.MyAlertDialog;
import com.kyleduo.switchbutton.SwitchButton;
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
 * 烟道燃气传感器详情
 */
public class FlueGasSensorDetailActivity extends BaseActivity {

    private String title = "";
    /**
     * Device id from the "id" intent extra; it keys the cached bean, the device instance, both
     * server requests and the history screen.
     */
    private String devId = "";
    /**
     * Cached device bean; null is treated as offline, which stops the switch from sending
     * commands.
     */
    private DeviceBean mDevBean;
    private ITuyaDevice mTuyaDevice;
    private MyAlertDialog myAlertDialog;
    private QuickPopup popupBuilder;

    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_gas_sensor_his)
    TextView tvGasHis;
    @BindView(R.id.tv_gas_sensor_warning)
    TextView tvGasWarning;
    @BindView(R.id.rl_warning)
    RelativeLayout rlWarning;
    @BindView(R.id.switch_on_off)
    SwitchButton switchButton;

    /**
     * Data point id used by the switch; getData leaves it at the last schema entry with a
     * non-empty id, and it stays an empty string if no entry has one.
     */
    private String dpId = "";
    private Boolean dpValue = false;

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_flue_gas_sensor_detail;
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        devId = getIntent().getStringExtra("id");
        lyMore.setVisibility(View.VISIBLE);
        // A null bean sends the screen down the offline branch below: closed view plus a toast.
        mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mDevBean != null) {
            getData(TuyaHomeSdk.getDataInstance().getSchema(devId));
            // Called after getData, so the view follows the switch state that getData set from the
            // stored value.
            if (switchButton.isChecked()) {
                showOpenView();
            } else {
                showCloseView();
            }
        } else {
            showCloseView();
            ToastUtil.showToast(nowActivity, "此设备已离线，请重新连接！");
        }
        // Created whether or not the bean was found; setOnListener and onDestroy use it only when
        // it is non-null.
        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
        initPop();
    }

    /**
     * Walks every schema entry, moving dpId to each non-empty id and reading the cached value
     * under the current dpId. Only bool entries that have a value move the switch. For example, if
     * entries "1" (bool) and "2" (value) come in that iteration order, the switch reflects "1" and
     * dpId ends as "2".
     */
    private void getData(Map<String, SchemaBean> schemaMap) {
        for (SchemaBean schemaBean : schemaMap.values()) {
            if (!Util.isEmpty(schemaBean.getId())) {
                dpId = schemaBean.getId();
            }
            Object dpValue = mDevBean.getDps().get(dpId);
            Log.e("dpValue:", dpValue + mDevBean.getDevId());
            if (dpValue != null && "bool".equals(schemaBean.getSchemaType())) {
                boolean value = (Boolean) dpValue;
                // Set without firing the change listener, so restoring the stored state does not
                // publish a command back to the device.
                switchButton.setCheckedImmediatelyNoEvent(value);
            }
        }
    }

    /**
     * Both view helpers set the image and the switch together, so the two agree after either one
     * runs.
     */
    private void showCloseView() {
        ivState.setImageDrawable(getResources().getDrawable(R.mipmap.flue_f));
        switchButton.setCheckedImmediatelyNoEvent(false);
    }

    private void showOpenView() {
        ivState.setImageDrawable(getResources().getDrawable(R.mipmap.flue));
        switchButton.setCheckedImmediatelyNoEvent(true);
    }

    @OnClick({R.id.tv_gas_sensor_warning, R.id.tv_complete, R.id.tv_gas_sensor_his, R.id.ly_more})
    public void onViewClicked(View view) {
        // ly_more depends on popupBuilder, which initPop creates during initData.
        switch (view.getId()) {
            case R.id.ly_more:
                popupBuilder.showPopupWindow(lyMore);
                break;
            case R.id.tv_complete:
            // The complete button and the warning label share the same visibility toggle.
            case R.id.tv_gas_sensor_warning:
                showWaring();
                break;
            case R.id.tv_gas_sensor_his:
                startActivity(new Intent(nowActivity, GasSensorWarningHisActivity.class)
                        .putExtra("id", devId)
                        .putExtra("type", "11"));
                break;
        }
    }


    /**
     * Built once and shown from the more button; each item dismisses the popup before opening its
     * dialog.
     */
    private void initPop() {
        popupBuilder = QuickPopupBuilder.with(nowActivity)
                .contentView(R.layout.item_stock_pop)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.modiy, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupBuilder.dismiss();
                                modiyName();
                            }
                        })
                        .withClick(R.id.delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupBuilder.dismiss();
                                deletItem();
                            }
                        })
                )
                .build();
    }

    /**
     * 修改名称
     */
    private void modiyName() {
        myAlertDialog = new MyAlertDialog(nowActivity, new MyAlertDialog.MyOnListener() {
            @Override
            public void cancle() {
            }

            @Override
            public void ok(final String content) {
                // An empty name only shows a toast, and no request is sent.
                if (Util.isEmpty(content)) {
                    ToastUtil.showToast(nowActivity, "请输入设备名称！");
                    return;
                } else {
                    Map<String, String> map = new HashMap();
                    map.put("id", devId);
                    map.put("stockName", content);
                    // The server receives the device id and the new name. On success only the
                    // local title is updated; the name held by the device SDK is not changed here.
                    NetWorkUtil.loadDataPost(nowActivity, "https://app.example/api/app/stock/syncStock", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                        @Override
                        public void onSuccess(String data, int total, final String msg, int code) {
                            ToastUtil.showToast(nowActivity, "修改成功！");
                            myAlertDialog.dismiss();
                            tvTitle.setText(content);
                        }

                        @Override
                        public void onFailure(String data, int total, final String msg, int code) {
                            ToastUtil.showToast(nowActivity, msg);
                        }
                    }));
                }
            }
        }).builder();
        // Prefills the input with the current title so the user edits the existing name.
        myAlertDialog.getTxt_msg().setText(tvTitle.getText().toString());
        //限制输入框内的长度
        myAlertDialog.getTxt_msg().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        myAlertDialog.show();
    }

    /**
     * Asks for confirmation. On confirm it starts the server delete and the SDK device removal
     * together, and neither waits for the other.
     */
    public void deletItem() {
        AlertDialog dialog = new AlertDialog(nowActivity).builder();
        dialog.setNegativeButton(getResources().getString(R.string.cancel), null);
        dialog.setCancelable(false).setTitle("提示").setMsg("是否删除？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteMy();
                        // The results of the SDK removal are ignored; only the server delete
                        // decides whether the screen closes.
                        TuyaHomeSdk.newDeviceInstance(devId).removeDevice(new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                            }

                            @Override
                            public void onSuccess() {
                            }
                        });
                    }
                })
                .show();
    }

    private void deleteMy() {
        Map map = new HashMap();
        map.put("id", devId);
        // userId and organizationId are both read from the "jydId" preference, falling back to
        // "-1" when it is unset.
        map.put("userId", "" + SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
        map.put("organizationId", "" + SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
        NetWorkUtil.loadDataPost(nowActivity, "https://app.example/api/app/stock/delete", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int total, String msg, int code) {
                Toast.makeText(nowActivity, "删除成功", Toast.LENGTH_SHORT).show();
                // The screen closes only after the server confirms the delete.
                finish();
            }

            @Override
            public void onFailure(String data, int total, String msg, int code) {
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }


    /**
     * Toggles the warning panel: visible becomes gone, and anything else becomes visible.
     */
    private void showWaring() {
        if (rlWarning.getVisibility() == View.VISIBLE) {
            rlWarning.setVisibility(View.GONE);
        } else {
            rlWarning.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnListener() {
        /*开关状态改变*/
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                if (mDevBean != null) {
                    sendCommand(dpId, isChecked);
                } else {
                    // Offline: a toast is shown and the switch is left in the position the user
                    // chose, with no command sent.
                    ToastUtil.showToast(nowActivity, "此设备已离线，请重新连接！");
                }
            }
        });

        /*设备状态监听*/
        if (mTuyaDevice != null) {
            mTuyaDevice.registerDevListener(new IDevListener() {
                @Override
                public void onDpUpdate(String s, String dp) {  //s是设备id，dp是dp数据的JSON
                    // For example, dp '{"1":true}' with dpId "1" yields true and shows the open
                    // view; an update without key "1" changes nothing.
                    Map<String, Object> mapData = JSONObject.parseObject(dp);
                    // A non-boolean value under dpId is ignored.
                    Object rawValue = mapData.get(dpId);
                    Boolean value = rawValue instanceof Boolean ? (Boolean) rawValue : null;
                    if (value != null && !Util.isEmpty(String.valueOf(value))) {
                        if (value) {
                            showOpenView();
                        } else {
                            showCloseView();
                        }
                    }
                }

                @Override
                public void onRemoved(String s) {

                }

                @Override
                public void onStatusChanged(String s, boolean b) {

                }

                @Override
                public void onNetworkStatusChanged(String s, boolean b) {

                }

                @Override
                public void onDevInfoUpdate(String s) {

                }
            }); //注册监听

        }
    }

    /**
     * Publishes a one-entry JSON map, e.g. dp "1" and true become '{"1":true}'. The image changes
     * only after the device confirms.
     */
    private void sendCommand(String dp, final boolean value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(dp, value);
        String data = JSON.toJSONString(map);
        mTuyaDevice.publishDps(data, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // Reverts the switch without firing the listener, so the revert does not send a
                // second command.
                switchButton.setCheckedImmediatelyNoEvent(!value);
                Toast.makeText(nowActivity, "设备异常，请重新操作开关", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                // On success, the image and switch are set to the value that was sent.
                if (value) {
                    showOpenView();
                } else {
                    showCloseView();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is tied to the device instance, the same condition that registered the
        // listener.
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
    }
}
