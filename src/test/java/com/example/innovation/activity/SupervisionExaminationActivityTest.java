package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;
import com.permissionx.guolindev.dialog.RationaleDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;

/** 督查考核: the check tasks of both types with their red dots and exam start, and the points record. */
@RunWith(RobolectricTestRunner.class)
public class SupervisionExaminationActivityTest {
    /**
     * The controller is kept so a test can pause and resume the screen, which reloads its task
     * lists.
     */
    private ActivityController<SupervisionExaminationActivity> screen;

    /**
     * When granted is true, the three permissions are granted up front so a start tap goes
     * straight on. When it is false, they are left to PermissionX's request. Callers start the
     * session first.
     */
    private SupervisionExaminationActivity open(boolean granted) throws Exception {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
        }
        screen = Robolectric.buildActivity(SupervisionExaminationActivity.class).setup();
        SupervisionExaminationActivity activity = screen.get();
        // This waits for both task lists: at least two rows on tab 0 and exactly one on tab 1.
        Session.waitFor(() -> row(activity, 0, 1) != null && list(activity, 1).getAdapter().getItemCount() == 1);
        return activity;
    }

    @Test
    public void aTabWithAnOpenTaskHasARedDotAndItsExamIsGradedIntoARecord() throws Exception {
        Backend backend = Session.start();
        SupervisionExaminationActivity activity = open(true);
        // Only tab 0 has an open task, so only its red dot shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dot0).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.dot1).getVisibility());

        row(activity, 0, 0).findViewById(R.id.tv_start).performClick();
        Session.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent exam = shadowOf(activity).getNextStartedActivity();
        assertEquals(JoinTestActivity.class.getName(), exam.getComponent().getClassName());
        // Type "1", task 201 and the 30-minute limit all come from the seeded task.
        assertEquals("1", exam.getStringExtra("type"));
        assertEquals("201", exam.getStringExtra("taskId"));
        assertEquals(30, exam.getIntExtra("timeLimit", 0));

        JoinTestActivity test = Robolectric.buildActivity(JoinTestActivity.class, exam).setup().get();
        RecyclerView paper = test.findViewById(R.id.multiple_rv);
        Session.waitFor(() -> paper.getAdapter().getItemCount() == 10);
        assertEquals(exam.getStringExtra("name"), ((TextView) test.findViewById(R.id.tv_title)).getText().toString());
        // These are the chosen rows of the ten-row paper. Submitting after only the first is
        // refused. The short settle lets each click be handled before the next.
        for (int option : new int[]{1, 4, 7, 9}) {
            // A row must be bound to a view holder before it can be clicked.
            Session.waitFor(() -> paper.findViewHolderForAdapterPosition(option) != null);
            paper.findViewHolderForAdapterPosition(option).itemView.performClick();
            Session.settle(100);
            if (option == 1) {
                test.findViewById(R.id.tv_save).performClick();
                assertEquals("请做完题目后再提交", ShadowToast.getTextOfLatestToast());
            }
        }
        test.findViewById(R.id.tv_save).performClick();
        Session.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_gktime) != null);
        // All answers are right: 100 points, 3 of 3 questions.
        assertEquals("得分：100分，答对3/3题", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_gktime)).getText().toString());
        Map<String, Object> record = Backend.find(backend.table("training", "examRecords"), "taskId", "201");
        assertEquals("100", record.get("score"));
        // The record stores score as a string but isPass as an integer.
        assertEquals(1, record.get("isPass"));

        // back on the task list, the task is taken and its row lists the attempt
        screen.pause().resume();
        // After the reload, the taken task shows "已实检" and loses its start button.
        Session.waitFor(() -> row(activity, 0, 0) != null && "已实检".equals(((TextView) row(activity, 0, 0).findViewById(R.id.tv_countdown)).getText().toString()));
        assertEquals(View.GONE, row(activity, 0, 0).findViewById(R.id.tv_start).getVisibility());
        row(activity, 0, 0).performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals("201", records.getStringExtra("taskId"));
        assertEquals(exam.getStringExtra("name"), records.getStringExtra("taskName"));
        RecyclerView rows = Robolectric.buildActivity(ExaminationRecordListActivity.class, records).setup().get().findViewById(R.id.recycler_view);
        Session.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aUserOutsideTheSafetyGroupIsAskedFirstAndATaskWithoutQuestionsStaysClosed() throws Exception {
        Session.start();
        // User id "2" is outside the safety group, so a start tap asks first. The negative answer
        // still goes on to the exam.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "id", "2");
        SupervisionExaminationActivity activity = open(true);
        row(activity, 0, 0).findViewById(R.id.tv_start).performClick();
        Session.waitFor(() -> alert() != null);
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Session.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(JoinTestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With id "1" the prompt is skipped. The second task has no questions, so starting it only
        // toasts.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "id", "1");
        Thread.sleep(1100);
        row(activity, 0, 1).findViewById(R.id.tv_start).performClick();
        Session.waitFor(() -> "获取题目异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取题目异常", ShadowToast.getTextOfLatestToast());
    }

    /** 去添加 opens the posts; a post saved in its detail comes back renamed in the list. */
    @Test
    public void aUserOutsideTheSafetyGroupAddsSomeoneToAPost() throws Exception {
        Backend backend = Session.start();
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "id", "2");
        SupervisionExaminationActivity activity = open(true);
        row(activity, 0, 0).findViewById(R.id.tv_start).performClick();
        Session.waitFor(() -> alert() != null);
        // The positive answer goes to the posts list instead of the exam.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShianTeamActivity posts = Robolectric.buildActivity(ShianTeamActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = posts.findViewById(R.id.lv_choice);
        Session.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("食安管理人员", ((TextView) posts.findViewById(R.id.tv_title)).getText().toString());
        // Item 2 is the 食安巡查员 post. The extra is read under the key "teeamName" exactly as
        // spelled.
        shadowOf(list).performItemClick(2);
        ShadowActivity.IntentForResult detail = shadowOf(posts).getNextStartedActivityForResult();
        assertEquals("食安巡查员", detail.intent.getStringExtra("teeamName"));

        ShianTeamDetailAct post = Robolectric.buildActivity(ShianTeamDetailAct.class, detail.intent).setup().get();
        EditText name = post.findViewById(R.id.et_name);
        Session.waitFor(() -> "食安巡查员".equals(name.getText().toString()));
        post.findViewById(R.id.tv_choose).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(post).getNextStartedActivityForResult();
        // The chooser's answer is handed back with one person, user 2.
        shadowOf(post).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("teamList", "[{\"userId\":\"2\",\"name\":\"李四\"}]"));
        name.setText("食安巡查组");
        // This lets the name change be taken up before submitting.
        Session.settle(100);
        post.findViewById(R.id.tv_submitRv).performClick();
        Session.waitFor(post::isFinishing);
        // Saving the post puts user 2 into group "1".
        assertEquals("1", Backend.find(backend.table("employee", "employees"), "id", "2").get("groupId"));

        // No data is passed back, and the list reloads to show the renamed post.
        shadowOf(posts).receiveResult(detail.intent, shadowOf(post).getResultCode(), null);
        Session.waitFor(() -> "食安巡查组".equals(list.getAdapter().getItem(2)));
        assertEquals("食安巡查组", list.getAdapter().getItem(2));
    }

    @Test
    public void refusingThePermissionsKeepsTheExamClosed() throws Exception {
        Session.start();
        // The records must be in place before the rationale dialog is built, or it cannot describe
        // the permissions.
        describePermissions();
        SupervisionExaminationActivity activity = open(false);
        row(activity, 0, 0).findViewById(R.id.tv_start).performClick();
        // With nothing granted, a start tap shows PermissionX's rationale. Refusing it toasts, and
        // no exam is started.
        Session.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RationaleDialog);
        ((RationaleDialog) ShadowDialog.getLatestDialog()).getNegativeButton().performClick();
        Session.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户拒绝开启权限,无法正常考试", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void thePointsTabTotalsThisYearAndLastYear() throws Exception {
        Backend backend = Session.start();
        // jydId must match the points rows' organizationId "103", or nothing is totalled.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "jydId", "103");
        int year = LocalDate.now().getYear();
        // This year gets 5 + 3 = 8 and last year gets 7. Building the years from today keeps the
        // test independent of when it runs.
        point(backend, year, "5");
        point(backend, year, "3");
        point(backend, year - 1, "7");
        SupervisionExaminationActivity activity = Robolectric.buildActivity(SupervisionExaminationActivity.class).setup().get();
        activity.findViewById(R.id.tv_tab2).performClick();
        TextView thisYear = activity.findViewById(R.id.tv_bnd_df);
        Session.waitFor(() -> thisYear.getText().length() > 0);
        assertEquals("8", thisYear.getText().toString());
        assertEquals("7", ((TextView) activity.findViewById(R.id.tv_snd_df)).getText().toString());
        // The points tab is pager page 2.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** The host has no framework permission records; PermissionX's explanation dialog reads them. */
    private static void describePermissions() {
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (String name : new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA}) {
            PermissionInfo info = new PermissionInfo();
            info.name = name;
            // Each permission gets a group of its own. The label is any existing string resource.
            info.group = "group." + name;
            shadowOf(pm).addPermissionInfo(info);
            PermissionGroupInfo group = new PermissionGroupInfo();
            group.name = info.group;
            group.labelRes = android.R.string.ok;
            shadowOf(pm).addPermissionGroupInfo(group);
        }
    }

    private static void point(Backend backend, int year, String score) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("organizationId", "103");
        row.put("checkType", "40");
        row.put("checkTime", year + "-05-01 10:00");
        row.put("checkName", "日常监督检查");
        row.put("score", score);
        Backend.insert(backend.table("training", "points"), row);
    }

    private static RecyclerView list(SupervisionExaminationActivity activity, int tab) {
        // Fragments are taken in the fragment manager's order, which the tests treat as the tab
        // index.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(tab);
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    private static View row(SupervisionExaminationActivity activity, int tab, int position) {
        RecyclerView.ViewHolder holder = list(activity, tab).findViewHolderForAdapterPosition(position);
        // This is null while the row is unbound, so waitFor can keep polling.
        return holder == null ? null : holder.itemView;
    }

    /** The question dialog, wherever it stands among the dialogs shown (a loading one may follow it). */
    private static AlertDialog alert() {
        // The first showing AlertDialog is returned, or null if none is showing yet.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }
}
