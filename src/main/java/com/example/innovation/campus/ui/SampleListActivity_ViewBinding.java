/*
 * Connects SampleListActivity's fields to views found under a source view and routes five of them
 * to onViewClicked. The constructor looks up each view by id, casts it to the field's type and
 * stores it on the target. Clickable views get a DebouncingOnClickListener that forwards the view
 * to onViewClicked, and each is also kept in a field of its own. unbind nulls the target's view
 * fields and removes those listeners. It must run at most once, because target is cleared on the
 * first call.
 */
package com.example.innovation.campus.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class SampleListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; a null here means the bindings are already
   * gone.
   */
  private SampleListActivity target;

  /**
   * References to the five clickable views are kept so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View llMoreClickable;
  private View btnFoodRawMaterialPurchasingClickable;
  private View btnCancleClickable;
  private View btnSureClickable;
  private View ivAddClickable;

  /**
   * Uses the activity's decor view as the search root, so every id must exist somewhere in the
   * inflated window.
   */
  public SampleListActivity_ViewBinding(SampleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SampleListActivity_ViewBinding(final SampleListActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: found, cast, stored and given a listener before
    // the next lookup.
    View view;
    // findRequiredView throws with the quoted field and method names when the id is absent, so a
    // layout without ly_more fails here at bind time.
    view = Utils.findRequiredView(source, R.id.ly_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ly_more, "field 'llMore'", LinearLayout.class);
    llMoreClickable = view;
    // Each forwarding listener passes the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_food_raw_material_purchasing, "field 'btnFoodRawMaterialPurchasing' and method 'onViewClicked'");
    target.btnFoodRawMaterialPurchasing = Utils.castView(view, R.id.btn_food_raw_material_purchasing, "field 'btnFoodRawMaterialPurchasing'", RelativeLayout.class);
    btnFoodRawMaterialPurchasingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views take no click handler, so they are looked up and cast in one step and no
    // extra reference is kept.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", TextView.class);
    btnCancleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_account, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add_account, "field 'ivAdd'", ImageView.class);
    ivAddClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException instead of quietly doing nothing.
   */
  @Override
  public void unbind() {
    SampleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMore = null;
    target.btnFoodRawMaterialPurchasing = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.scrollLayout = null;
    target.llTool = null;
    target.btnCancle = null;
    target.btnSure = null;
    target.ivAdd = null;

    // Listeners are set to null before the references are dropped, so the views no longer point
    // back to the activity.
    llMoreClickable.setOnClickListener(null);
    llMoreClickable = null;
    btnFoodRawMaterialPurchasingClickable.setOnClickListener(null);
    btnFoodRawMaterialPurchasingClickable = null;
    btnCancleClickable.setOnClickListener(null);
    btnCancleClickable = null;
    btnSureClickable.setOnClickListener(null);
    btnSureClickable = null;
    ivAddClickable.setOnClickListener(null);
    ivAddClickable = null;
  }
}
