package com.example.innovation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the back button, title and content frame into the activity; unbind clears all three again.
 */
public class CompanyEvaluateActivity_ViewBinding implements Unbinder {
  private CompanyEvaluateActivity target;

  private View ibBackClick;

  public CompanyEvaluateActivity_ViewBinding(CompanyEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyEvaluateActivity_ViewBinding(final CompanyEvaluateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageView.class);
    // Kept so unbind can still remove the click listener after the target's field has been nulled.
    ibBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CompanyEvaluateActivity target = this.target;
    // Unbinding is allowed once; a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.flContent = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    ibBackClick.setOnClickListener(null);
    ibBackClick = null;
  }
}
