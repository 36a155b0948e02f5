package com.example.innovation.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Butter Knife binding for LoginActivity. It sets the activity's view fields and sends the four
 * clicks to onViewClicked. unbind undoes both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvLoginClick;
  private View tvProtocolUserClick;
  private View tvProtocolClick;
  private View tvForgetClick;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // This binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequired fails with an exception naming the field if the layout lacks the id.
    target.cbXy = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cbXy'", CheckBox.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.cbRemPwd = Utils.findRequiredViewAsType(source, R.id.cb_remPwd, "field 'cbRemPwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", ImageView.class);
    tvLoginClick = view;
    // The debouncing listener drops a click that comes before the previous one is handled, so a
    // double tap does not log in twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol_user, "field 'tvProtocolUser' and method 'onViewClicked'");
    target.tvProtocolUser = Utils.castView(view, R.id.tv_protocol_user, "field 'tvProtocolUser'", TextView.class);
    tvProtocolUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_forget only takes clicks, so no field is set and unbind clears no field for it.
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    tvForgetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbXy = null;
    target.etUserName = null;
    target.etPwd = null;
    target.cbRemPwd = null;
    target.tvLogin = null;
    target.tvProtocolUser = null;
    target.tvProtocol = null;

    // Removing the listeners drops the views' hold on the activity through the click handlers.
    tvLoginClick.setOnClickListener(null);
    tvLoginClick = null;
    tvProtocolUserClick.setOnClickListener(null);
    tvProtocolUserClick = null;
    tvProtocolClick.setOnClickListener(null);
    tvProtocolClick = null;
    tvForgetClick.setOnClickListener(null);
    tvForgetClick = null;
  }
}
