/*
 * Shows the purchase-ledger screen: one RecyclerView whose adapter is swapped between a goods
 * list, a purchase-storage record list and three ZSL lists, chosen by tab clicks and filter
 * controls. The fields bigType, type, queryType, page and the filter values are shared state.
 * refresh() resets page to 1 and dispatches on bigType, and loadMore() adds 1 to page. Each
 * request posts a form map through NetWorkUtil; its callback parses the JSON, appends to the
 * backing list and notifies that list's adapter. The ZSL tab asks once for the organization's
 * activation status, may lead the user through activation dialogs, and keeps the account name and
 * password in fields that every ZSL list request needs.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.FRMPAdapter;
import com.example.innovation.adapter.RkJlAdapter;
import com.example.innovation.adapter.ZslAgriculturalListAdapter;
import com.example.innovation.adapter.ZslPrepackagedListAdapter;
import com.example.innovation.adapter.ZslPrepackagingListAdapter;
import com.example.innovation.bean.FoodRawMaterialPurchasingListBean;
import com.example.innovation.bean.RkJlBean;
import com.example.innovation.bean.zsl.ZSLAgriculturalListBean;
import com.example.innovation.bean.zsl.ZSLPrepackagedStoragedListBean;
import com.example.innovation.bean.zsl.ZSLPrepackagedStoragingListBean;
import com.example.innovation.common.Constants;
import com.example.innovation.food.H5JsWebViewActivity;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.FoodChainAccountDialog;
import com.example.innovation.widgets.FoodChainAlertDialog;
import com.example.innovation.widgets.FoodChainEntryDialog;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.MySpinner2;
import com.example.innovation.widgets.RulesDialog;
import com.example.innovation.widgets.newdatapic.NewCustomDatePicker;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 食材与原料采购登记明细
 */
public class FoodAndRawPRActivity extends BaseActivity implements BaseRefreshListener {

    /**
     * The one list view for every tab; tab clicks and the ZSL parse methods replace its adapter,
     * so the adapter on screen is whichever of those ran last.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;

    /**
     * Makes the first call of loadSellerList or loadRkJlList show view 1 on the pull-to-refresh
     * layout; whichever runs first clears the flag, so later loads skip that step.
     */
    private boolean isFirst = true;

    private String userId;

    private LoadingDialog progressDialog;
    private FRMPAdapter frmpAdapter;
    private RkJlAdapter rkJlAdapter;

    /**
     * Shared by every list request. refresh() and loadZSLNewData() set it to 1, loadMore() adds 1,
     * and failed goods or record loads subtract 1 again when it is above 1.
     */
    private int page = 1;//第几页
    /**
     * Backing lists passed by reference to the adapters in initData, so loads change them in place
     * with addAll or clear and then call notifyDataSetChanged on the matching adapter.
     */
    private List<FoodRawMaterialPurchasingListBean> frmpBeanList = new ArrayList<>();
    private List<RkJlBean> rkJlBeanList = new ArrayList<>();
    private List<FoodRawMaterialPurchasingListBean> zslBeanList = new ArrayList<>();
    private List<ZSLAgriculturalListBean> zSLAgriculturalListBeanList = new ArrayList<>();
    private List<ZSLPrepackagedStoragingListBean> zSLPrepackagedStoragingListBeanList = new ArrayList<>();
    private List<ZSLPrepackagedStoragedListBean> zSLPrepackagedStoragedListBeanList = new ArrayList<>();

    /**
     * Sent as "isPurchase" only when type is "1". The second spinner entry or the not-purchased
     * radio button sets it to "2", and every tab click resets it to "1".
     */
    private String isPurchase = "1";//是否已采购 1已 2未
    /**
     * Sent as "confirmed" when type is not "1". rgQr writes "1" or "0", sp2 writes "1" or "2", and
     * every tab click writes "1".
     */
    private String isSure = "0";//是否确认 0未确认 1已确认
    /**
     * Rebuilt on every loadSellerList call from the stored "wfwUrl" preference, so a changed
     * preference takes effect on the next load.
     */
    private String url = "";

    @BindView(R.id.tv_sp_sz)
    TextView tvSpSz;//商品清单
    @BindView(R.id.tv_cg_rk)
    TextView tvCgRk;//采购入库
    @BindView(R.id.tv_zsl)
    TextView tvZsl;//浙食链
    @BindView(R.id.tv_zll)
    TextView tvZll;

    @BindView(R.id.ly_cg)
    LinearLayout lyCg;
    @BindView(R.id.ly_qr)
    LinearLayout lyQr;
    @BindView(R.id.rg_cg)
    RadioGroup rgCg;
    @BindView(R.id.rb_ycg)
    RadioButton rbYcg;
    @BindView(R.id.rb_wcg)
    RadioButton rbWcg;


    @BindView(R.id.rg_qr)
    RadioGroup rgQr;
    @BindView(R.id.rb_yqr)
    RadioButton rbYqr;
    @BindView(R.id.rb_dqr)
    RadioButton rbDqr;

    @BindView(R.id.sp1)
    MySpinner2 sp1;
    @BindView(R.id.sp2)
    MySpinner2 sp2;

    /**
     * Spinner labels. The listeners act on the selected position, so the order here decides which
     * index means which filter.
     */
    List<String> s1 = new ArrayList<>();
    List<String> s2 = new ArrayList<>();

    @BindView(R.id.btn_food_raw_material_purchasing)
    RelativeLayout btnFoodRawMaterialPurchasing;

    /**
     * Sent as "type" by loadSellerList and decides whether that request filters by purchase or by
     * confirmation. It is "1" on the goods tab, "2" on the ZSL tab and "3" on the other two tabs;
     * the delayed radio-group refreshes also test it.
     */
    private String type = "1";
    /**
     * Read by refresh() and loadMore() to pick the loader: "1" loadSellerList, "2" loadRkJlList,
     * "3" the ZSL loaders.
     */
    private String bigType = "1";//1：商品清单 2：采购入库 3：浙食链
    @BindView(R.id.rg_zsl_type)
    RadioGroup rgZsl;

    /**
     * Chosen with rgZsl. requestListData sends the agricultural request when it is 1 and a
     * prepackaged request otherwise; tv_screen uses it to decide which status options to show.
     */
    private int queryType = 1;//1农产品存货单2预包装食品原料存货单
    /**
     * Written by rgSure: 0 for rb_sure1 and 1 for the other three buttons. Only the bigType "3"
     * branch of loadSellerList sends it.
     */
    private int confirmed = 0;//当前确认状态
    /**
     * Holds the agricultural status chosen in the filter overlay, 0 to 3 for rb_sure1 to rb_sure4;
     * requestListData maps it to the request's confirmStatus.
     */
    private int agriculturalStorageStatus = 1;//农产品入库状态
    /**
     * Decides which prepackaged endpoint requestListData calls: 0 the pending list, any other
     * value the stored list.
     */
    private int prepackagedStorageStatus = 0;//预包装入库状态 0待入库 1已入库
    @BindView(R.id.start_date)
    TextView tv_start_date;
    @BindView(R.id.end_date)
    TextView tv_end_date;
    /**
     * Both start at the moment the activity object is created. handleDate overwrites them with the
     * picked moment, and the agricultural query trims them to whole days when it builds its time
     * range.
     */
    private Date startDate = new Date();
    private Date endDate = new Date();

    @BindView(R.id.ll_zsl_type)
    LinearLayout llZsl;

    /**
     * Filter overlay for the ZSL tab. tv_screen shows it, the close views hide it, and tv_su hides
     * it after its date checks pass.
     */
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;

    @BindView(R.id.rb_sure1)
    RadioButton rbSure1;

    @BindView(R.id.rb_sure4)
    RadioButton rbSure4;

    @BindView(R.id.rb_sure2)
    RadioButton rbSure2;

    @BindView(R.id.rb_sure3)
    RadioButton rbSure3;

    @BindView(R.id.rg_sure)
    RadioGroup rgSure;

    @BindView(R.id.ll_prepackage_tip)
    LinearLayout ll_prepackage_tip;

    @BindView(R.id.ll_date)
    LinearLayout ll_date;

    @BindView(R.id.iv_tip)
    ImageView iv_tip;

    @BindView(R.id.tv_account)
    TextView tvAccount;

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;

    /**
     * Binds the annotated views and gives the list a vertical linear layout manager; the adapters
     * set later in initData depend on the bound recyclerView.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Builds adapters over the backing lists and sets up both spinners, the four tab click
     * handlers and the two radio-group listeners. It then loads the first goods page with the
     * defaults bigType "1", type "1", isPurchase "1" and page 1.
     */
    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.food_and_raw_materials_purchase_registration));
        progressDialog = ShowDialog(R.string.please_wait);
        // Prefixing "" turns the stored value into a String, with "0" as the fallback; deletItem
        // sends this value as "userId".
        userId = "" + SharedPrefUtils.getString(nowActivity, "id", "0");

        // The goods adapter is installed first because bigType starts at "1".
        frmpAdapter = new FRMPAdapter(nowActivity, frmpBeanList);
        recyclerView.setAdapter(frmpAdapter);

        // All ZSL adapters start with queryType 1; rgZsl later updates only the adapter that
        // matches the newly selected type.
        rkJlAdapter = new RkJlAdapter(nowActivity, rkJlBeanList);
        zslAgriculturalListAdapter = new ZslAgriculturalListAdapter(nowActivity, zSLAgriculturalListBeanList);
        zslAgriculturalListAdapter.setType(queryType);
        zslPrepackagingListAdapter = new ZslPrepackagingListAdapter(nowActivity, zSLPrepackagedStoragingListBeanList);
        zslPrepackagingListAdapter.setType(queryType);
        zslPrepackagedListAdapter = new ZslPrepackagedListAdapter(nowActivity, zSLPrepackagedStoragedListBeanList);
        zslPrepackagedListAdapter.setType(queryType);

        // The ZSL tab is shown only when the stored "node" is "1"; tvZll is hidden either way.
        if (!"1".equals(SharedPrefUtils.getString(nowActivity, "node", ""))) {
            tvZsl.setVisibility(View.GONE);
            tvZll.setVisibility(View.GONE);
        } else {
            tvZsl.setVisibility(View.VISIBLE);
            tvZll.setVisibility(View.GONE);
        }


        s1.add("已采购");
        s1.add("未采购");
        s2.add("已确认");
        s2.add("待确认");
        sp1.setDatastrs(s1);
        sp2.setDatastrs(s2);

        // Both spinners start on their first label, which matches the initial isPurchase of "1".
        sp1.setText(s1.get(0));
        sp2.setText(s2.get(0));

        sp1.setM(new MySpinner2.SelectionLister() {
            @Override
            public void onSelected(int pos, View v, String s) {
                // Choosing the second entry sets isPurchase to "2", hides sp2 and forces isSure
                // back to "1" with sp2 on its first label. When the first entry is picked again,
                // sp2 reappears in the confirmed state. Either choice then asks the
                // pull-to-refresh layout to start refreshing instead of calling refresh()
                // directly.
                if (pos == 1) {
                    isPurchase = "2";
                    sp2.setVisibility(View.GONE);
                    isSure = "1";
                    sp2.setText(s2.get(0));
                } else {
                    sp2.setVisibility(View.VISIBLE);
                    isPurchase = "1";
                }
                sp1.setText(s);
                pullToRefreshLayout.setRefeshing();
            }
        });
        sp2.setM(new MySpinner2.SelectionLister() {
            @Override
            public void onSelected(int pos, View v, String s) {
                // Position 0 maps to "1" and any other position to "2".
                if (pos == 0) {
                    isSure = "1";
                } else {
                    isSure = "2";
                }
                sp2.setText(s);
                pullToRefreshLayout.setRefeshing();
            }
        });

        // Each tab handler highlights its own tab, clears the other three and resets both filters
        // to "1" with their first radio buttons checked. It then sets type and bigType, installs
        // the matching adapter and reloads. Checking a radio button can fire rgCg or rgQr, whose
        // delayed task reads type only after this handler has finished, so a second reload may
        // follow 300 ms later.
        tvSpSz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSpSz.setBackgroundColor(getResources().getColor(R.color.title_color));
                tvZsl.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvZll.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvCgRk.setBackgroundColor(getResources().getColor(R.color.transparent));


                isSure = "1";
                isPurchase = "1";
                rbYcg.setChecked(true);
                rbYqr.setChecked(true);
                type = "1";
                bigType = "1";
                // bigType is already "1" here, so refresh() clears the goods list and calls
                // loadSellerList.
                recyclerView.setAdapter(frmpAdapter);
                refresh();

                lyCg.setVisibility(View.VISIBLE);
                lyQr.setVisibility(View.GONE);
                llZsl.setVisibility(View.GONE);
            }
        });

        tvZsl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZsl.setBackgroundColor(getResources().getColor(R.color.title_color));
                tvSpSz.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvZll.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvCgRk.setBackgroundColor(getResources().getColor(R.color.transparent));

                isSure = "1";
                isPurchase = "1";
                rbYcg.setChecked(true);
                rbYqr.setChecked(true);
                type = "2";
                bigType = "3";
                // The adapter chosen here is provisional; the ZSL parse methods install the
                // adapter for whichever list actually returns rows.
                if (queryType == 1) {
                    recyclerView.setAdapter(zslAgriculturalListAdapter);
                } else {
                    recyclerView.setAdapter(zslPrepackagedListAdapter);
                }

                lyCg.setVisibility(View.GONE);
                lyQr.setVisibility(View.GONE);
                llZsl.setVisibility(View.VISIBLE);
                // On the first visit this asks for the activation status, whose callbacks load the
                // list. The flag is set as soon as that request is sent, so later visits go
                // straight to loadZSLNewData whatever the status answer was.
                if (zslLoaded) {
                    loadZSLNewData();
                } else {
                    requestZSLActivationStatus();
                    zslLoaded = true;
                }
            }
        });

        tvZll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZll.setBackgroundColor(getResources().getColor(R.color.title_color));
                tvSpSz.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvZsl.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvCgRk.setBackgroundColor(getResources().getColor(R.color.transparent));

                isSure = "1";
                isPurchase = "1";
                rbYcg.setChecked(true);
                rbYqr.setChecked(true);
                // type "3" with bigType "1" makes loadSellerList send isSure as "confirmed"; lyQr
                // is shown so the user can switch between confirmed and pending.
                type = "3";
                bigType = "1";
                recyclerView.setAdapter(frmpAdapter);
                refresh();

                lyCg.setVisibility(View.GONE);
                lyQr.setVisibility(View.VISIBLE);

                llZsl.setVisibility(View.GONE);
            }
        });

        tvCgRk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCgRk.setBackgroundColor(getResources().getColor(R.color.title_color));
                tvZll.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvSpSz.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvZsl.setBackgroundColor(getResources().getColor(R.color.transparent));

                isSure = "1";
                isPurchase = "1";
                rbYcg.setChecked(true);
                rbYqr.setChecked(true);
                // bigType "2" routes refresh() and loadMore() to loadRkJlList, which sends no
                // purchase or confirmation filter.
                type = "3";
                bigType = "2";
                recyclerView.setAdapter(rkJlAdapter);
                refresh();

                lyCg.setVisibility(View.GONE);
                lyQr.setVisibility(View.GONE);

                llZsl.setVisibility(View.GONE);
            }
        });

        // The purchase radio group reloads only while type is "1". The type test runs inside the
        // delayed task, so it sees the value set by any tab handler that triggered this listener.
        rgCg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbYcg.isChecked()) {
                    isPurchase = "1";
                } else {
                    isPurchase = "2";
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (type.equals("1")) {
                            refresh();
                        }
                    }
                }, 300);
            }
        });

        // The confirmation group reloads for any type other than "1"; which loader runs then
        // depends on bigType at that moment.
        rgQr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbYqr.isChecked()) {
                    isSure = "1";
                } else {
                    isSure = "0";
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!type.equals("1")) {
                            refresh();
                        }
                    }
                }, 300);
            }
        });
        // First page of the goods list, using the defaults set above.
        loadSellerList();
    }

    /**
     * Hooks the scroll-back gesture and makes this activity the pull-to-refresh listener, so pulls
     * call refresh() and loadMore(). It also routes the rules button to onClick and wires the ZSL
     * type group, the status group and both date fields.
     */
    @Override
    public void setOnListener() {
        // 绑定手势监听
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        btnFoodRawMaterialPurchasing.setOnClickListener(this);
        // Switching type updates only the adapter for the new type. refresh() with bigType "3"
        // then clears all three ZSL lists and requests page 1 for that type.
        rgZsl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_type1:
                        queryType = 1;
                        zslAgriculturalListAdapter.setType(queryType);
                        refresh();
                        break;
                    case R.id.rb_type2:
                        queryType = 2;
                        zslPrepackagedListAdapter.setType(queryType);
                        refresh();
                        break;
                }
            }
        });
        // Only records the chosen status; nothing reloads until tv_su is pressed. rb_sure1 and
        // rb_sure4 leave prepackagedStorageStatus alone, and tv_screen hides them for prepackaged
        // queries.
        rgSure.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_sure1:
                        if (queryType == 1) {
                            agriculturalStorageStatus = 0;
                        }
                        confirmed = 0;
                        break;
                    case R.id.rb_sure2:
                        if (queryType == 1) {
                            agriculturalStorageStatus = 1;
                        } else if (queryType == 2) {
                            prepackagedStorageStatus = 0;
                        }
                        confirmed = 1;
                        break;
                    case R.id.rb_sure3:
                        if (queryType == 1) {
                            agriculturalStorageStatus = 2;
                        } else if (queryType == 2) {
                            prepackagedStorageStatus = 1;
                        }
                        confirmed = 1;
                        break;
                    case R.id.rb_sure4:
                        if (queryType == 1) {
                            agriculturalStorageStatus = 3;
                        }
                        confirmed = 1;
                        break;
                }
            }
        });
        // Both date fields open the same picker; the flag says which of startDate and endDate the
        // result replaces.
        tv_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDate(true);
            }
        });
        tv_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDate(false);
            }
        });
    }

    private NewCustomDatePicker customDatePicker;

    /**
     * Creates a picker bounded by the two fixed strings and opens it on the chosen date formatted
     * as yyyy-MM-dd. On confirmation it stores the full parsed Date but shows only its day.
     * Nothing reloads here; the next agricultural request uses the new range.
     */
    public void handleDate(boolean isStartDate) {
        customDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) throws ParseException {
                // The picker result must match "yyyy-MM-dd HH:mm"; a mismatch throws the
                // ParseException that handle declares, before either field changes.
                Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time);
                String s1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date1);

                if (isStartDate) {
                    startDate = date1;
                    tv_start_date.setText(s1);
                } else {
                    endDate = date1;
                    tv_end_date.setText(s1);
                }
            }
        }, "2000-01-01 00:00", "2040-01-01 00:00", true);
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false);

        Date currentDate = isStartDate ? startDate : endDate;

        String initDateTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(currentDate); // 初始时间
        customDatePicker.show(initDateTime);
    }

    /**
     * Non-cancellable prompt with two exits: refusing leads to showRejectDialog, and agreeing
     * leads to showEntryDialog for the account details.
     */
    public void showActivationDialog(){
        FoodChainAlertDialog dialog = new FoodChainAlertDialog(nowActivity).builder();
        dialog.setNegativeButton(null);
        dialog.setCancelable(false)
                .setCloseable(false)
                .setTitle("提示")
                .setMsg("为了实现“膳管家”平台采购台账与“浙食链”平台数据互通，配送食材的数据自动同步到采购台账，减少用户操作，系统将自动通过激活“浙食链”平台，是否同意？")
                .setLeftButton(true, "拒绝", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRejectDialog();
                    }
                })
                .setPositiveButton("同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showEntryDialog();
                    }
                })
                .show();
    }

    /**
     * Confirming sends the refusal. Nothing on this path calls loadZSLNewData, so the list stays
     * as it was.
     */
    public void showRejectDialog(){
        FoodChainAlertDialog dialog = new FoodChainAlertDialog(nowActivity).builder();
        dialog.setNegativeButton(null);
        dialog.setCancelable(false)
                .setCloseable(false)
                .setTitle("提示")
                .setMsg("已拒绝系统自动激活“浙食链”平台，“膳管家”平台将无法获取配送企业配送的食材信息，若再次需要可前往“浙食链”平台激活，激活后将管理员账号密码填入采购台账的浙食链台账页面中。")
                .setLeftButton(false, "", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestZSLActivationRefuse();
                    }
                })
                .show();
    }

    /**
     * Whatever map the entry dialog returns is sent unchanged as the activation request body.
     */
    public void showEntryDialog(){
        FoodChainEntryDialog entryDialog = new FoodChainEntryDialog(nowActivity).builder();
        entryDialog.setPositiveButton("确定", new MapCallback() {
            @Override
            public void completed(Map<String, String> result) {
                requestZSLActivationActivate(result);
            }
        }).show();
    }

    /**
     * The message uses zslPhone and zslPassword, which requestZSLActivationActivate sets just
     * before calling this; confirming reloads the ZSL list from page 1 with that account.
     */
    public void showActivationSuccessDialog() {
        FoodChainAlertDialog dialog = new FoodChainAlertDialog(nowActivity).builder();
        dialog.setNegativeButton(null);
        dialog.setCancelable(false)
                .setCloseable(false)
                .setTitle("提示")
                .setMsg("已完成激活“浙食链”平台，管理员账号：" + zslPhone + "，密码：" + zslPassword + "。系统已自动保存在采购台账的浙食链台账中，若浙食链管理员账号密码发生改变，可前往采购台账-浙食链管理页面修改。")
                .setLeftButton(false, "", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadZSLNewData();
                    }
                })
                .show();
    }

    /**
     * ButterKnife sends clicks on the listed views here, and the switch acts on the id of the
     * clicked view.
     */
    @OnClick({R.id.tv_add, R.id.iv_cancel, R.id.tv_screen, R.id.tv_item, R.id.rl_screen, 2131297971, R.id.tv_close, R.id.tv_su, R.id.tv_account, R.id.iv_tip})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                Intent intent = new Intent(nowActivity, AddFoodAndRawPRActivity.class);
                startActivity(intent);
                break;
            // The image resource id travels as the "resId" extra.
            case R.id.iv_tip:
                intent = new Intent(nowActivity, ZSLShowImageDetailActivity.class);
                intent.putExtra("resId", R.mipmap.zsl_prepackage_tip);
                nowActivity.startActivity(intent);
                break;
            // All three close views hide the overlay without undoing any filter values already
            // changed inside it.
            case R.id.iv_cancel:
            case R.id.rl_screen:
            case R.id.tv_close:
                if (rlScreen.getVisibility() == View.VISIBLE) {
                    rlScreen.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_su:
                // Whole days by integer division of milliseconds. For a start on day 1 and an end
                // on day 8 at the same time of day, diff is 7 × 86,400,000 ms and days is 7, so
                // the range passes. One more day gives 8 and the toast.
                long diff = endDate.getTime() - startDate.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                if (diff < 0) {
                    Toast.makeText(nowActivity, "开始日期不能大于结束日期，请重新选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (days > 7) {
                    Toast.makeText(nowActivity, "最大可查询7天，请重新选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (rlScreen.getVisibility() == View.VISIBLE) {
                    rlScreen.setVisibility(View.GONE);
                }
                refresh();
                break;
            case R.id.tv_screen:
                // The radio group is synced only when the overlay is hidden. Checking a different
                // button fires rgSure, which writes the same status and a confirmed value back;
                // for example, agriculturalStorageStatus 2 checks rb_sure3, and the listener
                // stores 2 again and sets confirmed to 1.
                if (rlScreen.getVisibility() == View.GONE) {
                    if (queryType == 1) {
                        int check;
                        // Values outside 0 to 3 fall back to rb_sure2.
                        switch (this.agriculturalStorageStatus) {
                            case 0:
                                check = R.id.rb_sure1;
                                break;
                            case 1:
                                check = R.id.rb_sure2;
                                break;
                            case 2:
                                check = R.id.rb_sure3;
                                break;
                            case 3:
                                check = R.id.rb_sure4;
                                break;
                            default:
                                check = R.id.rb_sure2;
                        }
                        rgSure.check(check);
                        rbSure1.setVisibility(View.VISIBLE);
                        rbSure4.setVisibility(View.VISIBLE);
                        ll_date.setVisibility(View.VISIBLE);
                        ll_prepackage_tip.setVisibility(View.GONE);
                        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String s1 = formatDate.format(startDate);
                        String s2 = formatDate.format(endDate);
                        tv_start_date.setText(s1);
                        tv_end_date.setText(s2);
                    } else if (queryType == 2) {
                        // Prepackaged status 1 maps to rb_sure3 and anything else to rb_sure2. The
                        // date row and the two agricultural-only buttons are hidden.
                        int check = R.id.rb_sure2;
                        if (prepackagedStorageStatus == 1) {
                            check = R.id.rb_sure3;
                        } else if (prepackagedStorageStatus == 0) {
                            check = R.id.rb_sure2;
                        }
                        rgSure.check(check);
                        rbSure1.setVisibility(View.GONE);
                        rbSure4.setVisibility(View.GONE);
                        ll_date.setVisibility(View.GONE);
                        ll_prepackage_tip.setVisibility(View.VISIBLE);
                        iv_tip.setImageResource(R.mipmap.zsl_prepackage_tip);
                    }
                }
                // Shown whether or not the sync above ran.
                rlScreen.setVisibility(View.VISIBLE);
                break;
            // Pre-fills the dialog with the account currently held. Confirming overwrites zslPhone
            // and zslPassword from the "loginName" and "password" keys and reloads page 1; within
            // this class the new values live only in these fields.
            case R.id.tv_account:
                FoodChainAccountDialog accountDialog = new FoodChainAccountDialog(nowActivity).builder();
                accountDialog.setInitData(zslPhone,zslPassword);
                accountDialog.setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setRightButton("确定", new MapCallback() {
                    @Override
                    public void completed(Map<String, String> result) {
                        String phone = result.get("loginName");
                        String pwd = result.get("password");
                        zslPhone = phone;
                        zslPassword = pwd;
                        loadZSLNewData();
                    }
                }).show();
                break;
            // Campus organizations open a web page built from stored preferences; others open the
            // partner list screen.
            case R.id.tv_item:
                if (isSchool()){
                    String url = "https://portal.example/statusweb/h5/schoolstandingh5/#/partnerList?"
                            + "organizationId=" + SharedPrefUtils.getString(this, "jydId", "-1")
                            + "&allotType=2"
                            + "&node=" + SharedPrefUtils.getString(this, "node", "")
                            + "&userId=" + SharedPrefUtils.getString(this, "id", "-1")
                            + "&userName=" + SharedPrefUtils.getString(this, "username", "")
                            + "&loginName=" + SharedPrefUtils.getString(this, "loginName", "")
                            + "&port=scaAndroid";
                    H5JsWebViewActivity.start(this,url);
                }else {
                    Intent intent1 = new Intent(nowActivity, CooperativeFirmListActivity.class);
                    startActivity(intent1);
                }
                break;

        }
    }

    /**
     * Compares the stored "isCampus" value with "1"; a missing value yields "" and so false.
     */
    private boolean isSchool(){
        return SharedPrefUtils.getString(nowActivity, "isCampus","").equals("1");
    }

    /**
     * Handles the rules button registered in setOnListener; the dialog is built on first use and
     * reused afterwards. Other ids are left to the base-class call above.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_food_raw_material_purchasing:
                if (rulesDialog == null) {
                    rulesDialog = new RulesDialog(this, R.mipmap.taizhang_ks);
                }
                rulesDialog.show();
                break;
            default:
                break;
        }
    }

    private RulesDialog rulesDialog;

    /**
     * Posts one page of goods or confirmation records and hands the body to processSellerList. On
     * the goods tab with the second spinner entry it sends page "1", pageSize "10", isPurchase "2"
     * and type "1", plus the stored organization id.
     */
    private void loadSellerList() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(getApplicationContext(), "jydId", "0")));
        // The bigType "3" branch uses a different endpoint and sends "pageNo" as the constant 10
        // alongside "page".
        if ("3".equals(bigType)){
            map.put("pageNo", String.valueOf(10));
            map.put("confirmed", String.valueOf(confirmed));
            map.put("queryType", String.valueOf(queryType));
            url = SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://api.portal.example/pro-api/") + "zsaledger/third/produceData/dataPage";
        }else {
            map.put("pageSize", "10");
            // type "1" filters by purchase; any other type filters by confirmation using isSure.
            if (type.equals("1")) {
                map.put("isPurchase", isPurchase);
            } else {
                map.put("confirmed", isSure);
            }
            url = SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://api.portal.example/pro-api/")
                    + "zsaledger/warehous/selectWarehousCgByRegionList";
            map.put("type", type);
        }

        NetWorkUtil.loadPostWfw(nowActivity, url, map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String resultJson, int total, String msg, int error) {
                        // Rows are appended before the refresh state ends; page 1 ends the
                        // pull-down refresh and later pages end the load-more.
                        processSellerList(resultJson);

                        if (page == 1) {
                            pullToRefreshLayout.finishRefresh();
                        }
                        if (page != 1) {
                            pullToRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String resultJson, int total, String msg, int error) {
                        // Error 25000 shows view 2 (the view an empty first page also uses) plus
                        // the server message; any other error shows view 3.
                        if (error == 25000) {
                            pullToRefreshLayout.showView(2);
                            ToastUtil.showToast(nowActivity, msg);
                        } else {
                            pullToRefreshLayout.showView(3);
                        }
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        // A failed load steps page back by one, so the next loadMore requests the
                        // same page again instead of skipping a page. The ZSL request failures do
                        // not do this.
                        if (page > 1) {
                            page--;
                        }
                    }
                }));
    }

    /**
     * 获取记录
     */
    private void loadRkJlList() {
        // Fetches one page of purchase-storage records, 10 at a time, filtered only by the canteen
        // id taken from the stored "jydId".
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", "10");
        map.put("canteenId", SharedPrefUtils.getString(nowActivity, "jydId", "0")+ "");

        NetWorkUtil.loadPostWfw(nowActivity, SharedPrefUtils.getString(nowActivity, "wfwUrl",
                "https://api.portal.example/pro-api/") + "zsaledger/ledger/warehousOutCg/selectRecordList", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String resultJson, int total, String msg, int error) {
                        // Same page handling as loadSellerList, but the rows go to rkJlBeanList.
                        processSellerList2(resultJson);

                        if (page == 1) {
                            pullToRefreshLayout.finishRefresh();
                        }
                        if (page != 1) {
                            pullToRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String resultJson, int total, String msg, int error) {
                        // Failure handling mirrors loadSellerList, including stepping page back by
                        // one.
                        if (error == 25000) {
                            pullToRefreshLayout.showView(2);
                            ToastUtil.showToast(nowActivity, msg);
                        } else {
                            pullToRefreshLayout.showView(3);
                        }
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        if (page > 1) {
                            page--;
                        }
                    }
                }));
    }


    /**
     * 处理数据
     */
    private void processSellerList(String resultJson) {
        // Reads the "list" array and appends it. A non-empty page shows view 0; an empty first
        // page shows view 2, and an empty later page shows a toast. A missing "list" key throws
        // JSONException, which ends in a toast with nothing appended.
        try {
            JSONObject jsonObject = new JSONObject(resultJson);
            String data2 = jsonObject.getString("list");
            List<FoodRawMaterialPurchasingListBean> list = new Gson().fromJson(data2
                    , new TypeToken<List<FoodRawMaterialPurchasingListBean>>() {
                    }.getType());
            if (list != null && list.size() != 0) {
                pullToRefreshLayout.showView(0);
                frmpBeanList.addAll(list);
                frmpAdapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parses the record list the same way as processSellerList; a JSONException here is only
     * logged, with no toast.
     */
    private void processSellerList2(String resultJson) {
        try {
            JSONObject jsonObject = new JSONObject(resultJson);
            String data2 = jsonObject.getString("list");
            List<RkJlBean> list = new Gson().fromJson(data2
                    , new TypeToken<List<RkJlBean>>() {
                    }.getType());
            if (list != null && list.size() != 0) {
                pullToRefreshLayout.showView(0);
                rkJlBeanList.addAll(list);
                rkJlAdapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with the row's id and bean, and returns at once when the permission check fails.
     * After the user confirms, it posts the delete with permission fields; on success it removes
     * that bean from frmpBeanList, so no reload is needed. It uses progressDialog from initData,
     * which must have run first.
     */
    public void deletItem(String id, FoodRawMaterialPurchasingListBean foodRawMaterialPurchasingListBean) {
        if (!CommonUtils.checkAuthority(this, "code", Constants.appcomPurchase_delete)) {
            return;
        }
        DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                progressDialog.show();
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("userId", userId);
                map.put("permissionCode", Constants.appcomPurchase_delete);
                // The permission user and organization come from the stored "id" and "jydId", with
                // "-1" as the fallback for each.
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
                map.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
                NetWorkUtil.loadDataPost(nowActivity, "https://www.portal.example/zsacom/app/purchaseCount/delete", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String resultJson, int total, String msg, int error) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, R.string.del_success);
                        // List.remove(Object) drops the first element equal to the bean the caller
                        // passed.
                        frmpBeanList.remove(foodRawMaterialPurchasingListBean);
                        frmpAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String resultJson, int total, String msg, int error) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, R.string.del_error);
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
            }

            @Override
            public void cancle() {

            }
        });
    }

    /**
     * Uses the same permission code as deletItem but sends only the id. Success removes the bean
     * from rkJlBeanList; failure shows the server message and closes the progress dialog.
     */
    public void delItem2(String id, RkJlBean rkJlBean) {
        if (!CommonUtils.checkAuthority(this, "code", Constants.appcomPurchase_delete)) {
            return;
        }
        DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                progressDialog.show();
                progressDialog.show();
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                NetWorkUtil.loadPostWfw(nowActivity, SharedPrefUtils.getString(nowActivity, "wfwUrl",
                        "https://api.portal.example/pro-api/") + "zsaledger/ledger/warehousOutCg/deleteById", map,
                        new MyStringCallback(nowActivity, new DealCallBacks() {
                            @Override
                            public void onSuccess(String resultJson, int total, String msg, int error) {
                                progressDialog.cancel();
                                ToastUtil.showToast(nowActivity, R.string.del_success);
                                rkJlBeanList.remove(rkJlBean);
                                rkJlAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(String resultJson, int total, String msg, int error) {
                                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
                                progressDialog.cancel();
                            }
                        }));
            }

            @Override
            public void cancle() {

            }
        });
    }

    /**
     * Goods and record lists are cleared and redrawn before the request, so old rows disappear
     * while loading. The ZSL path hands off to loadZSLNewData, which does its own clearing; any
     * other bigType only resets page.
     */
    @Override
    public void refresh() {
        page = 1;
        if (bigType.equals("1")) {
            frmpBeanList.clear();
            if (frmpAdapter != null) {
                frmpAdapter.notifyDataSetChanged();
            }
            loadSellerList();
        } else if (bigType.equals("2")) {
            rkJlBeanList.clear();
            if (rkJlAdapter != null) {
                rkJlAdapter.notifyDataSetChanged();
            }
            loadRkJlList();
        } else if (bigType.equals("3")) {
            loadZSLNewData();
        }
    }

    /**
     * page is increased before the request so the loader sends the next page number. The ZSL path
     * calls requestListData directly, so existing rows stay and new ones are appended.
     */
    @Override
    public void loadMore() {
        page++;
        if (bigType.equals("1")) {
            loadSellerList();
        } else if (bigType.equals("2")) {
            loadRkJlList();
        }else if (bigType.equals("3")) {
            requestListData();
        }
    }

    private ZslAgriculturalListAdapter zslAgriculturalListAdapter;
    private ZslPrepackagingListAdapter zslPrepackagingListAdapter;
    private ZslPrepackagedListAdapter zslPrepackagedListAdapter;
    /**
     * Opens the agricultural detail screen with request code 10001; the row position goes along so
     * onActivityResult can find the row again.
     */
    public void gotoAgriculturalDetailActivity(int position, String id, int status) {
        startActivityForResult(new Intent(nowActivity, ZSLPurchaseFarmDetailActivity.class)
                .putExtra("id", id)
                .putExtra("status", status)
                .putExtra("position", position), 10001);
    }

    /**
     * Opens the prepackaged detail screen with request code 10002; billId and outId travel as
     * "secondId" and "thirdId".
     */
    public void gotoPrepackagedDetailActivity(int position, String id, String billId, String outId, int status, int prepackagedStorageStatus){
        startActivityForResult(new Intent(nowActivity, ZSLPrepackagedDetailActivity.class)
                .putExtra("id", id)
                .putExtra("secondId", billId)
                .putExtra("thirdId", outId)
                .putExtra("status", status)
                .putExtra("prepackagedStorageStatus", prepackagedStorageStatus)
                .putExtra("position", position), 10002);
    }

    /**
     * Handles only RESULT_OK with data. A returned position at or past the end of the list is
     * skipped, for example position 5 after a reload left 3 rows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if(requestCode == 10001 && data != null){//农产品
                // Missing extras fall back to 0 for both status and position.
                int status = data.getIntExtra("status", 0);
                int position = data.getIntExtra("position", 0);
                if(status == 1){
                    Toast.makeText(nowActivity, "已入库", Toast.LENGTH_SHORT).show();
                }else if(status ==3){
                    Toast.makeText(nowActivity, "已拒绝", Toast.LENGTH_SHORT).show();
                }
                if(position < zSLAgriculturalListBeanList.size()){
                    zSLAgriculturalListBeanList.get(position).setConfirmStatus(status);
                    if(zslAgriculturalListAdapter != null){
                        zslAgriculturalListAdapter.notifyDataSetChanged();
                    }
                }
            }else if (requestCode == 10002 && data != null){
                int status = data.getIntExtra("status", 0);
                int position = data.getIntExtra("position", 0);
                // For prepackaged rows a returned status of 0 shows the stored toast; the status
                // is written into the pending-list row, which zslPrepackagingListAdapter displays.
                if(status == 0){
                    Toast.makeText(nowActivity, "已入库", Toast.LENGTH_SHORT).show();
                }
                if(position < zSLPrepackagedStoragingListBeanList.size()){
                    zSLPrepackagedStoragingListBeanList.get(position).setStatus(status);
                    if(zslPrepackagingListAdapter != null){
                        zslPrepackagingListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_food_and_raw;
    }

    /**
     * Account for the ZSL requests. It is filled by the status response, by a successful
     * activation or by the account dialog, and requestListData stops when zslPhone is empty.
     */
    private String zslPhone = "";
    private String zslPassword = "";
    /**
     * Marks that the activation status has been requested once; see the ZSL tab handler.
     */
    private boolean zslLoaded = false;
    //浙食链
    private void requestZSLActivationStatus() {
        // Asks whether the organization's ZSL account is active. The credentials are stored before
        // branching, so both the activation prompt and the list load see them. isActive 0 shows
        // the activation prompt; otherwise the list loads. Parse errors and request failures also
        // load the list, which stops with the no-account toast if zslPhone is still empty.
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(this, "jydId", "-1")));
        NetWorkUtil.loadPostWfw(nowActivity, SharedPrefUtils.getString(nowActivity, "wfwUrl",
                        "https://api.portal.example/pro-api/") + "zsaledger/third/zsl/getZslByOrganizationId", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String resultJson, int total, String msg, int error) {
                        try {
                            JSONObject object = new JSONObject(resultJson);
                            int isActive = object.getInt("isActive");
                            String loginName = object.getString("loginName");
                            String password = object.getString("password");
                            zslPhone = loginName;
                            zslPassword = password;
                            if (isActive == 0) {
                                showActivationDialog();
                            } else {
                                loadZSLNewData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                            loadZSLNewData();
                        }
                    }

                    @Override
                    public void onFailure(String resultJson, int total, String msg, int error) {
                        if (msg != null && msg.length() > 0) {
                            ToastUtil.showToast(nowActivity, msg);
                        }
                        loadZSLNewData();
                    }
                }));
    }

    /**
     * Reports the refusal for the stored organization; success changes nothing on screen, and
     * failure shows the server message if there is one.
     */
    private void requestZSLActivationRefuse() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(this, "jydId", "-1")));
        NetWorkUtil.loadPostWfw(nowActivity, SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://api.portal.example/pro-api/") + "zsaledger/third/zsl/refuseZsl", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String resultJson, int total, String msg, int error) {

                    }

                    @Override
                    public void onFailure(String resultJson, int total, String msg, int error) {
                        if (msg != null && msg.length() > 0) {
                            ToastUtil.showToast(nowActivity, msg);
                        }
                    }
                }));
    }

    /**
     * The map from the entry dialog is both the request body and the source of the saved account.
     * On success its "phone" and "password" values are stored and the success dialog is shown.
     * Supplier setup then starts without waiting for that dialog to close.
     */
    private void requestZSLActivationActivate(Map<String, String> map) {
        NetWorkUtil.loadPostWfw(nowActivity, SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://api.portal.example/pro-api/") + "zsaledger/third/zsl/activeZsl", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String resultJson, int total, String msg, int error) {
                        String phone = map.get("phone");
                        String pwd = map.get("password");
                        zslPhone = phone;
                        zslPassword = pwd;
                        showActivationSuccessDialog();
                        requestZSLInitSupplier();
                    }

                    @Override
                    public void onFailure(String resultJson, int total, String msg, int error) {
                        if (msg != null && msg.length() > 0) {
                            ToastUtil.showToast(nowActivity, msg);
                        }
                    }
                }));
    }

    /**
     * Two separate requests for supplier types 1 and 2; neither waits for the other, so they can
     * finish in either order.
     */
    private void requestZSLInitSupplier() {
        requestZSLInitSupplier(1);
        requestZSLInitSupplier(2);
    }

    /**
     * The parameter type shadows the tab field of the same name, so "type" in this map is the
     * caller's 1 or 2, not the tab state.
     */
    private void requestZSLInitSupplier(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(this, "jydId", "-1")));
        map.put("permitnumberno", String.valueOf(SharedPrefUtils.getString(this, "permitnumberno", "-1")));
        map.put("type", String.valueOf(type));
        NetWorkUtil.loadPostWfw(nowActivity, SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://api.portal.example/pro-api/") + "zsaledger/third/zsl/initGys", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String resultJson, int total, String msg, int error) {

                    }

                    @Override
                    public void onFailure(String resultJson, int total, String msg, int error) {
                        if (msg != null && msg.length() > 0) {
                            ToastUtil.showToast(nowActivity, msg);
                        }
                    }
                }));
    }

    /**
     * Resets to page 1 and empties all three ZSL lists, whatever queryType is, before requesting
     * the first page.
     */
    private void loadZSLNewData() {
        page = 1;
        zSLAgriculturalListBeanList.clear();
        if (zslAgriculturalListAdapter != null) {
            zslAgriculturalListAdapter.notifyDataSetChanged();
        }
        zSLPrepackagedStoragingListBeanList.clear();
        if (zslPrepackagingListAdapter != null) {
            zslPrepackagingListAdapter.notifyDataSetChanged();
        }
        zSLPrepackagedStoragedListBeanList.clear();
        if (zslPrepackagedListAdapter != null) {
            zslPrepackagedListAdapter.notifyDataSetChanged();
        }
        requestListData();
    }

    /**
     * Leaves page unchanged, so the caller must advance it first as loadMore() does.
     */
    private void loadZSLMoreData() {
        requestListData();
    }

    /**
     * Common entry for ZSL page loads, reached from loadZSLNewData on page 1 and from loadMore()
     * on later pages.
     */
    private void requestListData() {
        if (zslPhone.isEmpty()) {
            ToastUtil.showToast(nowActivity, "未查询到浙食链账号");
            // Both finish calls are needed because this point can be reached from a refresh or
            // from a load-more.
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            pullToRefreshLayout.showView(2);
            return;
        }
        if (queryType == 1) {
            // 筛选状态1、2在接口的confirmStatus中互换，其余原样传递
            int state = agriculturalStorageStatus;
            if (agriculturalStorageStatus == 1) {
                state = 2;
            } else if (agriculturalStorageStatus == 2) {
                state = 1;
            }
            // Example: with rb_sure3 selected the stored status is 2, so confirmStatus 1 is sent
            // along with the current date range.
            requestZSLAgriculturalList(state, startDate, endDate);
        } else {
            // Status 0 loads the pending prepackaged list; any other value loads the stored list.
            if (prepackagedStorageStatus == 0) {
                requestZSLPrepackagedStoragingList();
            } else {
                requestZSLPrepackagedStoragedList();
            }
        }
    }

    private void requestZSLAgriculturalList(int confirmStatus, Date startDate, Date endDate) {
        // The range is checked again because dates change as soon as they are picked, so a
        // pull-to-refresh can use a range that tv_su never accepted. A failed check ends both
        // refresh states and shows view 2 without sending anything.
        long diff = endDate.getTime() - startDate.getTime();
        long days = diff / (1000 * 60 * 60 * 24);
        if (diff < 0) {
            Toast.makeText(nowActivity, "开始日期不能大于结束日期，请重新筛选", Toast.LENGTH_SHORT).show();
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            pullToRefreshLayout.showView(2);
            return;
        }
        if (days > 7) {
            Toast.makeText(nowActivity, "最大可查询7天，请重新筛选", Toast.LENGTH_SHORT).show();
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            pullToRefreshLayout.showView(2);
            return;
        }

        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String s1 = formatDate.format(startDate);
        String s2 = formatDate.format(endDate);
        // The request covers whole days, from midnight of the start day to the last second of the
        // end day, so a 7-day difference spans 8 calendar days.
        String t1 = s1 + " 00:00:00";
        String t2 = s2 + " 23:59:59";

        Map<String, String> map = new HashMap<>();
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(getApplicationContext(), "jydId", "0")));
        map.put("permitnumberno", String.valueOf(SharedPrefUtils.getString(this, "permitnumberno", "-1")));
        map.put("startTime", t1);
        map.put("endTime", t2);
        map.put("confirmStatus", String.valueOf(confirmStatus));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        NetWorkUtil.loadPostWfw(nowActivity, SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://api.portal.example/pro-api/") + "zsaledger/third/zsl/getOutOrderList", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String resultJson, int total, String msg, int error) {
                        // Page handling mirrors loadSellerList.
                        processZSLAgriculturalList(resultJson);

                        if (page == 1) {
                            pullToRefreshLayout.finishRefresh();
                        }
                        if (page != 1) {
                            pullToRefreshLayout.finishLoadMore();
                        }
                    }

                    // A failure shows view 2 and the server message if there is one.
                    @Override
                    public void onFailure(String resultJson, int total, String msg, int error) {
                        pullToRefreshLayout.showView(2);
                        if (msg != null && msg.length() > 0) {
                            ToastUtil.showToast(nowActivity, msg);
                        }
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                    }
                }));
    }

    private void processZSLAgriculturalList(String resultJson) {
        try {
            JSONObject jsonObject = new JSONObject(resultJson);
            // This response keeps its rows under "records", not "list".
            String recordsJson = jsonObject.getString("records");
            List<ZSLAgriculturalListBean> list = new Gson().fromJson(recordsJson
                    , new TypeToken<List<ZSLAgriculturalListBean>>() {
                    }.getType());
            if (list != null && list.size() != 0) {
                pullToRefreshLayout.showView(0);
                // The adapter is installed only when rows arrive, because a type switch or the tab
                // handler may have left another ZSL adapter on screen.
                recyclerView.setAdapter(zslAgriculturalListAdapter);
                zSLAgriculturalListBeanList.addAll(list);
                zslAgriculturalListAdapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The pending prepackaged list takes no date or status filter, only organization, permit
     * number and paging.
     */
    private void requestZSLPrepackagedStoragingList() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(getApplicationContext(), "jydId", "0")));
        map.put("permitnumberno", String.valueOf(SharedPrefUtils.getString(this, "permitnumberno", "-1")));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        NetWorkUtil.loadPostWfw(nowActivity, SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://api.portal.example/pro-api/") + "zsaledger/third/zsl/pendingOrderList", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String resultJson, int total, String msg, int error) {
                        processZSLPrepackagedStoragingList(resultJson);

                        if (page == 1) {
                            pullToRefreshLayout.finishRefresh();
                        }
                        if (page != 1) {
                            pullToRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String resultJson, int total, String msg, int error) {
                        pullToRefreshLayout.showView(2);
                        if (msg != null && msg.length() > 0) {
                            ToastUtil.showToast(nowActivity, msg);
                        }
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                    }
                }));
    }

    /**
     * Reads rows from "list", installs the pending-list adapter and appends; onActivityResult for
     * request 10002 updates rows in this list.
     */
    private void processZSLPrepackagedStoragingList(String resultJson) {
        try {
            JSONObject jsonObject = new JSONObject(resultJson);
            String listJson = jsonObject.getString("list");
            List<ZSLPrepackagedStoragingListBean> list = new Gson().fromJson(listJson
                    , new TypeToken<List<ZSLPrepackagedStoragingListBean>>() {
                    }.getType());
            if (list != null && list.size() != 0) {
                pullToRefreshLayout.showView(0);
                recyclerView.setAdapter(zslPrepackagingListAdapter);
                zSLPrepackagedStoragingListBeanList.addAll(list);
                zslPrepackagingListAdapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same request shape as the pending list, sent to the stored-list endpoint.
     */
    private void requestZSLPrepackagedStoragedList() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(getApplicationContext(), "jydId", "0")));
        map.put("permitnumberno", String.valueOf(SharedPrefUtils.getString(this, "permitnumberno", "-1")));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        NetWorkUtil.loadPostWfw(nowActivity, SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://api.portal.example/pro-api/") + "zsaledger/third/zsl/getOrderList", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String resultJson, int total, String msg, int error) {
                        processZSLPrepackagedStoragedList(resultJson);

                        if (page == 1) {
                            pullToRefreshLayout.finishRefresh();
                        }
                        if (page != 1) {
                            pullToRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String resultJson, int total, String msg, int error) {
                        pullToRefreshLayout.showView(2);
                        if (msg != null && msg.length() > 0) {
                            ToastUtil.showToast(nowActivity, msg);
                        }
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                    }
                }));
    }

    /**
     * Same parsing as the pending list, but the rows go to the stored list and its adapter.
     */
    private void processZSLPrepackagedStoragedList(String resultJson) {
        try {
            JSONObject jsonObject = new JSONObject(resultJson);
            String listJson = jsonObject.getString("list");
            List<ZSLPrepackagedStoragedListBean> list = new Gson().fromJson(listJson
                    , new TypeToken<List<ZSLPrepackagedStoragedListBean>>() {
                    }.getType());
            if (list != null && list.size() != 0) {
                pullToRefreshLayout.showView(0);
                recyclerView.setAdapter(zslPrepackagedListAdapter);
                zSLPrepackagedStoragedListBeanList.addAll(list);
                zslPrepackagedListAdapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }
}
