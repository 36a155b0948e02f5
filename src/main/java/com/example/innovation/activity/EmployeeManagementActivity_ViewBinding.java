package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.example.innovation.widgets.CircularColorView;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the employee list, three count circles, search and card filters. Only the work-set row and
 * the add button get click handlers.
 */
public class EmployeeManagementActivity_ViewBinding implements Unbinder {
  private EmployeeManagementActivity target;

  private View llWorkSetClick;
  private View ibAddClick;

  public EmployeeManagementActivity_ViewBinding(EmployeeManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeManagementActivity_ViewBinding(final EmployeeManagementActivity target, View source) {
    this.target = target;

    View view;
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    // The work-set row calls onSetViewClicked and the add button calls onViewClicked; neither gets
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_work_set, "field 'llWorkSet' and method 'onSetViewClicked'");
    target.llWorkSet = Utils.castView(view, R.id.ll_work_set, "field 'llWorkSet'", LinearLayout.class);
    llWorkSetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetViewClicked();
      }
    });
    // The three count circles are CircularColorView widgets whose ids match their field names.
    target.allCount = Utils.findRequiredViewAsType(source, R.id.allCount, "field 'allCount'", CircularColorView.class);
    target.shouldCount = Utils.findRequiredViewAsType(source, R.id.shouldCount, "field 'shouldCount'", CircularColorView.class);
    target.actualCount = Utils.findRequiredViewAsType(source, R.id.actualCount, "field 'actualCount'", CircularColorView.class);
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    ibAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Field names differ from ids: tvSerach is tv_employ_search, tvNeed is tv_need_card and
    // tvNotNeed is tv_not_need_card. A rename must keep the binding and the layout in step.
    target.tvSerach = Utils.findRequiredViewAsType(source, R.id.tv_employ_search, "field 'tvSerach'", TextView.class);
    target.ll_bm_bumen = Utils.findRequiredViewAsType(source, R.id.ll_bm_bumen, "field 'll_bm_bumen'", LinearLayout.class);
    target.tvNeed = Utils.findRequiredViewAsType(source, R.id.tv_need_card, "field 'tvNeed'", TextView.class);
    target.tvNotNeed = Utils.findRequiredViewAsType(source, R.id.tv_not_need_card, "field 'tvNotNeed'", TextView.class);
  }

  @Override
  public void unbind() {
    EmployeeManagementActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollLayout = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.llWorkSet = null;
    target.allCount = null;
    target.shouldCount = null;
    target.actualCount = null;
    target.ibAdd = null;
    target.tvSerach = null;
    target.ll_bm_bumen = null;
    target.tvNeed = null;
    target.tvNotNeed = null;

    // Only these two views had listeners set, so only they are detached.
    llWorkSetClick.setOnClickListener(null);
    llWorkSetClick = null;
    ibAddClick.setOnClickListener(null);
    ibAddClick = null;
  }
}
