package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanyEvaluateActivityTest {

    @Test
    public void showsTheEvaluationsUnderItsTitle() throws Exception {
        Session.start();
        CompanyEvaluateActivity activity = Robolectric.buildActivity(CompanyEvaluateActivity.class).setup().get();
        assertEquals("用户评价", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The list is looked up inside fl_content, so a recycler_view elsewhere in the layout is
        // not the one counted.
        RecyclerView list = activity.findViewById(R.id.fl_content).findViewById(R.id.recycler_view);
        // The evaluations load asynchronously, so the count is polled until all 10 are bound.
        Session.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
