package com.example.innovation.adapter;

import android.content.Context;

import com.example.innovation.bean.AppColumn;

import java.util.List;

/**
 * The home's third grid of application columns: the same grid as the first one.
 */
public class HomeAdpterThirdAdapter extends HomeAdpterNoeAdapter {

    /**
     * Behaves exactly like the first grid's adapter; only the type differs.
     */
    public HomeAdpterThirdAdapter(Context context, List<AppColumn> list, SetOnMyItemClick onMyItemClick) {
        super(context, list, onMyItemClick);
    }
}
