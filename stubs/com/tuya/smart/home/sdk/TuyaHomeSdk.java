// Stand-in for the Tuya IoT cloud SDK (not served), written from this app's calls: a plain cloud
// kept in memory. The home's devices with their data points and schema are seeded from
// devices.json beside this class; publishDps checks and changes a device's data points and tells
// its listeners; the account calls succeed for the accounts registered.
package com.tuya.smart.home.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's entry point. Callbacks come back on the main thread, after the call returns, as the
 * cloud's answers do.
 */
public class TuyaHomeSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final DataInstance DATA = new DataInstance();
    private static final UserInstance USER = new UserInstance();
    private static Map<String, DeviceBean> devices;
    /** The listeners registered on each device, keyed by device id. */
    private static final Map<String, List<IDevListener>> listeners = new HashMap<>();

    /** Starts the SDK with the home's devices as the cloud holds them (the seed). */
    public static void init(Application application) {
        devices = load();
        listeners.clear();
    }

    public static DataInstance getDataInstance() {
        return DATA;
    }

    public static UserInstance getUserInstance() {
        return USER;
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        return new Device(devId);
    }

    /** Releases the SDK: no listener is told of changes any more. */
    public static void onDestroy() {
        listeners.clear();
    }

    private static synchronized Map<String, DeviceBean> devices() {
        if (devices == null) {
            devices = load();
        }
        return devices;
    }

    private static Map<String, DeviceBean> load() {
        Map<String, DeviceBean> out = new LinkedHashMap<>();
        try (InputStream in = TuyaHomeSdk.class.getResourceAsStream("devices.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (DeviceBean bean : JSON.parseObject(text).getJSONArray("devices").toJavaList(DeviceBean.class)) {
                out.put(bean.devId, bean);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** The devices of the signed-in home as last reported. */
    public static class DataInstance {
        /** The device, or null when the home has no device with that id. */
        public DeviceBean getDeviceBean(String devId) {
            return devices().get(devId);
        }

        /** The device's data point definitions keyed by dp id, or null for an unknown device. */
        public Map<String, SchemaBean> getSchema(String devId) {
            DeviceBean bean = devices().get(devId);
            if (bean == null) {
                return null;
            }
            Map<String, SchemaBean> schema = new LinkedHashMap<>();
            for (SchemaBean item : bean.schema) {
                schema.put(item.id, item);
            }
            return schema;
        }
    }

    /** Controls one device in the cloud. */
    private static class Device implements ITuyaDevice {
        private final String devId;
        private IDevListener listener;

        Device(String devId) {
            this.devId = devId;
        }

        /**
         * Each data point sent must be in the device's schema with a value of its type (a boolean
         * for "bool", a whole number for "value"); otherwise nothing changes and onError answers.
         */
        @Override
        public void publishDps(String dps, IResultCallback callback) {
            DeviceBean bean = devices().get(devId);
            if (bean == null) {
                MAIN.post(() -> callback.onError("11001", "device not found"));
                return;
            }
            JSONObject sent = JSON.parseObject(dps);
            Map<String, SchemaBean> schema = DATA.getSchema(devId);
            for (Map.Entry<String, Object> dp : sent.entrySet()) {
                SchemaBean item = schema.get(dp.getKey());
                boolean fits = item != null && ("bool".equals(item.schemaType) ? dp.getValue() instanceof Boolean
                        : !"value".equals(item.schemaType) || dp.getValue() instanceof Integer);
                if (!fits) {
                    MAIN.post(() -> callback.onError("11002", "dp " + dp.getKey() + " not accepted"));
                    return;
                }
            }
            bean.dps.putAll(sent);
            MAIN.post(() -> {
                callback.onSuccess();
                for (IDevListener each : new ArrayList<>(listenersOf(devId))) {
                    each.onDpUpdate(devId, dps);
                }
            });
        }

        @Override
        public void registerDevListener(IDevListener listener) {
            unRegisterDevListener();
            this.listener = listener;
            listenersOf(devId).add(listener);
        }

        @Override
        public void unRegisterDevListener() {
            listenersOf(devId).remove(listener);
            listener = null;
        }

        /** Takes the device out of the home; its listeners are told. */
        @Override
        public void removeDevice(IResultCallback callback) {
            if (devices().remove(devId) == null) {
                MAIN.post(() -> callback.onError("11001", "device not found"));
                return;
            }
            MAIN.post(() -> {
                callback.onSuccess();
                for (IDevListener each : new ArrayList<>(listenersOf(devId))) {
                    each.onRemoved(devId);
                }
            });
        }

        @Override
        public void onDestroy() {
            unRegisterDevListener();
        }

        private static List<IDevListener> listenersOf(String devId) {
            return listeners.computeIfAbsent(devId, key -> new ArrayList<>());
        }
    }

    /** The cloud account: accounts are kept by country code and uid. */
    public static class UserInstance {
        private final Map<String, String> accounts = new HashMap<>();

        /** Registers the account, or sets its password again when it is already there. */
        public void registerAccountWithUid(String countryCode, String uid, String passwd, IRegisterCallback callback) {
            accounts.put(countryCode + "-" + uid, passwd);
            User registered = new User();
            registered.uid = uid;
            MAIN.post(() -> callback.onSuccess(registered));
        }

        public void loginWithUid(String countryCode, String uid, String passwd, ILoginCallback callback) {
            if (passwd == null || !passwd.equals(accounts.get(countryCode + "-" + uid))) {
                MAIN.post(() -> callback.onError("USER_PASSWD_WRONG", "account or password wrong"));
                return;
            }
            User signedIn = new User();
            signedIn.uid = uid;
            MAIN.post(() -> callback.onSuccess(signedIn));
        }

        public void logout(ILogoutCallback callback) {
            MAIN.post(callback::onSuccess);
        }

        /** This stand-in's cloud never holds a newer account data version. */
        public boolean checkVersionUpgrade() {
            return false;
        }

        public void upgradeVersion(IResultCallback callback) {
            MAIN.post(callback::onSuccess);
        }
    }
}
