/*
 * Holds typed handles for the frg_dc_tj_bj layout, one LinearLayout and two RecyclerViews, plus
 * static factories that inflate that layout or bind to a view already inflated from it. The
 * overloads without a component use DataBindingUtil's default component and delegate to the ones
 * that take it, which call ViewDataBinding's inflateInternal or bind with the frg_dc_tj_bj layout
 * id.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;

public abstract class FrgDcTjBjBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final RecyclerView ryList;

  @NonNull
  public final RecyclerView ryMeals;

  /**
   * A subclass finds the three views and passes them here; the constructor only stores them.
   */
  protected FrgDcTjBjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyEmpty, RecyclerView ryList, RecyclerView ryMeals) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyEmpty = lyEmpty;
    this.ryList = ryList;
    this.ryMeals = ryMeals;
  }

  @NonNull
  public static FrgDcTjBjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is returned unattached, and root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgDcTjBjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library building this binding type for the frg_dc_tj_bj layout.
    return ViewDataBinding.<FrgDcTjBjBinding>inflateInternal(inflater, R.layout.frg_dc_tj_bj, root, attachToRoot, component);
  }

  @NonNull
  public static FrgDcTjBjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgDcTjBjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so no parent layout params apply.
    return ViewDataBinding.<FrgDcTjBjBinding>inflateInternal(inflater, R.layout.frg_dc_tj_bj, null, false, component);
  }

  public static FrgDcTjBjBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgDcTjBjBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view inflated from frg_dc_tj_bj; the layout id selects the binding built.
    return (FrgDcTjBjBinding)bind(component, view, R.layout.frg_dc_tj_bj);
  }
}
