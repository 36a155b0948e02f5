package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.RulesDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * Robolectric tests of the purchase ledger screen and of adding a purchase, run against the
 * backend from Session.start.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodAndRawPRActivityTest {
    private Backend backend;
    private FoodAndRawPRActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
        // The screen reads the node from shared preferences, so it is stored before any activity
        // is built.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "node", "1");
    }

    private void open() throws Exception {
        activity = Robolectric.buildActivity(FoodAndRawPRActivity.class).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        // The first page of purchases holds 10 rows.
        waitForRows(10);
    }

    /**
     * The assertion repeats the wait condition, so a wait that runs out fails here and shows the
     * counts.
     */
    private void waitForRows(int rows) throws Exception {
        Session.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        assertEquals(rows, list.getAdapter().getItemCount());
        relayout();
    }

    /** Lays the list out again, so its rows show what the adapter holds now. */
    private void relayout() {
        // A 720 by 4000 frame leaves room for every row the tests read; rows outside it are not
        // laid out and findViewByPosition returns null for them.
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
    }

    /**
     * Throws NullPointerException if the row at that position is not laid out.
     */
    private String rowText(int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    /**
     * Clicks a button on whichever dialog was shown last.
     */
    private static void press(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void listsThePurchasedFoodsAndTheOnesNotYetBought() throws Exception {
        open();
        // newest first: of the two bought on the 10th, the later entry
        assertEquals("牛奶", rowText(0, R.id.tv_row_title));
        activity.findViewById(R.id.rb_wcg).performClick();
        // Lets the tab change start its reload before the wait.
        Session.settle(400);
        waitForRows(2);
        assertEquals("白糖", rowText(0, R.id.tv_row_title));
    }

    @Test
    public void aDeletionIsAskedFirstAndRemovesTheRowOnTheServer() throws Exception {
        open();
        // Row 0, the newest purchase, is the one with id "10".
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_row_delete).performClick();
        press(R.id.btn_pos);
        waitForRows(9);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.find(backend.table("purchase", "purchases"), "id", "10"));
    }

    @Test
    public void aDeletionNeedsThePermissionHereAndOnTheServer() throws Exception {
        // With an empty permission list the delete tap opens no dialog at all.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "code", "[]");
        open();
        Dialog before = ShadowDialog.getLatestDialog();
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_row_delete).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());

        // User 1's codes pass the local check, but with id "2" stored the server refuses, and the
        // list keeps its 10 rows.
        SharedPrefUtils.setString(activity, "code", backend.permissionCodes("1"));
        SharedPrefUtils.setString(activity, "id", "2");
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_row_delete).performClick();
        press(R.id.btn_pos);
        Session.waitFor(() -> "没有删除权限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("没有删除权限", ShadowToast.getTextOfLatestToast());
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void theStockInTabOpensARecordAndDeletesAnother() throws Exception {
        open();
        activity.findViewById(R.id.tv_cg_rk).performClick();
        waitForRows(2);
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RkJlDetailActivity.class.getName(), started.getComponent().getClassName());
        // The first stock-in row carries id "1".
        assertEquals("1", started.getStringExtra("id"));

        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_row_delete).performClick();
        press(R.id.btn_pos);
        waitForRows(1);
        assertNull(Backend.find(backend.table("purchase", "stockIns"), "id", "2"));
    }

    @Test
    public void theZslTabListsDeliveriesToStoreAndTakesBackTheirNewState() throws Exception {
        open();
        activity.findViewById(R.id.tv_zsl).performClick();
        waitForRows(2);
        assertEquals("待入库", rowText(0, R.id.tv_row_state));
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZSLPurchaseFarmDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("NC20260001", started.getStringExtra("id"));
        // Status 2 is the "待入库" state shown in the row.
        assertEquals(2, started.getIntExtra("status", 0));

        // The result names the row by position and updates it in place without a reload, so the
        // list is laid out again before the row is read.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("status", 1).putExtra("position", 0));
        assertEquals("已入库", ShadowToast.getTextOfLatestToast());
        relayout();
        assertEquals("已入库", rowText(0, R.id.tv_row_state));

        // All states of today, then the pre-packaged deliveries waiting to be stored.
        activity.findViewById(R.id.tv_screen).performClick();
        Session.settle(100);
        // This filter choice lists 3 deliveries; switching to the pre-packaged type also gives 3.
        activity.findViewById(R.id.rb_sure1).performClick();
        activity.findViewById(R.id.tv_su).performClick();
        waitForRows(3);
        activity.findViewById(R.id.rb_type2).performClick();
        waitForRows(3);
        list.getLayoutManager().findViewByPosition(0).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZSLPrepackagedDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("PD1", started.getStringExtra("thirdId"));
        // A pre-packaged delivery not yet stored opens with status 0.
        assertEquals(0, started.getIntExtra("prepackagedStorageStatus", -1));
    }

    @Test
    public void anInactiveAccountIsActivatedWithCheckedDetailsBeforeTheListLoads() throws Exception {
        // With no account stored, the ZSL tab asks for activation before it loads anything.
        backend.table("purchase", "zslAccounts").clear();
        open();
        activity.findViewById(R.id.tv_zsl).performClick();
        Session.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        press(R.id.btn_right);
        Dialog entry = ShadowDialog.getLatestDialog();
        ((EditText) entry.findViewById(R.id.et_name)).setText("张伟");
        ((EditText) entry.findViewById(R.id.et_phone)).setText("1380000");
        ((EditText) entry.findViewById(R.id.et_card)).setText("11010519491231002X");
        // A seven-digit phone number is refused before anything is sent.
        press(R.id.btn_right);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) entry.findViewById(R.id.et_phone)).setText("13912345678");
        press(R.id.btn_right);
        // Waits for the confirmation dialog that replaces the entry dialog and repeats the phone
        // number.
        Session.waitFor(() -> ShadowDialog.getLatestDialog() != entry);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString().contains("13912345678"));
        Map<String, Object> account = Backend.find(backend.table("purchase", "zslAccounts"), "organizationId", "101");
        // The stored password is the last 8 characters of the card number: "11010519491231002X"
        // gives "1231002X".
        assertEquals("1231002X", account.get("password"));
        press(R.id.btn_right);
        waitForRows(2);
    }

    @Test
    public void aRefusedActivationLoadsNothingAndItsAccountCannotBeChanged() throws Exception {
        backend.table("purchase", "zslAccounts").clear();
        open();
        activity.findViewById(R.id.tv_zsl).performClick();
        Session.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Declining, then confirming the follow-up dialog, stores an account row marked refused.
        press(R.id.btn_left);
        press(R.id.btn_right);
        List<Map<String, Object>> accounts = backend.table("purchase", "zslAccounts");
        Session.waitFor(() -> !accounts.isEmpty());
        assertEquals("1", Backend.text(accounts.get(0).get("refused")));

        activity.findViewById(R.id.tv_account).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_account)).setText("13912345678");
        ((EditText) dialog.findViewById(R.id.et_password)).setText("secret");
        press(R.id.btn_right);
        Session.waitFor(() -> "浙食链未激活".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("浙食链未激活", ShadowToast.getTextOfLatestToast());
        // A failed account change keeps the dialog open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theRulesButtonShowsTheLedgerRulesAndATapOnTheFilterPanelKeepsItOpen() throws Exception {
        open();
        activity.findViewById(R.id.btn_food_raw_material_purchasing).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RulesDialog);
        activity.findViewById(R.id.tv_screen).performClick();
        Session.settle(100);
        // A tap inside the filter panel leaves it open; a tap on the area around it closes it.
        activity.findViewById(R.id.ll_screen_panel).performClick();
        Session.settle(100);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_screen).getVisibility());
        activity.findViewById(R.id.rl_screen).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_screen).getVisibility());
    }

    @Test
    public void aNewPurchaseOfTwoLinesShowsInTheLedger() throws Exception {
        open();
        activity.findViewById(R.id.tv_add).performClick();
        AddFoodAndRawPRActivity add = Robolectric.buildActivity(AddFoodAndRawPRActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        chooseSupplier(add, 1);
        line(add, "黄瓜", "6");
        line(add, "茄子", "4");
        add.findViewById(R.id.tv_save).performClick();
        Session.waitFor(add::isFinishing);
        // The supplier at position 1 has providerId "2".
        assertEquals("2", Backend.find(backend.table("purchase", "purchases"), "goodsName", "茄子").get("providerId"));

        // The list still holds 10 rows, and the line added last comes first.
        activity.refresh();
        waitForRows(10);
        assertEquals("茄子", rowText(0, R.id.tv_row_title));
        assertEquals("供应商：萧山蔬菜基地", rowText(0, R.id.tv_row_line1));
        // The quantity line joins the count and the unit: "4" and "kg" give "数量：4kg".
        assertEquals("数量：4kg", rowText(0, R.id.tv_row_line2));
        assertEquals("黄瓜", rowText(1, R.id.tv_row_title));
    }

    @Test
    public void aPurchaseNeedsALineAndALineItsSupplierAndQuantity() throws Exception {
        // Built without extras.
        AddFoodAndRawPRActivity add = Robolectric.buildActivity(AddFoodAndRawPRActivity.class).setup().get();
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请添加采购明细", ShadowToast.getTextOfLatestToast());
        line(add, "黄瓜", "6");
        // A line added before a supplier is chosen is refused.
        assertEquals("请选择供应商", ShadowToast.getTextOfLatestToast());
        chooseSupplier(add, 0);
        line(add, "黄瓜", "");
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        // 14 is the seeded purchase count, so none of the refused lines was saved.
        assertEquals(14, backend.table("purchase", "purchases").size());
    }

    private static void chooseSupplier(Activity add, int position) throws Exception {
        add.findViewById(R.id.sp_supplier).performClick();
        // The supplier dropdown is the latest popup window; both suppliers must be loaded before
        // one is picked.
        ListView suppliers = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Session.waitFor(() -> suppliers.getAdapter().getCount() == 2);
        suppliers.performItemClick(null, position, position);
    }

    /**
     * Fills in one purchase line with unit kg and adds it to the purchase.
     */
    private static void line(Activity add, String food, String count) {
        ((EditText) add.findViewById(R.id.et_food_name)).setText(food);
        ((EditText) add.findViewById(R.id.et_count)).setText(count);
        ((EditText) add.findViewById(R.id.et_unit)).setText("kg");
        add.findViewById(R.id.tv_add_line).performClick();
    }
}
