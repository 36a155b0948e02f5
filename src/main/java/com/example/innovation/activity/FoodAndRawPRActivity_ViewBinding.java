package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.example.innovation.widgets.MySpinner2;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Every view looked up here is required. A missing id throws when the activity binds, and the
 * message names the field or method. Ten views send their clicks to onClickedView, which must tell
 * them apart by view id.
 */
public class FoodAndRawPRActivity_ViewBinding implements Unbinder {
  private FoodAndRawPRActivity target;

  private View rlScreenClick;
  private View ivTipClick;
  private View tvAccountClick;
  private View tvAddClick;
  private View ivCancelClick;
  private View tvScreenClick;
  private View tvItemClick;
  private View view2131297971Click;
  private View tvCloseClick;
  private View tvSuClick;

  public FoodAndRawPRActivity_ViewBinding(FoodAndRawPRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodAndRawPRActivity_ViewBinding(final FoodAndRawPRActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.tvSpSz = Utils.findRequiredViewAsType(source, R.id.tv_sp_sz, "field 'tvSpSz'", TextView.class);
    target.tvCgRk = Utils.findRequiredViewAsType(source, R.id.tv_cg_rk, "field 'tvCgRk'", TextView.class);
    target.tvZsl = Utils.findRequiredViewAsType(source, R.id.tv_zsl, "field 'tvZsl'", TextView.class);
    target.tvZll = Utils.findRequiredViewAsType(source, R.id.tv_zll, "field 'tvZll'", TextView.class);
    target.lyCg = Utils.findRequiredViewAsType(source, R.id.ly_cg, "field 'lyCg'", LinearLayout.class);
    target.lyQr = Utils.findRequiredViewAsType(source, R.id.ly_qr, "field 'lyQr'", LinearLayout.class);
    target.rgCg = Utils.findRequiredViewAsType(source, R.id.rg_cg, "field 'rgCg'", RadioGroup.class);
    target.rbYcg = Utils.findRequiredViewAsType(source, R.id.rb_ycg, "field 'rbYcg'", RadioButton.class);
    target.rbWcg = Utils.findRequiredViewAsType(source, R.id.rb_wcg, "field 'rbWcg'", RadioButton.class);
    target.rgQr = Utils.findRequiredViewAsType(source, R.id.rg_qr, "field 'rgQr'", RadioGroup.class);
    target.rbYqr = Utils.findRequiredViewAsType(source, R.id.rb_yqr, "field 'rbYqr'", RadioButton.class);
    target.rbDqr = Utils.findRequiredViewAsType(source, R.id.rb_dqr, "field 'rbDqr'", RadioButton.class);
    target.sp1 = Utils.findRequiredViewAsType(source, R.id.sp1, "field 'sp1'", MySpinner2.class);
    target.sp2 = Utils.findRequiredViewAsType(source, R.id.sp2, "field 'sp2'", MySpinner2.class);
    target.btnFoodRawMaterialPurchasing = Utils.findRequiredViewAsType(source, R.id.btn_food_raw_material_purchasing, "field 'btnFoodRawMaterialPurchasing'", RelativeLayout.class);
    target.rgZsl = Utils.findRequiredViewAsType(source, R.id.rg_zsl_type, "field 'rgZsl'", RadioGroup.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'tv_start_date'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'tv_end_date'", TextView.class);
    target.llZsl = Utils.findRequiredViewAsType(source, R.id.ll_zsl_type, "field 'llZsl'", LinearLayout.class);
    // rlScreen is both a bound field and a click source. The same View is also kept in
    // rlScreenClick so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_screen, "field 'rlScreen' and method 'onClickedView'");
    target.rlScreen = Utils.castView(view, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
    rlScreenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.rbSure1 = Utils.findRequiredViewAsType(source, R.id.rb_sure1, "field 'rbSure1'", RadioButton.class);
    target.rbSure4 = Utils.findRequiredViewAsType(source, R.id.rb_sure4, "field 'rbSure4'", RadioButton.class);
    target.rbSure2 = Utils.findRequiredViewAsType(source, R.id.rb_sure2, "field 'rbSure2'", RadioButton.class);
    target.rbSure3 = Utils.findRequiredViewAsType(source, R.id.rb_sure3, "field 'rbSure3'", RadioButton.class);
    target.rgSure = Utils.findRequiredViewAsType(source, R.id.rg_sure, "field 'rgSure'", RadioGroup.class);
    target.ll_prepackage_tip = Utils.findRequiredViewAsType(source, R.id.ll_prepackage_tip, "field 'll_prepackage_tip'", LinearLayout.class);
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'iv_tip' and method 'onClickedView'");
    target.iv_tip = Utils.castView(view, R.id.iv_tip, "field 'iv_tip'", ImageView.class);
    ivTipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClickedView'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    tvAccountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    // From here on, tv_add, iv_cancel, tv_screen, tv_item, the literal id, tv_close and tv_su have
    // no field on the activity. Only their listeners are bound, and unbind later removes them.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClickedView'");
    tvAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClickedView'");
    ivCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onClickedView'");
    tvScreenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item, "method 'onClickedView'");
    tvItemClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    // This is a literal id, not an R.id constant. It binds only while the generated resource table
    // still gives the intended view this exact number, so it does not follow renames the way the
    // R.id lookups do.
    view = Utils.findRequiredView(source, 2131297971, "method 'onClickedView'");
    view2131297971Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClickedView'");
    tvCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_su, "method 'onClickedView'");
    tvSuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoodAndRawPRActivity target = this.target;
    // The first unbind clears target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.tvSpSz = null;
    target.tvCgRk = null;
    target.tvZsl = null;
    target.tvZll = null;
    target.lyCg = null;
    target.lyQr = null;
    target.rgCg = null;
    target.rbYcg = null;
    target.rbWcg = null;
    target.rgQr = null;
    target.rbYqr = null;
    target.rbDqr = null;
    target.sp1 = null;
    target.sp2 = null;
    target.btnFoodRawMaterialPurchasing = null;
    target.rgZsl = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.llZsl = null;
    target.rlScreen = null;
    target.rbSure1 = null;
    target.rbSure4 = null;
    target.rbSure2 = null;
    target.rbSure3 = null;
    target.rgSure = null;
    target.ll_prepackage_tip = null;
    target.ll_date = null;
    target.iv_tip = null;
    target.tvAccount = null;
    target.autoScrollBackLayout = null;

    // Listeners are removed last. Each one holds the final target captured in the constructor, so
    // leaving one attached would keep the activity reachable from its view.
    rlScreenClick.setOnClickListener(null);
    rlScreenClick = null;
    ivTipClick.setOnClickListener(null);
    ivTipClick = null;
    tvAccountClick.setOnClickListener(null);
    tvAccountClick = null;
    tvAddClick.setOnClickListener(null);
    tvAddClick = null;
    ivCancelClick.setOnClickListener(null);
    ivCancelClick = null;
    tvScreenClick.setOnClickListener(null);
    tvScreenClick = null;
    tvItemClick.setOnClickListener(null);
    tvItemClick = null;
    view2131297971Click.setOnClickListener(null);
    view2131297971Click = null;
    tvCloseClick.setOnClickListener(null);
    tvCloseClick = null;
    tvSuClick.setOnClickListener(null);
    tvSuClick = null;
  }
}
