/*
 * Lists paged records from getJfjlResultList for the organization stored under "jydId", and shows
 * the bndjf and sndjf values from the same response in two text views. The view is built in
 * initView, and initData sets up the list, then ends with the first getDataList call. The refresh
 * and loadMore overrides reset or advance page and call getDataList again. Each successful
 * response goes to processSellerList, which updates both texts and appends rows to mList, the list
 * the adapter reads.
 */
package com.example.innovation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.adapter.JfJlListAdapter;
import com.example.innovation.bean.JfGlBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.LoadingDialog;
import com.gaoneng.library.AutoScrollBackLayout;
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
 * Implements BaseRefreshListener so the refresh layout's pull gestures reach refresh and loadMore.
 */
public class JfJlFrg extends LazyFragment implements BaseRefreshListener {
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.tv_bnd_df)
    TextView tvBndDf;
    @BindView(R.id.tv_snd_df)
    TextView tvSndDf;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout activityRecyclerView;
    /**
     * Assigned by whichever of onCreateView and initView binds the views last.
     */
    Unbinder unbinder;

    private LoadingDialog progressDialog;
    /**
     * 1-based page sent with each request; refresh sets it to 1, loadMore adds one, and a failure
     * past page 1 takes one away.
     */
    private int page = 1;
    private boolean isFirst = true;
    /**
     * Created with the fragment and handed to the adapter in initData; changed only in place by
     * addAll and clear.
     */
    private List<JfGlBean> mList = new ArrayList<>();
    private JfJlListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_jf_jl, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_jf_jl, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The listener, dialog and adapter are set up before getDataList, because its callbacks use
     * progressDialog, mAdapter and the bound views.
     */
    @Override
    public void initData() {
        scrollLayout.bindScrollBack();
        activityRecyclerView.setRefreshListener(this);
        progressDialog = ShowDialog(R.string.please_wait);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new JfJlListAdapter(getActivity(), mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new JfJlListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(JfGlBean jfjlBean) {

            }

            @Override
            public void onItemLongClick(JfGlBean outRef) {

            }
        });
        getDataList();
    }

    /**
     * Shows the progress dialog on every request, pulls included. Sends checkType "40", the
     * organization id (default "-1"), the page and a page size of 10.
     */
    private void getDataList() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("checkType", "40");
        map.put("organizationId", SharedPrefUtils.getString(getActivity(), "jydId", "-1") + "");
        map.put("page", String.valueOf(page));
        map.put("pageSize", "10");
        NetWorkUtil.loadDataPost(getActivity(), "https://www.server.example/api/app/checkDsf/getJfjlResultList", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String reponse, int code, String message, int totals) {
                progressDialog.cancel();
                processSellerList(reponse);
                //stop refresh
                if (page == 1) {//refresh
                    activityRecyclerView.finishRefresh();
                }
                if (page != 1) {//loadmore
                    activityRecyclerView.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String reponse, int code, String message, int totals) {
                progressDialog.cancel();
                if (isFirst) {
                    isFirst = false;
                }
                activityRecyclerView.finishRefresh();
                activityRecyclerView.finishLoadMore();
                // Undoes loadMore's increment so the same page is asked for again next time; page
                // 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Both score texts are set before the rows are parsed, so they update even when rows is empty.
     * Any missing key throws JSONException, which skips the row update. Empty rows on page 1
     * switch to showView(2); on later pages they only toast.
     */
    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String rows = jsonObject.getString("rows");
            // getString throws if bndjf or sndjf is absent, which jumps straight to the catch
            // block.
            tvBndDf.setText(jsonObject.getString("bndjf"));
            tvSndDf.setText(jsonObject.getString("sndjf"));
            Gson gson = new Gson();
            List<JfGlBean> sellerList = gson.fromJson(rows, new TypeToken<List<JfGlBean>>() {
            }.getType());
            if (sellerList == null || sellerList.size() == 0) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    activityRecyclerView.showView(2);
                    return;
                }
            }
            activityRecyclerView.showView(0);
            mList.addAll(sellerList);
            mAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // A parse error switches to showView(2) on any page, while rows loaded earlier stay in
            // mList.
            activityRecyclerView.showView(2);
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the dialog first, then runs refresh, which reloads from page 1.
     */
    private void refreshList() {
        progressDialog.show();
        refresh();
    }

    /**
     * Needs initData to have run first, since mAdapter is used without a null check. Clearing
     * before the request makes page 1 replace the old rows.
     */
    @Override
    public void refresh() {
        page = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getDataList();
    }

    @Override
    public void loadMore() {
        // Advanced before loading; onFailure steps it back by one.
        page++;
        getDataList();
    }

}
