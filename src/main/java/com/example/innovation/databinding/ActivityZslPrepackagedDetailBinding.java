/*
 * Declares typed references to the views of the activity_zsl_prepackaged_detail layout, including
 * the binding of an included title bar, plus static factories that create a binding for that
 * layout. The inflate overloads inflate the layout, and bind wraps a view that is already
 * inflated. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. The fields are final and
 * are set once by the constructor, which a subclass calls with the mapped views.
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

public abstract class ActivityZslPrepackagedDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPut;

  /**
   * Holds the binding of the included title bar layout rather than a view; the bar's own views are
   * reached through it.
   */
  @NonNull
  public final TitleBarContentBinding includeLayout;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llHandle;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvSupplier;

  /**
   * _localFieldCount is the number of observed objects the subclass registers. Each view argument
   * is stored exactly as given, in parameter order.
   */
  protected ActivityZslPrepackagedDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPut, TitleBarContentBinding includeLayout, ImageView ivState,
      LinearLayout llHandle, RecyclerView rvOrder, TextView tvCode, TextView tvOrderNo,
      TextView tvReportTime, TextView tvSupplier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPut = btnPut;
    this.includeLayout = includeLayout;
    this.ivState = ivState;
    this.llHandle = llHandle;
    this.rvOrder = rvOrder;
    this.tvCode = tvCode;
    this.tvOrderNo = tvOrderNo;
    this.tvReportTime = tvReportTime;
    this.tvSupplier = tvSupplier;
  }

  @NonNull
  public static ActivityZslPrepackagedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZslPrepackagedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_zsl_prepackaged_detail and returns the binding
    // built for it under this type.
    return ViewDataBinding.<ActivityZslPrepackagedDetailBinding>inflateInternal(inflater, R.layout.activity_zsl_prepackaged_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZslPrepackagedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZslPrepackagedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the layout is inflated without a container and is not attached.
    return ViewDataBinding.<ActivityZslPrepackagedDetailBinding>inflateInternal(inflater, R.layout.activity_zsl_prepackaged_detail, null, false, component);
  }

  public static ActivityZslPrepackagedDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZslPrepackagedDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for a view already inflated from
    // R.layout.activity_zsl_prepackaged_detail, then casts it to this type.
    return (ActivityZslPrepackagedDetailBinding)bind(component, view, R.layout.activity_zsl_prepackaged_detail);
  }
}
