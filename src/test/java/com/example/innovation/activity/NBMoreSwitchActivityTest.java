package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;
import razerdp.widget.QuickPopup;

/**
 * Tests of the NB and CQ multi-channel switch screen against the device tables nbItems, stocks,
 * nbTimers and cqTimers.
 */
@RunWith(RobolectricTestRunner.class)
public class NBMoreSwitchActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    /**
     * These tests pair stockNatureType "5" with nb ids and "7" with cq ids.
     */
    private NBMoreSwitchActivity open(String id, String natureType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NBMoreSwitchActivity.class)
                .putExtra("id", id).putExtra("type", "2").putExtra("stockNatureType", natureType)
                .putExtra("disinfectUser", "李娜").putExtra("title", "洗消间NB两路开关");
        NBMoreSwitchActivity activity = Robolectric.buildActivity(NBMoreSwitchActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getAdapter().getItemCount() > 0);
        Session.settle(200);
        return activity;
    }

    /**
     * Same measure-and-layout step as before a lookup, needed because no row is bound until the
     * list is laid out.
     */
    private static SwitchButton switchAt(NBMoreSwitchActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.switch_on_off);
    }

    /**
     * Returns the nbItems row for the given stock and itemId, or null.
     */
    private Map<String, Object> item(String stockId, String itemId) {
        for (Map<String, Object> item : Backend.where(backend.table("device", "nbItems"), "stockId", stockId)) {
            if (itemId.equals(item.get("itemId"))) {
                return item;
            }
        }
        return null;
    }

    /** Opens the more-menu and taps one of its lines. */
    private static void menu(NBMoreSwitchActivity activity, int id) throws Exception {
        activity.findViewById(R.id.ly_more).performClick();
        Session.settle(100);
        // popupBuilder is private and is read by reflection to reach the popup's lines. Renaming
        // the field fails these tests with NoSuchFieldException.
        java.lang.reflect.Field field = NBMoreSwitchActivity.class.getDeclaredField("popupBuilder");
        field.setAccessible(true);
        ((QuickPopup) field.get(activity)).getContentView().findViewById(id).performClick();
    }

    @Test
    public void togglingAChannelOfAnNbOrCqSwitchSetsItOnTheServer() throws Exception {
        NBMoreSwitchActivity nb = open("nb3001", "5");
        // Row 1 is itemId "2".
        switchAt(nb, 1).setChecked(true);
        Session.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", item("nb3001", "2").get("powerSwitch"));
        assertEquals("1", item("nb3001", "1").get("powerSwitch"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        NBMoreSwitchActivity cq = open("cq4001", "7");
        switchAt(cq, 1).setChecked(false);
        Session.waitFor(() -> "0".equals(item("cq4001", "2").get("powerSwitch")));
        assertEquals("0", item("cq4001", "2").get("powerSwitch"));
    }

    @Test
    public void aRefusedToggleTurnsTheSwitchBack() throws Exception {
        NBMoreSwitchActivity activity = open("cq4001", "7");
        // Removing item 1 on the server makes its toggle fail; the switch must flip back and show
        // a toast.
        backend.table("device", "nbItems").remove(item("cq4001", "1"));
        SwitchButton first = switchAt(activity, 0);
        first.setChecked(true);
        Session.waitFor(() -> !first.isChecked());
        assertFalse(first.isChecked());
        assertEquals("开关设置失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMoreMenuRenamesSetsTheOwnerAndDeletes() throws Exception {
        NBMoreSwitchActivity activity = open("nb3001", "5");
        menu(activity, R.id.modiy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_msg)).setText("");
        dialog.findViewById(R.id.btn_pos).performClick();
        assertEquals("请输入设备名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.txt_msg)).setText("洗消间开关");
        dialog.findViewById(R.id.btn_pos).performClick();
        TextView title = activity.findViewById(R.id.tv_title);
        Session.waitFor(() -> "洗消间开关".equals(title.getText().toString()));
        assertEquals("洗消间开关", Backend.find(backend.table("device", "stocks"), "id", "nb3001").get("stockName"));

        menu(activity, R.id.person_charge);
        dialog = ShadowDialog.getLatestDialog();
        // The owner dialog is pre-filled from the "disinfectUser" extra.
        assertEquals("李娜", ((EditText) dialog.findViewById(R.id.txt_msg)).getText().toString());
        ((EditText) dialog.findViewById(R.id.txt_msg)).setText("王强");
        dialog.findViewById(R.id.btn_pos).performClick();
        Session.waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("王强", Backend.find(backend.table("device", "stocks"), "id", "nb3001").get("disinfectUser"));

        menu(activity, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // Confirming delete removes the stock and finishes the screen.
        Session.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertNull(Backend.find(backend.table("device", "stocks"), "id", "nb3001"));
    }

    @Test
    public void timingNeedsTheDeletePermission() throws Exception {
        NBMoreSwitchActivity activity = open("nb3001", "5");
        menu(activity, R.id.timing);
        assertEquals(NBTimingSwitchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With user 2's permission codes stored as "code", timing is refused and nothing is
        // started.
        SharedPrefUtils.setString(activity, "code", backend.permissionCodes("2"));
        menu(activity, R.id.timing);
        assertEquals("暂无权限！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static int rows(CQTimingListActivity timers) {
        return ((RecyclerView) timers.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void aCqSwitchsTimingOpensTheChosenChannelsTimers() throws Exception {
        NBMoreSwitchActivity activity = open("cq4001", "7");
        menu(activity, R.id.timing);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CQTimingListActivity.class.getName(), intent.getComponent().getClassName());
        CQTimingListActivity timers = Robolectric.buildActivity(CQTimingListActivity.class, intent).setup().get();
        Session.waitFor(() -> rows(timers) == 1);
        assertEquals("2", intent.getStringExtra("itemId"));
        assertEquals(1, rows(timers));
    }

    @Test
    public void anNbSwitchsTimersAreListedAndAddedOverTheNbCalls() throws Exception {
        NBMoreSwitchActivity activity = open("nb3001", "5");
        menu(activity, R.id.timing);
        NBTimingSwitchActivity timers = Robolectric.buildActivity(NBTimingSwitchActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Session.waitFor(() -> rows(timers) == 2);
        timers.findViewById(R.id.ib_add).performClick();
        Intent addIntent = shadowOf(timers).getNextStartedActivity();
        AddCQTimingActivity add = Robolectric.buildActivity(AddCQTimingActivity.class, addIntent).setup().get();
        // Days 6 and 7 give loopInfo "0000011": one digit per weekday, 1 where chosen, day 1
        // first.
        add.onChange(Arrays.asList("6", "7"), Arrays.asList("周六", "周日"));
        ((TimePicker) add.findViewById(R.id.time_piker_spinner)).setHour(9);
        add.findViewById(R.id.tv_save).performClick();
        Session.waitFor(add::isFinishing);
        // The two listed timers hold the earlier ids, so the new timer is id "3".
        Map<String, Object> added = Backend.find(backend.table("device", "nbTimers"), "id", "3");
        assertEquals("nb3001", added.get("stockId"));
        assertEquals("0000011", added.get("loopInfo"));
        assertEquals(3, backend.table("device", "cqTimers").size());

        // A result with code 1 from the add screen makes the list reload, giving 3 rows.
        shadowOf(timers).receiveResult(addIntent, 1, null);
        Session.waitFor(() -> rows(timers) == 3);
        assertEquals(3, rows(timers));
    }
}
