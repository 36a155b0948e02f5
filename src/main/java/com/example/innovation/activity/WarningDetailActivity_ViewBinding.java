package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.example.innovation.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WarningDetailActivity_ViewBinding implements Unbinder {
  private WarningDetailActivity target;

  /**
   * These click views are kept only so unbind can remove their listeners.
   */
  private View tvSaveClick;
  private View ibBackClick;

  public WarningDetailActivity_ViewBinding(WarningDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarningDetailActivity_ViewBinding(final WarningDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClick = view;
    // Debouncing drops a tap that comes right after another, so onClick runs once per quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The back button has no field and is bound only as a click target for the same onClick.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    ibBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarningDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSave = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // The listeners hold target, so they are removed too; otherwise the views would still reach
    // the activity.
    tvSaveClick.setOnClickListener(null);
    tvSaveClick = null;
    ibBackClick.setOnClickListener(null);
    ibBackClick = null;
  }
}
