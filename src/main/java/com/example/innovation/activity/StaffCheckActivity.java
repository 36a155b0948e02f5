package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.StaffCheckAdapter;
import com.example.innovation.bean.StaffCheckRecordBean;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The staff morning-check ledger, the home menu 晨检台账: the organisation's morning checks, ten a
 * page. 添加 opens a new check in StaffCheckContentActivity and a row opens a saved one; the list
 * reloads when a check is saved there.
 */
public class StaffCheckActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_refresh)
    PullToRefreshLayout mRvRefresh;

    private StaffCheckAdapter mAdapter;
    private List<StaffCheckRecordBean> mList = new ArrayList<>();
    private int page = 1;
    private LoadingDialog progressDialog;

    @Override
    protected int setContentViewId() {
        return R.layout.ac_ultraviolet_record;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("晨检台账");
        View ibAdd = findViewById(R.id.ib_add);
        ibAdd.setVisibility(View.VISIBLE);
        ibAdd.setOnClickListener(v -> startActivityForResult(new Intent(nowActivity, StaffCheckContentActivity.class).putExtra("isNewAdd", true), 1));
        progressDialog = ShowDialog(R.string.please_wait);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StaffCheckAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mRvRefresh.setRefreshListener(this);
    }

    @Override
    public void initData() {
        getList();
    }

    @Override
    public void setOnListener() {
    }

    public void toDetail(String id) {
        startActivityForResult(new Intent(nowActivity, StaffCheckContentActivity.class).putExtra("id", id), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // StaffCheckContentActivity returns 1 once it has saved a check.
        if (resultCode == 1) {
            refresh();
        }
    }

    @Override
    public void refresh() {
        page = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getList();
    }

    @Override
    public void loadMore() {
        page++;
        getList();
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "");
        map.put("page", String.valueOf(page));
        map.put("pageSize", "10");
        progressDialog.show();
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.INSPECTIONSELECTLIST, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                mRvRefresh.finishRefresh();
                mRvRefresh.finishLoadMore();
                try {
                    List<StaffCheckRecordBean> list = new Gson().fromJson(new JSONObject(response).getString("rows"),
                            new TypeToken<List<StaffCheckRecordBean>>() {
                            }.getType());
                    if (list == null || list.size() == 0) {
                        if (page != 1) {
                            Toast.makeText(nowActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        } else {
                            mRvRefresh.showView(2);
                        }
                    } else {
                        mRvRefresh.showView(0);
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                mRvRefresh.finishRefresh();
                mRvRefresh.finishLoadMore();
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    public void deleteItem(StaffCheckRecordBean bean) {
        DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                Map<String, String> map = new HashMap<>();
                map.put("id", bean.getId());
                NetWorkUtil.loadDataPost(nowActivity, HttpUrl.INSPECTIONSELECT_SECOND_DELETE, map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int error) {
                        mList.remove(bean);
                        mAdapter.notifyDataSetChanged();
                        ToastUtil.showToast(nowActivity, "删除成功");
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int error) {
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
            }

            @Override
            public void cancle() {
            }
        });
    }
}
