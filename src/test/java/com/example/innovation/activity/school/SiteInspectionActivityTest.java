package com.example.innovation.activity.school;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The patrol records (PatrolAllFragment) in their host screen. */
@RunWith(RobolectricTestRunner.class)
public class SiteInspectionActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    @Test
    public void listsThePatrolRecordsAndRefreshesFromTheFirstPage() throws Exception {
        SiteInspectionActivity activity = Robolectric.buildActivity(SiteInspectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The fragment sets the adapter after the screen starts, so it can be null at first.
        Session.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
        // Rows are only there once the list has been laid out; child 1 is the second row.
        Session.waitFor(() -> list.getChildCount() > 1);
        assertEquals("粗加工间", ((TextView) list.getChildAt(1).findViewById(R.id.tv_spot_name)).getText().toString());
        assertEquals("存在问题：地面湿滑", ((TextView) list.getChildAt(1).findViewById(R.id.tv_patrol_result)).getText().toString());

        // The list fragment is the only fragment here, and it handles paging itself.
        BaseRefreshListener fragment = (BaseRefreshListener) activity.getSupportFragmentManager().getFragments().get(0);
        fragment.loadMore();
        // The second page adds 2 rows for 12; refresh starts again from the first page of 10.
        Session.waitFor(() -> list.getAdapter().getItemCount() == 12);
        fragment.refresh();
        Session.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aUserWithoutThePatrolCodeIsRefused() throws Exception {
        // User "2" lacks the patrol permission code.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "id", "2");
        SiteInspectionActivity activity = Robolectric.buildActivity(SiteInspectionActivity.class).setup().get();
        Session.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // When access is refused the adapter is still set, but it stays empty.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
