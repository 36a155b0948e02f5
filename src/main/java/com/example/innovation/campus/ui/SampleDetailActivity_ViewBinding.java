/*
 * Connects each annotated view field of SampleDetailActivity to its view in the inflated layout,
 * and clears those fields again on unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any given root.
 */
package com.example.innovation.campus.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class SampleDetailActivity_ViewBinding implements Unbinder {
  private SampleDetailActivity target;

  public SampleDetailActivity_ViewBinding(SampleDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SampleDetailActivity_ViewBinding(SampleDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.disinfectionTime = Utils.findRequiredViewAsType(source, R.id.disinfection_time, "field 'disinfectionTime'", TextView.class);
    target.chargePerson = Utils.findRequiredViewAsType(source, R.id.charge_person, "field 'chargePerson'", TextView.class);
    target.varieties = Utils.findRequiredViewAsType(source, R.id.varieties, "field 'varieties'", TextView.class);
    target.receivingUnit = Utils.findRequiredViewAsType(source, R.id.receiving_unit, "field 'receivingUnit'", TextView.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", TextView.class);
    target.receiverCard = Utils.findRequiredViewAsType(source, R.id.receiver_card, "field 'receiverCard'", TextView.class);
    target.sampleFood = Utils.findRequiredViewAsType(source, R.id.sample_food, "field 'sampleFood'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvPrint'", TextView.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.mCheckPersonLayout = Utils.findRequiredViewAsType(source, R.id.checkPerson_layout, "field 'mCheckPersonLayout'", LinearLayout.class);
    target.mCheckPerson = Utils.findRequiredViewAsType(source, R.id.check_person, "field 'mCheckPerson'", TextView.class);
    // Plain lookup without a cast because the field is declared as View.
    target.mCheckPersonLine = Utils.findRequiredView(source, R.id.checkPerson_line, "field 'mCheckPersonLine'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.llStall = Utils.findRequiredViewAsType(source, R.id.stall_layout, "field 'llStall'", LinearLayout.class);
    target.tvStall = Utils.findRequiredViewAsType(source, R.id.tv_stall, "field 'tvStall'", TextView.class);
  }

  @Override
  public void unbind() {
    SampleDetailActivity target = this.target;
    // A second unbind call throws, since the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; any later use of them
    // after unbind fails with a null pointer.
    target.disinfectionTime = null;
    target.chargePerson = null;
    target.varieties = null;
    target.receivingUnit = null;
    target.receiver = null;
    target.receiverCard = null;
    target.sampleFood = null;
    target.explain = null;
    target.tvPrint = null;
    target.ivRecord = null;
    target.photoRecyclerView = null;
    target.time1 = null;
    target.time2 = null;
    target.mCheckPersonLayout = null;
    target.mCheckPerson = null;
    target.mCheckPersonLine = null;
    target.tvType = null;
    target.ivType = null;
    target.llStall = null;
    target.tvStall = null;
  }
}
