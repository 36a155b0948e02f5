package com.example.innovation.widgets.addresswheel_master.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.DictionaryBean;

import java.util.List;

/**
 * The meal times of a grid as buttons, one of which is marked chosen.
 */
public class MealTimeAdapter extends BaseAdapter {
    private final Activity context;
    private final List<DictionaryBean> list;
    /**
     * -1 means nothing is chosen.
     */
    private int chosen = -1;

    public MealTimeAdapter(Activity context, List<DictionaryBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Marks the item at this position as the chosen one.
     */
    public void changeState(int position) {
        // The position is not checked. One outside the list marks nothing.
        chosen = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, so the text and the mark are set again on every row.
        TextView view = (TextView) (convertView != null ? convertView
                : context.getLayoutInflater().inflate(R.layout.item_meal_time, parent, false));
        // The button shows the item's keyValue.
        view.setText(list.get(position).getKeyValue());
        view.setActivated(position == chosen);
        return view;
    }
}
