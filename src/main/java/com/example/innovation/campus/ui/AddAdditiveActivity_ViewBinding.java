/*
 * Connects an AddAdditiveActivity to its layout views through ButterKnife. The constructor looks
 * up each required view by id, casts it to its field type and stores it in the activity. For seven
 * clickable views it also installs a debouncing listener that forwards every click to
 * target.onViewClicked, and it keeps its own reference to those seven so unbind can detach the
 * listeners. The activity fields are valid only after construction. unbind may run once, since a
 * second call throws.
 */
package com.example.innovation.campus.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.MyListView;

public class AddAdditiveActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private AddAdditiveActivity target;

  /**
   * These seven references exist only so unbind can remove the click listeners installed on them.
   */
  private View llAdditiveTimeView;
  private View userNameView;
  private View btnAdditiveNameView;
  private View btnProductNameView;
  private View btnSupplierView;
  private View btnAddView;
  private View btnSureView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups throw.
   */
  public AddAdditiveActivity_ViewBinding(AddAdditiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; the quoted description strings appear only in the
   * error thrown when a view is missing or has the wrong type.
   */
  public AddAdditiveActivity_ViewBinding(final AddAdditiveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_additive_time, "field 'llAdditiveTime' and method 'onViewClicked'");
    target.llAdditiveTime = Utils.castView(view, R.id.btn_additive_time, "field 'llAdditiveTime'", LinearLayout.class);
    llAdditiveTimeView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first has been
    // handled, so a fast double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call this same method, so the activity must tell them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    // Views that get no listener are found and cast in one step, and no local reference is kept
    // because there is nothing to detach later.
    target.tvAdditiveTime = Utils.findRequiredViewAsType(source, R.id.additive_time, "field 'tvAdditiveTime'", TextView.class);
    target.gvMealTime = Utils.findRequiredViewAsType(source, R.id.gv_meal_time, "field 'gvMealTime'", GridView.class);
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.additiveName = Utils.findRequiredViewAsType(source, R.id.additive_name, "field 'additiveName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_additive_name, "field 'btnAdditiveName' and method 'onViewClicked'");
    target.btnAdditiveName = Utils.castView(view, R.id.btn_additive_name, "field 'btnAdditiveName'", LinearLayout.class);
    btnAdditiveNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvproductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'tvproductName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_product_name, "field 'btnProductName' and method 'onViewClicked'");
    target.btnProductName = Utils.castView(view, R.id.btn_product_name, "field 'btnProductName'", LinearLayout.class);
    btnProductNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textSupplier = Utils.findRequiredViewAsType(source, R.id.text_supplier, "field 'textSupplier'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_supplier, "field 'btnSupplier' and method 'onViewClicked'");
    target.btnSupplier = Utils.castView(view, R.id.btn_supplier, "field 'btnSupplier'", LinearLayout.class);
    btnSupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myListView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'myListView'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ImageView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvexplain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'tvexplain'", EditText.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cameraTv = Utils.findRequiredViewAsType(source, R.id.camera_tv, "field 'cameraTv'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    AddAdditiveActivity target = this.target;
    // Guards against releasing twice: the first call clears this.target below, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity stops holding the view tree after
    // unbinding.
    target.llAdditiveTime = null;
    target.tvAdditiveTime = null;
    target.gvMealTime = null;
    target.userName = null;
    target.additiveName = null;
    target.btnAdditiveName = null;
    target.tvproductName = null;
    target.btnProductName = null;
    target.textSupplier = null;
    target.btnSupplier = null;
    target.myListView = null;
    target.btnAdd = null;
    target.tvexplain = null;
    target.photoRecyclerView = null;
    target.btnSure = null;
    target.cameraTv = null;

    // Each listener captures target, so listeners are removed before the references are dropped;
    // otherwise the views would keep the activity reachable.
    llAdditiveTimeView.setOnClickListener(null);
    llAdditiveTimeView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    btnAdditiveNameView.setOnClickListener(null);
    btnAdditiveNameView = null;
    btnProductNameView.setOnClickListener(null);
    btnProductNameView = null;
    btnSupplierView.setOnClickListener(null);
    btnSupplierView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
