package com.example.innovation.campus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.activity.SampleListActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChoseMenuActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    private static ChoseMenuActivity start(String json) {
        // "json" maps dish id to dish name for the earlier choices. A null extra means none were
        // chosen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseMenuActivity.class).putExtra("json", json);
        return Robolectric.buildActivity(ChoseMenuActivity.class, intent).setup().get();
    }

    @Test
    public void picksShelvedDishesByLetterCategoryAndNameAndHandsThemBack() throws Exception {
        ChoseMenuActivity activity = start("{\"2\":\"红烧肉\"}");
        RecyclerView list = SampleListActivityTest.listOf(activity, 11);
        assertEquals("B", SampleListActivityTest.text(list, 0, R.id.tv_letter));
        assertEquals("红烧肉", SampleListActivityTest.text(list, 3, R.id.tv_pick_name));
        // Row 0 ticks 白米饭 and row 3 unticks the earlier 红烧肉. The filtering that follows does not
        // change the choices, so only {"8":"白米饭"} comes back.
        SampleListActivityTest.row(list, 0).performClick();
        SampleListActivityTest.row(list, 3).performClick();

        activity.findViewById(R.id.btn_chose_type).performClick();
        // The fifth category narrows 11 rows to 4, and the search "面" narrows them to 2.
        AddZlActivityTest.choose(4);
        list = SampleListActivityTest.listOf(activity, 4);
        ((EditText) activity.findViewById(R.id.icet_search)).setText("面");
        activity.findViewById(R.id.tv_search).performClick();
        list = SampleListActivityTest.listOf(activity, 2);
        assertEquals("番茄鸡蛋面", SampleListActivityTest.text(list, 0, R.id.tv_pick_name));

        activity.findViewById(R.id.tv_save).performClick();
        // The screen hands back result code 2, not RESULT_OK.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("{\"8\":\"白米饭\"}", shadowOf(activity).getResultIntent().getStringExtra("json"));
    }

    @Test
    public void aDishAddedHereIsChosenAndAHundredIsTheMost() throws Exception {
        ChoseMenuActivity activity = start(null);
        SampleListActivityTest.listOf(activity, 11);
        activity.findViewById(R.id.iv_add).performClick();
        Intent input = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchoolFoodInputActivity.class.getName(), input.getComponent().getClassName());
        // The dish input screen returns the new dish's "foodId" and "foodName", and the dish
        // counts as chosen on return.
        shadowOf(activity).receiveResult(input, android.app.Activity.RESULT_OK,
                new Intent().putExtra("foodId", "14").putExtra("foodName", "蒜蓉西兰花"));
        SampleListActivityTest.listOf(activity, 11);
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("{\"14\":\"蒜蓉西兰花\"}", shadowOf(activity).getResultIntent().getStringExtra("json"));

        // Builds 101 chosen dishes, with ids 0 to 100.
        StringBuilder json = new StringBuilder("{\"0\":\"菜0\"");
        for (int i = 1; i <= 100; i++) {
            json.append(",\"").append(i).append("\":\"菜").append(i).append("\"");
        }
        activity = start(json + "}");
        SampleListActivityTest.listOf(activity, 11);
        activity.findViewById(R.id.iv_add).performClick();
        // With 101 chosen, adding is refused and no input screen starts. Saving does not finish
        // the screen either.
        assertEquals("您选择的菜品数量已超过最大限制", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals(false, activity.isFinishing());
    }
}
