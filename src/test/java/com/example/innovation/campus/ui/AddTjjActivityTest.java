package com.example.innovation.campus.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.activity.SampleListActivityTest;
import com.example.innovation.campus.bean.AdditivesJsonBean;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AddTjjActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    private static AddTjjActivity start(ArrayList<AdditivesJsonBean> chosen) {
        // "selectList" carries the earlier choices; they should come back ticked and be kept in
        // the result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTjjActivity.class).putExtra("selectList", chosen);
        return Robolectric.buildActivity(AddTjjActivity.class, intent).setup().get();
    }

    @Test
    public void picksAdditivesFoundByNameAndKeepsThoseChosenBefore() throws Exception {
        AdditivesJsonBean chosen = new AdditivesJsonBean();
        chosen.setAdditiveId("412");
        chosen.setAdditiveName("乙基麦芽酚");
        ArrayList<AdditivesJsonBean> before = new ArrayList<>();
        before.add(chosen);
        AddTjjActivity activity = start(before);
        RecyclerView list = SampleListActivityTest.listOf(activity, 10);
        // The unfiltered list shows 10 rows before any search.
        assertEquals("谷氨酸钠", SampleListActivityTest.text(list, 0, R.id.tv_pick_name));

        ((EditText) activity.findViewById(R.id.et_name)).setText("胶");
        activity.findViewById(R.id.tv_search).performClick();
        // Searching by "胶" narrows the list to 3 rows. Row 1 is then ticked.
        list = SampleListActivityTest.listOf(activity, 3);
        SampleListActivityTest.row(list, 1).performClick();
        activity.findViewById(R.id.btnSure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONArray additives = new JSONArray(shadowOf(activity).getResultIntent().getStringExtra("additivesJson"));
        // The result holds the new pick first and the earlier choice after it, giving 2 entries.
        assertEquals(2, additives.length());
        assertEquals("黄原胶", additives.getJSONObject(0).getString("additiveName"));
        assertEquals("412", additives.getJSONObject(1).getString("additiveId"));
    }

    @Test
    public void untickingTheLastOneLeavesNothingToHandBack() throws Exception {
        AdditivesJsonBean chosen = new AdditivesJsonBean();
        chosen.setAdditiveId("401");
        chosen.setAdditiveName("谷氨酸钠");
        ArrayList<AdditivesJsonBean> before = new ArrayList<>();
        before.add(chosen);
        AddTjjActivity activity = start(before);
        RecyclerView list = SampleListActivityTest.listOf(activity, 10);
        // Clicking the only pre-chosen row unticks it. With nothing left, sure is refused by a
        // toast and the screen stays open.
        SampleListActivityTest.row(list, 0).performClick();
        activity.findViewById(R.id.btnSure).performClick();
        assertEquals("至少添加一项", ShadowToast.getTextOfLatestToast());
        assertEquals(false, activity.isFinishing());
    }
}
