/*
 * Holds typed references to the views of the ac_kitchen_detail layout, together with one bindable
 * ReunionDinnerInMo record that the concrete subclass writes into those views. Callers get an
 * instance from an inflate overload, which builds the view tree, or from bind, which wraps a tree
 * already inflated from that layout. Both paths go through ViewDataBinding and return the binding
 * for that layout. After that, setYearDinnerMo supplies the record, and the subclass schedules the
 * rebind that fills the views.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.ReunionDinnerMo;
import com.example.innovation.widgets.MaskedEditText;

public abstract class AcKitchenDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaskedEditText tvAddress;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final MaskedEditText tvPhone;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ReunionDinnerMo.ReunionDinnerInMo mYearDinnerMo;

  protected AcKitchenDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, RecyclerView photoRecyclerView, RecyclerView recyclerView,
      MaskedEditText tvAddress, TextView tvAuthor, TextView tvContact, TextView tvDate,
      TextView tvFeedback, TextView tvFullName, TextView tvIndustry, MaskedEditText tvPhone,
      TextView tvRemark, TextView tvScale, TextView tvTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
    // view arguments are stored in final fields, so each reference is fixed for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.photoRecyclerView = photoRecyclerView;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvAuthor = tvAuthor;
    this.tvContact = tvContact;
    this.tvDate = tvDate;
    this.tvFeedback = tvFeedback;
    this.tvFullName = tvFullName;
    this.tvIndustry = tvIndustry;
    this.tvPhone = tvPhone;
    this.tvRemark = tvRemark;
    this.tvScale = tvScale;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the record and requests a rebind; null is accepted, and the views then
   * receive null text on the next rebind.
   */
  public abstract void setYearDinnerMo(@Nullable ReunionDinnerMo.ReunionDinnerInMo yearDinnerMo);

  @Nullable
  public ReunionDinnerMo.ReunionDinnerInMo getYearDinnerMo() {
    return mYearDinnerMo;
  }

  @NonNull
  public static AcKitchenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the default component registered in
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcKitchenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ac_kitchen_detail under root, attaching it only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<AcKitchenDetailBinding>inflateInternal(inflater, R.layout.ac_kitchen_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AcKitchenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcKitchenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params from a parent are
    // not applied and the caller must add the root view itself.
    return ViewDataBinding.<AcKitchenDetailBinding>inflateInternal(inflater, R.layout.ac_kitchen_detail, null, false, component);
  }

  public static AcKitchenDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcKitchenDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an ac_kitchen_detail tree; the cast relies on bind returning
    // the binding for that layout id.
    return (AcKitchenDetailBinding)bind(component, view, R.layout.ac_kitchen_detail);
  }
}
