package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QiyeChangeActivityTest {

    @Test
    public void marksTheCurrentEnterpriseAndReturnsThePickedOne() throws Exception {
        Session.start();
        // The "id" extra names the current enterprise, which gets the check mark.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QiyeChangeActivity.class).putExtra("id", "101");
        QiyeChangeActivity activity = Robolectric.buildActivity(QiyeChangeActivity.class, intent).setup().get();
        assertEquals("切换企业", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A measure spec of 0 is UNSPECIFIED. The explicit layout then binds both rows as
        // children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_check).getVisibility());
        // Rows that are not current use INVISIBLE, which keeps their space, rather than GONE.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.iv_check).getVisibility());

        // Picking a row finishes with RESULT_OK and hands back the picked enterprise's id and
        // name.
        list.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("102", shadowOf(activity).getResultIntent().getStringExtra("id"));
        assertEquals("邻家餐馆", shadowOf(activity).getResultIntent().getStringExtra("name"));
    }
}
