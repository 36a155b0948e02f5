/*
 * Shows one paged list of orders, picked by the "type" argument ("1" to "4"), and lets staff act
 * on those orders. onCreateView inflates the root view and caches it. onActivityCreated then
 * builds four adapters over one shared list, attaches the adapter for the type, starts the
 * repeating unread-state poll and wires the refresh, load-more and item-click handlers.
 * loadSellerList posts the current page and type, appends the returned rows to the shared list and
 * notifies the matching adapter. Refresh, onResume and refreshDate first reset page to 1 and clear
 * the list. mIsLoading, set by refresh, load-more and refreshDate, blocks touches until a load
 * answers.
 */
package com.example.innovation.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.OrderTabActivity;
import com.example.innovation.adapter.CloseOrderAdapter;
import com.example.innovation.adapter.OverOrderAdapter;
import com.example.innovation.adapter.ReadyOrderAdapter;
import com.example.innovation.adapter.WaitingOrderAdapter;
import com.example.innovation.bean.OrderDetailBean;
import com.example.innovation.bean.PosBean;
import com.example.innovation.bean.ZtBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.wheelview.CzWheelDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrencyFragment extends MyBaseFragment{
    private View mRootView;
    /**
     * Single backing list handed to all four adapters, so clearing or appending here changes what
     * every adapter sees; only the attached one is on screen.
     */
    private List<OrderDetailBean> list=new ArrayList<>();
    private OverOrderAdapter overOrderAdapter;
    private WaitingOrderAdapter waitingOrderAdapter;
    private ReadyOrderAdapter readyOrderAdapter;
    private CloseOrderAdapter closeOrderAdapter;
    private RecyclerView recyclerView;
    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    /**
     * Next page to request. It is reset to 1 on refresh, resume and refreshDate, and incremented
     * before each load-more request.
     */
    private int page=1;
    /**
     * Order category taken from the fragment arguments. It selects the adapter, the orderType sent
     * to the server, whether the timer runs and which tab red dot is touched.
     */
    private String type="1";
    private LoadingDialog progressDialog;
    private Handler handler=new Handler();
    /**
     * Server id of this device from getDeviceId. It stays empty until that request succeeds, so
     * order actions sent earlier carry an empty deviceId.
     */
    private String deviceId="";
    /**
     * True from the start of a refresh, load-more or refreshDate until loadSellerList gets a
     * response or failure; the touch listener reads it.
     */
    private boolean mIsLoading = false;

    /**
     * Ticks every 1000 ms for Long.MAX_VALUE ms, so onFinish is not reached in practice. Each tick
     * rebinds every row of the waiting adapter with the payload "countdown", which RecyclerView
     * passes to the adapter's payload-aware bind.
     */
    private CountDownTimer timer = new CountDownTimer(Long.MAX_VALUE, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (waitingOrderAdapter != null) {
                waitingOrderAdapter.notifyItemRangeChanged(0,waitingOrderAdapter.getItemCount(),"countdown");
            }
        }

        @Override
        public void onFinish() {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view inflated on the first call is returned again when the view is recreated, so the
        // lookups and listener below run only once.
        if(mRootView!=null){
            return mRootView;
        }
        mRootView= LayoutInflater.from(getActivity()).inflate(R.layout.fragment_waiting_orders,null);
        // Requires arguments that carry "type", because the equals checks in the later methods
        // call methods on it.
        type=getArguments().getString("type");
        progressDialog=ShowDialog(R.string.please_wait);
        recyclerView=mRootView.findViewById(R.id.recycler_view);
        loadingLayout=mRootView.findViewById(R.id.loading);
        refreshLayout=mRootView.findViewById(R.id.refreshLayout);
        // While a load is in flight every touch is consumed, so the user cannot scroll or tap rows
        // of a list that is being cleared and refilled.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsLoading) {
                    return true;
                }
                return false;
            }
        });
        return mRootView;
    }
    /**
     * Looks up this device's server record by the stored organization id and Build.ID, then keeps
     * its id in deviceId for the order-status and table requests.
     */
    private void getDeviceId() {
        Map<String , String > map=new HashMap<>();
        map.put("organizationId",""+SharedPrefUtils.getString(getActivity(),"jydId","-1"));
        map.put("deviceCode",Build.ID);
        NetWorkUtil.loadDataPost(getActivity(), "https://www.orders.example/app/pos/selectByCode", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // The whole response is parsed as one PosBean. A null result leaves deviceId as it
                // was.
                PosBean posBean = new Gson().fromJson(response, new TypeToken<PosBean>() {
                }.getType());
                if (posBean!=null) {
                    deviceId =""+ posBean.getId()+"";
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(getActivity(),msg);
            }
        }));
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dismissed by the first loadSellerList response or failure.
        progressDialog.show();
        getDeviceId();
        // All four adapters get the same list instance, so one list serves whichever adapter the
        // type selects.
        waitingOrderAdapter =new WaitingOrderAdapter(getActivity(),list);
        readyOrderAdapter =new ReadyOrderAdapter(getActivity(),list);
        overOrderAdapter =new OverOrderAdapter(getActivity(),list);
        closeOrderAdapter =new CloseOrderAdapter(getActivity(),list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only the waiting-orders type starts the timer, because the ticks refresh only the
        // waiting adapter.
        if(type.equals("1")){//待接单
            recyclerView.setAdapter(waitingOrderAdapter);
            timer.start();
        }else if(type.equals("2")){//待出餐
            recyclerView.setAdapter(readyOrderAdapter);
        }else if(type.equals("3")){//已完成
            recyclerView.setAdapter(overOrderAdapter);
        }else if(type.equals("4")){//已关闭
            recyclerView.setAdapter(closeOrderAdapter);
        }
        // Starts the unread-state poll at once; the runnable then schedules itself every 5
        // seconds.
        handler.post(runnable);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext())
                .setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(R.color.Black)
                .setAccentColorId(android.R.color.white));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {//刷新和加载数据
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // After 500 ms the refresh indicator is closed right away and the no-more-data
                // state is reset so load-more works again. Page 1 is then requested into an
                // emptied list.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsLoading = true;
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();
                        page = 1;
                        list.clear();
                        loadSellerList(type);


                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // Runs with a 0 ms delay. The page goes up before the request, so with page 1
                // showing, load-more asks for page 2 and appends its rows.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsLoading = true;
                        page++;
                        loadSellerList(type);


                    }
                }, 0);

            }
        });
        // Both handlers post the same status update and differ only in orderOpt: "2" from
        // onJdClick and "1" from onJdsClick.
        waitingOrderAdapter.setListener(new WaitingOrderAdapter.OnItemClickListener() {//接单
            @Override
            public void onJdClick(OrderDetailBean bakeBookMo) {
                Map<String , String > map=new HashMap<>();
                map.put("id",""+bakeBookMo.getId());
                map.put("orgId",""+SharedPrefUtils.getString(getActivity(),"jydId","-1"));
                map.put("createUser",SharedPrefUtils.getString(getActivity(),"userOrId",""));
                map.put("orderOpt","2");
                map.put("deviceId",deviceId);
                NetWorkUtil.loadDataPost(getActivity(), "https://www.orders.example/app/kbOrder/updateOrderStatus", map, new MyStringCallback(getActivity(), new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int error) {
                        // The list refreshes whatever the outcome, so the changed order is
                        // reloaded. The JSON optStatus flag then chooses between the fixed success
                        // toast and the server's flowMsg.
                        refreshLayout.autoRefresh();
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            if(jsonObject.getBoolean("optStatus")){
                                ToastUtil.showToast(getActivity(),"操作成功！");
                            }else {
                                ToastUtil.showToast(getActivity(),jsonObject.getString("flowMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int error) {
                        ToastUtil.showToast(getActivity(),msg);
                        refreshLayout.autoRefresh();
                    }
                }));
            }

            @Override
            public void onJdsClick(OrderDetailBean bakeBookMo) {
                Map<String , String > map=new HashMap<>();
                map.put("id",""+ bakeBookMo.getId());
                map.put("orgId",""+SharedPrefUtils.getString(getActivity(),"jydId","-1"));
                map.put("createUser",SharedPrefUtils.getString(getActivity(),"userOrId",""));
                map.put("orderOpt","1");
                map.put("deviceId",deviceId);
                NetWorkUtil.loadDataPost(getActivity(), "https://www.orders.example/app/kbOrder/updateOrderStatus", map, new MyStringCallback(getActivity(), new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int error) {
                        refreshLayout.autoRefresh();
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            if(jsonObject.getBoolean("optStatus")){
                                ToastUtil.showToast(getActivity(),"操作成功！");
                            }else {
                                ToastUtil.showToast(getActivity(),jsonObject.getString("flowMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int error) {
                        ToastUtil.showToast(getActivity(),msg);
                        refreshLayout.autoRefresh();
                    }
                }));
            }
        });
        readyOrderAdapter.setListener(new ReadyOrderAdapter.OnItemClickListeners() {
            @Override
            public void onClick(OrderDetailBean bookFilmMo) {
                // Opens a wheel dialog for this order. The chosen ZtBean id is posted as tableId
                // for the order, and then refreshDate reloads page 1 on both success and failure.
                new CzWheelDialog(getActivity(), CzWheelDialog.LWheelDialogType.TIME, bookFilmMo.getId()+"", bookFilmMo.getNum(), new CzWheelDialog.OnItemClick() {
                    @Override
                    public void Click(ZtBean bean) {
                        Map<String, String> map = new HashMap<>();
                        map.put("orderId", bookFilmMo.getId()+"");
                        map.put("organizationId", SharedPrefUtils.getString(getActivity(), "jydId", "-1") + "");
                        map.put("createUser", SharedPrefUtils.getString(getActivity(), "userOrId", ""));
                        map.put("tableId", bean.getId()+"");
                        map.put("deviceId",deviceId);

                        NetWorkUtil.loadDataPost(getActivity(), "https://www.orders.example/app/kbOrder/choseTable", map, new MyStringCallback(getActivity(), new DealCallBacks() {
                            @Override
                            public void onSuccess(String response, int total, String msg, int error) {
                                ToastUtil.showToast(getActivity(),msg);
                                refreshDate(type);
                            }

                            @Override
                            public void onFailure(String response, int total, String msg, int error) {
                                ToastUtil.showToast(getActivity(),msg);
                                refreshDate(type);
                            }
                        }));
                    }
                }).show();
            }
        });



    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks when the view is destroyed; onActivityCreated for type "1" or
        // refreshDate for type "1" starts them again.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Requests a page of 10 orders of the given status for the current page. Statuses "3" and "4"
     * are limited to today by sending CommonUtils.getStyleNyr as both start and end date. The
     * "rows" array in the response is appended to the shared list, so a caller that wants a fresh
     * list must clear it and set page to 1 first.
     */
    private void loadSellerList(String status){//加载数据
        Map<String ,String > map=new HashMap<>();
        map.put("orgId",""+SharedPrefUtils.getString(getActivity(),"jydId","-1"));
        map.put("page",""+page);
        map.put("pageSize","10");
        map.put("orderType",status);
        map.put("read","1");
        if (status.equals("3") || status.equals("4")) {
            map.put("startDate", CommonUtils.getStyleNyr());
            map.put("endDate",CommonUtils.getStyleNyr());
        }
        NetWorkUtil.loadDataPost(getActivity(), "https://www.orders.example/app/kbOrder/selectOrderList", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // Loading state and spinners end before parsing, so the handling below cannot
                // leave touches blocked or the dialog showing.
                progressDialog.dismiss();
                refreshLayout.finishLoadMore();
                mIsLoading = false;
                // Hides the tab red dot for type "1" (index 0) or type "4" (index 3) once that
                // list has loaded; the dots for the other types are left alone.
                OrderTabActivity activity= (OrderTabActivity) getActivity();
                if(activity!=null && status.equals("1")){
                    activity.showOrHideRedDot(false,0);
                }else if(activity!=null && status.equals("4")){
                    activity.showOrHideRedDot(false,3);

                }
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String string = jsonObject.getString("rows");
                    List<OrderDetailBean> mList = new Gson().fromJson(string, new TypeToken<List<OrderDetailBean>>() {
                    }.getType());
                    // An empty page has two meanings. When page is above 1 it is the end of the
                    // data, so only a toast appears and the existing rows stay. On page 1 the
                    // category has no orders, so the empty view is shown.
                    if (mList==null||mList.size()==0) {
                        if (page!=1) {
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }else {
                            loadingLayout.setEmptyText("暂无数据");
                            loadingLayout.setEmptyImage(R.mipmap.ic_zwsj);
                            loadingLayout.showEmpty();
                        }
                    }else {
                        loadingLayout.showContent();
                        list.addAll(mList);
                        // Only the adapter that matches status is notified, because the adapter
                        // for this fragment's type is the one attached.
                        if(status.equals("1")){
                            waitingOrderAdapter.notifyDataSetChanged();
                        }else if(status.equals("2")){
                            readyOrderAdapter.notifyDataSetChanged();
                        }else if(status.equals("3")){
                            overOrderAdapter.notifyDataSetChanged();
                        }else if(status.equals("4")){
                            closeOrderAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(getActivity(),msg);
                mIsLoading=false;
                progressDialog.dismiss();
                refreshLayout.finishLoadMore();
            }

        }));
    }


    /**
     * Polls the unread counts and parses the response as one OrderDetailBean. A positive
     * getOrderWait for type "1", or getOrderOff for type "4", shows the red dot at tab index 0 or
     * 3. Dots are only shown here; loadSellerList hides them.
     */
    private void loadDate() {
        Map<String, String> cmap = new HashMap<>();
        cmap.put("orgId", SharedPrefUtils.getString(getActivity(), "jydId", "-1") + "");
        NetWorkUtil.loadDataPost(getActivity(), "https://www.orders.example/app/kbOrder/selectOrderRead", cmap, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                OrderDetailBean orderDetailBean = new Gson().fromJson(response, new TypeToken<OrderDetailBean>() {
                }.getType());
                OrderTabActivity activity= (OrderTabActivity) getActivity();
                if(type.equals("1")){
                    if(orderDetailBean.getOrderWait()>0){
                        activity.showOrHideRedDot(true,0);
                    }
                }else if(type.equals("4")){
                    if(orderDetailBean.getOrderOff()>0){
                        activity.showOrHideRedDot(true,3);

                    }

                }


            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * Public reload of page 1 for the given type, used after a table is chosen. It sets mIsLoading
     * so touches stay blocked until loadSellerList answers, and for type "1" it starts the
     * countdown timer again.
     */
    public void refreshDate(String type){
        mIsLoading = true;
        page=1;
        list.clear();
        // The attached adapter is notified; since all adapters share list, this keeps its view of
        // the now-empty list in sync.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        loadSellerList(type);
        if(type.equals("1")){
            waitingOrderAdapter.notifyDataSetChanged();
            timer.start();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the unread poll only when the fragment itself is destroyed, so the poll keeps
        // running while just the view is destroyed.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page into an emptied list. The attached adapter is told
        // about the clear first, so it does not report rows that are gone.
        page=1;
        list.clear();
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        loadSellerList(type);
    }

    // Polls the unread-order state every 5 seconds
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Removing pending posts first keeps at most one poll queued, even when run is also
            // triggered by the post in onActivityCreated.
            handler.removeCallbacks(runnable);
            loadDate();
            handler.postDelayed(runnable, 5000);
        }
    };


}
