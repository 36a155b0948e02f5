package com.example.innovation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.bean.SelectSafe;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.MaskedEditText;
import com.example.innovation.widgets.newdatapic.NewCustomDatePicker;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.basic.PictureSelector;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One food-safety administrator: loaded by the "id" extra and saved back; without an id the same
 * form registers a new one. The photo is uploaded when picked and sent with the form. The id card
 * and phone number are shown masked and sent as typed.
 */
public class AdminDetailActivity extends BaseActivity {
    /**
     * Request code of the album pick; onActivityResult ignores every other code.
     */
    private static final int PICK_PHOTO = 188;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.sex_rg)
    RadioGroup mSexRg;
    @BindView(R.id.sex_man)
    RadioButton mSexMan;
    @BindView(R.id.sex_woman)
    RadioButton mSexWoman;
    @BindView(R.id.et_certificateNo)
    EditText mEtCertificateNo;
    @BindView(R.id.et_idCard)
    MaskedEditText mEtIdCard;
    @BindView(R.id.et_phone)
    MaskedEditText mEtPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_license_address)
    EditText mEtLicenseAddress;
    @BindView(R.id.tv_open_date)
    TextView mTvOpenDate;
    @BindView(R.id.tv_classify)
    TextView mTvClassify;
    @BindView(R.id.add_pic)
    RoundedImageView mAddPic;
    @BindView(R.id.image)
    RoundedImageView mImage;
    @BindView(R.id.pic_layout)
    RelativeLayout mPicLayout;
    @BindView(R.id.delete)
    ImageButton mDelete;

    private LoadingDialog progressDialog;
    /**
     * -1 means a new administrator; it picks the title, whether "id" is sent, and which endpoint
     * save posts to.
     */
    private long id;
    /**
     * Server path under RESOURCE_PREFIX; empty means no photo, so the add tile shows instead of
     * the picture.
     */
    private String photo = "";

    @Override
    protected int setContentViewId() {
        return R.layout.ac_admin_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setText(getString(R.string.sure));
        progressDialog = ShowDialog(R.string.please_wait);
    }

    @Override
    public void initData() {
        id = getIntent().getLongExtra("id", -1);
        if (id == -1) {
            mTvTitle.setText("新增食安管理员");
            showPhoto();
            return;
        }
        mTvTitle.setText("食安管理员详情");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.ADMIN_DETAIL, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                progressDialog.cancel();
                SelectSafe admin = new Gson().fromJson(response, SelectSafe.class);
                mEtName.setText(admin.name);
                // "2" checks woman; anything else, null included, checks man. save sends "2" or
                // "1" back.
                mSexRg.check("2".equals(admin.sex) ? R.id.sex_woman : R.id.sex_man);
                mEtCertificateNo.setText(admin.certificateNo);
                mEtIdCard.setText(admin.idCard);
                mEtPhone.setText(admin.phone);
                mTvAddress.setText(admin.address);
                mEtLicenseAddress.setText(admin.licenseAddress);
                mTvOpenDate.setText(admin.openDate);
                mTvClassify.setText(admin.classify);
                // null becomes "", so the emptiness checks in showPhoto and save hold.
                photo = admin.photo == null ? "" : admin.photo;
                showPhoto();
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    public void setOnListener() {
    }

    @OnClick({R.id.ib_back, R.id.tv_save, R.id.tv_open_date, R.id.tv_classify, R.id.add_pic, R.id.pic_layout, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_open_date:
                // Any time from 2000-01-01 00:00 up to the current minute; only the date before
                // the space is kept.
                new NewCustomDatePicker(this, time -> mTvOpenDate.setText(time.split(" ")[0]), "2000-01-01 00:00",
                        new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()), true)
                        .show(mTvOpenDate.getText().toString());
                break;
            case R.id.tv_classify:
                final String[] types = getResources().getStringArray(R.array.admin_classify);
                // The chosen item's own text is shown and later sent as classify.
                new AlertDialog.Builder(this).setItems(types, (dialog, which) -> mTvClassify.setText(types[which])).show();
                break;
            case R.id.add_pic:
                // One photo at a time; it replaces any current one once its upload succeeds.
                PictureSelectorUtils.openAlbum(this).setMaxSelectNum(1).forResult(PICK_PHOTO);
                break;
            case R.id.pic_layout:
                startActivity(new Intent(this, ShowPicDetailActivity.class).putExtra("pics", photo).putExtra("position", 0));
                break;
            case R.id.delete:
                // Only the local path is dropped; the next save sends an empty photo.
                photo = "";
                showPhoto();
                break;
        }
    }

    private void showPhoto() {
        // Exactly one of the picture and the add tile is visible.
        mPicLayout.setVisibility(TextUtils.isEmpty(photo) ? View.GONE : View.VISIBLE);
        mAddPic.setVisibility(TextUtils.isEmpty(photo) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(photo)) {
            Glide.with(this).load(HttpUrl.RESOURCE_PREFIX + photo).into(mImage);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> media = PictureSelector.obtainSelectorList(data);
        // An empty selection leaves the current photo as it is.
        if (media.isEmpty()) {
            return;
        }
        progressDialog.show();
        // photo changes only after a successful upload; on failure the previous photo stays.
        NetWorkUtil.uploadPic(this, media.get(0).getPath(), progressDialog, result -> {
            progressDialog.cancel();
            UploadResultBean resultBean = new Gson().fromJson(result, UploadResultBean.class);
            if (resultBean == null || TextUtils.isEmpty(resultBean.getData())) {
                ToastUtil.showToast(nowActivity, "图片上传失败！");
                return;
            }
            photo = resultBean.getData();
            showPhoto();
        }, false, "");
    }

    private void save() {
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入姓名");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The id goes only with an edit, so ADD_ADMIN never receives one.
        if (id != -1) {
            params.put("id", String.valueOf(id));
        }
        params.put("organizationId", SharedPrefUtils.getString(this, "jydId", "-1"));
        params.put("name", mEtName.getText().toString().trim());
        // With neither button checked, "1" is sent.
        params.put("sex", mSexRg.getCheckedRadioButtonId() == R.id.sex_woman ? "2" : "1");
        params.put("certificateNo", mEtCertificateNo.getText().toString().trim());
        // getContent gives the number as typed, not the masked text on screen.
        params.put("idCard", mEtIdCard.getContent());
        params.put("phone", mEtPhone.getContent());
        params.put("address", mTvAddress.getText().toString());
        params.put("licenseAddress", mEtLicenseAddress.getText().toString().trim());
        params.put("openDate", mTvOpenDate.getText().toString());
        params.put("classify", mTvClassify.getText().toString());
        params.put("photo", photo);
        progressDialog.show();
        NetWorkUtil.loadDataPost(this, id == -1 ? HttpUrl.ADD_ADMIN : HttpUrl.ADMIN_EDIT, params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                progressDialog.cancel();
                // The server's message is shown, and RESULT_OK tells the caller the record was
                // saved.
                ToastUtil.showToast(nowActivity, msg);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }
}
