package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The third-party test results (ThirdPartyCheckFragment) in their host screen. */
@RunWith(RobolectricTestRunner.class)
public class InspectPublicityActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    @Test
    public void listsTheUnpublishedResultsTenAPageUntilThereAreNoMore() throws Exception {
        // The first page holds 10 results; row 0 is a failed drinking water test.
        InspectPublicityActivity activity = Robolectric.buildActivity(InspectPublicityActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
        Session.waitFor(() -> list.getChildCount() > 0);
        assertEquals("生活饮用水检测", ((TextView) list.getChildAt(0).findViewById(R.id.tv_result_title)).getText().toString());
        assertEquals("不合格", ((TextView) list.getChildAt(0).findViewById(R.id.tv_result)).getText().toString());

        // The first fragment is driven as a refresh listener so loadMore can be called directly.
        com.jwenfeng.library.pulltorefresh.BaseRefreshListener fragment =
                (com.jwenfeng.library.pulltorefresh.BaseRefreshListener) activity.getSupportFragmentManager().getFragments().get(0);
        fragment.loadMore();
        // The second page adds 2 results, 12 in all.
        Session.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
        // A further load finds nothing and only shows a toast.
        fragment.loadMore();
        Session.waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrganisationWithoutResultsShowsTheEmptyView() throws Exception {
        // Organisation 103 has no results, so the refresh layout shows its empty text.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "jydId", "103");
        InspectPublicityActivity activity = Robolectric.buildActivity(InspectPublicityActivity.class).setup().get();
        ViewGroup refresh = activity.findViewById(R.id.activity_recycler_view);
        Session.waitFor(() -> "暂无数据".equals(DailyCleanLinessDetailActivityTest.visibleText(refresh)));
        assertEquals("暂无数据", DailyCleanLinessDetailActivityTest.visibleText(refresh));
    }
}
