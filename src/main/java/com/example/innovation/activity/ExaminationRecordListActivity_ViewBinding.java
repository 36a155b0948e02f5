package com.example.innovation.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Butter Knife binding. All three views are required, so binding a layout that lacks any of these
 * ids throws and names the field in the message.
 */
public class ExaminationRecordListActivity_ViewBinding implements Unbinder {
  private ExaminationRecordListActivity target;

  public ExaminationRecordListActivity_ViewBinding(ExaminationRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationRecordListActivity_ViewBinding(final ExaminationRecordListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExaminationRecordListActivity target = this.target;
    // Only one unbind is allowed. The first call clears target, so a second call throws instead of
    // touching an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.autoScrollBackLayout = null;
    target.pullToRefreshLayout = null;
  }
}
