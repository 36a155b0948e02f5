/*
 * Shows a horizontal row of meal periods for one date and a list of per-class statistics for the
 * selected period. initData wires both lists and calls getMeal with today's date. getMeal stores
 * the date, loads the meal periods, marks the first one chosen and calls getDcTjList for it.
 * Tapping a meal clears every isChoose flag, marks that meal and reloads its statistics for the
 * stored date. The empty layout replaces the statistics list when the list is empty or its request
 * fails.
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
import com.example.innovation.adapter.DcTjListAdapter;
import com.example.innovation.adapter.MealListAdapter;
import com.example.innovation.bean.DcTjCcBean;
import com.example.innovation.bean.MealListBean;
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

public class DcTjBjFragment extends MyBaseFragment {

    private View fragmentView;
    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.ry_meals)
    RecyclerView ryMeals;
    @BindView(R.id.ry_list)
    RecyclerView ryList;
    @BindView(R.id.ly_empty)
    LinearLayout lyEmpty;
    private List<MealListBean> mealListBeanList = new ArrayList<>();
    private MealListAdapter adapter;

    private List<DcTjCcBean> listBeanList = new ArrayList<>();
    private DcTjListAdapter dcTjAdapter;
    /**
     * Date of the last getMeal call. A tapped meal reuses it, so the statistics stay on that day.
     */
    private String dateTime = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.frg_dc_tj_bj, null);
        unbinder = ButterKnife.bind(this, fragmentView);
        initData();
        return fragmentView;
    }

    private void initData() {
        adapter = new MealListAdapter(getActivity(), mealListBeanList);
        LinearLayoutManager mSplitLayoutManager = new LinearLayoutManager(getActivity());
        mSplitLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ryMeals.setLayoutManager(mSplitLayoutManager);
        ryMeals.setAdapter(adapter);
        adapter.setListener(new MealListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MealListBean bean) {

                // Keeps a single selection: every flag is cleared before the tapped bean is
                // marked. The meal row is repainted later by getDcTjList's callbacks.
                for (int i = 0; i < mealListBeanList.size(); i++) {
                    mealListBeanList.get(i).isChoose = false;
                }
                bean.isChoose = true;
                getDcTjList(bean.mealTime, dateTime);
            }
        });
        dcTjAdapter = new DcTjListAdapter(getActivity(), listBeanList);
        ryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ryList.setAdapter(dcTjAdapter);

        getMeal(CommonUtils.getStyleNyr());
    }


    /**
     * Loads the meal periods for one day by sending the same date as startDate and endDate. The
     * date is stored before the request, so a tap made while loading already uses it.
     */
    public void getMeal(String date) {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(getActivity(), "jydId", "-1") + "");
        map.put("startDate", date);
        map.put("endDate", date);
        dateTime = date;
        NetWorkUtil.loadPostCampus(getActivity(), "schoolCanteenBase/meal/order/classStatisticsHead", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                List<MealListBean> mealStateNewList = new Gson().fromJson(response, new TypeToken<List<MealListBean>>() {
                }.getType());
                // The contents are replaced in place, so the adapter keeps working on the same
                // list object.
                mealListBeanList.clear();
                mealListBeanList.addAll(mealStateNewList);
                if (mealStateNewList.size() > 0) {
                    // Marking the parsed element also marks the shared list's element, because
                    // addAll copies references. With no periods, the statistics list is emptied
                    // and hidden.
                    mealStateNewList.get(0).isChoose = true;
                    getDcTjList(mealStateNewList.get(0).mealTime, date);
                } else {
                    listBeanList.clear();
                    dcTjAdapter.notifyDataSetChanged();
                    ryList.setVisibility(View.GONE);
                    lyEmpty.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // On failure the statistics are emptied but the meal row and the visibility of the
                // lists are left as they were.
                ToastUtil.showToast(getActivity(), msg);
                listBeanList.clear();
                dcTjAdapter.notifyDataSetChanged();
            }
        }));
    }


    /**
     * Loads the per-class statistics for one meal period on one day. The stored organization id is
     * sent as canteenId, the same value getMeal sends as organizationId.
     */
    public void getDcTjList(String meal, String date) {
        Map<String, String> map = new HashMap<>();
        map.put("canteenId", SharedPrefUtils.getString(getActivity(), "jydId", "-1") + "");
        map.put("dayDate", date);
        map.put("mealTimes", meal);

        NetWorkUtil.loadPostCampus(getActivity(), "schoolCanteenBase/meal/order/classOrderStatistics", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                List<DcTjCcBean> dcTjCcBeanList = new Gson().fromJson(response, new TypeToken<List<DcTjCcBean>>() {
                }.getType());
                listBeanList.clear();
                listBeanList.addAll(dcTjCcBeanList);
                dcTjAdapter.notifyDataSetChanged();
                if (listBeanList.size() > 0) {
                    ryList.setVisibility(View.VISIBLE);
                    lyEmpty.setVisibility(View.GONE);
                } else {
                    ryList.setVisibility(View.GONE);
                    lyEmpty.setVisibility(View.VISIBLE);
                }
                // Repaints the meal row so new isChoose flags from a tap appear once the
                // statistics answer; the failure branch does the same.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ryList.setVisibility(View.GONE);
                lyEmpty.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
