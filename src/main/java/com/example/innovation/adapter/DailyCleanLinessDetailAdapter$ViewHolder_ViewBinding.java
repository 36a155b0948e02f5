package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the holder's four text views from the row view and clears them again on unbind; a missing
 * id or a view of another type fails at construction, naming the field.
 */
public class DailyCleanLinessDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DailyCleanLinessDetailAdapter.ViewHolder target;

  public DailyCleanLinessDetailAdapter$ViewHolder_ViewBinding(final DailyCleanLinessDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSpaceName = Utils.findRequiredViewAsType(source, R.id.tv_space_name, "field 'tvSpaceName'", TextView.class);
    target.tvCleanUser = Utils.findRequiredViewAsType(source, R.id.tv_clean_user, "field 'tvCleanUser'", TextView.class);
    target.tvCleanTime = Utils.findRequiredViewAsType(source, R.id.tv_clean_time, "field 'tvCleanTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyCleanLinessDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpaceName = null;
    target.tvCleanUser = null;
    target.tvCleanTime = null;
    target.tvRemark = null;
  }
}
