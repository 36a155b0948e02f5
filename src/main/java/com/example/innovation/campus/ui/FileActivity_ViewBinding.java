package com.example.innovation.campus.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds FileActivity's views. Taps on iv_license and iv_food both go to onViewClicked, which has
 * to tell them apart by id.
 */
public class FileActivity_ViewBinding implements Unbinder {
  private FileActivity target;

  private View ivLicenseClick;
  private View ivFoodClick;

  public FileActivity_ViewBinding(FileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileActivity_ViewBinding(final FileActivity target, View source) {
    this.target = target;

    View view;
    target.mTvProvider = Utils.findRequiredViewAsType(source, R.id.tv_provider, "field 'mTvProvider'", TextView.class);
    target.mTvLicenseNo = Utils.findRequiredViewAsType(source, R.id.tv_licenseNo, "field 'mTvLicenseNo'", TextView.class);
    target.mTvProviderNo = Utils.findRequiredViewAsType(source, R.id.tv_providerNo, "field 'mTvProviderNo'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // iv_license is both a field and a click target. One lookup serves both, and castView enforces
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'mIvLicense' and method 'onViewClicked'");
    target.mIvLicense = Utils.castView(view, R.id.iv_license, "field 'mIvLicense'", ImageView.class);
    ivLicenseClick = view;
    // Debounced, so a quick second tap does not open the picture twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFoodRv = Utils.findRequiredViewAsType(source, R.id.food_rv, "field 'mFoodRv'", RecyclerView.class);
    target.mTvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_foodName, "field 'mTvFoodName'", TextView.class);
    target.mTvDetectionNo = Utils.findRequiredViewAsType(source, R.id.tv_detectionNo, "field 'mTvDetectionNo'", TextView.class);
    target.mTvProductTime = Utils.findRequiredViewAsType(source, R.id.tv_productTime, "field 'mTvProductTime'", TextView.class);
    target.mTvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buyTime, "field 'mTvBuyTime'", TextView.class);
    target.mTvExpirationTime = Utils.findRequiredViewAsType(source, R.id.tv_expirationTime, "field 'mTvExpirationTime'", TextView.class);
    // iv_food is bound the same way as iv_license and reaches the same handler.
    view = Utils.findRequiredView(source, R.id.iv_food, "field 'mIvFood' and method 'onViewClicked'");
    target.mIvFood = Utils.castView(view, R.id.iv_food, "field 'mIvFood'", ImageView.class);
    ivFoodClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mSupplier is bound to supplier_qualification; the id decides the view.
    target.mSupplier = Utils.findRequiredViewAsType(source, R.id.supplier_qualification, "field 'mSupplier'", LinearLayout.class);
    target.mFoodLayout = Utils.findRequiredViewAsType(source, R.id.food_layout, "field 'mFoodLayout'", LinearLayout.class);
    // view_line is typed as a plain View, so any view type passes the type check.
    target.mViewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'mViewLine'", View.class);
  }

  /**
   * Nulls the fields, then detaches both image listeners so neither view holds the activity. It
   * runs once; a second call throws.
   */
  @Override
  public void unbind() {
    FileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProvider = null;
    target.mTvLicenseNo = null;
    target.mTvProviderNo = null;
    target.mTvTitle = null;
    target.mIvLicense = null;
    target.mFoodRv = null;
    target.mTvFoodName = null;
    target.mTvDetectionNo = null;
    target.mTvProductTime = null;
    target.mTvBuyTime = null;
    target.mTvExpirationTime = null;
    target.mIvFood = null;
    target.mSupplier = null;
    target.mFoodLayout = null;
    target.mViewLine = null;

    ivLicenseClick.setOnClickListener(null);
    ivLicenseClick = null;
    ivFoodClick.setOnClickListener(null);
    ivFoodClick = null;
  }
}
