package com.example.innovation.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the ac_add_kitchen layout (editing a bright-kitchen record): one typed reference per
 * view with an id; the layout binds no variables.
 */
public abstract class AcAddKitchenBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters are in field-name order, not layout order. A subclass must pass its views in
   * exactly this order. _localFieldCount is 0 because the layout observes no fields.
   */
  protected AcAddKitchenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContact, EditText etPhone, EditText etRemark, ImageButton ibBack,
      RecyclerView photoRecyclerView, TextView tvAddress, TextView tvAuthor, TextView tvFullName,
      TextView tvIndustry, TextView tvScale, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContact = etContact;
    this.etPhone = etPhone;
    this.etRemark = etRemark;
    this.ibBack = ibBack;
    this.photoRecyclerView = photoRecyclerView;
    this.tvAddress = tvAddress;
    this.tvAuthor = tvAuthor;
    this.tvFullName = tvFullName;
    this.tvIndustry = tvIndustry;
    this.tvScale = tvScale;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }
}
