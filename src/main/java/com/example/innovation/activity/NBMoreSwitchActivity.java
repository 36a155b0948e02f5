/*
 * Shows the channels of a multi-channel switch device and lets the user toggle each channel,
 * rename the device, set its disinfection person, delete it, or open timers. stockNatureType picks
 * the server calls. Type "5" queries queryLhDevice and sends the state of every channel through
 * operationSwitch. Any other type queries queryCqDevice, and type "7" toggles a single group
 * through operationCqSwitch. The list field is filled by getDeviceInfo and shared with the
 * adapter, setOnOff and chooseTimingChannel. setOnListener uses the adapter created in initData,
 * so initData must run before it. The bottom popup built in initPop opens from the "more" area and
 * routes to the rename, person, delete and timing actions.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.NBMoreSwitchAdapter;
import com.example.innovation.bean.NBMoreSwitchDeviceInfoBean;
import com.example.innovation.common.Constants;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.AlertDialog;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.MyAlertDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

public class NBMoreSwitchActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    /**
     * Taken from the "id" extra. It is sent as iotId, stockId or id in every request this screen
     * makes.
     */
    private String mDevId = "";
    private LoadingDialog progressDialog;
    private String title = "";
    private String type = "";
    /**
     * Prefills the person dialog and is replaced only after a successful submit, so the next
     * opening shows the saved value.
     */
    private String disinfectUser = "";
    // 产品类型
    private String stockNatureType = "";

    /**
     * Holds the same list instance as the activity, so addAll followed by notifyDataSetChanged is
     * enough to refresh the rows.
     */
    private NBMoreSwitchAdapter adapter;
    private QuickPopup popupBuilder;
    private MyAlertDialog myPersonAlertDialog;
    private MyAlertDialog myAlertDialog;
    /**
     * Filled in server order by getDeviceInfo. Positions in it match the timing chooser's item
     * indexes.
     */
    List<NBMoreSwitchDeviceInfoBean.ItemDevice> list;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        lyMore.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        stockNatureType = getIntent().getStringExtra("stockNatureType");
        disinfectUser = getIntent().getStringExtra("disinfectUser");
        tvTitle.setText(title);
        mDevId = getIntent().getStringExtra("id");
        // Shown by getDeviceInfo and setCQSwitch and cancelled in both callbacks of each. setOnOff
        // does not show it.
        progressDialog = ShowDialog(R.string.please_wait);
        list = new ArrayList<>();
        adapter = new NBMoreSwitchAdapter(nowActivity, list, mDevId, stockNatureType);
        recyclerView.setAdapter(adapter);
        getDeviceInfo();
        // The popup is built right after the query is sent and does not wait for the reply.
        initPop();
    }

    private void initPop() {
        // Each popup action dismisses the popup before running, so a dialog or new screen never
        // opens over it.
        popupBuilder = QuickPopupBuilder.with(nowActivity)
                .contentView(R.layout.item_nb_more_switch_pop)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.modiy, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupBuilder.dismiss();
                                modiyName();
                            }
                        })
                        .withClick(R.id.person_charge, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupBuilder.dismiss();
                                insertPersonCharge();
                            }
                        })
                        .withClick(R.id.delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupBuilder.dismiss();
                                deletItem();
                            }
                        })
                        .withClick(R.id.timing, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupBuilder.dismiss();
                                // Only a user holding the checked authority gets past this point.
                                // Type "7" then goes to the per-channel chooser, and every other
                                // type opens NBTimingSwitchActivity with the device id and type.
                                if (!(CommonUtils.checkAuthority(NBMoreSwitchActivity.this, "code", Constants.appcomIntelligent_delete))) {
                                    Toast.makeText(nowActivity, "暂无权限！", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if ("7".equals(stockNatureType)) {
                                    chooseTimingChannel();
                                    return;
                                }
                                startActivity(new Intent(nowActivity, NBTimingSwitchActivity.class).putExtra("id", mDevId).putExtra("type", stockNatureType));

                            }
                        })
                )
                .build();
    }

    /** A CQ switch keeps timers per channel: the chosen channel's open in CQTimingListActivity. */
    private void chooseTimingChannel() {
        // Names are read from list when the item is tapped, so before the query returns the
        // chooser has no entries. The index `which` maps back to the same list position to get the
        // itemId.
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getItemName();
        }
        new androidx.appcompat.app.AlertDialog.Builder(nowActivity).setTitle("定时").setItems(names, (dialog, which) ->
                startActivity(new Intent(nowActivity, CQTimingListActivity.class).putExtra("devId", mDevId).putExtra("itemId", list.get(which).getItemId()))).show();
    }

    private void getDeviceInfo() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("iotId", mDevId);
        String url = "";
        // Type "5" uses the Lh query and every other type uses the Cq query.
        if ("5".equals(stockNatureType)) {
            url = "https://www.service.example/svc/app/stock/queryLhDevice";
        } else {
            url = "https://www.service.example/svc/app/stock/queryCqDevice";
        }
        NetWorkUtil.loadDataPost(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int data, String msg, int code) {
                progressDialog.cancel();
                NBMoreSwitchDeviceInfoBean bean = new Gson().fromJson(response, NBMoreSwitchDeviceInfoBean.class);
                // Items are appended, not replaced. The adapter is refreshed even when nothing was
                // added.
                if (bean != null && bean.getIotData().size() > 0) {
                    list.addAll(bean.getIotData());
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(String response, int data, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    public void setOnListener() {
        adapter.setCheckChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The channel id comes from the tag stored under R.id.schemaId. Types other than
                // "5" and "7" make no request on a toggle.
                if ("5".equals(stockNatureType)) {
                    setOnOff((String) buttonView.getTag(R.id.schemaId), isChecked);
                } else if ("7".equals(stockNatureType)) {
                    setCQSwitch((String) buttonView.getTag(R.id.schemaId), isChecked);
                }
            }
        });
    }

    // 按分组设置开关状态，失败时恢复开关显示
    private void setCQSwitch(String tag, boolean isChecked) {
        progressDialog.show();
        // A checked switch maps to "1" and an unchecked one to "0".
        String state = "0";
        if (isChecked) {
            state = "1";
        }
        Map<String, String> map = new HashMap<>();
        map.put("stockId", mDevId);
        map.put("swichState", state);
        map.put("groupNo", tag);
        NetWorkUtil.loadDataPost(nowActivity, "https://www.service.example/svc/app/stock/operationCqSwitch", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int data, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "设置成功");

            }

            @Override
            public void onFailure(String response, int data, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
                // On failure the row is redrawn with the opposite of the requested state, which
                // undoes the user's tap on screen.
                adapter.updateViewData(tag, !isChecked);
            }
        }));
    }

    // 提交所有开关的当前状态，失败时恢复开关显示
    private void setOnOff(String tag, boolean isChecked) {
        // Unlike setCQSwitch, this shows no progress dialog.
        String state = "0";
        if (isChecked) {
            state = "1";
        }
        // Sends every channel, not just the tapped one, as indexed form fields. For example, with
        // three channels and the second switched on, the fields run from powerOperationDTOList[0]
        // to [2], with [1].powerSwitch set to "1" and the others keeping their stored values.
        // Because of this, the list entry must be updated before the map is built.
        Map map = new HashMap();
        for (int i = 0; i < list.size(); i++) {
            if (tag.equals(list.get(i).getItemId())) {
                list.get(i).setPowerSwitch(state);
            }
            map.put("powerOperationDTOList[" + i + "].stockId", mDevId);
            map.put("powerOperationDTOList[" + i + "].itemId", list.get(i).getItemId());
            map.put("powerOperationDTOList[" + i + "].powerSwitch", list.get(i).getPowerSwitch());
        }
        NetWorkUtil.loadDataPost(nowActivity, "https://www.service.example/svc/app/stock/operationSwitch", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int data, String msg, int code) {
                ToastUtil.showToast(nowActivity, "设置成功");

            }

            @Override
            public void onFailure(String response, int data, String msg, int code) {
                ToastUtil.showToast(nowActivity, msg);
                // The list entry changed above and the view are both set back to the earlier state.
                for (NBMoreSwitchDeviceInfoBean.ItemDevice item : list) {
                    if (tag.equals(item.getItemId())) {
                        item.setPowerSwitch(isChecked ? "0" : "1");
                    }
                }
                adapter.updateViewData(tag, !isChecked);
            }
        }));
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_n_b_more_switch;
    }

    @OnClick({R.id.ly_more})
    public void onClickedView(View v) {
        switch (v.getId()) {
            case R.id.ly_more:
                // The popup is anchored to the "more" area.
                popupBuilder.showPopupWindow(lyMore);
                break;
        }
    }

    private void modiyName() {
        myAlertDialog = new MyAlertDialog(nowActivity, new MyAlertDialog.MyOnListener() {
            @Override
            public void ok(final String content) {
                // An empty name only shows a toast and keeps the dialog open. A failed request
                // also leaves it open so the user can retry. Only a success closes it and updates
                // the title.
                if (Util.isEmpty(content)) {
                    ToastUtil.showToast(nowActivity, "请输入设备名称！");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("id", mDevId);
                map.put("stockName", content);
                NetWorkUtil.loadDataPost(nowActivity, "https://www.service.example/svc/app/stock/syncStock", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int data, String msg, int code) {
                        ToastUtil.showToast(nowActivity, "修改成功！");
                        myAlertDialog.dismiss();
                        tvTitle.setText(content);
                    }

                    @Override
                    public void onFailure(String response, int data, String msg, int code) {
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));


            }

            @Override
            public void cancle() {

            }
        }).builder();
        // Prefilled with the current title and capped at 20 characters.
        myAlertDialog.getTxt_msg().setText(tvTitle.getText().toString());
        myAlertDialog.getTxt_msg().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        myAlertDialog.show();
    }

    private void insertPersonCharge() {
        myPersonAlertDialog = new MyAlertDialog(nowActivity, new MyAlertDialog.MyOnListener() {
            @Override
            public void ok(final String content) {
                if (Util.isEmpty(content)) {
                    ToastUtil.showToast(nowActivity, "请输入负责人名称！");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("id", mDevId);
                map.put("disinfectUser", content);
                // Posts to the same syncStock endpoint as the rename, but with disinfectUser in
                // place of stockName.
                NetWorkUtil.loadDataPost(nowActivity, "https://www.service.example/svc/app/stock/syncStock", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int data, String msg, int code) {
                        ToastUtil.showToast(nowActivity, "提交成功！");
                        disinfectUser = content;
                        myPersonAlertDialog.dismiss();
                    }

                    @Override
                    public void onFailure(String response, int data, String msg, int code) {
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));


            }

            @Override
            public void cancle() {

            }
        }).builder();
        myPersonAlertDialog.getTxt_title().setText("消毒负责人");
        myPersonAlertDialog.getTxt_msg().setText(disinfectUser);
        myPersonAlertDialog.getTxt_msg().setHint("请输入消毒负责人");
        // The person's name is capped at 10 characters.
        myPersonAlertDialog.getTxt_msg().setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        myPersonAlertDialog.show();
    }

    private void deletItem() {
        // The confirmation cannot be dismissed by tapping outside. Only the confirm button leads
        // to deleteMy.
        AlertDialog dialog = new AlertDialog(nowActivity).builder();
        dialog.setNegativeButton(getResources().getString(R.string.cancel), null);
        dialog.setCancelable(false).setTitle("提示").setMsg("是否删除？").setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMy();
            }
        }).show();
    }


    // 删除设备
    private void deleteMy() {
        Map map = new HashMap();
        map.put("id", mDevId);
        // The userId comes from the "jydId" preference and defaults to "-1" when that is absent.
        map.put("userId", SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "");
        NetWorkUtil.loadDataPost(nowActivity, "https://www.service.example/svc/app/stock/delete", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int data, String msg, int code) {
                Toast.makeText(nowActivity, "删除成功", Toast.LENGTH_SHORT).show();
                // The screen closes only after the server confirms the delete. On failure it stays
                // open with the message shown.
                finish();

            }

            @Override
            public void onFailure(String response, int data, String msg, int code) {
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();

            }
        }));


    }
}
