package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private Backend backend;
    private FeedbackActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    private void open(String taskId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
                .putExtra("comanyName", "实验小学食堂").putExtra("resultId", "R9").putExtra("taskId", taskId);
        activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        Session.settle(800);
    }

    /** ButterKnife takes the next click only after the main looper has run. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Ticks the departments at the given rows of the department list and confirms. */
    private void choseDepartments(int... rows) {
        click(R.id.company);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.list_view);
        for (int row : rows) {
            list.performItemClick(null, row, row);
        }
        popup.getContentView().findViewById(R.id.confirm_button).performClick();
    }

    private void fill(String duration, String measures, String result) {
        ((EditText) activity.findViewById(R.id.duration)).setText(duration);
        ((EditText) activity.findViewById(R.id.event_presentation)).setText(measures);
        ((EditText) activity.findViewById(R.id.result_description)).setText(result);
    }

    @Test
    public void aFeedbackWithAPhotoIsSavedAndItsTaskMarkedDone() throws Exception {
        open("501");
        assertEquals("实验小学食堂", ((TextView) activity.findViewById(R.id.company_name)).getText().toString());
        choseDepartments(0, 1);
        assertEquals("后厨、仓库", ((TextView) activity.findViewById(R.id.company)).getText().toString());
        fill("2", "更换防蝇帘", "已整改完毕");

        activity.onAlbum();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        File photo = File.createTempFile("feedback", ".png");
        Files.copy(Paths.get("src/main/res/mipmap-xxhdpi/logo.png"), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        ArrayList<String> paths = new ArrayList<>(List.of(photo.getPath()));
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("com.luck.picture.lib.paths", paths)
                .putStringArrayListExtra("com.luck.picture.lib.compressed", paths));

        click(R.id.btnSure);
        Session.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Map<String, Object> saved = backend.table("settings", "feedbacks").get(0);
        assertEquals("feedback", saved.get("kind"));
        assertEquals("11,12", saved.get("department"));
        assertEquals("R9", saved.get("resultId"));
        assertTrue(String.valueOf(saved.get("imgs")).matches("zsaImg/files/\\w+_IMG_.*\\.png,"));
        assertEquals("1", Backend.find(backend.table("settings", "tasks"), "id", "501").get("state"));
    }

    @Test
    public void requiredFieldsStopTheSubmitAndAnUnknownTaskKeepsTheScreenOpen() throws Exception {
        open("999");
        click(R.id.btnSure);
        assertEquals("时长不能为空", ShadowToast.getTextOfLatestToast());
        fill("1", "", "");
        click(R.id.btnSure);
        assertEquals("请选择参与部门", ShadowToast.getTextOfLatestToast());
        choseDepartments(2);
        click(R.id.btnSure);
        assertEquals("请输入整改措施", ShadowToast.getTextOfLatestToast());

        fill("1", "清理下水道", "已清理");
        click(R.id.btnSure);
        Session.waitFor(() -> "任务不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("任务不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(",", backend.table("settings", "feedbacks").get(0).get("imgs"));
        assertEquals(1, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
    }
}
