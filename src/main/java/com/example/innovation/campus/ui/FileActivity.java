/*
 * Shows the record for one purchased food item. This covers supplier qualification (name, licence
 * number, code and licence image) and food inspection data (name, report number, dates and report
 * images). setContentViewId creates the loading dialog and reads the item id, and initData sets up
 * a three-column photo grid and calls getFileDetail. Its success callback parses FileDetailMo,
 * hides sections that have no data and fills the rest. The report image paths are added to
 * localPath, the list given to PhotoAdapter, and the adapter is then notified. The licence and
 * food images open ShowPicDetailActivity only after the response has set mHasLicenseImg or
 * mHasFoodImg.
 */
package com.example.innovation.campus.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.campus.bean.FileDetailMo;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 档案
 */

public class FileActivity extends BaseActivity {

    @BindView(R.id.tv_provider)
    TextView mTvProvider;       //供应商名称
    @BindView(R.id.tv_licenseNo)
    TextView mTvLicenseNo;      //营业执照号
    @BindView(R.id.tv_providerNo)
    TextView mTvProviderNo;     //供应商编号
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_license)
    ImageView mIvLicense;       //营业执照
    @BindView(R.id.food_rv)
    RecyclerView mFoodRv;       //检测报告图片
    @BindView(R.id.tv_foodName)
    TextView mTvFoodName;       //食品名称
    @BindView(R.id.tv_detectionNo)
    TextView mTvDetectionNo;    //检测编号
    @BindView(R.id.tv_productTime)
    TextView mTvProductTime;    //生产日期
    @BindView(R.id.tv_buyTime)
    TextView mTvBuyTime;        //采购日期
    @BindView(R.id.tv_expirationTime)
    TextView mTvExpirationTime; //保质期
    @BindView(R.id.iv_food)
    ImageView mIvFood;

    @BindView(R.id.supplier_qualification)
    LinearLayout mSupplier;     //供应商资质
    @BindView(R.id.food_layout)
    LinearLayout mFoodLayout;   //食品资质
    @BindView(R.id.view_line)
    View mViewLine;             //横线

    private LoadingDialog progressDialog;
    private long mId;
    private String mLicenseImg;
    private boolean mHasLicenseImg = false;
    private String mFoodImg;
    private boolean mHasFoodImg = false;

    @Override
    protected int setContentViewId() {
        // The dialog is created here, before initData shows it. A missing "id" extra leaves mId at
        // -1, which is then sent as "-1".
        progressDialog = ShowDialog(R.string.please_wait);
        mId = getIntent().getLongExtra("id", -1);
        return R.layout.ac_file;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mTvTitle.setText("档案查阅");
        mFoodRv.setLayoutManager(new GridLayoutManager(this, 3));
        // localPath and netPath go to the adapter at construction. getFileDetail fills localPath
        // later, so the grid starts empty.
        mAdapter = new PhotoAdapter(this, 6, 0, localPath, netPath, false);
        mFoodRv.setAdapter(mAdapter);
        progressDialog.show();
        getFileDetail();
    }

    @Override
    public void setOnListener() {

    }


    /**
     * Clicks do nothing until the matching flag is true. The licence view passes the stored path
     * without the host prefix used by Glide. The food view passes the whole reportImg string,
     * which may hold several comma-separated paths, and both open at position 0.
     */
    @OnClick({R.id.iv_license, R.id.iv_food})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_license://营业执照
                if (mHasLicenseImg) {
                    Intent intent = new Intent(this, ShowPicDetailActivity.class);
                    intent.putExtra("pics", mLicenseImg);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
                break;
            case R.id.iv_food:
                if (mHasFoodImg) {
                    Intent intent = new Intent(this, ShowPicDetailActivity.class);
                    intent.putExtra("pics", mFoodImg);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
                break;
        }
    }

    private ArrayList<String> netPath = new ArrayList<>();
    private ArrayList<ImgUrl> localPath = new ArrayList<>();
    private PhotoAdapter mAdapter;

    /**
     * Requests the record for mId. The dialog is cancelled on both outcomes, and a body that
     * parses to null leaves the layout as inflated.
     */
    private void getFileDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(mId));
        NetWorkUtil.loadPostCampus(nowActivity, "school-canteen-base/app/purchaseSend/getPurchaseFoodFile", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String s, int i, String s1, int i1) {
                progressDialog.cancel();
                FileDetailMo mo = new Gson().fromJson(s, FileDetailMo.class);
                if (null != mo) {
                    // TextUtils.isEmpty treats null and "" alike. The supplier section and the
                    // divider are hidden only when all four supplier fields are empty. If any one
                    // is present, the whole section stays visible.
                    if (TextUtils.isEmpty(mo.rawSupplierName) &&
                            TextUtils.isEmpty(mo.rawSupplierLicenseNo) &&
                            TextUtils.isEmpty(mo.rawSupplierCode) &&
                            TextUtils.isEmpty(mo.rawSupplierLicenseImg)) {
                        mSupplier.setVisibility(View.GONE);
                        mTvProvider.setVisibility(View.GONE);
                        mTvLicenseNo.setVisibility(View.GONE);
                        mTvProviderNo.setVisibility(View.GONE);
                        mIvLicense.setVisibility(View.GONE);
                        mViewLine.setVisibility(View.GONE);
                    }
                    // The food section is hidden only when all six food fields, including the
                    // report images, are empty.
                    if (TextUtils.isEmpty(mo.materialName) &&
                            TextUtils.isEmpty(mo.reportNo) &&
                            TextUtils.isEmpty(mo.productDate) &&
                            TextUtils.isEmpty(mo.purchaseDate) &&
                            TextUtils.isEmpty(mo.periodDate) &&
                            TextUtils.isEmpty(mo.reportImg)
                            ) {
                        mFoodLayout.setVisibility(View.GONE);
                        mTvFoodName.setVisibility(View.GONE);
                        mTvDetectionNo.setVisibility(View.GONE);
                        mTvProductTime.setVisibility(View.GONE);
                        mTvBuyTime.setVisibility(View.GONE);
                        mTvExpirationTime.setVisibility(View.GONE);
                        mIvFood.setVisibility(View.GONE);
                    }


                    // These five texts are set even when their section was just hidden, so their
                    // content does not depend on the hide checks above.
                    mTvProvider.setText("供应商名称：" + mo.rawSupplierName);                //供应商名称
                    mTvLicenseNo.setText("营业执照号：" + mo.rawSupplierLicenseNo);               //营业执照号
                    mTvProviderNo.setText("供应商编号：" + mo.rawSupplierCode);                 //供应商编号
                    mTvFoodName.setText("食品名称：" + mo.materialName);                   //食品名称
                    mTvDetectionNo.setText("检测编号：" + mo.reportNo);                 //检测编号
                    // Each date row is shown or hidden on its own. For example, a record with only
                    // a purchase date shows the purchase row and hides the production and
                    // shelf-life rows.
                    if (!TextUtils.isEmpty(mo.productDate)) {
                        mTvProductTime.setText("生产日期：" + mo.productDate);               //生产日期
                        mTvProductTime.setVisibility(View.VISIBLE);
                    } else {
                        mTvProductTime.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(mo.purchaseDate)) {
                        mTvBuyTime.setText("采购日期：" + mo.purchaseDate);                   //采购日期
                        mTvBuyTime.setVisibility(View.VISIBLE);
                    } else {
                        mTvBuyTime.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(mo.periodDate)) {
                        mTvExpirationTime.setVisibility(View.VISIBLE);
                        mTvExpirationTime.setText("保质期：" + mo.periodDate);                  //保质期
                    } else {
                        mTvExpirationTime.setVisibility(View.GONE);
                    }
                    // The licence image is loaded from a fixed image host prefix plus the stored
                    // path. The path is kept in mLicenseImg for the click handler.
                    if (!TextUtils.isEmpty(mo.rawSupplierLicenseImg)) {
                        //营业执照
                        mLicenseImg = mo.rawSupplierLicenseImg;
                        Glide.with(FileActivity.this).load("https://img.canteen-service.example/" + mLicenseImg).into(mIvLicense);
                        mHasLicenseImg = true;
                    } else {
                        mHasLicenseImg = false;
                    }
                    if (!TextUtils.isEmpty(mo.reportImg)) {
                        //食品
                        mFoodImg = mo.reportImg;
                        mHasFoodImg = true;

                        // reportImg is split on commas and empty pieces are skipped. For example,
                        // "a.jpg,,b.jpg" adds two ImgUrl entries, each with the path in textUrl
                        // and an empty valueUrl, before the grid is notified.
                        String[] paths = mFoodImg.split(",");
                        if (null != paths) {
                            for (int j = 0; j < paths.length; j++) {
                                if (!TextUtils.isEmpty(paths[j])) {
                                    ImgUrl url = new ImgUrl();
                                    url.setValueUrl("");
                                    url.setTextUrl(paths[j]);
                                    localPath.add(url);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }

                    } else {
                        mHasFoodImg = false;
                    }


                }
            }

            @Override
            public void onFailure(String s, int i, String s1, int i1) {
                // On failure only the dialog is hidden. The views keep their layout defaults and
                // both image flags stay false.
                progressDialog.cancel();
            }
        }));
    }

}
