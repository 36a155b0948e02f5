package com.example.innovation.activity;

import com.example.innovation.R;
import com.example.innovation.bean.DeviceTypeBean;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The page the add-device flow opens after the device id is accepted, titled with the device
 * kind being added: it adds the NB temperature device and hands 17 back to the input-code screen.
 */
public class NBDeviceAddSuccessActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Both subclasses expect the "deviceTypeBean" extra to be set; without it the next line
        // throws on the null bean.
        DeviceTypeBean deviceTypeBean = (DeviceTypeBean) getIntent().getSerializableExtra("deviceTypeBean");
        tvTitle.setText("添加" + deviceTypeBean.getKeyName());
        addDevice(this, HttpUrl.ADD_NB_TEMPERATURE_AND_HUMIDITY_DEV, getIntent().getStringExtra("devId"), deviceTypeBean);
    }

    /**
     * Posts the device, with the id and kind it was given, to the add call; once added, says so,
     * hands 17 back and closes. A refusal is shown and the screen stays.
     */
    static void addDevice(BaseActivity activity, String url, String devId, DeviceTypeBean deviceTypeBean) {
        Map<String, String> params = new HashMap<>();
        params.put("deviceNo", devId);
        params.put("stockNature", deviceTypeBean.getKeyValue());
        params.put("stockNatureType", deviceTypeBean.getType());
        params.put("stockNatureName", deviceTypeBean.getKeyName());
        // The stored organisation and user ids go with the device; "-1" is sent when either was
        // never saved.
        params.put("organizationId", SharedPrefUtils.getString(activity, "jydId", "-1"));
        params.put("userId", SharedPrefUtils.getString(activity, "id", "-1"));
        NetWorkUtil.loadDataPost(activity, url, params, new MyStringCallback(activity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                ToastUtil.showToast(activity, "添加成功");
                // 17 is the result the input-code screen receives only after the device is added.
                activity.setResult(17);
                activity.finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                // A failure only shows the server's message, so the user can go back and change
                // the id.
                ToastUtil.showToast(activity, msg);
            }
        }));
    }

    @Override
    public void setOnListener() {
    }
}
