package com.example.innovation.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.Rulerbean;

import java.util.List;

/**
 * The results a self-check can have, one of which is chosen by tapping it; it starts on the
 * result whose code is given.
 */
public class ResultAdapter extends BaseAdapter {
    private List<Rulerbean> list;
    private Activity activity;
    /**
     * This holds a result code (Rulerbean.id), not a list position. Both getters return it.
     */
    private int selected;

    public ResultAdapter(List<Rulerbean> list, Activity activity, int isQualified) {
        this.list = list;
        this.activity = activity;
        this.selected = isQualified;
    }

    /** The code (isQualified) of the chosen result; 0 or -1 when none is chosen. */
    public int getSelectPosition() {
        return selected;
    }

    /** The chosen result's code, compared with the one loaded to tell whether it changed. */
    public int getIsQualifiedName() {
        return selected;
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
        // Rows are reused through convertView. The layout root must be a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_check_result, parent, false));
        Rulerbean rule = list.get(position);
        view.setText(rule.name);
        // A row is marked by comparing its id with the chosen code, so the starting code need not
        // be a list index.
        view.setActivated(rule.id == selected);
        view.setOnClickListener(v -> {
            // The tap reports nothing outward. The screen reads the new code through the getters.
            // Every row is redrawn so the old mark clears.
            selected = rule.id;
            notifyDataSetChanged();
        });
        return view;
    }
}
