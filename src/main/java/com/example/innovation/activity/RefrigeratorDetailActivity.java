package com.example.innovation.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.adapter.RefrigeratorDetailAdapter;

/**
 * The readings of one refrigerator or freezer sensor ("type" 24 for refrigerated, 25 for frozen),
 * each against its allowed range.
 */
public class RefrigeratorDetailActivity extends TemperatureDetailActivity {

    /**
     * Only the row adapter differs from TemperatureDetailActivity. The sensor type is passed on so
     * rows match it.
     */
    @Override
    RecyclerView.Adapter<?> createAdapter(String type) {
        return new RefrigeratorDetailAdapter(nowActivity, list(), type);
    }
}
