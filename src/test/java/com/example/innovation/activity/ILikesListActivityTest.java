package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric test of the list of people who liked a post.
 */
@RunWith(RobolectricTestRunner.class)
public class ILikesListActivityTest {

    @Test
    public void listsWhoLikedThePost() throws Exception {
        Session.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ILikesListActivity.class).putExtra("id", "1");
        ILikesListActivity activity = Robolectric.buildActivity(ILikesListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Post "1" has three likes.
        Session.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        // Measuring and laying out the list creates the child views read below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("王校长", ((TextView) list.getChildAt(0).findViewById(R.id.tv_org_name)).getText().toString());
        // Like times are shown as year-month-day hours:minutes.
        assertEquals("2026-12-01 09:12", ((TextView) list.getChildAt(0).findViewById(R.id.tv_release_time)).getText().toString());
    }
}
