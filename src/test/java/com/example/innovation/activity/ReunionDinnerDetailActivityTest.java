package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReunionDinnerDetailActivityTest {

    private ReunionDinnerDetailActivity open(long id) {
        // The id goes in as a long, the same type the list screen passes to detail screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReunionDinnerDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(ReunionDinnerDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheReunionDinnerRecordOrWhyNot() throws Exception {
        Session.start();
        ReunionDinnerDetailActivity activity = open(1);
        TextView tables = activity.findViewById(R.id.tv_tables);
        // The fields fill in after an asynchronous load, so the wait is on the first of them.
        Session.waitFor(() -> tables.length() > 0);
        assertEquals("11", tables.getText().toString());
        assertEquals("168", ((TextView) activity.findViewById(R.id.et_dinner_average)).getText().toString());
        assertEquals("除夕夜两轮翻台", ((TextView) activity.findViewById(R.id.tv_remark)).getText().toString());

        // An id with no record shows a toast instead of leaving empty fields unexplained.
        open(99);
        Session.waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
    }
}
