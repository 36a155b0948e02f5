/*
 * Runs the signed-in home screen: a four-tab bottom bar that swaps retained fragments, a side
 * drawer with the user's name, avatar and unread-message badge, and a header menu for scanning
 * codes and switching enterprise. Most state is read from and written back to SharedPrefUtils
 * under keys such as jydId, id, name and icons, so later calls and other screens see the same
 * enterprise and user. Network calls go through NetWorkUtil with DealCallBacks, and several chain
 * into one another, such as findInformation into getMsgCount and the TuyaHomeSdk logout, register,
 * login and upgrade sequence. Views must be bound in initView before initData uses them, and
 * third-party SDKs start only once the listed runtime permissions are all granted.
 */
package com.example.innovation.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.DownloadManager;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapsInitializer;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.example.innovation.R;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.LoginUserBean;
import com.example.innovation.bean.MyEvent;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.QiyeMo;
import com.example.innovation.common.Constants;
import com.example.innovation.food.H5JsWebViewActivity;
import com.example.innovation.fragment.EnterpriseDynamicFragment;
import com.example.innovation.fragment.FoodSafetyFragment;
import com.example.innovation.fragment.FragmentInformation;
import com.example.innovation.fragment.FragmentMain;
import com.example.innovation.fragment.FragmentMainYayun;
import com.example.innovation.fragment.PromptDialogFragment;
import com.example.innovation.fragment.UpdateDialogFragment;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.network.ResponseUtil;
import com.example.innovation.presenter.main.MainCalendarPresenter;
import com.example.innovation.service.MyDownloadManager;
import com.example.innovation.service.MyLocationListener;
import com.example.innovation.utils.ApkVersionUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.NotificationUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.utils.helper.PushHelper;
import com.example.innovation.utils.helper.TbsHelper;
import com.example.innovation.utils.helper.TuyaHelper;
import com.example.innovation.utils.helper.XMHelper;
import com.example.innovation.utils.print.DeviceConnFactoryManager;
import com.example.innovation.zxing_simplify.Activity.CaptureActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.MsgContent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.manager.account.BaseAccountManager;
import com.manager.account.XMAccountInterface;
import com.manager.account.XMAccountManager;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.tencent.smtt.sdk.QbSdk;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listeners for drawer items, both dialog fragments' buttons, location results and
 * tab changes itself. That lets every such callback read and change this activity's fields, such
 * as lat, lng, isforceupdate and currentSelectindex, without separate listener objects.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        PromptDialogFragment.OnClickListener, UpdateDialogFragment.OnClickListener, MyLocationListener.GetLocationListener,
        BottomNavigationBar.OnTabSelectedListener {

    /**
     * ButterKnife fills this and the other annotated fields in initView; until then they are null,
     * so nothing that touches them may run before binding.
     */
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.drawer_ly)
    DrawerLayout drawerLy;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.ivCalendar)
    ImageView ivCalendar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_release)
    ImageView ivRelease;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_per)
    LinearLayout llPer;
    @BindView(R.id.menu_bg)
    ImageView mMenuBg;
    @BindView(R.id.menu_layout)
    LinearLayout mMenuLayout;
    @BindView(R.id.shadow_view)
    View shadow;
    /**
     * Title-bar copy of the unread badge; getMsgCount always sets it to the same text and
     * visibility as the drawer's tvMsgCount.
     */
    @BindView(R.id.tv_msg_num_p)
    TextView tvMsgNumP;
    /**
     * First-use hint shown over the "discover" tab (position 3) only while isRelease is true;
     * tapping it or the release button hides it for good.
     */
    @BindView(R.id.rl_release_first)
    RelativeLayout rlReleaseFirst;

    /**
     * Looked up by hand in initData from the navigation header view and from the action view of
     * the nav_my_msg menu item.
     */
    private LinearLayout llHeader, llMsg;
    private TextView tvName, tvMsgCount;
    private RoundedImageView ivHeadIcon;
    /**
     * title comes from the "titleName" preference and is one candidate for the header text in
     * setTitle; isFrom equal to "1" triggers the initial-password prompt.
     */
    private String title, isFrom = "";
    /**
     * Filled from the version response in getVersionCode and read later: minMatchVersion by
     * isNeedUpdate, isforceupdate by onCancel and downloadAddress by onConfirm; zoomPhoto is photo
     * with "zoom" inserted before its extension.
     */
    private String minMatchVersion = "", downloadAddress = "", isforceupdate = "", zoomPhoto = "", photo = "";
    private PushAgent mPushAgent;
    private Intent updataService;
    private Notification notification;
    /**
     * isRelease mirrors the "isRelease" preference and drives rlReleaseFirst; isFirstInManage is
     * loaded from "isFirstInManage", defaulting to true.
     */
    private boolean isRelease = true, isFirstInManage = true;
    /**
     * Created lazily by getMyLocation and released in onDestroy, so a single listener is reused
     * for repeated location requests.
     */
    private MyLocationListener myLocationListener = null;
    /**
     * Request code passed to CaptureActivity; onActivityResult matches it to parse the scanned
     * text.
     */
    private static final int REQUEST_SCAN = 0;
    /**
     * Id of the enterprise currently shown. It starts from the stored jydId, is replaced by the
     * result of QiyeChangeActivity (request 67) and is sent back to that screen so it knows the
     * current choice.
     */
    private String mQiyeId = "-1";
    /**
     * Stay 0.0 until onGetLocationSuccess receives a fix; the scan handler attaches them to web
     * links as lon and lat.
     */
    private double lat = 0.0, lng = 0.0;
    private MainCalendarPresenter calendarPresenter;
    private XMAccountInterface xmAccountManager;
    private NotificationUtils mNotificationUtils;
    /**
     * Read once in initData before the bottom bar is built, so a change to "appWhite" takes effect
     * only when this activity is created again.
     */
    private String appWhite = "";//0：显示云眼的首页，1：云运首页

    /**
     * Returns the last received longitude, or 0.0 if no fix has arrived yet; getLat below follows
     * the same rule.
     */
    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Must run before initData, which dereferences drawerLy, navView and the other bound views
        // straight away.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Created before any click can arrive, since onViewClicked hands the title bar to this
        // presenter to show the calendar popup.
        calendarPresenter = new MainCalendarPresenter(this);
        xmAccountManager = XMAccountManager.getInstance();

        // ARGB hex: alpha 0x40 over black, so the content behind an open drawer is dimmed by about
        // a quarter.
        drawerLy.setScrimColor(Color.parseColor("#40000000"));
        llHeader = (LinearLayout) navView.getHeaderView(0);
        tvName = llHeader.findViewById(R.id.tv_name);
        ivHeadIcon = llHeader.findViewById(R.id.iv_headIcon);
        // The unread count in the drawer lives in the action view of the nav_my_msg menu item
        // rather than in the header.
        llMsg = (LinearLayout) navView.getMenu().findItem(R.id.nav_my_msg).getActionView();
        tvMsgCount = llMsg.findViewById(R.id.tv_msg_num);
        title = SharedPrefUtils.getString(MainActivity.this, "titleName", "");
        isFrom = SharedPrefUtils.getString(MainActivity.this, "isFrom", "");
        isRelease = SharedPrefUtils.getBooelan(MainActivity.this, "isRelease", true);
        isFirstInManage = SharedPrefUtils.getBooelan(MainActivity.this, "isFirstInManage", true);
        photo = SharedPrefUtils.getString(MainActivity.this, "icons", "");

        // Falls back to "-1" when no enterprise is stored, the same default the request methods
        // use for organizationId.
        mQiyeId = SharedPrefUtils.getString(nowActivity, "jydId", "-1");

        appWhite = SharedPrefUtils.getString(nowActivity, "appWhite", "");

        // Push extras are handled first so a launch from a notification opens its target screen;
        // initInfo then needs tvName and ivHeadIcon, which were found just above.
        getBundleInfo();
        initInfo();
        getVersionCode();
        // isFrom equal to "1" asks modiyPwd to check whether the password is still the initial
        // one.
        if ("1".equals(isFrom)) {
            modiyPwd();
        }
        getCanDiscern();
        // Starts the hourly refresh loop: findInformation posts message 3 to mHandler, and each
        // delivery fetches again and re-posts.
        findInformation();

        initBottomNavigationBar();
        // Third-party SDKs and location start here only when every permission in
        // checkPermissionIsGranted is already held and "isSdkInited" is still false; otherwise the
        // same pair runs from onRequestPermissionsResult once all are granted.
        if (checkPermissionIsGranted() && SharedPrefUtils.getBooelan(MainActivity.this, "isSdkInited", false) == false) {
            initThirdSdk();
            getMyLocation();
        }

        NetWorkUtil.getUpLoadPicUrl(this);

        // Clears the stored flag first so a value from an earlier login does not outlive it; only
        // node "1" then asks the server, and on failure the flag stays empty.
        SharedPrefUtils.setString(nowActivity,"isBaseline", "");
        if (SharedPrefUtils.getString(nowActivity,"node","").equals("1")) {
            requestIsBaseline();
        }
    }


    /**
     * -1 means no fragment has been added yet, so switchFragment skips hiding a previous one on
     * the first call.
     */
    private int currentSelectindex = -1;
    private FragmentManager fragmentManager;
    /**
     * Index in this list equals the tab position, 0 to 3, and also the fragment tag used when it
     * is added.
     */
    private List<Fragment> fragments;

    private void initBottomNavigationBar() {
        // Label order must match the order of the addItem calls below, since names[i] labels item
        // i.
        String[] names = {getResources().getString(R.string.fragment_main_button), getString(R.string.fragment_business_button), getString(R.string.fragment_information_button)
                , getString(R.string.fragment_find_button)};
        bottomNavigationBar.setTabSelectedListener(this);
        bottomNavigationBar
                .setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);

        // The bar is hidden right after setup, and no call in this class shows it again.
        bottomNavigationBar.hide();
        bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.shouye_sel, names[0]).setInactiveIcon(ContextCompat
                .getDrawable(this, R.mipmap.shouye_def))).setActiveColor(R.color.title_color).setInActiveColor(R.color.title_bar_color)
                .addItem(new BottomNavigationItem(R.mipmap.shian_sel, names[1]).setInactiveIcon(ContextCompat
                        .getDrawable(this, R.mipmap.shian_def))).setActiveColor(R.color.title_color).setInActiveColor(R.color.title_bar_color)
                .addItem(new BottomNavigationItem(R.mipmap.xuexi_sel, names[2]).setInactiveIcon(ContextCompat
                        .getDrawable(this, R.mipmap.xuexi_def))).setActiveColor(R.color.title_color).setInActiveColor(R.color.title_bar_color)
                .addItem(new BottomNavigationItem(R.mipmap.faxian_sel, names[3]).setInactiveIcon(ContextCompat
                        .getDrawable(this, R.mipmap.faxian_def))).setActiveColor(R.color.title_color).setInActiveColor(R.color.title_bar_color)
                .setFirstSelectedPosition(0)
                .initialise();

        // Each fragment is created once and kept; switchFragment hides and shows them instead of
        // replacing them, so a tab keeps its state when the user leaves and returns.
        fragments = new ArrayList<>();
        // appWhite "1" puts FragmentMainYayun in slot 0; any other value, including empty, uses
        // FragmentMain.
        if("1".equals(appWhite)){//1：云运首页
            fragments.add(FragmentMainYayun.newInstance(null));
        }else{
            fragments.add(FragmentMain.newInstance(null));
        }
        fragments.add(FoodSafetyFragment.newInstance(null));
        fragments.add(FragmentInformation.newInstance(null));
        fragments.add(EnterpriseDynamicFragment.newInstance(null));

        fragmentManager = getSupportFragmentManager();
        // Adds tab 0's fragment directly, so the first screen appears without waiting for a tab
        // event.
        switchFragment(0);
    }

    /**
     * Shows the fragment at pos inside frame_content. A fragment not yet added is added and the
     * current one hidden; an added one is shown and the current one hidden; choosing the tab
     * already current commits an empty transaction. Example: on tab 0, switching to 2 the first
     * time hides fragment 0 and adds fragment 2 with tag "2"; returning to 0 later hides 2 and
     * shows 0.
     */
    private void switchFragment(int pos) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (!fragments.get(pos).isAdded()) {
            // On the very first call nothing is shown yet, so there is nothing to hide.
            if (currentSelectindex != -1) {
                ft.hide(fragments.get(currentSelectindex));
            }
            currentSelectindex = pos;
            // The release hint belongs only to tab 3 and only while the user has not dismissed it;
            // every other tab hides it.
            if (isRelease && pos == 3) {
                rlReleaseFirst.setVisibility(View.VISIBLE);
            } else {
                rlReleaseFirst.setVisibility(View.GONE);
            }

            // The string position is the tag, so fragment 3 is tagged "3".
            ft.add(R.id.frame_content, fragments.get(pos), pos + "");
        } else if (currentSelectindex != pos) {
            if (isRelease && pos == 3) {
                rlReleaseFirst.setVisibility(View.VISIBLE);
            } else {
                rlReleaseFirst.setVisibility(View.GONE);
            }
            // currentSelectindex still names the old tab here and is updated only after hide and
            // show are queued; swapping the order would hide the fragment just shown.
            ft.hide(fragments.get(currentSelectindex));
            ft.show(fragments.get(pos));
            currentSelectindex = pos;
        }
        ft.commit();
    }

    //定位权限
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 101;
    private static int REQUESTPERMISSION = 110;
    /**
     * Set in onDestroy so the hourly refresh in mHandler stops re-posting itself.
     */
    private boolean isDestory;
    /**
     * Bound to the main looper, so message 3 is handled on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 3 means an hourly refresh is due.
            if (msg.what == 3) {
                // findInformation itself queues another message 3 one hour ahead.
                findInformation();

                // Removes the message findInformation just queued, so at most one refresh is ever
                // pending; without this each delivery would add two, doubling the requests every
                // hour.
                removeMessages(3);
                // After onDestroy nothing is re-posted, so the loop ends once the message in hand
                // has been handled.
                if (!isDestory) {
                    mHandler.sendEmptyMessageDelayed(3, 60 * 60 * 1000);
                }

            }
        }
    };

    /**
     * Inflates the stub once and lets a tap on the inflated view hide it. After inflation the stub
     * leaves the view tree, so a second call finds null and does nothing.
     */
    private void showViewStub() {
        ViewStub viewStub = (ViewStub) findViewById(R.id.view_stub);
        if (viewStub != null) {
            final View inflatedView = viewStub.inflate();

            inflatedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    inflatedView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Starts the third-party SDKs in an order the calls depend on: each helper's init runs before
     * its account step (TuyaHelper before registerTuyayun, XMHelper before registerXm, PushHelper
     * before pushStatistics). Both call sites run getMyLocation right after this method.
     */
    public void initThirdSdk() {
        //涂鸦云初始化
        TuyaHelper.init(this.getApplicationContext());

        //XM SDK 初始化
        XMHelper.init(this.getApplicationContext());

        // Tags analytics with the stored user id, or "0" if none is stored.
        MobclickAgent.onProfileSignIn(SharedPrefUtils.getString(nowActivity, "id", "0") + "");
        //注册涂鸦登录
        registerTuyayun();

        //注册XM账号
        registerXm();
        PushHelper.init(this);
        pushStatistics();

        TbsHelper.init(this);

        // Marks the map privacy notice as shown and agreed without showing the dialog in
        // privacyCompliance.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
    }

    /**
     * Shows a privacy dialog and records the choice: agree passes true to updatePrivacyAgree,
     * disagree passes false. updatePrivacyShow is set before the dialog appears, so the map SDK
     * records the notice as shown whatever the user picks.
     */
    private void privacyCompliance() {
        MapsInitializer.updatePrivacyShow(this, true, true);
        //弹框代码
        SpannableStringBuilder ssb = new SpannableStringBuilder(
                "\"亲，感谢您对XXX一直以来的信任！我们依据最新的监管要求更新了XXX《隐私权政策》，特向您说明如下\n" +
                        "1.为向您提供交易相关基本功能，我们会收集、使用必要的信息；\n" +
                        "2.基于您的明示授权，我们可能会获取您的位置（为您提供附近的商品、店铺及优惠资讯等）等信息，您有权拒绝或取消授权；\n" +
                        "3.我们会采取业界先进的安全措施保护您的信息安全；\n" +
                        "4.未经您同意，我们不会从第三方处获取、共享或向提供您的信息；\n");
        //点击同意就调用MapsInitializer#updatePrivacyAgree
        //参数true是同意，false是不同意，此处逻辑写在点击事件之后
        //高亮部分
        ssb.setSpan(new ForegroundColorSpan(Color.BLUE), 35, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The message is the span-styled text built above, so its highlighted range keeps its
        // colour in the dialog.
        new AlertDialog.Builder(this).setTitle("温馨提示(隐私合规示例)")
                //弹框的标题
                .setMessage(ssb)
                //弹框的提示内容，也可以设置html内容
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MapsInitializer.updatePrivacyAgree(MainActivity.this, true);
                    }
                })
                //弹框的确定按钮和它的点击事件
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MapsInitializer.updatePrivacyAgree(MainActivity.this, false);
                    }
                }).show();
//创建并同时显示
    }

    /**
     * 获取本地位置
     */
    public void getMyLocation() {
        // Creates the listener only on the first call; later calls reuse it and just ask for a new
        // fix, with results arriving in onGetLocationSuccess or onGetLocationFail.
        if (myLocationListener == null) {
            myLocationListener = new MyLocationListener(nowActivity, this);
        }
        myLocationListener.getMyLocation();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getBundleInfo, which reads getIntent(), sees the new push
        // extras; without it a reused activity would act on the extras it was first launched with.
        setIntent(intent);
        getBundleInfo();
    }

    /**
     * 获取推送信息
     */
    private void getBundleInfo() {
        // Routes a notification tap by the "type" in the "args" bundle. Example: type "20" with id
        // "55" opens PublicityDetailActivity with isFromPush true and id "55". A missing bundle or
        // an unknown type opens nothing.
        Bundle bundleExtra = this.getIntent().getBundleExtra("args");
        if (bundleExtra != null) {
            String type = bundleExtra.getString("type");
            String id = bundleExtra.getString("id");
            if ("2".equals(type)) {
                Intent intent = new Intent(MainActivity.this, NewWarnSummarActivity.class);
                intent.putExtra("isFromPush", true);
                intent.putExtra("type", "2");
                startActivity(intent);
            } else if ("1".equals(type)) {//自查
                startActivity(new Intent(this, SelfheckActivity.class).putExtra("type", 0));
            } else if ("3".equals(type)) {
                Intent intent = new Intent(MainActivity.this, NewWarnSummarActivity.class);
                intent.putExtra("isFromPush", true);
                intent.putExtra("type", "3");
                startActivity(intent);
            } else if ("5".equals(type)) {
                Intent intent = new Intent(MainActivity.this, NewWarnSummarActivity.class);
                intent.putExtra("isFromPush", false);
                intent.putExtra("type", "5");
                startActivity(intent);
            } else if ("20".equals(type)) {
                Intent intent = new Intent(MainActivity.this, PublicityDetailActivity.class);
                intent.putExtra("isFromPush", true);
                intent.putExtra("type", "20");
                intent.putExtra("id", id);
                startActivity(intent);
            } else if ("21".equals(type)) {//第三方广播消息
                Intent intent = new Intent(MainActivity.this, ThirdPublicityDetailActivity.class);
                intent.putExtra("isFromPush", true);
                intent.putExtra("type", "21");
                intent.putExtra("id", id);
                startActivity(intent);
            } else if ("22".equals(type)) {//量化等级消息
                Intent intent = new Intent(MainActivity.this, QuantizationRateDetailActivity.class);
                intent.putExtra("isFromPush", true);
                intent.putExtra("type", "22");
                intent.putExtra("id", id);
                startActivity(intent);
            } else if ("99".equals(type)) {//我的预警
                Intent intent = new Intent(MainActivity.this, MyWarningActivity.class);
                startActivity(intent);
            }  else if("107".equals(type)){
                if(!TextUtils.isEmpty(id)){
                    Intent intent = new Intent(MainActivity.this, MyWarningActivity.class);
                    intent.putExtra("isFromPush", true);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(MainActivity.this, NewWarnSummarActivity.class);
                    intent.putExtra("isFromPush", true);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            } else if("222".equals(type)){//联合执法
                startActivity(new Intent(this, SupervisionExaminationActivity.class));
            } else if("main_responsibility".equals(type)){//主体责任
                // Opens a fixed web page through H5JsWebViewActivity rather than a native screen.
                H5JsWebViewActivity.start(this,"https://cloud.example/statusweb/h5/foodInspectionProd/#/index");
            }
        }
    }

    /**
     * 获取我的消息
     */
    private void getMsgCount() {
        // Asks for the unread count for the stored enterprise and user; a missing value is sent as
        // "-1".
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", String.valueOf(SharedPrefUtils.getString(MainActivity.this, "jydId", "-1")));
        params.put("userId", String.valueOf(SharedPrefUtils.getString(MainActivity.this, "id", "-1")));
        NetWorkUtil.loadDataPost(MainActivity.this, "https://app.example/zsacom/app/informationConfig/selectUnread", params, new MyStringCallback(MainActivity.this, new DealCallBacks() {
            @Override
            public void onSuccess(String code, int group, String msg, int type) {
                // code carries the count as text; empty hides both badges.
                if (!Util.isEmpty(code)) {
                    tvMsgCount.setVisibility(View.VISIBLE);
                    tvMsgNumP.setVisibility(View.VISIBLE);
                    // Counts above 99 are capped for display. Example: "150" shows "99+", "7"
                    // shows "7", and "0" is written but left hidden.
                    if (Integer.valueOf(code) > 99) {
                        code = "99+";
                    } else if ("0".equals(code)) {
                        tvMsgCount.setVisibility(View.GONE);
                        tvMsgNumP.setVisibility(View.GONE);
                    }
                    tvMsgCount.setText(code);
                    tvMsgNumP.setText(code);
                } else {
                    tvMsgCount.setVisibility(View.GONE);
                    tvMsgNumP.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String code, int group, String msg, int type) {
            }
        }));

    }

    /**
     * 查询主页滚动的消息列表
     */
    private void findInformation() {
        //获取主页数据
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", String.valueOf(SharedPrefUtils.getString(MainActivity.this, "jydId", "-1")));
        params.put("userId", String.valueOf(SharedPrefUtils.getString(MainActivity.this, "id", "-1")));
        // Only success matters here: the response body is not read, and success chains into
        // getMsgCount; on failure the badges are left as they are.
        NetWorkUtil.loadDataPost(nowActivity, "https://app.example/zsacom/app/informationConfig/findInformationOrg", params, new MyStringCallback(MainActivity.this, new DealCallBacks() {
            @Override
            public void onSuccess(String code, int group, String msg, int type) {
                getMsgCount();
            }

            @Override
            public void onFailure(String code, int group, String msg, int type) {

            }
        }));

        // Queues the next refresh 3,600,000 ms (one hour) ahead; mHandler removes duplicates as it
        // handles each delivery.
        mHandler.sendEmptyMessageDelayed(3, 60 * 60 * 1000);
    }

    /**
     * 查询是否有识别权限
     */
    private void getCanDiscern() {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", String.valueOf(SharedPrefUtils.getString(this, "jydId", "-1")));

        NetWorkUtil.loadDataPost(nowActivity, "https://app.example/zsacom/app/user/isPermission", params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String code, int group, String msg, int type) {
                // Only "1" writes the flag, and only as true; any other answer leaves an earlier
                // stored value untouched.
                if ("1".equals(code)) {
                    SharedPrefUtils.setBoolean(nowActivity, "canDiscern", true);
                }
            }

            @Override
            public void onFailure(String code, int group, String msg, int type) {

            }
        }));
    }

    /**
     * 初始化信息
     */
    private void initInfo() {
        // Sets the header title, then fills the drawer header with the avatar and user name from
        // preferences.
        setTitle();

        photo = SharedPrefUtils.getString(this, "icons", "");
        Log.e("photo", photo);

        if (!Util.isEmpty(photo)) {
            // Derives the thumbnail name by inserting "zoom" before the last dot. Example:
            // "head/abc.png" becomes "head/abczoom.png". A photo with no dot leaves zoomPhoto as
            // it was.
            if (photo.contains(".")) {
                zoomPhoto = new StringBuilder(photo).insert(photo.lastIndexOf("."), "zoom").toString();
            }
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.touxiang_def)
                .error(R.mipmap.touxiang_def)
                .priority(Priority.HIGH);
        // When zoomPhoto is still empty the request goes to the bare prefix; the error image from
        // options then stands in for the avatar.
        Glide.with(nowActivity).load("https://files.example/" + zoomPhoto).apply(options).into(ivHeadIcon);
        String username = SharedPrefUtils.getString(MainActivity.this, "username", "");
        tvName.setText(username);
    }

    /**
     * 切换企业标题显示
     */
    private void setTitle() {
        // Chooses the header title from the stored enterprise list. With one enterprise or none,
        // "titleName" wins over "name"; with several, "name" wins over "titleName"; with both
        // empty the fixed home label is used. Gson returns null for an empty string, which the
        // null check treats like an empty list.
        String str = SharedPrefUtils.getString(nowActivity, "qiyeList", "");
        Gson gson = new Gson();
        List<QiyeMo> list = gson.fromJson(str, new TypeToken<List<QiyeMo>>() {
        }.getType());
        String name = SharedPrefUtils.getString(MainActivity.this, "name", "");
        // Example: titleName "A", name "B" and two enterprises shows "B"; the same values with one
        // enterprise shows "A".
        if (list == null || list.size() <= 1) {
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            } else if (!TextUtils.isEmpty(name)) {
                tvTitle.setText(name);
            } else {
                tvTitle.setText("首页");
            }
        } else {
            if (!TextUtils.isEmpty(name)) {
                tvTitle.setText(name);
            } else if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            } else {
                tvTitle.setText("首页");
            }
        }
    }

    /**
     * 友盟推送
     */
    private void pushStatistics() {
        // Registers push aliases: the enterprise alias of type "qiye" is removed and the user
        // alias "zsa-" plus the user id of type "zsacom" is added.
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        mPushAgent.deleteAlias(String.valueOf(SharedPrefUtils.getString(this, "jydId", "0")), "qiye", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {

            }
        });

        // The exit path in onRightBtnClick deletes this same "zsa-" alias, so the two keys must
        // stay in step.
        mPushAgent.addAlias("zsa-" + SharedPrefUtils.getString(MainActivity.this, "id", "0"), "zsacom", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
            }
        });
        System.out.println("======push alias======" + "zsa-" + SharedPrefUtils.getString(MainActivity.this, "id", "0"));
    }


    /**
     * 判断是否需要修改密码
     */
    private void modiyPwd() {
        // Prompts only when the "initial" preference is "1". Cancel clears isAutoLogin; confirm
        // opens BindPhoneAndUpdatePwd.
        String initial = SharedPrefUtils.getString(this, "initial", "");
        TextView textView = new TextView(this);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);

        if ("1".equals(initial)) {
            textView.setText("为了您的账号安全，\n 请尽快修改初始密码");
            textView.setTextSize(14);
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setTitle("注意！")
                    .setView(textView)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPrefUtils.setBoolean(nowActivity, "isAutoLogin", false);
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(nowActivity, BindPhoneAndUpdatePwd.class);
                            startActivity(intent);
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     *  绑定手机号服务
     */
    private void bindPhone() {
        // Runs from every onResume; getDictionary returns at once when a phone number is already
        // stored.
        getDictionary("isPhone");
    }

    /**
     * 获取版本号
     */
    private void getVersionCode() {
        // Sends the installed version name and code with node "1" and an empty organizationId; a
        // newer version opens UpdateDialogFragment.
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", "");
        map.put("versionName", ApkVersionUtil.getVerName(nowActivity));
        map.put("versionCode", ApkVersionUtil.getVersionCode(nowActivity) + "");
        map.put("node", "1");
        NetWorkUtil.loadVersion(nowActivity, "https://app.example/zsacom/app/version/getLastVersion", map, new MyStringCallback(MainActivity.this, new DealCallBacks() {

            @Override
            public void onSuccess(String r, int group, String msg, int type) {
                try {
                    // Every field read below is required; if any is missing getString or getInt
                    // throws JSONException, the catch logs it and no dialog appears.
                    JSONObject jsonObject = new JSONObject(r);
                    int code = jsonObject.getInt("code");
                    String versionInfo = jsonObject.getString("versionInfo");
                    String versionNum = jsonObject.getString("versionNum");
                    // Stored in fields because isNeedUpdate, onCancel and onConfirm read them
                    // after this callback returns.
                    minMatchVersion = jsonObject.getString("minMatchVersion");
                    downloadAddress = jsonObject.getString("fdownloadaddress");
                    isforceupdate = jsonObject.getString("isforceupdate");
                    if (!Util.isEmpty(String.valueOf(code))) {
                        if (isNeedUpdate(code)) {
                            UpdateDialogFragment updataDialogFragment = new UpdateDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("versionName", versionNum);
                            bundle.putSerializable("versionContent", versionInfo);
                            bundle.putSerializable("isforceupdate", isforceupdate);
                            updataDialogFragment.setArguments(bundle);
                            // Uses the platform fragment manager because the dialog's listener
                            // callbacks take android.app.DialogFragment.
                            updataDialogFragment.show(getFragmentManager(), "UpdateDialogFragment");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(String val, int group, String msg, int type) {

            }
        }));

    }

    /**
     * 判断版本号
     */
    private boolean isNeedUpdate(int code) {
        // Compares the server's version code with the installed one. Only a strictly greater
        // server code returns true, and if the installed code is also below minMatchVersion the
        // update is forced. Example: installed 10, server 12, minMatchVersion 11 gives true and
        // sets isforceupdate to "1"; with minMatchVersion 9 it gives true and keeps the server's
        // isforceupdate.
        int verCode = 0;
        try {
            verCode = this.getPackageManager().getPackageInfo(
                    this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails verCode stays 0, so any positive server code counts as
            // newer.
            e.printStackTrace();
        }
        if (code > verCode) {
            if (!Util.isEmpty(minMatchVersion)) {
                if (Integer.valueOf(minMatchVersion) > verCode) {
                    isforceupdate = "1";
                }
            }

            return true;
        } else {
            return false;
        }
    }


    /**
     * Returns false only when the permission is reported as denied, true otherwise.
     */
    private boolean checkPermission(String permission) {
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
            flag = false;
        }
        return flag;
    }

    /**
     * 缺少权限
     */
    private void openAppDetails() {
        // Offers to open this app's system settings page so the user can grant permissions by
        // hand; cancel just closes the dialog.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
        builder.setMessage("“权限不足，将无法访问”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // The settings page starts in its own task, is kept out of history and recent
                // apps, and leaving it returns here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                MainActivity.this.startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    @Override
    public void setOnListener() {
        // Drawer item taps go to onNavigationItemSelected.
        navView.setNavigationItemSelectedListener(this);
        drawerLy.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                // Refreshes the unread count each time the drawer finishes opening, so the badge
                // is current when seen.
                getMsgCount();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        ivHeadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request 1001 makes onActivityResult reload the name and avatar the profile
                // screen may have changed; the drawer closes so the user returns to the main
                // content.
                startActivityForResult(new Intent(nowActivity, PersonalInfoActivity.class), 1001);
                //打开个人信息时，关闭侧边栏
                drawerLy.closeDrawer(Gravity.START);
            }
        });

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Opens the screen for the tapped drawer item, then closes the drawer in every case.
        int id = menuItem.getItemId();

        switch (id) {
            case R.id.nav_self_check:
                // Self-check opens only when the account holds the self-check select code;
                // otherwise a toast refuses.
                if(CommonUtils.checkAuthority(nowActivity,"code", Constants.appcom_ecuritySelfCheck_select)){
                    startActivity(new Intent(MainActivity.this, SelfheckActivity.class));
                } else {
                    ToastUtil.showToast(nowActivity, "暂无权限！");
                }
                break;
            case R.id.nav_my_gong_dan:
            // Both of these items always answer with the insufficient-rights toast.
            case R.id.nav_my_ling_liao:
                ToastUtil.showToast(nowActivity, "此账号权限不足，请管理员添加权限");
                break;
            case R.id.nav_my_msg:
                // Request 1002 makes onActivityResult refresh the unread count after the message
                // list closes.
                startActivityForResult(new Intent(nowActivity, MsgListActivity.class), 1002);
                break;
            case R.id.nav_set:
                startActivityForResult(new Intent(this, SetActivity.class), 1003);
                break;
        }
        //关闭侧边栏
        drawerLy.closeDrawer(Gravity.START);
        // true marks the item as handled.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case acts on the request it started; 1001 and 1002 refresh whatever the result
        // code, while scans and enterprise changes need RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SCAN://扫码结果
                if (resultCode == Activity.RESULT_OK) {
                    // With RESULT_OK the scanner must return data carrying "barCode".
                    String barCode = data.getStringExtra("barCode");
                    // A comma marks a login code. Example: "uuid=ab12,type=3" opens CodeLogin with
                    // uuid "ab12" and type "3".
                    if (barCode.contains(",")) {// 登录二维码
                        String[] split = barCode.split(",");
                        CodeLogin(split[0].replace("uuid=", ""), split[1].replace("type=", ""));
                    } else if (barCode.startsWith("http") || barCode.startsWith("https")) {//跳转网页
                        try {
                            Map<String, String> map = new HashMap<>();
                            map.put("userId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                            map.put("type", "1");
                            map.put("lon", String.valueOf(lng));
                            map.put("lat", String.valueOf(lat));
                            map.put("organizationId", String.valueOf(SharedPrefUtils.getString(this, "jydId" +
                                    "", "-1")));
                            JSONObject jsonObject = new JSONObject(map);
                            // NO_WRAP keeps the Base64 text on one line so it adds no line breaks
                            // to the URL.
                            barCode = barCode + "&" + "jsonStr=" + Base64.encodeToString(jsonObject.toString().getBytes("utf-8"), Base64.NO_WRAP);
                            Uri uri = Uri.parse(barCode);
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(it);
                        } catch (Exception e) {
                        }
                    } else if (barCode.contains("yq_id")) {//XDF 设备 UUID
                        String[] split = barCode.split("&");
                        String yq_id = split[0].substring(split[0].indexOf("=") + 1);
                        String uuid = split[1].substring(split[1].indexOf("=") + 1);
                        bindXDF(yq_id,uuid);
                    }
                }
                break;
            case 1001:
                // Refreshes the drawer header from preferences the profile screen may have
                // updated.
                tvName.setText(SharedPrefUtils.getString(nowActivity, "username", ""));

                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.touxiang_def)
                        .error(R.mipmap.touxiang_def)
                        .priority(Priority.HIGH);

                // The avatar reloads only when "icons" is non-empty, with "zoom" inserted before
                // its last dot as in initInfo.
                if (!Util.isEmpty(SharedPrefUtils.getString(this, "icons", ""))) {
                    zoomPhoto = new StringBuilder(SharedPrefUtils.getString(this, "icons", "")).insert(SharedPrefUtils.getString(this, "icons", "").lastIndexOf("."), "zoom").toString();
                    Glide.with(nowActivity).load("https://files.example/" + zoomPhoto).apply(options).into(ivHeadIcon);
                }


                break;
            case 1002:
                getMsgCount();
                break;
            // Request 67 carries the chosen enterprise's id and name; the header updates at once
            // and qiyeChange then reloads its data.
            case 67://切换企业
                if (resultCode == RESULT_OK && data != null) {
                    mQiyeId = data.getStringExtra("id");
                    tvTitle.setText(data.getStringExtra("name"));
                    qiyeChange();
                }
                break;
        }
    }

    /**
     * XDF 设备验证绑定
     */
    private void bindXDF(String yqId,String uuid) {

        // Binds the scanned device to the current enterprise, sending its uuid, the enterprise id
        // and the user as creator; the toast shows success or the server's message.
        Map<String, String> parmes = new HashMap<>();
        parmes.put("uuid", uuid);
        parmes.put("organizationId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId" +
                "", "-1")));
        parmes.put("createBy", String.valueOf(SharedPrefUtils.getString(nowActivity, "id",
                "-1")));
        // Base address comes from "wfwUrl", with a fixed fallback when none is stored.
        String url = SharedPrefUtils.getString(nowActivity,"wfwUrl","https://cloud.example/pro-api/")+"zsabasedata/sysOrganization/dealXdfUser";
        NetWorkUtil.loadPostWfw(nowActivity,url, parmes, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String r, int group, String msg, int type) {

                ToastUtil.showMessage( "绑定成功");
            }

            @Override
            public void onFailure(String r, int group, String msg, int type) {
                ToastUtil.showMessage(  msg);

            }
        }));
    }

    //查询是否开启大屏
    private void requestIsBaseline() {
        // Looks up the enterprise's module configs for port "1" and stores the value of the
        // "baseline_large_screen" entry under "isBaseline".
        Map<String, String> params = new HashMap<>();
        params.put("mainId",String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "")));
        params.put("port","1");
        NetWorkUtil.loadPostCampus(nowActivity, "baseServer/moduleConfig/moduleConfig/getModuleConfigList", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String r, int group, String msg, int type) {
                try {
                    JSONArray jsonArray = new JSONArray(r);
                    for (int i = 0;i<jsonArray.length();i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String configType = jsonObject.getString("configType");
                        String configValue = jsonObject.getString("configValue");
                        // The first matching entry wins and the scan stops; with no match the flag
                        // keeps the empty value set in initData.
                        if (configType.equals("baseline_large_screen")){
                            SharedPrefUtils.setString(nowActivity,"isBaseline",configValue);
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String r, int group, String msg, int type) {
            }
        }));
    }

    /**
     * 切换企业
     */
    private void qiyeChange() {
        // Fetches the chosen enterprise's data and rewrites the stored enterprise and user fields
        // before anyone is told of the change.
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", String.valueOf(mQiyeId));
        map.put("userId", String.valueOf(SharedPrefUtils.getString(this, "id" + "", "-1")));

        NetWorkUtil.loadDataPost(nowActivity, "https://app.example/zsacom/app/sysColumn/select", map, new MyStringCallback(MainActivity.this, new DealCallBacks() {
            @Override
            public void onSuccess(String r, int group, String msg, int type) {
                Gson gson = new Gson();
                // A null organization or organizationDetail in the response would throw on the
                // getters below.
                LoginUserBean dataBean = gson.fromJson(r, LoginUserBean.class);

                // appColumnList is rewritten only when present, so a missing list keeps the
                // earlier one; appColumnAll is always rewritten.
                if (dataBean.getAppColumnList() != null) {
                    SharedPrefUtils.setString(nowActivity, "appColumnList", gson.toJson(dataBean.getAppColumnList()));
                }
                SharedPrefUtils.setString(nowActivity, "appColumnAll", gson.toJson(dataBean.getAppColumnAll()));
                // The same organization id is stored under both "jydId" and "organizationId".
                SharedPrefUtils.setString(nowActivity, "jydId", dataBean.getOrganization().getId());
                SharedPrefUtils.setString(nowActivity, "organizationId", String.valueOf(dataBean.getOrganization().getId()));
                if (dataBean.getUser() != null) {
                    SharedPrefUtils.setString(nowActivity, "id", dataBean.getUser().getId());
                    SharedPrefUtils.setString(nowActivity, "username", dataBean.getUser().getZhName());
                }

                SharedPrefUtils.setString(nowActivity, "enterpriseType", dataBean.getOrganization().getEnterpriseType());
                SharedPrefUtils.setString(nowActivity, "fullName", dataBean.getOrganization().getFullName());
                SharedPrefUtils.setString(nowActivity, "name", dataBean.getOrganization().getName());
                SharedPrefUtils.setInt(nowActivity, "monitorStatus", dataBean.getOrganizationDetail().getMonitorStatus());
                SharedPrefUtils.setString(nowActivity, "isCityBrainOrg", dataBean.getOrganizationDetail().getIsCityBrainOrg());
                SharedPrefUtils.setString(nowActivity, "newEnterpriseType", dataBean.getOrganization().getNewEnterpriseType());

                // Sent only after the preferences above are written, so listeners that read them
                // see the new enterprise.
                EventBus.getDefault().post(new MyEvent(67));
                Intent intent = new Intent("update");
                sendBroadcast(intent);
                // The cloud account is named after jydId, so once the SDKs are running the old
                // account is logged out and the new one registered and logged in.
                if (SharedPrefUtils.getBooelan(nowActivity, "isSdkInited", false)) {
                    tuyaLogout();//退出涂鸦云登录
                }
            }

            @Override
            public void onFailure(String r, int group, String msg, int type) {

                ToastUtil.showToast( nowActivity,msg);


            }
        }));
    }

    /**
     * 检查所需权限是否都已授予
     */
    public boolean checkPermissionIsGranted() {
        // Gathers any missing runtime permission: coarse and fine location and phone state, plus
        // notifications on API 33 and later. Returns true only when none are missing.
        List<String> permissionList = new ArrayList<>();

        if (!checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!checkPermission(Manifest.permission.READ_PHONE_STATE)) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        // POST_NOTIFICATIONS exists only from API 33, so older systems never require it.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!checkPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                permissionList.add(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        if (permissionList.size() == 0) {
            return true;
        }{
            return false;
        }
    }

    /**
     * 判断是否绑定过手机号
     *
     * @param type 手机号传参
     */
    private void getDictionary(final String type) {
        // A stored phone number means nothing to ask, so no request is sent.
        if (!Util.isEmpty(SharedPrefUtils.getString(nowActivity, "phone", ""))) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        //查询未绑定手机号时是否强制绑定
        NetWorkUtil.loadDataPost(nowActivity, "https://app.example/zsacom/app/dictionary/getDictionaryByType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String r, int group, String msg, int type) {
                try {
                    JSONObject jsonObject = new JSONObject(r);
                    String items = jsonObject.getString("items");
                    Gson gson = new Gson();
                    List<DictionaryBean> list = gson.fromJson(items, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        String msg_ = "";
                        for (DictionaryBean bean : list) {
                            // Only the entry keyed "zsaCom" decides; without it msg_ stays empty
                            // and the optional dialog is used.
                            if (bean.getKeyName().equals("zsaCom")) {
                                msg_ = bean.getKeyValue();
                                break;
                            }
                        }
                        TextView textView = new TextView(nowActivity);
                        textView.setTextSize(14);
                        textView.setGravity(Gravity.CENTER);
                        textView.setText("为了提高账户安全性，\n请尽快绑定手机号");
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(nowActivity);
                        // "1" forces binding: the dialog cannot be cancelled and offers only
                        // confirm. Any other value shows a cancellable dialog whose cancel clears
                        // isAutoLogin.
                        if ("1".equals(msg_)) {
                            builder.setCancelable(false)
                                    .setTitle("注意！")
                                    .setView(textView)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(nowActivity, BindPhoneAct.class);
                                            intent.putExtra("flag", 90);
                                            startActivity(intent);
                                        }
                                    })
                                    .create()
                                    .show();
                        } else {
                            builder.setCancelable(true)
                                    .setTitle("注意！")
                                    .setView(textView)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            SharedPrefUtils.setBoolean(nowActivity, "isAutoLogin", false);
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(nowActivity, BindPhoneAct.class);
                                            intent.putExtra("flag", 90);
                                            startActivity(intent);

                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing "items" field shows the load-failure toast.
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String r, int group, String msg, int type) {
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();

            }
        }));
    }

    /**
     * Logs out of the cloud account, then registers whether or not the logout worked, so a changed
     * jydId always leads to registerTuyayun.
     */
    private void tuyaLogout() {
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                registerTuyayun();//退出成功后注册切换后的账号
            }

            @Override
            public void onError(String code, String error) {
                registerTuyayun();//退出失败的情况下尝试注册
            }
        });
    }

    /**
     * 账号注册
     */
    private void registerTuyayun() {
        // Uses country code "86" and passes the same "zsa-" plus jydId string twice. Example:
        // jydId "42" gives "zsa-42". Registration failing, as for an account that already exists,
        // still goes on to login.
        TuyaHomeSdk.getUserInstance().registerAccountWithUid("86", "zsa-" + SharedPrefUtils.getString(nowActivity, "jydId", "-1"), "zsa-" + SharedPrefUtils.getString(nowActivity, "jydId", "-1"), new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                LogInTuyayun();
            }

            @Override
            public void onError(String code, String error) {
                LogInTuyayun();//注册失败的情况下尝试登录
            }
        });
    }


    /**
     * 账号登陆
     */
    private void LogInTuyayun() {
        // Logs in with the same values used to register; only a successful login goes on to the
        // upgrade check.
        TuyaHomeSdk.getUserInstance().loginWithUid("86", "zsa-" + SharedPrefUtils.getString(nowActivity, "jydId", "-1"), "zsa-" + SharedPrefUtils.getString(nowActivity, "jydId", "-1"), new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                upgradeVersion();
            }

            @Override
            public void onError(String code, String error) {

            }
        });
    }

    /**
     * APP 升级 checkVersionUpgrade 返回 true 时，触发 upgradeVersion。
     */
    private void upgradeVersion() {
        // Asks to upgrade only when checkVersionUpgrade reports one; both outcomes of the upgrade
        // call are ignored.
        if (TuyaHomeSdk.getUserInstance().checkVersionUpgrade()) {
            TuyaHomeSdk.getUserInstance().upgradeVersion(new IResultCallback() {
                @Override
                public void onError(String code, String error) {

                }

                @Override
                public void onSuccess() {

                }
            });
        }
    }

    private void registerXm() {
        // Registers the video-device account "hzyq-zsa-" plus jydId, passing that string for three
        // of the arguments and null for the other, after clearing "funUserName". Example: jydId
        // "42" gives "hzyq-zsa-42".
        String u = "hzyq-zsa-" + SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "";
        SharedPrefUtils.setString(nowActivity, "funUserName", "");
        xmAccountManager.registerByPhoneNo(
                u,
                u, null,
                u, new BaseAccountManager.OnAccountManagerListener() {
                    @Override
                    public void onSuccess(int msgId) {

                    }

                    @Override
                    public void onFailed(int msgId, int errId) {//新用户注册失败，说明用户已经注册

                    }

                    @Override
                    public void onFunSDKResult(Message msg, MsgContent msgContent) {

                    }
                });
    }

    /**
     * 扫码登录
     */
    private void CodeLogin(String uuid, String type) {
        // Passes the uuid and type parsed from a scanned login code to the CodeLogin screen.
        Intent intent = new Intent(nowActivity, CodeLogin.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @OnClick({R.id.ib_personCenter, R.id.tv_scan, R.id.ivCalendar, R.id.iv_menu, R.id.iv_release,
            R.id.rl_release_first, R.id.ll_per, R.id.shadow_view, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_personCenter:
            case R.id.ll_per:
                // Both the person-centre button and ll_per toggle the left drawer.
                if (drawerLy.isDrawerOpen(Gravity.START)) {
                    drawerLy.closeDrawer(Gravity.START);
                } else {
                    drawerLy.openDrawer(Gravity.START);
                }
                break;
            case R.id.ivCalendar:
                //点击弹出日历
                calendarPresenter.showCalendarPop(rlTitle);
                break;
            case R.id.iv_menu:
                // Toggles the header menu; a tap on the shadow closes it too.
                if (mMenuLayout.getVisibility() == View.GONE) {
                    mMenuBg.setVisibility(View.VISIBLE);
                    shadow.setVisibility(View.VISIBLE);
                    mMenuLayout.setVisibility(View.VISIBLE);
                } else {
                    shadow.setVisibility(View.GONE);
                    mMenuBg.setVisibility(View.GONE);
                    mMenuLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_release:
                // Opening the release screen also dismisses the first-use hint for good by saving
                // isRelease as false.
                rlReleaseFirst.setVisibility(View.GONE);
                isRelease = false;
                SharedPrefUtils.setBoolean(this, "isRelease", false);
                startActivity(new Intent(this, AddReleaseActivity.class));
                break;
            case R.id.rl_release_first:
                rlReleaseFirst.setVisibility(View.GONE);
                isRelease = false;
                SharedPrefUtils.setBoolean(this, "isRelease", false);
                break;
            case R.id.shadow_view:
                mMenuLayout.setVisibility(View.GONE);
                mMenuBg.setVisibility(View.GONE);
                shadow.setVisibility(View.GONE);
                break;
            case R.id.tv_change:
                mMenuLayout.setVisibility(View.GONE);
                mMenuBg.setVisibility(View.GONE);
                shadow.setVisibility(View.GONE);
                // Request 67 brings back the chosen enterprise; the current id is sent so that
                // screen knows the current choice.
                Intent intent = new Intent(nowActivity, QiyeChangeActivity.class);
                intent.putExtra("id", mQiyeId);
                startActivityForResult(intent, 67);
                break;
            case R.id.tv_scan:
                mMenuLayout.setVisibility(View.GONE);
                mMenuBg.setVisibility(View.GONE);
                shadow.setVisibility(View.GONE);
                // Scanning waits for camera permission, asked for in getRuntimeRight.
                getRuntimeRight();
                break;

        }
    }


    /**
     * 跳转扫码页面
     */
    private void jumpScanPage() {
        // Request REQUEST_SCAN lets onActivityResult parse the scanned text.
        Intent intent = new Intent(MainActivity.this, CaptureActivity.class);
        startActivityForResult(intent, REQUEST_SCAN);
    }

    private void getRuntimeRight() {
        // Explains the camera request before the system prompt, then opens the scanner only if the
        // permission is granted; a refusal shows a toast.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                        scope.showRequestReasonDialog(deniedList, "即将申请以下权限用于扫码", "我已明白", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            jumpScanPage();
                        } else {
                            Toast.makeText(MainActivity.this, "拒绝授予权限无法使用此功能", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            //获取到权限获取跳转到扫描界面
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    jumpScanPage();
                } else {
                    Toast.makeText(this, "拒绝", Toast.LENGTH_LONG).show();
                }
                break;
            case MY_PERMISSIONS_REQUEST_LOCATION://地图权限
                break;
            default:
                return;
        }


        // An empty result array leaves the flag true, so the SDKs start.
        boolean hasAllGranted = true;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                hasAllGranted = false;
                break;
            }
        }

        if (hasAllGranted) {
            initThirdSdk();
            getMyLocation();
        } else {
            openAppDetails();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PromptDialogFragment promptDialogFragment = new PromptDialogFragment();
            Bundle args = new Bundle();
            args.putInt("dialogId", 1);
            args.putString("message", "您将退出应用，是否确定？");
            promptDialogFragment.setArguments(args);
            promptDialogFragment.show(getFragmentManager(), "PromptDialogFragment");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftBtnClick(DialogFragment dialog, int dialogId) {

    }

    @Override
    public void onRightBtnClick(DialogFragment dialog, int dialogId) {
        if (dialogId == 1) {//退出
            SharedPrefUtils.setBoolean(this, "isAutoLogin", false);
            SharedPrefUtils.setString(this, "node", "");
            SharedPrefUtils.setString(this, "token", "");
            SharedPrefUtils.setString(this, "tokenCampus", "");//园区芯的token
            SharedPrefUtils.setString(this, "tokenArray", "");//园区芯部分服务接口的token
            SharedPrefUtils.setString(this, "appToken", "");
            // mPushAgent is set only in pushStatistics, which runs with the SDKs, so the alias
            // removal and cloud logout are guarded by "isSdkInited".
            if (SharedPrefUtils.getBooelan(this, "isSdkInited", false)) {
                mPushAgent.deleteAlias("zsa-" + SharedPrefUtils.getString(this, "id", "0"), "zsacom", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {

                    }
                });
                tuyaOndestroy();
            }
            // Closes every port that DeviceConnFactoryManager holds open before the app leaves.
            DeviceConnFactoryManager.closeAllPort();
            //判断X5内核是否能加载，不能加载时重置
            if (QbSdk.canLoadX5(this)) {
                finish();
            } else {
                QbSdk.reset(this);
                finish();
            }
        }
    }

    private void tuyaOndestroy() {
        // Tears down the SDK and then logs out, ignoring the result.
        TuyaHomeSdk.onDestroy();
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public void onConfirm(DialogFragment dialog) {
        dialog.dismiss();
        upData(downloadAddress);
    }

    @Override
    public void onCancel(DialogFragment dialog) {
        if (!Util.isEmpty(isforceupdate) && isforceupdate.equals("1")) {
            ToastUtil.showToast(this, "此次更新为强制更新，请进行更新!");
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Starts the MyDownloadManager service with the address under "downloadurl" and the
     * download-complete action set on the intent.
     */
    public void upData(String downloadAddress_) {
        updataService = new Intent(MainActivity.this, MyDownloadManager.class);//启动下载服务
        updataService.setAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        updataService.putExtra("downloadurl", downloadAddress_);
        ToastUtil.showToast(nowActivity, "正在下载中");
        startService(updataService);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onGetLocationSuccess(AMapLocation amapLocation, MyLngLat myLngLat) {
        if (amapLocation == null) {
            Toast.makeText(nowActivity, "定位失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }

        lng = amapLocation.getLongitude();
        lat = amapLocation.getLatitude();

    }

    @Override
    public void onGetLocationFail(String activityName) {
    }

    @Override
    public void onTabSelected(int position) {
        switchFragment(position);
        ivCalendar.setVisibility(View.GONE);
        switch (position) {
            case 0:
                rlTitle.setVisibility(View.VISIBLE);
                ivMenu.setVisibility(View.VISIBLE);
                ivRelease.setVisibility(View.GONE);
                setTitle();
                break;
            case 1:
                ivCalendar.setVisibility(View.VISIBLE);
                rlTitle.setVisibility(View.VISIBLE);
                ivMenu.setVisibility(View.GONE);
                mMenuLayout.setVisibility(View.GONE);
                mMenuBg.setVisibility(View.GONE);
                shadow.setVisibility(View.GONE);
                ivRelease.setVisibility(View.GONE);
                tvTitle.setText("企业管理");
                break;
            case 2:
                ivMenu.setVisibility(View.GONE);
                mMenuLayout.setVisibility(View.GONE);
                mMenuBg.setVisibility(View.GONE);
                shadow.setVisibility(View.GONE);
                rlTitle.setVisibility(View.GONE);
                ivRelease.setVisibility(View.GONE);
                tvTitle.setText("学习");
                break;
            case 3:
                rlTitle.setVisibility(View.VISIBLE);
                ivMenu.setVisibility(View.GONE);
                ivRelease.setVisibility(View.VISIBLE);
                mMenuLayout.setVisibility(View.GONE);
                mMenuBg.setVisibility(View.GONE);
                shadow.setVisibility(View.GONE);
                tvTitle.setText("发现");
                break;
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        getMsgCount();
    }

    @Override
    protected void onResume() {
        super.onResume();

        bindPhone();
        ResponseUtil.getTokenByAPPID(nowActivity,"2,3");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
        if(myLocationListener!=null){
            myLocationListener.destroyLocation();
        }
    }

}
