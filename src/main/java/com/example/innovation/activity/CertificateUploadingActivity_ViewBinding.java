package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds CertificateUploadingActivity's views. ib_add and btnSure both click to onViewClicked,
 * which must tell them apart by the view's id.
 */
public class CertificateUploadingActivity_ViewBinding implements Unbinder {
  private CertificateUploadingActivity target;

  private View ibAddClick;

  private View btnSureClick;

  public CertificateUploadingActivity_ViewBinding(CertificateUploadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificateUploadingActivity_ViewBinding(final CertificateUploadingActivity target, View source) {
    this.target = target;

    View view;
    // One lookup gives both field and click source; the view is kept so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    ibAddClick = view;
    // The debouncing listener ignores a tap that follows another before it is handled, so one
    // press cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Despite its name, activityRecyclerView is the pull-to-refresh container.
    target.activityRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'activityRecyclerView'", PullToRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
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
    CertificateUploadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibAdd = null;
    target.recyclerView = null;
    target.activityRecyclerView = null;
    target.scrollLayout = null;
    target.btnSure = null;

    // The anonymous listeners capture target, so they are removed after the fields are cleared.
    ibAddClick.setOnClickListener(null);
    ibAddClick = null;
    btnSureClick.setOnClickListener(null);
    btnSureClick = null;
  }
}
