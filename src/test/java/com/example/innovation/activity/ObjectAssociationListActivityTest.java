package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.activity.sun.GasSensorJinKaActivity;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.helper.TuyaHelper;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

/**
 * Each test starts a fresh backend, so additions and deletions never carry over between tests. By
 * default the session belongs to organisation 101.
 */
@RunWith(RobolectricTestRunner.class)
public class ObjectAssociationListActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    private static ObjectAssociationListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObjectAssociationListActivity.class)
                .putExtra("lng", 121.55).putExtra("lat", 29.87);
        return Robolectric.buildActivity(ObjectAssociationListActivity.class, intent).setup().get();
    }

    /** The list with all 14 devices of organisation 101 laid out. */
    private static ObjectAssociationListActivity openAll() throws Exception {
        ObjectAssociationListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first page holds 10 rows. loadMore() fetches the remaining 4 of the 14.
        Session.waitFor(() -> list.getAdapter().getItemCount() == 10);
        activity.loadMore();
        Session.waitFor(() -> list.getAdapter().getItemCount() == 14);
        // RecyclerView only creates holders for rows it has laid out. A 20000 px tall layout fits
        // every row, so findViewHolderForAdapterPosition() is non-null for all of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return activity;
    }

    private static Intent tap(ObjectAssociationListActivity activity, int position) {
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Detail screens are started for a result. Reading the intent consumes it, so each tap
        // must be followed by exactly one read.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void eachDeviceOpensItsScreenWithItsData() throws Exception {
        TuyaHelper.init(RuntimeEnvironment.getApplication());
        ObjectAssociationListActivity activity = openAll();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < 14; i++) {
            String id = ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_device_id)).getText().toString();
            Intent intent = tap(activity, i);
            // Device screens differ in the key they read, "deviceId" or "id". Either way it must
            // carry the id shown in the row.
            assertEquals(id, intent.hasExtra("deviceId") ? intent.getStringExtra("deviceId") : intent.getStringExtra("id"));
        }
        // Row 0 is a flue gas sensor seeded as switched on. Row 6 is an electricity meter whose
        // daily reading of 12.6 arrives asynchronously, hence the wait.
        FlueGasSensorDetailActivity flue = Robolectric.buildActivity(FlueGasSensorDetailActivity.class, tap(activity, 0)).setup().get();
        assertTrue(((SwitchButton) flue.findViewById(R.id.switch_on_off)).isChecked());
        ZnDbDetailActivity meter = Robolectric.buildActivity(ZnDbDetailActivity.class, tap(activity, 6)).setup().get();
        TextView today = meter.findViewById(R.id.tv_jr_hdl);
        Session.waitFor(() -> today.getText().toString().contains("12.6"));
        assertEquals("今日能耗量：12.6kW·h", today.getText().toString());
    }

    @Test
    public void theGoldCardGasAlarmShowsItsReadings() throws Exception {
        // Row 13 is the last one on the second page.
        GasSensorJinKaActivity gas = Robolectric.buildActivity(GasSensorJinKaActivity.class, tap(openAll(), 13)).setup().get();
        TextView status = gas.findViewById(R.id.tv_work_status);
        // The readings load asynchronously, and the status is filled in with them, so a non-empty
        // status means the concentration fields are set too.
        Session.waitFor(() -> status.length() > 0);
        assertEquals("一氧化碳浓度：12ppm", ((TextView) gas.findViewById(R.id.tv_carbon_monoxide)).getText().toString());
        assertEquals("甲烷浓度：3%LEL", ((TextView) gas.findViewById(R.id.tv_methane)).getText().toString());
        assertEquals("工作状态：正常", status.getText().toString());
    }

    @Test
    public void aDeviceAddedByItsIdEndsInTheList() throws Exception {
        ObjectAssociationListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 10);
        activity.findViewById(R.id.ib_add).performClick();
        Session.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent inputIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        NBDeviceInputCodeActivity input = Robolectric.buildActivity(NBDeviceInputCodeActivity.class, inputIntent).setup().get();
        ((EditText) input.findViewById(R.id.et_device_name)).setText("NB20269999");
        input.findViewById(R.id.btn_next).performClick();
        // The next button checks the code with the backend before it starts the add screen, so the
        // start arrives later.
        Session.waitFor(() -> shadowOf(input).peekNextStartedActivityForResult() != null);
        Intent addIntent = shadowOf(input).getNextStartedActivityForResult().intent;
        assertEquals(NBDeviceGateAddSuccessActivity.class.getName(), addIntent.getComponent().getClassName());
        NBDeviceGateAddSuccessActivity add = Robolectric.buildActivity(NBDeviceGateAddSuccessActivity.class, addIntent).setup().get();
        // The add screen finishes itself once the backend accepts the device.
        Session.waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new stock record is tied to organisation 101 with nature "14" and type "3".
        Map<String, Object> stock = Backend.find(backend.table("device", "stocks"), "id", "NB20269999");
        assertEquals("14", stock.get("stockNature"));
        assertEquals("3", stock.get("stockNatureType"));
        assertEquals("101", stock.get("organizationId"));

        // Results are passed back by hand, innermost first. The input screen finishes on the add
        // result, and the list reloads from page one on the input result.
        shadowOf(input).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        assertTrue(input.isFinishing());
        shadowOf(activity).receiveResult(inputIntent, shadowOf(input).getResultCode(), null);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 10);
        activity.loadMore();
        // 15 is the 14 seeded devices plus the new one, which comes last at position 14.
        Session.waitFor(() -> list.getAdapter().getItemCount() == 15);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        assertEquals("NB20269999", ((TextView) list.findViewHolderForAdapterPosition(14).itemView.findViewById(R.id.tv_device_id)).getText().toString());
    }

    @Test
    public void anotherOrganisationListsOnlyItsOwnDevicesOrTheEmptyView() throws Exception {
        // "jydId" selects the organisation. Organisation 102 has only the device gw3001.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "jydId", "102");
        ObjectAssociationListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The short settle gives a late second page or a duplicate load time to appear, so the
        // count of 1 is checked after things have gone quiet.
        Session.settle(300);
        assertEquals(1, list.getAdapter().getItemCount());
        // With its only device removed, the refreshed list is hidden (GONE) in favour of the empty
        // view.
        backend.table("device", "stocks").remove(Backend.find(backend.table("device", "stocks"), "id", "gw3001"));
        activity.refresh();
        Session.waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
