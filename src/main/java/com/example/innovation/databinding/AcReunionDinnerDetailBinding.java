/*
 * Exposes the 23 views of the ac_reunion_dinner_detail layout and a bindable ReunionDinnerInMo
 * record, the same record type the kitchen detail binding uses. An instance comes from inflate,
 * which creates the view tree, or from bind, which attaches to an existing tree. A subclass
 * implements setYearDinnerMo and decides how the record's fields reach the views.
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

public abstract class AcReunionDinnerDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView etAddPersonNum;

  @NonNull
  public final TextView etDinnerAverage;

  @NonNull
  public final TextView etDinnerPersonNum;

  @NonNull
  public final TextView etLunchAverage;

  @NonNull
  public final TextView etLunchNum;

  @NonNull
  public final TextView etLunchPersonNum;

  @NonNull
  public final TextView etWaiters;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddNum;

  @NonNull
  public final TextView tvChefs;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDinnerNum;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  /**
   * Typed as the app's MaskedEditText rather than TextView, so callers get that widget's own API
   * on this field.
   */
  @NonNull
  public final MaskedEditText tvPhone;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRooms;

  @NonNull
  public final TextView tvTables;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ReunionDinnerMo.ReunionDinnerInMo mYearDinnerMo;

  protected AcReunionDinnerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView etAddPersonNum, TextView etDinnerAverage,
      TextView etDinnerPersonNum, TextView etLunchAverage, TextView etLunchNum,
      TextView etLunchPersonNum, TextView etWaiters, ImageButton ibBack,
      RecyclerView photoRecyclerView, RecyclerView recyclerView, TextView tvAddNum,
      TextView tvChefs, TextView tvContact, TextView tvDinnerNum, TextView tvFeedback,
      TextView tvFullName, TextView tvMax, TextView tvMin, MaskedEditText tvPhone,
      TextView tvRemark, TextView tvRooms, TextView tvTables, TextView tvTitle) {
    // Each view reference is assigned once here and never reassigned, so a caller can hold one
    // across rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddPersonNum = etAddPersonNum;
    this.etDinnerAverage = etDinnerAverage;
    this.etDinnerPersonNum = etDinnerPersonNum;
    this.etLunchAverage = etLunchAverage;
    this.etLunchNum = etLunchNum;
    this.etLunchPersonNum = etLunchPersonNum;
    this.etWaiters = etWaiters;
    this.ibBack = ibBack;
    this.photoRecyclerView = photoRecyclerView;
    this.recyclerView = recyclerView;
    this.tvAddNum = tvAddNum;
    this.tvChefs = tvChefs;
    this.tvContact = tvContact;
    this.tvDinnerNum = tvDinnerNum;
    this.tvFeedback = tvFeedback;
    this.tvFullName = tvFullName;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvPhone = tvPhone;
    this.tvRemark = tvRemark;
    this.tvRooms = tvRooms;
    this.tvTables = tvTables;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the subclass can store the record and schedule its own rebind; null is accepted.
   */
  public abstract void setYearDinnerMo(@Nullable ReunionDinnerMo.ReunionDinnerInMo yearDinnerMo);

  @Nullable
  public ReunionDinnerMo.ReunionDinnerInMo getYearDinnerMo() {
    return mYearDinnerMo;
  }

  @NonNull
  public static AcReunionDinnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for the four-argument form that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcReunionDinnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ac_reunion_dinner_detail under root. With attachToRoot false, root only
    // supplies layout parameters and the tree is not added to it.
    return ViewDataBinding.<AcReunionDinnerDetailBinding>inflateInternal(inflater, R.layout.ac_reunion_dinner_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AcReunionDinnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by delegating to the component-taking form below, passing the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcReunionDinnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<AcReunionDinnerDetailBinding>inflateInternal(inflater, R.layout.ac_reunion_dinner_detail, null, false, component);
  }

  public static AcReunionDinnerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcReunionDinnerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from ac_reunion_dinner_detail; the cast relies on bind
    // returning the binding for that layout id.
    return (AcReunionDinnerDetailBinding)bind(component, view, R.layout.ac_reunion_dinner_detail);
  }
}
