/*
 * Shows a grid of warning categories for the organisation saved in shared preferences, and sends a
 * tap on each tile to the matching detail screen or web page. A push intent (isFromPush plus a
 * type extra) is checked both at creation and in onNewIntent, and it can open a warning screen at
 * once. Data comes from a summary POST whose result replaces the shared list. When node is "1" the
 * code then fetches video-offline warnings, and for enterprise type 10014 vehicle warnings after
 * that, inserting each entry by warning level. A child screen opened with request code 10001 or
 * 10002 reloads the summary when it returns.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.school.BillWarningActivity;
import com.example.innovation.adapter.NewWarnSummaryAdapter;
import com.example.innovation.bean.NewWarnBean;
import com.example.innovation.food.H5JsWebViewActivity;
import com.example.innovation.food.H5WebViewActivit;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预警中心
 */
public class NewWarnSummarActivity extends BaseActivity {

    /**
     * Grid of warning tiles; ButterKnife fills it in initView, so it must not be used before that.
     */
    @BindView(R.id.gridView) GridView gridView;

    /**
     * Wraps the same list instance that is mutated below, so every change to list is followed by
     * notifyDataSetChanged to redraw the grid.
     */
    private NewWarnSummaryAdapter adapter;
    /**
     * Backing data for the grid; the click handler reads it by grid position, so its order must
     * match what the adapter shows. Created once in initData and only cleared or mutated in place,
     * never reassigned.
     */
    private List<NewWarnBean> list;
    /**
     * One dialog is shared by all requests; each request shows it and cancels it in both success
     * and failure, so a chained request shows it again after the previous one cancelled it.
     */
    private LoadingDialog progressDialog;
    /**
     * type holds the push type extra; appWhite is read from preferences in initData and decides
     * whether getWarnSummar adds the isZheShiAn parameter.
     */
    private String type = "", appWhite = "";
    /**
     * Set from the launching intent; only the push redirects read it.
     */
    private boolean mFromPush;

    /**
     * Plain launch with no extras, so the push redirect in setContentViewId does not run; a null
     * context is ignored.
     */
    public static void start(Context context) {
        if (context == null) return;
        Intent starter = new Intent(context, NewWarnSummarActivity.class);
        context.startActivity(starter);
    }

    /**
     * Handles a new intent delivered to an existing instance, repeating the push redirect done at
     * creation so a later push also opens its screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            //由推送进入时按类型跳转
            mFromPush = intent.getBooleanExtra("isFromPush", false);
            type = intent.getStringExtra("type");

            // Types "2" and "107" both open the video warning list and "3" opens the baffle-plate
            // list; any other type leaves this screen showing. Request code 10001 makes
            // onActivityResult reload the summary on return.
            if (mFromPush) {
                switch (type) {
                    case "3":
                        //挡板预警
                        startActivityForResult(new Intent(nowActivity, BafflePlateWarningListActivity.class), 10001);
                        break;
                    case "2":
                        //视频预警
                        startActivityForResult(new Intent(nowActivity, VideoWarnActivity.class), 10001);
                        break;
                    case "107":
                        startActivityForResult(new Intent(nowActivity, VideoWarnActivity.class), 10001);
                        break;
                }
            }
        }
    }

    /**
     * Reads the push extras before returning the layout, so a push-opened screen starts its child
     * activity during creation, before the grid is loaded.
     */
    @Override
    protected int setContentViewId() {
        //由推送进入时按类型跳转
        mFromPush = getIntent().getBooleanExtra("isFromPush", false);
        type = getIntent().getStringExtra("type");

        // Same mapping as onNewIntent: "3" goes to the baffle-plate list, "2" and "107" to the
        // video warning list.
        if (mFromPush) {
            switch (type) {
                case "3":
                    //挡板预警
                    startActivityForResult(new Intent(nowActivity, BafflePlateWarningListActivity.class), 10001);
                    break;
                case "2":
                    //视频预警
                    startActivityForResult(new Intent(nowActivity, VideoWarnActivity.class), 10001);
                    break;
                case "107":
                    startActivityForResult(new Intent(nowActivity, VideoWarnActivity.class), 10001);
                    break;
            }
        }
        return R.layout.activity_new_warn_summar;
    }

    /**
     * Binds the view fields; this must run before initData and setOnListener touch gridView.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Builds the empty list and adapter before the first request, so the network callbacks always
     * have a list to fill.
     */
    @Override
    public void initData() {
        tvTitle.setText("预警中心");

        progressDialog = ShowDialog(R.string.please_wait);
        list = new ArrayList<>();
        adapter = new NewWarnSummaryAdapter(nowActivity, list);
        gridView.setAdapter(adapter);

        // Must be read before getWarnSummar, which checks it to decide on the extra parameter.
        appWhite = SharedPrefUtils.getString(nowActivity, "appWhite", "");

        // Starts the load chain: the summary first, then optional video-offline and vehicle
        // requests from inside its success callback.
        getWarnSummar();
    }

    /**
     * 获取视频离线预警数据
     */
    private void getVideoOfflineWarnData() {
        // Runs only after getWarnSummar has succeeded with node "1", so its entries are merged
        // into the summary rows already in the list rather than replacing them.
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        // Organisation id from preferences, "-1" if none is stored.
        params.put("organizationId", String.valueOf(SharedPrefUtils.getString(this, "jydId", "-1")));

        // Uses loadPostWfwJson with a relative path, unlike the summary request, which posts to a
        // full URL through loadDataPost.
        NetWorkUtil.loadPostWfwJson(nowActivity, "zsaai/monitorOfflineWarning/count2", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override public void onSuccess(String response, int results, String appErrorMsg, int appErrorCode) {
                progressDialog.cancel();

                Gson gson = new Gson();
                Type type = new TypeToken<List<NewWarnBean>>() {
                }.getType();

                // The response is parsed as a JSON array of NewWarnBean; an empty array gives an
                // empty list, so nothing is inserted or redrawn.
                List<NewWarnBean> list1 = gson.fromJson(response, type);

                // Each item goes through sortByWarnLeve instead of addAll, so it lands within its
                // level group; items whose level is not "1", "2" or "3" are dropped.
                if (list1 != null && list1.size() > 0) {
                    for (NewWarnBean warnBean : list1) {
                        sortByWarnLeve(warnBean);
                    }
                    adapter.notifyDataSetChanged();
                }

                //企业类型为 10014 时，再获取车辆预警
                if ("10014".equals(SharedPrefUtils.getString(nowActivity, "newEnterpriseType", ""))) {
                    // Called only from here, so vehicle warnings are fetched only after the
                    // video-offline response has succeeded and been merged.
                    getjPCarWarnData();
                }
            }

            // On failure the toast shows the server message, and the vehicle request is not made.
            @Override public void onFailure(String response, int results, String appErrorMsg, int appErrorCode) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, appErrorMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 获取车辆预警数据
     */
    private void getjPCarWarnData() {
        // Last step of the chain; it inserts into the list without clearing, after the summary and
        // video-offline entries.
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("organizationId", String.valueOf(SharedPrefUtils.getString(this, "jydId", "-1")));

        // Same organisation-id body as the video request, posted to the vehicle statistics path.
        NetWorkUtil.loadPostWfwJson(nowActivity, "/zsatzcode/jipei/jpCarWarn/statistics", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override public void onSuccess(String response, int results, String appErrorMsg, int appErrorCode) {
                progressDialog.cancel();

                Gson gson = new Gson();
                Type type = new TypeToken<List<NewWarnBean>>() {
                }.getType();

                List<NewWarnBean> list1 = gson.fromJson(response, type);

                // Merged by level exactly like the video-offline data, then the grid is redrawn
                // once after all items are placed.
                if (list1 != null && list1.size() > 0) {
                    for (NewWarnBean warnBean : list1) {
                        sortByWarnLeve(warnBean);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override public void onFailure(String response, int results, String appErrorMsg, int appErrorCode) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, appErrorMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 根据预警等级，插入到列表中的对应位置
     *
     * @param warnBean
     */
    private void sortByWarnLeve(NewWarnBean warnBean) {
        // Keeps the list grouped as level 3 first, then 2, then 1, as long as it was grouped that
        // way before. Example: inserting level 2 into [3,2,1] puts it at index 1, giving
        // [3,2,2,1]; inserting level 1 into [3,2] appends it, giving [3,2,1].
        String warnLeve = warnBean.getWarningLevel();

        // Level 3 always goes to index 0, so the newest level-3 item comes first.
        if ("3".equals(warnLeve)) {
            //三级预警添加到第一位
            list.add(0, warnBean);
        } else if ("2".equals(warnLeve)) {
            //若已有二级预警，添加到二级预警组的最前面
            //否则添加到一级预警组的最前面，没有一级预警时不添加
            boolean isExitWarnTwo = false;

            // Only checks whether any level-2 item exists; the position is found by a second pass.
            for (NewWarnBean newWarnBean : list) {
                if ("2".equals(newWarnBean.getWarningLevel())) {
                    isExitWarnTwo = true;
                    break;
                }
            }

            // Inserting inside the for-each is followed at once by break, so the loop never
            // continues over the changed list.
            if (isExitWarnTwo) {
                //存在二级预警数据
                int index = 0;
                for (NewWarnBean newWarnBean : list) {
                    if ("2".equals(newWarnBean.getWarningLevel())) {
                        list.add(index, warnBean);
                        break;
                    }

                    index++;
                }
            } else {
                //不存在二级预警数据
                int index = 0;
                // With no level-2 group, the item goes just before the first level-1 item.
                // Example: [3,1] becomes [3,2,1]. If the list has no level-1 item either, such as
                // [3] or an empty list, the loop ends without adding it.
                for (NewWarnBean newWarnBean : list) {
                    if ("1".equals(newWarnBean.getWarningLevel())) {
                        list.add(index, warnBean);
                        break;
                    }

                    index++;
                }
            }
        } else if ("1".equals(warnLeve)) {
            //若已有一级预警，添加到一级预警组的最前面
            //否则添加到最后一位

            boolean isExitWarnOne = false;

            // Same two-pass pattern as level 2: first check that a level-1 group exists, then find
            // its start.
            for (NewWarnBean newWarnBean : list) {
                if ("1".equals(newWarnBean.getWarningLevel())) {
                    isExitWarnOne = true;
                    break;
                }
            }

            // With a level-1 group the item goes in front of it; otherwise it is appended, which
            // places it after all level-3 and level-2 items.
            if (isExitWarnOne) {
                //存在一级预警数据
                int index = 0;
                for (NewWarnBean newWarnBean : list) {
                    if ("1".equals(newWarnBean.getWarningLevel())) {
                        list.add(index, warnBean);
                        break;
                    }

                    index++;
                }
            } else {
                //不存在一级预警数据
                list.add(warnBean);
            }
        }
    }

    /**
     * Loads the main summary and replaces the list contents. It runs from initData and again
     * whenever a child screen started with code 10001 or 10002 returns.
     */
    private void getWarnSummar() {
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("organizationId", String.valueOf(SharedPrefUtils.getString(this, "jydId", "-1")));
        // isNew is always sent as "1"; isZheShiAn is added only when the stored appWhite flag is
        // "1".
        params.put("isNew", "1");
        //白名单标记为 1 时附加参数
        if ("1".equals(appWhite)) {
            params.put("isZheShiAn", "1");
        }

        // Unlike the two follow-up requests, this one posts to a full URL through loadDataPost.
        NetWorkUtil.loadDataPost(nowActivity, "https://www.safefood.example/zsacom/app/warningCenter/selectWarningCenterData", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override public void onSuccess(String response, int results, String appErrorMsg, int appErrorCode) {
                progressDialog.cancel();

                // Cleared only after a successful response, so a failed refresh keeps the old
                // tiles on screen.
                list.clear();
                Gson gson = new Gson();
                Type type = new TypeToken<List<NewWarnBean>>() {
                }.getType();

                List<NewWarnBean> dataList = gson.fromJson(response, type);
                // node decides both whether the index-30 tile is kept and whether the
                // video-offline request follows.
                String node = SharedPrefUtils.getString(nowActivity, "node", "");

                if (dataList != null) {
                    //node 不为 12 时，移除索引为 30 的预警
                    for (NewWarnBean newWarnBean : dataList) {
                        // Only the first item with warningIndex 30 is removed; the break right
                        // after remove stops iterating over the list just changed.
                        if (newWarnBean.getWarningIndex() == 30 && !"12".equals(node)) {
                            dataList.remove(newWarnBean);
                            break;
                        }
                    }

                    // Summary rows keep the server's order; only later inserts are placed by
                    // level.
                    list.addAll(dataList);
                    adapter.notifyDataSetChanged();
                }

                //node 为 1 时，再获取视频离线预警
                if ("1".equals(node)) {
                    // Chained from the success callback so the follow-up inserts come after the
                    // clear and addAll above; firing them in parallel could let clear wipe them.
                    getVideoOfflineWarnData();
                }
            }

            @Override public void onFailure(String response, int results, String appErrorMsg, int appErrorCode) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, appErrorMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Opens a target chosen by warningIndex of the tapped row, read from list by position, so list
     * must still match the grid.
     */
    @Override
    public void setOnListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An index with no case, such as 14 to 19 or 21 to 23, does nothing on tap.
                switch (list.get(position).getWarningIndex()) {
                    // For indexes 0, 4, 9, 11 and 20, level "1" means no active warning, so a
                    // toast is shown instead of opening a screen.
                    case 0:
                        if ("1".equals(list.get(position).getWarningLevel())) {
                            Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        } else {
                            startActivityForResult(new Intent(nowActivity, NewWarnListActivity.class), 10001);
                        }
                        break;
                    case 1:
                        // The web page gets organisation id, user id and node from preferences,
                        // with "-1" or "" when they are missing.
                        startActivityForResult(new Intent(nowActivity, NewWebViewActivity.class).putExtra("isHidTitle", true).putExtra("url",
                                "https://www.safefood.example/statusweb/h5/com-info-warning/index.html#/?URL=https://www.safefood.example/zsacom/html/&organizationId="
                                        + SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "&userId=" + SharedPrefUtils.getString(nowActivity, "id", "-1") + "&BASEURL=https://www.safefood.example/zsagov/"
                                        +"&node="+SharedPrefUtils.getString(nowActivity, "node", "")),
                            10001);
                        break;
                    case 2:
                        //证书上传预警
                        if ("3".equals(list.get(position).getWarningLevel())) {
                            // Certificate-upload warnings open only at level "3"; every other
                            // level shows the no-warning toast.
                            startActivityForResult(new Intent(nowActivity, CertificateUploadingActivity.class), 10001);
                        } else {
                            Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 3:
                        Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        //添加剂采购预警
                        if ("1".equals(list.get(position).getWarningLevel())) {
                            Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        } else {
                            startActivityForResult(new Intent(nowActivity, AdditivePurchaseActivity.class), 10001);
                        }
                        break;
                    case 5:
                        //温度异常预警
                        startActivityForResult(new Intent(nowActivity, NewWebViewActivity.class)
                                .putExtra("url", "https://www.safefood.example/statusweb/h5/iot/#/temperatureWarning?plaform=iot&receiveOrgId="
                                        + SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "&userId=" + SharedPrefUtils.getString(nowActivity, "id", "-1")+"&node="+SharedPrefUtils.getString(nowActivity, "node", "")), 10001);
                        break;
                    case 6:
                        Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        break;
                    case 7:
                        //视频预警
                        startActivityForResult(new Intent(nowActivity, VideoWarnActivity.class), 10001);
                        break;
                    case 8:
                        Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        break;
                    case 9:
                        //账单预警
                        if ("1".equals(list.get(position).getWarningLevel())) {
                            Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        } else {
                            startActivityForResult(new Intent(nowActivity, BillWarningActivity.class), 10001);
                        }
                        break;
                    case 10:
                        Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        break;
                    case 11:
                        //抽样比例预警
                        if (list.get(position).getWarningLevel().equals("1")) {
                            Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        } else {
                            // Opened with startActivity, not for result, so returning from this
                            // screen does not reload the summary.
                            startActivity(new Intent(nowActivity, SamplingRatioActivity.class));
                        }
                        break;
                    case 12:
                        Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        break;
                    case 13:
                        //挡板预警
                        startActivityForResult(new Intent(nowActivity, NewWebViewActivity.class)
                                .putExtra("url", "https://www.safefood.example/statusweb/h5/iot/#/mouseBaffleWarning?plaform=iot&receiveOrgId="
                                        + SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "&userId=" + SharedPrefUtils.getString(nowActivity, "id", "-1")+"&node="+SharedPrefUtils.getString(nowActivity, "node", "")), 10001);
                        break;
                    case 20:
                        //手部消毒预警
                        if (list.get(position).getWarningLevel().equals("1")) {
                            Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        } else {
                            startActivityForResult(new Intent(nowActivity, HandDisinfectionWarningActivity.class).putExtra("isFrom", "isWarn"), 10001);
                        }
                        break;
                    case 24:
                        startActivityForResult(new Intent(nowActivity, EarlyWarningListActivity.class), 10001);
                        break;
                    case 25:
                        //红外光栅预警
                        startActivityForResult(new Intent(nowActivity, InfraredGratingWarningActivity.class), 10001);
                        break;
                    case 26:
                        //燃气预警
                        String urlr = "https://www.safefood.example/statusweb/h5/iot/#/ranqiWarning??receiveOrgId="
                                + SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "&userId="
                                + SharedPrefUtils.getString(nowActivity, "id", "-1")
                                +"&plaform=lot"
                                +"&node="+SharedPrefUtils.getString(nowActivity, "node", "")
                                +"&allotType=2&resource=safefood&stack-key=146c07b9";
                        // Gas and smoke pages open through H5JsWebViewActivity.start instead of
                        // startActivityForResult on this screen, so onActivityResult here does not
                        // trigger a reload for them.
                        H5JsWebViewActivity.start(nowActivity, urlr);
                        break;
                    case 27:
                        //烟雾预警
                        String urly = "https://www.safefood.example/statusweb/h5/iot/#/yanwuWarning??receiveOrgId="
                                + SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "&userId="
                                + SharedPrefUtils.getString(nowActivity, "id", "-1")
                                +"&plaform=lot"
                                +"&node="+SharedPrefUtils.getString(nowActivity, "node", "")
                                +"&allotType=2&resource=safefood&stack-key=146c07b9";
                        H5JsWebViewActivity.start(nowActivity, urly);
                        break;
                    case 28:
                        //晨检预警
                        startActivityForResult(new Intent(nowActivity, NewWebViewActivity.class)
                                .putExtra("url", "https://www.safefood.example/statusweb/zlb/index.html#/morningCheck?receiveOrgId="
                                        + SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "&userId=" + SharedPrefUtils.getString(nowActivity, "id", "-1") + "&node="+SharedPrefUtils.getString(nowActivity, "node", "")), 10001);
                        break;
                    case 29:
                        //视频下线预警
                        String urlVideo = "https://yq.cloud.safefood.example/enterpriseOutlineWarn/#/videoDownlineWarning/index?organizationId="
                                + SharedPrefUtils.getString(nowActivity, "jydId", "-1") +"&node="+SharedPrefUtils.getString(nowActivity, "node", "")
                                +"&allotType=2";
                        // Request code 10002, like 10001, makes onActivityResult reload the
                        // summary on return.
                        H5WebViewActivit.startForResult(nowActivity, urlVideo, 10002);

                        break;
                    case 30:
                        String urlOrg = "https://www.safefood.example/statusweb/h5/iot/#/orgWarning?receiveOrgId="
                                + SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "&userId="
                                + SharedPrefUtils.getString(nowActivity, "id", "-1") +"&node="+SharedPrefUtils.getString(nowActivity, "node", "");
                        // Organisation-warning tile; it stays in the list only when node is "12",
                        // because getWarnSummar removes it otherwise.
                        H5WebViewActivit.startForResult(nowActivity, urlOrg, 10001);
                        break;
                    case 31:
                        //设备离线预警
                        String offline = "https://yq.cloud.safefood.example/enterpriseOutlineWarn/#/equipmentOfflineWarn/index?organizationId="
                                + SharedPrefUtils.getString(nowActivity, "jydId", "-1") +"&node="+SharedPrefUtils.getString(nowActivity, "node", "")+"&allotType=2";
                        H5WebViewActivit.startForResult(nowActivity, offline, 10002);
                        break;
                    case 32:
                        //车辆预警
                        String vehiclemanagement = "https://safefood.example/statusweb/h5/jxphH5/#/vehiclemanagement/warning?organizationId="
                                + SharedPrefUtils.getString(nowActivity, "jydId", "-1") +"&node="+SharedPrefUtils.getString(nowActivity, "node", "")+"&allotType=2";
                        H5WebViewActivit.startForResult(nowActivity, vehiclemanagement, 10002);
                        break;
                    case 33:
                        //微波通道预警
                        String microwaveChannel = "https://safefood.example/statusweb/h5/jxphH5/#/microwaveChannel/list?organizationId="
                                + SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "&userId="
                                + SharedPrefUtils.getString(nowActivity, "id", "-1") +"&node="+SharedPrefUtils.getString(nowActivity, "node", "")+"&allotType=2";
                        H5WebViewActivit.startForResult(nowActivity, microwaveChannel, 10002);
                        break;
                }
            }
        });
    }

    /**
     * Every child screen uses one of these two codes, so returning from any of them reloads the
     * summary and, through its chain, the video-offline and vehicle warnings.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so a cancelled child screen also reloads the summary.
        if (requestCode == 10001 || requestCode == 10002) {
            getWarnSummar();
        }
    }
}
