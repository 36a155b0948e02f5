package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.PhotoPick;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.CertificateBean;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.MaskedEditText;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class CertificateUploadingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void login() throws Exception {
        backend = Session.start();
    }

    @Test
    public void addsTheFirstTypeNotOnFileWithItsPhotoAndTheListShowsIt() throws Exception {
        CertificateUploadingActivity list = Robolectric.buildActivity(CertificateUploadingActivity.class).setup().get();
        RecyclerView cards = list.findViewById(R.id.recycler_view);
        // the business licence and the operating permit, then the HACCP certificate
        Session.waitFor(() -> cards.getAdapter().getItemCount() == 3);

        list.findViewById(R.id.ib_add).performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        AddCertificateUploadingActivity add = Robolectric.buildActivity(AddCertificateUploadingActivity.class, intent).setup().get();
        // The add screen preselects the first type not on file; with the licence and permit on
        // file that is the ID card.
        assertEquals("法人身份证号码", text(add, R.id.no_title));
        ((EditText) add.findViewById(R.id.business_license_number)).setText("330106199001011234");
        PhotoPick.fromAlbum(add, add.findViewById(R.id.business_license_photo_recycler_view));
        add.findViewById(R.id.btnSure).performClick();
        Session.waitFor(add::isFinishing);

        assertEquals("330106199001011234", licence().get("idcard"));
        // The stored path is a generated upload name, so only its shape is checked.
        assertTrue(String.valueOf(licence().get("idcardImg")).matches("zsaImg/files/\\w+\\.png"));
        shadowOf(list).receiveResult(intent, shadowOf(add).getResultCode(), null);
        // The new ID card row lands at position 2, after the two licences and before HACCP.
        Session.waitFor(() -> cards.getAdapter().getItemCount() == 4);
        cards.measure(0, 0);
        // A tall layout binds all four rows, so position 2 has a view holder.
        cards.layout(0, 0, 720, 4000);
        RecyclerView.ViewHolder row = cards.findViewHolderForAdapterPosition(2);
        View idCard = row.itemView;
        assertEquals("法人身份证号码", ((TextView) idCard.findViewById(R.id.no_title)).getText().toString());
        MaskedEditText number = idCard.findViewById(R.id.business_license_number);
        // Eighteen digits show the first six and last four; the eight in between are masked.
        assertEquals("330106********1234", number.getText().toString());
        // unmasked by its eye, then bound again: masked under the closed eye
        float x = number.getWidth() - number.getPaddingRight() - 5;
        number.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, number.getHeight() / 2f, 0));
        Session.waitFor(() -> number.getText().toString().equals("330106199001011234"));
        // Rebinding resets the number to masked text and the closed-eye icon, so a reused row does
        // not keep showing it unmasked.
        cards.getAdapter().bindViewHolder(row, 2);
        assertEquals("330106********1234", number.getText().toString());
        assertEquals(R.mipmap.close_eye_img, shadowOf(number.getCompoundDrawables()[2]).getCreatedFromResId());
    }

    @Test
    public void editsALicenceReplacingItsPhotoAndDate() throws Exception {
        CertificateUploadingActivity list = Robolectric.buildActivity(CertificateUploadingActivity.class).setup().get();
        RecyclerView cards = list.findViewById(R.id.recycler_view);
        Session.waitFor(() -> cards.getAdapter().getItemCount() == 3);
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_edit).performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        ModifyCertificateUploadingActivity edit = Robolectric.buildActivity(ModifyCertificateUploadingActivity.class, intent).setup().get();
        assertEquals("JY13301060045127", text(edit, R.id.business_license_number));

        // one photo per licence: the add tile refuses a second until the first is deleted
        RecyclerView photos = edit.findViewById(R.id.business_license_photo_recycler_view);
        // Idling lets the photo list lay out its children before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        // Child 0 is the add tile and child 1 the existing photo.
        photos.getChildAt(0).performClick();
        assertEquals("最多添加1张图片,可删除后重新添加", ShadowToast.getTextOfLatestToast());
        photos.getChildAt(1).findViewById(R.id.delete).performClick();
        // Deleting a photo asks for confirmation first.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        PhotoPick.fromAlbum(edit, photos);
        // the validity date may not lie after today, so the picker opens on today
        edit.findViewById(R.id.jkz_number).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, text(edit, R.id.jkz_number));
        ((EditText) edit.findViewById(R.id.business_license_number)).setText("JY13301060099999");
        // Lets posted work finish before the save reads the fields.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.btnSure).performClick();
        Session.waitFor(edit::isFinishing);

        assertEquals("JY13301060099999", licence().get("permitnumberno"));
        assertEquals(today, licence().get("licensePeriod"));
        assertTrue(String.valueOf(licence().get("permitnumberImg")).matches("zsaImg/files/\\w+\\.png"));
        // The seeded photo path must be gone, showing the new upload replaced it.
        assertFalse(String.valueOf(licence().get("permitnumberImg")).contains("seed_permit"));
    }

    @Test
    public void addOffersOnlyTypesNotOnFileAndHaccpOrIsoNeedsANumber() throws Exception {
        String[] all = {"licenseno", "permitnumberno", "idcard", "sellLicence", "productionLicence", "haccpNum", "isoNum"};
        // With every type on file there is nothing to add: the form and the confirm button are
        // hidden.
        AddCertificateUploadingActivity full = add(all);
        assertEquals(View.GONE, full.findViewById(R.id.llview).getVisibility());
        assertEquals(View.GONE, full.findViewById(R.id.btnSure).getVisibility());

        // the operating permit is offered first and asks for its validity date
        AddCertificateUploadingActivity add = add("licenseno", "haccpNum");
        assertEquals("经营许可证号码", text(add, R.id.no_title));
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_jkz).getVisibility());
        add.findViewById(R.id.btnScreen).performClick();
        LinearLayout types = (LinearLayout) shadowOf(app).getLatestPopupWindow().getContentView();
        // Seven types less the two on file leave five, with ISO fifth.
        assertEquals(5, types.getChildCount());
        types.getChildAt(4).performClick();
        assertEquals("ISO质量认证号码", text(add, R.id.no_title));
        // The ISO type shows no validity date row.
        assertEquals(View.GONE, add.findViewById(R.id.ll_jkz).getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.btnSure).performClick();
        Session.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("证书号码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Nothing of identifyType 2 was written for the refused ISO submission.
        assertTrue(backend.table("certificate", "identifies").stream().noneMatch(row -> "2".equals(Backend.text(row.get("identifyType")))));
    }

    @Test
    public void aUserWithoutTheCertificatePermissionsSeesNoneAndCannotAdd() throws Exception {
        SharedPrefUtils.setString(app, "id", "2");
        // User 2's own permission codes lack the certificate ones: the list stays empty, add is
        // hidden and no toast is shown.
        SharedPrefUtils.setString(app, "code", backend.permissionCodes("2"));
        CertificateUploadingActivity list = Robolectric.buildActivity(CertificateUploadingActivity.class).setup().get();
        // A fixed wait, since there is no row count to wait for when nothing should load.
        Session.settle(1500);

        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.ib_add).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEditTheServerRefusesKeepsTheScreenOpen() throws Exception {
        // jydId 999 names no organization, so the server refuses the edit.
        SharedPrefUtils.setString(app, "jydId", "999");
        CertificateBean bean = new CertificateBean();
        bean.setKeyImg("licenseImg");
        bean.setKeyNumber("licenseno");
        Intent intent = new Intent(app, ModifyCertificateUploadingActivity.class).putExtra("certificateBean", new Gson().toJson(bean));
        ModifyCertificateUploadingActivity edit = Robolectric.buildActivity(ModifyCertificateUploadingActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.business_license_number)).setText("91330106MA2H3K7Q1X");
        edit.findViewById(R.id.btnSure).performClick();
        Session.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("机构不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    private AddCertificateUploadingActivity add(String... onFile) {
        Intent intent = new Intent(app, AddCertificateUploadingActivity.class).putExtra("chosed", new Gson().toJson(Arrays.asList(onFile)));
        return Robolectric.buildActivity(AddCertificateUploadingActivity.class, intent).setup().get();
    }

    private Map<String, Object> licence() {
        // The seeded licence record for organization 101.
        return Backend.find(backend.table("certificate", "licences"), "organizationId", "101");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
