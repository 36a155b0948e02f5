package com.example.innovation.campus.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds DistributeDetailActivity's views and routes taps on tv_save, ib_back, tv_pass and
 * tv_not_pass to onViewClicked. That method must tell them apart by view id.
 */
public class DistributeDetailActivity_ViewBinding implements Unbinder {
  private DistributeDetailActivity target;

  /**
   * Clicked views are kept so unbind can detach their listeners. Each listener holds the activity,
   * so the views would otherwise keep it reachable.
   */
  private View tvSaveClick;
  private View ibBackClick;
  private View tvPassClick;
  private View tvNotPassClick;

  public DistributeDetailActivity_ViewBinding(DistributeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistributeDetailActivity_ViewBinding(final DistributeDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvCy = Utils.findRequiredViewAsType(source, R.id.tv_cy, "field 'tvCy'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // mLinearLayout is bound to operation_layout; the id decides the view, not the field name.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.operation_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvFirm = Utils.findRequiredViewAsType(source, R.id.tv_firm, "field 'mTvFirm'", TextView.class);
    target.mTvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'mTvDelivery'", TextView.class);
    target.mTvDName = Utils.findRequiredViewAsType(source, R.id.tv_d_name, "field 'mTvDName'", TextView.class);
    target.mTvDContact = Utils.findRequiredViewAsType(source, R.id.tv_d_contact, "field 'mTvDContact'", TextView.class);
    // tv_save is both a field and a click target, so one lookup serves both, and castView checks
    // its type.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClick = view;
    // The debouncing listener drops a quick repeat tap, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mFoodLayout = Utils.findRequiredViewAsType(source, R.id.food_layout, "field 'mFoodLayout'", LinearLayout.class);
    // ib_back has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    ibBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClicked'");
    tvPassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_pass, "method 'onViewClicked'");
    tvNotPassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fields are nulled first, then the listeners are removed from the stored views. A second call
   * throws before anything is touched.
   */
  @Override
  public void unbind() {
    DistributeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvDate = null;
    target.mTvContact = null;
    target.mTvPhone = null;
    target.mTvSubmit = null;
    target.mRecyclerView = null;
    target.tvCy = null;
    target.mTvOrderNo = null;
    target.mTvMoney = null;
    target.mLinearLayout = null;
    target.mTvFirm = null;
    target.mTvDelivery = null;
    target.mTvDName = null;
    target.mTvDContact = null;
    target.tvSave = null;
    target.mTvStatus = null;
    target.mFoodLayout = null;

    tvSaveClick.setOnClickListener(null);
    tvSaveClick = null;
    ibBackClick.setOnClickListener(null);
    ibBackClick = null;
    tvPassClick.setOnClickListener(null);
    tvPassClick = null;
    tvNotPassClick.setOnClickListener(null);
    tvNotPassClick = null;
  }
}
