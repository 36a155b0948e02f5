package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds SimulationTrainingActivity's views by id; a required view that is absent from the layout
 * makes binding throw.
 */
public class SimulationTrainingActivity_ViewBinding implements Unbinder {
  private SimulationTrainingActivity target;

  public SimulationTrainingActivity_ViewBinding(SimulationTrainingActivity target) {
    // With no view given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SimulationTrainingActivity_ViewBinding(final SimulationTrainingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.activityRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'activityRecyclerView'", PullToRefreshLayout.class);
    target.icMoKao = Utils.findRequiredViewAsType(source, R.id.icMoKao, "field 'icMoKao'", ImageView.class);
  }

  @Override
  public void unbind() {
    SimulationTrainingActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its views once unbound.
    target.tvTitle = null;
    target.recyclerView = null;
    target.activityRecyclerView = null;
    target.icMoKao = null;
  }
}
