/*
 * Exposes typed, non-null references to the eleven views of the title_bar_content layout: two
 * image buttons, two image views, three text views, two progress bars, a linear layout and the
 * root relative layout. Instances come only from the static factories. The inflate overloads
 * create the layout through ViewDataBinding, while the bind overloads wrap a view that already
 * holds that layout. Overloads without a component argument supply DataBindingUtil's default
 * component and delegate, so every path ends in one of the two component-taking methods.
 */
package com.example.innovation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public abstract class TitleBarContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSelTime;

  @NonNull
  public final LinearLayout lyMore;

  @NonNull
  public final ProgressBar pbConnect;

  @NonNull
  public final ProgressBar pbSmall;

  /**
   * Root of the layout, filled by the subclass from the same view the binding treats as its root.
   */
  @NonNull
  public final RelativeLayout rltitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow the field names alphabetically, and a subclass must pass each view in its
   * exact slot. Same-typed parameters, such as the two ImageButtons or the three TextViews, cannot
   * be told apart by the compiler.
   */
  protected TitleBarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibAdd, ImageButton ibBack, ImageView ivSearch, ImageView ivSelTime,
      LinearLayout lyMore, ProgressBar pbConnect, ProgressBar pbSmall, RelativeLayout rltitle,
      TextView tvSave, TextView tvSelTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibAdd = ibAdd;
    this.ibBack = ibBack;
    this.ivSearch = ivSearch;
    this.ivSelTime = ivSelTime;
    this.lyMore = lyMore;
    this.pbConnect = pbConnect;
    this.pbSmall = pbSmall;
    this.rltitle = rltitle;
    this.tvSave = tvSave;
    this.tvSelTime = tvSelTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TitleBarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component path; when attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleBarContentBinding>inflateInternal(inflater, R.layout.title_bar_content, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<TitleBarContentBinding>inflateInternal(inflater, R.layout.title_bar_content, null, false, component);
  }

  public static TitleBarContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from title_bar_content.
    return (TitleBarContentBinding)bind(component, view, R.layout.title_bar_content);
  }
}
