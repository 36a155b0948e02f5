package com.example.innovation.widgets.addresswheel_master.base;

import android.content.Context;

import java.util.List;

/**
 * The items of a wheel chooser: the list it picks from and, from the subclass, each item's text.
 */
public abstract class BaseWheelAdapter<T> {
    protected Context context;
    protected List<T> data;

    public BaseWheelAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the list without copying it or redrawing the wheel; the caller refreshes.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    public int getItemsCount() {
        // A null list counts as empty. getItem has no such guard, so check the count first.
        return data == null ? 0 : data.size();
    }

    public T getItem(int index) {
        return data.get(index);
    }

    /**
     * The item's text as the wheel shows it; an item without text shows empty.
     */
    public String getShownText(int index) {
        // A null text is shown as empty.
        CharSequence text = getItemText(index);
        return text == null ? "" : text.toString();
    }

    protected abstract CharSequence getItemText(int index);
}
