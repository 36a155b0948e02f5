package com.example.innovation.adapter;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * This binds SelfQuestionAdapter.ViewHolder's two views by id and clears them again on unbind.
 */
public class SelfQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelfQuestionAdapter.ViewHolder target;

  public SelfQuestionAdapter$ViewHolder_ViewBinding(final SelfQuestionAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.rgResult = Utils.findRequiredViewAsType(source, R.id.rg_result, "field 'rgResult'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SelfQuestionAdapter.ViewHolder target = this.target;
    // unbind works only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.rgResult = null;
  }
}
