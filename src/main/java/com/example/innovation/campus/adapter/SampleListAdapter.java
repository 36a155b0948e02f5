package com.example.innovation.campus.adapter;

import android.content.Context;
import android.content.Intent;

import com.example.innovation.campus.ui.SampleDetailActivity;
import com.example.innovation.campus.ui.SampleListActivity;
import com.example.innovation.bean.SampleBean;

import java.util.List;

/**
 * The sample list rows of the canteen sample screen: deletes through that screen, and a tap
 * outside edit mode opens the sample's detail.
 */
public class SampleListAdapter extends com.example.innovation.adapter.SampleListAdapter {

    /**
     * Rows and chosen ids go to the shared base sample adapter unchanged.
     */
    public SampleListAdapter(Context context, List<SampleBean> list, List<String> chosedId) {
        super(context, list, chosedId);
    }

    /**
     * The cast needs a SampleListActivity as this adapter's context. Built with any other context,
     * a delete throws ClassCastException.
     */
    @Override
    protected void delete(SampleBean sample) {
        ((SampleListActivity) context).deletItem(sample.getId(), sample);
    }

    /**
     * Only the sample's id is passed, in the "id" extra, so the detail screen must read it under
     * that key.
     */
    @Override
    protected void open(SampleBean sample) {
        context.startActivity(new Intent(context, SampleDetailActivity.class)
                .putExtra("id", sample.getId()));
    }
}
