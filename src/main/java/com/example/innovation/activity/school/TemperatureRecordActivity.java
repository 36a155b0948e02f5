/*
 * Shows a paged list of temperature control records from the server, with pull-to-refresh and
 * load-more. initView binds the views and builds the list, adapter and refresh listener. initData,
 * refresh and loadMore set page and then call getList. getList posts the request for that page;
 * its callback closes the matching indicator and passes the body to processList, which appends the
 * parsed rows to mMoList. Both callbacks read page when the response arrives to choose between the
 * first-page and later-page cases.
 */
package com.example.innovation.activity.school;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;
import com.example.innovation.adapter.TemperatureRecordAdapter;
import com.example.innovation.bean.TemperatureRecordMo;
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

/**温度控制记录
 * */
public class TemperatureRecordActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_refresh)
    PullToRefreshLayout mRvRefresh;

    private TemperatureRecordAdapter mAdapter;
    /**
     * Holds every record loaded so far, page after page in request order; refresh empties it and
     * processList appends to it.
     */
    private List<TemperatureRecordMo> mMoList;

    /**
     * 1-based page number sent as the page parameter; refresh resets it to 1 and loadMore raises
     * it by one.
     */
    private int page = 1;

    /**
     * Dialog obtained once in initView; every success and failure callback cancels it.
     */
    private LoadingDialog progressDialog;


    @Override
    protected int setContentViewId() {
        return R.layout.ac_ultraviolet_record;
    }

    @Override
    public void initView() {
        // Binding must come first, since the following lines use the bound title, list and refresh
        // views.
        ButterKnife.bind(this);
        mTvTitle.setText("温度控制记录");

        progressDialog = ShowDialog(R.string.please_wait);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list and adapter are made here, before initData calls getList, because processList
        // appends to mMoList and notifies mAdapter.
        mMoList = new ArrayList<>();
        mAdapter = new TemperatureRecordAdapter(this, mMoList);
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
        // Cleared before the request so page 1 results are not appended after the old rows; the
        // adapter is notified right away so it never holds stale positions.
        mMoList.clear();
        mAdapter.notifyDataSetChanged();
        getList();

    }

    @Override
    public void loadMore() {
        // Page is raised before the request is sent; a failed request lowers it again, while on an
        // empty result it is not lowered, so the next pull skips on from the raised value.
        page++;
        getList();
    }


    private void getList() {
        Map<String, String> map = new HashMap<>();
        // organizationId and permissionOrgId both come from the stored jydId, and permissionUserId
        // from the stored id; a missing value is sent as -1. Each request asks for 10 rows.
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(this, "jydId", "-1")));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        map.put("permissionCode", Constants.appcomTemperature);
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        map.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
        NetWorkUtil.loadDataPost(nowActivity, "https://www.canteen-service.example/zsacanteen/app/wkRecord/getTemperatureRecord", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                Log.i("TEMPERATURE_RECORD_LIST",response);
                // Only the indicator matching the request is closed: page 1 comes from initData or
                // refresh, any higher page from loadMore.
                if (page == 1) {
                    mRvRefresh.finishRefresh();
                } else {
                    mRvRefresh.finishLoadMore();
                }
                // Parsing runs after the indicator is closed, so the indicator closes even if
                // parsing then fails.
                processList(response);
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // Both indicators are closed because the callback does not record which one
                // started the request.
                mRvRefresh.finishRefresh();
                mRvRefresh.finishLoadMore();
                if (error == 25000) {
                    mRvRefresh.showView(2);
                }
                // On later pages this check overrides the 25000 branch: for example, with page 3
                // and error 25000 the layout ends on view 0, not 2.
                if (page == 1) {
                    mRvRefresh.showView(2);
                } else {
                    mRvRefresh.showView(0);

                }
                // On page 1 nothing is lowered, so a retried refresh asks for page 1 again.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(TemperatureRecordActivity.this, msg);
            }

        }));
    }


    private void processList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The records sit under the rows key; getString returns them as JSON text for Gson to
            // turn into a list.
            String rows = jsonObject.getString("rows");
            List<TemperatureRecordMo> list = new Gson().fromJson(rows,
                    new TypeToken<List<TemperatureRecordMo>>() {
                    }.getType());
            // A null or empty list means no records: on page 1 the layout switches to view 2, on
            // later pages only a toast appears and the loaded list is kept.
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
            // A body that is not a JSON object, or has no rows key, lands here; only on page 1 is
            // view 2 shown, and later pages keep what is already listed.
            if (page == 1) {
                mRvRefresh.showView(2);
            }

        }
    }
}
