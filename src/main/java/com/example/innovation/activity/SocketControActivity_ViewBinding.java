/*
 * Connects SocketControActivity's fields to views in a layout and routes taps on six of those
 * views to the activity's onClickedView. The constructor looks up each view by id, stores it in
 * the target's field and keeps each clickable one in a field of its own. unbind later clears both
 * the target's fields and those listeners, and it may run only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class SocketControActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private SocketControActivity target;

  private View view7f0904bf;

  private View view7f0903b6;

  private View view7f090a72;

  private View view7f090aa5;

  private View view7f0908d6;

  private View view7f090a3b;

  /**
   * Binds against the activity's window decor view, so the content view must already be set when
   * this runs.
   */
  public SocketControActivity_ViewBinding(SocketControActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocketControActivity_ViewBinding(final SocketControActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails when the id is absent; the text passed names the field and
    // method for that failure message.
    view = Utils.findRequiredView(source, R.id.ly_more, "field 'llMore' and method 'onClickedView'");
    target.llMore = Utils.castView(view, R.id.ly_more, "field 'llMore'", LinearLayout.class);
    view7f0904bf = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onClickedView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_on_off, "field 'ivOnOff' and method 'onClickedView'");
    target.ivOnOff = Utils.castView(view, R.id.iv_on_off, "field 'ivOnOff'", ImageView.class);
    view7f0903b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClickedView'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view7f090a72 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timing, "field 'tvTiming' and method 'onClickedView'");
    target.tvTiming = Utils.castView(view, R.id.tv_timing, "field 'tvTiming'", TextView.class);
    view7f090aa5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delay, "field 'tvDelay' and method 'onClickedView'");
    target.tvDelay = Utils.castView(view, R.id.tv_delay, "field 'tvDelay'", TextView.class);
    view7f0908d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    // tvCountDown and llStock are only looked up and cast; they get no click listener and so need
    // no view field of their own.
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    // The tv_save view is stored in tvModiyName, so the field name and the id differ.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvModiyName' and method 'onClickedView'");
    target.tvModiyName = Utils.castView(view, R.id.tv_save, "field 'tvModiyName'", TextView.class);
    view7f090a3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.llStock = Utils.findRequiredViewAsType(source, R.id.ll_stock_on_off, "field 'llStock'", LinearLayout.class);
  }

  /**
   * The null check on target makes a second call throw, target is cleared before the fields, and
   * each listener is removed before its reference is dropped.
   */
  @Override
  public void unbind() {
    SocketControActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMore = null;
    target.ivOnOff = null;
    target.tvStatus = null;
    target.tvTiming = null;
    target.tvDelay = null;
    target.tvCountDown = null;
    target.tvModiyName = null;
    target.llStock = null;

    view7f0904bf.setOnClickListener(null);
    view7f0904bf = null;
    view7f0903b6.setOnClickListener(null);
    view7f0903b6 = null;
    view7f090a72.setOnClickListener(null);
    view7f090a72 = null;
    view7f090aa5.setOnClickListener(null);
    view7f090aa5 = null;
    view7f0908d6.setOnClickListener(null);
    view7f0908d6 = null;
    view7f090a3b.setOnClickListener(null);
    view7f090a3b = null;
  }
}
