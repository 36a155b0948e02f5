package com.example.innovation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.PhotoPick;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.activity.AddReleaseActivity;
import com.example.innovation.activity.MainActivity;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** The enterprise circle, the main screen's 发现 page: everyone's posts, one's own, deleting, sharing and posting. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseDynamicFragmentTest {

    @Test
    public void postsOfTheCircleAndOfTheEnterprise() throws Exception {
        Backend backend = Session.start();
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefUtils.setString(app, "phone", "138****5678");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((com.ashokvarma.bottomnavigation.BottomNavigationBar) activity.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        // The fragment under tag "3" is the 发现 page. The wait lets it attach before its view is
        // looked up.
        Session.settle(100);
        View page = activity.getSupportFragmentManager().findFragmentByTag("3").getView();
        RecyclerView posts = page.findViewById(R.id.recycler_view);
        // A bound first row is waited for too, because text() reads view holders, which exist only
        // after layout.
        Session.waitFor(() -> posts.getAdapter().getItemCount() == 3 && posts.findViewHolderForAdapterPosition(0) != null);
        assertEquals("明珠酒楼", text(posts, 0, R.id.tv_org_name));
        // Other people's posts show no delete button.
        assertEquals(View.GONE, posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delet).getVisibility());

        // No WeChat on this device: sharing is refused.
        posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_share_count).performClick();
        assertEquals("请安装最新版微信!", ShadowToast.getTextOfLatestToast());

        TabLayout tabs = page.findViewById(R.id.tab_layout);
        // The second tab lists only the enterprise's own posts, and these can be deleted.
        tabs.getTabAt(1).select();
        Session.waitFor(() -> posts.getAdapter().getItemCount() == 2 && posts.findViewHolderForAdapterPosition(0) != null);
        assertEquals("李娜", text(posts, 0, R.id.tv_release_person));
        posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delet).performClick();
        // The dialog's delete button is found by its label.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        Session.waitFor(() -> posts.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.find(backend.table("home", "topics"), "id", "2"));
    }

    @Test
    public void aPostInTheRunningActivityComesFirstInTheCircle() throws Exception {
        Backend backend = Session.start();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        ((com.ashokvarma.bottomnavigation.BottomNavigationBar) activity.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        Session.settle(100);
        View page = activity.getSupportFragmentManager().findFragmentByTag("3").getView();
        RecyclerView posts = page.findViewById(R.id.recycler_view);
        // the running activity comes back in a request of its own
        Session.waitFor(() -> page.findViewById(R.id.activity_bg).getVisibility() == View.VISIBLE && posts.getAdapter().getItemCount() == 3);
        page.findViewById(R.id.tv_join).performClick();
        ShadowActivity.IntentForResult join = shadowOf(activity).getNextStartedActivityForResult();
        // The main screen is paused and stopped while the post screen is in front, so its result
        // arrives later through restart and resume.
        screen.pause().stop();
        AddReleaseActivity release = Robolectric.buildActivity(AddReleaseActivity.class, join.intent).setup().get();
        // Without a calling activity the post screen's result would have nowhere to go.
        shadowOf(release).setCallingActivity(activity.getComponentName());

        release.findViewById(R.id.btnSure).performClick();
        // Empty content is refused before any upload.
        assertEquals("请输入动态内容", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.et_content)).setText("新换了消毒柜");
        PhotoPick.fromAlbum(release, release.findViewById(R.id.photo_recycler_view));
        release.findViewById(R.id.btnSure).performClick();
        Session.waitFor(release::isFinishing);
        screen.restart();
        // The result is delivered between restart and resume, the order a device uses.
        shadowOf(activity).receiveResult(join.intent, shadowOf(release).getResultCode(), null);
        screen.resume();
        Session.settle(500);
        // listed once
        Session.waitFor(() -> posts.getAdapter().getItemCount() == 4 && posts.findViewHolderForAdapterPosition(0) != null);
        assertEquals(4, posts.getAdapter().getItemCount());
        // A post started from the running activity is tagged with it and comes first.
        assertEquals("新换了消毒柜", text(posts, 0, R.id.tv_release_content));
        assertEquals("晒晒我的后厨", text(posts, 0, R.id.tv_activityName));
        Map<String, Object> topic = Backend.find(backend.table("home", "topics"), "id", "4");
        assertEquals("张伟", topic.get("userName"));
        // The single album picture is stored with the post.
        assertEquals(1, ((List<?>) topic.get("img")).size());
    }

    @Test
    public void postsFromThePostIconComeFirstNewestFirst() throws Exception {
        Session.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((com.ashokvarma.bottomnavigation.BottomNavigationBar) activity.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        Session.settle(100);
        RecyclerView posts = activity.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(R.id.recycler_view);
        Session.waitFor(() -> posts.getAdapter().getItemCount() == 3);
        for (String content : new String[]{"第一条", "第二条"}) {
            // The post icon starts the post screen without awaiting a result, yet the list still
            // shows each new post first.
            activity.findViewById(R.id.iv_release).performClick();
            AddReleaseActivity release = Robolectric.buildActivity(AddReleaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            ((EditText) release.findViewById(R.id.et_content)).setText(content);
            release.findViewById(R.id.btnSure).performClick();
            Session.waitFor(release::isFinishing);
            Session.waitFor(() -> posts.findViewHolderForAdapterPosition(0) != null && content.equals(text(posts, 0, R.id.tv_release_content)));
        }
        // Scrolling gives row 1 a view holder, since text() reads only bound rows.
        posts.scrollToPosition(1);
        Session.waitFor(() -> posts.findViewHolderForAdapterPosition(1) != null);
        assertEquals("第一条", text(posts, 1, R.id.tv_release_content));
    }

    /**
     * Works only on bound rows. A row not laid out yields a null holder and a
     * NullPointerException.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly. Returns null if none
     * is found.
     */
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
