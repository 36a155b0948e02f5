/*
 * Shows a paged, pull-to-refresh list of posts under a tab bar, plus a banner for the
 * organization's current activity. The first two tabs reload the list through refresh(), which
 * resets the page, clears the shared list and requests page 1. Tab 0 sends an empty organizationId
 * and tab 1 sends the saved one. The third tab opens a web page instead. Each response is parsed
 * by processSellerList() into the same list the adapter holds, and deletes, shares, the join
 * screen's result and an "update" broadcast all feed back into that list or a refresh.
 */
package com.example.innovation.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.MyApplication;
import com.example.innovation.R;
import com.example.innovation.activity.AddReleaseActivity;
import com.example.innovation.adapter.MyReleaseAdapter;
import com.example.innovation.bean.ActivityMo;
import com.example.innovation.bean.MyReleaseListBean;
import com.example.innovation.food.H5WebViewActivit;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.AlertDialog;
import com.example.innovation.widgets.LoadingDialog;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * @describe：企业动态fragment
 */
public class EnterpriseDynamicFragment extends MyBaseFragment implements BaseRefreshListener{

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.tv_join)
    TextView joinActivity;
    @BindView(R.id.tv_title)
    TextView activityTitle;
    @BindView(R.id.tv_time)
    TextView activityTime;
    @BindView(R.id.activity_bg)
    ConstraintLayout activityBg;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    /**
     * Backing list given to the adapter in initData(). refresh() clears it and processSellerList()
     * appends to it, and the adapter sees these changes only through its notify calls.
     */
    private List<MyReleaseListBean> list;
    /**
     * One-based page sent with each list request. refresh() sets it to 1, loadMore() raises it,
     * and a failed request lowers it again.
     */
    private int page = 1;
    private MyReleaseAdapter adapter;
    private LoadingDialog progressDialog;
    /**
     * Position of the selected tab. 0 and 1 choose the list query, and 2 is the mall tab, which
     * only opens a web page.
     */
    private int type = 0;
    private View fragmentView;
    Unbinder unbinder;
    /**
     * Post id from the latest share() call. shareCountAdd() reports this id when a share succeeds.
     */
    private String shareId = "";
    /**
     * Last list tab chosen, 0 or 1. It is never set to 2, so onResume() can move the tab bar back
     * to a list tab after the web page closes.
     */
    private int lastType = 0;
    /**
     * Activity id passed to AddReleaseActivity. It stays "-1" until getActivityDetail() finds an
     * activity, and keeps its last value when later responses are empty.
     */
    private String mActivityId = "-1";

    public static EnterpriseDynamicFragment newInstance(Bundle args) {
        EnterpriseDynamicFragment fragment = new EnterpriseDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife then fills the @BindView fields, which must
        // happen before initData() touches any of them.
        fragmentView = inflater.inflate(R.layout.fragment_enterprise_dynamic,null);
        unbinder = ButterKnife.bind(this, fragmentView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        joinActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddReleaseActivity.class);
                intent.putExtra("activityId", mActivityId);
                // Request code 100 is matched in onActivityResult(), which refreshes on any result
                // that comes back.
                startActivityForResult(intent, 100);
            }
        });
        initData();
        return fragmentView;
    }

    private void initData() {
        iniTab();
        // The dialog must exist before getMyReleaseListData() below, which shows it at once.
        progressDialog = ShowDialog(R.string.please_wait);
        list = new ArrayList<>();
        adapter = new MyReleaseAdapter(getActivity(), list);
        mRecyclerView.setAdapter(adapter);
        autoScrollBackLayout.bindScrollBack();
        // This fragment's refresh() and loadMore() answer the pull and load-more gestures.
        pullToRefreshLayout.setRefreshListener(this);
        adapter.setClickListener(new MyReleaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(String id, int pos) {
                deletItem(id,pos);
            }
        });
        adapter.setShareClickListener(new MyReleaseAdapter.OnShareClickListener() {
            @Override
            public void onClick(String id, String name) {
                share(id,name);
            }
        });
        // The first load uses the tab 0 query with an empty organizationId while page is still 1.
        getMyReleaseListData("");
        getActivityDetail();
        // Unregistered in onDestroyView().
        registerBoradcastReceiver();
    }

    /**
     * Posts the stored jydId (default "0") as organizationId. The banner is shown only when the
     * response is a non-empty JSON array of activities, and only its first element is used.
     */
    private void getActivityDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId",String.valueOf(SharedPrefUtils.getString(getActivity(), "jydId", "0")));
        NetWorkUtil.loadDataPost(getActivity(), "https://www.service-host.example/api/app/foodSafety/getActivityByOrgId", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String json, int error_code, String error_msg, int mode) {
                // ButterKnife sets bound fields to null on unbind, so a null banner means the view
                // was destroyed before the answer arrived.
                if (activityBg == null) {
                    return;
                }
                if (!TextUtils.isEmpty(json)) {
                    List<ActivityMo> list = new Gson().fromJson(json, new TypeToken<List<ActivityMo>>() {}.getType());
                    if (list != null && list.size() > 0) {
                        ActivityMo mo = list.get(0);
                        mActivityId = mo.id;
                        activityTitle.setText("\""+mo.title+"\"活动进行中");
                        activityTime.setText("活动时间："+mo.beginTime+"-"+mo.endTime);
                        activityBg.setVisibility(View.VISIBLE);
                    } else {
                        activityBg.setVisibility(View.GONE);
                    }
                } else {
                    activityBg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String json, int error_code, String error_msg, int mode) {
                if (activityBg == null) {
                    return;
                }
                activityBg.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Tabs are added before the listener is set, so the automatic selection of the first tab does
     * not fire onTabSelected, and initData() loads the first page itself.
     */
    private void iniTab() {
        tabLayout.addTab(tabLayout.newTab().setText("企业圈"));
        tabLayout.addTab(tabLayout.newTab().setText("我的发布"));
        tabLayout.addTab(tabLayout.newTab().setText("网上商城"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#fc7a5a"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type = tab.getPosition();
                // Tab 2 leaves type at 2 and lastType unchanged. onResume() later selects
                // lastType, which differs from the mall tab, so onTabSelected runs again and
                // reloads the list.
                if (type == 2){
                    startActivity(new Intent(getActivity(), H5WebViewActivit.class).putExtra("isHidTitle",false).putExtra("isHidXc",true).putExtra("url","https://www.service-host.example/yq-mall/#/pages/index/index"));
                }else {
                    lastType = type;
                    refresh();
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a list tab only rewrites type, and onResume() relies on this.
                // Example: after tab 1 was shown and the app resumes, lastType is 1, so tab 1 is
                // reselected, type becomes 1 and the list is not reloaded.
                type = tab.getPosition();
                if (type == 2){
                    // Reselecting the mall tab opens a different page than selecting it; the
                    // address is built from the saved jydId and node.
                    startActivity(new Intent(getActivity(), H5WebViewActivit.class).putExtra("isHidTitle",false).putExtra("isHidXc",true).putExtra("url","https://board.service-host.example/ningboBillboard/#/blackWarn/index?&organizationId="+SharedPrefUtils.getString(getActivity(), "jydId", "-1")+"&allotType=2&node="+ SharedPrefUtils.getString(getActivity(), "node", "")+"&port=scaAndroid"));
                }
            }
        });
    }

    /**
     * The parameter is sent as organizationId, with ten posts per page. The loading dialog is
     * shown here, and both callbacks close it.
     */
    private void getMyReleaseListData(String type) {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("organizationId",type);
        params.put("page",String.valueOf(page));
        params.put("pageSize",String.valueOf(10));
        NetWorkUtil.loadDataPost(getActivity(), "https://www.service-host.example/api/app/foodSafety/getTopicList", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String json, int error_code, String error_msg, int mode) {
                // Null means the view was unbound before the response arrived, so only the dialog,
                // which is not a bound field, is closed.
                if (pullToRefreshLayout == null) {
                    progressDialog.cancel();
                    return;
                }
                // Page 1 comes from a refresh and later pages from load-more, so only the matching
                // indicator is stopped.
                if (page==1){
                    pullToRefreshLayout.finishRefresh();
                }
                if (page!=1){
                    pullToRefreshLayout.finishLoadMore();
                }
                progressDialog.cancel();
                processSellerList(json);
            }

            @Override
            public void onFailure(String json, int error_code, String error_msg, int mode) {
                if (pullToRefreshLayout == null) {
                    progressDialog.cancel();
                    // Undoes loadMore()'s increment so the same page is asked for next time; page
                    // never drops below 1.
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                // Mode 25000 shows view 2 and toasts the error message. Every other failure shows
                // view 3.
                if (mode == 25000) {
                    pullToRefreshLayout.showView(2);
                    ToastUtil.showToast(getActivity(), error_msg);
                }else {
                    pullToRefreshLayout.showView(3);
                }
                progressDialog.cancel();
                // Both indicators are stopped because the failure could follow either gesture.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }
        }));
    }
    /**
     * Reads the "rows" field of the response as a JSON array of posts and appends it to the list.
     * The adapter is notified once, after either branch.
     */
    private void processSellerList(String json) {
        try {
            JSONObject root=new JSONObject(json);
            String array=root.getString("rows");
            List<MyReleaseListBean> getSellerMos = new Gson().fromJson(array, new TypeToken<List<MyReleaseListBean>>() {}.getType());
            if (getSellerMos!=null&&getSellerMos.size()!=0){
                pullToRefreshLayout.showView(0);
                // Posts loaded under tab 1 are tagged with relelaType "1" before they reach the
                // adapter. Tab 0 posts keep whatever the JSON gave.
                if (type==1){
                    for (MyReleaseListBean bean:getSellerMos){
                        bean.setRelelaType("1");
                    }
                }
                list.addAll(getSellerMos);
            }else {
                // An empty page after the first shows a toast and keeps the rows already listed.
                // An empty first page shows view 2 instead.
                if (page!=1){
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                }else {
                    pullToRefreshLayout.showView(2);
                }
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // A missing "rows" field or a non-JSON body lands here. Page goes back to 1, but the
            // list keeps what it already had.
            e.printStackTrace();
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            page = 1;
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // mBroadcastReceiver is assigned when the fragment is built and is never set to null, so
        // the receiver registered in initData() is removed together with the view.
        if(mBroadcastReceiver!=null){
        getActivity().unregisterReceiver(mBroadcastReceiver);}
    }

    @Override
    public void refresh() {
        // The list is cleared and the adapter told before page 1 is requested, so old rows do not
        // mix with the new first page. The banner is reloaded too.
        page=1;
        list.clear();
        if (adapter!=null){
            adapter.notifyDataSetChanged();

        }
        if (type==0){
            getMyReleaseListData("");
        }else {
            getMyReleaseListData(SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        }
        getActivityDetail();
    }

    @Override
    public void loadMore() {
        // Incremented before the request. A failed request steps it back by one, so the next load
        // asks for that page again; an unreadable answer resets it to 1.
        page++;
        // Uses the same organizationId choice as refresh(), so further pages come from the query
        // of the current list tab.
        if (type==0){
            getMyReleaseListData("");
        }else {
            getMyReleaseListData(SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        }
    }

    /**
     * Asks for confirmation, and only the positive button posts the delete. On success the row at
     * pos is removed locally without a reload; a failure does nothing.
     */
    private void deletItem(final String id, final int pos) {
        AlertDialog dialog = new AlertDialog(getActivity()).builder();
        dialog.setNegativeButton(getResources().getString(R.string.cancel), null);
        dialog
                .setCancelable(false)
                .setTitle("提示")
                .setMsg("是否确认删除本条动态")
                .setPositiveButton("删除", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("id", id);
                        NetWorkUtil.loadDataPost(getActivity(), "https://www.service-host.example/api/app/foodSafety/deleteTopic", params, new MyStringCallback(getActivity(), new DealCallBacks() {
                            @Override
                            public void onSuccess(String json, int error_code, String error_msg, int mode) {
                                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                list.remove(list.get(pos));
                                adapter.notifyItemRemoved(pos);
                                // Rows from pos onward are bound again so they show their shifted
                                // positions. For example, deleting pos 2 of 6 rebinds the rows now
                                // at positions 2 and after.
                                adapter.notifyItemRangeChanged(pos, list.size());
                            }

                            @Override
                            public void onFailure(String json, int error_code, String error_msg, int mode) {

                            }
                        }));
                    }
                })
                .show();
    }

    private void share(String id,String name) {
        // Stored before the install check below, which can stop the share.
        shareId = id;
        boolean isHasWXInstalled = UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN);
        if (!isHasWXInstalled) {
            ToastUtil.showToast(getActivity(), "请安装最新版微信!");
            return;
        }
        UMImage umImage = new UMImage(getActivity(), R.mipmap.logo);
        // The shared link carries the post id and the saved node, and the share board offers only
        // the two WEIXIN platforms.
        UMWeb web = new UMWeb("https://www.service-host.example/statusweb/h5/foodshare/index.html#/home?topicId=" + id + "&BASEURL=https://www.service-host.example/api/&node="+SharedPrefUtils.getString(getActivity(),"node",""));
        web.setTitle(name);
        web.setDescription("邀请您参与点赞食安");
        web.setThumb(umImage);
        new ShareAction(getActivity())
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Both board choices start a second ShareAction with the same web media
                        // and shareListener. Any other value does nothing.
                        switch (share_media) {
                            case WEIXIN:
                                new ShareAction(getActivity()).setPlatform(share_media)
                                        .setCallback(shareListener).withMedia(web).share();
                                break;
                            case WEIXIN_CIRCLE:
                                new ShareAction(getActivity()).setPlatform(share_media)
                                        .setCallback(shareListener).withMedia(web).share();
                                break;
                            default:
                                break;
                        }
                    }
                }).open();
    }
    /** Goes through the application, as the fragment may have been detached before the result. */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA media) {
            // Only a successful share reaches shareCountAdd().
            Toast.makeText(MyApplication.getInstance(), "分享成功", Toast.LENGTH_LONG).show();
            shareCountAdd();
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(MyApplication.getInstance(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(MyApplication.getInstance(), "已取消", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Posts shareId to the share endpoint so one more share is counted. Both outcomes are ignored.
     */
    private void shareCountAdd() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", shareId);
        NetWorkUtil.loadDataPost(MyApplication.getInstance(), "https://www.service-host.example/api/app/foodSafety/shareTopic", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String json, int error_code, String error_msg, int mode) {
            }

            @Override
            public void onFailure(String json, int error_code, String error_msg, int mode) {
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100, from the join button, refreshes on any result code. Any other request
        // refreshes only on RESULT_OK.
        if(requestCode==100){
            refresh();
        }else {
            if (resultCode == Activity.RESULT_OK){
                refresh();
            }
        }

    }

    /**
     * An intent with the action "update" makes mBroadcastReceiver call refresh(). This
     * registration is undone in onDestroyView().
     */
    private void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update");
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("update")) {
                refresh();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Returns the tab bar to the last list tab. After the mall page this switches tabs and
        // reloads the list; otherwise it reselects the current tab and nothing reloads.
        tabLayout.getTabAt(lastType).select();
    }
}
