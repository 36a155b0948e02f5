package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for ShowPicDetailActivity.
 */
public class ShowPicDetailActivity_ViewBinding implements Unbinder {
  private ShowPicDetailActivity target;

  private View ibBackClick;

  public ShowPicDetailActivity_ViewBinding(ShowPicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowPicDetailActivity_ViewBinding(final ShowPicDetailActivity target, View source) {
    this.target = target;

    View view;
    // ib_back is bound both as the field ivBack and as a click target.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ib_back, "field 'ivBack'", ImageView.class);
    ibBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no view, so only this one view may call it.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vpSellerEnv = Utils.findRequiredViewAsType(source, R.id.vp_sellerEnv, "field 'vpSellerEnv'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShowPicDetailActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.vpSellerEnv = null;

    ibBackClick.setOnClickListener(null);
    ibBackClick = null;
  }
}
