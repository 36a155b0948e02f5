/*
 * Shows a paged, pull-to-refresh list of admin records loaded from the server, with actions to
 * add, open and delete entries. initView binds the views and installs the adapter's click and
 * long-click listeners, and initData then shows the loading dialog and fetches page 1.
 * Pull-to-refresh goes through refresh() to getStaffList, which replaces the list. Load-more goes
 * through loadMore() to getMoreStaffList, which appends the next page. Both share mCurrentPage and
 * the single progressDialog. A delete, or a return from the register or detail screen, reloads
 * page 1.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.AdminListAdapter;
import com.example.innovation.bean.AdminMo;
import com.example.innovation.bean.SelectSafe;
import com.example.innovation.common.Constants;
import com.example.innovation.network.DealCallBackError;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.AlertDialog;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AdminListActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ib_add)
    ImageButton mIbAdd;
    @BindView(R.id.admin_rv)
    RecyclerView mAdminRv;
    @BindView(R.id.empty_view)
    ImageView mEmptyView;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout mRefreshLayout;

    private AdminListAdapter mAdapter;
    private LoadingDialog progressDialog;
    /**
     * Number of the most recently requested page. getStaffList resets it to 1, loadMore advances
     * it, and a failed load-more steps it back.
     */
    private int mCurrentPage = 1;
    /**
     * Rows per request, sent as pageSize on both the first load and every follow-up load.
     */
    private int mPageSize = 10;

    @Override
    public void initView() {
        // Must run before any view field is used; the @BindView fields are null until this call
        // binds them.
        ButterKnife.bind(this);
        mTvTitle.setText("食安管理员");
        // The add button is made visible only when checkAuthority passes for the
        // appcomSecurity_delete code; otherwise it keeps the visibility set in the layout.
        if (CommonUtils.checkAuthority(this, "code", Constants.appcomSecurity_delete)) {
            mIbAdd.setVisibility(View.VISIBLE);
        }
        // Created once here and reused by initData, deleteAdmin and every request callback, all of
        // which cancel this same dialog.
        progressDialog = ShowDialog(R.string.please_wait);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mAdminRv.setLayoutManager(layoutManager);
        mAdapter = new AdminListAdapter(this);
        mAdapter.setLongClickListener(new AdminListAdapter.OnItemLongClickListener() {
            @Override
            public void onLongClick(SelectSafe selectSafe, int position) {
                // The permission is checked again when the item is long-pressed, so a user without
                // it gets no dialog and no delete request.
                if (CommonUtils.checkAuthority(AdminListActivity.this, "code", Constants.appcomSecurity_delete)) {
                    showTipsTitleAndBtnDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The id is turned into a String because request parameters are passed
                            // as a Map<String, String>.
                            deleteAdmin(String.valueOf(selectSafe.getId()));
                        }
                    });
                }
            }
        });
        mAdminRv.setNestedScrollingEnabled(false);
        mAdapter.setClickListener(new AdminListAdapter.OnItemClickListener() {
            @Override
            public void onClick(SelectSafe selectSafe, int position) {
                Intent intent = new Intent(AdminListActivity.this, AdminDetailActivity.class);
                intent.putExtra("id", selectSafe.getId());
                // Request code 77 makes onActivityResult reload the list whenever the detail
                // screen returns, whatever its result code.
                startActivityForResult(intent, 77);
            }
        });
        mAdminRv.setAdapter(mAdapter);
        // The activity receives the pull-to-refresh callbacks itself, routed to refresh() and
        // loadMore() at the end of this class.
        mRefreshLayout.setRefreshListener(this);
    }

    @Override
    public void initData() {
        // The dialog is shown only for the initial load; refresh() calls getStaffList without
        // showing it, although the callbacks still cancel it.
        progressDialog.show();
        getStaffList();
    }

    @Override
    public void setOnListener() {
    }

    @Override
    protected int setContentViewId() {
        return R.layout.ac_admin_list;
    }

    @OnClick({R.id.ib_back, R.id.ib_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_add:
                // Request code 67 reloads the list only if the register screen finishes with
                // RESULT_OK.
                startActivityForResult(new Intent(this, AdminRegisterActivity.class), 67);
                break;
        }
    }

    /**
     * Loads page 1 and replaces the whole list. The user and organization ids come from shared
     * preferences and fall back to "-1" when absent.
     */
    private void getStaffList() {
        mCurrentPage = 1;
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", "" + SharedPrefUtils.getString(getApplicationContext(), "jydId", "-1"));
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        params.put("permissionCode", Constants.appcomSecurity_select);
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id","-1")));
        params.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId","-1")));
        NetWorkUtil.loadDataPost(nowActivity, "https://www.foodsafety.example/zsacom/app/securityPersonne/selectSecurityPersonneList", params, new MyStringCallback(this, new DealCallBackError() {
            @Override
            public void onSuccess(String items, int total, String msg, int error) {
                progressDialog.cancel();
                // The adapter is cleared before parsing, so a response with no rows leaves an
                // empty list with the empty-view image showing instead of stale rows.
                mAdapter.clear();
                AdminMo adminMo = new Gson().fromJson(items, AdminMo.class);
                if (adminMo != null) {
                    List<SelectSafe> rows = adminMo.rows;
                    // Load-more is enabled only when the first page has rows; an empty or
                    // unparsable response disables it, so loadMore cannot fire on an empty list.
                    if (rows != null && rows.size() > 0) {
                        mEmptyView.setVisibility(View.GONE);
                        mRefreshLayout.setCanLoadMore(true);
                        mAdapter.setStaff(rows);
                    } else {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mRefreshLayout.setCanLoadMore(false);
                    }
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRefreshLayout.setCanLoadMore(false);
                }
                // finishRefresh is called on success, failure and error alike, so the pull
                // indicator stops in every outcome.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String items, int total, String msg, int error) {
                progressDialog.cancel();
                // On failure, the items string returned with the response is what the toast shows.
                Toast.makeText(AdminListActivity.this, items, Toast.LENGTH_LONG).show();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Call call, Exception e) {
                progressDialog.cancel();
                Toast.makeText(AdminListActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                mRefreshLayout.finishRefresh();
            }
        }));
    }

    /**
     * Fetches the given page and appends its rows. mCurrentPage is advanced before the request and
     * stepped back if the load fails, so the next load-more asks for that page again.
     */
    private void getMoreStaffList(final int mCurrentPage) {
        // The parameter shadows the field. Inside the callbacks below, mCurrentPage is the page
        // that was requested, while AdminListActivity.this.mCurrentPage is the field being
        // restored.
        this.mCurrentPage = mCurrentPage;
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", "" + SharedPrefUtils.getString(getApplicationContext(), "jydId", "-1"));
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        params.put("permissionCode", Constants.appcomSecurity_select);
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id","-1")));
        params.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId","-1")));
        NetWorkUtil.loadDataPost(nowActivity, "https://www.foodsafety.example/zsacom/app/securityPersonne/selectSecurityPersonneList", params, new MyStringCallback(this, new DealCallBackError() {
            @Override
            public void onSuccess(String items, int total, String msg, int error) {
                progressDialog.cancel();
                mRefreshLayout.finishLoadMore();
                AdminMo adminMo = new Gson().fromJson(items, AdminMo.class);
                if (adminMo != null) {
                    List<SelectSafe> rows = adminMo.rows;
                    // Rows are appended, not replaced. With mPageSize at 10, pages 1 and 2
                    // together put 20 rows in the adapter.
                    if (rows != null && rows.size() != 0) {
                        mRefreshLayout.showView(0);
                        mAdapter.addStaff(rows);
                    } else {
                        // An empty page after the first shows a "no more data" toast, while an
                        // empty first page switches the layout with showView(2).
                        if (mCurrentPage != 1) {
                            Toast.makeText(AdminListActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        } else {
                            mRefreshLayout.showView(2);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String items, int total, String msg, int error) {
                progressDialog.cancel();
                mRefreshLayout.finishLoadMore();
                // Example: a load-more for page 3 sets the field to 3; if it fails, the field goes
                // back to 2, and the next pull again asks for page 3.
                AdminListActivity.this.mCurrentPage = mCurrentPage - 1;
                Toast.makeText(AdminListActivity.this, items, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(Call call, Exception e) {
                progressDialog.cancel();
                mRefreshLayout.finishLoadMore();
                AdminListActivity.this.mCurrentPage = mCurrentPage - 1;
                Toast.makeText(AdminListActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }));
    }

    /**
     * 带按钮提示对话框
     */
    public void showTipsTitleAndBtnDialog(final View.OnClickListener onPosClickListener) {
        // Showing a dialog from an activity that is already finishing can fail because its window
        // is being removed, so no dialog is shown in that case.
        if (!this.isFinishing()) {
            AlertDialog dialog = new AlertDialog(this).builder();
            dialog.setNegativeButton(getResources().getString(R.string.cancel), null);
            // The positive button runs the caller's listener, which here sends the delete request;
            // the negative button gets no listener.
            dialog.setCancelable(false)
                    .setTitle(getResources().getString(R.string.prompt))
                    .setMsg(getResources().getString(R.string.really_want_to_delete))
                    .setPositiveButton(getResources().getString(R.string.ok), onPosClickListener)
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches reload page 1 through getStaffList; any other request code is ignored.
        if (requestCode == 67 && resultCode == RESULT_OK) {
            getStaffList();
        } else if (requestCode == 77) {
            getStaffList();
        }
    }

    private void deleteAdmin(String securityId) {
        // The dialog stays up through a successful delete because onSuccess hands off to
        // getStaffList, and that method's callbacks cancel it.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("securityId", securityId);
        params.put("organizationId", "" + SharedPrefUtils.getString(this, "jydId", "-1"));
        params.put("updateUser", "" + SharedPrefUtils.getString(this, "id", "-1"));
        // The delete permission code is sent here, while the list requests send
        // appcomSecurity_select.
        params.put("permissionCode", Constants.appcomSecurity_delete);
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id","-1")));
        params.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId","-1")));
        NetWorkUtil.loadDataPost(nowActivity, "https://www.foodsafety.example/zsacom/app/securityPersonne/deleteSecurityPersonne", params, new MyStringCallback(this, new DealCallBackError() {
            @Override
            public void onSuccess(String items, int total, String msg, int error) {
                getStaffList();
            }

            @Override
            public void onFailure(String items, int total, String msg, int error) {
                progressDialog.cancel();
                Toast.makeText(AdminListActivity.this, items, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(Call call, Exception e) {
                progressDialog.cancel();
                Toast.makeText(AdminListActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }));
    }

    @Override
    public void refresh() {
        getStaffList();
    }

    @Override
    public void loadMore() {
        // Asks for the page after the current one; right after a refresh resets mCurrentPage to 1,
        // this requests page 2.
        getMoreStaffList(mCurrentPage + 1);
    }
}
