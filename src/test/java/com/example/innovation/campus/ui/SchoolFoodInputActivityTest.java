package com.example.innovation.campus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.PhotoPick;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.activity.SampleListActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SchoolFoodInputActivityTest {
    private static final String CABBAGE = "{\"materialId\":\"301\",\"materialName\":\"青菜\",\"useAmount\":\"100\",\"relPartnerMaterialStatus\":\"1\"}";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    private static SchoolFoodInputActivity start(Intent intent) throws Exception {
        SchoolFoodInputActivity input = Robolectric.buildActivity(SchoolFoodInputActivity.class, intent).setup().get();
        Session.settle(800);
        return input;
    }

    private static Intent edit(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), SchoolFoodInputActivity.class).putExtra("cpId", id);
    }

    /** Taps the button and hands the screen the picker's answer. */
    private static void pick(Activity screen, int button, String key, String json) {
        screen.findViewById(button).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra(key, json));
    }

    private static String submit(SchoolFoodInputActivity input) throws Exception {
        ShadowToast.reset();
        input.findViewById(R.id.btnSure).performClick();
        Session.waitFor(() -> input.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> dish(String id) {
        return Backend.find(backend.table("dish", "dishes"), "id", id);
    }

    @Test
    public void addsADishWithPhotoIngredientsAdditivesAndLabelsFromTheList() throws Exception {
        ActivityController<SchoolFoodListActivity> listController = Robolectric.buildActivity(SchoolFoodListActivity.class).setup();
        SchoolFoodListActivity list = listController.get();
        SampleListActivityTest.listOf(list, 10);
        list.findViewById(R.id.ib_add).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        SchoolFoodInputActivity input = start(started);
        assertEquals(AddFoodActivity.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());

        ((EditText) input.findViewById(R.id.et_cp_mc)).setText("香菇青菜");
        input.findViewById(R.id.btn_foodinput_type).performClick();
        AddZlActivityTest.choose(1);
        input.findViewById(R.id.radio2).performClick();
        ((EditText) input.findViewById(R.id.et_ck_sj)).setText("9");
        pick(input, R.id.tv_add_zl, "majorMaterialsJson", "[" + CABBAGE + "]");
        pick(input, R.id.tv_add_tjj, "additivesJson", "[{\"additiveId\":\"401\",\"additiveName\":\"谷氨酸钠\"}]");
        input.findViewById(R.id.tv_add_bq).performClick();
        AddZlActivityTest.answer("清淡");
        PhotoPick.fromAlbum(input, (ViewGroup) input.findViewById(R.id.photo_recycler_view));
        assertEquals("提交成功", submit(input));
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());

        Map<String, Object> dish = dish(shadowOf(input).getResultIntent().getStringExtra("foodId"));
        assertEquals("凉菜", dish.get("dishCategoryName"));
        assertEquals("午餐", dish.get("suitMealTimeName"));
        assertEquals("清淡", ((List<Map<String, Object>>) dish.get("labels")).get(0).get("labelName"));
        assertEquals("谷氨酸钠", ((List<Map<String, Object>>) dish.get("additives")).get(0).get("additiveName"));
        assertTrue(String.valueOf(dish.get("dishPhoto")).endsWith(".png"));
        listController.pause().stop();
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        listController.restart().resume();
        RecyclerView rows = SampleListActivityTest.listOf(list, 10);
        assertEquals("香菇青菜", SampleListActivityTest.text(rows, 0, R.id.tv_dish_name));
    }

    @Test
    public void refusesADishWithoutNameTypeMealOrWithUnlinkedIngredients() throws Exception {
        SchoolFoodInputActivity input = start(new Intent(RuntimeEnvironment.getApplication(), SchoolFoodInputActivity.class));
        assertEquals("请输入菜品名称", submit(input));
        ((EditText) input.findViewById(R.id.et_cp_mc)).setText("青菜#");
        assertEquals("不允许输入特殊符号！", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_cp_mc)).setText("青菜");
        assertEquals("请选择菜品类型", submit(input));
        input.findViewById(R.id.btn_foodinput_type).performClick();
        AddZlActivityTest.choose(0);
        assertEquals("请选择适用餐次", submit(input));
        input.findViewById(R.id.radio1).performClick();

        StringBuilder ten = new StringBuilder("[" + CABBAGE.replace("\"1\"}", "\"0\"}"));
        for (int i = 1; i < 10; i++) {
            ten.append(",").append(CABBAGE);
        }
        pick(input, R.id.tv_add_zl, "majorMaterialsJson", ten + "]");
        input.findViewById(R.id.tv_add_zl).performClick();
        assertEquals("最多添加10条主料", ShadowToast.getTextOfLatestToast());
        assertEquals("请先删除未关联或者已下架的主料", submit(input));
        RecyclerView materials = input.findViewById(R.id.ry_zl);
        assertEquals("青菜（未关联或已下架）", SampleListActivityTest.text(materials, 0, R.id.tv_part_name));
        SampleListActivityTest.row(materials, 0).findViewById(R.id.tv_delete).performClick();
        assertEquals("提交成功", submit(input));
    }

    @Test
    public void editsADishAndRefusesOneDeletedMeanwhile() throws Exception {
        SchoolFoodInputActivity input = start(edit("2"));
        assertEquals("红烧肉", ((EditText) input.findViewById(R.id.et_cp_mc)).getText().toString());
        assertTrue(((CheckBox) input.findViewById(R.id.radio3)).isChecked());
        input.findViewById(R.id.radio_yes).performClick();
        ((EditText) input.findViewById(R.id.et_xfc_jg)).setText("8");
        input.findViewById(R.id.radio_yb).performClick();
        SampleListActivityTest.row(input.findViewById(R.id.ry_tjj), 0).findViewById(R.id.tv_delete).performClick();
        SampleListActivityTest.row(input.findViewById(R.id.ry_sc_bq), 0).performClick();
        assertEquals("提交成功", submit(input));
        Map<String, Object> dish = dish("2");
        assertEquals("1/2", dish.get("tinyRatio"));
        assertEquals("8", dish.get("tinyPrice"));
        assertEquals(0, ((List<?>) dish.get("additives")).size());
        assertEquals(0, ((List<?>) dish.get("labels")).size());

        input = start(edit("3"));
        backend.table("dish", "dishes").remove(dish("3"));
        assertEquals("菜品不存在", submit(input));
        assertTrue(input.findViewById(R.id.btnSure).isEnabled());
    }

    @Test
    public void startsFromTheSystemDishChosenInTheList() throws Exception {
        SchoolFoodInputActivity input = start(new Intent(RuntimeEnvironment.getApplication(), SchoolFoodInputActivity.class));
        Intent picker = shadowOf(input).getNextStartedActivity();
        AddFoodActivity dishes = Robolectric.buildActivity(AddFoodActivity.class, picker).setup().get();
        RecyclerView rows = SampleListActivityTest.listOf(dishes, 2);
        assertEquals("菜品名称: 宫保鸡丁", SampleListActivityTest.text(rows, 0, R.id.tv_cp_name));
        SampleListActivityTest.row(rows, 0).findViewById(R.id.ly_add).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(dishes).getResultCode());
        shadowOf(input).receiveResult(picker, Activity.RESULT_OK, shadowOf(dishes).getResultIntent());
        Session.waitFor(() -> ((RecyclerView) input.findViewById(R.id.ry_zl)).getAdapter().getItemCount() == 2);
        assertEquals("宫保鸡丁", ((EditText) input.findViewById(R.id.et_cp_mc)).getText().toString());
        assertEquals("热菜", ((TextView) input.findViewById(R.id.tv_foodinput_typename)).getText().toString());
        assertEquals("提交成功", submit(input));
        assertEquals("9001", dish(shadowOf(input).getResultIntent().getStringExtra("foodId")).get("sysDishId"));
    }
}
