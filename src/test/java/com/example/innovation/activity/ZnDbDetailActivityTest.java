package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.GetWantDateUtil;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import razerdp.widget.QuickPopup;

@RunWith(RobolectricTestRunner.class)
public class ZnDbDetailActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    /**
     * With an empty nodeId, the settle gives today's total, the chart and the default list time to
     * load.
     */
    private ZnDbDetailActivity open(String deviceId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZnDbDetailActivity.class)
                .putExtra("deviceId", deviceId).putExtra("title", "后厨智能电表").putExtra("type", "27").putExtra("nodeId", "");
        ZnDbDetailActivity activity = Robolectric.buildActivity(ZnDbDetailActivity.class, intent).setup().get();
        Session.settle(1500);
        return activity;
    }

    private static int rows(ZnDbDetailActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void showsTodaysUseTheWeeksChartAndTheChosenRange() throws Exception {
        ZnDbDetailActivity activity = open("db5001");
        assertEquals("今日能耗量：12.6kW·h", ((TextView) activity.findViewById(R.id.tv_jr_hdl)).getText().toString());
        // The chart always shows 7 points, whichever range the list shows.
        assertEquals(7, ((LineChart) activity.findViewById(R.id.lineChart)).getData().getEntryCount());
        // The default range lists a single row.
        assertEquals(1, rows(activity));

        activity.findViewById(R.id.rb_week).performClick();
        // The week range lists 6 rows, and the chart keeps its 7 points.
        Session.waitFor(() -> rows(activity) == 6);
        assertEquals(6, rows(activity));
        assertEquals(7, ((LineChart) activity.findViewById(R.id.lineChart)).getData().getEntryCount());

        activity.findViewById(R.id.rb_month).performClick();
        // The month range loads 10 rows at first, and loadMore adds the remaining 5 for 15.
        Session.waitFor(() -> rows(activity) == 10);
        activity.loadMore();
        Session.waitFor(() -> rows(activity) == 15);
        assertEquals(15, rows(activity));

        activity.findViewById(R.id.rb_diy).performClick();
        ((TextView) activity.findViewById(R.id.start_date)).setText(GetWantDateUtil.getPastDate(3));
        ((TextView) activity.findViewById(R.id.end_date)).setText(GetWantDateUtil.getPastDate(2));
        activity.findViewById(R.id.tv_sure).performClick();
        Session.waitFor(() -> rows(activity) == 2);
        assertEquals(2, rows(activity));
    }

    @Test
    public void anUnknownMeterShowsNoChartData() throws Exception {
        // An unknown meter leaves the chart without data and the list empty.
        ZnDbDetailActivity activity = open("db9999");
        assertNull(((LineChart) activity.findViewById(R.id.lineChart)).getData());
        assertEquals(0, rows(activity));
        assertEquals("设备不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMeterIsRenamedAndDeleted() throws Exception {
        ZnDbDetailActivity activity = open("db5001");
        // Reads the private popupBuilder field, so renaming that field breaks this test.
        java.lang.reflect.Field field = ZnDbDetailActivity.class.getDeclaredField("popupBuilder");
        field.setAccessible(true);
        QuickPopup popup = (QuickPopup) field.get(activity);

        popup.getContentView().findViewById(R.id.modiy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_msg)).setText("");
        dialog.findViewById(R.id.btn_pos).performClick();
        assertEquals("请输入设备名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.txt_msg)).setText("一楼电表");
        dialog.findViewById(R.id.btn_pos).performClick();
        TextView title = activity.findViewById(R.id.tv_title);
        Session.waitFor(() -> "一楼电表".equals(title.getText().toString()));
        // The new name reaches the backend's stockName, not only the title.
        assertEquals("一楼电表", Backend.find(backend.table("device", "stocks"), "id", "db5001").get("stockName"));

        popup.getContentView().findViewById(R.id.delte).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Session.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // Deleting finishes the screen and removes the row from the backend.
        assertNull(Backend.find(backend.table("device", "stocks"), "id", "db5001"));
    }
}
