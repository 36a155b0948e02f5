/*
 * Holds typed handles for the frg_dc_tj_zj layout, a LinearLayout and a RecyclerView, and static
 * factories to inflate it or bind to an existing view. Every overload ends in ViewDataBinding's
 * inflateInternal or bind with the frg_dc_tj_zj layout id, and those without a component pass
 * DataBindingUtil's default one.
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

public abstract class FrgDcTjZjBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final RecyclerView ryList;

  /**
   * Receives the views a subclass located and only stores them in the final fields.
   */
  protected FrgDcTjZjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyEmpty, RecyclerView ryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyEmpty = lyEmpty;
    this.ryList = ryList;
  }

  @NonNull
  public static FrgDcTjZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgDcTjZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates frg_dc_tj_zj and returns its binding, cast to this type.
    return ViewDataBinding.<FrgDcTjZjBinding>inflateInternal(inflater, R.layout.frg_dc_tj_zj, root, attachToRoot, component);
  }

  @NonNull
  public static FrgDcTjZjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgDcTjZjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is unattached and gets no parent layout params.
    return ViewDataBinding.<FrgDcTjZjBinding>inflateInternal(inflater, R.layout.frg_dc_tj_zj, null, false, component);
  }

  public static FrgDcTjZjBinding bind(@NonNull View view) {
    // Attaches to an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgDcTjZjBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view.
    return (FrgDcTjZjBinding)bind(component, view, R.layout.frg_dc_tj_zj);
  }
}
