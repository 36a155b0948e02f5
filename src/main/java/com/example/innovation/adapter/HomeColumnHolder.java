package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.bean.AppColumn;

/**
 * One application column of the home grids: its icon (built in, or from its address for a new
 * column), its name and, while it has something pending, a red badge with the count when there
 * is one.
 */
class HomeColumnHolder {
    private final ImageView icon;
    private final TextView name;
    private final TextView badge;

    private HomeColumnHolder(View view) {
        icon = view.findViewById(R.id.iv_column_icon);
        name = view.findViewById(R.id.tv_column_name);
        badge = view.findViewById(R.id.tv_column_badge);
    }

    /** The row view for the column, reusing convertView when there is one. */
    static View bind(Context context, View convertView, ViewGroup parent, AppColumn column) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_column, parent, false);
            // The holder rides on the view's tag, so a recycled view skips the id lookups.
            convertView.setTag(new HomeColumnHolder(convertView));
        }
        HomeColumnHolder holder = (HomeColumnHolder) convertView.getTag();
        holder.name.setText(column.getColumnName());
        if (column.isNewColumn()) {
            Glide.with(context).load(column.getIconUrl()).into(holder.icon);
        } else if (column.getImageReso() != 0) {
            holder.icon.setImageResource(column.getImageReso());
        } else {
            // Clearing the icon keeps a recycled view from showing the previous column's image.
            holder.icon.setImageDrawable(null);
        }
        String count = column.getCount();
        // Empty or "0" counts as nothing pending, e.g. "3" shows 3 while "0" shows no number.
        boolean counted = count != null && !count.isEmpty() && !"0".equals(count);
        holder.badge.setText(counted ? count : "");
        // A warning alone still shows the badge, blank: count "0" with a warning is visible but
        // empty.
        holder.badge.setVisibility(column.isHasWarning() || counted ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
