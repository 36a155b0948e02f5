package com.example.innovation.campus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.activity.SampleListActivityTest;
import com.example.innovation.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SchoolFoodListActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    @Test
    public void listsNewestFirstByPagesFiltersAndDeletes() throws Exception {
        SchoolFoodListActivity activity = Robolectric.buildActivity(SchoolFoodListActivity.class).setup().get();
        // With the default permission codes the add button shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ib_add).getVisibility());
        RecyclerView list = SampleListActivityTest.listOf(activity, 10);
        // Dishes are listed newest first. The meal line joins meal names with "、".
        assertEquals("番茄鸡蛋面", SampleListActivityTest.text(list, 0, R.id.tv_dish_name));
        assertEquals("适用餐次：早餐、夜宵", SampleListActivityTest.text(list, 0, R.id.tv_dish_meal));
        // loadMore appends the next page: 12 dishes in all, 10 per page.
        activity.loadMore();
        SampleListActivityTest.listOf(activity, 12);

        activity.findViewById(R.id.tv_classify).performClick();
        // Filters stack: the category narrows the list to 4, the meal to 3, and the name search to
        // 2.
        AddZlActivityTest.choose(4);
        list = SampleListActivityTest.listOf(activity, 4);
        activity.findViewById(R.id.tv_meal).performClick();
        AddZlActivityTest.choose(4);
        list = SampleListActivityTest.listOf(activity, 3);
        ((EditText) activity.findViewById(R.id.et_search)).setText("面");
        activity.findViewById(R.id.tv_search).performClick();
        list = SampleListActivityTest.listOf(activity, 2);
        assertEquals("青菜香菇面", SampleListActivityTest.text(list, 1, R.id.tv_dish_name));

        // Row 1 is dish 10. Deleting it leaves one row and removes it from the store.
        SampleListActivityTest.row(list, 1).findViewById(R.id.tv_delete).performClick();
        SampleListActivityTest.confirm("删除成功");
        SampleListActivityTest.listOf(activity, 1);
        assertNull(Backend.find(backend.table("dish", "dishes"), "id", "10"));
    }

    @Test
    public void aDishGoneMeanwhileIsNotDeletedAndOthersCannotManageDishes() throws Exception {
        SchoolFoodListActivity activity = Robolectric.buildActivity(SchoolFoodListActivity.class).setup().get();
        RecyclerView list = SampleListActivityTest.listOf(activity, 10);
        // Dish 12, the first row, is removed behind the list's back. The delete then fails with
        // the generic network error and the row stays.
        backend.table("dish", "dishes").remove(Backend.find(backend.table("dish", "dishes"), "id", "12"));
        SampleListActivityTest.row(list, 0).findViewById(R.id.tv_delete).performClick();
        SampleListActivityTest.confirm("网络连接错误！");
        assertEquals(10, list.getAdapter().getItemCount());

        // Another user's permission codes hide both adding and deleting on a freshly opened list.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "code", backend.permissionCodes("2"));
        activity = Robolectric.buildActivity(SchoolFoodListActivity.class).setup().get();
        list = SampleListActivityTest.listOf(activity, 10);
        assertEquals(View.GONE, activity.findViewById(R.id.ib_add).getVisibility());
        assertEquals(View.GONE, SampleListActivityTest.row(list, 0).findViewById(R.id.tv_delete).getVisibility());
    }
}
