package com.example.innovation.campus.adapter;

import android.content.Context;

import com.example.innovation.campus.bean.GoodsBean;

import java.util.List;
import java.util.Map;

/**
 * The dishes an additive went into, picked from the canteen's dishes as ChoseMenuAdapter picks
 * them.
 */
public class AdditiveChoseMeunAdapter extends ChoseMenuAdapter {

    /**
     * Adds nothing: the same dishes, the same chosedMap and the same tick behaviour as
     * ChoseMenuAdapter.
     */
    public AdditiveChoseMeunAdapter(Context context, List<GoodsBean> list, Map<String, String> chosedMap) {
        super(context, list, chosedMap);
    }
}
