package com.example.innovation.activity;

import static com.example.innovation.PartnerForms.click;
import static com.example.innovation.PartnerForms.contents;
import static com.example.innovation.PartnerForms.pickToday;
import static com.example.innovation.PartnerForms.row;
import static com.example.innovation.PartnerForms.submit;
import static com.example.innovation.PartnerForms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.PhotoPick;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.activity.sun.AddHzsglActivity;
import com.example.innovation.campus.ui.CooperativeModiyActivity;
import com.example.innovation.utils.SharedPrefUtils;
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
 * The enterprise side's partnerships: the list with its filters, registering a new firm with its
 * licence photo and then the cooperation, going on with a firm already registered, the detail, and
 * the partner management screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CooperativeFirmListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    /**
     * Each test starts a fresh session and keeps its backend, so the stored tables can be read
     * directly.
     */
    @Before
    public void login() throws Exception {
        backend = Session.start();
    }

    @Test
    public void listsTheCanteensPartnershipsByLabelAndNameAndRefusesAUserWithoutTheRight() throws Exception {
        CooperativeFirmListActivity list = Robolectric.buildActivity(CooperativeFirmListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The logged-in user's canteen has three partnerships, and every later count is relative
        // to these.
        Session.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ib_add).getVisibility());

        // the fuel label keeps the fuel supplier; tapping it again drops the filter
        BaseFlowLayout labels = list.findViewById(R.id.labelGridView);
        // The labels arrive by their own request, so they are awaited before index 1, the fuel
        // label, is tapped.
        Session.waitFor(() -> labels.getChildCount() == 3);
        labels.getChildAt(1).performClick();
        Session.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("杭州燃气有限公司", text(row(rows, 0), R.id.tv_partner_name));
        labels.getChildAt(1).performClick();
        Session.waitFor(() -> rows.getAdapter().getItemCount() == 3);

        ((EditText) list.findViewById(R.id.icet_search)).setText(" 蔬菜 ");
        click(list.findViewById(R.id.tv_search));
        Session.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("萧山蔬菜基地", text(row(rows, 0), R.id.tv_partner_name));

        // User 2, with its own permission codes, lacks the partnership right: the list shows a
        // toast, loads nothing and hides the add button.
        SharedPrefUtils.setString(app, "id", "2");
        SharedPrefUtils.setString(app, "code", backend.permissionCodes("2"));
        CooperativeFirmListActivity refused = Robolectric.buildActivity(CooperativeFirmListActivity.class).setup().get();
        Session.waitFor(() -> "暂无权限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) refused.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.GONE, refused.findViewById(R.id.ib_add).getVisibility());
    }

    @Test
    public void registersANewFirmWithItsLicencePhotoThenTheCooperationAndTheListShowsIt() throws Exception {
        CooperativeFirmListActivity list = Robolectric.buildActivity(CooperativeFirmListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Session.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // The add screen is started for a result, and it is built from that exact intent so it
        // sees the same extras.
        click(list.findViewById(R.id.ib_add));
        AddCooperativeFirmActivity add = Robolectric.buildActivity(AddCooperativeFirmActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();

        // a licence number nobody registered: the form stays open for a new firm
        ((EditText) add.findViewById(R.id.business_license_number)).setText("91330100MA2H000099");
        click(add.findViewById(R.id.btn_search));
        Session.waitFor(() -> "未能查询到合作商信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_view).getVisibility());
        ((EditText) add.findViewById(R.id.enterprise_name)).setText("杭州水产有限公司");
        ((EditText) add.findViewById(R.id.sellLicence_number)).setText("JY13301060000099");
        // This sets the licence validity date, which the form asks for before the name.
        pickToday(add, R.id.btn_yy_zz_time);
        // A licence photo is required too; without it the save stops at "请上传营业执照！".
        PhotoPick.fromAlbum(add, add.findViewById(R.id.photo_recycler_business_license));
        click(add.findViewById(R.id.btn_add_next));
        // The firm is stored once the form finishes, and only then are the table and the next
        // intent checked.
        Session.waitFor(add::isFinishing);

        Map<String, Object> firm = Backend.find(backend.table("partner", "firms"), "licenseNo", "91330100MA2H000099");
        assertEquals("杭州水产有限公司", firm.get("partnerName"));
        assertEquals("JY13301060000099", firm.get("businessPermitNo"));
        // The stored licence image is the uploaded file's path, a .png under zsaImg/files/.
        assertTrue(String.valueOf(firm.get("licenseImg")).matches("zsaImg/files/\\w+\\.png"));
        Intent next = shadowOf(add).getNextStartedActivity();
        // The cooperation screen learns the new firm only through the gysId extra.
        assertEquals(Backend.text(firm.get("id")), next.getStringExtra("gysId"));

        AddCooperativeFirmNextActivity coop = Robolectric.buildActivity(AddCooperativeFirmNextActivity.class, next).setup().get();
        // The default type and its three content choices both load asynchronously, so both are
        // awaited.
        Session.waitFor(() -> "食材供应商".equals(text(coop, R.id.enterprise_type)) && contents(coop).getChildCount() == 3);
        assertEquals("杭州水产有限公司", text(coop, R.id.gys_name));
        // The third content choice is the one stored as 肉禽.
        contents(coop).getChildAt(2).performClick();
        ((EditText) coop.findViewById(R.id.responsible_person)).setText("吴刚");
        ((EditText) coop.findViewById(R.id.contact_information)).setText("13911112222");
        submit(coop);
        Session.waitFor(coop::isFinishing);

        Map<String, Object> cooperation = Backend.find(backend.table("partner", "cooperations"), "partnerId", Backend.text(firm.get("id")));
        // Canteen 101 is the logged-in user's organisation, and type "1" is the food-supplier type
        // shown by default.
        assertEquals("101", cooperation.get("canteenId"));
        assertEquals("1", cooperation.get("cooperateType"));
        assertEquals("肉禽", cooperation.get("mainContentName"));
        assertEquals("吴刚", cooperation.get("principalName"));
        // the "update" broadcast reloads the list
        Session.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("杭州水产有限公司", text(row(rows, 3), R.id.tv_partner_name));
    }

    @Test
    public void goesOnWithARegisteredFirmAndAFuelSupplierMustNameItsFuel() throws Exception {
        // The screen is opened without extras, as a fresh add.
        AddCooperativeFirmActivity add = Robolectric.buildActivity(AddCooperativeFirmActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.business_license_number)).setText("91330600MA2H000004");
        click(add.findViewById(R.id.btn_search));
        // A registered licence number fills and locks the firm's fields and hides the new-firm
        // section and its save button, leaving btn_next.
        Session.waitFor(() -> "绍兴酿造厂".equals(text(add, R.id.enterprise_name)));
        assertEquals("SC10633060000004", text(add, R.id.production_license_number));
        assertFalse(add.findViewById(R.id.enterprise_name).isEnabled());
        assertEquals(View.GONE, add.findViewById(R.id.ll_view).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.btn_add_next).getVisibility());
        // btn_next passes on the found firm's id and its production licence number.
        click(add.findViewById(R.id.btn_next));
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals("4", next.getStringExtra("gysId"));
        assertEquals("SC10633060000004", next.getStringExtra("permitnumberno"));

        AddCooperativeFirmNextActivity coop = Robolectric.buildActivity(AddCooperativeFirmNextActivity.class, next).setup().get();
        Session.waitFor(() -> contents(coop).getChildCount() == 3);
        // The responsible person is checked first, and before any request, so the toast can be
        // read at once.
        submit(coop);
        assertEquals("请输入负责人姓名", ShadowToast.getTextOfLatestToast());

        click(coop.findViewById(R.id.enterprise_type));
        // The type chooser is a popup window, and wheel position 1 is 燃料供应商.
        ViewGroup chooser = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        ((NumberPicker) chooser.findViewById(R.id.chose_wheel)).setValue(1);
        click(chooser.findViewById(R.id.confirm_button));
        // Changing the type reloads the content choices: fuel has two, and none is picked yet, so
        // the next submit is refused.
        Session.waitFor(() -> contents(coop).getChildCount() == 2);
        assertEquals("燃料供应商", text(coop, R.id.enterprise_type));
        ((EditText) coop.findViewById(R.id.responsible_person)).setText("郑伟");
        ((EditText) coop.findViewById(R.id.contact_information)).setText("13900000044");
        submit(coop);
        assertEquals("请选择燃料类型", ShadowToast.getTextOfLatestToast());
        // The first fuel choice is stored as 生物质燃料.
        contents(coop).getChildAt(0).performClick();
        submit(coop);
        Session.waitFor(coop::isFinishing);
        assertEquals("生物质燃料", Backend.find(backend.table("partner", "cooperations"), "principalName", "郑伟").get("mainContentName"));
    }

    @Test
    public void aFirmAlreadyCooperatingIsRefusedAndTheFormAsksForItsRequiredFields() throws Exception {
        AddCooperativeFirmActivity add = Robolectric.buildActivity(AddCooperativeFirmActivity.class).setup().get();
        // Each tap reports the first missing field, in this order: licence number, validity date,
        // name, licence photo.
        click(add.findViewById(R.id.btn_add_next));
        assertEquals("请输入营业执照号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.business_license_number)).setText("91330100MA2H000098");
        click(add.findViewById(R.id.btn_add_next));
        assertEquals("请输入营业执照有效期!", ShadowToast.getTextOfLatestToast());
        pickToday(add, R.id.btn_yy_zz_time);
        click(add.findViewById(R.id.btn_add_next));
        assertEquals("请输入合作商名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.enterprise_name)).setText("某公司");
        click(add.findViewById(R.id.btn_add_next));
        assertEquals("请上传营业执照！", ShadowToast.getTextOfLatestToast());
        // This gives any request time to land before the check that nothing was stored.
        Session.settle(300);
        assertNull(Backend.find(backend.table("partner", "firms"), "partnerName", "某公司"));

        // the canteen already cooperates with firm 1: the server refuses a second cooperation
        Intent intent = new Intent(app, AddCooperativeFirmNextActivity.class).putExtra("gysId", "1")
                .putExtra("organizationProvideName", "杭州粮油有限公司");
        AddCooperativeFirmNextActivity coop = Robolectric.buildActivity(AddCooperativeFirmNextActivity.class, intent).setup().get();
        Session.waitFor(() -> contents(coop).getChildCount() == 3);
        ((EditText) coop.findViewById(R.id.responsible_person)).setText("王强");
        ((EditText) coop.findViewById(R.id.contact_information)).setText("13900000001");
        submit(coop);
        Session.waitFor(() -> "已有合作关系".equals(ShadowToast.getTextOfLatestToast()));
        // A refused cooperation keeps the screen open and adds no second row for firm 1.
        assertFalse(coop.isFinishing());
        assertEquals(1, Backend.where(backend.table("partner", "cooperations"), "partnerId", "1").size());
    }

    @Test
    public void aRowOpensThePartnershipsDetailWhoseEditButtonOpensTheEditScreen() throws Exception {
        CooperativeFirmListActivity list = Robolectric.buildActivity(CooperativeFirmListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Session.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // The first row is the partnership with firm 1, 杭州粮油有限公司.
        row(rows, 0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        CooperativeFirmDetailActivity detail = Robolectric.buildActivity(CooperativeFirmDetailActivity.class, intent).setup().get();
        // The detail fields carry a label prefix, hence endsWith here and full strings below.
        Session.waitFor(() -> text(detail, R.id.name_of_co_operator).endsWith("杭州粮油有限公司"));
        assertEquals("合作类型 : 食材供应商", text(detail, R.id.type_of_co_operator));
        assertEquals("所属地区 : 浙江省杭州市西湖区北山街道", text(detail, R.id.affiliated_area));
        assertEquals("负责人 : 王强", text(detail, R.id.responsible_personnel));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.photo_qualification_certificate)).getAdapter().getItemCount());

        // tv_save is the edit button; it passes both the cooperation id and the partner id, which
        // are both "1" here.
        click(detail.findViewById(R.id.tv_save));
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(CooperativeModiyActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("1", edit.getStringExtra("id"));
        assertEquals("1", edit.getStringExtra("partnerId"));

        // An id with no cooperation shows the server's message and leaves the fields empty.
        CooperativeFirmDetailActivity missing = Robolectric.buildActivity(CooperativeFirmDetailActivity.class,
                new Intent(app, CooperativeFirmDetailActivity.class).putExtra("id", "99")).setup().get();
        Session.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("合作关系不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(missing, R.id.name_of_co_operator));
    }

    @Test
    public void partnerManagementListsThePartnershipsAndReloadsWhenAnAddReturns() throws Exception {
        AddHzsglActivity manage = Robolectric.buildActivity(AddHzsglActivity.class).setup().get();
        RecyclerView rows = manage.findViewById(R.id.recycler_view);
        Session.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("合作商管理", text(manage, R.id.tv_title));
        click(manage.findViewById(R.id.ib_add));
        Intent add = shadowOf(manage).getNextStartedActivityForResult().intent;
        assertEquals(AddCooperativeFirmActivity.class.getName(), add.getComponent().getClassName());

        // Row 3 is copied with this canteen's id, so the canteen gains a fourth partnership; the
        // stored row 3 itself is left unchanged.
        Map<String, Object> cooperation = new java.util.LinkedHashMap<>(backend.table("partner", "cooperations").get(3));
        cooperation.put("canteenId", "101");
        Backend.insert(backend.table("partner", "cooperations"), cooperation);
        // The management screen reloads when the add screen returns RESULT_FIRST_USER.
        shadowOf(manage).receiveResult(add, Activity.RESULT_FIRST_USER, null);
        Session.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("绍兴酿造厂", text(row(rows, 3), R.id.tv_partner_name));
    }
}
