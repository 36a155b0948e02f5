/*
 * Binds the views of SchoolFoodInputActivity's layout into that activity's fields by resource id,
 * and routes clicks on btnSure to target.onViewClicked. The constructor does all the lookups in
 * one pass; each lookup throws if the id is missing or the view has the wrong class. unbind
 * reverses the work by clearing every bound field and the button's listener. unbind may run only
 * once per binding: a second call finds target already null and throws IllegalStateException.
 */
package com.example.innovation.campus.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class SchoolFoodInputActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value is how a repeated
   * unbind is detected.
   */
  private SchoolFoodInputActivity target;

  /**
   * Kept apart from target.btnSure so unbind can still remove the click listener after it has
   * nulled the activity's field.
   */
  private View btnSureView;

  /**
   * Searches under the window's decor view, so the activity's content view must already be set or
   * every required lookup below throws.
   */
  public SchoolFoodInputActivity_ViewBinding(SchoolFoodInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each description string is used only in the error raised when a lookup fails, so the message
   * names the field that could not be bound.
   */
  public SchoolFoodInputActivity_ViewBinding(final SchoolFoodInputActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCpMc = Utils.findRequiredViewAsType(source, R.id.et_cp_mc, "field 'etCpMc'", EditText.class);
    target.tvAddFood = Utils.findRequiredViewAsType(source, R.id.tv_add_food, "field 'tvAddFood'", TextView.class);
    target.etCpBm = Utils.findRequiredViewAsType(source, R.id.et_cp_bm, "field 'etCpBm'", EditText.class);
    target.tvFoodinputType = Utils.findRequiredViewAsType(source, R.id.tv_foodinput_type, "field 'tvFoodinputType'", TextView.class);
    target.tvFoodinputTypename = Utils.findRequiredViewAsType(source, R.id.tv_foodinput_typename, "field 'tvFoodinputTypename'", TextView.class);
    target.btnFoodinputType = Utils.findRequiredViewAsType(source, R.id.btn_foodinput_type, "field 'btnFoodinputType'", RelativeLayout.class);
    target.etCkSj = Utils.findRequiredViewAsType(source, R.id.et_ck_sj, "field 'etCkSj'", EditText.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", CheckBox.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", CheckBox.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", CheckBox.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", CheckBox.class);
    target.numberGroup = Utils.findRequiredViewAsType(source, R.id.numberGroup, "field 'numberGroup'", RadioGroup.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.tvAddZl = Utils.findRequiredViewAsType(source, R.id.tv_add_zl, "field 'tvAddZl'", TextView.class);
    target.ryZl = Utils.findRequiredViewAsType(source, R.id.ry_zl, "field 'ryZl'", RecyclerView.class);
    target.radioYes = Utils.findRequiredViewAsType(source, R.id.radio_yes, "field 'radioYes'", RadioButton.class);
    target.radioNo = Utils.findRequiredViewAsType(source, R.id.radio_no, "field 'radioNo'", RadioButton.class);
    target.rgXfc = Utils.findRequiredViewAsType(source, R.id.rg_xfc, "field 'rgXfc'", RadioGroup.class);
    target.etXfcJg = Utils.findRequiredViewAsType(source, R.id.et_xfc_jg, "field 'etXfcJg'", EditText.class);
    target.radioSfz2 = Utils.findRequiredViewAsType(source, R.id.radio_sfz2, "field 'radioSfz2'", RadioButton.class);
    target.radioYb = Utils.findRequiredViewAsType(source, R.id.radio_yb, "field 'radioYb'", RadioButton.class);
    target.radioSfz1 = Utils.findRequiredViewAsType(source, R.id.radio_sfz1, "field 'radioSfz1'", RadioButton.class);
    target.rgXfcZb = Utils.findRequiredViewAsType(source, R.id.rg_xfc_zb, "field 'rgXfcZb'", RadioGroup.class);
    target.lyXfc = Utils.findRequiredViewAsType(source, R.id.ly_xfc, "field 'lyXfc'", LinearLayout.class);
    target.tvAddTjj = Utils.findRequiredViewAsType(source, R.id.tv_add_tjj, "field 'tvAddTjj'", TextView.class);
    target.ryTjj = Utils.findRequiredViewAsType(source, R.id.ry_tjj, "field 'ryTjj'", RecyclerView.class);
    target.ryScBq = Utils.findRequiredViewAsType(source, R.id.ry_sc_bq, "field 'ryScBq'", RecyclerView.class);
    target.tvAddBq = Utils.findRequiredViewAsType(source, R.id.tv_add_bq, "field 'tvAddBq'", TextView.class);
    // btnSure is found as a plain View first because the same reference is needed for the typed
    // field, for btnSureView and for the listener; the description names both the field and the
    // method so a failure points to both bindings.
    View view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable post runs on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // The instance field is read into a local and cleared before any view field, so a second call
    // hits the null check instead of repeating the work.
    SchoolFoodInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that touches these fields sees null, so view access must
    // not run once the binding is released.
    target.ibBack = null;
    target.tvTitle = null;
    target.etCpMc = null;
    target.tvAddFood = null;
    target.etCpBm = null;
    target.tvFoodinputType = null;
    target.tvFoodinputTypename = null;
    target.btnFoodinputType = null;
    target.etCkSj = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.numberGroup = null;
    target.photoRecyclerView = null;
    target.tvAddZl = null;
    target.ryZl = null;
    target.radioYes = null;
    target.radioNo = null;
    target.rgXfc = null;
    target.etXfcJg = null;
    target.radioSfz2 = null;
    target.radioYb = null;
    target.radioSfz1 = null;
    target.rgXfcZb = null;
    target.lyXfc = null;
    target.tvAddTjj = null;
    target.ryTjj = null;
    target.ryScBq = null;
    target.tvAddBq = null;
    target.btnSure = null;
    target.ibAdd = null;

    // The anonymous listener holds the activity, so removing it from the button drops that
    // reference along with the fields.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
