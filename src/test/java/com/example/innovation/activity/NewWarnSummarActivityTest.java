package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Session.start() runs before the screen is built because setup() triggers the first load of the
 * tiles from the seeded backend.
 */
@RunWith(RobolectricTestRunner.class)
public class NewWarnSummarActivityTest {

    @Test
    public void showsTheTilesWithPendingCountsAndOpensAWarningList() throws Exception {
        Session.start();
        NewWarnSummarActivity screen = Robolectric.buildActivity(NewWarnSummarActivity.class).setup().get();
        GridView grid = screen.findViewById(R.id.gridView);
        // the seeded tiles but the one for unadmitted people, shown only to node 12
        Session.waitFor(() -> grid.getChildCount() == 9);
        assertEquals("证照过期预警", text(grid, 0, R.id.tv_warn_name));
        assertEquals("视频预警", text(grid, 3, R.id.tv_warn_name));
        assertEquals("6", text(grid, 3, R.id.tv_warn_count));

        // Tile 4 has no pending warnings, so tapping it only shows a toast and starts nothing.
        // Tile 3 has a count of 6 and opens its list.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        assertEquals("暂无预警消息.", ShadowToast.getTextOfLatestToast());
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        // getNextStartedActivity() removes the intent it returns, so this check sees only the
        // start caused by the tap on tile 3.
        assertEquals(VideoWarnActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(GridView grid, int position, int id) {
        return ((TextView) grid.getChildAt(position).findViewById(id)).getText().toString();
    }
}
