/*
 * Shows the details of one canteen food sample, fetched by the id passed in the launching intent.
 * initView binds the views, then initData sets up the photo grid and icons and starts
 * getFastBillById, which posts the id and fills every field from the first entry of the returned
 * "list" array. That loaded list and the chosen charge-person name are shared with the print
 * button, which forwards them to PrintActivity. The record button opens RecordImageAct, and a
 * result code of 1 from it reloads the details.
 */
package com.example.innovation.campus.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;
import com.example.innovation.activity.PrintActivity;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.SampleDetailBean;
import com.example.innovation.common.Constants;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 食堂留样详情
 */

public class SampleDetailActivity extends BaseActivity {
    @BindView(R.id.disinfection_time)
    TextView disinfectionTime;
    @BindView(R.id.charge_person)
    TextView chargePerson;
    @BindView(R.id.varieties)
    TextView varieties;
    @BindView(R.id.receiving_unit)
    TextView receivingUnit;
    @BindView(R.id.receiver)
    TextView receiver;
    @BindView(R.id.receiver_card)
    TextView receiverCard;
    @BindView(R.id.sample_food)
    TextView sampleFood;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.tv_save)
    TextView tvPrint;
    @BindView(R.id.iv_record)
    ImageView ivRecord;       // 添加检测记录
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time2)
    TextView time2;

    // 检测负责人
    @BindView(R.id.checkPerson_layout)
    LinearLayout mCheckPersonLayout;
    @BindView(R.id.check_person)
    TextView mCheckPerson;
    @BindView(R.id.checkPerson_line)
    View mCheckPersonLine;
    @BindView(R.id.tv_detail_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    //窗口
    @BindView(R.id.stall_layout)
    LinearLayout llStall;
    @BindView(R.id.tv_stall)
    TextView tvStall;

    /**
     * Second path list handed to the photo adapter alongside listPath.
     */
    private ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Image entries shown in the photo grid, rebuilt from the comma-separated img field after each
     * successful load.
     */
    private ArrayList<ImgUrl> listPath = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    /**
     * Stays null until the first successful response; the print button checks it before reading
     * entry 0.
     */
    private List<SampleDetailBean> sampleDetailBeaList;
    private SampleDetailBean sampleDetailBean;
    private LoadingDialog progressDialog;
    private Drawable drawablex, drawablew;
    private String id;
    /**
     * Charge-person name chosen during loading and reused as the print extra "sampleName".
     */
    private String name = "";

    @Override
    public void initView() {
        // Must run before any bound view field is touched in initData or setOnListener.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.food_sample_detail));
        id = getIntent().getStringExtra("id");
        // The dialog is shown at the start of each load and cancelled in both the success and
        // failure callbacks.
        progressDialog = ShowDialog(R.string.please_wait);
        // This permission-based visibility holds only until a load succeeds, when the record
        // status overrides it.
        if (CommonUtils.checkAuthority(nowActivity, "code", Constants.appcomSample_delete)) {
            ivRecord.setVisibility(View.VISIBLE);
        } else {
            ivRecord.setVisibility(View.GONE);
        }

        // Photos are laid out three per row.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(this, 1, 0, listPath, networkListPath, false);
        photoRecyclerView.setAdapter(photoAdapter);
        // Bounds are set here because setCompoundDrawables draws nothing for a drawable without
        // bounds; drawablex is used for state 1 and drawablew for state 0.
        drawablex = getResources().getDrawable(R.mipmap.liuyang_yixiao);
        drawablex.setBounds(0, 0, drawablex.getMinimumWidth(), drawablex.getMinimumHeight());

        drawablew = getResources().getDrawable(R.mipmap.liuyang_weixiao);
        drawablew.setBounds(0, 0, drawablew.getMinimumWidth(), drawablew.getMinimumHeight());
        tvPrint.setVisibility(View.VISIBLE);
        tvPrint.setText("打印");
        // Loading starts only after the adapter and drawables exist, since the success callback
        // uses both.
        getFastBillById();

    }

    @Override
    public void setOnListener() {
        tvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 详情尚未加载时无法打印
                if (sampleDetailBeaList == null || sampleDetailBeaList.isEmpty()) {
                    return;
                }
                // Every value comes from entry 0, with the weight given a "g" suffix and the hour
                // count wrapped in text, matching how the detail screen shows them.
                startActivity(new Intent(nowActivity, PrintActivity.class)
                        .putExtra("id", id)
                        .putExtra("sampleTime", sampleDetailBeaList.get(0).getSampleTime())
                        .putExtra("sampleName", name)
                        .putExtra("sampleMealTime", sampleDetailBeaList.get(0).getMealTimeName())
                        .putExtra("sampleWeight", sampleDetailBeaList.get(0).getWeight()+"g")
                        .putExtra("time", "冷藏时间"+sampleDetailBeaList.get(0).getTime()+"小时以上")
                        .putExtra("mealName", sampleDetailBeaList.get(0).getMealname())
                        .putExtra("img", sampleDetailBeaList.get(0).getImg())
                );
            }
        });
        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1001 is the one onActivityResult checks to decide whether to
                // reload.
                startActivityForResult(new Intent(nowActivity, RecordImageAct.class).putExtra("id", id), 1001);
            }
        });
    }

    /**
     * 根据id获取留样详情
     */
    private void getFastBillById() {
        // Loads the detail for the current id and fills the views, or leaves them unchanged when
        // the response is empty or fails to parse.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        NetWorkUtil.loadDataPost(nowActivity, "https://www.food-safety.example/appsvc/app/enSample/select", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String s, int total, String message, int code) {
                Log.e("sample", s);
                // The dialog is cancelled before parsing, so a JSONException still closes it.
                progressDialog.cancel();
                try {
                    JSONObject j = new JSONObject(s);
                    // Throws JSONException when "list" is absent; the catch below then leaves all
                    // views as they were.
                    String data = j.getString("list");
                    sampleDetailBeaList = new Gson().fromJson(data, new TypeToken<List<SampleDetailBean>>() {
                    }.getType());

                    // Only the first entry is displayed; any further entries are ignored.
                    if (sampleDetailBeaList != null && !sampleDetailBeaList.isEmpty()) {
                        disinfectionTime.setText(sampleDetailBeaList.get(0).getSampleTime());
                        name = "";
                        // Falls back to getNewSampleUserName when getSampleUserName is null or
                        // empty.
                        if (sampleDetailBeaList.get(0).getSampleUserName() == null || sampleDetailBeaList.get(0).getSampleUserName().equals("")) {
                            name = sampleDetailBeaList.get(0).getNewSampleUserName();
                        } else {
                            name = sampleDetailBeaList.get(0).getSampleUserName();
                        }
                        chargePerson.setText(name);
                        // The window row is hidden entirely when no window names are present.
                        if (TextUtils.isEmpty(sampleDetailBeaList.get(0).getWindowNames())) {
                            llStall.setVisibility(View.GONE);
                        } else {
                            llStall.setVisibility(View.VISIBLE);
                            tvStall.setText(sampleDetailBeaList.get(0).getWindowNames());
                        }

                        // Comparing from the literal side keeps a null data type from throwing;
                        // null or any value other than "1" selects ic_zn.
                        if ("1".equals(sampleDetailBeaList.get(0).getDataType())) {
                            ivType.setImageResource(R.mipmap.ic_dz);
                        } else {
                            ivType.setImageResource(R.mipmap.ic_zn);
                        }
                        sampleDetailBeaList.get(0).getIsSupply();
                        tvType.setText("");

                        // The current time is formatted and parsed back with this pattern, so both
                        // times compared are at minute precision.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String sampleTime = sampleDetailBeaList.get(0).getSampleTime();
                        // A value without a space-separated time part gets " 00:00" appended, so a
                        // date-only sample time counts from midnight and still parses with the
                        // minute pattern.
                        String split[] = sampleTime.split(" ");
                        if (split.length == 2) {
                            sampleTime = sampleTime;
                        } else {
                            sampleTime = sampleTime + " 00:00";
                        }
                        // The value Util.getMinPoor returns for the current time and the sample
                        // time is compared against the hour count converted to minutes.
                        int minute = Integer.valueOf(Util.getMinPoor(Util.getDate(sdf.format(new Date()), "yyyy-MM-dd HH:mm"), Util.getDate(sampleTime, "yyyy-MM-dd HH:mm")));
                        boolean isOutTime;
                        // The hour count from getTime is multiplied by 60; for example "48" gives
                        // 2880, so a result of 2881 marks the sample overdue.
                        if (minute > Integer.valueOf(sampleDetailBeaList.get(0).getTime()) * 60) {
                            isOutTime = true;
                        } else {
                            isOutTime = false;
                        }
                        // State 0 uses drawablew, red when overdue and grey otherwise; state 1
                        // uses drawablex in green. Any other value leaves the colour and icon
                        // unchanged.
                        switch (sampleDetailBeaList.get(0).getEliminate()) {
                            case 0:
                                if (isOutTime) {
                                    varieties.setTextColor(Color.RED);
                                    varieties.setCompoundDrawables(drawablew, null, null, null);
                                } else {
                                    varieties.setTextColor(Color.parseColor("#a6a6a6"));
                                    varieties.setCompoundDrawables(drawablew, null, null, null);
                                }
                                break;
                            case 1:
                                varieties.setTextColor(Color.parseColor("#bed73e"));
                                varieties.setCompoundDrawables(drawablex, null, null, null);
                                break;
                        }
                        // Text is chosen separately from colour; values other than 0 and 1 also
                        // leave the text unchanged.
                        switch (sampleDetailBeaList.get(0).getEliminate()) {
                            case 0:
                                varieties.setText("未销样");
                                break;
                            case 1:
                                varieties.setText("已销样");
                                break;
                        }
                        String mealTimeName = sampleDetailBeaList.get(0).getMealTimeName();
                        receivingUnit.setText(mealTimeName);
                        receiver.setText(sampleDetailBeaList.get(0).getWeight()+"g");
                        receiverCard.setText("冷藏  "+sampleDetailBeaList.get(0).getTime() + "  小时以上");
                        sampleFood.setText(sampleDetailBeaList.get(0).getMealname());
                        explain.setText(sampleDetailBeaList.get(0).getExplain());
                        time1.setText("到期销样时间 : " + sampleDetailBeaList.get(0).getEliminationsTime());
                        time2.setText("实际销样时间 : " + sampleDetailBeaList.get(0).getMatureTime());

                        // 检测记录根据记录状态显示
                        if (sampleDetailBeaList.get(0).getRecordStatus() == 1) {
                            ivRecord.setVisibility(View.VISIBLE);
                        } else {
                            ivRecord.setVisibility(View.GONE);
                        }

                        // listPath is cleared only when img is non-empty, so a reload that returns
                        // no images keeps the earlier ones in the grid.
                        if (!TextUtils.isEmpty(sampleDetailBeaList.get(0).getImg())) {
                            String[] split1 = sampleDetailBeaList.get(0).getImg().split(",");
                            if (split1 != null) {
                                listPath.clear();
                                for (int i = 0; i < split1.length; i++) {
                                    // Empty pieces are skipped, so "a.jpg,,b.jpg" yields two grid
                                    // entries.
                                    if (!TextUtils.isEmpty(split1[i])) {
                                        ImgUrl imgUrl = new ImgUrl();
                                        imgUrl.setValueUrl("");
                                        imgUrl.setTextUrl(split1[i]);
                                        listPath.add(imgUrl);
                                    }
                                }
                                photoAdapter.notifyDataSetChanged();
                            }
                        }

                        // The auditor row and its divider line are shown or hidden together.
                        if (!TextUtils.isEmpty(sampleDetailBeaList.get(0).getAuditorName())) {
                            mCheckPersonLayout.setVisibility(View.VISIBLE);
                            mCheckPersonLine.setVisibility(View.VISIBLE);
                            mCheckPerson.setText(sampleDetailBeaList.get(0).getAuditorName());
                        } else {
                            mCheckPersonLayout.setVisibility(View.GONE);
                            mCheckPersonLine.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String s, int total, String message, int code) {
                // Only the dialog is closed; views keep whatever the previous load put there.
                progressDialog.cancel();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from RecordImageAct triggers a full reload so the record button and
        // details reflect the change.
        if (requestCode == 1001 && resultCode == 1) {  // 检测记录
            getFastBillById();
        }
    }


    @Override
    protected int setContentViewId() {
        // Layout inflated for this screen; it must contain every id that the binding class looks
        // up.
        return R.layout.activity_shaoxing_d_sample_detail;
    }
}
