/*
 * Shows the sub-devices of one multi-switch device as RecyclerView rows, each with a name, a type
 * label and an on/off SwitchButton, and opens a detail screen chosen by item type when a row is
 * tapped. Every item view the adapter creates is kept in mViewList. Binding tags each row with its
 * switch and each switch with its item id, so updateViewData can later find a row by item id and
 * set its switch without firing the change listener. A single checked-change listener, set through
 * setCheckChangeListener, is attached to every switch, and the switch it receives carries the item
 * id under R.id.schemaId. The hosting context must be an NBMoreSwitchActivity, since row taps call
 * startActivityForResult on it.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.DisinfectionCabinetDetailActivity;
import com.example.innovation.activity.FloodlightDetailActivity;
import com.example.innovation.activity.NBMoreSwitchActivity;
import com.example.innovation.activity.UltravioletLampDetailActivity;
import com.example.innovation.bean.NBMoreSwitchDeviceInfoBean;
import com.example.innovation.utils.Util;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class NBMoreSwitchAdapter extends RecyclerView.Adapter<NBMoreSwitchAdapter.ViewHolder> {

    private Context context;
    private List<NBMoreSwitchDeviceInfoBean.ItemDevice> list;
    /**
     * Id of the parent device, sent to every detail screen as the "id" extra.
     */
    private String mDevId;
    /**
     * Only the values "5" and "7" enable the switches; any other value, including null, leaves
     * them disabled.
     */
    private String stockNatureType;
    /**
     * Holds each item view made by onCreateViewHolder, added in the ViewHolder constructor; it
     * grows with the number of holders, not the number of items.
     */
    private List<View> mViewList;
    /**
     * Shared by all switches and attached at bind time, so setting it after rows are bound affects
     * only rows bound later.
     */
    private CompoundButton.OnCheckedChangeListener mCheckChangeListener;

    public NBMoreSwitchAdapter(Context context, List<NBMoreSwitchDeviceInfoBean.ItemDevice> list, String mDevId, String stockNatureType) {
        this.context = context;
        this.list = list;
        this.mViewList = new ArrayList<>();
        this.mDevId = mDevId;
        this.stockNatureType = stockNatureType;
    }

    public void setCheckChangeListener(CompoundButton.OnCheckedChangeListener checkChangeListener) {
        this.mCheckChangeListener = checkChangeListener;
    }

    /**
     * 更新视图数据
     *
     * @param dpId
     * @param value
     */
    public void updateViewData( String dpId, Object value) {
        // Lookup is by the tag on each stored view. The item view carries the SwitchButton under
        // schemaView, and schemaId is written on the switch, so the id is read from the switch.
        for (View view : mViewList) {
            // value must be a Boolean; null or any other type fails on the cast. Holders are
            // recycled, so each view's tags hold the item it was last bound to, and only rows now
            // bound to dpId change: with dpId "12", only the row whose switch was last tagged "12"
            // is set.
            if (dpId.equals(((View) view.getTag(R.id.schemaView)).getTag(R.id.schemaId))) {
                ((SwitchButton) view.getTag(R.id.schemaView)).setCheckedImmediatelyNoEvent((boolean) value);
            }

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's params are dropped; the next line
        // supplies full width and wrap-content height.
        View view = LayoutInflater.from(context).inflate(R.layout.item_nb_more_switch_list, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NBMoreSwitchDeviceInfoBean.ItemDevice bean = list.get(position);
        holder.tvMultiName.setText(bean.getItemName());
        holder.tvType.setText(bean.getItemTypeName());
        // These two tags are what updateViewData matches against; they are rewritten on every bind
        // so a recycled row points at its current item.
        holder.itemView.setTag(R.id.schemaView, holder.switchButton);
        holder.switchButton.setTag(R.id.schemaId, bean.getItemId());
        // The listener is attached before the checked state is restored below; the no-event setter
        // keeps that restore from reaching the listener as if the user had toggled.
        holder.switchButton.setOnCheckedChangeListener(mCheckChangeListener);

        if ("5".equals(stockNatureType) || "7".equals(stockNatureType)) {
            holder.switchButton.setEnabled(true);
        } else {
            holder.switchButton.setEnabled(false);
        }
        // Any power value other than "1", including null, shows the switch off.
        if ("1".equals(bean.getPowerSwitch())) {//0关 1开
            holder.switchButton.setCheckedImmediatelyNoEvent(true);
        } else {
            holder.switchButton.setCheckedImmediatelyNoEvent(false);
        }

        // bean is captured per bind, so a tap opens the item this row was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //按设备类型进入对应详情页
                if (Util.isEmpty(bean.getItemType())) {
                    ((NBMoreSwitchActivity) context).startActivityForResult(
                            new Intent(context, UltravioletLampDetailActivity.class)
                                    .putExtra("groupNo", bean.getItemId())
                                    .putExtra("id", mDevId)
                                    .putExtra("title", bean.getItemName())
                                    .putExtra("itemId", bean.getItemId())
                                    .putExtra("itemType", bean.getItemType())
                            , 1);
                } else {
                    // An empty type is routed the same as "374", and any code not listed here does
                    // nothing on tap. Every branch sends the item id as both groupNo and itemId
                    // and uses request code 1, so the result handler cannot tell these screens
                    // apart by code.
                    switch (bean.getItemType()) {
                        case "374":
                            ((NBMoreSwitchActivity) context).startActivityForResult(new Intent(context, UltravioletLampDetailActivity.class)
                                            .putExtra("groupNo", bean.getItemId())
                                            .putExtra("id", mDevId)
                                            .putExtra("title", bean.getItemName())
                                            .putExtra("itemId", bean.getItemId())
                                            .putExtra("itemType", bean.getItemType())
                                    , 1);
                            break;
                        // "375", "372" and "373" open the same screen and add the extra "from"
                        // with value "345", which the other branches do not send.
                        case "375":
                            ((NBMoreSwitchActivity) context).startActivityForResult(
                                    new Intent(context, DisinfectionCabinetDetailActivity.class)
                                            .putExtra("groupNo", bean.getItemId())
                                            .putExtra("id", mDevId)
                                            .putExtra("title", bean.getItemName())
                                            .putExtra("itemId", bean.getItemId())
                                            .putExtra("itemType", bean.getItemType())
                                            .putExtra("from", "345"),
                                    1);
                            break;
                        case "372":
                            ((NBMoreSwitchActivity) context).startActivityForResult(new Intent(context,
                                            DisinfectionCabinetDetailActivity.class)
                                            .putExtra("groupNo", bean.getItemId())
                                            .putExtra("id", mDevId)
                                            .putExtra("title", bean.getItemName())
                                            .putExtra("itemId", bean.getItemId())
                                            .putExtra("itemType", bean.getItemType())
                                            .putExtra("from", "345"),
                                    1);
                            break;
                        case "373":
                            ((NBMoreSwitchActivity) context).startActivityForResult(new Intent(context,
                                            DisinfectionCabinetDetailActivity.class)
                                            .putExtra("groupNo", bean.getItemId())
                                            .putExtra("id", mDevId)
                                            .putExtra("title", bean.getItemName())
                                            .putExtra("itemId", bean.getItemId())
                                            .putExtra("itemType", bean.getItemType())
                                            .putExtra("from", "345"),
                                    1);
                            break;
                        case "7405":
                            //泛光灯
                            ((NBMoreSwitchActivity) context).startActivityForResult(new Intent(context, FloodlightDetailActivity.class)
                                            .putExtra("groupNo", bean.getItemId())
                                            .putExtra("id", mDevId)
                                            .putExtra("title", bean.getItemName())
                                            .putExtra("itemId", bean.getItemId())
                                            .putExtra("itemType", bean.getItemType())
                                    , 1);
                            break;
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_multi_name)
        TextView tvMultiName;
        @BindView(R.id.tv_multi_type)
        TextView tvType;
        @BindView(R.id.switch_on_off)
        SwitchButton switchButton;

        public ViewHolder(View itemView) {
            super(itemView);
            // Adding here, once per holder creation, means mViewList holds every row view ever
            // made, including views parked in the recycler's pool.
            mViewList.add(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
