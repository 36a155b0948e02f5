/*
 * Shows one agricultural-product delivery order and lets the user either accept it into storage or
 * return it. initData reads id, status and position from the intent and loads the order detail.
 * The success callback parses it with Gson, and updateUI fills the header, a horizontal photo
 * strip and the detail rows the adapter shares. The return and put buttons each open a
 * confirmation dialog that posts N or Y to the status endpoint with the same id, then hand the new
 * status and the row position back to the caller and finish. Every request carries the
 * organization id and permit number from shared preferences.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.adapter.ZSLPurchaseFarmDetailAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.zsl.ZSLAgriculturalDetailBean;
import com.example.innovation.databinding.ActivityZslpurchaseFarmDetailBinding;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.FoodChainAlertDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接收采购农产品配送
 */
public class ZSLPurchaseFarmDetailActivity extends BaseActivity {
    private ActivityZslpurchaseFarmDetailBinding mBinding;

    /**
     * Sent as outOrderNo both when loading the detail and in the accept or return request.
     */
    private String id;//详情id
    /**
     * Defaults to 1 when the intent has no status. It only drives the icon and action bar and is
     * never changed here; the result intent carries the new value.
     */
    private int status = 1;//1=已接收，2=待入库，3=已退回
    /**
     * Returned unchanged with the new status so the caller can update that row.
     */
    private int position = 0;//若修改状态，修改的数据位置
    private String wfwUrl;
    /**
     * Shared with the adapter; updateUI appends to it and notifies instead of building a new
     * adapter.
     */
    private List<ZSLAgriculturalDetailBean.ZSLAgriculturalDetailSubBean> list;
    private ZSLPurchaseFarmDetailAdapter adapter;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_zslpurchase_farm_detail;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_zslpurchase_farm_detail);

        mBinding.includeLayout.tvTitle.setText("农产品配送信息");
        mBinding.rvOrder.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // Read once for the detail request; the action request reads the same key again.
        wfwUrl = SharedPrefUtils.getString(nowActivity, "wfwUrl","https://api.ledger.example/pro-api/");
        id = getIntent().getStringExtra("id");
        status = getIntent().getIntExtra("status", 1);
        position = getIntent().getIntExtra("position", 0);

        list = new ArrayList<>();
        // The cast is valid because list was created as an ArrayList on the line above.
        adapter = new ZSLPurchaseFarmDetailAdapter(this, (ArrayList<ZSLAgriculturalDetailBean.ZSLAgriculturalDetailSubBean>) list);
        mBinding.rvOrder.setAdapter(adapter);

        //网络请求数据，加载页面数据
        requestAgriculturalDetail(id);
    }

    /**
     * 刷新界面UI
     */
    private void updateUI(ZSLAgriculturalDetailBean resultBean) {
        // 1 shows the stored icon and 2 the pending icon with the action bar. 3 shows the returned
        // icon. Any other status leaves the icon and bar as the layout defines them.
        if (status == 1) {//已经入库
            mBinding.ivState.setImageResource(R.mipmap.zsl_storaged);
            mBinding.llHandle.setVisibility(View.GONE);
        } else if (status == 2) {//待入库
            mBinding.ivState.setImageResource(R.mipmap.zsl_storaging);
            mBinding.llHandle.setVisibility(View.VISIBLE);
        } else if (status == 3) {//已退回
            mBinding.ivState.setImageResource(R.mipmap.zsl_returned);
            mBinding.llHandle.setVisibility(View.GONE);
        }

        mBinding.tvOrderNo.setText(resultBean.getOutOrderNo());
        mBinding.tvSupplier.setText(resultBean.getSellerName());
        mBinding.tvCode.setText(resultBean.getSellerCreditCode());
        mBinding.tvReportTime.setText(resultBean.getOrderTime());
        mBinding.tvCount.setText(resultBean.getOrderNum());

        //数据处理
        mBinding.rvImg.setVisibility(View.GONE);
        // The strip is hidden first and shown only when at least one usable image URL remains, so
        // an order without photos takes no space.
        ArrayList<ImgUrl> imageList = new ArrayList<>();
        //图片返回List<String>，手动转化
        List<String> imgList = new ArrayList<>(resultBean.getImageList());
        // TextUtils.isEmpty is true for both null and empty strings, so both are skipped. For
        // ["a.jpg", "", null], one ImgUrl is built, with only its value URL set.
        for (String str : imgList) {
            if (!TextUtils.isEmpty(str)) {
                ImgUrl imgUrl = new ImgUrl();
                imgUrl.setValueUrl(str);
                imgUrl.setTextUrl(null);
                imageList.add(imgUrl);
            }
        }

        if (imageList.size() > 0) {
            mBinding.rvImg.setVisibility(View.VISIBLE);
        }
        // The layout manager and adapter are set even when the strip stays hidden.
        mBinding.rvImg.setLayoutManager(new LinearLayoutManager(nowActivity, LinearLayoutManager.HORIZONTAL, false));
        PhotoAdapter photoAdapter = new PhotoAdapter(nowActivity, 100, 0, imageList, null, false);
        mBinding.rvImg.setAdapter(photoAdapter);

        //明细列表
        if (resultBean.getOrderDetailList() != null) {
            // A null detail list leaves the rows empty. Rows are appended to whatever the list
            // already holds.
            list.addAll(resultBean.getOrderDetailList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setOnListener() {
        // onClick dispatches by view id for the back, return and put buttons.
        mBinding.includeLayout.ibBack.setOnClickListener(this);

        mBinding.btnReturn.setOnClickListener(this);
        mBinding.btnPut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back finishes without setting a result. Return and put each go through a confirmation
        // dialog first.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_return:
                //申请退回，拒绝收货
                showRefundDialog();
                break;
            case R.id.btn_put:
                //确认收货
                showConfirmDialog();
                break;
        }
    }

    /**
     * Cancel gets no listener, so only the confirm button sends the request. The dialog is built
     * non-cancelable and non-closeable.
     */
    private void showRefundDialog() {
        FoodChainAlertDialog alertDialog = new FoodChainAlertDialog(nowActivity).builder();
        alertDialog.setNegativeButton(null);
        alertDialog.setCancelable(false).setCloseable(false)
                .setTitle("是否拒绝收货？")
                .setMsg("提醒：建议与上游沟通后进行操作。")
                .setLeftButton(true, "取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // N asks the server to return the order. On success the caller gets status
                        // 3, the returned value in this screen's status scheme.
                        requestZSLAgriculturalAction(id, "N", new VoidCallback() {
                            @Override
                            public void completed() {
                                mBinding.ivState.setImageResource(R.mipmap.zsl_returned);
                                mBinding.llHandle.setVisibility(View.GONE);

                                Intent intent = new Intent();
                                intent.putExtra("status", 3);
                                intent.putExtra("position", position);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    }
                })
                .show();
    }

    private void showConfirmDialog() {
        FoodChainAlertDialog alertDialog = new FoodChainAlertDialog(nowActivity).builder();
        alertDialog.setNegativeButton(null);
        alertDialog.setCancelable(false).setCloseable(false)
                .setTitle("是否入库？")
                .setMsg("提醒：请查看明细，确保和实际相符后再进行操作。如不相符，请和供货方联系处理。")
                .setLeftButton(true, "取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Y asks the server to accept the order. On success the caller gets status
                        // 1, the stored value.
                        requestZSLAgriculturalAction(id, "Y", new VoidCallback() {
                            @Override
                            public void completed() {
                                mBinding.ivState.setImageResource(R.mipmap.zsl_storaged);
                                mBinding.llHandle.setVisibility(View.GONE);

                                Intent intent = new Intent();
                                intent.putExtra("status", 1);
                                intent.putExtra("position", position);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    }
                })
                .show();
    }

    //-----------------------------------网络请求数据------------------------------------

    /**
     * 获取详情
     */
    private void requestAgriculturalDetail(String outOrderNo) {
        // Preference values fall back to "-1" when missing, and the id is sent as outOrderNo.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("organizationId", String.valueOf(SharedPrefUtils.getString(this, "jydId", "-1")));
        parameters.put("permitnumberno", String.valueOf(SharedPrefUtils.getString(this, "permitnumberno", "-1")));
        parameters.put("outOrderNo", String.valueOf(outOrderNo));

        String url = wfwUrl + "zsaledger/third/zsl/getOutOrderDetail";
        // A null body shows the load-failed toast. A failure shows the server message only when it
        // is non-empty, and otherwise nothing.
        NetWorkUtil.loadPostWfw(nowActivity, url, parameters, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int id, String resultMsg, int restCode) {

                if (result != null) {
                    Gson gson = new Gson();
                    ZSLAgriculturalDetailBean resultBean = gson.fromJson(result, new TypeToken<ZSLAgriculturalDetailBean>() {
                    }.getType());
                    updateUI(resultBean);
                } else {
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String result, int id, String resultMsg, int restCode) {
                if (resultMsg != null && resultMsg.length() > 0)
                    ToastUtil.showToast(nowActivity, resultMsg);
            }
        }));
    }

    /**
     * 农产品配送 点击接收收货(确认状态)、退货按钮向服务器申请
     *
     * @param outOrderNo 外部订单号
     * @param status     状态（Y = 接收；N = 退货）
     * @param listener   回调接口
     */
    private void requestZSLAgriculturalAction(String outOrderNo, String status, final VoidCallback listener) {
        // The status parameter hides the field of the same name, so this method never changes the
        // screen's numeric status. Y accepts and N returns.
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId","-1")));// 机构id
        map.put("permitnumberno", String.valueOf(SharedPrefUtils.getString(nowActivity, "permitnumberno","-1")));// 营业执照号
        map.put("outOrderNo", String.valueOf(outOrderNo));//外部订单号
        map.put("status", String.valueOf(status));//状态（Y = 接收；N = 退货）

        // Uses the same preference key and default as the wfwUrl field.
        String zslUrl = SharedPrefUtils.getString(nowActivity, "wfwUrl","https://api.ledger.example/pro-api/");
        String url = zslUrl + "zsaledger/third/zsl/confirmStatus";
        NetWorkUtil.loadPostWfw(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            // The response body is not read, so any success counts; with a null listener nothing
            // happens.
            @Override
            public void onSuccess(String result, int id, String resultMsg, int restCode) {

                if (listener != null) {
                    listener.completed();
                }
            }

            @Override
            public void onFailure(String result, int id, String resultMsg, int restCode) {
                if (resultMsg != null && resultMsg.length() > 0)
                    ToastUtil.showToast(nowActivity, resultMsg);
            }
        }));
    }
}
