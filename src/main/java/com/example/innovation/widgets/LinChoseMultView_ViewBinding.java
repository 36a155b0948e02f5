/*
 * Wires a LinChoseMultView to its layout: finds the cancel and confirm TextViews and the
 * BaseFlowLayout inside a source view, stores them in the target's fields, and sends clicks on
 * both buttons to the target's onViewClicked through debounced listeners. unbind undoes this once
 * by clearing the fields and listeners.
 */
package com.example.innovation.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;

public class LinChoseMultView_ViewBinding implements Unbinder {
  private LinChoseMultView target;

  private View cancelButtonView;
  private View confirmButtonView;

  public LinChoseMultView_ViewBinding(final LinChoseMultView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onViewClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    // Saved so that unbind can still detach the listener after the target's fields are nulled.
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onViewClicked'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", TextView.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.labelGridView = Utils.findRequiredViewAsType(source, R.id.labelGridView, "field 'labelGridView'", BaseFlowLayout.class);
  }

  @Override
  public void unbind() {
    LinChoseMultView target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
    target.confirmButton = null;
    target.labelGridView = null;

    // The saved views are used here because the target's fields were already nulled above.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
