package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.service.MyDownloadManager;
import com.example.innovation.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Backend backend;
    private MainActivity activity;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.POST_NOTIFICATIONS);
        // What LoginActivity stores for user 1 of enterprise 101 before it starts the main screen.
        SharedPrefUtils.setString(app, "titleName", "西湖区示范食堂");
        SharedPrefUtils.setString(app, "name", "西湖区示范食堂");
        SharedPrefUtils.setString(app, "username", "张伟");
        SharedPrefUtils.setString(app, "icons", "zsaImg/user/1.png");
        SharedPrefUtils.setString(app, "phone", "138****5678");
        SharedPrefUtils.setString(app, "initial", "0");
        SharedPrefUtils.setString(app, "node", "1");
        SharedPrefUtils.setString(app, "isCity", "0");
        SharedPrefUtils.setString(app, "isCampus", "0");
        SharedPrefUtils.setString(app, "isFrom", "1");
        SharedPrefUtils.setString(app, "appWhite", "0");
        SharedPrefUtils.setInt(app, "monitorStatus", 1);
    }

    private void start() throws Exception {
        Intent intent = new Intent(app, MainActivity.class).putExtra("title", SharedPrefUtils.getString(app, "titleName", ""))
                .putExtra("initial", SharedPrefUtils.getString(app, "initial", "")).putExtra("phone", SharedPrefUtils.getString(app, "phone", ""))
                .putExtra("isFrom", "1");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Session.settle(1500);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String started() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void headerDrawerMessageCountAndBottomNavigation() throws Exception {
        start();
        Session.waitFor(() -> "2".equals(text(R.id.tv_msg_num_p)));
        assertEquals("西湖区示范食堂", text(R.id.tv_title));
        assertEquals("2", text(R.id.tv_msg_num_p));
        activity.findViewById(R.id.ll_per).performClick();
        Session.settle(300);
        assertEquals("张伟", text(R.id.tv_name));
        assertEquals("2", text(R.id.tv_msg_num));

        activity.navView.getMenu().performIdentifierAction(R.id.nav_my_msg, 0);
        assertEquals("MsgListActivity", started());
        Backend.find(backend.table("home", "messages"), "id", "1").put("read", true);
        shadowOf(activity).receiveResult(new Intent(activity, MsgListActivity.class), Activity.RESULT_OK, null);
        Session.waitFor(() -> "1".equals(text(R.id.tv_msg_num_p)));
        assertEquals("1", text(R.id.tv_msg_num));
        activity.navView.getMenu().performIdentifierAction(R.id.nav_set, 0);
        assertEquals("SetActivity", started());

        String[] titles = {"西湖区示范食堂", "企业管理", "学习", "发现"};
        for (int tab = 3; tab >= 0; tab--) {
            activity.bottomNavigationBar.selectTab(tab);
            Session.settle(200);
            assertEquals(titles[tab], text(R.id.tv_title));
            assertEquals(tab == 1 ? View.VISIBLE : View.GONE, activity.ivCalendar.getVisibility());
            assertEquals(tab == 3 ? View.VISIBLE : View.GONE, activity.ivRelease.getVisibility());
        }
        // The learning page is the portal's page of the enterprise.
        assertTrue(((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.webView)).getUrl().contains("regionId=101"));
    }

    /** Every entry of the home's columns opens the screen its code names; each is declared. */
    @Test
    public void eachHomeColumnOpensItsScreen() throws Exception {
        Map<String, String> screens = new HashMap<>();
        String[] pairs = {"视频监控", "WebSPViewActivity", "预警防控", "NewWarnSummarActivity", "食安报告", "ShiAnReportListActivity",
                "预定接单", "OrderTabActivity", "AI视频", "XMDeviceListActivity", "待办任务", "WaitingTodoTaskActivity",
                "更多", "AddApplicationActivity", "烘焙台账", "BakeBookListActivity", "留样台账", "SampleListActivity",
                "采购台账", "FoodAndRawPRActivity", "添加剂台账", "AdditiveListActivity", "综合台账", "ComprehensiveLedgerActivity",
                "农残检测", "PesticideDetectionActivity", "剩菜台账", "LeftoverLettuceListActivity", "消毒台账", "DisinfectionLedgerActivity",
                "晨检台账", "StaffCheckActivity", "废弃物处理台账", "WasteListActivity", "清洗消毒", "School_DailyCleanlinessActivity",
                "中心测温", "NewWebViewActivity", "日常记录", "DailyRecordActivity", "平安厨房", "PingAnChuFangActivity",
                "餐具消毒", "TablewareDisinfectionAccountActivity", "空气消毒台账", "AirDisinfectionActivity",
                "动漫培训", "AnimationTrainingActivity", "督查考核", "SupervisionExaminationActivity", "监督公示", "InspectPublicityActivity",
                "应急管理", "MyWarningActivity", "评价", "CompanyEvaluateActivity", "每日清洁", "DailyCleanlinessActivity",
                "企业自查", "SelfCheckActivity", "年夜饭台账", "ReunionDinnerListActivity"};
        for (int i = 0; i < pairs.length; i += 2) {
            screens.put(pairs[i], pairs[i + 1]);
        }
        start();
        Session.waitFor(() -> activity.findViewById(R.id.view_pager) != null
                && ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter() != null);
        ViewPager pages = activity.findViewById(R.id.view_pager);
        List<String> tapped = new ArrayList<>();
        for (int page = 0; page < pages.getAdapter().getCount(); page++) {
            pages.setCurrentItem(page, false);
            Session.settle(200);
            tapEach(activity.findViewById(R.id.frame_content), screens, tapped);
        }
        assertEquals(screens.keySet().size(), tapped.size());

        // The enterprise page's menu.
        String[] menus = {"数据管理", "DataManagementActivity", "课程分配", "NewCourseAssignListActivity", "员工管理", "EmployeeManagementActivity",
                "健康码管理", "HealthCodeGenerateActivity", "二维码管理", "ZxingGenerateActivity", "添加剂管理", "AdditiveManagementActivity",
                "协作厂商管理", "CooperativeFirmListActivity", "菜品管理", "NewWebViewActivity"};
        screens.clear();
        tapped.clear();
        for (int i = 0; i < menus.length; i += 2) {
            screens.put(menus[i], menus[i + 1]);
        }
        activity.bottomNavigationBar.selectTab(1);
        Session.waitFor(() -> activity.findViewById(R.id.btn_curriculum_assignment).getVisibility() == View.VISIBLE);
        tapEach(activity.findViewById(R.id.frame_content), screens, tapped);
        assertEquals(8, tapped.size());

        // The white-list home of enterprise 102 names its own columns.
        SharedPrefUtils.setString(app, "appWhite", "1");
        SharedPrefUtils.setString(app, "jydId", "102");
        start();
        Session.waitFor(() -> activity.findViewById(R.id.tv_column_name) != null);
        screens.clear();
        String[] white = {"智慧巡店", "SiteInspectionActivity", "温度控制", "NewTemperatureControlActivity", "从业人员", "PersonnelListActivity",
                "晨检台账", "StaffCheckActivity", "食品采购", "FoodAndRawPRActivity", "留样台账", "SampleListActivity", "预定就餐", "OrderTabActivity"};
        for (int i = 0; i < white.length; i += 2) {
            screens.put(white[i], white[i + 1]);
        }
        tapped.clear();
        tapEach(activity.findViewById(R.id.frame_content), screens, tapped);
        assertEquals(7, tapped.size());
    }

    private void tapEach(View view, Map<String, String> screens, List<String> tapped) throws Exception {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && screens.containsKey(((TextView) view).getText().toString())
                && !tapped.contains(((TextView) view).getText().toString())) {
            String name = ((TextView) view).getText().toString();
            View item = view;
            while (!item.hasOnClickListeners()) {
                item = (View) item.getParent();
            }
            item.performClick();
            Session.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent next = shadowOf(app).peekNextStartedActivity();
            assertNotNull(name, next);
            assertNotNull(name, app.getPackageManager().getActivityInfo(next.getComponent(), 0));
            assertEquals(name, screens.get(name), started());
            tapped.add(name);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapEach(((ViewGroup) view).getChildAt(i), screens, tapped);
            }
        }
    }

    @Test
    public void theCalendarSetsADayClosed() throws Exception {
        start();
        activity.bottomNavigationBar.selectTab(1);
        activity.ivCalendar.performClick();
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        Session.waitFor(() -> findText(pop, "1\n营") != null);
        assertNotNull(findText(pop, "2\n停"));
        pop.findViewById(R.id.llSetting).performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());

        java.util.Calendar today = java.util.Calendar.getInstance();
        int day = today.get(java.util.Calendar.DAY_OF_MONTH);
        findText(pop, String.valueOf(day)).performClick();
        pop.findViewById(R.id.llSetting).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.waitFor(() -> findText(pop, day + "\n停") != null);
        assertNotNull(findText(pop, day + "\n停"));
        String time = today.get(java.util.Calendar.YEAR) + "-" + (today.get(java.util.Calendar.MONTH) + 1) + "-" + day;
        assertEquals("0", Backend.find(backend.table("forms", "calendar"), "time", time).get("operateStatus"));
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aForcedUpdateCanOnlyBeDownloaded() throws Exception {
        Map<String, Object> version = new HashMap<>();
        version.put("node", "1");
        version.put("code", 2);
        version.put("versionNum", "1.1.0");
        version.put("versionInfo", "修复问题");
        version.put("minMatchVersion", "2");
        version.put("fdownloadaddress", "https://files.example/app/innovation-1.1.0.apk");
        version.put("isforceupdate", "0");
        Backend.insert(backend.table("home", "versions"), version);
        start();
        Session.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复问题", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("此次更新为强制更新，请进行更新!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(MyDownloadManager.class.getName(), download.getComponent().getClassName());
        assertEquals("https://files.example/app/innovation-1.1.0.apk", download.getStringExtra("downloadurl"));
    }

    /** A push that arrives while the main screen runs opens the screen it names. */
    @Test
    public void aPushToTheRunningScreenOpensWhatItNames() throws Exception {
        start();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        Bundle push = new Bundle();
        push.putString("type", "1");
        activity.onNewIntent(new Intent(app, MainActivity.class).putExtra("args", push));
        assertEquals("SelfheckActivity", started());
    }

    /** The learning page asks for a share from its script thread: the share goes on in the UI. */
    @Test
    public void theLearningPageSharesFromItsScriptThread() throws Exception {
        start();
        activity.bottomNavigationBar.selectTab(2);
        Session.settle(200);
        android.webkit.WebView page = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.webView)).getView();
        Object bridge = shadowOf(page).getJavascriptInterface("Android");
        Method share = bridge.getClass().getMethod("shareWX", String.class);
        share.setAccessible(true);
        Throwable[] failure = new Throwable[1];
        Thread script = new Thread(() -> {
            try {
                share.invoke(bridge, "{\"title\":\"食安资讯\",\"link\":\"https://www.portal.example/a?x=1\",\"id\":\"5\"}");
            } catch (Exception e) {
                failure[0] = e.getCause();
            }
        });
        script.start();
        script.join();
        Session.settle(200);
        assertEquals(null, failure[0]);
        // no WeChat on this device
        assertEquals("请安装最新版微信!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchingEnterprise() throws Exception {
        start();
        activity.findViewById(R.id.tv_change).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals("101", chooser.getStringExtra("id"));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("id", "102").putExtra("name", "亚运村食堂"));
        Session.waitFor(() -> "102".equals(SharedPrefUtils.getString(app, "jydId", "")));
        assertEquals("亚运村食堂", text(R.id.tv_title));
        assertEquals("亚运村食堂", SharedPrefUtils.getString(app, "name", ""));

        // Not an enterprise of this user: the server refuses, nothing changes.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("id", "999").putExtra("name", "别家"));
        Session.waitFor(() -> "无权访问该企业".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("无权访问该企业", ShadowToast.getTextOfLatestToast());
        assertEquals("102", SharedPrefUtils.getString(app, "jydId", ""));
    }

    /** User 2 still has the first password and no phone: the screen asks for both. */
    @Test
    public void aFirstLoginAsksToChangeThePasswordAndBindAPhone() throws Exception {
        SharedPrefUtils.setString(app, "id", "2");
        SharedPrefUtils.setString(app, "username", "李娜");
        SharedPrefUtils.setString(app, "initial", "1");
        SharedPrefUtils.setString(app, "phone", "");
        start();
        Session.waitFor(() -> ShadowDialog.getShownDialogs().size() >= 2);
        List<String> asked = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View shown = dialog.getWindow().getDecorView();
            if (findText(shown, "为了您的账号安全，\n 请尽快修改初始密码") != null) {
                asked.add("pwd");
            } else if (findText(shown, "为了提高账户安全性，\n请尽快绑定手机号") != null) {
                asked.add("phone");
            } else {
                continue;
            }
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Session.settle(100);
            Intent next = shadowOf(app).getNextStartedActivity();
            asked.add(next.getComponent().getShortClassName().replaceAll(".*\\.", "") + next.getIntExtra("flag", 0));
        }
        assertEquals("[pwd, BindPhoneAndUpdatePwd0, phone, BindPhoneAct90]", asked.toString());
    }

    @Test
    public void backAsksBeforeLeavingAndLogsOut() throws Exception {
        start();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Session.settle(200);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您将退出应用，是否确定？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Session.settle(100);
        assertTrue(!activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Session.settle(200);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.settle(100);
        assertTrue(activity.isFinishing());
        assertEquals("", SharedPrefUtils.getString(app, "token", "x"));
        assertEquals(false, SharedPrefUtils.getBooelan(app, "isAutoLogin", true));
    }
}
