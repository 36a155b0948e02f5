/*
 * Binds the time, weekday and on/off text views of a CQTimingListAdapter row holder by resource
 * id, throwing if any is missing or is not a TextView, and sets all three back to null on unbind.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class CQTimingListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CQTimingListAdapter.ViewHolder target;

    public CQTimingListAdapter$ViewHolder_ViewBinding(CQTimingListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTimingTime = Utils.findRequiredViewAsType(source, R.id.tv_timing_time, "field 'tvTimingTime'", TextView.class);
        target.tvTimingStatus = Utils.findRequiredViewAsType(source, R.id.tv_timing_status, "field 'tvTimingStatus'", TextView.class);
        target.tvTimingIsOpen = Utils.findRequiredViewAsType(source, R.id.tv_timing_is_open, "field 'tvTimingIsOpen'", TextView.class);
    }

    @Override
    public void unbind() {
        CQTimingListAdapter.ViewHolder target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTimingTime = null;
        target.tvTimingStatus = null;
        target.tvTimingIsOpen = null;
    }
}
