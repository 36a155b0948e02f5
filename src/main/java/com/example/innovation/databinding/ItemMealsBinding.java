/*
 * Holds typed references to the two views of the item_meals layout, and builds that binding either
 * by inflating the layout or by attaching to a view already inflated from it. Each inflate or bind
 * overload without a component argument passes in DataBindingUtil's default component and forwards
 * to its overload that takes one. That overload hands the layout id to ViewDataBinding.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public abstract class ItemMealsBinding extends ViewDataBinding {
  /**
   * Set once by a subclass constructor from the mapped views and non-null for the life of the
   * binding.
   */
  @NonNull
  public final LinearLayout lyBg;

  @NonNull
  public final TextView tvName;

  /**
   * Subclasses pass in the views they located in the layout, and the base class receives the
   * component and root.
   */
  protected ItemMealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyBg, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyBg = lyBg;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMealsBinding>inflateInternal(inflater, R.layout.item_meals, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the view is inflated detached and gets no layout params from a parent.
    return ViewDataBinding.<ItemMealsBinding>inflateInternal(inflater, R.layout.item_meals, null, false, component);
  }

  public static ItemMealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMealsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_meals, since the lookup is keyed by
    // that layout id.
    return (ItemMealsBinding)bind(component, view, R.layout.item_meals);
  }
}
