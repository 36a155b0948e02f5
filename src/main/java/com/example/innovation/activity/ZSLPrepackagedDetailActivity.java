/*
 * Shows one prepackaged-goods delivery record and lets the user confirm it into storage. initData
 * reads the intent extras, then requestDetail picks one of two detail endpoints by
 * prepackagedStorageStatus. Each success callback parses the JSON with Gson and passes the bean to
 * the matching updateUIFor… method, which fills the header views and appends rows to the list the
 * adapter shares. The put button opens a dialog whose confirm button posts to the storage
 * endpoint; on success the activity returns status 0 and the row position to its caller and
 * finishes. Every request carries the organization id and permit number kept in shared
 * preferences.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.innovation.R;
import com.example.innovation.adapter.ZSLPrepackagedDetailAdapter;
import com.example.innovation.bean.zsl.ZSLPrepackagedStoragedDetailBean;
import com.example.innovation.bean.zsl.ZSLPrepackagedStoragingDetailBean;
import com.example.innovation.bean.zsl.ZSLPrepackagedStoragingDetailSubOrderBean;
import com.example.innovation.databinding.ActivityZslPrepackagedDetailBinding;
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
 * 预包装配送信息
 */
public class ZSLPrepackagedDetailActivity extends BaseActivity {
    /**
     * Null until initView runs, and every other method reaches the views through it without a
     * check.
     */
    private ActivityZslPrepackagedDetailBinding mBinding;

    private String orgId;
    private String wfwUrl;
    /**
     * Sent as outOrderId for the pending detail and as inOrderDetailId for the stored detail.
     */
    private String id;//详情id
    /**
     * Sent as productDetailId for the stored detail and as outOrderNo when confirming storage.
     */
    private String secondId;
    /**
     * Sent only as pendingOrderId when confirming storage.
     */
    private String thirdId;
    /**
     * Only picks the status icon and whether the action bar shows. It is independent of
     * prepackagedStorageStatus, which picks the endpoint and bean type.
     */
    private int status = 0;//0=已入库数据，其他=待入库数据
    /**
     * Any value other than 0 or 1 makes requestDetail send no request, so the page stays empty.
     */
    private int prepackagedStorageStatus = 0;//0=未入库数据，1=已入库数据
    /**
     * Handed back unchanged in the result intent so the calling list can update the matching row.
     */
    private int position = 0;//若修改状态，修改的数据位置
    /**
     * The same instance the adapter holds, so both update methods add to it and call
     * notifyDataSetChanged instead of building a new adapter.
     */
    private List<ZSLPrepackagedStoragingDetailSubOrderBean> list;
    private ZSLPrepackagedDetailAdapter adapter;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_zsl_prepackaged_detail;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_zsl_prepackaged_detail);

        mBinding.includeLayout.tvTitle.setText("预包装配送信息");
        mBinding.rvOrder.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // Base address for both detail requests, read once here; the confirm request reads the
        // same key again.
        wfwUrl = SharedPrefUtils.getString(nowActivity, "wfwUrl","https://api.ledger.example/pro-api/");
        orgId = String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
        id = getIntent().getStringExtra("id");
        secondId = getIntent().getStringExtra("secondId");
        thirdId = getIntent().getStringExtra("thirdId");
        status = getIntent().getIntExtra("status", 0);
        prepackagedStorageStatus = getIntent().getIntExtra("prepackagedStorageStatus", 0);
        position = getIntent().getIntExtra("position", 0);

        list = new ArrayList<>();
        // The cast holds because list was created as an ArrayList on the line above.
        adapter = new ZSLPrepackagedDetailAdapter(this, (ArrayList<ZSLPrepackagedStoragingDetailSubOrderBean>) list);
        mBinding.rvOrder.setAdapter(adapter);

        //网络请求数据，加载页面数据
        requestDetail();
    }

    /**
     * 刷新界面UI未入库数据
     *
     * @param resultBean 请求数据
     */
    private void updateUIForStoraging(ZSLPrepackagedStoragingDetailBean resultBean) {
        // Status 0 shows the stored icon and hides the action bar; any other value shows the
        // pending icon and the bar with the put button. For example, status 2 gives the pending
        // icon and a visible bar.
        if (status == 0) {//已经入库
            mBinding.ivState.setImageResource(R.mipmap.zsl_storaged);
            mBinding.llHandle.setVisibility(View.GONE);
        } else {//待入库
            mBinding.ivState.setImageResource(R.mipmap.zsl_storaging);
            mBinding.llHandle.setVisibility(View.VISIBLE);
        }

        mBinding.tvOrderNo.setText(resultBean.getOutOrderNo());
        // Supplier name and uniform code are read from the nested outCompany object, not from the
        // top-level bean.
        mBinding.tvSupplier.setText(resultBean.getOutCompany().getCompanyName());
        mBinding.tvCode.setText(resultBean.getOutCompany().getUniformCode());
        mBinding.tvReportTime.setText(resultBean.getStockOutTime());

        //数据处理
        if (resultBean.getPage().getList() != null) {
            // A null page list leaves the detail list empty. Rows are appended to whatever the
            // list already holds.
            list.addAll(resultBean.getPage().getList());
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新界面UI已入库数据
     *
     * @param resultBean 请求数据
     */
    private void updateUIForStoraged(ZSLPrepackagedStoragedDetailBean resultBean) {
        // Same status rule as the pending view: 0 hides the action bar, and any other value shows
        // it.
        if (status == 0) {//已经入库
            mBinding.ivState.setImageResource(R.mipmap.zsl_storaged);
            mBinding.llHandle.setVisibility(View.GONE);
        } else {//待入库
            mBinding.ivState.setImageResource(R.mipmap.zsl_storaging);
            mBinding.llHandle.setVisibility(View.VISIBLE);
        }

        mBinding.tvOrderNo.setText(resultBean.getInOrderNo());
        mBinding.tvSupplier.setText(resultBean.getSaleName());
        mBinding.tvCode.setText(resultBean.getSaleUniformCode());
        mBinding.tvReportTime.setText(resultBean.getStockInTime());

        //数据处理
        ZSLPrepackagedStoragingDetailSubOrderBean subOrderBean = new ZSLPrepackagedStoragingDetailSubOrderBean();
        // The stored response is flat and describes a single product. Its fields are copied into
        // one sub-order bean so the pending list's adapter and row layout can show it.
        subOrderBean.setProductName(resultBean.getProductName());
        subOrderBean.setBarCode(resultBean.getBarCode());
        subOrderBean.setBatchNumber(resultBean.getBatchNumber());
        subOrderBean.setSpec(resultBean.getSpec());
        subOrderBean.setSpecUnit(resultBean.getSpecUnit());
        subOrderBean.setUint(resultBean.getUnit());
        try {
            // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text,
            // so such a shelf life leaves the bean's value unset. For example, "12" sets 12 and ""
            // sets nothing.
            subOrderBean.setShelfLife(Integer.parseInt(resultBean.getShelfLife()));
        } catch (NumberFormatException ignored) {

        }
        subOrderBean.setDateUnit(resultBean.getDateUnit());
        subOrderBean.setAddress(resultBean.getAddress());
        try {
            // Float.parseFloat throws NullPointerException on null and NumberFormatException on
            // bad text, and both are caught. "2.5" sets 2.5, while null or "abc" leaves the
            // quantity unset.
            subOrderBean.setNum(Float.parseFloat(resultBean.getNum()));
        } catch (NumberFormatException | NullPointerException ignored) {

        }
        // A stored record always gives exactly one row.
        list.add(subOrderBean);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void setOnListener() {
        // The activity itself listens to both buttons, and onClick dispatches on the view id.
        mBinding.includeLayout.ibBack.setOnClickListener(this);

        mBinding.btnPut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through with no action.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_put:
                //确认收货
                showConfirmDialog();
                break;
        }
    }

    /**
     * The dialog is built non-cancelable and non-closeable. Cancel gets no listener, so only the
     * confirm button starts a request.
     */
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
                        // secondId goes out as the outer order number and thirdId as the pending
                        // order id.
                        requestZSLPrepackagedReceipt(secondId, thirdId, new VoidCallback() {
                            @Override
                            public void completed() {

                                // The icon and bar are updated right before the result is set and
                                // the screen finishes.
                                mBinding.ivState.setImageResource(R.mipmap.zsl_storaged);
                                mBinding.llHandle.setVisibility(View.GONE);

                                Intent intent = new Intent();
                                // Status 0 is the stored value in this screen's status scheme, so
                                // the caller can mark the row at position as stored.
                                intent.putExtra("status", 0);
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

    private void requestDetail() {
        // Chooses the endpoint and bean type. 0 loads the pending outbound order by id; 1 loads
        // the stored record by id plus secondId.
        if (prepackagedStorageStatus == 0) {
            //0=未入库数据
            requestPrepackagedStoragingDetail(id);
        } else if (prepackagedStorageStatus == 1) {
            //1=已入库数据
            requestPrepackagedStoragedDetail(id, secondId);
        }
    }

    /**
     * 获取详情-未入库
     */
    private void requestPrepackagedStoragingDetail(String outOrderId) {
        // organizationId and permitnumberno fall back to "-1" when the preference is missing.
        // String.valueOf turns a null id into the text "null".
        Map<String, String> parameters = new HashMap<>();
        parameters.put("organizationId", String.valueOf(SharedPrefUtils.getString(this, "jydId", "-1")));
        parameters.put("permitnumberno", String.valueOf(SharedPrefUtils.getString(this, "permitnumberno", "-1")));
        parameters.put("outOrderId", String.valueOf(outOrderId));

        String url = wfwUrl + "zsaledger/third/zsl/getOutRegisterDetail";
        // On success a null body shows the load-failed toast; otherwise the JSON is parsed and the
        // pending view filled. On failure the server message is shown only when it is non-empty.
        NetWorkUtil.loadPostWfw(nowActivity, url, parameters, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int id, String resultMsg, int restCode) {

                if (result != null) {
                    Gson gson = new Gson();
                    ZSLPrepackagedStoragingDetailBean resultBean = gson.fromJson(result, new TypeToken<ZSLPrepackagedStoragingDetailBean>() {
                    }.getType());
                    updateUIForStoraging(resultBean);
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
     * 获取详情-已入库
     */
    private void requestPrepackagedStoragedDetail(String inOrderDetailId, String productDetailId) {
        // Same parameters as the pending request, with id sent as inOrderDetailId and secondId as
        // productDetailId.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("organizationId", String.valueOf(SharedPrefUtils.getString(this, "jydId", "-1")));
        parameters.put("permitnumberno", String.valueOf(SharedPrefUtils.getString(this, "permitnumberno", "-1")));
        parameters.put("inOrderDetailId", String.valueOf(inOrderDetailId));
        parameters.put("productDetailId", String.valueOf(productDetailId));

        String url = wfwUrl + "zsaledger/third/zsl/getCirculationInDetail";
        // Success parses into the stored bean and fills the view with its single row. A null body
        // or a failure is handled as in the pending request.
        NetWorkUtil.loadPostWfw(nowActivity, url, parameters, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int id, String resultMsg, int restCode) {

                if (result != null) {
                    Gson gson = new Gson();
                    ZSLPrepackagedStoragedDetailBean resultBean = gson.fromJson(result, new TypeToken<ZSLPrepackagedStoragedDetailBean>() {
                    }.getType());
                    updateUIForStoraged(resultBean);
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
     * 预包装 点击入库按钮向服务器申请
     *
     * @param outOrderNo     外部订单号
     * @param pendingOrderId 待入库单号
     * @param listener       回调接口
     */
    private void requestZSLPrepackagedReceipt(String outOrderNo, String pendingOrderId, final VoidCallback listener) {
        // The response body is never read: any success callback counts as stored.
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId","-1")));// 机构id
        map.put("permitnumberno", String.valueOf(SharedPrefUtils.getString(nowActivity, "permitnumberno","-1")));// 营业执照号
        map.put("outOrderNo", String.valueOf(outOrderNo));//外部订单号
        map.put("pendingOrderId", String.valueOf(pendingOrderId));//待入库单号id

        // Uses the same preference key and default as the wfwUrl field.
        String zslUrl = SharedPrefUtils.getString(nowActivity, "wfwUrl","https://api.ledger.example/pro-api/");
        String url = zslUrl + "zsaledger/third/zsl/confirmStorage";
        NetWorkUtil.loadPostWfw(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int id, String resultMsg, int restCode) {

                // The null-listener branch shows the load-failed toast; the only caller here
                // always passes a listener.
                if (listener != null) {
                    listener.completed();
                } else
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String result, int id, String resultMsg, int restCode) {
                if (resultMsg != null && resultMsg.length() > 0)
                    ToastUtil.showToast(nowActivity, resultMsg);
            }
        }));
    }
}
