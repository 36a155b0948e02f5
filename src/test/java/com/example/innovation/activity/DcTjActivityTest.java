package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.fragment.DcTjBjFragment;
import com.example.innovation.fragment.DcTjZjFragment;
import com.example.innovation.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class DcTjActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    /**
     * The page is picked by fragment type; get() throws if that fragment has not been added yet.
     */
    private View page(DcTjActivity activity, Class<?> fragment) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment::isInstance).findFirst().get().getView();
    }

    /**
     * Uses the laid-out child at that index, not the adapter position, so only rows on screen can
     * be read.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void classPageShowsTodaysMealsAndTheGradesOfTheChosenOne() throws Exception {
        DcTjActivity activity = Robolectric.buildActivity(DcTjActivity.class).setup().get();
        RecyclerView meals = page(activity, DcTjBjFragment.class).findViewById(R.id.ry_meals);
        RecyclerView grades = page(activity, DcTjBjFragment.class).findViewById(R.id.ry_list);
        // The adapter can already hold 3 items before the rows are laid out, and getChildAt would
        // then return null, so both counts are awaited.
        Session.waitFor(() -> grades.getAdapter().getItemCount() == 3 && grades.getChildCount() == 3);
        assertEquals(3, meals.getAdapter().getItemCount());
        assertEquals("一年级", text(grades, 0, R.id.tv_name));
        // Each grade row nests a class list, and each class row nests a set-meal list, all under
        // the id ry_list.
        RecyclerView classes = grades.getChildAt(0).findViewById(R.id.ry_list);
        assertEquals("一年级(1)班", text(classes, 0, R.id.tv_name));
        RecyclerView sets = classes.getChildAt(0).findViewById(R.id.ry_list);
        assertEquals("27份", text(sets, 0, R.id.tv_value));

        // Choosing the third meal reloads the grades for that meal only, taking the list from 3
        // grades to 1.
        meals.getChildAt(2).performClick();
        Session.waitFor(() -> grades.getAdapter().getItemCount() == 1);
        assertEquals(1, grades.getAdapter().getItemCount());
    }

    /** Picks a day with the date picker, which opens on the day shown. */
    private static void pickDay(DcTjActivity activity, String day) {
        ((TextView) activity.findViewById(R.id.tv_time)).setText(day);
        activity.findViewById(R.id.ly_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
    }

    @Test
    public void totalPageCountsEachSetMealOfThePickedDay() throws Exception {
        DcTjActivity activity = Robolectric.buildActivity(DcTjActivity.class).setup().get();
        activity.findViewById(R.id.ly_zj).performClick();
        RecyclerView sets = page(activity, DcTjZjFragment.class).findViewById(R.id.ry_list);
        // Five set meals for today, each row counted in portions, e.g. 125 for the first.
        Session.waitFor(() -> sets.getAdapter().getItemCount() == 5 && sets.getChildCount() == 5);
        assertEquals("营养早餐A", text(sets, 0, R.id.tv_name));
        assertEquals("125份", text(sets, 0, R.id.tv_value));

        // The day is taken from the current date, so the expected counts are relative to the day
        // the test runs.
        pickDay(activity, LocalDate.now().minusDays(1).toString());
        Session.waitFor(() -> sets.getAdapter().getItemCount() == 2);
        assertEquals(2, sets.getAdapter().getItemCount());
    }

    @Test
    public void aDayWithoutOrdersShowsTheEmptyView() throws Exception {
        DcTjActivity activity = Robolectric.buildActivity(DcTjActivity.class).setup().get();
        View page = page(activity, DcTjBjFragment.class);
        RecyclerView meals = page.findViewById(R.id.ry_meals);
        Session.waitFor(() -> meals.getAdapter().getItemCount() == 3);

        // A date with no orders empties the meal list.
        pickDay(activity, "2010-01-01");
        Session.waitFor(() -> meals.getAdapter().getItemCount() == 0);
        assertEquals(0, meals.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ly_empty).getVisibility());
        // The list is hidden while the empty view shows.
        assertEquals(View.GONE, page.findViewById(R.id.ry_list).getVisibility());
    }

    @Test
    public void anUnknownCanteenIsRefused() throws Exception {
        // Written before the activity is built, so the first load already asks for this canteen.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "jydId", "999");
        DcTjActivity activity = Robolectric.buildActivity(DcTjActivity.class).setup().get();
        View page = page(activity, DcTjZjFragment.class);
        // The empty view shows once the refused load comes back, so it is awaited before the toast
        // is read.
        Session.waitFor(() -> page.findViewById(R.id.ly_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ly_empty).getVisibility());
        assertEquals("食堂不存在", ShadowToast.getTextOfLatestToast());
    }
}
