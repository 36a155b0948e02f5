/*
 * Copies the list views and the empty placeholder of a DcTjBjFragment layout into that fragment's
 * fields, and unbind clears them again. The constructor looks each view up in the given root view.
 */
package com.example.innovation.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class DcTjBjFragment_ViewBinding implements Unbinder {
  private DcTjBjFragment target;

  public DcTjBjFragment_ViewBinding(DcTjBjFragment target, View source) {
    this.target = target;

    target.ryMeals = Utils.findRequiredViewAsType(source, R.id.ry_meals, "field 'ryMeals'", RecyclerView.class);
    target.ryList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'ryList'", RecyclerView.class);
    target.lyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'lyEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DcTjBjFragment target = this.target;
    // Calling unbind a second time finds the target already null and throws, so unbind must be
    // called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryMeals = null;
    target.ryList = null;
    target.lyEmpty = null;
  }
}
