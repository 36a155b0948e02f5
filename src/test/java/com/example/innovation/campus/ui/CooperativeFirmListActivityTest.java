package com.example.innovation.campus.ui;

import static com.example.innovation.PartnerForms.click;
import static com.example.innovation.PartnerForms.contents;
import static com.example.innovation.PartnerForms.pickToday;
import static com.example.innovation.PartnerForms.row;
import static com.example.innovation.PartnerForms.submit;
import static com.example.innovation.PartnerForms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.PhotoPick;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

/**
 * A campus canteen's cooperative firms: the list by cooperation type, adding a firm with its
 * licence and product photos and a producer's cooperation, and editing a cooperation.
 */
@RunWith(RobolectricTestRunner.class)
public class CooperativeFirmListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void login() throws Exception {
        backend = Session.start();
    }

    @Test
    public void listsTheCanteensFirmsByCooperationType() throws Exception {
        CooperativeFirmListActivity list = Robolectric.buildActivity(CooperativeFirmListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Session.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("杭州粮油有限公司", text(row(rows, 0), R.id.tv_partner_name));
        assertEquals("主要合作：粮油", text(row(rows, 0), R.id.tv_main_content));

        BaseFlowLayout labels = list.findViewById(R.id.labelGridView);
        Session.waitFor(() -> labels.getChildCount() == 3);
        labels.getChildAt(0).performClick();
        Session.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // a producer's type: no cooperation of the canteen has it
        labels.getChildAt(2).performClick();
        Session.waitFor(() -> list.findViewById(R.id.recycler_view).getVisibility() != android.view.View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void addsAFirmWithItsLicenceAndProductPhotosAndAProducersCooperation() throws Exception {
        CooperativeFirmListActivity list = Robolectric.buildActivity(CooperativeFirmListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Session.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        click(list.findViewById(R.id.ib_add));
        AddCooperativeFirmActivity add = Robolectric.buildActivity(AddCooperativeFirmActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) add.findViewById(R.id.business_license_number)).setText("91330100MA2H000077");
        click(add.findViewById(R.id.btn_search));
        Session.waitFor(() -> "未能查询到合作商信息".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.enterprise_name)).setText("杭州乳业有限公司");
        ((EditText) add.findViewById(R.id.production_license_number)).setText("SC10633010000077");
        pickToday(add, R.id.btn_yy_zz_time);
        PhotoPick.fromAlbum(add, add.findViewById(R.id.photo_recycler_business_license));
        PhotoPick.fromAlbum(add, add.findViewById(R.id.photo_recycler_view_product));
        click(add.findViewById(R.id.btn_add_next));
        Session.waitFor(add::isFinishing);

        Map<String, Object> firm = Backend.find(backend.table("partner", "firms"), "licenseNo", "91330100MA2H000077");
        assertEquals("SC10633010000077", firm.get("productionPermitNo"));
        assertTrue(String.valueOf(firm.get("licenseImg")).matches("zsaImg/files/\\w+\\.png"));
        assertTrue(String.valueOf(firm.get("productionPermitImg")).matches("zsaImg/files/\\w+\\.png"));
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals("SC10633010000077", next.getStringExtra("permitnumberno"));

        AddCooperativeFirmNextActivity coop = Robolectric.buildActivity(AddCooperativeFirmNextActivity.class, next).setup().get();
        Session.waitFor(() -> contents(coop).getChildCount() == 3);
        // a producer's main contents come from the food category dictionary
        click(coop.findViewById(R.id.enterprise_type));
        ViewGroup chooser = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        ((NumberPicker) chooser.findViewById(R.id.chose_wheel)).setValue(2);
        click(chooser.findViewById(R.id.confirm_button));
        Session.waitFor(() -> contents(coop).getChildCount() == 3 && "食品生产企业".equals(text(coop, R.id.enterprise_type))
                && "乳制品".equals(text(contents(coop).getChildAt(0), R.id.labelName)));
        assertEquals("乳制品", text(contents(coop).getChildAt(0), R.id.labelName));
        contents(coop).getChildAt(0).performClick();
        contents(coop).getChildAt(2).performClick();
        ((EditText) coop.findViewById(R.id.responsible_person)).setText("孙丽");
        ((EditText) coop.findViewById(R.id.contact_information)).setText("13955556666");
        submit(coop);
        Session.waitFor(coop::isFinishing);

        Map<String, Object> cooperation = Backend.find(backend.table("partner", "cooperations"), "principalName", "孙丽");
        assertEquals(Backend.text(firm.get("id")), cooperation.get("partnerId"));
        assertEquals("84", cooperation.get("cooperateType"));
        assertEquals("8401,8403", cooperation.get("mainContentValue"));
        assertEquals("乳制品,豆制品", cooperation.get("mainContentName"));
        Session.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("食品生产企业", text(row(rows, 3), R.id.tv_cooperate_type));
    }

    @Test
    public void editsACooperationAndTheServerRefusesOneWithoutItsPersonInCharge() throws Exception {
        Intent intent = new Intent(app, CooperativeModiyActivity.class).putExtra("id", "2").putExtra("partnerId", "2");
        CooperativeModiyActivity edit = Robolectric.buildActivity(CooperativeModiyActivity.class, intent).setup().get();
        Session.waitFor(() -> contents(edit).getChildCount() == 3 && "陈红".equals(text(edit, R.id.et_responsible_personnel)));
        assertEquals("合作商名称 : 萧山蔬菜基地", text(edit, R.id.name_of_co_operator));
        assertEquals("91330109MA2H000002", text(edit, R.id.et_business_license_number));
        assertFalse(edit.findViewById(R.id.et_business_license_number).isEnabled());
        assertEquals("食材供应商", text(edit, R.id.enterprise_type));

        // the saved content (蔬菜) stays chosen; 肉禽 is added
        contents(edit).getChildAt(2).performClick();
        ((EditText) edit.findViewById(R.id.et_contact_information)).setText("13900000022");
        submit(edit);
        Session.waitFor(edit::isFinishing);
        Map<String, Object> cooperation = Backend.find(backend.table("partner", "cooperations"), "id", "2");
        assertEquals("13900000022", cooperation.get("principalPhone"));
        assertEquals("12,13", cooperation.get("mainContentValue"));
        assertEquals("蔬菜,肉禽", cooperation.get("mainContentName"));

        CooperativeModiyActivity again = Robolectric.buildActivity(CooperativeModiyActivity.class, intent).setup().get();
        Session.waitFor(() -> "13900000022".equals(text(again, R.id.et_contact_information)));
        ((EditText) again.findViewById(R.id.et_responsible_personnel)).setText("");
        submit(again);
        Session.waitFor(() -> "请填写负责人及联系电话".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals("陈红", Backend.find(backend.table("partner", "cooperations"), "id", "2").get("principalName"));
    }
}
