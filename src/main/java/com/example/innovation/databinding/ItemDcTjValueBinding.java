/*
 * Holds handles for the item_dc_tj_value layout, a RecyclerView and a TextView, and static
 * factories that inflate it or bind to an existing view. Every overload ends in ViewDataBinding's
 * inflateInternal or bind with the item_dc_tj_value layout id, and those without a component use
 * DataBindingUtil's default one. The protected constructor only stores the views a subclass
 * located.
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;

public abstract class ItemDcTjValueBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryList;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow alphabetical field order; each view is stored as given.
   */
  protected ItemDcTjValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ryList, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryList = ryList;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDcTjValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, receives the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDcTjValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library building this binding type for item_dc_tj_value.
    return ViewDataBinding.<ItemDcTjValueBinding>inflateInternal(inflater, R.layout.item_dc_tj_value, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDcTjValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDcTjValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is unattached and gets no parent layout params.
    return ViewDataBinding.<ItemDcTjValueBinding>inflateInternal(inflater, R.layout.item_dc_tj_value, null, false, component);
  }

  public static ItemDcTjValueBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDcTjValueBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be inflated from item_dc_tj_value for the library to build this type.
    return (ItemDcTjValueBinding)bind(component, view, R.layout.item_dc_tj_value);
  }
}
