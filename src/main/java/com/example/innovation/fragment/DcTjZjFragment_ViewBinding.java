/*
 * Copies the list and empty-placeholder views of a DcTjZjFragment layout into its fields, failing
 * if either id is missing. unbind sets both fields to null.
 */
package com.example.innovation.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class DcTjZjFragment_ViewBinding implements Unbinder {
  private DcTjZjFragment target;

  public DcTjZjFragment_ViewBinding(DcTjZjFragment target, View source) {
    this.target = target;

    target.ryList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'ryList'", RecyclerView.class);
    target.lyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'lyEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DcTjZjFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail fast with an exception.
    this.target = null;

    target.ryList = null;
    target.lyEmpty = null;
  }
}
