package com.example.innovation.campus.ui;

import static com.example.innovation.PartnerForms.click;
import static com.example.innovation.PartnerForms.row;
import static com.example.innovation.PartnerForms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.activity.CheckPassActivity;
import com.example.innovation.activity.ShowPicDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Backend;

/**
 * A campus canteen's deliveries: the list, a delivery's detail with its acceptance check or
 * refusal, and the archive of one of its foods.
 */
@RunWith(RobolectricTestRunner.class)
public class DistributeDetailActivityTest {
    /**
     * Application context for building intents that open a screen directly rather than from the
     * list.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void login() throws Exception {
        // Each test signs in against a fresh in-process backend. The handle is kept so tests can
        // read what the screens wrote.
        backend = Session.start();
    }

    @Test
    public void aDeliveryFromTheListIsCheckedAndShowsItsNewState() throws Exception {
        NewDistributeActivity list = Robolectric.buildActivity(NewDistributeActivity.class).setup().get();
        ListView deliveries = list.findViewById(R.id.lv_distribute);
        // The list loads asynchronously, so clicking before both rows arrive would hit an empty
        // adapter.
        Session.waitFor(() -> deliveries.getAdapter().getCount() == 2);
        shadowOf(deliveries).performItemClick(0);
        // Robolectric records the started intent but does not launch it. Building the detail from
        // that intent gives it exactly the extras the list put.
        DistributeDetailActivity detail = Robolectric.buildActivity(DistributeDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView foods = detail.findViewById(R.id.recycler_view);
        Session.waitFor(() -> foods.getAdapter().getItemCount() == 2);
        assertEquals("配送编号：PS20261210001", text(detail, R.id.tv_order_no));
        assertEquals("待验收", text(detail, R.id.tv_cy));
        // Amount is quantity times unit price: 10 × 30.00 = 300.00.
        assertEquals("数量：10袋  单价：30.00  金额：300.00", text(row(foods, 0), R.id.tv_food_amount));

        click(detail.findViewById(R.id.tv_save));
        // Saving asks for confirmation first, and only the positive button sends the check.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Session.waitFor(() -> "已验收".equals(text(detail, R.id.tv_cy)));
        // After a check the save button is gone, so the same delivery cannot be checked again from
        // this screen.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_save).getVisibility());
        Map<String, Object> delivery = Backend.find(backend.table("partner", "deliveries"), "sendId", "1001");
        // checkStatus goes through Backend.text because its stored type is not fixed to a string.
        assertEquals("1", Backend.text(delivery.get("checkStatus")));
        assertEquals("1", delivery.get("checkUser"));

        // passing opens the pass screen with the delivery's id; its success closes the detail too
        click(detail.findViewById(R.id.tv_pass));
        Intent pass = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(CheckPassActivity.class.getName(), pass.getComponent().getClassName());
        assertEquals("1001", pass.getStringExtra("id"));
        // Only a RESULT_OK from the pass screen makes the detail finish.
        shadowOf(detail).receiveResult(pass, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void refusingADeliverySetsItsStatusAndClosesWithAResult() throws Exception {
        // Opened directly, the detail needs both ids, and they are passed as long extras.
        Intent intent = new Intent(app, DistributeDetailActivity.class).putExtra("orderId", 501L).putExtra("sendId", 1001L);
        DistributeDetailActivity detail = Robolectric.buildActivity(DistributeDetailActivity.class, intent).setup().get();
        Session.waitFor(() -> ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        click(detail.findViewById(R.id.tv_not_pass));
        // Refusal posts and then finishes, so waiting on isFinishing covers the round-trip.
        Session.waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        Map<String, Object> delivery = Backend.find(backend.table("partner", "deliveries"), "sendId", "1001");
        assertEquals("5", Backend.text(delivery.get("orderStatus")));
    }

    @Test
    public void aFoodOpensItsArchiveWhoseLicencePictureOpensOnlyWhenThereIsOne() throws Exception {
        Intent intent = new Intent(app, DistributeDetailActivity.class).putExtra("orderId", 501L).putExtra("sendId", 1001L);
        DistributeDetailActivity detail = Robolectric.buildActivity(DistributeDetailActivity.class, intent).setup().get();
        RecyclerView foods = detail.findViewById(R.id.recycler_view);
        Session.waitFor(() -> foods.getAdapter().getItemCount() == 2);
        row(foods, 0).performClick();
        // A food row opens its archive with the food's id as a long extra.
        Intent archive = shadowOf(detail).getNextStartedActivity();
        assertEquals(2001L, archive.getLongExtra("id", -1));

        FileActivity file = Robolectric.buildActivity(FileActivity.class, archive).setup().get();
        Session.waitFor(() -> "供应商名称：五常米业".equals(text(file, R.id.tv_provider)));
        assertEquals("检测编号：JC20261201", text(file, R.id.tv_detectionNo));
        assertEquals(1, ((RecyclerView) file.findViewById(R.id.food_rv)).getAdapter().getItemCount());
        click(file.findViewById(R.id.iv_license));
        Intent picture = shadowOf(file).getNextStartedActivity();
        assertEquals(ShowPicDetailActivity.class.getName(), picture.getComponent().getClassName());
        // The licence picture goes to the viewer as its stored path under the "pics" extra.
        assertEquals("zsaImg/files/seed_license.png", picture.getStringExtra("pics"));

        // Food 2002 has no licence and no production or expiry time, so those rows are hidden.
        FileActivity bare = Robolectric.buildActivity(FileActivity.class,
                new Intent(app, FileActivity.class).putExtra("id", 2002L)).setup().get();
        Session.waitFor(() -> "食品名称：菜籽油".equals(text(bare, R.id.tv_foodName)));
        assertEquals(View.GONE, bare.findViewById(R.id.tv_productTime).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.tv_expirationTime).getVisibility());
        click(bare.findViewById(R.id.iv_license));
        // Without a licence, tapping the picture starts nothing.
        assertNull(shadowOf(bare).getNextStartedActivity());
    }
}
