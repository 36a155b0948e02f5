/*
 * Shows a checkable list of the current organization's staff, loaded from the backend with the
 * stored "jydId" and an optional name keyword. The chosen people are returned as JSON in the
 * "teamList" result extra. The incoming "teamList" extra seeds mCheckedList, and every list load
 * re-marks rows whose userId is already in it. Row taps go through setChecked, which keeps
 * mCheckedList and the row flags in step. For groupId "-4" or "-3", a selection first asks the
 * server whether the person has an appointment document; if not, an upload dialog opens, and its
 * URL is saved before the person is selected.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.ShianTeamPersonAdapter;
import com.example.innovation.bean.ShianTeamMo;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.DialogUploadAppointmentFile;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 食安小组 选择人员
 */
public class ShianTeamChoosePersonAct extends BaseActivity {

    @BindView(R.id.et_keyWord)
    EditText etKeyWord;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.person_rv)
    RecyclerView personRv;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_noData)
    TextView tvNoData;
    @BindView(R.id.ly_tj_yg)
    LinearLayout lyTjYg;
    @BindView(R.id.empty_view)
    ConstraintLayout emptyView;
    @BindView(R.id.noData0)
    TextView noData0;
    @BindView(R.id.tv_explain)
    TextView tvExplain;

    /**
     * Created in initView; each network callback below dismisses it.
     */
    private LoadingDialog progressDialog;
    private ShianTeamPersonAdapter teamAdapter;
    /**
     * The adapter keeps this exact list instance, so loads clear and refill it rather than
     * assigning a new list.
     */
    private List<ShianTeamMo> teamMoList;
    /**
     * People selected across searches, keyed by userId. It is null when the "teamList" extra is
     * absent, and setChecked creates it lazily.
     */
    private List<ShianTeamMo> mCheckedList;
    /**
     * Set only when the upload dialog opens; it is used to dismiss that dialog after a save and to
     * forward activity results to it.
     */
    private DialogUploadAppointmentFile dialog = null;
    /**
     * Only the values "-4" and "-3" change behaviour: they route new selections through the
     * appointment-document check.
     */
    private String groupId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected int setContentViewId() {
        return R.layout.ac_shian_team_choose_person;
    }

    @Override
    public void initView() {
        progressDialog = ShowDialog(R.string.please_wait);

        String teamList = getIntent().getStringExtra("teamList");
        groupId = getIntent().getStringExtra("groupId");
        Gson gson = new Gson();
        // Pre-selected members passed in by the caller; getPersonList uses their userIds to mark
        // rows as checked.
        mCheckedList = gson.fromJson(teamList, new TypeToken<List<ShianTeamMo>>() {
        }.getType());

        ButterKnife.bind(this);
        tvTitle.setText("添加管理人员");
        tvSave.setText("确定");
        tvSave.setVisibility(View.VISIBLE);
        //加载空布局
        SpannableStringBuilder builder = new SpannableStringBuilder(tvNoData.getText().toString().trim());
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor("#FC7A5A"));
        // Colours characters 3 to 6 of the trimmed empty-view text, so that text must be at least
        // 7 characters long or setSpan throws.
        builder.setSpan(yellowSpan, 3, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvNoData.setText(builder);

        personRv.setLayoutManager(new LinearLayoutManager(this));
        teamMoList = new ArrayList<>();
        teamAdapter = new ShianTeamPersonAdapter(this, teamMoList);
        teamAdapter.setCanCheck(true);
        personRv.setAdapter(teamAdapter);
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a load. Returning false still lets
                // the default action handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getPersonList(true);
                }
                return false;
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSearch is true, so an empty result shows the "no search results" text without
                // the add-employee prompt.
                getPersonList(true);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when a focused view with a window token exists.
                if (imm.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });

        teamAdapter.setClickListener(new ShianTeamPersonAdapter.OnClickListener() {
            @Override
            public void onClick(ShianTeamMo teamMo) {
                // Only selecting an unchecked row can require the document check; deselection
                // always goes straight to setChecked.
                if (!teamMo.isChecked) {
                    // 未选中状态，点击选中，添加人员
                    // 特定小组需先确认已上传委派文件
                    if ("-4".equals(groupId) || "-3".equals(groupId)) {
                        checkIsContainAppointmentDocument(teamMo);
                    } else {
                        setChecked(teamMo);
                    }
                } else {
                    // 已选中，取消选中，删除人员
                    setChecked(teamMo);
                }
            }
        });
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first load runs after initView has built the list and adapter. isSearch is false, so
        // an empty result offers the add-employee prompt.
        getPersonList(false);
    }

    @Override
    @OnClick({R.id.ib_back, R.id.ly_tj_yg, R.id.tv_noData, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ly_tj_yg:
            case R.id.tv_noData:
                // 添加员工
                Intent intent = new Intent(this, EmployeeManagementActivity.class);
                // Request code 77 is the value onActivityResult checks in order to reload the list
                // afterwards.
                startActivityForResult(intent, 77);
                break;
            case R.id.tv_save:
                // 确定添加人员
                if (mCheckedList != null && mCheckedList.size() > 0) {
                    Intent intent0 = new Intent();
                    intent0.putExtra("teamList", new Gson().toJson(mCheckedList));
                    setResult(RESULT_OK, intent0);
                    finish();
                } else {
                    ToastUtil.showToast(this, "请选择加入食安小组人员");
                }
                break;
        }
    }

    private void checkIsContainAppointmentDocument(ShianTeamMo teamMo) {
        Map<String, String> params = new HashMap<>();
        // The organization id comes from shared preferences and falls back to "0" when no "jydId"
        // is stored.
        params.put("organizationId", SharedPrefUtils.getString(this, "jydId", "0"));
        params.put("userOrganizationId", teamMo.userOrganizationId);

        NetWorkUtil.loadDataPost(this, "https://backend.example/svc/app/userOrganization/existsAppointmentDocument", params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String msg, int code) {
                progressDialog.dismiss();

                if (!TextUtils.isEmpty(response)) {
                    // Only the exact body "true" counts as having a document. Any other non-empty
                    // body opens the upload dialog.
                    if ("true".equals(response)) {
                        // 已经有委派文件了
                        setChecked(teamMo);
                    } else {
                        // 没有委派文件，上传
                        choseAppointmentFile(teamMo);
                    }
                } else {
                    ToastUtil.showToast(nowActivity, "信息返回为空");
                }
            }

            @Override
            public void onFailure(String response, int count, String msg, int code) {
                progressDialog.dismiss();
            }
        }));
    }

    private void choseAppointmentFile(ShianTeamMo teamMo) {
        dialog = new DialogUploadAppointmentFile(nowActivity, new DialogUploadAppointmentFile.toDo() {
            @Override
            public void submitFile(String url) {
                Log.i("TAG", "======submitFile: " + url);
                // The person is selected only after the uploaded URL has been saved, in the
                // success callback below.
                submitAppointmentUrl(url, teamMo);
            }
        }, progressDialog);
        dialog.show();
    }

    private void submitAppointmentUrl(String url, ShianTeamMo teamMo) {
        Map<String, String> params = new HashMap<>();
        params.put("appointmentDocument", url);
        params.put("userOrganizationId", teamMo.userOrganizationId);

        NetWorkUtil.loadDataPost(this, "https://backend.example/svc/app/userOrganization/saveAppointmentDocument", params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String msg, int code) {
                progressDialog.dismiss();

                // The dialog closes only on a successful save; on failure it stays open so the
                // user can retry.
                if (dialog != null) {
                    dialog.dismiss();
                }
                setChecked(teamMo);
            }

            @Override
            public void onFailure(String response, int count, String msg, int code) {
                progressDialog.dismiss();
            }
        }));
    }

    private void getPersonList(boolean isSearch) {
        // Rows are cleared and redrawn before the request, so stale results vanish even if the
        // request fails.
        teamMoList.clear();
        teamAdapter.notifyDataSetChanged();

        Map<String, String> params = new HashMap<>();
        params.put("organizationId", "" + SharedPrefUtils.getString(this, "jydId", "0"));
        String keyWord = etKeyWord.getText().toString().trim();
        // A blank keyword is sent as an empty name, which lists everyone.
        params.put("name", TextUtils.isEmpty(keyWord) ? "" : keyWord);

        NetWorkUtil.loadDataPost(this, "https://backend.example/svc/app/safetyGroup/selectUserList",
                params, new MyStringCallback(this, new DealCallBacks() {

                    @Override
                    public void onSuccess(String response, int count, String msg, int code) {
                        progressDialog.dismiss();

                        // Each load builds fresh objects, so check marks come only from the
                        // matching loop below.
                        List<ShianTeamMo> list = new Gson().fromJson(response, new TypeToken<List<ShianTeamMo>>() {
                        }.getType());
                        if (list != null && list.size() > 0) {
                            teamMoList.addAll(list);
                            teamAdapter.notifyDataSetChanged();

                            emptyView.setVisibility(View.GONE);
                        } else {
                            // Search results and the initial load use different empty texts. Only
                            // the initial load shows the add-employee link and explanation.
                            if (isSearch) {
                                noData0.setText("无人员搜索结果");
                                tvNoData.setVisibility(View.GONE);
                                tvExplain.setVisibility(View.GONE);
                            } else {
                                noData0.setText("暂无员工可添加");
                                tvNoData.setVisibility(View.VISIBLE);
                                tvExplain.setVisibility(View.VISIBLE);
                            }

                            emptyView.setVisibility(View.VISIBLE);
                        }

                        // 将之前选中的人员默认选中
                        if (mCheckedList != null && mCheckedList.size() > 0 && teamMoList != null && teamMoList.size() > 0) {
                            for (ShianTeamMo moA : mCheckedList) {
                                for (ShianTeamMo moB : teamMoList) {
                                    if (moA.userId.equals(moB.userId)) {
                                        moB.isChecked = true;
                                        break;
                                    }
                                }
                            }

                            teamAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String response, int count, String msg, int code) {
                        progressDialog.dismiss();
                        // On failure the empty view appears with whatever text it last held.
                        emptyView.setVisibility(View.VISIBLE);
                    }
                })
        );
    }

    /**
     * Toggles one person. The person's current isChecked is read before any change. For an
     * unchecked person not yet in mCheckedList, the person is added; for a checked person found
     * there, the entry is removed. An unchecked person already present is not added again. Every
     * row with the same userId then takes the opposite of that earlier flag.
     */
    public void setChecked(ShianTeamMo teamMo) {
        // 将选中人员添加进选中集合
        if (mCheckedList != null && mCheckedList.size() > 0) {
            boolean isContain = false;
            Iterator<ShianTeamMo> iterator = mCheckedList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().userId.equals(teamMo.userId)) {
                    isContain = true;
                    // 取消选中时移出选中集合
                    if (teamMo.isChecked) {
                        iterator.remove();
                    }
                    break;
                }
            }

            if (!isContain) {
                mCheckedList.add(teamMo);
            }
        } else {
            // A null or empty list is replaced by one holding only this person.
            mCheckedList = new ArrayList<>();
            mCheckedList.add(teamMo);
        }

        // 标记UI上选中的人员
        for (int i = 0; i < teamMoList.size(); i++) {
            ShianTeamMo mo = teamMoList.get(i);
            if (mo.userId.equals(teamMo.userId)) {
                // teamMo may be this very row object; its flag is read before the write, so the
                // row still flips exactly once.
                mo.isChecked = !teamMo.isChecked;
                // Redraws only the changed row rather than the whole list.
                teamAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return from employee management reloads the list, whatever the resultCode.
        if (requestCode == 77) {
            // 员工管理页面-添加员工数据返回，刷新列表
            getPersonList(false);
        } else {
            // Other request codes are passed to the upload dialog so it can receive the file it
            // requested.
            dialog.onActivityResult(requestCode, resultCode, data);
        }
    }
}
