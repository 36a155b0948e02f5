package com.example.innovation.activity;

import com.example.innovation.common.HttpUrl;

/**
 * The timers of an NB switch (its id and nature type come in "id" and "type"): listed, added,
 * edited and deleted as a CQ channel's are, over the NB timing calls.
 */
public class NBTimingSwitchActivity extends CQTimingListActivity {

    @Override
    public void initData() {
        // The parent reads "devId", so the "id" extra is copied into it before super.initData
        // runs.
        getIntent().putExtra("devId", getIntent().getStringExtra("id"));
        // The URLs must be set before super.initData, which uses them.
        listUrl = HttpUrl.GET_NB_TIMING_LIST;
        saveUrl = HttpUrl.SET_NB_TIMING;
        super.initData();
    }
}
