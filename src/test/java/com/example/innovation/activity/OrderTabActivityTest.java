package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.fragment.CurrencyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class OrderTabActivityTest {
    private Backend backend;
    private OrderTabActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
        activity = Robolectric.buildActivity(OrderTabActivity.class).setup().get();
        // The two tabs load independently, so setup waits for both. Tab 0 holds waiting orders 1
        // and 2, and tab 1 holds order 3.
        Session.waitFor(() -> list(0).getAdapter().getItemCount() == 2 && list(1).getAdapter().getItemCount() == 1);
    }

    private CurrencyFragment tab(int position) {
        // Pager pages are found by the tag "android:switcher:<pager id>:<position>". A page not
        // yet created returns null here.
        return (CurrencyFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    private RecyclerView list(int position) {
        return tab(position).getView().findViewById(R.id.recycler_view);
    }

    private void tap(int position, int row, int button) {
        list(position).findViewHolderForAdapterPosition(row).itemView.findViewById(button).performClick();
    }

    private Map<String, Object> order(String id) {
        return Backend.find(backend.table("home", "orders"), "id", id);
    }

    @Test
    public void takingAndRefusingWaitingOrders() throws Exception {
        // Accepting order 1 sets its status to 2 and drops it from the waiting list.
        tap(0, 0, R.id.tv_order_accept);
        Session.waitFor(() -> list(0).getAdapter().getItemCount() == 1);
        assertEquals(2, ((Number) order("1").get("orderStatus")).intValue());
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());

        // Order 2 was taken elsewhere meanwhile: the list still offers it, the server refuses.
        order("2").put("orderStatus", 4);
        tap(0, 0, R.id.tv_order_accept);
        Session.waitFor(() -> "订单已处理，请刷新".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单已处理，请刷新", ShadowToast.getTextOfLatestToast());

        // Order 2 is restored to waiting (status 1), and tab 0 reloads with its filter "1", so the
        // row can be refused this time.
        order("2").put("orderStatus", 1);
        tab(0).refreshDate("1");
        Session.waitFor(() -> list(0).getAdapter().getItemCount() == 1);
        tap(0, 0, R.id.tv_order_refuse);
        Session.waitFor(() -> list(0).getAdapter().getItemCount() == 0);
        // Refusing sets status 4, the same status that made the earlier accept fail.
        assertEquals(4, ((Number) order("2").get("orderStatus")).intValue());
    }

    @Test
    public void aServedOrderGetsATableThatSeatsItsParty() throws Exception {
        tap(1, 0, R.id.tv_order_table);
        Session.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog wheel = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker picker = (NumberPicker) shadowOf(wheel).getView();
        // The wheel offers only tables that seat the order's party, and just one seeded table
        // qualifies.
        assertEquals(1, picker.getDisplayedValues().length);
        assertEquals("天字1号（大厅，1-4人）", picker.getDisplayedValues()[0]);
        wheel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.waitFor(() -> "天字1号".equals(order("3").get("tableName")));
        assertEquals("天字1号", order("3").get("tableName"));

        // No table holds twelve people.
        order("3").put("num", "12");
        tab(1).refreshDate("2");
        // The wait covers the holder as well as the count, because tap() needs the row laid out.
        Session.waitFor(() -> list(1).getAdapter().getItemCount() == 1 && list(1).findViewHolderForAdapterPosition(0) != null);
        tap(1, 0, R.id.tv_order_table);
        // The message names the party size, here 12.
        Session.waitFor(() -> "暂无可容纳12人的桌台".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂无可容纳12人的桌台", ShadowToast.getTextOfLatestToast());
    }

}
