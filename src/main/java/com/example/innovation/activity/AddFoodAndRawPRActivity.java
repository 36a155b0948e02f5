package com.example.innovation.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.PurchaseDetailMo;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.MySpinner2;
import com.example.innovation.widgets.newdatapic.NewCustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A new purchase: one or more lines (supplier, food, specification, quantity, unit, production
 * date, expiry date) are put on the list and then sent together to the purchase insert endpoint;
 * the ledger shows them on its next load.
 */
public class AddFoodAndRawPRActivity extends BaseActivity {
    private MySpinner2 spSupplier;
    private EditText etFoodName, etModelName, etCount, etUnit;
    private TextView tvGoodsScrq, tvGoodsBzq, tvAddLine, tvSave;
    private LinearLayout llLines;
    private LoadingDialog progressDialog;
    /**
     * Filled in pairs in response order, so index i of providerIds belongs to name i of
     * providerNames; the spinner's position is used as that index.
     */
    private List<String> providerIds = new ArrayList<>();
    private List<String> providerNames = new ArrayList<>();
    /**
     * Empty until a supplier is picked; addLine refuses every line while it is empty.
     */
    private String providerId = "";
    private List<PurchaseDetailMo> lines = new ArrayList<>();

    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_food_and_raw_pr;
    }

    @Override
    public void initView() {
        spSupplier = findViewById(R.id.sp_supplier);
        etFoodName = findViewById(R.id.et_food_name);
        etModelName = findViewById(R.id.et_model_name);
        etCount = findViewById(R.id.et_count);
        etUnit = findViewById(R.id.et_unit);
        tvGoodsScrq = findViewById(R.id.tv_goods_scrq);
        tvGoodsBzq = findViewById(R.id.tv_goods_bzq);
        tvAddLine = findViewById(R.id.tv_add_line);
        llLines = findViewById(R.id.ll_lines);
        tvSave = findViewById(R.id.tv_save);
    }

    @Override
    public void initData() {
        tvTitle.setText("新增采购");
        tvSave.setText("提交");
        tvSave.setVisibility(View.VISIBLE);
        progressDialog = ShowDialog(R.string.please_wait);
        spSupplier.setDatastrs(providerNames);
        getSuppliers();
    }

    @Override
    public void setOnListener() {
        // pos is a position in providerNames, and the same position reads the id from providerIds.
        spSupplier.setM((pos, v, s) -> {
            providerId = providerIds.get(pos);
            spSupplier.setText(s);
        });
        // The production date can be picked up to today; the expiry date (next line) up to
        // 2099-12-31. Both pickers start at 2010-01-01.
        tvGoodsScrq.setOnClickListener(v -> pickDate(tvGoodsScrq, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())));
        tvGoodsBzq.setOnClickListener(v -> pickDate(tvGoodsBzq, "2099-12-31"));
        tvAddLine.setOnClickListener(v -> addLine());
        tvSave.setOnClickListener(v -> save());
    }

    private void pickDate(TextView view, String last) {
        // Only the first ten characters of the picked time, the yyyy-MM-dd part, are kept in the
        // field.
        NewCustomDatePicker picker = new NewCustomDatePicker(this, time -> view.setText(time.substring(0, 10)), "2010-01-01", last, true);
        picker.showSpecificTime(false);
        // The picker opens at the date the field already shows.
        picker.show(view.getText().toString());
    }

    private void getSuppliers() {
        Map<String, String> map = new HashMap<>();
        // "-1" is sent when no jydId is stored.
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.PURCHASE_SUPPLERS, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                try {
                    // The response is a JSON array whose rows each carry providerId and
                    // providerName.
                    JSONArray rows = new JSONArray(response);
                    for (int i = 0; i < rows.length(); i++) {
                        providerIds.add(rows.getJSONObject(i).getString("providerId"));
                        providerNames.add(rows.getJSONObject(i).getString("providerName"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /** Puts the line entered on the list; the supplier stays chosen for the next line. */
    private void addLine() {
        // Supplier, food name, quantity and unit are required; specification and both dates may
        // stay empty.
        if (TextUtils.isEmpty(providerId)) {
            ToastUtil.showToast(nowActivity, "请选择供应商");
            return;
        }
        if (TextUtils.isEmpty(etFoodName.getText().toString().trim())) {
            ToastUtil.showToast(nowActivity, "请输入食材名称");
            return;
        }
        if (TextUtils.isEmpty(etCount.getText().toString().trim())) {
            ToastUtil.showToast(nowActivity, "请输入数量");
            return;
        }
        if (TextUtils.isEmpty(etUnit.getText().toString().trim())) {
            ToastUtil.showToast(nowActivity, "请输入单位");
            return;
        }
        // The supplier name is the spinner's shown text, set by the selection listener together
        // with providerId.
        PurchaseDetailMo line = new PurchaseDetailMo(spSupplier.getText().toString(), providerId);
        line.foodName = etFoodName.getText().toString().trim();
        line.modelName = etModelName.getText().toString().trim();
        line.cgcount = etCount.getText().toString().trim();
        line.unitName = etUnit.getText().toString().trim();
        line.goodsscrq = tvGoodsScrq.getText().toString();
        line.goodsbzq = tvGoodsBzq.getText().toString();
        lines.add(line);
        TextView row = new TextView(this);
        row.setPadding(0, 8, 0, 8);
        // Quantity and unit are run together, with the supplier in full-width brackets: quantity
        // 10 and unit kg read "10kg".
        row.setText(line.foodName + " " + line.cgcount + line.unitName + "（" + line.supplier + "）");
        llLines.addView(row);
        // Clears every field, including both dates, but leaves the supplier chosen for the next
        // line.
        for (TextView field : new TextView[]{etFoodName, etModelName, etCount, etUnit, tvGoodsScrq, tvGoodsBzq}) {
            field.setText("");
        }
    }

    private void save() {
        // At least one line must be on the list before anything is sent.
        if (lines.isEmpty()) {
            ToastUtil.showToast(nowActivity, "请添加采购明细");
            return;
        }
        JSONArray detail = new JSONArray();
        try {
            // One JSON object per line, in the order added; the quantity is sent as the typed
            // string.
            for (PurchaseDetailMo line : lines) {
                detail.put(new JSONObject()
                        .put("providerName", line.supplier)
                        .put("providerId", line.providerId)
                        .put("goodsName", line.foodName)
                        .put("specification", line.modelName)
                        .put("num", line.cgcount)
                        .put("unit", line.unitName)
                        .put("producedDate", line.goodsscrq)
                        .put("expirationDate", line.goodsbzq));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
        map.put("userId", SharedPrefUtils.getString(nowActivity, "id", "-1"));
        // The whole list travels as one form field holding the JSON array text.
        map.put("detailList", detail.toString());
        progressDialog.show();
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.PURCHASE_INSERT, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "添加成功");
                // The screen closes only on success; on failure the list stays for another try.
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }
}
