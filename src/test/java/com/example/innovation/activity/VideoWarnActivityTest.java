package com.example.innovation.activity;

import static com.example.innovation.activity.WarningDetailActivityTest.page;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoWarnActivityTest {

    @Test
    public void listsTheOrganisationsVideoWarningsOfEveryKindByTab() throws Exception {
        Session.start();
        VideoWarnActivity activity = Robolectric.buildActivity(VideoWarnActivity.class).setup().get();
        // page comes from WarningDetailActivityTest and finds the list of a pager page.
        RecyclerView pending = page(activity, 0);
        // The seeded organisation has six pending video warnings.
        Session.waitFor(() -> pending.getAdapter().getItemCount() == 6);
        assertEquals(6, pending.getAdapter().getItemCount());

        // the pager made the handled page beside it already: let its first load come back before
        // choosing it reloads it
        RecyclerView handled = page(activity, 1);
        Session.waitFor(() -> handled.getAdapter().getItemCount() == 2);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Waiting again covers the load that choosing the page starts.
        Session.waitFor(() -> handled.getAdapter().getItemCount() == 2);
        assertEquals(2, handled.getAdapter().getItemCount());
    }
}
