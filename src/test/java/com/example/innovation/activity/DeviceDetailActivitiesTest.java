package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The record screens of single devices, opened as the device list opens them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailActivitiesTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    /**
     * Extras come as name/value pairs; an odd count throws ArrayIndexOutOfBoundsException on the
     * missing value.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for items before layout, since laying out an empty adapter binds no rows.
        Session.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // An exact 720x1200 layout makes the visible rows bind, so
        // findViewHolderForAdapterPosition returns holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return activity;
    }

    private static View row(Activity activity, int position) {
        // Only rows inside the 720x1200 area have a holder; others give a NullPointerException
        // here.
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void sensorReadingsAreJudgedAgainstTheirRange() throws Exception {
        TemperatureDetailActivity sensor = open(TemperatureDetailActivity.class, "deviceId", "wk6003", "title", "粗加工间温湿度", "type", "1", "nodeId", "");
        assertEquals("27.1℃", ((TextView) row(sensor, 0).findViewById(R.id.tv_temperature_list_temperature)).getText().toString());
        // The expected colour is read from the resources, so it follows any change to
        // color_DC595B.
        assertEquals(sensor.getResources().getColor(R.color.color_DC595B),
                ((TextView) row(sensor, 0).findViewById(R.id.tv_temperature_list_temperature)).getCurrentTextColor());

        RefrigeratorDetailActivity fridge = open(RefrigeratorDetailActivity.class, "deviceId", "bx6004", "title", "冷藏冰箱", "type", "24", "nodeId", "");
        assertEquals("工作状态：预警", ((TextView) row(fridge, 0).findViewById(R.id.tv_type_work)).getText().toString());
        assertEquals("工作状态：正常", ((TextView) row(fridge, 1).findViewById(R.id.tv_type_work)).getText().toString());
        assertEquals("当前冷藏温度：", ((TextView) row(fridge, 1).findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void openingsAndWarningsShowTheirVideoAndPhoto() throws Exception {
        BafflePlateDetailActivity baffle = open(BafflePlateDetailActivity.class, "id", "bp6001", "title", "库房挡鼠板");
        assertEquals("开启时长：60min+", ((TextView) row(baffle, 0).findViewById(R.id.tv_baffle_plate_time)).getText().toString());
        row(baffle, 0).findViewById(R.id.rl_video).performClick();
        Intent video = shadowOf(baffle).getNextStartedActivity();
        assertEquals(StockVideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        // The video extra is a full URL, while the photo extra below is a relative path.
        assertEquals("https://www.app-host.example/upload/video/bp-2.mp4", video.getStringExtra("url"));

        InfraredGratingDetailActivity grating = open(InfraredGratingDetailActivity.class, "deviceId", "ig6002", "title", "后门红外光栅");
        row(grating, 0).findViewById(R.id.iv_lamp).performClick();
        assertEquals("upload/img/ig-1.jpg", shadowOf(grating).getNextStartedActivity().getStringExtra("pics"));
    }

    @Test
    public void anUnknownDeviceShowsTheServersAnswer() throws Exception {
        // Only deviceId is given and nothing is laid out, so the test waits on the toast rather
        // than on list items.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemperatureDetailActivity.class).putExtra("deviceId", "wk9999");
        Robolectric.buildActivity(TemperatureDetailActivity.class, intent).setup();
        Session.waitFor(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("设备不存在", ShadowToast.getTextOfLatestToast());
    }
}
