/*
 * Lists ZigBee device types fetched from the server and, when one is tapped, sends the user either
 * to gateway setup or to a gateway chooser followed by binding. initData starts two POST requests:
 * one appends the user's gateways to gwList, and the other replaces the adapter's list with device
 * types. A tap checks gwList at that moment, so if gwList is still empty the user gets the setup
 * prompt instead of the chooser. Every child screen is opened with request code 1007. A result of
 * 17 is passed back to this screen's caller and this screen closes.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.DeviceTypeBean;
import com.example.innovation.bean.ObjectAssociationBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.AlertDialog;
import com.example.innovation.widgets.DialogChoseZigbee;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description
 * zigbee网关模式
 */
public class ZigbeePatternActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ClassificationDeviceListAdapater adapater;
    private List<DeviceTypeBean> list;
    private long homeId;
    private String zigbeeId= "";
    private DialogChoseZigbee dialog =null;
    private List<ObjectAssociationBean> gwList;
    private String selectedId ="";
    private int page = 1;
    private boolean zigBeeIsSign = false;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_zigbee_pattern;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager =new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
    }
    /**
     * Describes the gateway itself rather than a device. initData builds it, and it is sent to the
     * setup screen by both the no-gateway dialog and the zigbee_gateway button.
     */
    DeviceTypeBean deviceTypeBean;
    @Override
    public void initData() {
        tvTitle.setText("网关模式");

        homeId = SharedPrefUtils.getLong(nowActivity, "homeID", -1L);

        deviceTypeBean = new DeviceTypeBean();
        deviceTypeBean.setType("4");
        deviceTypeBean.setKeyName("ZigBee网关");
        deviceTypeBean.setKeyValue("12");
        deviceTypeBean.setIsWg("2");
        deviceTypeBean.setIsUsed("1");

        gwList = new ArrayList<>();
        getGwListData();



        // The list and adapter must exist before getZigbeeDeviceData, because its success callback
        // clears and refills this same list.
        list = new ArrayList<>();
        adapater = new ClassificationDeviceListAdapater(nowActivity, list,"stock_zigbee");

        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new ClassificationDeviceListAdapater.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the tapped device type, not the gateway description held in the field.
                goToAddDevice(list.get(position));
            }
        });
        getZigbeeDeviceData();
    }

    private void getZigbeeDeviceData() {


        // Device types are requested with isWg "1", while the gateway description above uses isWg
        // "2".
        Map<String, String> maps = new HashMap<>();
        maps.put("type", "2");
        maps.put("isWg", "1");

        NetWorkUtil.loadDataPost(nowActivity, "https://www.server.example/service/app/stockType/selectList", maps,  new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String s, int code, String msg, int response) {

                List<DeviceTypeBean> typeBeans = new Gson().fromJson(s, new TypeToken<List<DeviceTypeBean>>(){}.getType());

                // Clearing before adding replaces the old contents. A null parse result leaves the
                // list empty, and the adapter is still told to redraw.
                list.clear();
                if (typeBeans != null) {
                    list.addAll(typeBeans);
                }
                adapater.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String s, int code, String msg, int response) {

            }
        }));

    }
    private void getGwListData() {
        Map map = new HashMap<>();
        // Falls back to "-1" as the organization when no "jydId" is saved. The request asks for up
        // to 10 gateways at the current page number.
        map.put("organizationId", ""+SharedPrefUtils.getString(nowActivity,"jydId","-1"));
        map.put("page", ""+page);
        map.put("pageSize", "10");
        map.put("stockNatureType", "4");

        NetWorkUtil.loadDataPost(nowActivity, "https://www.server.example/service/app/stock/getListByUser", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int code, String msg, int response1) {
                try {
                    JSONObject responseObj = new JSONObject(response);
                    // The gateway array sits under the "rows" key of the response object. If the
                    // body is not JSON or "rows" is missing, a JSONException is thrown and the
                    // catch shows a toast. Parsed gateways are appended, not swapped in, so
                    // repeated successful calls accumulate entries in gwList.
                    response = responseObj.getString("rows");

                    List<ObjectAssociationBean> assloblist = new Gson().fromJson(response, new TypeToken<List<ObjectAssociationBean>>(){}.getType());
                    if (null!=assloblist &&assloblist.size()>0){
                        gwList.addAll(assloblist);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String s, int code, String msg, int zigBee) {
                // A failure resets paging to the first page and shows the message passed to the
                // callback.
                page = 1;

                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void setOnListener() {

    }
    private void goToAddDevice(DeviceTypeBean deviceTypeBean){

        goToAddDevice2(deviceTypeBean);
    }
    private void goToAddDevice2(DeviceTypeBean deviceTypeBean) {
        if (gwList==null||gwList.size()==0){//首次添加，没有网关，则跳转到网关模式配置
            noZigbee();

        } else {

            choseZigbee(deviceTypeBean);
        }
    }

    private void choseZigbee(final DeviceTypeBean deviceTypeBean) {

        // The previous choice, selectedId, is handed to the dialog. A new choice is stored and
        // opens the binding screen with isGw false, the chosen gateway id and the tapped device
        // type.
        dialog = new DialogChoseZigbee(nowActivity, new DialogChoseZigbee.toDo() {
            @Override
            public void choseID(String id, String name) {
                selectedId = id;
                startActivityForResult(new Intent(nowActivity, DeviceZigbeeBindActivity.class)
                                .putExtra("isGw",false)
                                .putExtra("zigbeeId", selectedId)
                                .putExtra("deviceTypeBean", deviceTypeBean),
                        1007);
            }
        },selectedId);
        // init runs before setListData, and show comes last, so the dialog is built before it
        // receives the gateway list.
        dialog.init();
        dialog.setListData(gwList);
        dialog.show();

    }


    private void noZigbee() {

        AlertDialog dialog = new AlertDialog(nowActivity).builder();
        dialog.setNegativeButton(getResources().getString(R.string.cancel), null);
        dialog
                .setCancelable(false)
                .setTitle("无可用ZigBee网关")
                .setMsg("添加ZigBee设备需要配置网关")
                .setPositiveButton("去配置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the field, so the setup screen always receives the gateway
                        // description rather than the device the user tapped.
                        startActivityForResult(new Intent(nowActivity, DeviceZigbeeTipsActivity.class)
                                        .putExtra("deviceTypeBean", deviceTypeBean),
                                1007);
                    }
                }).show();

    }
    @OnClick(R.id.zigbee_gateway)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.zigbee_gateway:
                startActivityForResult(new Intent(nowActivity, DeviceZigbeeTipsActivity.class)
                        .putExtra("deviceTypeBean", deviceTypeBean), 1007);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 17 from a 1007 request is forwarded. Any other result leaves this screen
        // open.
        if (requestCode == 1007&&resultCode == 17) {

            setResult(17);

            finish();
        }
    }
}
