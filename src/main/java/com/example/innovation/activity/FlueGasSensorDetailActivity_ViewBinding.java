/*
 * Connects FlueGasSensorDetailActivity to its layout. It looks up each view by id, stores it in
 * the activity's field, and routes clicks on the more button, history label, warning label and
 * complete button to onViewClicked. It also keeps its own reference to each clickable view, so
 * unbind can detach the listeners after clearing the activity's fields.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.kyleduo.switchbutton.SwitchButton;

public class FlueGasSensorDetailActivity_ViewBinding implements Unbinder {
  private FlueGasSensorDetailActivity target;

  private View lyMoreView;

  private View tvGasHisView;

  private View tvGasWarningView;

  private View tvCompleteView;

  public FlueGasSensorDetailActivity_ViewBinding(FlueGasSensorDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FlueGasSensorDetailActivity_ViewBinding(final FlueGasSensorDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the string names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.ly_more, "field 'lyMore' and method 'onViewClicked'");
    target.lyMore = Utils.castView(view, R.id.ly_more, "field 'lyMore'", LinearLayout.class);
    lyMoreView = view;
    // Each clickable view gets a debouncing listener that forwards the clicked view to
    // onViewClicked, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_gas_sensor_his, "field 'tvGasHis' and method 'onViewClicked'");
    target.tvGasHis = Utils.castView(view, R.id.tv_gas_sensor_his, "field 'tvGasHis'", TextView.class);
    tvGasHisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gas_sensor_warning, "field 'tvGasWarning' and method 'onViewClicked'");
    target.tvGasWarning = Utils.castView(view, R.id.tv_gas_sensor_warning, "field 'tvGasWarning'", TextView.class);
    tvGasWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlWarning = Utils.findRequiredViewAsType(source, R.id.rl_warning, "field 'rlWarning'", RelativeLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_on_off, "field 'switchButton'", SwitchButton.class);
    // The complete button has a click route only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlueGasSensorDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyMore = null;
    target.ivState = null;
    target.tvGasHis = null;
    target.tvGasWarning = null;
    target.rlWarning = null;
    target.switchButton = null;

    // Clearing the listeners stops the views from reaching the activity once it is unbound.
    lyMoreView.setOnClickListener(null);
    lyMoreView = null;
    tvGasHisView.setOnClickListener(null);
    tvGasHisView = null;
    tvGasWarningView.setOnClickListener(null);
    tvGasWarningView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
