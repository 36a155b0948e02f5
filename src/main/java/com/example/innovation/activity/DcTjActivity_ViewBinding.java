package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Plain field binding: no listener is set here, not even for the back button, so unbind only
 * clears fields.
 */
public class DcTjActivity_ViewBinding implements Unbinder {
  private DcTjActivity target;

  public DcTjActivity_ViewBinding(DcTjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DcTjActivity_ViewBinding(final DcTjActivity target, View source) {
    this.target = target;

    // ibBack is typed ImageButton, so the layout's ib_back must be one or the typed lookup throws.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vpList = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vpList'", ViewPager.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lyTime = Utils.findRequiredViewAsType(source, R.id.ly_time, "field 'lyTime'", LinearLayout.class);
    // view1 and view2 are bound as plain Views, so any view type at those ids is accepted.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", View.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", View.class);
    target.lyBj = Utils.findRequiredViewAsType(source, R.id.ly_bj, "field 'lyBj'", LinearLayout.class);
    target.lyZj = Utils.findRequiredViewAsType(source, R.id.ly_zj, "field 'lyZj'", LinearLayout.class);
    target.tvBj = Utils.findRequiredViewAsType(source, R.id.tv_bj, "field 'tvBj'", TextView.class);
    target.tvZj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tvZj'", TextView.class);
  }

  @Override
  public void unbind() {
    DcTjActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.vpList = null;
    target.tvTime = null;
    target.lyTime = null;
    target.view1 = null;
    target.view2 = null;
    target.lyBj = null;
    target.lyZj = null;
    target.tvBj = null;
    target.tvZj = null;
  }
}
