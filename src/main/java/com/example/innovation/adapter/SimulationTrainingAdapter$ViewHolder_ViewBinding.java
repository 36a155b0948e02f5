package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * This binds SimulationTrainingAdapter.ViewHolder's eight labels and two divider lines by id.
 */
public class SimulationTrainingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimulationTrainingAdapter.ViewHolder target;

  public SimulationTrainingAdapter$ViewHolder_ViewBinding(final SimulationTrainingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type, so the layout must hold all
    // ten.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotalGrade = Utils.findRequiredViewAsType(source, R.id.tv_totalGrade, "field 'tvTotalGrade'", TextView.class);
    target.tvPassGrade = Utils.findRequiredViewAsType(source, R.id.tv_passGrade, "field 'tvPassGrade'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    target.tvSingleCount = Utils.findRequiredViewAsType(source, R.id.tv_singleCount, "field 'tvSingleCount'", TextView.class);
    target.tvMultiCount = Utils.findRequiredViewAsType(source, R.id.tv_multiCount, "field 'tvMultiCount'", TextView.class);
    target.tvBooleanCount = Utils.findRequiredViewAsType(source, R.id.tv_booleanCount, "field 'tvBooleanCount'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    // The two lines are plain Views, so any view type matches.
    target.lineHorizontal = Utils.findRequiredViewAsType(source, R.id.line_horizontal, "field 'lineHorizontal'", View.class);
    target.lineHorizontal0 = Utils.findRequiredViewAsType(source, R.id.line_horizontal0, "field 'lineHorizontal0'", View.class);
  }

  @Override
  public void unbind() {
    SimulationTrainingAdapter.ViewHolder target = this.target;
    // unbind works only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is cleared so the holder keeps no views after unbind.
    target.tvName = null;
    target.tvTotalGrade = null;
    target.tvPassGrade = null;
    target.tvTotalCount = null;
    target.tvSingleCount = null;
    target.tvMultiCount = null;
    target.tvBooleanCount = null;
    target.tvStart = null;
    target.lineHorizontal = null;
    target.lineHorizontal0 = null;
  }
}
