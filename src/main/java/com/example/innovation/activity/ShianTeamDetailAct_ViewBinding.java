package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for ShianTeamDetailAct. Six views send clicks to the one onClick, which must
 * branch on view id.
 */
public class ShianTeamDetailAct_ViewBinding implements Unbinder {
  private ShianTeamDetailAct target;

  private View tvSaveClick;
  private View ivChooseClick;
  private View tvChooseClick;
  private View tvSubmitBelowAddClick;
  private View tvSubmitRvClick;
  private View ibBackClick;

  public ShianTeamDetailAct_ViewBinding(ShianTeamDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShianTeamDetailAct_ViewBinding(final ShianTeamDetailAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // ivEdit, personRv and appointFileTv are bound as fields only, with no click listener.
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onClick'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    ivChooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onClick'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    tvChooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personRv = Utils.findRequiredViewAsType(source, R.id.person_rv, "field 'personRv'", RecyclerView.class);
    // The view tv_submitBelowAdd is bound to the field tvSubmitAdd.
    view = Utils.findRequiredView(source, R.id.tv_submitBelowAdd, "field 'tvSubmitAdd' and method 'onClick'");
    target.tvSubmitAdd = Utils.castView(view, R.id.tv_submitBelowAdd, "field 'tvSubmitAdd'", TextView.class);
    tvSubmitBelowAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submitRv, "field 'tvSubmitRv' and method 'onClick'");
    target.tvSubmitRv = Utils.castView(view, R.id.tv_submitRv, "field 'tvSubmitRv'", TextView.class);
    tvSubmitRvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appointFileTv = Utils.findRequiredViewAsType(source, R.id.appoint_file_tv, "field 'appointFileTv'", TextView.class);
    // ib_back has no field and is kept only to clear its listener.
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
    ShianTeamDetailAct target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.tvTitle = null;
    target.etName = null;
    target.ivEdit = null;
    target.ivChoose = null;
    target.tvChoose = null;
    target.personRv = null;
    target.tvSubmitAdd = null;
    target.tvSubmitRv = null;
    target.appointFileTv = null;

    tvSaveClick.setOnClickListener(null);
    tvSaveClick = null;
    ivChooseClick.setOnClickListener(null);
    ivChooseClick = null;
    tvChooseClick.setOnClickListener(null);
    tvChooseClick = null;
    tvSubmitBelowAddClick.setOnClickListener(null);
    tvSubmitBelowAddClick = null;
    tvSubmitRvClick.setOnClickListener(null);
    tvSubmitRvClick = null;
    ibBackClick.setOnClickListener(null);
    ibBackClick = null;
  }
}
