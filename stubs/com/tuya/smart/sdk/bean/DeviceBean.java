// Stand-in for the Tuya IoT SDK (not served), written from this app's calls: a device and its data points.
package com.tuya.smart.sdk.bean;

import com.tuya.smart.android.device.bean.SchemaBean;

import java.util.List;
import java.util.Map;

public class DeviceBean {
    public String devId;
    public String name;
    /** The current value of each data point, keyed by dp id. */
    public Map<String, Object> dps;
    /** What each data point is. */
    public List<SchemaBean> schema;

    public String getDevId() {
        return devId;
    }

    public Map<String, Object> getDps() {
        return dps;
    }
}
