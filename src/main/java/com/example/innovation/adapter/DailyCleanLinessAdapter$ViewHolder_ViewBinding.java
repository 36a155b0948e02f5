package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the date and count views of one cleaning-ledger day row. unbind clears both and throws on
 * a second call.
 */
public class DailyCleanLinessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DailyCleanLinessAdapter.ViewHolder target;

  public DailyCleanLinessAdapter$ViewHolder_ViewBinding(final DailyCleanLinessAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyCleanLinessAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvNum = null;
  }
}
