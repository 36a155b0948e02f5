package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.NewWarnBean;

import java.util.List;

/**
 * The tiles of the warning centre: each warning's name and pending count, coloured by its level
 * (red for "3", orange for "2", grey otherwise).
 */
public class NewWarnSummaryAdapter extends BaseAdapter {
    private Context context;

    private List<NewWarnBean> list;

    public NewWarnSummaryAdapter(Context context, List<NewWarnBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public NewWarnBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled tile when one is given and inflates only when there is none. The
        // views are looked up again on every call because no holder is kept.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_new_warn_summary, parent, false);
        }
        NewWarnBean bean = list.get(position);
        TextView tvName = convertView.findViewById(R.id.tv_warn_name);
        TextView tvCount = convertView.findViewById(R.id.tv_warn_count);
        tvName.setText(bean.getWarningName());
        tvCount.setText(String.valueOf(bean.getWarningCount()));
        // Levels are compared as strings, and a null or unknown level falls to grey. For example,
        // level "2" draws the count in #FC7A5A.
        int color = "3".equals(bean.getWarningLevel()) ? Color.parseColor("#E53935")
                : "2".equals(bean.getWarningLevel()) ? Color.parseColor("#FC7A5A") : Color.parseColor("#999999");
        tvCount.setTextColor(color);
        return convertView;
    }
}
