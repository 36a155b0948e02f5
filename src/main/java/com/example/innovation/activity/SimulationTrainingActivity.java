/*
 * Lists assessment tasks page by page in a pull-to-refresh list and lets the user start one. Each
 * onResume and each pull-down resets page to 1, clears the shared list and calls getData; a
 * pull-up increments page first. getData posts the page with the stored org and user ids, and
 * processSellerList appends the returned rows to the same list the adapter was built on. Tapping
 * start in a row runs ifToJoinTest, which checks the task on the server and opens
 * SimulationTestActivity only on a non-empty reply. initView creates the dialog and adapter that
 * these requests use, so it must run before either.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.SimulationTrainingAdapter;
import com.example.innovation.bean.OffSiteMo;
import com.example.innovation.bean.OffSiteOutMo;
import com.example.innovation.custom.MyLinearLayoutManager;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimulationTrainingActivity extends BaseActivity implements BaseRefreshListener {
    /**
     * Extra key under which start passes the optional title to initView.
     */
    private static final String TITLE="title";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout activityRecyclerView;
    @BindView(R.id.icMoKao)
    ImageView icMoKao;
    /**
     * Shown before the start-test request; the callbacks of both requests dismiss it.
     */
    private LoadingDialog    progressDialog;
    private SimulationTrainingAdapter adapter;
    /**
     * Single backing list given to the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter always sees the current rows.
     */
    private List<OffSiteMo> list=new ArrayList<>();
    /**
     * One-based page number sent to the server; whether it equals 1 decides if a reply ends a
     * refresh or a load-more.
     */
    private int page=1;
         private String mType="1";

    /**
     * A null or empty title is left out of the intent, so initView falls back to its default
     * title.
     */
    public static void start(Context context,String title) {
      
        
        Intent newIntent = new Intent(context, SimulationTrainingActivity.class);
        if(!TextUtils.isEmpty(title)){
            newIntent.putExtra(TITLE, title);
        }
       
        context.startActivity(newIntent);
    }
    @Override
    protected int setContentViewId() {
        return R.layout.activity_simulation_training;
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        String title=getIntent().getStringExtra(TITLE);

        if(TextUtils.isEmpty(title)){
            tvTitle.setText("模拟考核");
        }else{
            tvTitle.setText(title);
        }
        progressDialog=ShowDialog(R.string.please_wait);
        adapter = new SimulationTrainingAdapter(nowActivity,list);
        adapter.setListener(new SimulationTrainingAdapter.OnStartClickListener() {
            @Override
            public void onStartClick(final OffSiteMo me) {
               

                // The dialog is shown and the check posted only when CommonUtils.isFastClick()
                // returns false; otherwise the tap does nothing.
                if (!CommonUtils.isFastClick()) {
                    progressDialog.show();
                    ifToJoinTest(me);
                }
            }
        });

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(nowActivity);
        
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        activityRecyclerView.setRefreshListener(this);
        // icMoKao is visible only when the stored isSX value is exactly "1"; a missing value reads
        // as "" and hides it.
        String isSX = SharedPrefUtils.getString(nowActivity, "isSX", "");
        if (isSX.equals("1")) {
            icMoKao.setVisibility(View.VISIBLE);
        } else {
            icMoKao.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
    }

    /**
     * Posts the stored org id and user id, each "0" when absent, with the task id. Any non-empty
     * reply counts as success and opens SimulationTestActivity with request code 67, carrying the
     * task id and name; an empty reply shows a toast. The reply body is not parsed.
     */
    private void ifToJoinTest(final OffSiteMo me) {
       
        Map<String, String> maps = new HashMap<>();
        maps.put("orgId", SharedPrefUtils.getString(nowActivity, "jydId", "0") + "");
        maps.put("taskId", String.valueOf(me.taskId));
        maps.put("sysUserId", SharedPrefUtils.getString(nowActivity, "id", "0") + "");
        NetWorkUtil.loadDataPost(nowActivity, "https://www.platform.example/svc/app/examTest/getCheckExams", maps, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int code, String message, int count) {
                progressDialog.dismiss();
                if(!TextUtils.isEmpty(result)){
                    Intent intent = new Intent(nowActivity, SimulationTestActivity.class);
                    intent.putExtra("taskId", me.taskId);
                    intent.putExtra("name", me.name);
                    startActivityForResult(intent, 67);
                }else{
                    ToastUtil.showToast(nowActivity,"获取题目异常");
                }
            }

            @Override
            public void onFailure(String result, int code, String message, int count) {

                progressDialog.dismiss();

                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    @Override
    public void refresh() {

        // page goes back to 1 before getData so the reply is handled as a refresh, and the list is
        // cleared and the adapter notified first so old rows are not shown while the first page
        // loads.
        page=1;
        list.clear();
        adapter.notifyDataSetChanged();
        getData(mType);

    }

    @Override
    public void loadMore() {

        // The page is advanced before the request; on failure it is rolled back.
        page+=1;
        getData(mType);
    }


    /**
     * Requests the current page with pageSize 10 for the stored org and user ids; on success it
     * passes the body to processSellerList and then stops whichever gesture the page number
     * implies.
     */
    private void getData(String type) {
        Map<String, String> maps = new HashMap<>();
        maps.put("page", page + "");
        maps.put("pageSize", "10");
        maps.put("orgId", SharedPrefUtils.getString(nowActivity, "jydId", "0") + "");
        maps.put("sysUserId", SharedPrefUtils.getString(nowActivity, "id", "0") + "");
        NetWorkUtil.loadDataPost(nowActivity, "https://www.platform.example/svc/app/examTest/getCheckTasks", maps, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int code, String message, int count) {
                progressDialog.dismiss();

                processSellerList(result);

                // Page 1 comes from onResume or refresh, so only the refresh indicator is stopped;
                // any higher page came from loadMore.
                if (page == 1) {
                    activityRecyclerView.finishRefresh();
                }

                if (page != 1) {
                    activityRecyclerView.finishLoadMore();
                }

            }

            @Override
            public void onFailure(String result, int code, String message, int count) {
                progressDialog.dismiss();

                // Failure stops both gestures and steps paging back, so the next pull-up asks
                // again for the page that failed.
                activityRecyclerView.showView(3);

                activityRecyclerView.finishRefresh();
                activityRecyclerView.finishLoadMore();
                // Example: a failed load of page 3 leaves page at 2, so the next loadMore asks for
                // 3 again; page 1 is never lowered to 0.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    /**
     * Parses the body as OffSiteOutMo and appends info.rows to list. A missing info and an empty
     * rows list are handled the same way: on page 1 the empty view is shown, and on a later page a
     * short toast appears and the list is left as is.
     */
    private void processSellerList(String result) {
        Gson gson = new Gson();
        OffSiteOutMo baseBean = gson.fromJson(result, OffSiteOutMo.class);
        OffSiteOutMo.OffSiteInMo baseInfo = baseBean.info;
        if (baseInfo != null) {

            List<OffSiteMo> list1 = baseInfo.rows;

            if (list1 == null || list1.size() == 0) {
                if (page != 1) {
                    Toast.makeText(nowActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();//没有数据了

                } else {
                    activityRecyclerView.showView(2);//显示空布局
                }

                return;
            } else {
                if (page == 1) {
                    // A fresh first page scrolls back to the top so the view does not keep an old
                    // scroll offset after the list was cleared.
                    recyclerView.scrollToPosition(0);
                }
              
                activityRecyclerView.showView(0);
                // Rows are appended, not replaced: refresh and onResume have already cleared the
                // list, so page 1 starts empty and later pages extend it.
                list.addAll(list1);
                adapter.notifyDataSetChanged();


                return;
            }
        } else {

            if (page != 1) {
                Toast.makeText(nowActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();//没有数据了

            } else {
                activityRecyclerView.showView(2);//显示空布局
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, which covers the first showing and the return from
        // SimulationTestActivity.
        page=1;
        list.clear();
        adapter.notifyDataSetChanged();
        getData(mType);
    }
}
