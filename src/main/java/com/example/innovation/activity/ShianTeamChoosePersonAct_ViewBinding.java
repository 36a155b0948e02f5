package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for ShianTeamChoosePersonAct.
 */
public class ShianTeamChoosePersonAct_ViewBinding implements Unbinder {
  private ShianTeamChoosePersonAct target;

  private View tvSaveClick;
  private View tvNoDataClick;
  private View lyTjYgClick;
  private View ibBackClick;

  public ShianTeamChoosePersonAct_ViewBinding(ShianTeamChoosePersonAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view that is both a field and a click target is found once with findRequiredView, then cast
   * to its field type.
   */
  public ShianTeamChoosePersonAct_ViewBinding(final ShianTeamChoosePersonAct target, View source) {
    this.target = target;

    View view;
    target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.et_keyWord, "field 'etKeyWord'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.personRv = Utils.findRequiredViewAsType(source, R.id.person_rv, "field 'personRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvNoData is clickable as well as shown, and routes to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_noData, "field 'tvNoData' and method 'onClick'");
    target.tvNoData = Utils.castView(view, R.id.tv_noData, "field 'tvNoData'", TextView.class);
    tvNoDataClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_tj_yg, "field 'lyTjYg' and method 'onClick'");
    target.lyTjYg = Utils.castView(view, R.id.ly_tj_yg, "field 'lyTjYg'", LinearLayout.class);
    lyTjYgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ConstraintLayout.class);
    target.noData0 = Utils.findRequiredViewAsType(source, R.id.noData0, "field 'noData0'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    // ib_back is a click target only and has no field.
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
    ShianTeamChoosePersonAct target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyWord = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.personRv = null;
    target.tvSave = null;
    target.tvNoData = null;
    target.lyTjYg = null;
    target.emptyView = null;
    target.noData0 = null;
    target.tvExplain = null;

    // Listeners are detached after the fields are cleared, using the views kept here rather than
    // the target's fields.
    tvSaveClick.setOnClickListener(null);
    tvSaveClick = null;
    tvNoDataClick.setOnClickListener(null);
    tvNoDataClick = null;
    lyTjYgClick.setOnClickListener(null);
    lyTjYgClick = null;
    ibBackClick.setOnClickListener(null);
    ibBackClick = null;
  }
}
