package com.example.innovation.campus.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.PhotoPick;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.activity.AdditiveListActivity;
import com.example.innovation.activity.SampleListActivityTest;
import com.example.innovation.utils.ButtonUtils;
import com.example.innovation.utils.SharedPrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AddAdditiveActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
        // The location the screen reads. It is cleared after each test so it does not carry into
        // later tests in the same run.
        System.setProperty("amap.location", "120.15,30.28,西湖区,文三路,90号");
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.location");
    }

    private static AddAdditiveActivity start() throws Exception {
        // opened by the additive ledger's add button
        AdditiveListActivity ledger = Robolectric.buildActivity(AdditiveListActivity.class).setup().get();
        ledger.findViewById(R.id.ib_add).performClick();
        AddAdditiveActivity activity = Robolectric.buildActivity(AddAdditiveActivity.class, shadowOf(ledger).getNextStartedActivity()).setup().get();
        Session.settle(800);
        return activity;
    }

    /** Taps the button once the last tap has been let through. */
    private static void tap(Activity screen, int button) {
        // Runs pending main-thread work first, so whatever the previous tap posted has finished
        // before this click lands.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(button).performClick();
    }

    /** Opens the chooser of the button and takes its entry at the index. */
    private static void choose(Activity screen, int button, int index) throws Exception {
        tap(screen, button);
        AddZlActivityTest.choose(index);
        Session.settle(500);
    }

    /** The field of the finished-product row, laid out afresh. */
    private static <T extends View> T row(Activity screen, int id) {
        ListView rows = screen.findViewById(R.id.my_list_view);
        // A ListView has no child views until it is measured and laid out. Width is exactly 1000
        // and height is unspecified. This is redone on every call so the row reflects the latest
        // adapter data.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        rows.layout(0, 0, 1000, 3000);
        return rows.getChildAt(0).findViewById(id);
    }

    /** Presses sure as a first press and gives the answer time to arrive. */
    private static String submit(Activity screen) throws Exception {
        ShadowToast.reset();
        // Makes the next press of sure count as a first press rather than a fast repeat of an
        // earlier one.
        ButtonUtils.isFastDoubleClick(View.NO_ID, 0);
        tap(screen, R.id.btnSure);
        // Stops on either outcome: finishing on success, or a toast on refusal. Toasts were reset
        // first so an old toast cannot end the wait early.
        Session.waitFor(() -> screen.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the product names in the dish menu that the row opens. */
    private static void pickDishes(Activity screen, int... rows) throws Exception {
        row(screen, R.id.additive_name).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        AdditiveChoseMeunActivity menu = Robolectric.buildActivity(AdditiveChoseMeunActivity.class, started).setup().get();
        // The dish menu opened from a row hides its own add button.
        RecyclerView list = SampleListActivityTest.listOf(menu, 11);
        assertEquals(View.GONE, menu.findViewById(R.id.iv_add).getVisibility());
        for (int row : rows) {
            SampleListActivityTest.row(list, row).performClick();
        }
        menu.findViewById(R.id.tv_save).performClick();
        // Robolectric does not deliver results between activities, so the menu's result is handed
        // back to the screen by hand.
        shadowOf(screen).receiveResult(started, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void recordsAnAdditiveUseWithTheDishesMadeWithIt() throws Exception {
        AddAdditiveActivity activity = start();
        choose(activity, R.id.user_name, 0);
        choose(activity, R.id.btn_additive_name, 1);
        choose(activity, R.id.btn_product_name, 0);
        choose(activity, R.id.btn_supplier, 1);
        GridView meals = activity.findViewById(R.id.gv_meal_time);
        // Picks the second meal time. The grid is then laid out so each cell's activated state can
        // be read; only index 1 should be on.
        meals.performItemClick(null, 1, 1);
        meals.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        meals.layout(0, 0, 1000, 300);
        for (int i = 0; i < meals.getChildCount(); i++) {
            assertEquals(i == 1, meals.getChildAt(i).isActivated());
        }
        pickDishes(activity, 0, 7);
        assertEquals("白米饭、馒头", ((TextView) row(activity, R.id.additive_name)).getText().toString());
        ((EditText) row(activity, R.id.consumption_quantity)).setText("500");
        ((EditText) row(activity, R.id.products_number)).setText("2");
        // 500 divided by 2 gives 250, shown with two decimals.
        assertEquals("250.00", ((TextView) row(activity, R.id.actual_proportion)).getText().toString());
        PhotoPick.fromAlbum(activity, (ViewGroup) activity.findViewById(R.id.photo_recycler_view));

        assertEquals("提交成功", submit(activity));
        Map<String, Object> record = backend.table("dish", "additiveRecords").get(0);
        assertEquals("复配膨松剂", record.get("productName"));
        assertEquals("康源调味品商行", record.get("gysName"));
        assertEquals("362", record.get("mealTime"));
        // Menu rows 0 and 7 are saved as the comma-joined ids "8,9", in the order they were
        // picked.
        assertEquals("8,9", ((List<Map<String, Object>>) record.get("list")).get(0).get("foodIdNew"));
    }

    @Test
    public void refusesAnIncompleteRecordAndOneFromAUserWithoutTheRight() throws Exception {
        AddAdditiveActivity activity = start();
        // Each submit names the first field still missing, in order: user, additive, product,
        // supplier, finished-product row, photo.
        assertEquals("请选择使用人", submit(activity));
        choose(activity, R.id.user_name, 1);
        assertEquals("请选择添加剂", submit(activity));
        tap(activity, R.id.btn_product_name);
        // The product chooser does not open until an additive is chosen, and the supplier chooser
        // does not open until a product is chosen.
        assertEquals("请选择添加剂", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.btn_supplier);
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());
        choose(activity, R.id.btn_additive_name, 2);
        choose(activity, R.id.btn_product_name, 0);
        assertEquals("请选择供应厂商", submit(activity));
        choose(activity, R.id.btn_supplier, 0);
        assertEquals("请完善已添加的成品选项!", submit(activity));
        // A new row is refused while the existing one is incomplete, and the only row cannot be
        // deleted.
        tap(activity, R.id.btn_add);
        assertEquals("请完善已添加的选项!", ShadowToast.getTextOfLatestToast());
        row(activity, R.id.btn_del).performClick();
        assertEquals("已经是最后一个了!", ShadowToast.getTextOfLatestToast());

        pickDishes(activity, 3);
        ((EditText) row(activity, R.id.consumption_quantity)).setText("5000");
        ((EditText) row(activity, R.id.products_number)).setText("2");
        // A consumption of 5000 against 2 products is refused, while 50 passes this check.
        assertEquals("消耗数量不得大于成品数量!", submit(activity));
        ((EditText) row(activity, R.id.consumption_quantity)).setText("50");
        assertEquals("请至少选择一项", submit(activity));
        PhotoPick.fromAlbum(activity, (ViewGroup) activity.findViewById(R.id.photo_recycler_view));
        // With the stored "id" set to "2", the submit ends in the network error toast and no
        // record is stored.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "id", "2");
        assertEquals("网络连接错误！", submit(activity));
        assertEquals(0, backend.table("dish", "additiveRecords").size());
    }

    @Test
    public void aCampusTakesTypesProductsAndSuppliersFromItsLedger() throws Exception {
        // With "isCampus" set to "1", the type, product and supplier choices come from the campus
        // ledger.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "isCampus", "1");
        AddAdditiveActivity activity = start();
        choose(activity, R.id.btn_additive_name, 1);
        assertEquals("膨松剂", ((TextView) activity.findViewById(R.id.additive_name)).getText().toString());
        choose(activity, R.id.btn_product_name, 0);
        choose(activity, R.id.btn_supplier, 0);
        assertEquals("安心食品配料有限公司", ((TextView) activity.findViewById(R.id.text_supplier)).getText().toString());
    }
}
