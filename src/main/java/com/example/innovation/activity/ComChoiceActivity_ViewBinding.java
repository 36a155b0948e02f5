package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ComChoiceActivity's views. tv_save and ib_back both click to onViewClicked, which must
 * tell them apart by the view's id.
 */
public class ComChoiceActivity_ViewBinding implements Unbinder {
  private ComChoiceActivity target;

  private View tvSaveClick;
  private View ibBackClick;

  public ComChoiceActivity_ViewBinding(ComChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComChoiceActivity_ViewBinding(final ComChoiceActivity target, View source) {
    this.target = target;

    View view;
    // The list's id in the layout is multiple_rv.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.multiple_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ib_back gets a click listener only, no field.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    ibBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComChoiceActivity target = this.target;
    // Unbinding twice throws; the listeners, which capture target, are removed below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvTitle = null;
    target.mTvSave = null;

    tvSaveClick.setOnClickListener(null);
    tvSaveClick = null;
    ibBackClick.setOnClickListener(null);
    ibBackClick = null;
  }
}
