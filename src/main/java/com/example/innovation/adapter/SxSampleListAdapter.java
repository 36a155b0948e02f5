package com.example.innovation.adapter;

import android.content.Context;

import com.example.innovation.activity.school.Shaoxing_SampleListActivity;
import com.example.innovation.bean.SampleBean;

import java.util.List;

/**
 * The sample list rows of the Shaoxing sample screen, which deletes through that screen.
 */
public class SxSampleListAdapter extends SampleListAdapter {

    public SxSampleListAdapter(Context context, List<SampleBean> list, List<String> chosedId) {
        super(context, list, chosedId);
    }

    /**
     * Deleting casts the context to Shaoxing_SampleListActivity, so this adapter must be built
     * with that screen.
     */
    @Override
    protected void delete(SampleBean sample) {
        ((Shaoxing_SampleListActivity) context).deletItem(sample.getId(), sample);
    }
}
