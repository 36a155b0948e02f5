/*
 * Shows one delivery record of a purchase order and lets the user confirm inspection, pass the
 * delivery or reject it. The order id, send id and showBottom flag are read from the launching
 * Intent in setContentViewId. initData then builds the food list adapter and calls
 * getDistributeDetail, whose success callback hands the parsed ServiceDistributeDetailMo to
 * onUpdateUI. mMoList is shared by onUpdateUI and the adapter, so it is refilled in place and the
 * adapter is then notified. Confirming inspection posts updateChecked and reloads the detail.
 * Passing goes through CheckPassActivity and rejecting posts a status change, and on success both
 * close this screen with result code -1 (RESULT_OK).
 */
package com.example.innovation.campus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;
import com.example.innovation.activity.CheckPassActivity;
import com.example.innovation.adapter.DistributeFoodAdapter;
import com.example.innovation.bean.DistributeDetailMo;
import com.example.innovation.campus.bean.ServiceDistributeDetailMo;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.AlertDialog;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配送详情
 */
public class DistributeDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;          //配送单位
    @BindView(R.id.tv_date)
    TextView mTvDate;           //送达日期
    @BindView(R.id.tv_contact)
    TextView mTvContact;        //学校联系人
    @BindView(R.id.tv_phone)
    TextView mTvPhone;          //联系方式
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;         //同步时间
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_cy)
    TextView tvCy;//审核状态
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;        //配送编号
    @BindView(R.id.tv_money)
    TextView mTvMoney;          //总金额
    @BindView(R.id.operation_layout)
    LinearLayout mLinearLayout; //底部操作
    @BindView(R.id.tv_firm)
    TextView mTvFirm;           //企业名称
    @BindView(R.id.tv_delivery)
    TextView mTvDelivery;       //配送单位
    @BindView(R.id.tv_d_name)
    TextView mTvDName;          //配送联系人
    @BindView(R.id.tv_d_contact)
    TextView mTvDContact;       //配送联系电话
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_status)
    TextView mTvStatus;        //配送状态
    @BindView(R.id.food_layout)
    LinearLayout mFoodLayout;

    private List<DistributeDetailMo> mMoList;
    private LoadingDialog progressDialog;
    private long orderId;    //订单id
    private long sendId;    //配送单id

    private boolean mShowBottom;

    /**
     * Runs before the layout is inflated, so the extras are ready for initView and initData. A
     * missing orderId or sendId stays -1 and is then sent to the server as the string "-1".
     */
    @Override
    protected int setContentViewId() {
        mShowBottom = getIntent().getBooleanExtra("showBottom", true);
        orderId = getIntent().getLongExtra("orderId", -1L);
        sendId = getIntent().getLongExtra("sendId", -1L);
        return R.layout.ac_distribute_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText("订单配置");
        // showBottom defaults to true, so a caller that passes no flag still gets the pass, reject
        // and confirm buttons.
        mLinearLayout.setVisibility(mShowBottom ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        // The dialog has to exist before getDistributeDetail runs, because both of its callbacks
        // cancel it.
        progressDialog = ShowDialog(R.string.please_wait);
        mMoList = new ArrayList<>();
        mAdapter = new DistributeFoodAdapter(this, mMoList);
        // Tapping a food row opens FileActivity and passes the row's foodId under the key "id",
        // which FileActivity reads with getLongExtra.
        mAdapter.setListener(new DistributeFoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DistributeDetailMo mo) {
                Intent intent = new Intent(nowActivity, FileActivity.class);
                intent.putExtra("id", mo.foodId);
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        progressDialog.show();
        getDistributeDetail();
    }

    @Override
    public void setOnListener() {

    }


    /**
     * Handles the back button, the pass and reject buttons, and the confirm-inspection button.
     */
    @OnClick({R.id.ib_back, R.id.tv_pass, R.id.tv_save, R.id.tv_not_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_pass:
                // sendId is sent as a String. Request code 0x43 must match the check in
                // onActivityResult, or a successful pass will not close this screen.
                Intent intent = new Intent(this, CheckPassActivity.class);
                intent.putExtra("id", String.valueOf(sendId));
                startActivityForResult(intent, 0x43);
                break;
            case R.id.tv_not_pass:
                notPass();
                break;
            case R.id.tv_save:
                AlertDialog alertDialog = new AlertDialog(nowActivity).builder();
                alertDialog.setNegativeButton(getResources().getString(R.string.cancel), null);
                // setCancelable(false) makes the user pick a button. Only the positive button
                // calls setStatus with the current sendId.
                alertDialog
                        .setCancelable(false)
                        .setTitle("提示")
                        .setMsg("是否确认查验")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setStatus(String.valueOf(sendId));
                            }
                        }).show();

                break;
        }
    }

    /**
     * Marks the delivery sid as checked. The user id and the "jydId" organisation id come from
     * shared preferences and fall back to "-1" when missing. On success the third callback
     * argument is shown as a toast and the detail is reloaded, so the new checkStatus can hide the
     * confirm button.
     */
    private void setStatus(String sid) {
        Map<String, String> map = new HashMap<>();
        map.put("id", sid);
        map.put("updateUser", String.valueOf(SharedPrefUtils.getString(DistributeDetailActivity.this, "id", "-1")));
        map.put("orderOrganizationId", String.valueOf(SharedPrefUtils.getString(DistributeDetailActivity.this, "jydId", "-1")));
        NetWorkUtil.loadPostCampus(nowActivity, "school-canteen-base/app/purchaseSend/updateChecked", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String s, int i, String s1, int i1) {
                ToastUtil.showToast(nowActivity, s1);
                getDistributeDetail();
            }

            @Override
            public void onFailure(String s, int i, String s1, int i1) {

            }
        }));
    }

    /**
     * Posts orderId and sendId and parses the response body s with Gson. The dialog is cancelled
     * on both success and failure. If the body parses to null, for example an empty string, the
     * screen is left unchanged.
     */
    private void getDistributeDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("sendId", String.valueOf(sendId));
        NetWorkUtil.loadPostCampus(nowActivity, "school-canteen-base/app/purchaseSend/getSendDetail", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String s, int i, String s1, int i1) {
                progressDialog.cancel();
                ServiceDistributeDetailMo mo = new Gson().fromJson(s, ServiceDistributeDetailMo.class);
                if (null != mo) {
                    onUpdateUI(mo);
                }
            }

            @Override
            public void onFailure(String s, int i, String s1, int i1) {
                progressDialog.cancel();
            }
        }));
    }


    /**
     * Copies the header fields into the views, each with a fixed Chinese label, and sets the money
     * text as "¥ " plus the total price.
     */
    private void onUpdateUI(ServiceDistributeDetailMo mo) {
        mTvMoney.setText("¥ " + mo.orderTotalPrice);
        mTvFirm.setText("企业名称：" + mo.orderOrganizationName);
        mTvName.setText("配送单位：" + mo.sendSupplierName);
        mTvDate.setText("送达日期：" + mo.sendDate);
        mTvContact.setText("学校联系人：" + mo.orderContactName);
        mTvPhone.setText("联系方式：" + mo.orderContactTel);
        mTvSubmit.setText("同步时间：" + mo.synchroTime);
        mTvOrderNo.setText("配送编号：" + mo.sendCode);
        tvCy.setText(mo.orderStatusName);
        // checkStatus picks the confirm-button state. With 1 the button is hidden and the status
        // is blue. With 0 the button shows "确认查验" and the status is red. Any other value, such as
        // 2, clears the status text and hides the button.
        if (1 == mo.checkStatus) {
            tvSave.setVisibility(View.GONE);
            tvCy.setTextColor(getResources().getColor(R.color.blue));
        } else if (0 == mo.checkStatus) {
            tvSave.setVisibility(View.VISIBLE);
            tvSave.setText("确认查验");
            tvCy.setTextColor(getResources().getColor(R.color.red));
        } else {
            tvCy.setText("");
            tvSave.setVisibility(View.GONE);
        }

        // Only the values 1 and 2 write a delivery status. Any other value leaves mTvStatus with
        // its previous text.
        if (mo.synchroStatus == 1) {
            mTvStatus.setText("配送状态：已同步");
        } else if (mo.synchroStatus == 2) {
            mTvStatus.setText("配送状态：未同步");
        }

        // A null or empty material list hides both the food section and the list. Otherwise
        // mMoList is cleared first, so a reload after setStatus replaces the rows instead of
        // adding to them. For example, three materials give exactly three rows.
        if (null != mo.checkMaterialList && mo.checkMaterialList.size() > 0) {
            mFoodLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mMoList.clear();
            // Maps each server item onto the adapter's row model. Its id becomes foodId, which the
            // row click later passes to FileActivity.
            for (ServiceDistributeDetailMo.FoodListMo foodListMo : mo.checkMaterialList) {
                DistributeDetailMo m = new DistributeDetailMo();
                m.foodId = foodListMo.id;
                m.foodName = foodListMo.materialName;
                m.specification = foodListMo.modelName;
                m.num = foodListMo.orderAmount;
                m.unit = foodListMo.orderUnitName;
                m.price = foodListMo.retailPrice;
                m.money = foodListMo.orderTotalPrice;
                m.provider = foodListMo.rawSupplierName;
                m.fileNumber = foodListMo.reportNo;
                mMoList.add(m);
            }
            mAdapter.notifyDataSetChanged();

        } else {
            mFoodLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }


    }


    /**
     * Rejects the delivery by posting its id with orderStatus "5" through loadDataPost and a full
     * address, instead of the campus helper used by the other requests. On success it returns -1
     * to the caller and closes. On failure it only hides the dialog.
     */
    private void notPass() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(sendId));
        map.put("orderStatus", "5");
        NetWorkUtil.loadDataPost(nowActivity, "https://www.canteen-service.example/canteen/app/warehous/updateStatus",
                map, new MyStringCallback(this, new DealCallBacks() {
                    @Override
                    public void onSuccess(String s, int i, String s1, int i1) {
                        progressDialog.cancel();
                        setResult(-1);
                        finish();
                    }

                    @Override
                    public void onFailure(String s, int i, String s1, int i1) {
                        progressDialog.cancel();
                    }
                }));
    }

    /**
     * Assigned in initData. It wraps the same mMoList that onUpdateUI refills.
     */
    private DistributeFoodAdapter mAdapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on only when CheckPassActivity, started with 0x43, returns -1. This
        // screen then also finishes with -1, so its own caller sees the pass.
        if (requestCode == 0x43 && resultCode == -1) {
            setResult(-1);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
