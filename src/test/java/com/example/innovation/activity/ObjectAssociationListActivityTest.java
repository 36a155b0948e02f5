package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.activity.sun.GasSensorJinKaActivity;
import com.example.innovation.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ObjectAssociationListActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    private static ObjectAssociationListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObjectAssociationListActivity.class)
                .putExtra("lng", 121.55).putExtra("lat", 29.87);
        return Robolectric.buildActivity(ObjectAssociationListActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheDevicesTenAPageAndOpensEachOnesScreen() throws Exception {
        ObjectAssociationListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 10);
        activity.loadMore();
        Session.waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        assertEquals("使用中", ((TextView) list.getChildAt(0).findViewById(R.id.tv_device_state)).getText().toString());
        list.getChildAt(3).performClick();
        ShadowActivity.IntentForResult pm25 = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PM25SensorActivity.class.getName(), pm25.intent.getComponent().getClassName());
        assertEquals("PM2.5监测", pm25.intent.getStringExtra("title"));
        list.getChildAt(5).performClick();
        ShadowActivity.IntentForResult gas = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GasSensorJinKaActivity.class.getName(), gas.intent.getComponent().getClassName());
        assertEquals("S006", gas.intent.getStringExtra("stockId"));
    }

    @Test
    public void anOrganisationWithoutDevicesShowsTheEmptyView() throws Exception {
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "jydId", "102");
        ObjectAssociationListActivity activity = open();
        Session.settle(1500);
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
    }
}
