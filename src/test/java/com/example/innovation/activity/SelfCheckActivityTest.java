package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.PhotoPick;
import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SelfCheckActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    private SelfCheckActivity open() throws Exception {
        SelfCheckActivity activity = Robolectric.buildActivity(SelfCheckActivity.class).setup().get();
        GridView results = activity.findViewById(R.id.gv);
        Session.waitFor(() -> results.getChildCount() == 3);
        Session.settle(1000);
        return activity;
    }

    private Map<String, Object> check(String id) {
        return Backend.find(backend.table("selfcheck", "results"), "id", id);
    }

    @Test
    public void anOpenCheckIsSubmittedOnlyWithAResult() throws Exception {
        SelfCheckActivity activity = open();
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择检查结果", ShadowToast.getTextOfLatestToast());

        ((GridView) activity.findViewById(R.id.gv)).getChildAt(2).performClick();
        activity.findViewById(R.id.radio_deadline_rectification).performClick();
        ((EditText) activity.findViewById(R.id.day)).setText("7");
        assertTrue(((EditText) activity.findViewById(R.id.check_info)).getText().toString().startsWith("以下内容限7天内整改并做反馈"));
        activity.findViewById(R.id.btn_submit).performClick();
        Session.waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("submitted", check("1").get("status"));
        assertEquals("不符合", check("1").get("isQualifiedName"));
        assertEquals("2", check("1").get("conclusion"));
        assertEquals("7", check("1").get("programmeDay"));
        assertEquals("张伟", ((List<Map<String, Object>>) check("1").get("problemResultSignatureVos")).get(0).get("name"));
    }

    /** Opened for a risk task (its id a long, as the screen reads it): the check marks it done. */
    @Test
    public void aCheckMadeForATaskMarksTheTaskDone() throws Exception {
        Intent forTask = new Intent(RuntimeEnvironment.getApplication(), SelfCheckActivity.class).putExtra("taskId", 7L);
        SelfCheckActivity activity = Robolectric.buildActivity(SelfCheckActivity.class, forTask).setup().get();
        GridView results = activity.findViewById(R.id.gv);
        Session.waitFor(() -> results.getChildCount() == 3);
        Session.settle(1000);
        results.getChildAt(0).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        Map<String, Object> task = Backend.find(backend.table("selfcheck", "riskTasks"), "id", "7");
        Session.waitFor(() -> "1".equals(task.get("taskState")));
        assertEquals("1", task.get("taskState"));
        assertEquals("1", task.get("checkId"));
    }

    @Test
    public void aClosedCheckHidesTheResultAndGoesToCheckClose() throws Exception {
        SelfCheckActivity activity = open();
        activity.findViewById(R.id.close_rb).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.checkResult_layout).getVisibility());
        activity.findViewById(R.id.btn_submit).performClick();
        Session.waitFor(activity::isFinishing);
        List<Map<String, Object>> results = backend.table("selfcheck", "results");
        Map<String, Object> closed = results.get(results.size() - 1);
        assertEquals("闭店检查", closed.get("title"));
        assertEquals(1, closed.get("isClosedFlag"));
        assertEquals("answered", check("1").get("status"));
    }

    @Test
    public void leavingWithChangesOffersADraftThatTheNextVisitLoads() throws Exception {
        SelfCheckActivity activity = open();
        ((GridView) activity.findViewById(R.id.gv)).getChildAt(0).performClick();
        ((EditText) activity.findViewById(R.id.check_info)).setText("后厨地面已清理");
        PhotoPick.fromAlbum(activity, activity.findViewById(R.id.photo_recycler_view));
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Session.waitFor(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("draft", check("1").get("status"));

        SelfCheckActivity again = open();
        assertEquals("后厨地面已清理", ((EditText) again.findViewById(R.id.check_info)).getText().toString());
        assertTrue(((GridView) again.findViewById(R.id.gv)).getChildAt(0).isActivated());
        assertFalse(((GridView) again.findViewById(R.id.gv)).getChildAt(2).isActivated());
        // a photo added to the draft joins the one it has
        PhotoPick.fromAlbum(again, again.findViewById(R.id.photo_recycler_view));
        again.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Session.waitFor(again::isFinishing);
        assertEquals(2, String.valueOf(check("1").get("image")).split(",").length);
    }

    @Test
    public void aNewCheckIsAnsweredOnItsTemplateThenSubmittedAndListed() throws Exception {
        backend.table("selfcheck", "results").remove(check("1"));
        SelfCheckActivity activity = Robolectric.buildActivity(SelfCheckActivity.class).setup().get();
        Session.waitFor(() -> activity.mCheckList.size() == 2 && "张伟".equals(((TextView) activity.findViewById(R.id.tv_check_person)).getText().toString()));
        activity.findViewById(R.id.btn_submit).performClick();
        RecyclerView templates = ShadowDialog.getLatestDialog().findViewById(R.id.rv_templates);
        Session.waitFor(() -> templates.getChildCount() == 2);
        templates.getChildAt(0).findViewById(R.id.spinner_text).performClick();
        Intent toQuestions = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("1", toQuestions.getStringExtra("templateId"));

        SelfQuestionActivity questions = Robolectric.buildActivity(SelfQuestionActivity.class, toQuestions).setup().get();
        RecyclerView list = questions.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getChildCount() == 3);
        assertEquals("食安自检内容", ((TextView) questions.findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.rb_yes).performClick();
        list.getChildAt(1).findViewById(R.id.rb_no).performClick();
        questions.findViewById(R.id.tv_save).performClick();
        assertEquals("请完成所有检查项", ShadowToast.getTextOfLatestToast());
        list.getChildAt(2).findViewById(R.id.rb_na).performClick();
        questions.findViewById(R.id.tv_save).performClick();
        Session.waitFor(questions::isFinishing);
        shadowOf(activity).receiveResult(toQuestions, shadowOf(questions).getResultCode(), shadowOf(questions).getResultIntent());

        GridView results = activity.findViewById(R.id.gv);
        Session.waitFor(() -> results.getChildCount() == 3);
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvKeyItem)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tvAllKeyItem)).getText().toString());
        results.getChildAt(2).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        Session.waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> all = backend.table("selfcheck", "results");
        Map<String, Object> made = all.get(all.size() - 1);
        assertEquals("submitted", made.get("status"));
        assertEquals(3, ((List<?>) made.get("answers")).size());
        assertEquals("张伟", ((List<Map<String, Object>>) made.get("problemResultSignatureVos")).get(0).get("name"));

        SelfheckActivity listed = Robolectric.buildActivity(SelfheckActivity.class).setup().get();
        RecyclerView rows = listed.findViewById(R.id.recycler_view);
        Session.waitFor(() -> rows.getChildCount() > 1);
        String shown = "检查时间：" + made.get("createTime");
        assertTrue(shown.equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_result_time)).getText().toString())
                || shown.equals(((TextView) rows.getChildAt(1).findViewById(R.id.tv_result_time)).getText().toString()));
    }

    @Test
    public void aScoredTemplateShowsItsTotalScoreAndPercentage() throws Exception {
        backend.table("selfcheck", "results").remove(check("1"));
        SelfCheckActivity activity = Robolectric.buildActivity(SelfCheckActivity.class).setup().get();
        Session.waitFor(() -> "张伟".equals(((TextView) activity.findViewById(R.id.tv_check_person)).getText().toString()));
        activity.findViewById(R.id.btn_submit).performClick();
        RecyclerView templates = ShadowDialog.getLatestDialog().findViewById(R.id.rv_templates);
        Session.waitFor(() -> templates.getChildCount() == 2);
        templates.getChildAt(1).findViewById(R.id.spinner_text).performClick();
        Intent toQuestions = shadowOf(activity).getNextStartedActivityForResult().intent;
        SelfQuestionActivity questions = Robolectric.buildActivity(SelfQuestionActivity.class, toQuestions).setup().get();
        RecyclerView list = questions.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.rb_yes).performClick();
        list.getChildAt(1).findViewById(R.id.rb_no).performClick();
        questions.findViewById(R.id.tv_save).performClick();
        Session.waitFor(questions::isFinishing);

        SelfCheckActivity again = Robolectric.buildActivity(SelfCheckActivity.class).setup().get();
        Session.waitFor(() -> ((GridView) again.findViewById(R.id.gv)).getChildCount() == 2);
        Session.settle(500);
        assertEquals(View.VISIBLE, again.findViewById(R.id.has_grade_layout).getVisibility());
        assertEquals("15", ((TextView) again.findViewById(R.id.tv_total)).getText().toString());
        assertEquals("10", ((TextView) again.findViewById(R.id.tv_grade)).getText().toString());
        assertEquals("67", ((TextView) again.findViewById(R.id.tv_bjf)).getText().toString());
    }
}
