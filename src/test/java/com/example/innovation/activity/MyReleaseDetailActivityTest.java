package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Detail of release "1", whose list holds two comments: the first has one reply and the second has
 * none.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReleaseDetailActivityTest {
    private MyReleaseDetailActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Session.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyReleaseDetailActivity.class).putExtra("id", "1");
        activity = Robolectric.buildActivity(MyReleaseDetailActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        // getChildAt counts laid-out children, so the list is laid out tall enough (1000 x 3000)
        // to hold both rows.
        Session.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
    }

    private int replies(int row) {
        // The row index is a child index, valid only while both rows are laid out in adapter
        // order.
        RecyclerView replies = list.getChildAt(row).findViewById(R.id.ry_comment_reply);
        return replies.getAdapter().getItemCount();
    }

    @Test
    public void aReplyToACommentIsSavedAndShownUnderIt() throws Exception {
        assertEquals(1, replies(0));
        assertEquals(0, replies(1));

        list.getChildAt(1).findViewById(R.id.tv_reply).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_reply).getVisibility());
        ((EditText) activity.findViewById(R.id.et_reply)).setText("按规范每天记录。");
        activity.findViewById(R.id.tv_send).performClick();
        Session.waitFor(() -> activity.findViewById(R.id.ll_reply).getVisibility() == View.GONE);
        // After sending, the list reloads; it is laid out again so row 1 is rebound with the new
        // reply.
        Session.settle(500);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals(1, replies(1));
    }

    @Test
    public void anEmptyReplyIsNotSent() throws Exception {
        // Sending with an empty box shows a toast and keeps the reply bar open.
        list.getChildAt(0).findViewById(R.id.tv_reply).performClick();
        activity.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_reply).getVisibility());
    }
}
