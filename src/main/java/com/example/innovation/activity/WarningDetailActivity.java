/*
 * Shows the detail screen for one video warning type taken from the intent's "type" extra, with a
 * title chosen from that code. Two pager pages, unhandled and handled, each hold a fragment given
 * the same type argument. The "批量清除" action shows only on the unhandled page. When that page's
 * fragment reports items, the action opens a dialog with four clearing choices and single
 * selection, the last one preselected. Confirming posts a batch clear for the org and type with
 * the chosen day count, then refreshes both fragments. Changing page toggles the action and
 * refreshes the fragment just selected.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.fragment.VideoWarnHandledFrg;
import com.example.innovation.fragment.VideoWarnUnhandleFrg;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.outletutils.UIFactory;
import com.example.innovation.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 预警详情
 */
public class WarningDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private DistributeManageAdapter mAdapter;
    /**
     * Fixed-size list over CHANNELS; it is used only for tab titles and count, in the same order
     * as mFragments.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> mFragments;
    private static final String[] CHANNELS = new String[]{"未处理", "已处理"};
    /**
     * References kept so page changes and a successful batch clear can call refresh on the
     * fragments directly.
     */
    private VideoWarnUnhandleFrg warnUnhandleFrg;
    private VideoWarnHandledFrg warnHandledFrg;

    private LoadingDialog progressDialog;// 加载等待框
    /**
     * Read from the intent in initView and used for the title, the fragment arguments and the
     * linkDataModel request field.
     */
    private String type = "";// 预警类型
    private ListViewAdapter adapter;
    /**
     * Each entry's id is the days value sent to the server; an empty id means no day limit is
     * sent. isChecked on each entry carries the dialog's single selection.
     */
    private List<DictionaryBean> typeList;// 待选的预警类型
    /**
     * Loaded once, when the first ListViewAdapter is created, and shared by every later dialog.
     */
    private Drawable mCheckedLeft;// 选中的Drawable
    private Drawable mNormalLeft;// 非选中的Drawable

    @Override
    protected int setContentViewId() {
        return R.layout.activity_warning_detail;
    }

    @Override
    public void initView() {
        progressDialog = ShowDialog(R.string.please_wait);
        // Read before setTitle, which switches on it; a null extra would make the string switch
        // throw.
        type = getIntent().getStringExtra("type");
        ButterKnife.bind(this);
        setTitle();
        tvSave.setText("批量清除");
        // Visible at start because the pager opens on page 0; onPageSelected hides it on the
        // handled page.
        tvSave.setVisibility(View.VISIBLE);
        initMagicIndicator();
        viewPager.addOnPageChangeListener(this);
    }

    private void setTitle() {// 根据不同的类型 显示不同的标题
        // Any code not listed falls to the generic "预警详情" title.
        switch (type) {
            case "1":
                tvTitle.setText("未二次更衣");
                break;
            case "5":
                tvTitle.setText("未戴工帽");
                break;
            case "6":
                tvTitle.setText("未戴口罩");
                break;
            case "7":
                tvTitle.setText("垃圾桶未上盖");
                break;
            case "8":
                tvTitle.setText("违规吸烟");
                break;
            case "9":
                tvTitle.setText("违规玩手机");
                break;
            case "11":
                tvTitle.setText("砧板消毒");
                break;
            case "16":
                tvTitle.setText("未穿工装");
                break;
            default:
                tvTitle.setText("预警详情");
                break;
        }
    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        // One Bundle is shared by both fragments, so both filter by the same warning type.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        warnUnhandleFrg = new VideoWarnUnhandleFrg();
        warnUnhandleFrg.setArguments(bundle);
        mFragments.add(warnUnhandleFrg);
        warnHandledFrg = new VideoWarnHandledFrg();
        warnHandledFrg.setArguments(bundle);
        mFragments.add(warnHandledFrg);
        mAdapter = new DistributeManageAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(mAdapter);
        // Entries are in dialog order; onClick preselects the last one, "消除全部预警", each time the
        // dialog opens.
        typeList = new ArrayList<>();//待选的预警类型
        DictionaryBean bean2 = new DictionaryBean();
        bean2.setId("3");
        bean2.setKeyName("消除3天前预警");
        typeList.add(bean2);
        DictionaryBean bean3 = new DictionaryBean();
        bean3.setId("5");
        bean3.setKeyName("消除5天前预警");
        typeList.add(bean3);
        DictionaryBean bean4 = new DictionaryBean();
        bean4.setId("10");
        bean4.setKeyName("消除10天前预警");
        typeList.add(bean4);
        DictionaryBean bean5 = new DictionaryBean();
        bean5.setId("");
        bean5.setKeyName("消除全部预警");
        typeList.add(bean5);
    }

    @OnClick({R.id.ib_back, R.id.tv_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_save:
                // Gets the live fragment for the current page by the tag built from the pager id
                // and position, rather than using warnUnhandleFrg.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + viewPager.getCurrentItem());
                // Clearing applies only to the unhandled page; on page 1 a tap does nothing.
                if (viewPager.getCurrentItem() == 0) {
                    // With no unhandled warnings the dialog is not opened.
                    if (((VideoWarnUnhandleFrg) fragment).isEmpty()) {
                        return;
                    }
                    // Resets the selection from any earlier dialog so only the last entry is
                    // checked, giving e.g. [false, false, false, true].
                    for (int i = 0; i < typeList.size(); i++) {
                        if (i == typeList.size() - 1) {
                            typeList.get(i).isChecked = true;
                        } else {
                            typeList.get(i).isChecked = false;
                        }
                    }
                    showClearDialog();
                }
                break;
            default:
                break;
        }
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#283040"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FC7A5A"));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(CommonUtils.dip2px(WarningDetailActivity.this, 20));
                indicator.setLineHeight(CommonUtils.dip2px(WarningDetailActivity.this, 2));
                indicator.setColors(Color.parseColor("#FC7A5A"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binds tab selection to pager scrolling, so swipes move the indicator line and tab taps
        // page the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Page 0 shows the clear action and page 1 hides it; the fragment being shown is refreshed
        // on each switch.
        if (i == 0) {
            tvSave.setVisibility(View.VISIBLE);
            warnUnhandleFrg.refresh();
        } else {
            tvSave.setVisibility(View.GONE);
            warnHandledFrg.refresh();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void showClearDialog() {
        AlertDialog.Builder builder = UIFactory.buildAlertDialog(this);
        // The view is inflated fresh for each dialog, and a new ListViewAdapter is bound to the
        // shared typeList.
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_warning_clear, null);
        builder.setView(dialogView);
        final AlertDialog create = builder.create();
        create.setCanceledOnTouchOutside(true);
        ListView typeLv = dialogView.findViewById(R.id.type_lv);
        // Uses a transparent colour as the divider so list rows have no visible separators.
        typeLv.setDivider(getResources().getDrawable(R.color.transparent));
        adapter = new ListViewAdapter();
        typeLv.setAdapter(adapter);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create.dismiss();
                // Finds the first checked entry; since exactly one is checked after onClick's
                // reset, one request is sent. The progress dialog is shown before the request and
                // dismissed in either callback.
                for (DictionaryBean bean : typeList) {
                    if (bean.isChecked) {
                        progressDialog.show();// 显示进度条
                        batchClear(bean.getId());
                        break;
                    }
                }
            }
        });
        typeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DictionaryBean dict = typeList.get(position);
                // Tapping the already-checked row does nothing; otherwise all rows are cleared and
                // the tapped one is set, keeping exactly one checked.
                if (dict.isChecked) {
                    return;
                }
                for (DictionaryBean bean : typeList) {
                    bean.isChecked = false;
                }
                dict.isChecked = true;
                adapter.notifyDataSetChanged();
            }
        });
        create.show();
    }

    /**
     * Choosing "消除5天前预警" sends days=5; choosing "消除全部预警" passes an empty id, so the days field is
     * left out.
     */
    private void batchClear(String days) {
        Map<String, String> map = new HashMap<>();
        // Same stored org id as elsewhere, with "-1" when none is saved.
        map.put("receiveOrgId", String.valueOf(SharedPrefUtils.getString(this, "jydId", "-1")));
        map.put("linkDataModel", type);
        // TextUtils.isEmpty treats both null and "" as empty, so either omits the parameter.
        if (!TextUtils.isEmpty(days)) {
            map.put("days", days);// id为3为消除3天前的，是5为消除5天前的，10为消除10天前的；为空时则为消除所有预警
        }
        NetWorkUtil.loadDataPost(this, "https://www.app.example/zsacom/app/messageData/updateWarningBatch", map, new MyStringCallback(this,new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalPage, String msg, int code) {
                progressDialog.dismiss();
                ToastUtil.showMessage("操作成功");
                // Both pages are refreshed because cleared warnings may leave the unhandled list
                // and appear in the handled one.
                warnUnhandleFrg.refresh();
                warnHandledFrg.refresh();
            }

            @Override
            public void onFailure(String response, int totalPage, String msg, int code) {
                progressDialog.dismiss();
                ToastUtil.showMessage(msg);
            }
        }));
    }

    /**
     * Inner class, so it reads the activity's typeList and drawables directly; rows render the
     * current isChecked flags each time notifyDataSetChanged is called.
     */
    class ListViewAdapter extends BaseAdapter {

        /**
         * Bounds are set because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
         * draws nothing without them.
         */
        public ListViewAdapter() {
            if (mCheckedLeft == null) {
                mCheckedLeft = getResources().getDrawable(R.mipmap.btn_radio_sel);
                mCheckedLeft.setBounds(0, 0, mCheckedLeft.getMinimumWidth(), mCheckedLeft.getMinimumHeight());
            }
            if (mNormalLeft == null) {
                mNormalLeft = getResources().getDrawable(R.mipmap.btn_radio_def);
                mNormalLeft.setBounds(0, 0, mNormalLeft.getMinimumWidth(), mNormalLeft.getMinimumHeight());
            }
        }

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list, otherwise its size, which is 4 after initData.
            return typeList == null || typeList.size() <= 0 ? 0 : typeList.size();
        }

        @Override
        public DictionaryBean getItem(int position) {
            return typeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reuses a recycled row and its cached TextView when available, and only inflates when
            // none is given.
            if (convertView == null) {
                convertView = LayoutInflater.from(WarningDetailActivity.this).inflate(R.layout.item_warn_type, null);
                holder = new ViewHolder();
                holder.labelTypeName = (TextView) convertView.findViewById(R.id.labelTypeName);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            DictionaryBean bean = typeList.get(position);
            holder.labelTypeName.setText(bean.getKeyName());
            // The radio image is set on every bind, so a recycled row never keeps the previous
            // row's checked state.
            if (bean.isChecked) {
                holder.labelTypeName.setCompoundDrawables(mCheckedLeft, null, null, null);
            } else {
                holder.labelTypeName.setCompoundDrawables(mNormalLeft, null, null, null);
            }
            return convertView;
        }

        class ViewHolder {
            TextView labelTypeName;
        }
    }

    @Override
    public void setOnListener() {

    }

}
