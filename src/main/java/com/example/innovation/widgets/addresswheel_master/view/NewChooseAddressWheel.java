package com.example.innovation.widgets.addresswheel_master.view;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.example.innovation.R;
import com.example.innovation.bean.ChoseCityBean;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.addresswheel_master.view.listener.NewOnAddressChangeListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The address chooser: four wheels (province, city, district, street) filled from the server's
 * region list. The first level holds the children of the root region given; each lower level is
 * loaded with the children of the region turned to above it. Confirm hands the four picked
 * regions to the listener, null for a level that has none.
 */
public class NewChooseAddressWheel {
    private static final int LEVELS = 4;
    private final Activity context;
    private final PopupWindow popupWindow;
    private final NumberPicker[] wheels = new NumberPicker[LEVELS];
    /**
     * One list per level, in step with wheels by index; picked() indexes it by the wheel's value,
     * so the two must always be replaced together.
     */
    private final List<List<ChoseCityBean>> regions = new ArrayList<>();
    /**
     * The parent region each level was last asked for; an answer for an older one is dropped.
     */
    private final String[] parents = new String[LEVELS];
    private NewOnAddressChangeListener listener;

    public NewChooseAddressWheel(Activity context, String rootId) {
        this.context = context;
        View view = context.getLayoutInflater().inflate(R.layout.view_address_wheel, null);
        int[] ids = {R.id.province_wheel, R.id.city_wheel, R.id.area_wheel, R.id.street_wheel};
        for (int i = 0; i < LEVELS; i++) {
            final int level = i;
            regions.add(new ArrayList<>());
            wheels[i] = view.findViewById(ids[i]);
            MyChoseView.initWheel(wheels[i]);
            MyChoseView.setItems(wheels[i], new ArrayList<>());
            // Turning any wheel empties and reloads every level under it.
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> loadBelow(level));
        }
        popupWindow = MyChoseView.bottomPopup(context, view);
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> popupWindow.dismiss());
        view.findViewById(R.id.confirm_button).setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddressChange(picked(0), picked(1), picked(2), picked(3));
            }
            popupWindow.dismiss();
        });
        // The first level fills only when the server answers; until then every wheel is empty and
        // confirm hands over four nulls.
        load(0, rootId);
    }

    public void setOnAddressChangeListener(NewOnAddressChangeListener listener) {
        this.listener = listener;
    }

    public void show(View view) {
        MyChoseView.showAtBottom(context, popupWindow, view);
    }

    private void load(final int level, final String parentId) {
        // Recorded before the request goes out, so a later load for the same level supersedes this
        // one.
        parents[level] = parentId;
        Map<String, String> params = new HashMap<>();
        params.put("id", parentId);
        NetWorkUtil.loadDataPost(context, HttpUrl.ORGANIZATION_SELECTREGIONBYID, params, new MyStringCallback(context, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                // Drops a stale answer: if the user turns from one province to another before the
                // first one's cities arrive, parents[1] already names the second, so the first
                // list is ignored.
                if (parentId.equals(parents[level])) {
                    List<ChoseCityBean> list = new Gson().fromJson(response, new TypeToken<List<ChoseCityBean>>() {
                    }.getType());
                    // A null parse counts as an empty level, and setRegions then empties every
                    // level below it as well.
                    setRegions(level, list == null ? new ArrayList<>() : list);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                ToastUtil.showToast(context, msg);
            }
        }));
    }

    private void setRegions(int level, List<ChoseCityBean> list) {
        regions.set(level, list);
        List<String> names = new ArrayList<>();
        for (ChoseCityBean region : list) {
            names.add(region.getRegionName());
        }
        // Back to the first entry so picked() never indexes past the end of a shorter new list.
        wheels[level].setValue(0);
        MyChoseView.setItems(wheels[level], names);
        // Cascades: filling one level empties the next and, if something is picked here, requests
        // its children, down to the street level.
        loadBelow(level);
    }

    /**
     * Empties the levels under this one, then loads the next one for the region now picked here.
     */
    private void loadBelow(int level) {
        // The street level is the last; nothing lies below it.
        if (level + 1 >= LEVELS) {
            return;
        }
        ChoseCityBean picked = picked(level);
        // Cleared first so any answer still on its way for the old parent is dropped; the
        // recursive setRegions call also empties every deeper level.
        parents[level + 1] = null;
        setRegions(level + 1, new ArrayList<>());
        if (picked != null) {
            load(level + 1, picked.getRegionId());
        }
    }

    private ChoseCityBean picked(int level) {
        List<ChoseCityBean> list = regions.get(level);
        // Null on an empty level; otherwise this relies on the wheel holding exactly as many items
        // as the list.
        return list.isEmpty() ? null : list.get(wheels[level].getValue());
    }
}
