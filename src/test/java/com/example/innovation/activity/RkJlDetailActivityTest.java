package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class RkJlDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    private static RkJlDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RkJlDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(RkJlDetailActivity.class, intent).setup().get();
    }

    private static String text(RkJlDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFirstFoodByWeightAndAChosenOneByCount() throws Exception {
        RkJlDetailActivity activity = open("1");
        RecyclerView foods = activity.findViewById(R.id.ry_list);
        // The detail loads asynchronously, so the text views are only read once both food rows
        // have arrived.
        Session.waitFor(() -> foods.getAdapter().getItemCount() == 2);
        assertEquals("大米", text(activity, R.id.tv_sp_mc));
        assertEquals("入库重量：", text(activity, R.id.tv_type_name));
        assertEquals("25kg", text(activity, R.id.tv_type_name_value));

        // A RecyclerView has no child views until it is measured and laid out, so without these
        // two calls findViewByPosition(1) returns null.
        foods.measure(0, 0);
        foods.layout(0, 0, 720, 100);
        // Tapping a row swaps the header to that food, and the labels change with it: weight for
        // the first food, count with its pack size for the second.
        foods.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals("酱油", text(activity, R.id.tv_sp_mc));
        assertEquals("入库数量：", text(activity, R.id.tv_type_name));
        assertEquals("3箱(12瓶)", text(activity, R.id.tv_type_name_value));
    }

    @Test
    public void anUnknownRecordShowsTheServersMessage() throws Exception {
        open("99");
        // The wait ends quietly on timeout, so the assert below is what fails the test and reports
        // the toast that was actually shown.
        Session.waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
    }
}
