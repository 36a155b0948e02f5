/*
 * Drives a list of switch data points for one Tuya device: each row shows a part name and type, an
 * on/off SwitchButton and, when the device reports a delay, a live countdown. Rows pair list and
 * delayList by position and read current values from mDevBean.getDps(), keyed by schema id. Names
 * and item types come from the myList entry whose groupNo equals the schema id. User toggles go
 * out through SelectOnCheckedChangeListener, and values pushed in go through updateViewData;
 * countdown timers are kept in countDownMap so cancelAllTimers can stop them.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.DisinfectionCabinetDetailActivity;
import com.example.innovation.activity.FloodlightDetailActivity;
import com.example.innovation.activity.MoreSwitchActivity;
import com.example.innovation.activity.UltravioletLampDetailActivity;
import com.example.innovation.bean.MoreDeviceListBean;
import com.example.innovation.utils.ChangeTimeUtil;
import com.example.innovation.utils.Util;
import com.kyleduo.switchbutton.SwitchButton;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class MoreSwitchAdapter extends RecyclerView.Adapter<MoreSwitchAdapter.ViewHolder> {
    private Context context;
    private List<SchemaBean> list;//开关信息
    private DeviceBean mDevBean;
    private SelectOnCheckedChangeListener selectListener;
    /**
     * Delay schemas are read at the same position as list, so this list must be at least as long
     * as list.
     */
    private List<SchemaBean> delayList;
    private String type = "";
    private List<MoreDeviceListBean> myList;
    /**
     * Holds every item view created so far, appended in the ViewHolder constructor; updateViewData
     * searches it.
     */
    private List<View> mViewList;
    /**
     * Running countdowns are keyed by the hashCode of the row's countdown TextView, so each row
     * view has at most one stored timer.
     */
    private SparseArray<CountDownTimer> countDownMap;

    public MoreSwitchAdapter(Context context, List<SchemaBean> list, List<SchemaBean> delayList, DeviceBean mDevBean, List<MoreDeviceListBean> myList, String type) {
        this.context = context;
        this.list = list;
        this.delayList = delayList;
        this.mDevBean = mDevBean;
        this.myList = myList;
        this.type = type;
        mViewList = new ArrayList<>();
        countDownMap = new SparseArray<>();
    }

    public void setListener(SelectOnCheckedChangeListener listener) {
        this.selectListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_more_switch_list, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    /**
     * Timers are cancelled but stay in the map.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }


    /**
     * The data point id is matched against the schema id that onBindViewHolder tags on each view.
     * dpValue must be a Boolean for a matching id, and the NoEvent setter keeps the change
     * listener from reporting the update as a user toggle.
     */
    public void updateViewData(String dpId, Object dpValue) {
        for (View itemView : mViewList) {
            // 通过viewTag中存储的设备ID获取设备的开关状态
            String schemaIdViewTag = (String) itemView.getTag(R.id.schemaId);
            SwitchButton switchButton = (SwitchButton) itemView.findViewById(R.id.switch_on_off);
            if (dpId.equals(schemaIdViewTag)) {
                boolean isOn = (boolean) dpValue;
                switchButton.setCheckedImmediatelyNoEvent(isOn);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MoreSwitchAdapter.ViewHolder holder, int position) {
        SchemaBean schemaBean = list.get(position);
        SchemaBean delayBean = delayList.get(position);
        String groupNo = "", name = "", tpye = "", partName = "";
        // groupNo here takes the matched entry's id, which is later sent as the "itemId" extra;
        // when several entries match, the last one wins.
        for (MoreDeviceListBean moreDeviceListBean : myList) {
            if (schemaBean.getId().equals(moreDeviceListBean.getGroupNo())) {
                name = moreDeviceListBean.getItemName();
                groupNo = moreDeviceListBean.getId();
                tpye = moreDeviceListBean.getItemType();
                partName = moreDeviceListBean.getItemTypeName();
            }
        }

        holder.tvType.setText(partName);
        // Falls back to the schema's own name when no myList entry matched or the matched item
        // name is empty.
        final String sName = Util.isEmpty(name) ? schemaBean.getName() : name;
        holder.tvMultiName.setText(sName);
        holder.itemView.setTag(R.id.schemaId, schemaBean.getId());
        // The listener is attached before the state is restored; the restore below uses the
        // NoEvent setter, so binding does not report a toggle.
        holder.switchButton.setOnCheckedChangeListener((button, checked) -> {
            if (selectListener != null) {
                selectListener.change(schemaBean.getId(), checked);
            }
        });
        // If the data point is absent or not a Boolean, the cast or unboxing throws and is
        // ignored, and the switch keeps its current state.
        try {
            boolean state = (boolean) mDevBean.getDps().get(schemaBean.getId());
            holder.switchButton.setCheckedImmediatelyNoEvent(state);
        } catch (Exception e) {

        }

        String dpId = schemaBean.getId();
        // Countdown suffix: a current value of false means the countdown ends by switching on
        // ("后开启"); true or a missing value gives "后关闭".
        String countOnoff = Boolean.FALSE.equals(mDevBean.getDps().get(dpId)) ? "后开启" : "后关闭";
        final String groupNo_ = groupNo;
        final String tpye_ = tpye;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Util.isEmpty(tpye_)) {
                    // "7405" opens the floodlight detail, "374" the ultraviolet lamp detail, and
                    // "372", "375" or "373" the disinfection cabinet detail. Any other non-empty
                    // type does nothing, and an empty type falls back to the ultraviolet lamp
                    // detail. Every start requires context to be a MoreSwitchActivity and uses
                    // request code 1.
                    switch (tpye_) {

                        case "7405"://灯具
                            ((MoreSwitchActivity) context).startActivityForResult(new Intent(context,
                                    FloodlightDetailActivity.class).putExtra("groupNo", dpId).putExtra("id", mDevBean.getDevId())
                                    .putExtra("title", sName)
                                    .putExtra("itemId", groupNo_)
                                    .putExtra("itemType", tpye_), 1);
                            break;
                        case "374"://紫外灯
                            ((MoreSwitchActivity) context).startActivityForResult(new Intent(context,
                                    UltravioletLampDetailActivity.class).putExtra("groupNo", dpId).putExtra("id", mDevBean.getDevId())
                                    .putExtra("title", sName)
                                    .putExtra("itemId", groupNo_)
                                    .putExtra("itemType", tpye_), 1);
                            break;
                        case "372"://消毒柜
                        case "375":
                        case "373":
                            ((MoreSwitchActivity) context).startActivityForResult(new Intent(context,
                                    DisinfectionCabinetDetailActivity.class).putExtra("id", mDevBean.getDevId()).putExtra("title", sName)
                                    .putExtra("itemId", groupNo_)
                                    .putExtra("itemType", tpye_)
                                    .putExtra("groupNo", dpId).putExtra("from", "345"), 1);
                            break;
                    }

                } else {
                    ((MoreSwitchActivity) context).startActivityForResult(new Intent(context,
                            UltravioletLampDetailActivity.class).putExtra("groupNo", dpId).putExtra("id", mDevBean.getDevId())
                            .putExtra("title", sName)
                            .putExtra("itemId", groupNo_)
                            .putExtra("itemType", tpye_), 1);
                }


            }
        });

        // The delay value is in whole seconds and must be an Integer; a missing value counts as 0.
        Integer delay = (Integer) mDevBean.getDps().get(delayBean.getId());
        int time = delay != null ? delay : 0;
        if (time > 0) {
            holder.tvMultiCountDownl.setVisibility(View.VISIBLE);
            startCountDownTimer(time, holder.tvMultiCountDownl, holder.countDownTimer, countOnoff);
            // startCountDownTimer cannot reassign the holder's field through its parameter, so the
            // new timer is read back from the map under the same TextView key.
            holder.countDownTimer = countDownMap.get(holder.tvMultiCountDownl.hashCode());
        } else {
            // A recycled row with no delay stops the timer it inherited, so that timer no longer
            // writes into this row.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            holder.tvMultiCountDownl.setVisibility(View.GONE);
        }
    }

    private void startCountDownTimer(int count, final TextView multiCountDownTv, CountDownTimer countDownTimer, String countOnoff) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // For example, a delay of 90 runs for 90000 ms with a tick every second.
        countDownTimer = new CountDownTimer(count * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining time is truncated to whole seconds, so 89500 ms shows as 89.
                String times = ChangeTimeUtil.getTime((int) (millisUntilFinished / 1000));
                multiCountDownTv.setText(times + countOnoff);
            }

            @Override
            public void onFinish() {
                // The text is cleared, but the view stays visible until the next bind with no
                // delay.
                multiCountDownTv.setText(null);
            }
        };
        countDownTimer.start();
        // Replaces any earlier timer stored for this TextView.
        countDownMap.put(multiCountDownTv.hashCode(), countDownTimer);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public interface SelectOnCheckedChangeListener {
        /**
         * groupNo receives the row's schema id.
         */
        void change(String groupNo, boolean isCheck);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_multi_name)
        TextView tvMultiName;
        @BindView(R.id.tv_multi_type)
        TextView tvType;
        @BindView(R.id.tv_multi_count_down)
        TextView tvMultiCountDownl;
        @BindView(R.id.switch_on_off)
        SwitchButton switchButton;
        /**
         * The timer currently driving this row's countdown text, taken from countDownMap after
         * each start.
         */
        CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            mViewList.add(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
