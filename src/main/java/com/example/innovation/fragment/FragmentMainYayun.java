/*
 * Home screen fragment that shows a rotating banner of articles and a list of feature columns
 * fetched for the current organization, and sends each tapped column to a native screen or a web
 * page. When its view is created it registers with EventBus and a broadcast receiver. It then
 * fires separate requests for an exam reminder, the column list, the banner list and a staff
 * count, and each request updates the UI or shows a dialog from its own callback. Organization and
 * user values are read from SharedPrefUtils on every request, while the isCity and isCampus flags
 * and the coordinates are cached in fields by initData and later decide which screen a column
 * opens. Pull-to-refresh rebuilds the columns and re-reads the cached values, and the refresh
 * animation is closed by the banner callback or by the "rushovwe" broadcast.
 */
package com.example.innovation.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.example.innovation.R;
import com.example.innovation.activity.AdditiveListActivity;
import com.example.innovation.activity.AirDisinfectionActivity;
import com.example.innovation.activity.AnimationTrainingActivity;
import com.example.innovation.activity.CompanyEvaluateActivity;
import com.example.innovation.activity.ComprehensiveLedgerActivity;
import com.example.innovation.activity.CoreTemperatureListActivity;
import com.example.innovation.activity.DailyCleanlinessActivity;
import com.example.innovation.activity.DisinfectionLedgerActivity;
import com.example.innovation.activity.EduTrainWebViewActivity;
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
import com.example.innovation.activity.PersonnelListActivity;
import com.example.innovation.activity.PesticideDetectionActivity;
import com.example.innovation.activity.ReunionDinnerListActivity;
import com.example.innovation.activity.SelfCheckActivity;
import com.example.innovation.activity.ShiAnReportListActivity;
import com.example.innovation.activity.ShianTeamActivity;
import com.example.innovation.activity.StaffCheckActivity;
import com.example.innovation.activity.SupervisionExaminationActivity;
import com.example.innovation.activity.TablewareDisinfectionAccountActivity;
import com.example.innovation.activity.VideoWarnActivity;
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
import com.example.innovation.adapter.AllColumnListAdapter;
import com.example.innovation.bean.AllColumnListBean;
import com.example.innovation.bean.MyEvent;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.NewBannerBean;
import com.example.innovation.campus.ui.NewDistributeActivity;
import com.example.innovation.campus.ui.SampleListActivity;
import com.example.innovation.common.Constants;
import com.example.innovation.food.H5WebViewActivit;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.GetLocationUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.ShianTeamGoAlertDialog;
import com.google.gson.Gson;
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

/**
 * Implements XBanner.XBannerAdapter so that loadBanner draws each banner page, and
 * BaseRefreshListener so that the pull-to-refresh layout calls refresh. Fields marked BindView are
 * filled by ButterKnife in onCreateView and set back to null by unbind in onDestroyView, which is
 * why callbacks that may arrive later check for null.
 */
public class FragmentMainYayun extends MyBaseFragment implements XBanner.XBannerAdapter, BaseRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView rv;
    /**
     * Holds the binding created in onCreateView so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.xBanner)
    XBanner xBanner;
    /**
     * Banner data shared by parseBannerList, loadBanner and the banner click listener; the
     * positions XBanner passes in index into this list, so it must stay the list last handed to
     * setData.
     */
    private List<NewBannerBean> imgUrls = new ArrayList<>();
    private View fragmentView;

    /**
     * Buckets for items whose placeType is "1", "2", "3" or "4"; getAllColumn replaces all four
     * with new empty lists and hands them to a fresh adapter on every call.
     */
    private List<AllColumnListBean> columnListBeans;
    private List<AllColumnListBean> columnListBeans2;
    private List<AllColumnListBean> columnListBeans3;
    private List<AllColumnListBean> columnListBeans4;
    private AllColumnListAdapter columnAdapter;
    /**
     * Section titles, added only for buckets that end up non-empty, always in bucket order.
     */
    private List<String> columnTitle;
    /**
     * Read from preferences in initData and empty until then; the value "1" makes several columns
     * open their Shaoxing_ or ShaoXing_ screen variants.
     */
    private String isCity = "";
    /**
     * The value "1" selects the campus or Shaoxing variants for the leftovers, additive, supplyBil
     * and sample columns.
     */
    private String isCampus = "";//是否是校园食安
    /**
     * Copied from MainActivity only in initData and passed as extras for the socket and aiVideo
     * columns, so they hold the coordinates from the last initData call.
     */
    private double lng;
    private double lat;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;

    /**
     * Creates the fragment with the given bundle set as its arguments, which the framework keeps
     * when it recreates the fragment.
     */
    public static FragmentMainYayun newInstance(Bundle bundle) {
        FragmentMainYayun fragmentMainYayun = new FragmentMainYayun();
        fragmentMainYayun.setArguments(bundle);
        return fragmentMainYayun;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The isRegistered check stops a second onCreateView, after the view is destroyed and
        // rebuilt while the fragment lives on, from registering the same subscriber twice;
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The exam-reminder request needs only the activity and preferences, so it can start
        // before the layout is inflated; its dialog appears whenever the response arrives.
        ifHasNewTask();
        fragmentView = inflater.inflate(R.layout.fragment_main_yayun, container, false);
        // Binding must happen before rv, pullToRefreshLayout and xBanner are used below, or those
        // fields are still null.
        unbinder = ButterKnife.bind(this, fragmentView);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load-more is turned off, so only a pull-down gesture triggers refresh and loadMore is
        // left empty.
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setRefreshListener(this);
        initXBanner(fragmentView);
        // Creates the adapter and starts the column request; the click handler it installs reads
        // isCity, isCampus, lng and lat only when a column is tapped, which is after initData
        // below has filled them.
        getAllColumn();
        // The receiver registered here is unregistered in onDestroyView, so each created view
        // registers it exactly once.
        registerBoradcastReceiver();
        initData();
        isShowShianTeamDialog();
        return fragmentView;
    }


    /**
     * Rebuilds the column section from scratch: new empty buckets and titles, a new adapter set on
     * rv, then a POST whose response fills the buckets. Because everything is recreated first,
     * calling it again from refresh or the EventBus handler replaces earlier entries instead of
     * appending duplicates.
     */
    private void getAllColumn() {
        columnListBeans = new ArrayList<>();
        columnListBeans2 = new ArrayList<>();
        columnListBeans3 = new ArrayList<>();
        columnListBeans4 = new ArrayList<>();
        columnTitle = new ArrayList<>();
        columnAdapter = new AllColumnListAdapter(getActivity(), columnTitle, columnListBeans, columnListBeans2, columnListBeans3, columnListBeans4);
        rv.setAdapter(columnAdapter);

        columnAdapter.setOnClickListener(new AllColumnListAdapter.OnClickListener() {
            @Override
            public void onItemClick(final AllColumnListBean listBean) {
                // When MainActivity reports its permissions as granted, the tap goes straight
                // through; otherwise the permissions are requested first and the tap is replayed
                // only if all of them are granted.
                if (((MainActivity) getActivity()).checkPermissionIsGranted()) {
                    dealClickOpt(listBean);
                } else {
                    // Both location permissions and phone state are always requested together; the
                    // notification permission is added only on Android 13 and later.
                    List<String> permissionList = new ArrayList<>();
                    permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    permissionList.add(Manifest.permission.READ_PHONE_STATE);
                    //判断安卓版本，大于等于安卓13版本需要动态申请通知权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionList.add(Manifest.permission.POST_NOTIFICATIONS);
                    }
                    // explainReasonBeforeRequest makes PermissionX show the reason dialog below,
                    // listing the permissions still denied, before the system prompt appears.
                    PermissionX.init(getActivity())
                            .permissions(permissionList.toArray(new String[permissionList.size()]))
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                                scope.showRequestReasonDialog(deniedList, "即将申请以下权限用于获取当前位置", "我已明白", "取消");
                            })
                            .request((allGranted, grantedList, deniedList) -> {
                                // The host's SDK setup and location lookup are started before
                                // dealClickOpt runs, so the handled column sees an initialized
                                // host.
                                if (allGranted) {
                                    ((MainActivity) getActivity()).initThirdSdk();
                                    ((MainActivity) getActivity()).getMyLocation();
                                    dealClickOpt(listBean);
                                } else {
                                    // If any permission is refused, the tap is dropped and only a
                                    // toast is shown; tapping again repeats the request.
                                    ToastUtil.showToast(getContext(), "请打开软件运行需要的权限,否则系统部分功能将因权限原因无法正常使用。");
                                }
                            });
                }
            }
        });

        // The organization is identified by the stored jydId, defaulting to "-1", and appType is
        // sent as stored, possibly empty.
        Map<String, String> params = new HashMap<>();
        String appType = SharedPrefUtils.getString(getActivity(), "appType", "");
        params.put("organizationId", String.valueOf(SharedPrefUtils.getString(getActivity(), "jydId", "-1")));
        params.put("appType", appType);
        // The base URL comes from preferences with a built-in default, and the endpoint path is
        // appended directly, so a stored value must end with a slash.
        String wfwUrl = SharedPrefUtils.getString(getActivity(), "wfwUrl", "https://api.vendor-cloud.example/pro-api/");
        String url = wfwUrl + "zsastatistics/appWhite/getAppWhiteColumnsByOrgId";
        NetWorkUtil.loadPostWfw(getActivity(), url, params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String object, int count, String desc, int failCount) {
                // The body is parsed as a JSON array of AllColumnListBean; a null result leaves
                // every bucket empty, and only the notify call below runs.
                List<AllColumnListBean> list = new Gson().fromJson(object, new TypeToken<List<AllColumnListBean>>() {
                }.getType());
                if (list != null) {
                    // Each item goes into the bucket matching its placeType, and any other value,
                    // including null, is dropped. For example, placeTypes "1", "3", "3" and "5"
                    // give bucket sizes 1, 0, 2 and 0 and the titles 智能管理 and 台账管理.
                    for (AllColumnListBean b : list) {
                        if ("1".equals(b.placeType)) {
                            columnListBeans.add(b);
                        } else if ("2".equals(b.placeType)) {
                            columnListBeans2.add(b);
                        } else if ("3".equals(b.placeType)) {
                            columnListBeans3.add(b);
                        } else if ("4".equals(b.placeType)) {
                            columnListBeans4.add(b);
                        }

                    }
                    // A title is added only for a non-empty bucket, so columnTitle can hold fewer
                    // than four entries.
                    if (columnListBeans.size() > 0) {
                        columnTitle.add("智能管理");
                    }
                    if (columnListBeans2.size() > 0) {
                        columnTitle.add("人员管理");
                    }
                    if (columnListBeans3.size() > 0) {
                        columnTitle.add("台账管理");
                    }
                    if (columnListBeans4.size() > 0) {
                        columnTitle.add("订单管理");
                    }
                }


                // The buckets were filled in place and are the list objects the adapter was built
                // with, so this notify is what makes the new items appear.
                columnAdapter.notifyDataSetChanged();
            }

            // On failure nothing is shown, and the column list stays empty until the next refresh
            // or EventBus reload.
            @Override
            public void onFailure(String object, int count, String desc, int failCount) {

            }
        }));
    }

    /**
     * Routes a tapped column by clientType. "0" dispatches on columnCode to a native screen, "2"
     * opens targetUrl with user parameters appended, and any other value does nothing. Most native
     * cases first call CommonUtils.checkAuthority with a feature constant and show a toast instead
     * of navigating when it fails. A columnCode with no matching case is ignored.
     */
    private void dealClickOpt(AllColumnListBean listBean) {
        if ("0".equals(listBean.clientType)) {//0 安卓，1 苹果，2 h5
            switch (listBean.columnCode) {
                case "appcom:patrolSpot"://智慧巡店
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcomPatrolSpot)) {
                        startActivity(new Intent(getActivity(), SiteInspectionActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case "appcom:personlist":
                    // Opens with no authority check, as do compatrolinspection, zdhdbz, aiVideo,
                    // airDisinfectionLedger, intelligence, centerThermometry and
                    // organizationReport.
                    startActivity(new Intent(getActivity(), PersonnelListActivity.class));
                    break;
                case "appcom:bake"://阳光厨房
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcomBake)) {
                        startActivity(new Intent(getActivity(), BakeBookListActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限！");
                    }
                    break;
                case "appcom:clean"://每日清洁
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_clean)) {
                        startActivity(new Intent(getActivity(), DailyCleanlinessActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case "appcom:humiture"://温度控制
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_humiture)) {
                        startActivity(new Intent(getActivity(), NewTemperatureControlActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case "appcom:surveillan"://监督公示
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_surveillan)) {
                        startActivity(new Intent(getActivity(), InspectPublicityActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case "appcom:purchase":// 食品采购
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_purchase)) {
                        // isCity "1" selects the Shaoxing_ screen; any other value, including the
                        // empty default, selects the general one.
                        if ("1".equals(isCity)) {
                            startActivity(new Intent(getActivity(), Shaoxing_FoodAndRawPRActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), FoodAndRawPRActivity.class));
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限！");
                    }
                    break;
                case "appcom:syntheticalSt": //综合台账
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
                case "appcom:leftovers": //留样
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_leftovers)) {
                        // Either flag being "1" is enough here; for example, isCampus "1" with
                        // isCity "" still opens ShaoXing_LeftoverLettuceListActivity.
                        if ("1".equals(isCampus) || "1".equals(isCity)) {
                            startActivity(new Intent(getActivity(), ShaoXing_LeftoverLettuceListActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), LeftoverLettuceListActivity.class));
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限！");
                    }
                    break;
                case "appcom:statEnterpris": //统计分析
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_statEnterpris)) {
                        startActivity(new Intent(getActivity(), SelfCheckActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case "appcom:InspectionSta"://检查统计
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
                case "appcom:employee":
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_employee)) {
                        // The training page receives the user id, user organization, organization
                        // and node as query parameters; regionId repeats the jydId value used for
                        // organizationId, and isHidTitle is true.
                        String userId = SharedPrefUtils.getString(getActivity(), "id", "-1");
                        String organizationId = SharedPrefUtils.getString(getActivity(), "jydId", "-1");
                        String userOrId = SharedPrefUtils.getString(getActivity(), "userOrId", "");
                        startActivity(new Intent(getActivity(), EduTrainWebViewActivity.class)
                                .putExtra("url", "https://www.vendor-platform.example/statusweb/comwebEduTraining/#/EducTraining?sysUserId=" + userId
                                        + "&userOrganizationId=" + userOrId
                                        + "&organizationId=" + organizationId
                                        + "&_ishtml5=1&regionId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1")
                                        + "&BASEURL=https://www.vendor-platform.example/zsacom/&URL=https://www.vendor-platform.example/htmlApi/app/&node="
                                        + SharedPrefUtils.getString(getActivity(), "node", ""))
                                .putExtra("isHidTitle", true));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case "appcom:socket":
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_socket)) {
                        // The lng and lat extras are the doubles cached by initData, not a fresh
                        // location fix.
                        Intent socketIntent = new Intent(getActivity(), ObjectAssociationListActivity.class);
                        socketIntent.putExtra("lng", lng);
                        socketIntent.putExtra("lat", lat);
                        startActivity(socketIntent);
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case "appcom:dftionStatist"://消毒台账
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
                case "appcom:compatrolinspection"://执法巡逻
                    startActivity(new Intent(getActivity(), VideoWarnActivity.class));
                    break;
                case "appcom:additive":// 添加剂
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_additive)) {
                        if ("1".equals(isCity) || "1".equals(isCampus)) {
                            // Here isCity is checked first, but either flag being "1" opens
                            // Shaoxing_AdditiveListActivity.
                            startActivity(new Intent(getActivity(), Shaoxing_AdditiveListActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), AdditiveListActivity.class));
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限！");
                    }
                    break;
                case "appcom:yeardinner":
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcomYeardinner)) {
                        startActivity(new Intent(getActivity(), ReunionDinnerListActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case "appcom:warning"://预警处理
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_wanring)) {
                        // Started for a result with request code 67; the warn case below uses 77,
                        // and ydjd reuses 67.
                        startActivityForResult(new Intent(getActivity(), NewWarnSummarActivity.class), 67);
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case "appcom:warn":
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_warn)) {
                        startActivityForResult(new Intent(getActivity(), MyWarningActivity.class), 77);
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case "appcom:pesticidesBil"://农残检测
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_pesticidesBil)) {
                        if ("1".equals(isCity)) {
                            // For this column isCity "1" opens the School_ pesticide screen rather
                            // than a Shaoxing_ one.
                            startActivity(new Intent(getActivity(), School_PesticideDetectionActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), PesticideDetectionActivity.class));
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限！");
                    }
                    break;
                case "appcom:supplyBil"://原料配送
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_supplyBil)) {
                        if ("1".equals(isCampus)) {
                            startActivity(new Intent(getActivity(), NewDistributeActivity.class));
                        } else {
                            if ("1".equals(isCity)) {
                                startActivity(new Intent(getActivity(), NewDistributeActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), NewDistributeActivity.class));
                            }
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限！");
                    }
                    break;
                case "appcom:zdhdbz"://重大活动保障
                    // The page gets licenseno, superviseId, the organization id, name and node
                    // from preferences; isHidXc is set to true and the title bar is kept.
                    startActivity(new Intent(getActivity(), NewWebViewActivity.class)
                            .putExtra("isHidTitle", false)
                            .putExtra("isHidXc", true)
                            .putExtra("url", "https://portal.city-services.example:9443/majorActivityGuarantee/#/?licenseno=" + SharedPrefUtils.getString(getActivity(), "licenseno", "")
                                    + "&superviseId=" + SharedPrefUtils.getString(getActivity(), "superviseId", "")
                                    + "&organizationId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1")
                                    + "&organizationName=" + SharedPrefUtils.getString(getActivity(), "name", "")
                                    + "&node=" + SharedPrefUtils.getString(getActivity(), "node", "")));
                    break;
                case "appcom:sample":
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_sample)) {
                        // Campus takes priority over city: with both flags set to "1", the campus
                        // package's SampleListActivity opens.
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
                case "appcom:cleanDisinfect"://校园-清洗消毒
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcomCleanDisinfect)) {
                        startActivity(new Intent(getActivity(), School_DailyCleanlinessActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限！");
                    }
                    break;
                case "appcom:dailyRecord"://校园-每日记录
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcomDailyRecord)) {
                        startActivity(new Intent(getActivity(), DailyRecordActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限！");
                    }
                    break;
                case "appcom:video":
                    int monitorStatus = SharedPrefUtils.getInt(getActivity(), "monitorStatus", 0);//0 无监控； 1 有监控；
                    // Only a stored monitorStatus of 1 reaches the authority check; any other
                    // value, including the default 0, shows a toast without checking authority.
                    if (monitorStatus == 1) {
                        if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_video)) {
                            String url = "https://www.vendor-platform.example/statusweb/h5/comWebappnew/index.html?organizationId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1")
                                    + "&BASEURL=https://www.vendor-platform.example/zsaop/&"
                                    + "node=" + SharedPrefUtils.getString(getActivity(), "node", "");
                            startActivity(new Intent(getActivity(), WebSPViewActivity.class)
                                    .putExtra("isHidTitle", true)
                                    .putExtra("url", url));
                        } else {
                            ToastUtil.showToast(getActivity(), "暂无权限");
                        }
                    } else {
                        Toast.makeText(getActivity(), "无监控", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "appcom:aiVideo"://AI视频
                    // Same screen and extras as the socket case, but with no authority check.
                    Intent intent = new Intent(getActivity(), ObjectAssociationListActivity.class);
                    intent.putExtra("lng", lng);
                    intent.putExtra("lat", lat);
                    startActivity(intent);
                    break;
                case "appcom:airDisinfectionLedger"://空气消毒台账
                    startActivity(new Intent(getActivity(), AirDisinfectionActivity.class));
                    break;
                case "appcom:intelligence":
                    startActivity(new Intent(getActivity(), TablewareDisinfectionAccountActivity.class));
                    break;
                case "appcom:orderlist":
                // Both order codes fall through to the same maintenance toast and open nothing.
                case "appcom:ordercustom":
                    Toast.makeText(getActivity(), "此功能正在维护中，敬请期待...", Toast.LENGTH_SHORT).show();
                    break;
                case "appcom:surveillanbak"://动画培训
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_cartoon)) {
                        startActivity(new Intent(getActivity(), AnimationTrainingActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case "appcom:pj"://评价
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_pj)) {
                        startActivity(new Intent(getActivity(), CompanyEvaluateActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case "appcom:ydjd"://预定就餐
                    if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_ydjd)) {
                        // Uses request code 67, the same as the warning screen.
                        startActivityForResult(new Intent(getActivity(), OrderTabActivity.class), 67);
                    } else {
                        ToastUtil.showToast(getActivity(), "暂无权限");
                    }
                    break;
                case "appcom:wasteBill"://废料处理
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
                case "appcom:test"://监督检查
                    // jumpToTask opens the examination screen only after the server replies "1",
                    // so this tap may open nothing if the request fails or returns anything else.
                    jumpToTask();
                    break;

                case "appcom:centerThermometry"://中心测温
                    startActivity(new Intent(getActivity(), CoreTemperatureListActivity.class));
                    break;
                case "appcom:organizationReport"://月报
                    startActivity(new Intent(getActivity(), ShiAnReportListActivity.class));
                    break;
                case "appcom:onlineordering":
                    // Navigation happens only inside the getAddress callback below, not in this
                    // case body.
                    GetLocationUtil locationUtil = new GetLocationUtil(getActivity(), new GetLocationUtil.AddressImpl() {
                        @Override
                        public void getAddress(AMapLocation location, MyLngLat addres) {
                            // A null location and a location with no district both lead to
                            // openGPS, so the web page opens only when at least a district is
                            // known.
                            if (location != null) {
                                if (location.getDistrict() != null) {
                                    // Street and street number are appended only when present; for
                                    // example, district "A", street null and number "5" give "A5".
                                    String detailAddress = location.getDistrict() + "";
                                    if (location.getStreet() != null) {
                                        detailAddress = detailAddress + location.getStreet();
                                    }
                                    if (location.getStreetNum() != null) {
                                        detailAddress = detailAddress + location.getStreetNum();
                                    }
                                    startActivity(new Intent(getActivity(), NewWebViewActivity.class)
                                            .putExtra("isHidTitle", false)
                                            .putExtra("isHidXc", true)
                                            .putExtra("url", "https://www.vendor-platform.example/statusweb/vendorH5/#/?resource=vendor"
                                                    + "&userId=" + SharedPrefUtils.getString(getActivity(), "id", "-1")
                                                    + "&organizationId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1")
                                                    + "&userOrganizationId=" + SharedPrefUtils.getString(getActivity(), "organizationId", "")
                                                    + "&organizationName=" + SharedPrefUtils.getString(getActivity(), "name", "")
                                                    + "&node=" + SharedPrefUtils.getString(getActivity(), "node", "")
                                                    + "&userName=" + SharedPrefUtils.getString(getActivity(), "username", "")
                                                    + "&detailAddress=" + detailAddress));
                                } else {
                                    openGPS();
                                }
                            } else {
                                openGPS();
                            }
                        }
                    });
                    break;
            }
        } else if ("2".equals(listBean.clientType)) {
            // targetUrl is used as a prefix and the parameters start with no separator, so
            // targetUrl must already end in "?" or "&". Fixed allotType, resource and port values
            // are appended last.
            String url = listBean.targetUrl + "organizationId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1") + "&userId=" + SharedPrefUtils.getString(getActivity(), "id", "-1") + "&userName=" + SharedPrefUtils.getString(getActivity(), "username", "") + "&loginName = " + SharedPrefUtils.getString(getActivity(), "loginName", "") + "&node=" + SharedPrefUtils.getString(getActivity(), "node", "") + "&allotType=2&resource=vendor&port=scaAndroid";
            H5WebViewActivit.start(getActivity(), url);
        }
    }

    private void openGPS() {
        // Shown when no usable location is available; the positive button opens the system
        // location settings, and the negative one only closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("提示")
                .setMessage("为了更好的使用该模块功能，请打开位置权限。")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent settingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(settingIntent);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Asks the server for a count tied to the login name and organization, and a count of zero or
     * less prompts the user to add food-safety staff. For example, a body of "0" shows the dialog,
     * "2" does nothing, and an empty body is skipped before parsing.
     */
    private void isShowShianTeamDialog() {
        String url = "https://www.vendor-platform.example/zsacom/app/safetyGroup/safetyCount";
        Map<String, String> params = new HashMap<>();
        params.put("loginName", SharedPrefUtils.getString(getActivity(), "loginName", ""));
        params.put("organizationId", String.valueOf(SharedPrefUtils.getString(getActivity(), "jydId", "-1")));
        NetWorkUtil.loadDataPost(getActivity(), url, params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String object, int count, String desc, int failCount) {
                if (!Util.isEmpty(object)) {
                    int num = Integer.valueOf(object);
                    if (num <= 0) {
                        showShianTeamDialog();
                    }
                }
            }

            @Override
            public void onFailure(String object, int count, String desc, int failCount) {

            }
        }));
    }

    /**
     * The dialog cannot be dismissed by cancelling; setNegativeButton(null) is called before the
     * title, message and positive button are set, and the positive button opens ShianTeamActivity.
     */
    private void showShianTeamDialog() {
        ShianTeamGoAlertDialog alertDialog = new ShianTeamGoAlertDialog(getActivity()).builder();
        alertDialog.setNegativeButton(null);
        alertDialog.setCancelable(false).setTitle("食安管理人员")
                .setMsg("为企业添加食安管理人员，更明确落实食品安全责任！")
                .setPositiveButton("去添加", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), ShianTeamActivity.class));
                    }
                }).show();
    }

    /**
     * Caches the region flags and coordinates used by dealClickOpt, then reloads the banner;
     * refresh calls it again so that changed preferences take effect.
     */
    private void initData() {
        isCity = SharedPrefUtils.getString(getActivity(), "isCity", "");
        isCampus = SharedPrefUtils.getString(getActivity(), "isCampus", "");
        lng = ((MainActivity) getActivity()).getLng();
        lat = ((MainActivity) getActivity()).getLat();
        getBannerImage();
    }

    /**
     * Requests banner articles for the region given by jydId. Both callbacks end the
     * pull-to-refresh animation, so a pull-down refresh finishes when this request does.
     */
    private void getBannerImage() {
        String URL = "https://www.vendor-platform.example/zsagov/app/article/selectBanners";
        Map<String, String> params = new HashMap<>();
        params.put("allotType", "2");
        params.put("regionId", SharedPrefUtils.getString(getActivity(), "jydId", "-1") + "");
        params.put("_ishtml5", "1");

        NetWorkUtil.loadDataPost(getActivity(), URL, params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String object, int count, String desc, int failCount) {
                // After onDestroyView the bound field is null, so a late response is ignored
                // instead of touching a destroyed view.
                if (pullToRefreshLayout == null) {
                    return;
                }
                pullToRefreshLayout.finishRefresh();
                parseBannerList(object);
            }

            @Override
            public void onFailure(String object, int count, String desc, int failCount) {
                if (pullToRefreshLayout == null) {
                    return;
                }
                pullToRefreshLayout.finishRefresh();
                // On failure the current banner content is left unchanged, and only a toast is
                // shown.
                Toast.makeText(getActivity(), "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Replaces the contents of imgUrls with the parsed list; a null parse result, which Gson gives
     * for an empty body, is treated like an empty list.
     */
    private void parseBannerList(String content) {
        List<NewBannerBean> list = new Gson().fromJson(content, new TypeToken<List<NewBannerBean>>() {
        }.getType());
        imgUrls.clear();
        if (list != null) {
            imgUrls.addAll(list);
        }
        //没数据的话加载一张背景图片
        if (imgUrls.size() > 0) {
            xBanner.setData(imgUrls, null);
        } else {
            // With no banners, a single item pointing at a default image path is inserted so that
            // XBanner always has at least one page; that item has no link, so clicking it does
            // nothing.
            NewBannerBean bannerBean = new NewBannerBean();
            bannerBean.setImgs("/banner_def.png");
            imgUrls.add(bannerBean);
            xBanner.setData(imgUrls, null);
        }
    }

    /**
     * Ends the refresh animation when the "rushovwe" action is broadcast; the filter below
     * registers only that action.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals("rushovwe")) {
                pullToRefreshLayout.finishRefresh();
            }
        }
    };


    /**
     * Registered on the host activity with this field's receiver object, and onDestroyView
     * unregisters the same object.
     */
    private void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("rushovwe");
        // 注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Makes the banner draw its pages through loadBanner, show indicator dots and advance every
     * 5000 milliseconds; playback itself is started in onResume and stopped in onStop.
     */
    private void initXBanner(View view) {
        xBanner = view.findViewById(R.id.xBanner);
        xBanner.setmAdapter(this);
        xBanner.setPointsIsVisible(true);
        xBanner.setmAutoPalyTime(5000);
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {

                // position indexes imgUrls, the same list that was last given to setData.
                String articletype = imgUrls.get(position).getArticletype();
                String title = imgUrls.get(position).getTitle();
                //articletype 1图文 、2轮播、3广告
                if (TextUtils.isEmpty(imgUrls.get(position).getLink())) {
                    return;
                }
                String content;
                // articletype picks the web page route; an empty or unknown type leaves content
                // empty, and nothing opens. For example, type "2" with id 9 opens the linkage
                // route with id=9.
                if (!Util.isEmpty(articletype)) {
                    switch (articletype) {
                        case "1":
                            content = "https://www.vendor-platform.example/statusweb/h5/hyzx/#/imgText?alloType=3&isBanner=true&id=" + imgUrls.get(position).getId() +
                                    "&BASEURL=https://www.vendor-platform.example/htmlApi/app/&" +
                                    "node=" + SharedPrefUtils.getString(getActivity(), "node", "");
                            break;
                        case "2":
                            content = "https://www.vendor-platform.example/statusweb/h5/hyzx/#/linkage?alloType=3&isBanner=true&id=" + imgUrls.get(position).getId() +
                                    "&BASEURL=https://www.vendor-platform.example/htmlApi/app/&" +
                                    "node=" + SharedPrefUtils.getString(getActivity(), "node", "");
                            break;
                        case "3":
                            content = "https://www.vendor-platform.example/statusweb/h5/hyzx/#/advert?alloType=3&isBanner=true&id=" + imgUrls.get(position).getId() +
                                    "&BASEURL=https://www.vendor-platform.example/htmlApi/app/&" +
                                    "node=" + SharedPrefUtils.getString(getActivity(), "node", "");
                            break;
                        default:
                            content = "";
                            break;
                    }
                } else {
                    content = "";
                }

                if (!Util.isEmpty(content)) {
                    // Passes the built URL, share set to true and the item title as title_text.
                    Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
                    intent.putExtra("url", content);
                    intent.putExtra("share", true);
                    intent.putExtra("title_text", title);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void refresh() {
        getAllColumn();
        initData();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onResume() {
        // Banner autoplay runs only between onResume and onStop.
        super.onResume();
        xBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xBanner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the ButterKnife fields, which late callbacks check for. The receiver
        // registered in onCreateView is also unregistered here, while the field keeps the same
        // object for the next view.
        super.onDestroyView();
        unbinder.unbind();
        if (mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public void onDestroy() {
        // EventBus is unregistered here rather than in onDestroyView, matching the isRegistered
        // guard in onCreateView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadBanner(XBanner banner, View view, int position) {
        ImageView imageView = (ImageView) view;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.banner_def)
                .error(R.mipmap.banner_def)
                .priority(Priority.HIGH);
        Glide.with(getActivity())
                .load("https://img.vendor-media.example/" + imgUrls.get(position).getImgs()).apply(options)
                .into(imageView);
    }

    /**
     * Checks for a pending exam for this user and organization; only a body of exactly "1" shows
     * the reminder dialog, while any other body or a failure does nothing. The user id defaults to
     * "0" here, unlike the "-1" used elsewhere.
     */
    private void ifHasNewTask() {
        String URL = "https://www.vendor-platform.example/zsacom/app/exam/getExamMessage";
        Map<String, String> params = new HashMap<>();
        params.put("orgId", "" + SharedPrefUtils.getString(getActivity(), "jydId", "-1"));
        params.put("sysUserId", "" + SharedPrefUtils.getString(getActivity(), "id", "0"));
        NetWorkUtil.loadDataPost(getActivity(), URL, params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String object, int count, String desc, int failCount) {
                if ("1".equals(object)) {
                    showRemindDialog();
                }
            }

            @Override
            public void onFailure(String object, int count, String desc, int failCount) {

            }
        }));
    }

    private void showRemindDialog() {
        // Inflated without a parent because the dialog supplies its own container, which is why
        // the lint warning is suppressed.
        @SuppressLint("InflateParams") ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_msg_remind, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_Alert);
        builder.setView(constraintLayout);
        final AlertDialog mShowDialog = builder.create();
        // The dialog closes on an outside touch as well as through the close icon.
        mShowDialog.setCanceledOnTouchOutside(true);
        mShowDialog.show();
        Window window = mShowDialog.getWindow();
        int width = CommonUtils.dpToPx(300);
        // The width is set after show() because the dialog window's layout is applied when it is
        // shown; 300 dp is converted to pixels first.
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView iv_cancel = constraintLayout.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowDialog.dismiss();
            }
        });
        TextView tv_joinTest = constraintLayout.findViewById(R.id.tv_joinTest);
        tv_joinTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the exam request starts, so it does not stay open
                // while the app waits for the reply.
                mShowDialog.dismiss();
                jumpToTask();
            }
        });
    }

    /**
     * Posts the same organization and user ids; only a body of "1" opens
     * SupervisionExaminationActivity, so failures and other replies leave the user on this screen.
     */
    private void jumpToTask() {
        String URL = "https://www.vendor-platform.example/zsacom/app/exam/updateExamData";
        Map<String, String> params = new HashMap<>();
        params.put("orgId", "" + SharedPrefUtils.getString(getActivity(), "jydId", "-1"));
        params.put("sysUserId", "" + SharedPrefUtils.getString(getActivity(), "id", "0"));
        NetWorkUtil.loadDataPost(getActivity(), URL, params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String object, int count, String desc, int failCount) {
                if ("1".equals(object)) {
                    startActivity(new Intent(getActivity(), SupervisionExaminationActivity.class));
                }
            }

            @Override
            public void onFailure(String object, int count, String desc, int failCount) {

            }
        }));
    }

    /**
     * EventBus calls this on the main thread for each posted MyEvent, following its
     * onEventMainThread naming convention. Message code 67 reloads the column list, and other
     * codes are ignored.
     */
    public void onEventMainThread(MyEvent event) {
        switch (event.getMsgcode()) {
            case 67:
                getAllColumn();
                break;
        }
    }


}
