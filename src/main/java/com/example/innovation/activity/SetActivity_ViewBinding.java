package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View btnModiyPwdClick;
  private View btnLogoffClick;
  private View btnProtocolClick;
  private View btnProtocolUserClick;
  private View btnBindPhoneClick;
  private View btnExitClick;
  private View btnAboutClick;
  private View btnVersionInformationClick;

  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All eight buttons call the same onViewClicked, which must tell them apart by view id.
   */
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.bindData = Utils.findRequiredViewAsType(source, R.id.tv_bind_data, "field 'bindData'", TextView.class);
    target.tvShowphone = Utils.findRequiredViewAsType(source, R.id.tv_showphone, "field 'tvShowphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_modiy_pwd, "method 'onViewClicked'");
    btnModiyPwdClick = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // is handled, so a double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logoff, "method 'onViewClicked'");
    btnLogoffClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_protocol, "method 'onViewClicked'");
    btnProtocolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_protocol_user, "method 'onViewClicked'");
    btnProtocolUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bindPhone, "method 'onViewClicked'");
    btnBindPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    btnExitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about, "method 'onViewClicked'");
    btnAboutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_version_information, "method 'onViewClicked'");
    btnVersionInformationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindData = null;
    target.tvShowphone = null;

    // Listeners are removed through the kept views, since they hold the activity through target.
    btnModiyPwdClick.setOnClickListener(null);
    btnModiyPwdClick = null;
    btnLogoffClick.setOnClickListener(null);
    btnLogoffClick = null;
    btnProtocolClick.setOnClickListener(null);
    btnProtocolClick = null;
    btnProtocolUserClick.setOnClickListener(null);
    btnProtocolUserClick = null;
    btnBindPhoneClick.setOnClickListener(null);
    btnBindPhoneClick = null;
    btnExitClick.setOnClickListener(null);
    btnExitClick = null;
    btnAboutClick.setOnClickListener(null);
    btnAboutClick = null;
    btnVersionInformationClick.setOnClickListener(null);
    btnVersionInformationClick = null;
  }
}
