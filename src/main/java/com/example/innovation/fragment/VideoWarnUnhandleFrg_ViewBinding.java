package com.example.innovation.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the fragment's views from the inflated root by id. A missing id or a view of another type
 * throws here, with the field name in the message.
 */
public class VideoWarnUnhandleFrg_ViewBinding implements Unbinder {
  private VideoWarnUnhandleFrg target;

  public VideoWarnUnhandleFrg_ViewBinding(final VideoWarnUnhandleFrg target, View source) {
    this.target = target;

    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoWarnUnhandleFrg target = this.target;
    // Unbinding works once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references, so the old view tree can be collected.
    target.scrollLayout = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
  }
}
