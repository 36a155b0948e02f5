/*
 * Binds a FragmentMainYayun to three views of its layout: the pull-to-refresh container, the
 * banner and the list. Binding throws if any id is missing or points to a view of another type,
 * and unbind clears the fields again.
 */
package com.example.innovation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class FragmentMainYayun_ViewBinding implements Unbinder {
  private FragmentMainYayun target;

  public FragmentMainYayun_ViewBinding(FragmentMainYayun target, View source) {
    this.target = target;

    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rv'", RecyclerView.class);
  }

  /**
   * A second call throws because target is already null; there are no listeners here, so only the
   * fields are cleared.
   */
  @Override
  public void unbind() {
    FragmentMainYayun target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshLayout = null;
    target.xBanner = null;
    target.rv = null;
  }
}
