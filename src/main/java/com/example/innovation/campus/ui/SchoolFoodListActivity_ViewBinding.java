package com.example.innovation.campus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SchoolFoodListActivity's views. Taps on ib_add, tv_classify, tv_meal and tv_search all go
 * to onViewClicked, which must tell them apart by view id.
 */
public class SchoolFoodListActivity_ViewBinding implements Unbinder {
  private SchoolFoodListActivity target;

  /**
   * Clicked views are kept so unbind can remove their listeners.
   */
  private View ibAddClick;
  private View tvClassifyClick;
  private View tvMealClick;
  private View tvSearchClick;

  public SchoolFoodListActivity_ViewBinding(SchoolFoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolFoodListActivity_ViewBinding(final SchoolFoodListActivity target, View source) {
    this.target = target;

    View view;
    // ib_add is both a field and a click target; castView checks it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    ibAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tvClassify' and method 'onViewClicked'");
    target.tvClassify = Utils.castView(view, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    tvClassifyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meal, "field 'tvMeal' and method 'onViewClicked'");
    target.tvMeal = Utils.castView(view, R.id.tv_meal, "field 'tvMeal'", TextView.class);
    tvMealClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // pullToRefreshLayout is bound to activity_recycler_view; the id, not the field name, decides
    // the view.
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
    // tv_search gets a click but no field. The et_search input next to it gets a field but no
    // listener here.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the fields and detaches all four listeners. A second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SchoolFoodListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibAdd = null;
    target.etSearch = null;
    target.tvClassify = null;
    target.tvMeal = null;
    target.tvSave = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.scrollLayout = null;

    ibAddClick.setOnClickListener(null);
    ibAddClick = null;
    tvClassifyClick.setOnClickListener(null);
    tvClassifyClick = null;
    tvMealClick.setOnClickListener(null);
    tvMealClick = null;
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
  }
}
