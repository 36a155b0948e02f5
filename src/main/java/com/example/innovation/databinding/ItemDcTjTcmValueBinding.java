/*
 * Holds two TextView handles for the item_dc_tj_tcm_value layout and static factories that inflate
 * it or bind to a view already inflated from it. Overloads without a component pass
 * DataBindingUtil's default component to the ones that take it, and those call ViewDataBinding's
 * inflateInternal or bind with the item_dc_tj_tcm_value layout id. The protected constructor only
 * stores the two views a subclass located.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public abstract class ItemDcTjTcmValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  /**
   * Stores the two views unchanged; _localFieldCount goes to the superclass.
   */
  protected ItemDcTjTcmValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemDcTjTcmValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root may be null when not attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDcTjTcmValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_dc_tj_tcm_value and returns its binding, cast to this type.
    return ViewDataBinding.<ItemDcTjTcmValueBinding>inflateInternal(inflater, R.layout.item_dc_tj_tcm_value, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDcTjTcmValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDcTjTcmValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so no parent layout params apply.
    return ViewDataBinding.<ItemDcTjTcmValueBinding>inflateInternal(inflater, R.layout.item_dc_tj_tcm_value, null, false, component);
  }

  public static ItemDcTjTcmValueBinding bind(@NonNull View view) {
    // Binds to an existing view instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDcTjTcmValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for view.
    return (ItemDcTjTcmValueBinding)bind(component, view, R.layout.item_dc_tj_tcm_value);
  }
}
