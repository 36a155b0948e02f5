/*
 * Holds typed handles for the item_dc_tj layout, an ImageView, two LinearLayouts, a RecyclerView
 * and a TextView, plus static factories that inflate the layout or bind to a view already inflated
 * from it. Overloads without a component supply DataBindingUtil's default component, and every
 * path ends in ViewDataBinding's inflateInternal or bind with the item_dc_tj layout id. The
 * protected constructor only stores the views a subclass found.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;

public abstract class ItemDcTjBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgXl;

  @NonNull
  public final LinearLayout lyDis;

  @NonNull
  public final LinearLayout lyXl;

  /**
   * A nested list inside this layout, separate from any list that holds the inflated view.
   */
  @NonNull
  public final RecyclerView ryList;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow alphabetical field order, and each is stored unchanged.
   */
  protected ItemDcTjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgXl, LinearLayout lyDis, LinearLayout lyXl, RecyclerView ryList, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgXl = imgXl;
    this.lyDis = lyDis;
    this.lyXl = lyXl;
    this.ryList = ryList;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDcTjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether root receives the view; root also supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDcTjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library building this binding type for item_dc_tj.
    return ViewDataBinding.<ItemDcTjBinding>inflateInternal(inflater, R.layout.item_dc_tj, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDcTjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDcTjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root view is unattached.
    return ViewDataBinding.<ItemDcTjBinding>inflateInternal(inflater, R.layout.item_dc_tj, null, false, component);
  }

  public static ItemDcTjBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDcTjBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from item_dc_tj for the library to build this type.
    return (ItemDcTjBinding)bind(component, view, R.layout.item_dc_tj);
  }
}
