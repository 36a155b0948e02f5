package com.example.innovation.widgets.addresswheel_master.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.example.innovation.R;
import com.example.innovation.widgets.addresswheel_master.base.BaseWheelAdapter;
import com.example.innovation.widgets.addresswheel_master.view.listener.OnChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A chooser that slides up from the bottom of the screen: one wheel of the adapter's items with
 * cancel and confirm. Confirm hands the item under the wheel to the listener; with no items it
 * only closes.
 */
public class MyChoseView<T> {
    private final Activity context;
    private final BaseWheelAdapter<T> adapter;
    private final OnChangeListener<T> onChangeListener;
    private final PopupWindow popupWindow;
    private final NumberPicker wheel;

    public MyChoseView(Activity context, BaseWheelAdapter<T> adapter, OnChangeListener<T> onChangeListener) {
        this.context = context;
        this.adapter = adapter;
        this.onChangeListener = onChangeListener;
        View view = context.getLayoutInflater().inflate(R.layout.view_my_chose, null);
        wheel = view.findViewById(R.id.chose_wheel);
        initWheel(wheel);
        popupWindow = bottomPopup(context, view);
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> popupWindow.dismiss());
        view.findViewById(R.id.confirm_button).setOnClickListener(v -> {
            // An empty list still shows one blank entry, so the count is checked before reading an
            // item. Confirm then only closes.
            if (adapter.getItemsCount() > 0) {
                onChangeListener.onChange(adapter.getItem(wheel.getValue()));
            }
            popupWindow.dismiss();
        });
    }

    /**
     * Chooses from this list from now on.
     */
    public void bindData(List<T> data) {
        adapter.setData(data);
        refresh();
    }

    /**
     * Slides the chooser up over the window that holds the view.
     */
    public void show(View view) {
        // Refreshes on every show, so changes to the adapter's list appear.
        refresh();
        showAtBottom(context, popupWindow, view);
    }

    private void refresh() {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            texts.add(adapter.getShownText(i));
        }
        setItems(wheel, texts);
    }

    static void initWheel(NumberPicker wheel) {
        // Keeps the picker's text field from taking focus, so no keyboard opens.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // No wrapping: the wheel stops at the first and last item.
        wheel.setWrapSelectorWheel(false);
    }

    /**
     * Puts the texts on the wheel, keeping its position where the list is long enough; the wheel
     * of an empty list is hidden.
     */
    static void setItems(NumberPicker wheel, List<String> texts) {
        // A NumberPicker needs at least one value, so an empty list gets one blank entry, hidden
        // below.
        String[] shown = texts.isEmpty() ? new String[]{""} : texts.toArray(new String[0]);
        // Keeps the position, clamped to the new list: value 5 on a list of 3 becomes 2.
        int keep = Math.min(wheel.getValue(), shown.length - 1);
        // The old texts are cleared before the range changes. A range larger than the displayed
        // array fails when the picker looks up its texts.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        // Set after the new range, since the picker clamps the value to it.
        wheel.setValue(keep);
        wheel.setVisibility(texts.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    static PopupWindow bottomPopup(Activity activity, View content) {
        // Focusable, so a touch outside or the back key closes it.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setAnimationStyle(R.style.anim_push_bottom);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Every close, by any path, undoes the dimming.
        popup.setOnDismissListener(() -> dim(activity, 1f));
        return popup;
    }

    static void showAtBottom(Activity activity, PopupWindow popup, View anchor) {
        // Dims the whole window behind the chooser to 60%. The popup's dismiss listener restores
        // it.
        dim(activity, 0.6f);
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private static void dim(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
