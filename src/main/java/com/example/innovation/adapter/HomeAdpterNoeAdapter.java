package com.example.innovation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.innovation.bean.AppColumn;

import java.util.List;

/**
 * The home's first grid of application columns (the third grid is the same); a tap goes to the
 * listener with the column.
 */
public class HomeAdpterNoeAdapter extends BaseAdapter {
    private final Context context;
    private final List<AppColumn> list;
    /**
     * Required: clicks call it without a null check.
     */
    private final SetOnMyItemClick onMyItemClick;

    public HomeAdpterNoeAdapter(Context context, List<AppColumn> list, SetOnMyItemClick onMyItemClick) {
        this.context = context;
        this.list = list;
        this.onMyItemClick = onMyItemClick;
    }

    @Override
    public int getCount() {
        // The list must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppColumn column = list.get(position);
        // The holder reuses convertView, so only the click handler needs to be set again here.
        View view = HomeColumnHolder.bind(context, convertView, parent, column);
        view.setOnClickListener(v -> onMyItemClick.onClickItem(column));
        return view;
    }

    public interface SetOnMyItemClick {
        void onClickItem(AppColumn bean);
    }
}
