package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.innovation.R;
import com.example.innovation.widgets.zoom.PhotoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZSLShowImageDetailActivity_ViewBinding implements Unbinder {
  private ZSLShowImageDetailActivity target;

  private View ibBackClick;

  public ZSLShowImageDetailActivity_ViewBinding(ZSLShowImageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZSLShowImageDetailActivity_ViewBinding(final ZSLShowImageDetailActivity target, View source) {
    this.target = target;

    View view;
    // ib_back is bound both as the field ivBack, cast to ImageView, and as the click for
    // onViewClicked, which takes no view.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ib_back, "field 'ivBack'", ImageView.class);
    ibBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // vp_sellerEnv must be a PhotoView, or the cast fails during binding.
    target.vpSellerEnv = Utils.findRequiredViewAsType(source, R.id.vp_sellerEnv, "field 'vpSellerEnv'", PhotoView.class);
  }

  @Override
  public void unbind() {
    ZSLShowImageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because the first one clears target.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.vpSellerEnv = null;

    // The click listener holds target, so it is removed along with the fields.
    ibBackClick.setOnClickListener(null);
    ibBackClick = null;
  }
}
