package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds three TextViews of CodeLogin. There are no listeners, so unbind only clears fields.
 */
public class CodeLogin_ViewBinding implements Unbinder {
  private CodeLogin target;

  public CodeLogin_ViewBinding(CodeLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeLogin_ViewBinding(final CodeLogin target, View source) {
    this.target = target;

    // Id gb binds to tvGb. A missing or mistyped view throws at bind time.
    target.tvGb = Utils.findRequiredViewAsType(source, R.id.gb, "field 'tvGb'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    CodeLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGb = null;
    target.tvCancel = null;
    target.tvLogin = null;
  }
}
