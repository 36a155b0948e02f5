package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.GetWantDateUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.X5WebView.X5WebView;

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

/**
 * Covers the core temperature device screen: readings by range for campus users, the web ledger
 * otherwise, and renaming and deleting the device.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreTemperatureDetailActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
        // A campus user gets the readings list instead of the web ledger.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "isCampus", "1");
    }

    /**
     * nodeId matches the stockId of the device row renamed and deleted below. A fixed settle is
     * used because callers also expect lists that stay empty, which gives nothing to poll for.
     */
    private CoreTemperatureDetailActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoreTemperatureDetailActivity.class)
                .putExtra("deviceId", "hx7001").putExtra("title", "热菜中心温度计").putExtra("nodeId", "N7001");
        CoreTemperatureDetailActivity activity = Robolectric.buildActivity(CoreTemperatureDetailActivity.class, intent).setup().get();
        Session.settle(1500);
        return activity;
    }

    private static int rows(CoreTemperatureDetailActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void listsTheReadingsOfTheChosenRange() throws Exception {
        CoreTemperatureDetailActivity activity = open();
        // The default range holds two readings.
        assertEquals(2, rows(activity));

        activity.findViewById(R.id.rb_week).performClick();
        Session.waitFor(() -> rows(activity) == 5);
        assertEquals(5, rows(activity));

        activity.findViewById(R.id.rb_month).performClick();
        Session.waitFor(() -> rows(activity) == 10);
        // The month range shows ten readings first, and loadMore fetches the remaining three.
        activity.loadMore();
        Session.waitFor(() -> rows(activity) == 13);
        assertEquals(13, rows(activity));

        // A custom range of five to four days back has no readings, so the list is empty and the
        // error view shows.
        activity.findViewById(R.id.rb_diy).performClick();
        ((TextView) activity.findViewById(R.id.start_date)).setText(GetWantDateUtil.getPastDate(5));
        ((TextView) activity.findViewById(R.id.end_date)).setText(GetWantDateUtil.getPastDate(4));
        activity.findViewById(R.id.tv_sure).performClick();
        Session.settle(1500);
        assertEquals(0, rows(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_refresh).getVisibility());
    }

    @Test
    public void anEnterpriseUserGetsTheWebLedger() throws Exception {
        // This is set before open() and overrides setUp, so the activity is created as an
        // enterprise user.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "isCampus", "0");
        CoreTemperatureDetailActivity activity = open();
        X5WebView web = activity.findViewById(R.id.web_view);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The ledger URL carries the session's user id and organisation id.
        assertTrue(web.getUrl(), web.getUrl().contains("accountManageTemperature?userId=1&organizationId=101"));
        assertEquals(0, rows(activity));
    }

    @Test
    public void theDeviceIsRenamedAndDeleted() throws Exception {
        CoreTemperatureDetailActivity activity = open();
        // popupBuilder is private and is read by reflection, so renaming that field breaks this
        // test.
        java.lang.reflect.Field field = CoreTemperatureDetailActivity.class.getDeclaredField("popupBuilder");
        field.setAccessible(true);
        QuickPopup popup = (QuickPopup) field.get(activity);

        popup.getContentView().findViewById(R.id.modiy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_msg)).setText("");
        dialog.findViewById(R.id.btn_pos).performClick();
        assertEquals("请输入设备名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.txt_msg)).setText("凉菜中心温度计");
        dialog.findViewById(R.id.btn_pos).performClick();
        TextView title = activity.findViewById(R.id.tv_title);
        Session.waitFor(() -> "凉菜中心温度计".equals(title.getText().toString()));
        assertEquals("凉菜中心温度计", Backend.find(backend.table("device", "stocks"), "stockId", "N7001").get("stockName"));

        popup.getContentView().findViewById(R.id.delte).performClick();
        // Confirming the deletion removes the stock row and closes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Session.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertNull(Backend.find(backend.table("device", "stocks"), "stockId", "N7001"));
    }
}
