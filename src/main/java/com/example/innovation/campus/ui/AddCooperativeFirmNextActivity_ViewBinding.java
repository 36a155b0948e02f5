package com.example.innovation.campus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.example.innovation.widgets.MyListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds AddCooperativeFirmNextActivity's views and sends four clicks to its single
 * onViewClicked(View), told apart by view id.
 */
public class AddCooperativeFirmNextActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind throws.
   */
  private AddCooperativeFirmNextActivity target;

  private View enterpriseTypeClick;
  private View btnBeginTimeClick;
  private View btnEndTimeClick;
  private View btnSureClick;

  /**
   * Uses the window's decor view, so the layout must be set first or a required lookup throws.
   */
  public AddCooperativeFirmNextActivity_ViewBinding(AddCooperativeFirmNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCooperativeFirmNextActivity_ViewBinding(final AddCooperativeFirmNextActivity target, View source) {
    this.target = target;

    View view;
    // The id gys_name binds the field tvOrganizationProvideName. Search the layout by id, not by
    // field name.
    target.tvOrganizationProvideName = Utils.findRequiredViewAsType(source, R.id.gys_name, "field 'tvOrganizationProvideName'", TextView.class);
    target.responsiblePerson = Utils.findRequiredViewAsType(source, R.id.responsible_person, "field 'responsiblePerson'", EditText.class);
    target.contactInformation = Utils.findRequiredViewAsType(source, R.id.contact_information, "field 'contactInformation'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", EditText.class);
    target.photoRecyclerIdCard = Utils.findRequiredViewAsType(source, R.id.photo_recycler_id_card, "field 'photoRecyclerIdCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.enterprise_type, "field 'enterpriseType' and method 'onViewClicked'");
    target.enterpriseType = Utils.castView(view, R.id.enterprise_type, "field 'enterpriseType'", TextView.class);
    enterpriseTypeClick = view;
    // Debounced like every bound click: a second tap before the main thread runs again is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Type-checked as MyListView. The lookup throws if the layout declares another class for this
    // id.
    target.choseListView = Utils.findRequiredViewAsType(source, R.id.chose_listView, "field 'choseListView'", MyListView.class);
    target.photoRecyclerViewCooperationAgreement = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view_cooperation_agreement, "field 'photoRecyclerViewCooperationAgreement'", RecyclerView.class);
    target.beginTime = Utils.findRequiredViewAsType(source, R.id.begin_time, "field 'beginTime'", TextView.class);
    target.aboutDescription = Utils.findRequiredViewAsType(source, R.id.about_description, "field 'aboutDescription'", EditText.class);
    // The id end_time binds the field tvendTime.
    target.tvendTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'tvendTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_begin_time, "field 'btnBeginTime' and method 'onViewClicked'");
    target.btnBeginTime = Utils.castView(view, R.id.btn_begin_time, "field 'btnBeginTime'", LinearLayout.class);
    btnBeginTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_time, "field 'btnEndTime' and method 'onViewClicked'");
    target.btnEndTime = Utils.castView(view, R.id.btn_end_time, "field 'btnEndTime'", LinearLayout.class);
    btnEndTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    btnSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the fields and listeners, so a repeated call fails fast instead of
    // clearing twice.
    AddCooperativeFirmNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrganizationProvideName = null;
    target.responsiblePerson = null;
    target.contactInformation = null;
    target.idCard = null;
    target.photoRecyclerIdCard = null;
    target.enterpriseType = null;
    target.choseListView = null;
    target.photoRecyclerViewCooperationAgreement = null;
    target.beginTime = null;
    target.aboutDescription = null;
    target.tvendTime = null;
    target.btnBeginTime = null;
    target.btnEndTime = null;
    target.btnSure = null;

    // The listeners hold the target, so they are removed to let the activity be released through
    // its views.
    enterpriseTypeClick.setOnClickListener(null);
    enterpriseTypeClick = null;
    btnBeginTimeClick.setOnClickListener(null);
    btnBeginTimeClick = null;
    btnEndTimeClick.setOnClickListener(null);
    btnEndTimeClick = null;
    btnSureClick.setOnClickListener(null);
    btnSureClick = null;
  }
}
