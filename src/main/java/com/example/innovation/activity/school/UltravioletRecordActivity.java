/*
 * Shows a paged list of ultraviolet disinfection records from the server, with pull-to-refresh and
 * load-more. initView binds the views and builds the list, adapter and refresh listener; initData,
 * refresh and loadMore set page and call getList. getList posts the request for that page, and its
 * callback closes the matching indicator and hands the body to processList, which appends the
 * parsed rows to mMoList. The callbacks read page when the response arrives to choose between the
 * first-page and later-page cases.
 */
package com.example.innovation.activity.school;

import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;
import com.example.innovation.adapter.UltravioletRecordAdapter;
import com.example.innovation.bean.UltravioletRecordMo;
import com.example.innovation.common.Constants;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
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

/**紫外线消毒记录
 * */
public class UltravioletRecordActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_refresh)
    PullToRefreshLayout mRvRefresh;

    private UltravioletRecordAdapter mAdapter;
    /**
     * Holds every record loaded so far in request order; refresh empties it and processList
     * appends to it.
     */
    private List<UltravioletRecordMo> mMoList;

    /**
     * 1-based page number sent with each request; reset to 1 by refresh and raised by loadMore.
     */
    private int page = 1;

    private LoadingDialog progressDialog;


    @Override
    protected int setContentViewId() {
        // Shares its layout with the temperature record screen, so that layout must provide
        // tv_title, recycler_view and rv_refresh.
        return R.layout.ac_ultraviolet_record;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText("紫外线消毒记录");

        progressDialog = ShowDialog(R.string.please_wait);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created here, before initData's first request, since processList appends into mMoList
        // and notifies mAdapter.
        mMoList = new ArrayList<>();
        mAdapter = new UltravioletRecordAdapter(this, mMoList);
        mRecyclerView.setAdapter(mAdapter);


        mRvRefresh.setRefreshListener(this);
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

        getList();
    }

    @Override
    public void refresh() {
        page = 1;
        // Clearing before the request keeps the new page 1 rows from being appended after the old
        // ones.
        mMoList.clear();
        getList();

    }

    @Override
    public void loadMore() {
        // Page is raised before the request, lowered again on failure, and not lowered on an empty result.
        page++;
        getList();
    }


    private void getList() {
        Map<String, String> map = new HashMap<>();
        // organizationId and permissionOrgId both carry the stored jydId, and permissionUserId the
        // stored id; -1 is sent when either is missing. Page size is fixed at 10.
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(this, "jydId", "-1")));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        map.put("permissionCode", Constants.appcomUltraviolet);
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        map.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
        NetWorkUtil.loadDataPost(nowActivity, "https://www.canteen-service.example/zsacanteen/app/stock/getUltravioletRecord", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // Page 1 means the request came from initData or refresh, a higher page from
                // loadMore, so only that indicator is closed.
                if (page == 1) {
                    mRvRefresh.finishRefresh();
                } else {
                    mRvRefresh.finishLoadMore();
                }
                processList(response);
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // Both indicators are closed since the callback does not track which one is open.
                mRvRefresh.finishRefresh();
                mRvRefresh.finishLoadMore();
                if (error == 25000) {
                    mRvRefresh.showView(2);
                }
                // On later pages this overrides the 25000 branch and leaves view 0; page is
                // stepped back, for example from 4 to 3, so the next loadMore asks for page 4
                // again.
                if (page == 1) {
                    mRvRefresh.showView(2);
                } else {
                    mRvRefresh.showView(0);
                    page--;
                }
                ToastUtil.showToast(UltravioletRecordActivity.this, msg);
            }

        }));
    }


    private void processList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The records are under the rows key; getString returns them as JSON text for Gson to
            // parse.
            String rows = jsonObject.getString("rows");
            List<UltravioletRecordMo> list = new Gson().fromJson(rows,
                    new TypeToken<List<UltravioletRecordMo>>() {
                    }.getType());
            // Null or empty rows: page 1 switches to view 2, while later pages only show a
            // no-more-data toast and keep the loaded list.
            if (list == null || list.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    mRvRefresh.showView(2);
                }
            } else {
                mRvRefresh.showView(0);
                mMoList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // A parse error always shows a failure toast, and on page 1 also switches the layout
            // to view 2.
            Toast.makeText(this, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
            if (page == 1) {
                mRvRefresh.showView(2);
            }

        }
    }
}
