package com.example.innovation.activity;

import android.view.View;
import android.widget.GridView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Butter Knife binding for a single field, with no click handlers.
 */
public class NewWarnSummarActivity_ViewBinding implements Unbinder {
  private NewWarnSummarActivity target;

  public NewWarnSummarActivity_ViewBinding(NewWarnSummarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewWarnSummarActivity_ViewBinding(final NewWarnSummarActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.gridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    NewWarnSummarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws.
    this.target = null;

    target.gridView = null;
  }
}
