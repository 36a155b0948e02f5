/*
 * Declares typed handles for the views of the farm purchase-detail layout and the static entry
 * points that inflate it or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with the activity_zslpurchase_farm_detail layout id,
 * and the overloads without a component argument pass DataBindingUtil's default component. The
 * concrete subclass locates each view and passes it to the protected constructor, which only
 * stores it in a final field.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;

public abstract class ActivityZslpurchaseFarmDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPut;

  @NonNull
  public final Button btnReturn;

  /**
   * A binding for the included title bar rather than a plain View; its views are reached through
   * this object.
   */
  @NonNull
  public final TitleBarContentBinding includeLayout;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llHandle;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvSupplier;

  /**
   * Parameters follow alphabetical field order; _localFieldCount tells the superclass how many
   * observed fields to track.
   */
  protected ActivityZslpurchaseFarmDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPut, Button btnReturn, TitleBarContentBinding includeLayout,
      ImageView ivState, LinearLayout llHandle, RecyclerView rvImg, RecyclerView rvOrder,
      TextView tvCode, TextView tvCount, TextView tvOrderNo, TextView tvReportTime,
      TextView tvSupplier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPut = btnPut;
    this.btnReturn = btnReturn;
    this.includeLayout = includeLayout;
    this.ivState = ivState;
    this.llHandle = llHandle;
    this.rvImg = rvImg;
    this.rvOrder = rvOrder;
    this.tvCode = tvCode;
    this.tvCount = tvCount;
    this.tvOrderNo = tvOrderNo;
    this.tvReportTime = tvReportTime;
    this.tvSupplier = tvSupplier;
  }

  @NonNull
  public static ActivityZslpurchaseFarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; root may be null when not
    // attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZslpurchaseFarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it, which the cast
    // expects to be this type.
    return ViewDataBinding.<ActivityZslpurchaseFarmDetailBinding>inflateInternal(inflater, R.layout.activity_zslpurchase_farm_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZslpurchaseFarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZslpurchaseFarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<ActivityZslpurchaseFarmDetailBinding>inflateInternal(inflater, R.layout.activity_zslpurchase_farm_detail, null, false, component);
  }

  /**
   * Attaches to an existing view of this layout instead of inflating a new one.
   */
  public static ActivityZslpurchaseFarmDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZslpurchaseFarmDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view; a view from another layout
    // will not yield this type.
    return (ActivityZslpurchaseFarmDetailBinding)bind(component, view, R.layout.activity_zslpurchase_farm_detail);
  }
}
