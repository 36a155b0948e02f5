package com.example.innovation.widgets.addresswheel_master.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.ChoseCityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewChooseAddressWheelTest {

    @Test
    public void loadsEachLevelUnderThePickedRegionAndHandsOnAllFour() throws Exception {
        Session.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> picked = new ArrayList<>();
        NewChooseAddressWheel wheel = new NewChooseAddressWheel(activity, "1");
        // The listener gets all four levels at once, in order from province to street.
        wheel.setOnAddressChangeListener((province, city, area, street) -> {
            for (ChoseCityBean region : new ChoseCityBean[]{province, city, area, street}) {
                picked.add(region.getRegionName());
            }
        });
        wheel.show(activity.getWindow().getDecorView());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        NumberPicker streets = content.findViewById(R.id.street_wheel);
        // Each level loads asynchronously under the entry picked above it, so a filled street
        // wheel means every level above has loaded.
        Session.waitFor(() -> Arrays.asList(streets.getDisplayedValues()).contains("北山街道"));

        // With nothing chosen, each wheel sits on its first entry, and those entries decide the
        // levels below.
        assertEquals(Arrays.asList("浙江省", "江苏省", "上海市"),
                Arrays.asList(((NumberPicker) content.findViewById(R.id.province_wheel)).getDisplayedValues()));
        assertEquals(Arrays.asList("杭州市", "宁波市"),
                Arrays.asList(((NumberPicker) content.findViewById(R.id.city_wheel)).getDisplayedValues()));
        // Confirm hands on the current picks and closes the popup.
        content.findViewById(R.id.confirm_button).performClick();
        assertEquals(Arrays.asList("浙江省", "杭州市", "西湖区", "北山街道"), picked);
        assertFalse(popup.isShowing());
    }
}
