/*
 * Connects SelectColumnActivity's annotated fields and its clickedView handler to the views in its
 * layout, and undoes that in unbind. Each required lookup fails if its id is missing from the
 * layout. The three clickable views route clicks through DebouncingOnClickListener, which drops
 * rapid repeat clicks, to clickedView.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class SelectColumnActivity_ViewBinding implements Unbinder {
  private SelectColumnActivity target;

  private View yayunClick;
  private View shenyunClick;
  private View richangClick;

  public SelectColumnActivity_ViewBinding(SelectColumnActivity target) {
    // Looks the views up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectColumnActivity_ViewBinding(final SelectColumnActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    View view;
    // yayun is both a field and a click source, so the same view is cast into the field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.yayun, "field 'yayun' and method 'clickedView'");
    target.yayun = Utils.castView(view, R.id.yayun, "field 'yayun'", RelativeLayout.class);
    yayunClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenyun, "field 'shenyun' and method 'clickedView'");
    target.shenyun = Utils.castView(view, R.id.shenyun, "field 'shenyun'", RelativeLayout.class);
    shenyunClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedView(p0);
      }
    });
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    // richang has no field in the activity; only its click listener is set, and the view is kept
    // here so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.richang, "method 'clickedView'");
    richangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectColumnActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.yayun = null;
    target.shenyun = null;
    target.space = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    yayunClick.setOnClickListener(null);
    yayunClick = null;
    shenyunClick.setOnClickListener(null);
    shenyunClick = null;
    richangClick.setOnClickListener(null);
    richangClick = null;
  }
}
