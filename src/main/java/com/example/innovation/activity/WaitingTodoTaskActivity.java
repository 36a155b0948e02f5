/*
 * Shows the to-do task screen as three pager pages (in progress, overdue, finished), each with a
 * fragment, under a tab bar whose titles carry task counts. Each time the activity resumes,
 * freshUpNum waits briefly, empties the tab list and asks the server for the organisation's
 * counts. On success it rebuilds mDataList in CHANNELS order and redraws the tabs. The tab adapter
 * reads mDataList directly, so the tab bar shows nothing until a response has arrived.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.bean.TaskNumBean;
import com.example.innovation.fragment.TaskDoingFrg;
import com.example.innovation.fragment.TaskFinishedFrg;
import com.example.innovation.fragment.TaskTimeOutFrg;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待办任务
 */
public class WaitingTodoTaskActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton mIbBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Order is fixed by initData and must match CHANNELS and the count mapping in getPushTaskNum,
     * since tab index i selects pager page i.
     */
    private List<Fragment> mFragments;
    private DistributeManageAdapter mAdapter;
    /**
     * Backing list for the tab adapter; getCount returns its size, so an empty list means no tabs
     * are drawn.
     */
    private List<TaskNumBean> mDataList = new ArrayList<>();
    private int endNumber = 0;//已完成任务数量
    private int notEndNumber = 0;//进行中任务数量
    private int overdueNumber = 0;//已逾期任务数量
    private CommonNavigator commonNavigator = null;
    /**
     * Created on the UI thread, so the delayed refresh runs on the main thread where touching
     * views is allowed.
     */
    private Handler myHandler = new Handler();
    private static final String[] CHANNELS = new String[]{"进行中", "已逾期", "已完成"};

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText("待办任务");
    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        TaskDoingFrg taskDoingFrg = new TaskDoingFrg();
        TaskTimeOutFrg taskTimeOutFrg = new TaskTimeOutFrg();
        TaskFinishedFrg taskFinishedFrg = new TaskFinishedFrg();
        mFragments.add(taskDoingFrg);
        mFragments.add(taskTimeOutFrg);
        mFragments.add(taskFinishedFrg);
        mAdapter = new DistributeManageAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps every fragment alive rather than recreating it when
        // the user pages away.
        mViewPager.setOffscreenPageLimit(3);
        // Must run after the adapter is set, because ViewPagerHelper.bind ties the tab bar to this
        // pager.
        initMagicIndicator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to the screen, so counts changed elsewhere are
        // fetched again.
        freshUpNum();
    }

    /**
     * Clearing the list and notifying hides all tabs until the request rebuilds them; without the
     * notify the navigator would still hold titles for indices no longer in the list.
     */
    public void freshUpNum() {
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDataList.clear();
                if (commonNavigator != null) {
                    commonNavigator.notifyDataSetChanged();
                }
                getPushTaskNum();
            }
        }, 200);
    }


    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tracks mDataList live, so the tab count is 0 while loading and 3 after a
                // successful response.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_magic_indicator_layout);
                final TextView tvTitle = (TextView) commonPagerTitleView.findViewById(R.id.intitle);
                final TextView numView = (TextView) commonPagerTitleView.findViewById(R.id.dian);
                final View lineView = (View) commonPagerTitleView.findViewById(R.id.line);
                // index is always below getCount, so get(index) is within the list built by
                // getPushTaskNum.
                tvTitle.setText(mDataList.get(index).getStateName());
                numView.setText(mDataList.get(index).getNum() + "");
                // The finished tab (index 2) never shows a badge; the others show one only when
                // non-zero. For example, notEndNumber 4 and overdueNumber 0 give "4" on the first
                // tab and no badge on the second.
                if (index != 2) {
                    if (mDataList.get(index).getNum() != 0) {
                        numView.setVisibility(View.VISIBLE);
                    } else {
                        numView.setVisibility(View.GONE);
                    }
                } else {
                    numView.setVisibility(View.GONE);
                }
                // With no pager indicator, the underline is lineView inside each title: it is
                // coloured when selected and set to white when deselected.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvTitle.setTextColor(Color.parseColor("#FC7A5A"));
                        lineView.setBackgroundColor(Color.parseColor("#FC7A5A"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextColor(Color.parseColor("#A4A4A4"));
                        lineView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab pages the pager; ViewPagerHelper keeps the tab selection
                        // in step with swipes.
                        mViewPager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no sliding indicator, leaving the per-title line to mark
                // the selection.
                return null;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * 获取各个状态的任务数量
     */
    private void getPushTaskNum() {
        Map<String, String> map = new HashMap<>();
        // The org id comes from shared preferences, with "-1" used when none is stored.
        map.put("orgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
        String url = SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://yq.cloud.example/pro-api/") + "zsadatamanage/riskRuleScore/zheShiAnTask/queryOrgTaskNumber";
        NetWorkUtil.loadPostWfw(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalPage, String msg, int code) {
                // Cleared again here, so a response that arrives after another refresh replaces
                // the list rather than appending a second set of three.
                mDataList.clear();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    endNumber = jsonObject.getInt("endNumber");
                    notEndNumber = jsonObject.getInt("notEndNumber");
                    overdueNumber = jsonObject.getInt("overdueNumber");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Maps channel position to server field: 0 is notEndNumber, 1 is overdueNumber and
                // 2 is endNumber. The navigator is notified after each add, so it ends on the full
                // three-item list.
                for (int i = 0; i < CHANNELS.length; i++) {
                    TaskNumBean taskNumBean = new TaskNumBean();
                    taskNumBean.setStateName(CHANNELS[i]);
                    switch (i) {
                        case 0:
                            taskNumBean.setNum(notEndNumber);
                            break;
                        case 1:
                            taskNumBean.setNum(overdueNumber);
                            break;
                        case 2:
                            taskNumBean.setNum(endNumber);
                            break;
                    }
                    mDataList.add(taskNumBean);
                    if (commonNavigator != null) {
                        commonNavigator.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(String response, int totalPage, String msg, int code) {

            }
        }));
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_waiting_todo_task;
    }

    @Override
    public void setOnListener() {

    }
}
