/*
 * Declares typed references to the views of the activity_zslpurchase_detail layout and the static
 * factories that create a binding for it. Besides its many text views, it holds an included title
 * bar binding, two LinearLayouts, one ImageView, one Button, one RecyclerView and one
 * MaskedEditText. inflate creates a binding by inflating the layout, and bind attaches one to a
 * view that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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
import com.example.innovation.widgets.MaskedEditText;

public abstract class ActivityZslpurchaseDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPut;

  /**
   * Holds the binding of the included title bar layout, not a view; the bar's own views are
   * reached through it.
   */
  @NonNull
  public final TitleBarContentBinding includeLayout;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llHandle;

  @NonNull
  public final LinearLayout llPrepackaging;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvBatchNo;

  /**
   * Typed as MaskedEditText, unlike every other tv field, which is a TextView.
   */
  @NonNull
  public final MaskedEditText tvCode;

  @NonNull
  public final TextView tvDocType;

  @NonNull
  public final TextView tvExpDate;

  @NonNull
  public final TextView tvFoodAddr;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvFoodType;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvProdDate;

  @NonNull
  public final TextView tvReportedType;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvSupplierType;

  @NonNull
  public final TextView tvUnit;

  /**
   * Each field is final and is set once here from the argument with the same name. The arguments
   * follow field order, so a subclass passing mapped views must keep that order; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected ActivityZslpurchaseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPut, TitleBarContentBinding includeLayout, ImageView ivState,
      LinearLayout llHandle, LinearLayout llPrepackaging, RecyclerView rvImg, TextView tvBarcode,
      TextView tvBatchNo, MaskedEditText tvCode, TextView tvDocType, TextView tvExpDate,
      TextView tvFoodAddr, TextView tvFoodName, TextView tvFoodType, TextView tvNum,
      TextView tvOrderNo, TextView tvProdDate, TextView tvReportedType, TextView tvSpecification,
      TextView tvSupplier, TextView tvSupplierType, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPut = btnPut;
    this.includeLayout = includeLayout;
    this.ivState = ivState;
    this.llHandle = llHandle;
    this.llPrepackaging = llPrepackaging;
    this.rvImg = rvImg;
    this.tvBarcode = tvBarcode;
    this.tvBatchNo = tvBatchNo;
    this.tvCode = tvCode;
    this.tvDocType = tvDocType;
    this.tvExpDate = tvExpDate;
    this.tvFoodAddr = tvFoodAddr;
    this.tvFoodName = tvFoodName;
    this.tvFoodType = tvFoodType;
    this.tvNum = tvNum;
    this.tvOrderNo = tvOrderNo;
    this.tvProdDate = tvProdDate;
    this.tvReportedType = tvReportedType;
    this.tvSpecification = tvSpecification;
    this.tvSupplier = tvSupplier;
    this.tvSupplierType = tvSupplierType;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ActivityZslpurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate. With attachToRoot true the layout is
    // added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZslpurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_zslpurchase_detail and returns the binding built
    // for it under this type.
    return ViewDataBinding.<ActivityZslpurchaseDetailBinding>inflateInternal(inflater, R.layout.activity_zslpurchase_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZslpurchaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZslpurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the layout is inflated without a container and is not attached.
    return ViewDataBinding.<ActivityZslpurchaseDetailBinding>inflateInternal(inflater, R.layout.activity_zslpurchase_detail, null, false, component);
  }

  public static ActivityZslpurchaseDetailBinding bind(@NonNull View view) {
    // Default-component form of bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZslpurchaseDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for a view already inflated from R.layout.activity_zslpurchase_detail,
    // then casts it to this type.
    return (ActivityZslpurchaseDetailBinding)bind(component, view, R.layout.activity_zslpurchase_detail);
  }
}
