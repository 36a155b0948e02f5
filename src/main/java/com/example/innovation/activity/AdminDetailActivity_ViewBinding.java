/*
 * Wires an AdminDetailActivity to its layout. The constructor looks up each view by id, stores it
 * in the matching field of the activity, and attaches debounced click listeners that all forward
 * to the activity's single onViewClicked(View) handler. The binder keeps its own reference to
 * every clickable view so that unbind can later detach those listeners and null the activity's
 * view fields. Binding needs the activity's content view to be in place first, and unbind may run
 * only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.MaskedEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public class AdminDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private AdminDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the save view; the six view fields
   * below serve the same purpose for their own views.
   */
  private View mTvSaveView;

  private View mTvOpenDateView;

  private View mTvClassifyView;

  private View mAddPicView;

  private View mPicLayoutView;

  private View mDeleteView;

  private View mIbBackView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * window or the required lookups below fail.
   */
  public AdminDetailActivity_ViewBinding(AdminDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdminDetailActivity_ViewBinding(final AdminDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted description names the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast into the activity
    // field, cached here for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    mTvSaveView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been processed on the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mSexRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'mSexRg'", RadioGroup.class);
    target.mSexMan = Utils.findRequiredViewAsType(source, R.id.sex_man, "field 'mSexMan'", RadioButton.class);
    target.mSexWoman = Utils.findRequiredViewAsType(source, R.id.sex_woman, "field 'mSexWoman'", RadioButton.class);
    target.mEtCertificateNo = Utils.findRequiredViewAsType(source, R.id.et_certificateNo, "field 'mEtCertificateNo'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'mEtIdCard'", MaskedEditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", MaskedEditText.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mEtLicenseAddress = Utils.findRequiredViewAsType(source, R.id.et_license_address, "field 'mEtLicenseAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_open_date, "field 'mTvOpenDate' and method 'onViewClicked'");
    target.mTvOpenDate = Utils.castView(view, R.id.tv_open_date, "field 'mTvOpenDate'", TextView.class);
    mTvOpenDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'mTvClassify' and method 'onViewClicked'");
    target.mTvClassify = Utils.castView(view, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    mTvClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_pic, "field 'mAddPic' and method 'onViewClicked'");
    target.mAddPic = Utils.castView(view, R.id.add_pic, "field 'mAddPic'", RoundedImageView.class);
    mAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.pic_layout, "field 'mPicLayout' and method 'onViewClicked'");
    target.mPicLayout = Utils.castView(view, R.id.pic_layout, "field 'mPicLayout'", RelativeLayout.class);
    mPicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageButton.class);
    mDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field on the activity; it is looked up only to attach the click
    // handler, and mIbBackView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    mIbBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdminDetailActivity target = this.target;
    // A second unbind fails at once with this exception instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from reaching the views of a torn-down layout.
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mEtName = null;
    target.mSexRg = null;
    target.mSexMan = null;
    target.mSexWoman = null;
    target.mEtCertificateNo = null;
    target.mEtIdCard = null;
    target.mEtPhone = null;
    target.mTvAddress = null;
    target.mEtLicenseAddress = null;
    target.mTvOpenDate = null;
    target.mTvClassify = null;
    target.mAddPic = null;
    target.mImage = null;
    target.mPicLayout = null;
    target.mDelete = null;

    // Removing each listener drops the reference that the anonymous listener holds to the target,
    // so the views no longer keep the activity reachable.
    mTvSaveView.setOnClickListener(null);
    mTvSaveView = null;
    mTvOpenDateView.setOnClickListener(null);
    mTvOpenDateView = null;
    mTvClassifyView.setOnClickListener(null);
    mTvClassifyView = null;
    mAddPicView.setOnClickListener(null);
    mAddPicView = null;
    mPicLayoutView.setOnClickListener(null);
    mPicLayoutView = null;
    mDeleteView.setOnClickListener(null);
    mDeleteView = null;
    mIbBackView.setOnClickListener(null);
    mIbBackView = null;
  }
}
