/*
 * Binds a FragmentMain to eight views of its layout by resource id, none of them with a click
 * listener; unbind clears those fields so the fragment drops its references into the view tree.
 */
package com.example.innovation.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.MyGridView;
import com.example.innovation.widgets.MyViewPager;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentMain_ViewBinding implements Unbinder {
  private FragmentMain target;

  public FragmentMain_ViewBinding(FragmentMain target, View source) {
    this.target = target;

    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    // Field names and ids differ here: meal1 comes from R.id.meal, while meal2 and meal3 match
    // their ids, so renaming either side means keeping this mapping in step.
    target.meal1 = Utils.findRequiredViewAsType(source, R.id.meal, "field 'meal1'", MyGridView.class);
    target.meal2 = Utils.findRequiredViewAsType(source, R.id.meal2, "field 'meal2'", MyGridView.class);
    target.meal3 = Utils.findRequiredViewAsType(source, R.id.meal3, "field 'meal3'", MyGridView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.ivFourColor = Utils.findRequiredViewAsType(source, R.id.iv_four_color, "field 'ivFourColor'", ImageView.class);
  }

  /**
   * Must be called only once: target is cleared first, so a repeat call throws
   * IllegalStateException instead of nulling the fields a second time.
   */
  @Override
  public void unbind() {
    FragmentMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshLayout = null;
    target.xBanner = null;
    target.meal1 = null;
    target.meal2 = null;
    target.meal3 = null;
    target.mViewPager = null;
    target.magicIndicator = null;
    target.ivFourColor = null;
  }
}
