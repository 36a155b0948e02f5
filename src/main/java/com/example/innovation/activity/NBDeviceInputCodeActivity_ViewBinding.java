package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Butter Knife binding: finds the views on the activity and routes both clicks to onViewClicked.
 */
public class NBDeviceInputCodeActivity_ViewBinding implements Unbinder {
  private NBDeviceInputCodeActivity target;

  private View ivScanClick;
  private View btnNextClick;

  public NBDeviceInputCodeActivity_ViewBinding(NBDeviceInputCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NBDeviceInputCodeActivity_ViewBinding(final NBDeviceInputCodeActivity target, View source) {
    this.target = target;

    View view;
    target.etDeviceName = Utils.findRequiredViewAsType(source, R.id.et_device_name, "field 'etDeviceName'", EditText.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    // The view is kept so that unbind can take its listener off.
    ivScanClick = view;
    // Debounced, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_next has only a click handler and no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NBDeviceInputCodeActivity target = this.target;
    // A second unbind throws rather than clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDeviceName = null;
    target.tvSubTitle = null;
    target.ivScan = null;

    ivScanClick.setOnClickListener(null);
    ivScanClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
  }
}
