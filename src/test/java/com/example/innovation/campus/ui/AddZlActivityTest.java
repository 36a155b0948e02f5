package com.example.innovation.campus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.activity.SampleListActivityTest;
import com.example.innovation.campus.bean.MajorMaterialsJsonBean;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AddZlActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    /** Chooses the entry at the index in the wheel chooser on screen. */
    public static void choose(int index) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((NumberPicker) popup.findViewById(R.id.chose_wheel)).setValue(index);
        popup.findViewById(R.id.confirm_button).performClick();
    }

    /** Taps the field until its chooser opens, the entries it offers having come back. */
    private static void openChooser(AddZlActivity activity, int field) throws Exception {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Session.waitFor(() -> {
            activity.findViewById(field).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before;
        });
    }

    /** Types into the input dialog on screen and confirms it. */
    public static void answer(String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_input)).setText(text);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
    }

    private static AddZlActivity start(MajorMaterialsJsonBean... chosen) {
        ArrayList<MajorMaterialsJsonBean> list = new ArrayList<>();
        java.util.Collections.addAll(list, chosen);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddZlActivity.class).putExtra("selectList", list);
        return Robolectric.buildActivity(AddZlActivity.class, intent).setup().get();
    }

    private static boolean ticked(RecyclerView list, int row) {
        return ((CheckBox) SampleListActivityTest.row(list, row).findViewById(R.id.cb_chose)).isChecked();
    }

    @Test
    public void picksIngredientsWithAmountsAndKeepsThoseChosenBefore() throws Exception {
        MajorMaterialsJsonBean tomato = new MajorMaterialsJsonBean();
        tomato.setMaterialId("306");
        tomato.setMaterialName("番茄");
        tomato.setUseAmount("150");
        tomato.setRelPartnerMaterialStatus("1");
        AddZlActivity activity = start(tomato);
        RecyclerView list = SampleListActivityTest.listOf(activity, 10);
        assertEquals("番茄", SampleListActivityTest.text(list, 5, R.id.tv_pick_name));
        assertTrue(ticked(list, 5));
        assertEquals("用量：150", SampleListActivityTest.text(list, 5, R.id.tv_pick_amount));

        SampleListActivityTest.row(list, 0).performClick();
        answer("");
        assertEquals("请输入用量", ShadowToast.getTextOfLatestToast());
        answer("80");
        assertTrue(ticked(list, 0));
        activity.findViewById(R.id.tvSure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONArray chosen = new JSONArray(shadowOf(activity).getResultIntent().getStringExtra("majorMaterialsJson"));
        assertEquals(2, chosen.length());
        assertEquals("青菜", chosen.getJSONObject(0).getString("materialName"));
        assertEquals("80", chosen.getJSONObject(0).getString("useAmount"));
        assertEquals("306", chosen.getJSONObject(1).getString("materialId"));
        assertEquals("150", chosen.getJSONObject(1).getString("useAmount"));
    }

    @Test
    public void filtersByCategoryAndSubCategoryAndName() throws Exception {
        AddZlActivity activity = start();
        RecyclerView list = SampleListActivityTest.listOf(activity, 10);
        openChooser(activity, R.id.tv_type1);
        choose(2);
        list = SampleListActivityTest.listOf(activity, 4);
        assertEquals("畜禽肉类", ((android.widget.TextView) activity.findViewById(R.id.tv_type1)).getText().toString());
        openChooser(activity, R.id.tv_type2);
        choose(2);
        list = SampleListActivityTest.listOf(activity, 2);
        assertEquals("鸡胸肉", SampleListActivityTest.text(list, 0, R.id.tv_pick_name));
        ((EditText) activity.findViewById(R.id.et_name)).setText("腿");
        activity.findViewById(R.id.tv_search).performClick();
        list = SampleListActivityTest.listOf(activity, 1);
        assertEquals("鸡腿", SampleListActivityTest.text(list, 0, R.id.tv_pick_name));
    }

    @Test
    public void takesAtMostTenAndAtLeastOne() throws Exception {
        AddZlActivity activity = start();
        RecyclerView list = SampleListActivityTest.listOf(activity, 10);
        activity.findViewById(R.id.tvSure).performClick();
        assertEquals("至少添加一项", ShadowToast.getTextOfLatestToast());
        assertEquals(false, activity.isFinishing());

        activity.loadMore();
        list = SampleListActivityTest.listOf(activity, 13);
        for (int i = 0; i < 10; i++) {
            SampleListActivityTest.row(list, i).performClick();
            answer("" + (i + 1));
        }
        SampleListActivityTest.row(list, 10).performClick();
        assertEquals("最多添加10个主料", ShadowToast.getTextOfLatestToast());
        assertEquals(false, ticked(list, 10));
        SampleListActivityTest.row(list, 3).performClick();
        assertEquals(false, ticked(list, 3));
        activity.findViewById(R.id.tvSure).performClick();
        assertEquals(9, new JSONArray(shadowOf(activity).getResultIntent().getStringExtra("majorMaterialsJson")).length());
    }
}
