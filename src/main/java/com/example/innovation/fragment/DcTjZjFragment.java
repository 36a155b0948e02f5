/*
 * Fetches a list of DcTjZjBean records for a date from the campus server and shows them in a list.
 * On view creation it binds the views and attaches an adapter that shares beanList. It then
 * requests data for the date from CommonUtils.getStyleNyr(). A successful response replaces the
 * list contents, and the screen switches between the list and the empty placeholder. A failure
 * shows the placeholder and a toast, and the bindings are released when the view is destroyed.
 */
package com.example.innovation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.adapter.DcZjValueListAdapter;
import com.example.innovation.bean.DcTjZjBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DcTjZjFragment extends MyBaseFragment {
    @BindView(R.id.ry_list)
    RecyclerView ryList;

    @BindView(R.id.ly_empty)
    LinearLayout lyEmpty;

    private View fragmentView;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than reassigned.
     */
    private List<DcTjZjBean> beanList = new ArrayList<>();
    private DcZjValueListAdapter adapter;

    Unbinder unbinder;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.frg_dc_tj_zj, null);
        unbinder = ButterKnife.bind(this, fragmentView);
        // initData must run after ButterKnife.bind, because it uses ryList, which is null until
        // binding.
        initData();
        return fragmentView;
    }

    private void initData() {
        ryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DcZjValueListAdapter(getActivity(), beanList);
        ryList.setAdapter(adapter);
        // Only the initial load happens here; callers can invoke getDcTjList again with another
        // date to reload.
        getDcTjList(CommonUtils.getStyleNyr());
    }

    /**
     * 获取订餐统计汇总
     */
    public void getDcTjList(String date) {

        Map<String, String> map = new HashMap<>();
        // If no jydId is stored, the canteen id sent is the string -1.
        map.put("canteenId", String.valueOf(SharedPrefUtils.getString(getActivity(), "jydId", "-1")));
        map.put("dayDate", date);
        NetWorkUtil.loadPostCampus(getActivity(), "schoolCanteenBase/meal/order/classOrderStatisticsTotal", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                List<DcTjZjBean> list = new Gson().fromJson(response, new TypeToken<List<DcTjZjBean>>() {
                }.getType());
                // Clearing first makes each response replace the previous rows instead of adding
                // to them.
                beanList.clear();
                beanList.addAll(list);
                adapter.notifyDataSetChanged();
                // An empty response array hides the list and shows lyEmpty instead.
                if (beanList.size() > 0) {
                    ryList.setVisibility(View.VISIBLE);
                    lyEmpty.setVisibility(View.GONE);
                } else {
                    ryList.setVisibility(View.GONE);
                    lyEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // On failure the previous rows stay in beanList but are hidden behind the
                // placeholder.
                ryList.setVisibility(View.GONE);
                lyEmpty.setVisibility(View.VISIBLE);
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
