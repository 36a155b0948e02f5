package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class EnterpriseInformationEditorActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    private EnterpriseInformationEditorActivity open() throws Exception {
        EnterpriseInformationEditorActivity activity = Robolectric.buildActivity(EnterpriseInformationEditorActivity.class).setup().get();
        EditText store = activity.findViewById(R.id.name_of_store);
        Session.waitFor(() -> store.length() > 0);
        return activity;
    }

    private static String value(EnterpriseInformationEditorActivity activity, int row) {
        return ((TextView) ((RelativeLayout) activity.findViewById(row)).getChildAt(1)).getText().toString();
    }

    /** The operating items (the list rows reuse the id labelGridView). */
    private static TagFlowLayout items(EnterpriseInformationEditorActivity activity) {
        return (TagFlowLayout) ((ViewGroup) activity.findViewById(R.id.labelShadow).getParent()).getChildAt(0);
    }

    private Map<String, Object> organization() {
        return Backend.find(backend.table("enterprise", "organizations"), "organizationId", "101");
    }

    @Test
    public void showsTheEnterpriseAndSavesItsDetailsAndLabels() throws Exception {
        EnterpriseInformationEditorActivity activity = open();
        assertEquals("正常营业", value(activity, R.id.btn_business_state));
        assertEquals("中型", value(activity, R.id.btn_management_scale));
        assertEquals(new HashSet<>(Arrays.asList(0, 2)), items(activity).getSelectedList());

        // Row 0 of the list holds the labels; tapping "学校周边" adds it to the bound "旅游景区",
        // whose request comes back beside the enterprise's.
        Session.settle(1000);
        ListView rows = activity.findViewById(R.id.chose_listView);
        BaseFlowLayout labels = rows.getAdapter().getView(0, null, rows).findViewById(R.id.labelGridView);
        labels.getChildAt(0).performClick();
        ((EditText) activity.findViewById(R.id.name_of_store)).setText("味道小厨北山店");
        activity.findViewById(R.id.btnSure).performClick();
        Session.waitFor(activity::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("味道小厨北山店", organization().get("fullName"));
        List<Map<String, Object>> bound = Backend.where(backend.table("enterprise", "orgLabels"), "organizationId", "101");
        assertEquals(2, bound.size());
        assertEquals("1", bound.get(1).get("labelId"));
    }

    @Test
    public void aClosedEnterpriseShowsItsKindAndAnEmptyShopNameIsRefused() throws Exception {
        organization().put("operatState", "842");
        EnterpriseInformationEditorActivity activity = open();
        TagFlowLayout kinds = activity.findViewById(R.id.flowLayout);
        Session.waitFor(() -> kinds.getChildCount() > 0);
        assertEquals("关转并停", value(activity, R.id.btn_business_state));
        assertEquals(View.VISIBLE, kinds.getVisibility());
        assertEquals(new HashSet<>(Arrays.asList(1)), kinds.getSelectedList());

        ((EditText) activity.findViewById(R.id.name_of_store)).setText("");
        activity.findViewById(R.id.btnSure).performClick();
        Session.waitFor(() -> "经营店名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("经营店名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("味道小厨", organization().get("fullName"));
    }

    @Test
    public void withoutTheEditAuthorityItIsReadOnly() throws Exception {
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "code", "[]");
        EnterpriseInformationEditorActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.btnSure).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_show).getVisibility());
        assertFalse(activity.findViewById(R.id.name_of_store).isEnabled());
        activity.findViewById(R.id.btn_management_scale).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
