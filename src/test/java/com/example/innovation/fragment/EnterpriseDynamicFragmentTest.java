package com.example.innovation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.activity.MainActivity;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The enterprise circle, the main screen's 发现 page: everyone's posts, one's own, deleting and sharing. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseDynamicFragmentTest {

    @Test
    public void postsOfTheCircleAndOfTheEnterprise() throws Exception {
        Backend backend = Session.start();
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefUtils.setString(app, "phone", "138****5678");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((com.ashokvarma.bottomnavigation.BottomNavigationBar) activity.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        Session.settle(100);
        View page = activity.getSupportFragmentManager().findFragmentByTag("3").getView();
        RecyclerView posts = page.findViewById(R.id.recycler_view);
        Session.waitFor(() -> posts.getAdapter().getItemCount() == 3 && posts.findViewHolderForAdapterPosition(0) != null);
        assertEquals("明珠酒楼", text(posts, 0, R.id.tv_org_name));
        assertEquals(View.GONE, posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delet).getVisibility());

        // No WeChat on this device: sharing is refused.
        posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_share_count).performClick();
        assertEquals("请安装最新版微信!", ShadowToast.getTextOfLatestToast());
        // the running activity comes back in a request of its own
        Session.waitFor(() -> page.findViewById(R.id.activity_bg).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.tv_join).performClick();
        Intent join = shadowOf(app).getNextStartedActivity();
        assertEquals("1", join.getStringExtra("activityId"));

        TabLayout tabs = page.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        Session.waitFor(() -> posts.getAdapter().getItemCount() == 2 && posts.findViewHolderForAdapterPosition(0) != null);
        assertEquals("李娜", text(posts, 0, R.id.tv_release_person));
        posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delet).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        Session.waitFor(() -> posts.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.find(backend.table("home", "topics"), "id", "2"));
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
