package com.example.innovation.campus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds AddTjjActivity's view fields by id. Each lookup throws if the id is absent or the view is
 * not of the stated type, so the layout must hold all seventeen ids.
 */
public class AddTjjActivity_ViewBinding implements Unbinder {
  private AddTjjActivity target;

  /**
   * Searches the whole window, so the content view must already be set when this runs.
   */
  public AddTjjActivity_ViewBinding(AddTjjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTjjActivity_ViewBinding(final AddTjjActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the lookup fails.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pbConnect = Utils.findRequiredViewAsType(source, R.id.pb_connect, "field 'pbConnect'", ProgressBar.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    // pullToRefreshLayout is bound to activity_recycler_view; the id, not the field name, decides
    // which view it gets.
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.lyMore = Utils.findRequiredViewAsType(source, R.id.ly_more, "field 'lyMore'", LinearLayout.class);
    target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivSelTime = Utils.findRequiredViewAsType(source, R.id.iv_selTime, "field 'ivSelTime'", ImageView.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.pbSmall = Utils.findRequiredViewAsType(source, R.id.pb_small, "field 'pbSmall'", ProgressBar.class);
  }

  /**
   * Nulls every bound field. Code that reads these fields after unbind sees null, and a second
   * call throws.
   */
  @Override
  public void unbind() {
    AddTjjActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.pbConnect = null;
    target.rltitle = null;
    target.pullToRefreshLayout = null;
    target.lyMore = null;
    target.tvSelTime = null;
    target.recyclerView = null;
    target.tvSearch = null;
    target.tvSave = null;
    target.etName = null;
    target.ivSelTime = null;
    target.ibAdd = null;
    target.scrollLayout = null;
    target.btnSure = null;
    target.ivSearch = null;
    target.pbSmall = null;
  }
}
