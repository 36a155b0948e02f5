package com.example.innovation.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.android.material.tabs.TabLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * This is a Butter Knife binding: it writes straight into the fragment's fields, so those fields
 * must not be private.
 */
public class EnterpriseDynamicFragment_ViewBinding implements Unbinder {
  private EnterpriseDynamicFragment target;

  public EnterpriseDynamicFragment_ViewBinding(final EnterpriseDynamicFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.joinActivity = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'joinActivity'", TextView.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'activityTitle'", TextView.class);
    target.activityTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'activityTime'", TextView.class);
    target.activityBg = Utils.findRequiredViewAsType(source, R.id.activity_bg, "field 'activityBg'", ConstraintLayout.class);
    target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
  }

  @Override
  public void unbind() {
    EnterpriseDynamicFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every view field is null, so any use of the views after this point gets null.
    target.mRecyclerView = null;
    target.tabLayout = null;
    target.pullToRefreshLayout = null;
    target.joinActivity = null;
    target.activityTitle = null;
    target.activityTime = null;
    target.activityBg = null;
    target.autoScrollBackLayout = null;
  }
}
