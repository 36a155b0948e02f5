/*
 * Shows a paged list of exam or check tasks of one type (mType), loaded 10 per request by POST and
 * refreshed by pull-to-refresh and on every resume. Each row's start button runs a chain:
 * fast-click guard, loading dialog, a media and camera permission request, then checkIsSafetyUser,
 * which either goes straight to ifToJoinTest or first shows a prompt dialog, and ifToJoinTest
 * opens JoinTestActivity. A one-second CountDownTimer repeatedly asks the adapter to rebind every
 * row with a "countdown" payload. processSellerList also turns a red dot on the hosting
 * SupervisionExaminationActivity on or off.
 */
package com.example.innovation.fragment;

import android.Manifest.permission;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.activity.JoinTestActivity;
import com.example.innovation.activity.ShianTeamActivity;
import com.example.innovation.activity.SupervisionExaminationActivity;
import com.example.innovation.adapter.OffSiteAdapter;
import com.example.innovation.bean.OffSiteMo;
import com.example.innovation.bean.OffSiteOutMo;
import com.example.innovation.custom.MyLinearLayoutManager;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The refresh and loadMore callbacks come from the PullToRefreshLayout, which is registered in
 * onCreateView.
 */
public class OffSiteFrg extends MyBaseFragment implements BaseRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Set in onCreateView and released in onDestroyView, which nulls the bound views; callbacks
     * check for that.
     */
    Unbinder unbinder;
    private OffSiteAdapter adapter;
    /**
     * Holds the rows of every page loaded so far and is passed to the adapter; each change here is
     * followed by an adapter notify call.
     */
    private List<OffSiteMo> list = new ArrayList<>();
    /**
     * 1-based page number sent to the server; 1 means a refresh, and anything above 1 means a
     * load-more request.
     */
    private int page = 1;
    /**
     * Replaced in onCreateView by the "type" argument; sent with each request and used to pick the
     * red-dot index.
     */
    private String mType = "1";

    private LoadingDialog progressDialog;

    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout activityRecyclerView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_off_site, container, false);
        unbinder = ButterKnife.bind(this,view);
        // The fragment must be created with arguments that carry "type".
        mType = getArguments().getString("type");
        // One dialog is shared by the list loads and the start-exam chain; each network callback
        // dismisses it.
        progressDialog = ShowDialog(R.string.please_wait);
        adapter = new OffSiteAdapter(getActivity(), list);
        adapter.setListener(new OffSiteAdapter.OnStartClickListener() {
            @Override
            public void onStartClick(OffSiteMo siteMo) {
                // A repeated fast tap returns here, before the dialog is shown or permissions are
                // asked.
                if (CommonUtils.isFastClick()){
                    return;
                }
                // The dialog stays up through the permission request and the membership check, and
                // is closed on denial or in their callbacks.
                progressDialog.show();
                ArrayList<String> permissions = new ArrayList<>();
                // Android 13 split storage access into separate media permissions, so the older
                // storage pair is only asked for below that level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//兼容android13
                    permissions.add(permission.READ_MEDIA_IMAGES);
                    permissions.add(permission.READ_MEDIA_VIDEO);
                } else {
                    permissions.add(permission.READ_EXTERNAL_STORAGE);
                    permissions.add(permission.WRITE_EXTERNAL_STORAGE);
                }
                permissions.add(permission.CAMERA);
                // explainReasonBeforeRequest shows the reason dialog before the system prompt, and
                // also for permissions that are still denied afterwards.
                PermissionX.init(getActivity())
                        .permissions(permissions)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                            @Override
                            public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                                scope.showRequestReasonDialog(deniedList, "即将申请以下权限用于上传图片", "我已明白", "取消");
                            }
                        })
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                // The exam flow goes on only if every listed permission is
                                // granted; a single denial stops it with a toast.
                                if (allGranted){
                                    checkIsSafetyUser(siteMo);
                                }else {
                                    progressDialog.dismiss();
                                    Toast.makeText(getActivity(), "用户拒绝开启权限,无法正常考试", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        });
        MyLinearLayoutManager manager = new MyLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        activityRecyclerView.setRefreshListener(this);
        return view;
    }

    /**
     * Posts the organization id and user id from shared preferences ("0" if missing) and reads the
     * response as an integer count. For example, "2" goes straight to ifToJoinTest, while "0"
     * shows the prompt dialog first.
     */
    private void checkIsSafetyUser(OffSiteMo siteMo) {
        Map<String,String > map = new HashMap();
        map.put("organizationId",""+ SharedPrefUtils.getString(getActivity(), "jydId", "0"));
        map.put("sysUserId",""+ SharedPrefUtils.getString(getActivity(), "id", "0"));
        NetWorkUtil.loadDataPost(getActivity(), "https://www.service.example/svc/app/userOrganization/existsSafetyUser", map,
                new MyStringCallback(getActivity(), new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int status, String content, int totalPage) {
                        progressDialog.dismiss();
                        if (!TextUtils.isEmpty(response)){
                            if (Integer.valueOf(response)>0){
                                ifToJoinTest(siteMo);
                            }else {
                                toShowPromteDialog(siteMo);
                            }
                        }else {
                            ToastUtil.showToast(getActivity(),"返回消息为空");
                        }
                    }

                    @Override
                    public void onFailure(String response, int status, String msg, int totalPage) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(getActivity(),msg);
                    }
                }));
    }

    /**
     * Asks the server for the task's exams with the same org, type and user values plus
     * siteMo.taskId. Only a non-empty response is required; the launched activity receives the
     * type, taskId, name and timeLimit, not the response.
     */
    private void ifToJoinTest(OffSiteMo siteMo) {
        Map<String,String > map = new HashMap();
        map.put("orgId",""+ SharedPrefUtils.getString(getActivity(), "jydId", "0"));
        map.put("type",mType);
        map.put("taskId",String.valueOf(siteMo.taskId));
        map.put("sysUserId",""+ SharedPrefUtils.getString(getActivity(), "id", "0"));
        NetWorkUtil.loadDataPost(getActivity(), "https://www.service.example/svc/app/exam/getCheckExams", map,
                new MyStringCallback(getActivity(), new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int status, String content, int totalPage) {
                        progressDialog.dismiss();
                        if (!TextUtils.isEmpty(response)){
                            Intent intent = new Intent(getActivity(), JoinTestActivity.class);
                            intent.putExtra("type",mType);
                            intent.putExtra("taskId",siteMo.taskId);
                            intent.putExtra("name",siteMo.name);
                            intent.putExtra("timeLimit",siteMo.timeLimit);
                            // When the exam screen closes, onResume reloads the list from page 1.
                            startActivityForResult(intent,67);
                        }else {
                            ToastUtil.showToast(getActivity(),"获取题目异常");
                        }
                    }

                    @Override
                    public void onFailure(String response, int status, String msg, int totalPage) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(getActivity(),msg);
                    }
                }));
    }

    /**
     * The first button opens ShianTeamActivity, and the second runs ifToJoinTest, so the exam can
     * still be joined without membership.
     */
    public void toShowPromteDialog(OffSiteMo siteMo){
        DialogUtils.showPromptDialog(getContext(), "提示", "当前账号尚未加入食品安全总监/食品安全员小组，是否确认参加考试？", "去添加", "继续考试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(getActivity(), ShianTeamActivity.class));
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ifToJoinTest(siteMo);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog shown here is closed by the first getData callback, which is started from
        // onResume right after this.
        timer.start();
        progressDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stops the ticks once the views and adapter rows are gone.
        if (timer != null){
            timer.cancel();
        }
    }

    /**
     * Its length of Long.MAX_VALUE means onFinish is in practice never reached, so it ticks every
     * 1000 ms until cancelled. The "countdown" payload lets the adapter update just the time part
     * of every visible row.
     */
    private CountDownTimer timer = new CountDownTimer(Long.MAX_VALUE,1000){

        @Override
        public void onTick(long millisUntilFinished) {
            // A tick can fire before onCreateView has built the adapter.
            if (adapter != null){
                adapter.notifyItemRangeChanged(0,adapter.getItemCount(),"countdown");
            }
        }

        @Override
        public void onFinish() {

        }
    };

    @Override
    public void refresh() {
        // Clears the list and notifies the adapter before the request, so page-1 results are not
        // added after old rows.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getData(mType);
    }

    @Override
    public void loadMore() {
        // Requests the next page; on failure onFailure steps page back again.
        page++;
        getData(mType);
    }

    /**
     * type is usually mType, but refreshData passes a type taken from a tab position.
     */
    private void getData(String type) {
        Map<String,String > map = new HashMap();
        map.put("page",""+page);
        map.put("pageSize","10");
        map.put("orgId",""+ SharedPrefUtils.getString(getActivity(), "jydId", "0"));
        map.put("type",type);
        map.put("sysUserId",""+ SharedPrefUtils.getString(getActivity(), "id", "0"));
        NetWorkUtil.loadDataPost(getActivity(), "https://www.service.example/svc/app/exam/getCheckTasks", map,
                new MyStringCallback(getActivity(), new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int status, String content, int totalPage) {
                        progressDialog.dismiss();
                        // If the callback arrives after onDestroyView, the unbound layout is null
                        // and the result is dropped.
                        if (activityRecyclerView == null) {
                            return;
                        }
                        processSellerList(response);
                        // Page 1 ends the refresh animation, and later pages end the load-more
                        // animation.
                        if (page == 1) {
                            activityRecyclerView.finishRefresh();
                        }
                        if (page != 1) {
                            activityRecyclerView.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String response, int status, String msg, int totalPage) {
                        progressDialog.dismiss();
                        if (activityRecyclerView == null) {
                            return;
                        }
                        activityRecyclerView.showView(3);
                        activityRecyclerView.finishRefresh();
                        activityRecyclerView.finishLoadMore();
                        // A failed page is stepped back so that the next loadMore does not skip past
                        // the page that failed.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.showToast(getActivity(),msg);
                    }
                }));
    }

    /**
     * Parses the response into OffSiteOutMo, updates the host's red dot, then appends the page's
     * rows. The host must be SupervisionExaminationActivity, or the cast throws
     * ClassCastException.
     */
    private void processSellerList(String response) {
        OffSiteOutMo outMo = new Gson().fromJson(response, OffSiteOutMo.class);
        SupervisionExaminationActivity activity = (SupervisionExaminationActivity) getActivity();
        Random random = new Random();
        int randomValue = random.nextInt(2);
        // sign 1 shows the dot and any other value hides it; type "1" uses index 0 and "2" uses
        // index 1, and other types leave the dot as it is.
        if (outMo.sign==1){//显示红点
            switch (mType){
                case "1":
                    activity.showOrHideRedDot(true,0);
                    break;
                case "2":
                    activity.showOrHideRedDot(true,1);
                    break;
            }
        }else {
            switch (mType){
                case "1":
                    activity.showOrHideRedDot(false,0);
                    break;
                case "2":
                    activity.showOrHideRedDot(false,1);
                    break;
            }
        }

        if (outMo.info != null) {
            List<OffSiteMo> rows = outMo.info.rows;
            // An empty or missing page shows layout state 2 only on page 1; on later pages the
            // loaded rows stay and a toast is shown.
            if (rows == null || rows.size() == 0) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                }else {
                    activityRecyclerView.showView(2);
                }
            } else {
                if (page == 1) {
                    // A fresh first page starts at the top, not at the scroll position of the
                    // cleared list.
                    recyclerView.scrollToPosition(0);
                }
                activityRecyclerView.showView(0);
                // Rows are appended, so a duplicate page from the server would show twice.
                list.addAll(rows);
                adapter.notifyDataSetChanged();
            }
        } else {
            if (page != 1) {
                Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
            }else {
                activityRecyclerView.showView(2);
            }
        }
    }

    /**
     * Maps a zero-based position to a 1-based type, for example 0 to "1" and 1 to "2". mType is
     * not changed, so the red dot and later reloads still use the fragment's own type.
     */
    public void refreshData(int position) {
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getData(String.valueOf(position + 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rebuilds the list from page 1, including the first show and returns from
        // JoinTestActivity or ShianTeamActivity.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getData(mType);
    }
}
