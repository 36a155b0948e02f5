/*
 * Builds the app's home screen: a banner carousel, three groups of feature tiles and a draggable
 * four-color level badge, with each tap routed to a native screen or an H5 page. The tile list is
 * a column list cached in SharedPreferences under "appColumnList", or fetched from the server when
 * that cache is empty. Each column code is mapped to a local drawable id. That id decides both the
 * tile icon and, in the three click dispatchers, which screen opens. Before dispatching, a tap
 * requests location, phone-state and, on Android 13+, notification permissions. Most screens then
 * also check an authority code in the "code" preference, which getAllCode fills. Several network
 * callbacks share the warning flags and the tile lists: they set badge state on AppColumn objects
 * that the adapters already hold, so they only need to notify the adapters. onCreateView must bind
 * views before initData, because initData can rebuild the tiles synchronously from the cache.
 */
package com.example.innovation.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.example.innovation.R;
import com.example.innovation.activity.AddApplicationActivity;
import com.example.innovation.activity.AdditiveListActivity;
import com.example.innovation.activity.AirDisinfectionActivity;
import com.example.innovation.activity.AnimationTrainingActivity;
import com.example.innovation.activity.CompanyEvaluateActivity;
import com.example.innovation.activity.ComprehensiveLedgerActivity;
import com.example.innovation.activity.CoreTemperatureListActivity;
import com.example.innovation.activity.DailyCleanlinessActivity;
import com.example.innovation.activity.DcTjActivity;
import com.example.innovation.activity.DisinfectionLedgerActivity;
import com.example.innovation.activity.EduTrainWebViewActivity;
import com.example.innovation.activity.EmployeeManagementActivity;
import com.example.innovation.activity.FoodAndRawPRActivity;
import com.example.innovation.activity.InspectPublicityActivity;
import com.example.innovation.activity.LeftoverLettuceListActivity;
import com.example.innovation.activity.MainActivity;
import com.example.innovation.activity.MyWarningActivity;
import com.example.innovation.activity.NewTemperatureControlActivity;
import com.example.innovation.activity.NewWarnSummarActivity;
import com.example.innovation.activity.NewWebViewActivity;
import com.example.innovation.activity.ObjectAssociationListActivity;
import com.example.innovation.activity.OrderTabActivity;
import com.example.innovation.activity.PesticideDetectionActivity;
import com.example.innovation.activity.ReunionDinnerListActivity;
import com.example.innovation.activity.SelfCheckActivity;
import com.example.innovation.activity.ShiAnReportListActivity;
import com.example.innovation.activity.ShianTeamActivity;
import com.example.innovation.activity.SimulationTrainingActivity;
import com.example.innovation.activity.StaffCheckActivity;
import com.example.innovation.activity.SupervisionExaminationActivity;
import com.example.innovation.activity.TablewareDisinfectionAccountActivity;
import com.example.innovation.activity.WaitingTodoTaskActivity;
import com.example.innovation.activity.WasteListActivity;
import com.example.innovation.activity.WebSPViewActivity;
import com.example.innovation.activity.school.BakeBookListActivity;
import com.example.innovation.activity.school.DailyRecordActivity;
import com.example.innovation.activity.school.School_DailyCleanlinessActivity;
import com.example.innovation.activity.school.School_PesticideDetectionActivity;
import com.example.innovation.activity.school.ShaoXing_DisinfectionLedgerActivity;
import com.example.innovation.activity.school.ShaoXing_LeftoverLettuceListActivity;
import com.example.innovation.activity.school.Shaoxing_AdditiveListActivity;
import com.example.innovation.activity.school.Shaoxing_ComprehensiveLedgerActivity;
import com.example.innovation.activity.school.Shaoxing_FoodAndRawPRActivity;
import com.example.innovation.activity.school.Shaoxing_SampleListActivity;
import com.example.innovation.activity.school.Shaoxing_StaffCheckActivity;
import com.example.innovation.activity.school.Shaoxing_WasteListActivity;
import com.example.innovation.activity.school.SiteInspectionActivity;
import com.example.innovation.activity.sun.PingAnChuFangActivity;
import com.example.innovation.adapter.HomeAdpterNoeAdapter;
import com.example.innovation.adapter.HomeAdpterThirdAdapter;
import com.example.innovation.adapter.ViewPagerGridAdapter;
import com.example.innovation.bean.AppColumn;
import com.example.innovation.bean.LoginUserBean;
import com.example.innovation.bean.MyEvent;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.NewBannerBean;
import com.example.innovation.bean.NewWarnBean;
import com.example.innovation.campus.ui.NewDistributeActivity;
import com.example.innovation.campus.ui.SampleListActivity;
import com.example.innovation.common.Constants;
import com.example.innovation.food.H5JsWebViewActivity;
import com.example.innovation.food.H5WebViewActivit;
import com.example.innovation.network.DealCallBackError;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.GetLocationUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.video.xm.XMDeviceListActivity;
import com.example.innovation.widgets.MyGridView;
import com.example.innovation.widgets.MyViewPager;
import com.example.innovation.widgets.ShianTeamGoAlertDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.permissionx.guolindev.PermissionX;
import com.stx.xhb.xbanner.XBanner;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the banner's image loader (loadBanner) and as the pull-to-refresh listener (refresh,
 * plus an empty loadMore). Registers on the EventBus in onCreateView and unregisters in onDestroy.
 * The host activity must be MainActivity: location, permission state and third-party SDK setup are
 * read from it through unchecked casts, so any other host throws ClassCastException.
 */
public class FragmentMain extends MyBaseFragment implements XBanner.XBannerAdapter, BaseRefreshListener {

    /**
     * Top tile grid. It holds columns whose columnType is "4", and a trailing "more" tile is
     * always appended after them.
     */
    @BindView(R.id.meal)
    MyGridView meal1;
    /**
     * Only its visibility is managed: it is shown when neal2List has items and hidden when it is
     * empty. The items themselves are drawn in the pages of mViewPager.
     */
    @BindView(R.id.meal2)
    MyGridView meal2;
    /**
     * Lower tile grid for columns whose columnType is "2". It is hidden when that group is empty.
     */
    @BindView(R.id.meal3)
    MyGridView meal3;
    /**
     * Pager holding the columnType "1" tiles. Each page is a GridView of at most mPageSize items.
     */
    @BindView(R.id.view_pager)
    MyViewPager mViewPager;
    /**
     * Page dots for mViewPager. They are shown and rebuilt only when there is more than one page.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Refresh container. Its refresh indicator is stopped by the banner callbacks and by the
     * "rushovwe" broadcast.
     */
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * Four-color level badge. It is visible only for node "1" and the two enterprise types checked
     * in setupFourColorLevel.
     */
    @BindView(R.id.iv_four_color)
    ImageView ivFourColor;

    /**
     * Also reassigned in initXBanner through findViewById, which resolves to the same view that
     * ButterKnife bound.
     */
    @BindView(R.id.xBanner)
    XBanner xBanner;
    /**
     * Banner data in display order. loadBanner and the click listener index it by banner position,
     * so it must never be empty while the banner shows; parseBannerList adds a default item when
     * the server returns none.
     */
    private List<NewBannerBean> imgUrls = new ArrayList<>();
    /**
     * Adapter for meal1. It keeps a reference to neal1List, which is why showApplication clears
     * and refills that list in place instead of replacing it.
     */
    private HomeAdpterNoeAdapter neal1Adapter;
    /**
     * Tiles for meal1. The warning and task callbacks also scan it to set badges on the
     * "appcom:warning" and "appcom:daibanrenwu" columns.
     */
    private List<AppColumn> neal1List;
    /**
     * neal2List feeds the pager pages and neal3List feeds meal3. Both are recreated in initData
     * and refilled in showApplication.
     */
    private List<AppColumn> neal2List, neal3List;
    /**
     * Adapter for meal3, bound to neal3List. getWarnManage notifies it after changing a column's
     * badge.
     */
    private HomeAdpterThirdAdapter meal3Adapter;
    /**
     * One inflated GridView per pager page. It is rebuilt on every showApplication run.
     */
    private List<View> viewPagerList;
    /**
     * totalPage is the pager page count derived from neal2List. mPageSize is the tile count per
     * page, 8, and is used both for paging and for the indicator count.
     */
    private int totalPage, mPageSize = 8;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so bound views
     * must not be touched after the view is destroyed.
     */
    Unbinder unbinder;
    /**
     * Column code to drawable id. The id also serves as the switch key in the click dispatchers,
     * so two codes with the same drawable, such as "appcom:surveillanbak" and "appcom:cartoon",
     * open the same screen. Codes missing here keep whatever image data the server column carried.
     */
    private Map<String, Integer> imageMap = new HashMap<>(64);
    /**
     * Mapped columns by code, plus the synthetic "more" tile under key "16". put replaces older
     * entries with the same code, and nothing is removed.
     */
    private Map<String, AppColumn> mapResose = new HashMap<>();
    /**
     * Coordinates copied from MainActivity when initData runs. They are a snapshot and are passed
     * to the linkage screen as extras.
     */
    private double lng, lat;
    /**
     * Badge flags. hasWarning is set by getWarnSummar and hasWarnManage is cleared by
     * getWarnManage; showApplication copies both onto the matching columns when it rebuilds. Event
     * 67 resets both to false.
     */
    private boolean hasWarning = false, hasWarnManage = false, hasUnDoTask = false;
    /**
     * Preference values read in initData. When either equals "1", dealMeal2Click picks the
     * alternate activity variants, and isCampus also controls whether "appcom:accompanyManage"
     * tiles are kept.
     */
    private String isCity = "", isCampus = "";
    /**
     * Root view inflated in onCreateView and returned to the fragment framework.
     */
    private View fragmentView;

    /**
     * Stores the given bundle as the fragment arguments; the fragment code shown never reads them.
     */
    public static FragmentMain newInstance(Bundle bundle) {
        FragmentMain fragment = new FragmentMain();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Order matters here. The exam check and the authority-code fetch start first; ButterKnife
     * must bind before the refresh layout is touched; and initData can call showApplication
     * synchronously, which uses the bound grids and pager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run again for the same fragment instance after its view is destroyed,
        // while the unregister happens only in onDestroy. The guard stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ifHasNewTask();
        getAllCode();
        // Inflating with a null parent means any layout params declared on the XML root are not
        // applied.
        fragmentView = inflater.inflate(R.layout.fragment_main, null);
        unbinder = ButterKnife.bind(this, fragmentView);
        // Load-more is switched off, which is why loadMore has an empty body.
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setRefreshListener(this);
        // Sets up the banner adapter and click handling before initData asks for banner data, so
        // the first response has an adapter to draw with.
        initXBanner(fragmentView);
        //动态注册广播
        registerBoradcastReceiver();
        // Fills the icon map, starts the warning and banner requests, and builds the tile grids.
        initData();
        // Asks the server for the safety-staff counts and may open one or two blocking prompts.
        isShowShianTeamDialog();
        // Decides badge visibility, attaches the drag handler and requests the current level.
        setupFourColorLevel();
        return fragmentView;
    }

    /**
     * 查询食安管理人员信息
     */
    private void isShowShianTeamDialog() {
        // Posts the login name, the organization id from "jydId" and type "1" to the safety-count
        // endpoint. The callback decides which add-staff prompts appear, and failures are ignored,
        // so no prompt shows when the request fails.
        Map<String, String> params = new HashMap<>();
        params.put("loginName", SharedPrefUtils.getString(getActivity(), "loginName", ""));
        params.put("organizationId", String.valueOf(SharedPrefUtils.getString(getActivity(), "jydId", "-1")));
        params.put("type", "1");
        NetWorkUtil.loadDataPost(getActivity(), "https://www.platform.example/zsacom/app/safetyGroup/safetyCount", params, new MyStringCallback(getActivity(),
                new DealCallBacks() {
                    @Override
                    public void onSuccess(String items, int total, String msg, int error) {
                        Log.e("isShow", items);
                        // Only a non-empty body that is not a bare number is parsed as a JSON
                        // object. All four counters are then required, because get returns null
                        // for a missing key and getAsInt on null throws.
                        if (!Util.isEmpty(items) && !Util.isNumeric(items)) {
                            JsonObject jsonObject = new JsonParser().parse(items).getAsJsonObject();
                            int newSafetyUserNum = jsonObject.get("newSafetyUserNum").getAsInt();
                            int oldSafetyUserNum = jsonObject.get("oldSafetyUserNum").getAsInt();
                            int employeesNum = jsonObject.get("employeesNum").getAsInt();
                            int antiepidemicNum = jsonObject.get("antiepidemicNum").getAsInt();
                            // newSafetyUserNum=0 with antiepidemicNum=3 gives the non-closeable
                            // prompt. newSafetyUserNum=2 with oldSafetyUserNum=0 falls through to
                            // the other prompt. When all three counts are 0, the first test fails
                            // because antiepidemicNum is not positive, and oldSafetyUserNum=0 then
                            // shows the other prompt.
                            if (newSafetyUserNum <= 0 && antiepidemicNum > 0) {
                                //展示弹窗
                                showNewShianTeamDialog();
                            } else if (oldSafetyUserNum <= 0) {
                                //展示弹窗
                                showShianTeamDialog();
                            }
                            // Checked separately from the branch above, so the employee prompt can
                            // stack on top of a safety-staff prompt in the same response.
                            if (employeesNum <= 0 && antiepidemicNum > 0) {
                                //展示弹窗
                                showEmployeesTeamDialog();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String jsonMsg, int errorCode, String msg, int error) {
                    }
                }));
    }

    /**
     * 食安管理人员去添加弹窗
     */
    private void showNewShianTeamDialog() {
        // Differs from showShianTeamDialog only by setCloseable(false); both prompts are
        // non-cancelable and have no negative button.
        ShianTeamGoAlertDialog dialog = new ShianTeamGoAlertDialog(getActivity()).builder();
        dialog.setNegativeButton(null);
        dialog.setCancelable(false).setCloseable(false)
                .setTitle("食安管理人员")
                .setMsg("为企业添加食安管理人员，更明确落实食品安全责任！")
                .setPositiveButton("去添加", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), ShianTeamActivity.class));
                    }
                }).show();
    }

    /**
     * 食安管理人员去添加弹窗
     */
    private void showShianTeamDialog() {
        // Same content and target as showNewShianTeamDialog, but without the setCloseable(false)
        // call.
        ShianTeamGoAlertDialog dialog = new ShianTeamGoAlertDialog(getActivity()).builder();
        dialog.setNegativeButton(null);
        dialog.setCancelable(false)
                .setTitle("食安管理人员")
                .setMsg("为企业添加食安管理人员，更明确落实食品安全责任！")
                .setPositiveButton("去添加", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), ShianTeamActivity.class));
                    }
                }).show();
    }

    /**
     * 从业人员去添加弹窗
     */
    private void showEmployeesTeamDialog() {
        ShianTeamGoAlertDialog dialog = new ShianTeamGoAlertDialog(getActivity()).builder();
        dialog.setNegativeButton(null);
        dialog.setCancelable(false).setCloseable(false)
                .setTitle("从业人员")
                .setMsg("为企业添加从业人员，更明确落实食品安全责任！")
                .setPositiveButton("去添加", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens employee management only if the "code" preference grants
                        // Constants.appcom_user; otherwise it only toasts.
                        if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_user)) {
                            Intent intent = new Intent(getActivity(), EmployeeManagementActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(getActivity(), "暂无权限！");
                        }
                    }
                }).show();
    }

    /**
     * Runs on view creation and again on every pull-to-refresh. Each run creates new lists and
     * adapters for meal1 and meal3, so adapters from earlier runs are dropped from the grids.
     */
    public void initData() {
        isCity = SharedPrefUtils.getString(getActivity(), "isCity", "");
        isCampus = SharedPrefUtils.getString(getActivity(), "isCampus", "");
        // Both casts throw if the host activity is not MainActivity. The values are copied once
        // here and are not updated by later location fixes.
        lng = ((MainActivity) getActivity()).getLng();
        lat = ((MainActivity) getActivity()).getLat();
        // Puts into the map are idempotent, so repeated initData runs do not grow the map beyond
        // these codes and the conditional ones added in showApplication.
        imageMap.put("appcom:organizationReport", R.mipmap.ic_shian_report);
        imageMap.put("appcom:video", R.mipmap.shipin_new);
        imageMap.put("appcom:humiture", R.mipmap.wenshi_new);
        imageMap.put("appcom:warning", R.mipmap.yujing_new);
        imageMap.put("appcom:compatrolinspection", R.mipmap.ic_xj_zp);
        imageMap.put("appcom:ydjd", R.mipmap.ic_yd_jd);
        imageMap.put("appcom:aiVideo", R.mipmap.ai_video);
        imageMap.put("appcom:dailyRecord", R.mipmap.ic_daily_record);
        imageMap.put("appcom:daibanrenwu", R.mipmap.task_wait_todo_img);
        // "appcom:orderstatistics" gets an icon only for campus organizations. Elsewhere the code
        // has no mapping, and the column keeps the image id it was parsed with.
        if (SharedPrefUtils.getString(getActivity(), "isCampus", "").equals("1")) {
            imageMap.put("appcom:orderstatistics", R.drawable.ic_dc_tj);
        }
        imageMap.put("appcom:bake", R.mipmap.ic_bake_bill);
        imageMap.put("appcom:dftionStatist", R.mipmap.xiaodu);
        imageMap.put("appcom:sample", R.mipmap.liyang);
        imageMap.put("appcom:purchase", R.mipmap.caigou);
        imageMap.put("appcom:InspectionSta", R.mipmap.chenjian);
        imageMap.put("appcom:wasteBill", R.mipmap.feiqiwu);
        imageMap.put("appcom:additive", R.mipmap.tianjiaji);
        imageMap.put("appcom:syntheticalSt", R.mipmap.zonghe);
        imageMap.put("appcom:pesticidesBil", R.mipmap.nongyao);
        imageMap.put("appcom:supplyBil", R.mipmap.ic_peisongguanli);
        imageMap.put("appcom:intelligence", R.mipmap.icon_tableware_disinfection);
        imageMap.put("appcom:statEnterpris", R.mipmap.zijian);
        imageMap.put("appcom:surveillan", R.mipmap.gongshi);
        imageMap.put("appcom:warn", R.mipmap.shijing);
        imageMap.put("appcom:pj", R.mipmap.pingjia);
        imageMap.put("appcom:socket", R.mipmap.zhineng_new);
        imageMap.put("appcom:surveillanbak", R.mipmap.dongmanpeixun);
        imageMap.put("appcom:cartoon", R.mipmap.dongmanpeixun);
        imageMap.put("appcom:clean", R.mipmap.qingjie);
        imageMap.put("appcom:leftovers", R.mipmap.shengcai);
        imageMap.put("appcom:employee", R.mipmap.jiaoyu);
        imageMap.put("appcom:yeardinner", R.mipmap.year_dinner);
        imageMap.put("appcom:cleanDisinfect", R.mipmap.ic_clean_conteng);
        imageMap.put("appcom:patrolSpot", R.mipmap.zhinengxuncha);
        imageMap.put("appcom:test", R.mipmap.duchakaohe_home);
        imageMap.put("appcom:airDisinfectionLedger", R.mipmap.icon_air);
        imageMap.put("appcom:onlineordering", R.mipmap.ic_wl_dc);// 在线订餐
        imageMap.put("appcom:zdhdbz", R.mipmap.ic_zd_bz);// 重点活动保障
        imageMap.put("appcom:zonghejiancha", R.mipmap.ic_zh_jc);// 综合监察管理
        imageMap.put("appcom:taizhangchakan", R.mipmap.ic_tz_ck);// 台账查看
        imageMap.put("appcom:centerThermometry", R.mipmap.ic_core_temp);// 中心测温
        imageMap.put("appcom:gcmnkh", R.mipmap.ic_gc_monikao);// 模拟考核
        imageMap.put("appcom:pinanchufang", R.mipmap.ic_pinganchufang);
        imageMap.put("appcom:fyanquan", R.mipmap.fybz);// 防疫保障
        imageMap.put("appcom:dayCheck", R.mipmap.ic_gradind_check);
        imageMap.put("appcom:ddjl", R.mipmap.ic_ddjl);// 订单记录（点餐卡）
        // These three requests start before the tile lists exist. Their callbacks run later and
        // scan whatever lists are current by then. Because showApplication also copies hasWarning
        // onto columns, the warning badge appears whichever finishes first.
        getWarnSummar();
        getWarnManage();
        getBannerImage();
        // A new list and adapter are made here, so the warning callbacks must read the neal1List
        // field at callback time, not a captured copy.
        neal1List = new ArrayList<>();
        neal1Adapter = new HomeAdpterNoeAdapter(getActivity(), neal1List, new HomeAdpterNoeAdapter.SetOnMyItemClick() {
            @Override
            public void onClickItem(final AppColumn bean) {
                // If MainActivity reports the permissions granted, the tap is handled at once.
                // Otherwise it is handled only after the user grants all the permissions below.
                if (((MainActivity) getActivity()).checkPermissionIsGranted()) {
                    dealMeal1Click(bean);
                } else {
                    // Location and phone-state are always requested; POST_NOTIFICATIONS is added
                    // only on API 33+, where it is a runtime permission.
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    permissions.add(Manifest.permission.READ_PHONE_STATE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissions.add(Manifest.permission.POST_NOTIFICATIONS);
                    }
                    PermissionX.init(getActivity())
                            .permissions(permissions.toArray(new String[permissions.size()]))
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                                    scope.showRequestReasonDialog(deniedList, "即将申请以下权限用于获取当前位置", "我已明白", "取消"))
                            .request((allGranted, grantedList, deniedList) -> {
                                // On full grant, the activity initializes its SDKs and location
                                // before the tap is replayed. A partial grant only shows a toast,
                                // and the tap is lost.
                                if (allGranted) {
                                    ((MainActivity) getActivity()).initThirdSdk();
                                    ((MainActivity) getActivity()).getMyLocation();
                                    dealMeal1Click(bean);
                                } else {
                                    ToastUtil.showToast(getContext(), "请打开软件运行需要的权限,否则系统部分功能将因权限原因无法正常使用。");
                                }
                            });
                }
            }
        });
        meal1.setAdapter(neal1Adapter);

        // No adapter is attached here: showApplication gives each pager page its own
        // MyGridViewAdapter over this list.
        neal2List = new ArrayList<>();

        neal3List = new ArrayList<>();
        // Same permission gate as meal1, but taps go to dealMeal3Click.
        meal3Adapter = new HomeAdpterThirdAdapter(getActivity(), neal3List, new HomeAdpterThirdAdapter.SetOnMyItemClick() {
            @Override
            public void onClickItem(final AppColumn bean) {
                if (((MainActivity) getActivity()).checkPermissionIsGranted()) {
                    dealMeal3Click(bean);
                } else {
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    permissions.add(Manifest.permission.READ_PHONE_STATE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissions.add(Manifest.permission.POST_NOTIFICATIONS);
                    }
                    PermissionX.init(getActivity())
                            .permissions(permissions.toArray(new String[permissions.size()]))
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                                    scope.showRequestReasonDialog(deniedList, "即将申请以下权限用于获取当前位置", "我已明白", "取消"))
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    ((MainActivity) getActivity()).initThirdSdk();
                                    ((MainActivity) getActivity()).getMyLocation();
                                    dealMeal3Click(bean);
                                } else {
                                    ToastUtil.showToast(getContext(), "请打开软件运行需要的权限,否则系统部分功能将因权限原因无法正常使用。");
                                }
                            });
                }
            }
        });
        meal3.setAdapter(meal3Adapter);
        // A non-empty cache other than "[]" is shown without a network call. Otherwise the list is
        // fetched; the fetch stores it and then calls showApplication itself.
        String appColumnListJson = SharedPrefUtils.getString(getActivity(), "appColumnList", "");
        if (!Util.isEmpty(appColumnListJson) && !"[]".equals(appColumnListJson)) {
            showApplication();
        } else {
            getChangeAppColumnList();
        }
    }

    /**
     * Handles taps on meal1 tiles. Server-defined columns, those with isNewColumn true, open their
     * target URL in an H5 view when clientType is "2" and do nothing when it is "1". Other columns
     * are dispatched on the drawable id taken from imageMap. A code whose columnType puts it in
     * this group, but whose icon has no case here, falls to default and does nothing.
     */
    private void dealMeal1Click(AppColumn bean) {
        if (bean.isNewColumn()) { // 基础模板应用
            if ("1".equals(bean.getClientType())) { // 1-原生
            } else if ("2".equals(bean.getClientType())) { // 2-H5
                String jumpUrl = bean.getTargetUrl();
                H5WebViewActivit.start(getActivity(), jumpUrl);
            }
        } else {
            switch (bean.getImageReso()) {
                // Columns with no image mapping still carry an id of 0, and these show the
                // maintenance toast instead of opening anything.
                case 0: // 数据为空
                    ToastUtil.showToast(getContext(), "此功能正在维护中，敬请期待...");
                    break;
                case R.mipmap.shipin_new: //监控模块点击监听事件
                    // The video entry needs both monitorStatus == 1 and the video authority code.
                    // When the status check fails, the break skips the authority check.
                    if (SharedPrefUtils.getInt(getActivity(), "monitorStatus", 0) != 1) {
                        Toast.makeText(getActivity(), "无监控", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_video)) {
                        startActivity(new Intent(getActivity(), WebSPViewActivity.class)
                                .putExtra("isHidTitle", true)
                                .putExtra("url", "https://www.platform.example/statusweb/h5/comWebappnew/index.html?organizationId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1") + "&BASEURL=https://www.platform.example/zsaop/&node=" + SharedPrefUtils.getString(getActivity(), "node", "")));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case R.mipmap.wenshi_new:
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_humiture)) {
                        startActivity(new Intent(getActivity(), NewTemperatureControlActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case R.mipmap.ic_shian_report: //食安报告
                    startActivity(new Intent(getActivity(), ShiAnReportListActivity.class));
                    break;
                case R.mipmap.ic_xj_zp:
                    startActivity(new Intent(getActivity(), NewWebViewActivity.class)
                            .putExtra("isHidTitle", false)
                            .putExtra("url", "https://cloud.platform.example/schoolCheck/#/patrolCapture?isSupervise=2&organizationId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1")
                                    + "&userId=" + SharedPrefUtils.getString(getActivity(), "id", "-1")
                                    + "&node=" + SharedPrefUtils.getString(getActivity(), "node", "")));
                    break;
                case R.mipmap.yujing_new: //预警防控模块点击监听事件
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_wanring)) {  //预警防控
                        // Request code 67 makes onActivityResult re-fetch only the warning
                        // summary, so the warning badge refreshes when this screen returns.
                        startActivityForResult(new Intent(getActivity(), NewWarnSummarActivity.class), 67);
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case R.mipmap.ic_yd_jd: //预定接单
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_ydjd)) {
                        // Shares request code 67 with the warning screen, so returning from it
                        // also re-fetches the warning summary.
                        startActivityForResult(new Intent(getActivity(), OrderTabActivity.class), 67);
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case R.mipmap.zhineng_new: //智能联动
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_socket)) {  //智能联动
                        Intent intent = new Intent(getActivity(), ObjectAssociationListActivity.class);
                        // Passes the coordinates captured in initData, not a fresh fix.
                        intent.putExtra("lng", lng);
                        intent.putExtra("lat", lat);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case R.mipmap.ai_video:
                    startActivity(new Intent(getActivity(), XMDeviceListActivity.class));
                    break;
                case R.drawable.ic_dc_tj:
                    startActivity(new Intent(getActivity(), DcTjActivity.class));
                    break;
                case R.mipmap.task_wait_todo_img:
                    // Request code 1 makes onActivityResult reload the column list and both
                    // warning states, because the task screen can change both.
                    startActivityForResult(new Intent(getActivity(), WaitingTodoTaskActivity.class), 1);
                    break;
                // This icon is in imageMap only while isCityBrainOrg is "1" (see showApplication),
                // so only such organizations can reach this case.
                case R.mipmap.sahy_img:
                    startActivity(new Intent(getActivity(), H5WebViewActivit.class)
                            .putExtra("isHidTitle", false)
                            .putExtra("url", "https://cloud.platform.example/ningboBillboard/#/smartEye/index?"));
                    break;
                case R.mipmap.more_new:
                    // Uses request code 1, so a change in tile selection is re-fetched and redrawn
                    // on return.
                    startActivityForResult(new Intent(getActivity(), AddApplicationActivity.class), 1);
                    break;
                // This icon is only mapped for enterprise type "10014". The user and organization
                // values come from preferences, with "-1" or "" as fallbacks.
                case R.mipmap.jpgl_img: // 集配管理
                    String url = "https://platform.example/statusweb/h5/jxphH5/#/index?organizationId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1") +
                            "&userId=" + SharedPrefUtils.getString(getActivity(), "id", "-1") +
                            "&userName=" + SharedPrefUtils.getString(getActivity(), "username", "") +
                            "&loginName = " + SharedPrefUtils.getString(getActivity(), "loginName", "") +
                            "&node=" + SharedPrefUtils.getString(getActivity(), "node", "") +
                            "&allotType=2&resource=platform&port=scaAndroid";
                    H5WebViewActivit.start(getActivity(), url);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles taps on meal3 tiles, with the same isNewColumn and image-id dispatch as
     * dealMeal1Click, but with cases for this group's icons.
     */
    private void dealMeal3Click(AppColumn bean) {
        if (bean.isNewColumn()) { // 基础模块应用
            if ("1".equals(bean.getClientType())) { // 1-原生
            } else if ("2".equals(bean.getClientType())) { // 2-H5
                String jumpUrl = bean.getTargetUrl();
                H5WebViewActivit.start(getActivity(), jumpUrl);
            }
        } else {
            switch (bean.getImageReso()) {
                case 0: // 数据为空
                    ToastUtil.showToast(getContext(), "此功能正在维护中，敬请期待...");
                    break;
                case R.mipmap.dongmanpeixun:
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_cartoon)) {
                        startActivity(new Intent(getActivity(), AnimationTrainingActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case R.mipmap.duchakaohe_home:
                    // The "isMoKao" preference carries the exam-or-mock choice across the
                    // asynchronous jumpToTask request. Its callback reads it to decide which
                    // screen to open, so it must be written before the call.
                    SharedPrefUtils.setBoolean(getActivity(), "isMoKao", false);
                    jumpToTask();
                    break;
                case R.mipmap.gongshi:
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_surveillan)) {
                        startActivity(new Intent(getActivity(), InspectPublicityActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case R.mipmap.shijing:
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_warn)) {
                        // Request code 77 makes onActivityResult re-fetch only the
                        // emergency-warning state.
                        startActivityForResult(new Intent(getActivity(), MyWarningActivity.class), 77);
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case R.mipmap.pingjia:
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_pj)) {
                        startActivity(new Intent(getActivity(), CompanyEvaluateActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case R.mipmap.jiaoyu:
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_employee)) {
                        // The userOrganizationId parameter receives the "userOrId" preference,
                        // while organizationId and regionId both receive "jydId".
                        String sysUserId = SharedPrefUtils.getString(getActivity(), "id", "-1");
                        String userOrganizationId = SharedPrefUtils.getString(getActivity(), "jydId", "-1");
                        String userOrId = SharedPrefUtils.getString(getActivity(), "userOrId", "");
                        String url = "https://www.platform.example/statusweb/comwebEduTraining/#/EducTraining?sysUserId=" + sysUserId + "&userOrganizationId=" + userOrId +
                                "&organizationId=" + userOrganizationId + "&_ishtml5=1&regionId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1") +
                                "&BASEURL=https://www.platform.example/zsacom/&URL=https://www.platform.example/htmlApi/app/&node=" + SharedPrefUtils.getString(getActivity(), "node", "");
                        startActivity(new Intent(getActivity(), EduTrainWebViewActivity.class).putExtra("url", url).putExtra("isHidTitle", true));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case R.mipmap.qingjie:
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_clean)) {
                        startActivity(new Intent(getActivity(), DailyCleanlinessActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case R.mipmap.zijian:
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_statEnterpris)) {
                        startActivity(new Intent(getActivity(), SelfCheckActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case R.mipmap.year_dinner: // 年夜饭台账
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcomYeardinner)) {
                        startActivity(new Intent(getActivity(), ReunionDinnerListActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case R.mipmap.zhinengxuncha: // 智能巡查
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcomPatrolSpot)) {
                        startActivity(new Intent(getActivity(), SiteInspectionActivity.class));
                    }else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case R.mipmap.ic_gc_monikao: // 模拟考核
                    // Same exam path as the supervision case, but true selects the mock-exam
                    // screen when jumpToTask succeeds.
                    SharedPrefUtils.setBoolean(getActivity(), "isMoKao", true);
                    jumpToTask();
                    break;
                case R.mipmap.ic_ddjl: // 订单记录（点餐卡）
                    startActivity(new Intent(getActivity(), H5WebViewActivit.class)
                            .putExtra("isHidTitle", false)
                            .putExtra("url", "https://cloud.platform.example/statusweb/h5/foodInspectionProd/#/supervision/index"));
                    break;
                default:
                    break;
            }
        }
    }


    // 获取首页banner图
    private void getBannerImage() {
        // Requests banners for the organization in "jydId". Both success and failure stop the
        // refresh indicator, and a failure leaves the previous banners in place.
        Map<String, String> params = new HashMap<>();
        params.put("allotType", "2");
        params.put("regionId", "" + SharedPrefUtils.getString(getActivity(), "jydId", "-1"));
        params.put("_ishtml5", "1");
        NetWorkUtil.loadDataPost(getActivity(), "https://www.platform.example/zsagov/app/article/selectBanners", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int error) {
                pullToRefreshLayout.finishRefresh();
                // Turns the response into imgUrls and pushes it to the banner.
                parseBannerList(items);
            }

            @Override
            public void onFailure(String jsonMsg, int errorCode, String msg, int error) {
                pullToRefreshLayout.finishRefresh();
                Toast.makeText(getActivity(), "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Rebuilds all three tile groups from the cached "appColumnList" JSON. First it adjusts the
     * conditional icon mappings from cached flags. It then sorts each column into a group by
     * columnType, appends the "more" tile and rebuilds the pager. It runs synchronously from
     * initData, from the column fetch and from event 67, so the grids and pager must already be
     * bound.
     */
    private void showApplication() {
        // The city-brain tile icon is added or removed to follow the cached "isCityBrainOrg" flag
        // each time the tiles are rebuilt.
        if ("1".equals(SharedPrefUtils.getString(getActivity(), "isCityBrainOrg", "0"))) {
            if (!imageMap.containsKey("appcom:brainCity")) {
                imageMap.put("appcom:brainCity", R.mipmap.sahy_img);
            }
        } else {
            // The two-argument remove(key, value) is a Map default method from API 24. On older
            // devices the entry is not removed.
            if (imageMap.containsKey("appcom:brainCity") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageMap.remove("appcom:brainCity", R.mipmap.sahy_img);
            }
        }
        // 10014 类型的企业才展示集配管理
        if ("10014".equals(SharedPrefUtils.getString(getActivity(), "newEnterpriseType", ""))) {
            // Mirrors the city-brain handling for the group-management icon, keyed on the cached
            // enterprise type.
            if (!imageMap.containsKey("appcom:groupmanage")) {
                imageMap.put("appcom:groupmanage", R.mipmap.jpgl_img);
            }
        } else {
            if (imageMap.containsKey("appcom:groupmanage") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageMap.remove("appcom:groupmanage", R.mipmap.jpgl_img);
            }
        }
        // Clearing in place keeps neal1List and neal3List the same objects their adapters hold, so
        // notifyDataSetChanged below shows the new contents.
        neal1List.clear();
        neal2List.clear();
        neal3List.clear();
        String appColumnListJson = SharedPrefUtils.getString(getActivity(), "appColumnList", "");
        Gson gson = new Gson();
        // Gson returns null for an empty string, which leads to the else branch that shows only
        // the "more" tile.
        List<AppColumn> appColFromServiceList = gson.fromJson(appColumnListJson, new TypeToken<List<AppColumn>>() {
        }.getType());
        if (appColFromServiceList != null) {
            for (int i = 0; i < appColFromServiceList.size(); i++) {
                // Null elements in the cached array are skipped.
                if (appColFromServiceList.get(i) == null) {
                    continue;
                }
                // For campus organizations the accompany icon is mapped (re-put on each element,
                // which has no further effect). For all others, columns with that code are left
                // out of every group.
                if("1".equals(isCampus)){ // 集团校
                    imageMap.put("appcom:accompanyManage", R.mipmap.icon_pcgl);
                }else{
                    if("appcom:accompanyManage".equals(appColFromServiceList.get(i).getColumnCode())){
                        continue;
                    }
                }
                if (imageMap.containsKey(appColFromServiceList.get(i).getColumnCode())) {
                    // The column object itself is updated, so its icon and click route now follow
                    // imageMap rather than any image data from the server.
                    appColFromServiceList.get(i).setImageReso(imageMap.get(appColFromServiceList.get(i).getColumnCode()).intValue());
                    mapResose.put(appColFromServiceList.get(i).getColumnCode(), appColFromServiceList.get(i));
                    AppColumn appColumn = mapResose.get(appColFromServiceList.get(i).getColumnCode());
                    if (appColumn == null) {
                        continue;
                    }
                    // Copies the current warning flags onto the column. The flags are only true if
                    // a warning callback has already finished; otherwise that callback sets the
                    // badge later.
                    if (appColFromServiceList.get(i).getColumnCode().equals("appcom:warning") && hasWarning) { // 预警防控有预警
                        appColumn.setHasWarning(true);
                    }
                    if (appColFromServiceList.get(i).getColumnCode().equals("appcom:warn") && hasWarnManage) { // 应急管理有预警
                        appColumn.setHasWarning(true);
                    }
                    // Type "1" goes to the pager, "4" to meal1 and "2" to meal3. Any other type is
                    // dropped, and a null type would throw in the string switch.
                    switch (appColumn.getColumnType()) {
                        case "1":
                            neal2List.add(appColumn);
                            break;
                        case "4":
                            neal1List.add(appColumn);
                            break;
                        case "2":
                            neal3List.add(appColumn);
                            break;
                    }
                } else {
                    // Unmapped codes are still placed by type. New columns load their icon from a
                    // URL, while others hit case 0 or default when tapped.
                    switch (appColFromServiceList.get(i).getColumnType()) {
                        case "1":
                            neal2List.add(appColFromServiceList.get(i));
                            break;
                        case "4":
                            neal1List.add(appColFromServiceList.get(i));
                            break;
                        case "2":
                            neal3List.add(appColFromServiceList.get(i));
                            break;
                    }
                }
            }
            // The "more" tile is appended last on every rebuild. Because the lists were cleared
            // above, it appears exactly once.
            mapResose.put("16", new AppColumn("16", R.mipmap.more_new, "更多", "4", "0"));
            neal1List.add(mapResose.get("16"));
            // Only the visibility is toggled, based on whether neal2List has items.
            if (neal2List.size() > 0) {
                meal2.setVisibility(View.VISIBLE);
            } else {
                meal2.setVisibility(View.GONE);
            }
            if (neal3List.size() > 0) {
                meal3.setVisibility(View.VISIBLE);
            } else {
                meal3.setVisibility(View.GONE);
            }
            neal1Adapter.notifyDataSetChanged();
            meal3Adapter.notifyDataSetChanged();
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // With 17 items and a page size of 8, ceil(17 / 8.0) = 3 pages holding 8, 8 and 1
            // tiles. With 0 items, totalPage is 0, the indicator hides and the pager gets an empty
            // adapter.
            totalPage = (int) Math.ceil(neal2List.size() * 1.0 / mPageSize);
            if (totalPage > 1) {
                ViewGroup.LayoutParams layoutParams = magicIndicator.getLayoutParams();
                // The width allows 14dp per dot plus 3dp per gap: 3 pages give 14*3 + 3*2 = 48dp.
                layoutParams.width = CommonUtils.dpToPx(14 * totalPage + 3 * (totalPage - 1));
                magicIndicator.setLayoutParams(layoutParams);
                magicIndicator.setVisibility(View.VISIBLE);
                initMagicIndicator();
            } else {
                magicIndicator.setVisibility(View.GONE);
            }
            // 每个页面都是inflate出一个新实例
            viewPagerList = new ArrayList<>();
            // Every page gets a freshly inflated GridView whose adapter views the shared neal2List
            // at its own page index.
            for (int i = 0; i < totalPage; i++) {
                GridView gridView = (GridView) inflater.inflate(R.layout.item_grid, mViewPager, false);
                gridView.setAdapter(new MyGridViewAdapter(getActivity(), neal2List, i, mPageSize));
                viewPagerList.add(gridView);
            }
            mViewPager.setAdapter(new ViewPagerGridAdapter(viewPagerList));
        } else {
            // The cache did not parse to a list, so meal1 shows just the "more" tile. meal3 and
            // the pager keep whatever adapters they already had.
            mapResose.put("16", new AppColumn("16", R.mipmap.more_new, "更多", "4", "0"));
            neal1List.add(mapResose.get("16"));
            neal1Adapter.notifyDataSetChanged();
        }
    }

    /**
     * Parses the banner response and publishes it to the banner, making sure at least one item
     * exists.
     */
    private void parseBannerList(String items) {
        Gson gson = new Gson();
        List<NewBannerBean> imgs = gson.fromJson(items, new TypeToken<List<NewBannerBean>>() {
        }.getType());
        // Items are copied into the existing list, because the banner callbacks index this same
        // field.
        imgUrls.clear();
        if (imgs != null) {
            imgUrls.addAll(imgs);
        }
        // An empty or unparseable response yields one default item, so loadBanner and the click
        // handler always have a position 0.
        if (imgUrls.size() <= 0) {
            NewBannerBean defaultBean = new NewBannerBean();
            defaultBean.setImgs("/banner_def.png");
            imgUrls.add(defaultBean);
        }
        // The second argument is the tip list, passed as null.
        xBanner.setData(imgUrls, null);
    }

    /**
     * Configures the banner and its click handling. imgUrls may still be empty at this point; data
     * arrives later through parseBannerList.
     */
    private void initXBanner(View view) {
        xBanner = view.findViewById(R.id.xBanner);
        xBanner.setmAdapter(this);
        xBanner.setPointsIsVisible(true);
        // Auto-play interval is 5000 ms; playback starts in onResume and stops in onStop.
        xBanner.setmAutoPalyTime(5000);
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // Position indexes imgUrls directly, which matches because setData received that
                // same list.
                String articletype = imgUrls.get(position).getArticletype();
                String articletitle = imgUrls.get(position).getTitle();
                String url = "";
                // Article types "1", "2" and "3" map to three different page routes, each carrying
                // the banner id and node. Any other type, or an empty type, leaves url empty, and
                // the tap does nothing.
                if (!Util.isEmpty(articletype)) {
                    switch (articletype) {
                        case "1": // 文章
                            url = "https://www.platform.example/statusweb/h5/hyzx/#/imgText?alloType=3&isBanner=true&id=" + imgUrls.get(position).getId() +
                                    "&BASEURL=https://www.platform.example/htmlApi/app/&node=" + SharedPrefUtils.getString(getActivity(), "node", "");
                            break;
                        case "2": // 附带链接
                            url = "https://www.platform.example/statusweb/h5/hyzx/#/linkage?alloType=3&isBanner=true&id=" + imgUrls.get(position).getId() + "&BASEURL=https://www.platform.example/htmlApi/app/&node=" + SharedPrefUtils.getString(getActivity(), "node", "");
                            break;
                        case "3":
                            // Type "3" opens only when the item has a link. Without one, the
                            // handler returns before building a URL.
                            if (TextUtils.isEmpty(imgUrls.get(position).getLink())) {
                                return;
                            } else {
                                url = "https://www.platform.example/statusweb/h5/hyzx/#/advert?alloType=3&isBanner=true&id=" + imgUrls.get(position).getId() + "&BASEURL=https://www.platform.example/htmlApi/app/&node=" + SharedPrefUtils.getString(getActivity(), "node", "");
                            }
                            break;
                    }
                }
                if (!Util.isEmpty(url)) {
                    Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
                    intent.putExtra("url", url);
                    // The web page is opened with sharing enabled and the banner title as its
                    // title text.
                    intent.putExtra("share", true);
                    intent.putExtra("title_text", articletitle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Registered on the activity, not the fragment, so onDestroyView must unregister it from the
     * same activity. Each onCreateView registers again, which keeps the pair in step with the view
     * lifecycle.
     */
    private void registerBoradcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("rushovwe");
        getActivity().registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback runs only while the fragment is resumed, and onStop halts it.
        xBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xBanner.stopAutoPlay();
    }

    @Override
    public void loadBanner(XBanner banner, View view, int i) {
        // XBanner supplies an ImageView for each item; i is the item position in imgUrls.
        ImageView imageView = (ImageView) view;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.banner_def)
                .error(R.mipmap.banner_def)
                .priority(Priority.HIGH);
        // getImgs is treated as a path appended to the media host, which is how the default
        // "/banner_def.png" item resolves. The local banner_def image covers both loading and
        // failure.
        Glide.with(getActivity()).load("https://www.media.example/" + imgUrls.get(i).getImgs()).apply(options).into(imageView);
    }

    /**
     * Unbinds the views and unregisters the broadcast receiver that onCreateView registered,
     * keeping each registration paired with one view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Its only effect is to stop the refresh indicator when a "rushovwe" broadcast arrives.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("rushovwe")) {
                pullToRefreshLayout.finishRefresh();
            }
        }
    };

    /**
     * Pull-to-refresh re-fetches authority codes, re-runs initData (warnings, banners, tiles) and
     * refreshes the four-color level. Banners are requested both through initData and directly
     * here, and each response stops the indicator.
     */
    @Override
    public void refresh() {
        getAllCode();
        initData();
        getBannerImage();
        requestFourColorLevel();
    }

    /**
     * 获取所有权限码获取权限
     */
    private void getAllCode() {
        // Posts the user id and organization id and stores the raw response as the "code"
        // preference, which CommonUtils.checkAuthority reads. The fetch is asynchronous, so a tap
        // before it completes is checked against the previously stored codes. Failure and
        // transport errors keep the old value.
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));//当前登录人id
        params.put("organizationId", String.valueOf(SharedPrefUtils.getString(getActivity(), "jydId", "-1")));// 当前登录人组织id
        NetWorkUtil.loadDataPost(getActivity(), "https://www.platform.example/zsacom/app/permission/getSysPermissionsNew", params, new MyStringCallback(getActivity(), new DealCallBackError() {
            @Override
            public void onSuccess(String items, int total, String msg, int error) {
                SharedPrefUtils.setString(getActivity(), "code", items);
            }

            @Override
            public void onFailure(String jsonMsg, int errorCode, String msg, int error) {
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        }));
    }

    // 从后台获取应用栏目列表
    private void getChangeAppColumnList() {
        // Fetches the user's columns with the organization id and user id. It caches the column
        // lists and two organization flags, then rebuilds the tiles from that cache. Failures are
        // ignored, and the current tiles stay.
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", "" + SharedPrefUtils.getString(getActivity(), "jydId", "-1"));
        params.put("userId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1"))); //当前登录人id
        NetWorkUtil.loadDataPost(getActivity(), "https://www.platform.example/zsacom/app/sysColumn/select", params, new MyStringCallback(getActivity(),
                new DealCallBacks() {
                    @Override
                    public void onSuccess(String items, int total, String msg, int error) {
                        // The response is read as a LoginUserBean. getOrganizationDetail and
                        // getOrganization must be non-null here, because their fields are stored
                        // without checks.
                        LoginUserBean user = new Gson().fromJson(items, LoginUserBean.class);
                        // A null column list leaves the previous cache in place, so
                        // showApplication below redraws the old tiles.
                        if (user.getAppColumnList() != null) {
                            SharedPrefUtils.setString(getActivity(), "appColumnList", new Gson().toJson(user.getAppColumnList()));
                        }
                        SharedPrefUtils.setString(getActivity(), "appColumnAll", new Gson().toJson(user.getAppColumnAll()));
                        // These flags drive the conditional icons in showApplication. The
                        // four-color badge visibility is decided separately in
                        // setupFourColorLevel, which is not called here.
                        SharedPrefUtils.setString(getActivity(), "isCityBrainOrg", user.getOrganizationDetail().getIsCityBrainOrg());
                        SharedPrefUtils.setString(getActivity(), "newEnterpriseType", user.getOrganization().getNewEnterpriseType());
                        showApplication();
                    }

                    @Override
                    public void onFailure(String jsonMsg, int errorCode, String msg, int error) {
                    }
                }));
    }

    /**
     * Reloads state after screens launched for a result. resultCode is ignored, so cancelling a
     * screen also triggers the reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 (tasks, "more") reloads the columns and both warnings; code 77 (emergency)
        // reloads the emergency state; code 67 (warning, orders) reloads the warning summary.
        switch (requestCode) {
            case 1:
                getChangeAppColumnList();
                getWarnSummar();
                getWarnManage();
                break;
            case 77:
                getWarnManage();
                break;
            case 67:
                getWarnSummar();
                break;
        }

    }

    /**
     * 预警总览
     */
    private void getWarnSummar() {
        // Fetches per-category warning counts for the organization. It sets hasWarning and the
        // badge on any meal1 "appcom:warning" column, then chains to the pending-task count. It
        // does not notify the adapter itself; the notify in getUnDoTaskNum's success makes the new
        // badge visible.
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", String.valueOf(SharedPrefUtils.getString(getActivity(), "jydId", "-1")));
        NetWorkUtil.loadDataPost(getActivity(), "https://www.platform.example/zsacom/app/warningCenter/selectWarningCenterData", params, new MyStringCallback(getActivity(),
                new DealCallBacks() {
                    @Override
                    public void onSuccess(String items, int total, String msg, int error) {
                        // Reset first, so a response without any positive count clears an earlier
                        // warning.
                        hasWarning = false;
                        List<NewWarnBean> newWarnBeans = new Gson().fromJson(items, new TypeToken<List<NewWarnBean>>() {
                        }.getType());
                        // True as soon as any category has warningCount > 0, for example counts of
                        // 0, 2 and 0.
                        if (newWarnBeans != null && newWarnBeans.size() > 0) {
                            for (NewWarnBean bean : newWarnBeans) {
                                if (bean.getWarningCount() > 0) {//有预警
                                    hasWarning = true;
                                }
                            }
                        }
                        // Only meal1 is scanned, so the badge follows this column only when its
                        // columnType is "4".
                        if (neal1List != null && neal1List.size() > 0) {
                            for (AppColumn appColumn : neal1List) {
                                if (appColumn.getColumnCode().equals("appcom:warning")) {
                                    appColumn.setHasWarning(hasWarning);
                                }
                            }
                        }
                        // The chained call runs only after a successful summary; a failed summary
                        // leaves the task badge as it was.
                        getUnDoTaskNum();
                    }

                    @Override
                    public void onFailure(String jsonMsg, int errorCode, String msg, int error) {
                    }
                }));
    }

    /**
     * 应急管理
     */
    private void getWarnManage() {
        // Posts the organization id for the emergency-warning state. The flag is reset to false
        // before it is used, so this callback always clears the "appcom:warn" badge and passes the
        // raw response on as its count.
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", String.valueOf(SharedPrefUtils.getString(getActivity(), "jydId", "-1")));
        NetWorkUtil.loadDataPost(getActivity(), "https://www.platform.example/zsacom/app/qucikWarning/selectState", params, new MyStringCallback(getActivity(),
                new DealCallBacks() {
                    @Override
                    public void onSuccess(String items, int total, String msg, int error) {
                        // Because of this reset, showApplication also never sees hasWarnManage as
                        // true after this callback runs.
                        hasWarnManage = false;
                        if (neal3List != null && neal3List.size() > 0) {
                            for (AppColumn appColumn : neal3List) {
                                if (appColumn.getColumnCode().equals("appcom:warn")) {
                                    appColumn.setHasWarning(hasWarnManage);
                                    // The whole response string is stored as the count, with no
                                    // parsing.
                                    appColumn.setCount(items);
                                }
                            }
                            meal3Adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String jsonMsg, int errorCode, String msg, int error) {
                    }
                }));
    }

    /**
     * 查询待办任务数量
     */
    private void getUnDoTaskNum() {
        // Asks for the organization's unfinished task count. The base URL comes from the "wfwUrl"
        // preference, falling back to the built-in default.
        Map<String, String> params = new HashMap<>();
        params.put("orgId", String.valueOf(SharedPrefUtils.getString(getActivity(), "jydId", "-1")));
        String url = SharedPrefUtils.getString(getActivity(), "wfwUrl", "https://cloud.platform.example/pro-api/") + "zsadatamanage/riskRuleScore/zheShiAnTask/queryOrgNotEndTaskNumber";
        NetWorkUtil.loadPostWfw(getActivity(), url, params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int error) {
                hasUnDoTask = false;
                // Any body other than exactly "0" counts as pending, so "3" shows the badge with
                // count "3", and an empty body would also set it.
                if (!"0".equals(items)) { // 有待办任务
                    hasUnDoTask = true;
                }
                if (neal1List != null && neal1List.size() > 0) {
                    for (AppColumn appColumn : neal1List) {
                        if (appColumn.getColumnCode().equals("appcom:daibanrenwu")) {
                            appColumn.setHasWarning(hasUnDoTask);
                            appColumn.setCount(items);
                        }
                    }
                    // This notify also makes visible the warning badge that getWarnSummar set just
                    // before chaining here.
                    neal1Adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String jsonMsg, int errorCode, String msg, int error) {

            }
        }));
    }

    /**
     * Prompts the user to enable location. It is used by the online-ordering tile when no location
     * could be obtained.
     */
    private void openGPS() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("提示")
                .setMessage("为了更好的使用该模块功能，请打开位置权限。")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // 转到手机设置界面，用户设置GPS
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Opens the system location-source settings, then dismisses the prompt.
                        startActivity(intent);
                        arg0.dismiss();
                    }
                }).show();
    }

    /**
     * 第二栏应用的分页网格适配器
     */
    public class MyGridViewAdapter extends BaseAdapter {
        /**
         * The shared neal2List, not a copy. Items are read by absolute index mIndex * mPagerSize +
         * position, so this adapter always reflects the list's current contents.
         */
        private List<AppColumn> mAppColumns;
        private int mIndex;
        private int mPagerSize;
        private Context context;
        private LayoutInflater inflater;

        public MyGridViewAdapter(Context context, List<AppColumn> neal2List, int index, int pageSize) {
            this.context = context;
            this.mAppColumns = neal2List;
            this.mIndex = index;
            this.mPagerSize = pageSize;
            inflater = LayoutInflater.from(context);
        }

        /**
         * A page is full unless it is the last one. For 17 items and page size 8, page 0 gives 8,
         * page 1 gives 8 (17 > 16), and page 2 gives 17 - 16 = 1.
         */
        @Override
        public int getCount() {
            return mAppColumns.size() > (mIndex + 1) * mPagerSize ? mPagerSize :
                    (mAppColumns.size() - mIndex * mPagerSize);
        }

        /**
         * Converts the position on this page to an index in the whole list.
         */
        @Override
        public Object getItem(int position) {
            return mAppColumns.get(position + mIndex * mPagerSize);
        }

        /**
         * The id is the absolute index, so ids are unique across pages.
         */
        @Override
        public long getItemId(int position) {
            return position + mIndex * mPagerSize;
        }

        /**
         * Recycles rows through the ViewHolder tag. Each bind sets the name, sets the icon (from a
         * URL for new columns, otherwise from the mapped drawable) and installs a click listener
         * for that absolute index.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row view is inflated only when there is none to reuse. Later binds fetch the
            // cached holder from the tag instead of calling findViewById again.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_home_adpter_second, parent, false);
                holder = new ViewHolder();
                holder.proName = (TextView) convertView.findViewById(R.id.text);
                holder.imgIcon = (ImageView) convertView.findViewById(R.id.img_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The absolute index is captured by the click listener below.
            int pos = position + mIndex * mPagerSize;
            final AppColumn appColumn = mAppColumns.get(pos);
            holder.proName.setText(appColumn.getColumnName());
            if (appColumn.isNewColumn()) {
                Glide.with(context).load(appColumn.getIconUrl()).into(holder.imgIcon);
            } else {
                // With no mapped drawable (id 0), the ImageView is left unchanged, so a recycled
                // row keeps its previous icon.
                if (appColumn.getImageReso() == 0) {
                } else {
                    holder.imgIcon.setImageDrawable(context.getResources().getDrawable(appColumn.getImageReso()));
                }
            }
            // The listener is replaced on every bind, so a recycled row always dispatches for its
            // current index.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The item is read again when the tap happens, so it reflects the list's
                    // contents at tap time.
                    AppColumn bean = mAppColumns.get(pos);
                    if (((MainActivity) getActivity()).checkPermissionIsGranted()) {
                        dealMeal2Click(bean);
                    } else {
                        List<String> permissions = new ArrayList<>();
                        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                        permissions.add(Manifest.permission.READ_PHONE_STATE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
                        }
                        PermissionX.init(getActivity())
                                .permissions(permissions.toArray(new String[permissions.size()]))
                                .explainReasonBeforeRequest()
                                .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                                        scope.showRequestReasonDialog(deniedList, "即将申请以下权限用于获取当前位置", "我已明白", "取消"))
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        ((MainActivity) getActivity()).initThirdSdk();
                                        ((MainActivity) getActivity()).getMyLocation();
                                        dealMeal2Click(bean);
                                    } else {
                                        ToastUtil.showToast(getContext(), "请打开软件运行需要的权限,否则系统部分功能将因权限原因无法正常使用。");
                                    }
                                });
                    }
                }
            });
            return convertView;
        }

        /**
         * Handles taps on pager tiles. The dispatch matches the other groups, but many cases
         * choose between a default activity and an alternate one using isCity and isCampus,
         * alongside the usual authority check.
         */
        private void dealMeal2Click(AppColumn bean) {
            if (bean.isNewColumn()) { // 基础模块应用
                if ("1".equals(bean.getClientType())) { // 1-原生
                } else if ("2".equals(bean.getClientType())) { // 2-H5
                    String jumpUrl = bean.getTargetUrl();
                    H5WebViewActivit.start(getActivity(), jumpUrl);
                }
            } else {
                switch (bean.getImageReso()) {
                    case 0: // 数据为空
                        ToastUtil.showToast(getContext(), "此功能正在维护中，敬请期待...");
                        break;
                    // The sample ledger checks isCampus before isCity, so when both are "1" the
                    // campus screen wins.
                    case R.mipmap.liyang:
                        if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_sample)) {
                            if ("1".equals(isCampus)) {
                                startActivity(new Intent(getActivity(), SampleListActivity.class));
                            } else {
                                if ("1".equals(isCity)) {
                                    startActivity(new Intent(getActivity(), Shaoxing_SampleListActivity.class));
                                } else {
                                    startActivity(new Intent(getActivity(), com.example.innovation.activity.SampleListActivity.class));
                                }
                            }
                        } else {
                            ToastUtil.showToast(getActivity(), "暂无权限！");
                        }
                        break;
                    case R.mipmap.caigou:
                        if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_purchase)) {
                            if ("1".equals(isCity)) {
                                startActivity(new Intent(getActivity(), Shaoxing_FoodAndRawPRActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), FoodAndRawPRActivity.class));
                            }
                        } else {
                            ToastUtil.showToast(getActivity(), "暂无权限！");
                        }
                        break;
                    case R.mipmap.tianjiaji:// 食用添加剂台账
                        if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_additive)) {
                            // The additive and leftover cases pick the alternate screen when
                            // either flag is "1"; most other ledgers test only isCity.
                            if ("1".equals(isCity) || "1".equals(isCampus)) {
                                startActivity(new Intent(getActivity(), Shaoxing_AdditiveListActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), AdditiveListActivity.class));
                            }
                        } else {
                            ToastUtil.showToast(getActivity(), "暂无权限！");
                        }
                        break;
                    case R.mipmap.zonghe: // 综合台账
                        if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_syntheticalSt)) {
                            if ("1".equals(isCity)) {
                                startActivity(new Intent(getActivity(), Shaoxing_ComprehensiveLedgerActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), ComprehensiveLedgerActivity.class));
                            }
                        } else {
                            ToastUtil.showToast(getActivity(), "暂无权限！");
                        }
                        break;
                    case R.mipmap.nongyao: // 农残检测
                        if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_pesticidesBil)) {
                            if ("1".equals(isCity)) {
                                startActivity(new Intent(getActivity(), School_PesticideDetectionActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), PesticideDetectionActivity.class));
                            }
                        } else {
                            ToastUtil.showToast(getActivity(), "暂无权限！");
                        }
                        break;
                    case R.mipmap.shengcai: // 剩菜台账
                        if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_leftovers)) {
                            if ("1".equals(isCampus) || "1".equals(isCity)) {
                                startActivity(new Intent(getActivity(), ShaoXing_LeftoverLettuceListActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), LeftoverLettuceListActivity.class));
                            }
                        } else {
                            ToastUtil.showToast(getActivity(), "暂无权限！");
                        }
                        break;
                    case R.mipmap.xiaodu: // 消毒台账
                        if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_dftionStatist)) {
                            if ("1".equals(isCity)) {
                                startActivity(new Intent(getActivity(), ShaoXing_DisinfectionLedgerActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), DisinfectionLedgerActivity.class));
                            }
                        } else {
                            ToastUtil.showToast(getActivity(), "暂无权限！");
                        }
                        break;
                    case R.mipmap.chenjian: // 晨检台账
                        if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_InspectionSta)) {
                            if ("1".equals(isCity)) {
                                startActivity(new Intent(getActivity(), Shaoxing_StaffCheckActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), StaffCheckActivity.class));
                            }
                        } else {
                            ToastUtil.showToast(getActivity(), "暂无权限！");
                        }
                        break;
                    case R.mipmap.feiqiwu: // 废弃物处理台账
                        if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_wasteBill)) {
                            if ("1".equals(isCity)) {
                                startActivity(new Intent(getActivity(), Shaoxing_WasteListActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), WasteListActivity.class));
                            }
                        } else {
                            ToastUtil.showToast(getActivity(), "暂无权限！");
                        }
                        break;
                    case R.mipmap.ic_clean_conteng:
                        if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcomCleanDisinfect)) {
                            startActivity(new Intent(getActivity(), School_DailyCleanlinessActivity.class));
                        } else {
                            ToastUtil.showToast(getActivity(), "暂无权限！");
                        }
                        break;
                    case R.mipmap.ic_core_temp: // 中心测温
                        // Reads the preference directly rather than the isCampus field. The two
                        // agree after initData, since initData fills the field from the same key.
                        if (SharedPrefUtils.getString(getActivity(), "isCampus", "").equals("1")) {
                            startActivity(new Intent(getActivity(), CoreTemperatureListActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(),
                                    NewWebViewActivity.class).putExtra("isHidTitle", false)
                                    .putExtra("isHidXc", true)
                                    .putExtra("url", "https://www.platform.example/statusweb/h5/foodManage/#/accountManageTemperature?userId=" + SharedPrefUtils.getString(getActivity(), "id", "-1")
                                            + "&organizationId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1")
                                            + "&allotType=2&node=" + SharedPrefUtils.getString(getActivity(), "node", "") + "&port=scaAndroid"));
                        }
                        break;
                    case R.mipmap.ic_daily_record:
                        if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcomDailyRecord)) {
                            startActivity(new Intent(getActivity(), DailyRecordActivity.class));
                        } else {
                            ToastUtil.showToast(getActivity(), "暂无权限！");
                        }
                        break;
                    case R.mipmap.ic_gradind_check:
                        H5WebViewActivit.start(getActivity(), "https://cloud.platform.example/statusweb/h5/foodInspectionProd/#/index");
                        break;
                    case R.mipmap.ic_peisongguanli:
                        if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_supplyBil)) {
                            // With isBaseline "2", an H5 delivery page opens. Otherwise every
                            // campus and city branch below opens NewDistributeActivity.
                            if (SharedPrefUtils.getString(getActivity(), "isBaseline", "1").equals("2")) {
                                startActivity(new Intent(getActivity(),
                                        NewWebViewActivity.class).putExtra("isHidTitle", false)
                                        .putExtra("isHidXc", true)
                                        .putExtra("url", "https://www.platform.example/statusweb/h5/schoolStandingDeliveryH5/#/delivery?userId=" + SharedPrefUtils.getString(getActivity(), "id", "-1")
                                                + "&organizationId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1")
                                                + "&allotType=2&node=" + SharedPrefUtils.getString(getActivity(), "node", "") + "&port=scaAndroid"));
                            } else {
                                if ("1".equals(isCampus)) { // 集团校
                                    startActivity(new Intent(getActivity(), NewDistributeActivity.class));
                                } else {
                                    if ("1".equals(isCity)) {
                                        startActivity(new Intent(getActivity(), NewDistributeActivity.class));
                                    } else {
                                        startActivity(new Intent(getActivity(), NewDistributeActivity.class));
                                    }
                                }
                            }
                        } else {
                            ToastUtil.showToast(getActivity(), "暂无权限！");
                        }
                        break;
                    case R.mipmap.ic_pinganchufang:
                        // Starts through the activity's own static launcher.
                        PingAnChuFangActivity.start(getActivity());
                        break;
                    case R.mipmap.icon_tableware_disinfection:
                        startActivity(new Intent(getActivity(), TablewareDisinfectionAccountActivity.class));
                        break;
                    case R.mipmap.ic_zh_jc:
                        startActivity(new Intent(getActivity(),
                                NewWebViewActivity.class).putExtra("isHidTitle", false)
                                .putExtra("isHidXc", true)
                                .putExtra("url", "https://www.platform.example/statusweb/h5/linanminiProgram/#/pages/login/loginIndex?shopAccount=" + SharedPrefUtils.getString(getActivity(), "licenseno", "")
                                        + "&isShopLogin=true&orgId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1") + "&node=" + SharedPrefUtils.getString(getActivity(), "node", "")));
                        break;
                    case R.mipmap.ic_bake_bill: // 烘焙
                        if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcomBake)) {
                            startActivity(new Intent(getActivity(), BakeBookListActivity.class));
                        } else {
                            ToastUtil.showToast(getActivity(), "暂无权限！");
                        }
                        break;
                    case R.mipmap.ic_zd_bz: // 重点活动保障
                        startActivity(new Intent(getActivity(), H5WebViewActivit.class)
                                .putExtra("isHidTitle", false)
                                .putExtra("isHidXc", true)
                                .putExtra("url", "https://activity-portal.example:9443/majorActivityGuarantee/#/?licenseno=" + SharedPrefUtils.getString(getActivity(), "licenseno", "")
                                        + "&superviseId=" + SharedPrefUtils.getString(getActivity(), "superviseId", "")
                                        + "&organizationId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1")
                                        + "&organizationName=" + SharedPrefUtils.getString(getActivity(), "name", "")
                                        + "&node=" + SharedPrefUtils.getString(getActivity(), "node", "")
                                        + "&userId=" + SharedPrefUtils.getString(getActivity(), "id", "-1")
                                        + "&phone=" + SharedPrefUtils.getString(getActivity(), "phoneAll", "")));
                        break;
                    case R.mipmap.ic_tz_ck: // 台账浏览
                        startActivity(new Intent(getActivity(),
                                NewWebViewActivity.class).putExtra("isHidTitle", false)
                                .putExtra("isHidXc", true)
                                .putExtra("url", "https://www.platform.example/statusweb/h5/yhyd/#/legerEntrance?orgId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1")
                                        + "&isLinAn=true&ledgerPermissionType=1,2,3"
                                        + "&node=" + SharedPrefUtils.getString(getActivity(), "node", "")));
                        break;
                    case R.mipmap.ic_wl_dc:
                        // 在线订餐
                        new GetLocationUtil(context, new GetLocationUtil.AddressImpl() {
                            @Override
                            public void getAddress(AMapLocation location, MyLngLat myLngLat) {
                                // The location callback decides the route: with a location, the
                                // ordering page opens with the resolved address appended; with
                                // null, the location-settings prompt is shown instead.
                                if (location != null) {
                                    startActivity(new Intent(getActivity(),
                                            NewWebViewActivity.class).putExtra("isHidTitle", false).putExtra("isHidXc", true)
                                            .putExtra("url", "https://www.platform.example/statusweb/appH5/#/?resource=platform&" +
                                                    "userId=" + SharedPrefUtils.getString(getActivity(), "id", "-1") +
                                                    "&organizationId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1") +
                                                    "&userOrganizationId=" + SharedPrefUtils.getString(getActivity(), "organizationId", "") +
                                                    "&organizationName=" + SharedPrefUtils.getString(getActivity(), "name", "") +
                                                    "&node=" + SharedPrefUtils.getString(getActivity(), "node", "") +
                                                    "&userName=" + SharedPrefUtils.getString(getActivity(), "username", "") +
                                                    "&detailAddress=" + location.getAddress()));
                                } else {
                                    openGPS();
                                }
                            }
                        });
                        break;
                    case R.mipmap.icon_pcgl: // 伴餐管理
                        H5WebViewActivit.start(getActivity(), "https://www.platform.example/statusweb/h5/educationH5/#/pages/accompany/AccompanyNative");
                        break;
                    case R.mipmap.icon_air: // 空调台账
                        startActivity(new Intent(getActivity(), AirDisinfectionActivity.class));
                        break;
                    case R.mipmap.fybz://防疫保障
                        // The user and organization values are concatenated straight into the
                        // query string, and the page opens in the JS-enabled web view.
                        String epidemicPreventionUrl = "https://cloud.platform.example/statusweb/h5/epidemic/#/?" +
                                "organizationId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1") +
                                "&organizationName=" + SharedPrefUtils.getString(getActivity(), "name", "") +
                                "&node=" + SharedPrefUtils.getString(getActivity(), "node", "") +
                                "&userId=" + SharedPrefUtils.getString(getActivity(), "id", "-1") +
                                "&username=" + SharedPrefUtils.getString(getActivity(), "username", "");
                        H5JsWebViewActivity.start(getActivity(), epidemicPreventionUrl);
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Cached row views for one tile, stored as the row's tag.
         */
        class ViewHolder {
            private TextView proName;
            private ImageView imgIcon;
        }
    }


    /**
     * Never called in practice, because onCreateView turns load-more off.
     */
    @Override
    public void loadMore() {

    }

    /**
     * Builds one title view per page, colored title_color when selected and white otherwise.
     * Tapping a title jumps the pager to that page, and getIndicator returns null so no line
     * indicator is drawn. It runs on every rebuild with more than one page and replaces the
     * previous navigator.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return totalPage;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.item_welcome_indicator, null);
                final TextView titleText = (TextView) view.findViewById(R.id.tv_indicator);
                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setBackgroundColor(getResources().getColor(R.color.title_color));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setBackgroundColor(getResources().getColor(R.color.white));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.welcome_indicator_split_line));
        // Links the indicator to the pager so that swiping updates the selected title.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Paired with the guarded registration in onCreateView; this runs once per fragment instance,
     * not per view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread because of the onEventMainThread name convention used by this
     * EventBus version. Only message code 67 is handled: the flags are cleared, both warning
     * requests are re-sent, and the tiles are redrawn from the cache at once, without badges until
     * the responses arrive. The four-color badge is then set up again.
     */
    public void onEventMainThread(MyEvent event) {
        if (event.getMsgcode() == 67) {
            hasWarning = false;
            hasWarnManage = false;
            getWarnSummar();
            getWarnManage();
            showApplication();
            setupFourColorLevel();
        }
    }

    /**
     * 是否有考试任务
     */
    private void ifHasNewTask() {
        // Posts the organization id and user id. When the body is exactly "1", the exam reminder
        // appears; any other body or a failure shows nothing.
        Map<String, String> params = new HashMap<>();
        params.put("orgId", "" + SharedPrefUtils.getString(getActivity(), "jydId", "-1"));//单点的企业
        params.put("sysUserId", "" + SharedPrefUtils.getString(getActivity(), "id", "0"));
        NetWorkUtil.loadDataPost(getActivity(), "https://www.platform.example/zsacom/app/exam/getExamMessage", params, new MyStringCallback(getActivity(),
                new DealCallBacks() {
                    @Override
                    public void onSuccess(String items, int total, String msg, int error) {
                        if ("1".equals(items)) {
                            showRemindDialog();
                        }
                    }

                    @Override
                    public void onFailure(String jsonMsg, int errorCode, String msg, int error) {
                    }
                }));
    }

    /**
     * Shows the reminder dialog. The close icon only dismisses it, and the join button dismisses
     * it and starts the real exam flow.
     */
    private void showRemindDialog() {
        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_msg_remind, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_Alert);
        builder.setView(layout);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        // The width is set after show, when the dialog window has been laid out: 300dp wide, with
        // height wrapping the content.
        alertDialog.getWindow().setLayout(CommonUtils.dpToPx(300), LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageView cancel = layout.findViewById(R.id.iv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        TextView tv_joinTest = layout.findViewById(R.id.tv_joinTest);
        tv_joinTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                SharedPrefUtils.setBoolean(getActivity(), "isMoKao", false);// 去考试页面
                // The preference was just set to false, so jumpToTask opens the supervision exam
                // rather than the mock exam.
                jumpToTask();
            }
        });
    }

    /**
     * 去考试页面
     */
    private void jumpToTask() {
        // Posts the organization id and user id before any exam screen opens, so the exam screen
        // opens only when this request succeeds with body "1".
        Map<String, String> params = new HashMap<>();
        params.put("orgId", "" + SharedPrefUtils.getString(getActivity(), "jydId", "-1"));//单点的企业
        params.put("sysUserId", "" + SharedPrefUtils.getString(getActivity(), "id", "0"));
        NetWorkUtil.loadDataPost(getActivity(), "https://www.platform.example/zsacom/app/exam/updateExamData", params, new MyStringCallback(getActivity(),
                new DealCallBacks() {
                    @Override
                    public void onSuccess(String items, int total, String msg, int error) {
                        if ("1".equals(items)) {
                            // The "isMoKao" preference, written by the caller before the request,
                            // selects the mock-exam screen when true and the supervision exam when
                            // false.
                            if (SharedPrefUtils.getBooelan(getActivity(), "isMoKao", false)) {
                                SimulationTrainingActivity.start(getActivity(), "国创模拟考试");
                            } else {
                                startActivity(new Intent(getActivity(), SupervisionExaminationActivity.class));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String jsonMsg, int errorCode, String msg, int error) {
                    }
                }));
    }

    /**
     * 设置四色等级展示
     */
    private void setupFourColorLevel() {
        // Shows the badge only when node is "1" and the enterprise type is "10000" or "10001"; any
        // other pair hides it and returns before the listener is attached or a request is sent.
        // Each call replaces the touch listener and requests the level again.
        String node = SharedPrefUtils.getString(getActivity(), "node", "");
        String enterpriseType = SharedPrefUtils.getString(getActivity(), "newEnterpriseType", "");
        if (!node.equals("1")) {
            ivFourColor.setVisibility(View.GONE);
            return;
        }
        if (!enterpriseType.equals("10000") && !enterpriseType.equals("10001")) {
            ivFourColor.setVisibility(View.GONE);
            return;
        }
        ivFourColor.setVisibility(View.VISIBLE);

        // 添加拖拽功能
        ivFourColor.setOnTouchListener(new View.OnTouchListener() {
            // Touch state for one gesture. The view's start position and the raw start point of
            // the finger are recorded on ACTION_DOWN.
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;
            private int maxX, maxY, minY;
            private boolean isDragging;
            // Movement of more than 5 pixels on either axis turns the gesture into a drag. Smaller
            // movement still counts as a tap.
            private int dragThreshold = 5; // 拖拽阈值

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Positions are taken from the view's current layout, and touch points
                        // from raw screen coordinates, so the delta does not depend on the view's
                        // own movement.
                        initialX = view.getLeft();
                        initialY = view.getTop();
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        isDragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // The offsets are measured from the gesture's start, not from the previous
                        // move event, so the badge tracks the finger without drift.
                        int dx = (int) (event.getRawX() - initialTouchX);
                        int dy = (int) (event.getRawY() - initialTouchY);
                        int newX = initialX + dx;
                        int newY = initialY + dy;

                        // 计算新的边界
                        int right = newX + view.getWidth();
                        int bottom = newY + view.getHeight();

                        // 如果移动距离超过阈值，标记为正在拖拽
                        if (!isDragging) {
                            // Once set, isDragging stays true until the next ACTION_DOWN, so
                            // moving back inside the threshold does not turn the gesture back into
                            // a tap.
                            isDragging = Math.abs(dx) > dragThreshold || Math.abs(dy) > dragThreshold;
                        }

                        if (isDragging) {
                            // 限制顶部不能小于0
                            if (newY < 0) {
                                newY = 0;
                                bottom = newY + view.getHeight();
                            }

                            // 添加父容器边界限制
                            if (view.getParent() instanceof ViewGroup) {
                                // Clamping uses the parent's size, so the badge stays inside the
                                // parent's bounds.
                                ViewGroup viewGroup = (ViewGroup) view.getParent();
                                int parentRight = viewGroup.getWidth();
                                int parentBottom = viewGroup.getHeight();

                                // 水平方向贴靠父容器右侧
                                if (newX < parentRight - view.getWidth()) {
                                    // Any X left of the right edge is snapped to it. With the next
                                    // clause, newX always ends at parentRight - width: in a 1080px
                                    // parent with a 120px badge, newX is always 960, so dragging
                                    // only moves the badge vertically.
                                    newX = parentRight - view.getWidth();
                                    right = parentRight;
                                }
                                // 限制右下角不能超出父容器
                                if (right > parentRight) {
                                    right = parentRight;
                                    newX = right - view.getWidth();
                                }
                                // A drag past the bottom is pinned so that the badge's bottom edge
                                // lines up with the parent's.
                                if (bottom > parentBottom) {
                                    bottom = parentBottom;
                                    newY = bottom - view.getHeight();
                                }
                            }

                            // Moves the view by setting its layout bounds directly. A later layout
                            // pass of the parent can put it back at its XML position.
                            view.layout(newX, newY, right, bottom);
                        }
                        return true;
                    // Both up and cancel end the gesture. If no drag happened, the badge opens the
                    // risk-level page.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (!isDragging) {
                            // 处理点击事件
                            startActivity(new Intent(getActivity(), H5WebViewActivit.class)
                                    .putExtra("isHidTitle", false)
                                    .putExtra("isHidXc", true)
                                    .putExtra("url", "https://gov-portal.example/zzdH5/#/loadingPageEnt?goRiskLevel=1&node=" + SharedPrefUtils.getString(getActivity(), "node", ""))
                            );
                        }
                        // Returns false at the end of the gesture, after consuming the down and
                        // move events.
                        return false;
                }
                return false;
            }
        });

        // 请求当前单位四色等级
        requestFourColorLevel();
    }

    /**
     * 更新四色等级图标
     */
    private void updateFourColorLevel(String levelCode) {
        // Maps the level code to an icon: "1" to "4" select green, blue, yellow and red, while "0"
        // and any other value show grey. Callers never pass null, which would throw in the string
        // switch.
        int iconResId;
        switch (levelCode) {
            case "1":
                iconResId = R.mipmap.four_color_level_green;
                break;
            case "2":
                iconResId = R.mipmap.four_color_level_blue;
                break;
            case "3":
                iconResId = R.mipmap.four_color_level_yellow;
                break;
            case "4":
                iconResId = R.mipmap.four_color_level_red;
                break;
            case "0":
            default:
                iconResId = R.mipmap.four_color_level_grey;
                break;
        }
        ivFourColor.setImageResource(iconResId);
    }

    private void requestFourColorLevel() {
        String node = SharedPrefUtils.getString(getActivity(), "node", "");
        String enterpriseType = SharedPrefUtils.getString(getActivity(), "newEnterpriseType", "");
        // Uses the same node and enterprise-type gate as setupFourColorLevel, so a refresh sends
        // no request while the badge is hidden.
        if (!node.equals("1")) {
            return;
        }
        if (!enterpriseType.equals("10000") && !enterpriseType.equals("10001")) {
            return;
        }
        // The path is appended to the "wfwUrl" base, or to the default base when that preference
        // is unset.
        String url = SharedPrefUtils.getString(getActivity(), "wfwUrl", "https://cloud.platform.example/pro-api/") + "/zsastatistics/xyzzStatiscs/getOrgDetail";
        Map<String, String> params = new HashMap<>();
        params.put("node", SharedPrefUtils.getString(getActivity(), "node", ""));
        params.put("orgId", String.valueOf(SharedPrefUtils.getString(getActivity(), "jydId", "-1")));
        NetWorkUtil.loadPostWfw(getActivity(), url, params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String data, int total, String msg, int error) {
                try {
                    // The body must be a JSON object with "fourColourCode". getString throws when
                    // the key is missing, and the catch below then shows grey.
                    JSONObject jsonObject = new JSONObject(data);
                    String fourColourCode = jsonObject.getString("fourColourCode");
                    // An empty code falls back to "0", which shows grey; a non-empty code goes
                    // through the switch in updateFourColorLevel.
                    if (fourColourCode != null && fourColourCode.length() > 0) {
                        updateFourColorLevel(fourColourCode);
                    } else {
                        updateFourColorLevel("0");
                    }
                } catch (JSONException e) {
                    // A parse error also resets the badge to grey instead of keeping the previous
                    // level.
                    e.printStackTrace();
                    updateFourColorLevel("0");
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // A failed request shows grey too, so the badge never keeps showing an older level
                // after a failed refresh.
                updateFourColorLevel("0");
            }
        }));
    }

}
