/*
 * Fetches one purchase stock-in record by the "id" intent extra and lets the user switch between
 * the entries of its detail list. initView binds the views, reads the id and starts the request.
 * initData wires three horizontal RecyclerViews: two for image URLs and one entry picker backed by
 * rkJlBeanList. Both the load callback and a picker tap go through showItem. showItem calls
 * clearData to blank the fields and image lists, then fills them from the chosen entry.
 */
package com.example.innovation.activity;

import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.adapter.RkCsAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.RkJlBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**根据采购入库id，展示详情
 */
public class RkJlDetailActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.tv_sp_mc)
    TextView tvSpMc;
    @BindView(R.id.tv_cg_dw)
    TextView tvCgDw;
    @BindView(R.id.tv_sp_lx)
    TextView tvSpLx;
    @BindView(R.id.tv_pp)
    TextView tvPp;
    @BindView(R.id.tv_sc_rq)
    TextView tvScRq;
    @BindView(R.id.tv_rk_ck)
    TextView tvRkCk;
    @BindView(R.id.tv_sp_dw)
    TextView tvSpDw;
    @BindView(R.id.tv_sp_gg)
    TextView tvSpGg;
    @BindView(R.id.tv_tm)
    TextView tvTm;
    @BindView(R.id.tv_pch)
    TextView tvPch;
    @BindView(R.id.tv_bz_sm)
    TextView tvBzSm;
    @BindView(R.id.ry_hg_zm)
    RecyclerView ryHgZm;
    @BindView(R.id.ry_ps_zp)
    RecyclerView ryPsZp;
    @BindView(R.id.ry_list)
    RecyclerView ryList;
    @BindView(R.id.tv_rk_sj)
    TextView tvRkSj;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_type_name_value)
    TextView tvTypeNameValue;
    private List<String> listHgZm = new ArrayList<>();
    private List<String> listSdTp = new ArrayList<>();
    private ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * listPath and listPath2 hold the certificate and food image URLs shown by photoAdapter and
     * photoAdapter2; showItem refills them each time an entry is chosen.
     */
    private ArrayList<ImgUrl> listPath = new ArrayList<>();
    private ArrayList<String> networkListPath2 = new ArrayList<>();
    private ArrayList<ImgUrl> listPath2 = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private PhotoAdapter photoAdapter2;
    private RkCsAdapter rkCsAdapter;
    /**
     * Shared by the request callback, rkCsAdapter and the click handler; after a tap exactly one
     * entry has its choose flag set.
     */
    private List<RkJlBean> rkJlBeanList = new ArrayList<>();
    private LoadingDialog progressDialog;
    /**
     * Filled from the intent in initView; if the extra is absent it becomes null and is still put
     * into the request map.
     */
    String id = "";//数据id
    @Override
    protected int setContentViewId() {
        return R.layout.activirt_rk_jl_detail;
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Created before getDetail so the request can show it; both callbacks cancel it.
        progressDialog = ShowDialog(R.string.please_wait);
        id = getIntent().getStringExtra("id");
        tvTitle.setText("采购入库详情");
        // The load is asynchronous, and its success path uses rkCsAdapter and both photo adapters,
        // so initData must have created them by the time the response arrives.
        getDetail();
    }

    @Override
    public void initData() {
        ryHgZm.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Certificate images come from listPath.
        photoAdapter = new PhotoAdapter(this, 1, 0, listPath, networkListPath, false);
        ryHgZm.setAdapter(photoAdapter);

        ryPsZp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Food images come from listPath2.
        photoAdapter2 = new PhotoAdapter(this, 1, 0, listPath2, networkListPath2, false);
        ryPsZp.setAdapter(photoAdapter2);

        ryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // rkCsAdapter reads rkJlBeanList directly, so every change to that list needs a notify
        // before it shows.
        rkCsAdapter = new RkCsAdapter(nowActivity, rkJlBeanList);
        ryList.setAdapter(rkCsAdapter);
        rkCsAdapter.setOnItemListener(new RkCsAdapter.onItemListener() {
            @Override
            public void click(int pos) {
                // Single selection: every entry is unmarked before the tapped one is marked, and
                // the whole list is redrawn so the old highlight disappears.
                for (int i = 0; i < rkJlBeanList.size(); i++) {
                    rkJlBeanList.get(i).setChoose(false);
                }
                rkJlBeanList.get(pos).setChoose(true);
                rkCsAdapter.notifyDataSetChanged();
                showItem(rkJlBeanList.get(pos));
            }
        });
    }

    /**
     * showItem writes a text view only when its value is non-empty, so each view blanked here
     * shows empty instead of the earlier entry's text when the new entry lacks that value.
     */
    private void clearData() {
        tvSpMc.setText("");
        tvCgDw.setText("");
        tvSpLx.setText("");
        tvPp.setText("");
        tvScRq.setText("");
        tvRkCk.setText("");
        tvSpDw.setText("");
        tvSpGg.setText("");
        tvTm.setText("");
        tvPch.setText("");
        tvBzSm.setText("");
        tvTypeNameValue.setText("");
        // The displayed ImgUrl lists are cleared and their adapters notified right away.
        listPath.clear();
        listPath2.clear();
        photoAdapter.notifyDataSetChanged();
        photoAdapter2.notifyDataSetChanged();
    }

    private void getDetail() {
        progressDialog.show();
        // Only the record id is sent.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        // The base URL is the stored wfwUrl preference, with a built-in default when none is
        // saved; the endpoint path is appended directly, so a stored value must end with a slash.
        NetWorkUtil.loadPostWfw(nowActivity, SharedPrefUtils.getString(nowActivity,"wfwUrl","https://api.ledger-service.example/pro-api/") + "zsaledger/ledger/warehousOutCg/selectDetailById",
                map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int flag) {
                        // Cancelled before parsing, so the dialog closes even when the body yields
                        // no entries.
                        progressDialog.cancel();
                        // The body is parsed as one RkJlBean whose detail list carries the
                        // entries; a malformed body makes Gson throw here.
                        RkJlBean data = new Gson().fromJson(response, new TypeToken<RkJlBean>() {
                        }.getType());
                        // Appends rather than replaces, so a second successful load would
                        // duplicate items; a missing body or detail list adds nothing.
                        if (data != null && data.getDetailList() != null) {
                            rkJlBeanList.addAll(data.getDetailList());
                        }
                        // Selects and shows the first entry so the page is not blank; with no
                        // entries the fields keep their initial text.
                        if (rkJlBeanList.size() > 0) {
                            rkJlBeanList.get(0).setChoose(true);
                            showItem(rkJlBeanList.get(0));
                        }
                        // Redraws the picker after both the list and the first choose flag
                        // changed.
                        rkCsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int flag) {
                        // Shows the message from the failed call; the list and fields are left as
                        // they were.
                        Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
                        progressDialog.cancel();
                    }
                }));
    }

    //入库详情
    private void showItem(RkJlBean rkJlBean) {
        // Runs first because each block below writes only when its value is present.
        clearData();

        if (!TextUtils.isEmpty(rkJlBean.getFoodName())) {
            tvSpMc.setText(rkJlBean.getFoodName());
        }
        if (!TextUtils.isEmpty(rkJlBean.getPartnerName())) {
            tvCgDw.setText(rkJlBean.getPartnerName());
        }
        if (!TextUtils.isEmpty(rkJlBean.getCategoryName())) {
            tvSpLx.setText(rkJlBean.getCategoryName());
        }
        if (!TextUtils.isEmpty(rkJlBean.getBrand())) {
            tvPp.setText(rkJlBean.getBrand());
        }
        if (!TextUtils.isEmpty(rkJlBean.getMakeDate())) {
            tvScRq.setText(rkJlBean.getMakeDate());
        }
        if (!TextUtils.isEmpty(rkJlBean.getWarehouseName())) {
            tvRkCk.setText(rkJlBean.getWarehouseName());
        }
        if (!TextUtils.isEmpty(rkJlBean.getFoodUnit())) {
            tvSpDw.setText(rkJlBean.getFoodUnit());
        }
        if (!TextUtils.isEmpty(rkJlBean.getFoodSpec())) {
            tvSpGg.setText(rkJlBean.getFoodSpec());
        }
        if (!TextUtils.isEmpty(rkJlBean.getCode())) {
            tvTm.setText(rkJlBean.getCode());
        }
        if (!TextUtils.isEmpty(rkJlBean.getBatchNo())) {
            tvPch.setText(rkJlBean.getBatchNo());
        }
        if (!TextUtils.isEmpty(rkJlBean.getRecord())) {
            tvBzSm.setText(rkJlBean.getRecord());
        }
        if (!TextUtils.isEmpty(rkJlBean.getUpdateTime())) {
            tvRkSj.setText(rkJlBean.getUpdateTime());
        }
        // Type "2" shows a count built from amount, unit and spec, e.g. amount 10, unit box, spec
        // 500g gives "10box(500g)"; any other or empty type shows net weight with a kg suffix,
        // e.g. 12.5 gives "12.5kg".
        if (!TextUtils.isEmpty(rkJlBean.getType()) && rkJlBean.getType().equals("2")) {
            tvTypeName.setText("入库数量：");
            tvTypeNameValue.setText(rkJlBean.getAmount()+rkJlBean.getFoodUnit()+"("+rkJlBean.getFoodSpec()+")");
            //入库数量
        } else {
            tvTypeName.setText("入库重量：");
            //入库重量
            tvTypeNameValue.setText(rkJlBean.getNetWeight()+"kg");
        }
        // Comma-separated URLs; empty segments such as those from ",," or a trailing comma are
        // skipped. When this field is empty the list stays as cleared by clearData.
        if (!TextUtils.isEmpty(rkJlBean.getCertificateImgs())) {
            // String.split drops trailing empty strings but keeps inner ones, e.g. "a,,b" gives
            // three parts and adds two images.
            String[] tempStr = rkJlBean.getCertificateImgs().split(",");
            for (int i = 0; i < tempStr.length; i++) {
                if (!TextUtils.isEmpty(tempStr[i])) {
                    ImgUrl imgUrl = new ImgUrl();
                    imgUrl.setValueUrl("");
                    imgUrl.setTextUrl(tempStr[i]);
                    listPath.add(imgUrl);
                }
            }
            // Notified only in this branch; when the field is empty, the notify in clearData
            // already reflects the emptied list.
            photoAdapter.notifyDataSetChanged();
        }
        // Same parsing as the certificate images, into listPath2 and photoAdapter2.
        if (!TextUtils.isEmpty(rkJlBean.getFoodImgs())) {
            String[] tempStr = rkJlBean.getFoodImgs().split(",");
            for (int i = 0; i < tempStr.length; i++) {
                if (!TextUtils.isEmpty(tempStr[i])) {
                    ImgUrl imgUrl = new ImgUrl();
                    imgUrl.setValueUrl("");
                    imgUrl.setTextUrl(tempStr[i]);
                    listPath2.add(imgUrl);
                }
            }
            photoAdapter2.notifyDataSetChanged();
        }
    }

}
