/*
 * Lists associated devices in a RecyclerView, one row per ObjectAssociationBean, and sends a tap
 * on a row to the detail screen that matches the device's nature code. onCreateViewHolder inflates
 * a full-width row, and ViewHolder binds its five text views. onBindViewHolder then fills those
 * views from the bean at that position and installs a click listener. The status column is chosen
 * by the nature code first and the switch state second, while the click listener chooses the
 * target activity by the nature code alone. The context given to the constructor is used for
 * inflation, for resources and, on click, as the Activity that starts the detail screen.
 */
package com.example.innovation.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.BafflePlateDetailActivity;
import com.example.innovation.activity.CoreTemperatureDetailActivity;
import com.example.innovation.activity.CqHighPowerTemperatureDetailTabActivity;
import com.example.innovation.activity.FlueGasSensorDetailActivity;
import com.example.innovation.activity.GasSensorDetailActivity;
import com.example.innovation.activity.InfraredGratingDetailActivity;
import com.example.innovation.activity.MoreSwitchActivity;
import com.example.innovation.activity.NBMoreSwitchActivity;
import com.example.innovation.activity.PM25SensorActivity;
import com.example.innovation.activity.RefrigeratorDetailActivity;
import com.example.innovation.activity.SimListDetailActivity;
import com.example.innovation.activity.SocketControActivity;
import com.example.innovation.activity.SubDeviceListActivity;
import com.example.innovation.activity.TemperatureDetailActivity;
import com.example.innovation.activity.ZnDbDetailActivity;
import com.example.innovation.activity.sun.GasSensorJinKaActivity;
import com.example.innovation.bean.ObjectAssociationBean;
import com.example.innovation.utils.Util;

import java.util.List;

public class ObjectAssociationListAdapter extends RecyclerView.Adapter<ObjectAssociationListAdapter.ViewHolder>{

    /**
     * Must be an Activity for taps to work, because onClick casts it to Activity to call
     * startActivityForResult; any other Context type throws ClassCastException on the first tap.
     */
    private Context context;
    /**
     * Held by reference, not copied, so edits the caller makes to this list reach the rows once
     * the adapter is notified; null is allowed and counts as empty in getItemCount.
     */
    private List<ObjectAssociationBean> list;

    public ObjectAssociationListAdapter(Context context, List<ObjectAssociationBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ObjectAssociationListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout params of the XML root, so they are set
        // again below; without that the row would wrap its content instead of filling the list
        // width.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_object_ass, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ObjectAssociationListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ObjectAssociationListAdapter.ViewHolder holder, int position) {
        final ObjectAssociationBean bean = list.get(position);
        // Read once here; it only matters when the nature code is not "12".
        String swichState = bean.getSwichState();
        // Nature "12" rows always show a blank grey label with the off-line icon, whatever the
        // switch state; for example a bean with nature "12" and switch state "1" still shows no
        // in-use label.
        if ("12".equals(bean.getStockNature())) {
            holder.tvState.setText("");
            holder.tvState.setTextColor(Color.parseColor("#B7B7B7"));
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.off_line), null, null);
        } else {
            // Switch states "1" and "2" get their own blue and yellow colors and icons; "3", "4"
            // and "5" share the grey off-line look but each has its own label, and any other
            // value, null included, falls to the blank grey branch. Every branch sets text, color
            // and icon, so a recycled row never keeps the look of the item it showed before.
            if ("1".equals(swichState)) {
                holder.tvState.setText("使用中");
                holder.tvState.setTextColor(Color.parseColor("#7BB8FF"));
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.in_use), null, null);
            } else if ("2".equals(swichState)) {
                holder.tvState.setText("未使用");
                holder.tvState.setTextColor(Color.parseColor("#FFDF6D"));
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.not_used), null, null);
            }  else if ("3".equals(swichState)) {
                holder.tvState.setText("离线");
                holder.tvState.setTextColor(Color.parseColor("#B7B7B7"));
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.off_line), null, null);
            } else if ("4".equals(swichState)) {
                holder.tvState.setText("电量已耗尽");
                holder.tvState.setTextColor(Color.parseColor("#B7B7B7"));
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.off_line), null, null);
            } else if("5".equals(swichState)) {
                holder.tvState.setText("网络异常");
                holder.tvState.setTextColor(Color.parseColor("#B7B7B7"));
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.off_line), null, null);
            } else {
                holder.tvState.setText("");
                holder.tvState.setTextColor(Color.parseColor("#B7B7B7"));
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.off_line), null, null);
            }
        }
        // The name is set unconditionally, unlike type and scene below, which get an emptiness
        // check.
        holder.tvName.setText(bean.getStockName());
        // Empty names are cleared with null rather than skipped, because the holder may be reused
        // and would otherwise still show the previous bean's type.
        if (!Util.isEmpty(bean.getStockNatureName())) {
            holder.tvType.setText(bean.getStockNatureName());
        } else {
            holder.tvType.setText(null);
        }
        // Same reset rule for the scene column, so a reused row never shows a stale scene.
        if (!Util.isEmpty(bean.getStockTypeName())) {
            holder.tvScene.setText(bean.getStockTypeName());
        } else {
            holder.tvScene.setText(null);
        }
        holder.tvId.setText(bean.getId());
        // A new listener is set on each bind; it captures this position's bean, so a tap always
        // acts on the item last bound to the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty nature code makes the tap do nothing; codes with no case below,
                // such as "14", "21" or "26", also fall to default and do nothing.
                if (!Util.isEmpty(bean.getStockNature())) {
                    switch (bean.getStockNature()) {
                        // Every screen started with an Intent here uses request code 1000, so the
                        // hosting activity's onActivityResult gets the same code whichever device
                        // was opened and cannot tell them apart by it.
                        case "2":
                            ((Activity)context).startActivityForResult(new Intent(context, SimListDetailActivity.class)
                                    .putExtra("id", bean.getId())
                                    .putExtra("title", bean.getStockName()), 1000);
                            break;
                        // Natures "1", "8" and "9" all open the socket control screen with the
                        // same id, type and title extras.
                        case "1":
                            ((Activity)context).startActivityForResult(new Intent(context, SocketControActivity.class)
                                    .putExtra("id", bean.getId())
                                    .putExtra("type", bean.getStockType())
                                    .putExtra("title", bean.getStockName()), 1000);
                            break;
                        case "3":
                        case "4":
                        case "5":
                            // Natures "3" to "5" share one rule: stock nature type "1" opens
                            // MoreSwitchActivity, and any other value, null included, opens
                            // NBMoreSwitchActivity, which also gets that nature type as an extra.
                            if ("1".equals(bean.getStockNatureType())) {
                                ((Activity)context).startActivityForResult(new Intent(context, MoreSwitchActivity.class)
                                        .putExtra("id", bean.getId())
                                        .putExtra("type", bean.getStockType())
                                        .putExtra("disinfectUser", bean.getDisinfectUser())
                                        .putExtra("title", bean.getStockName()), 1000);
                            } else {
                                ((Activity)context).startActivityForResult(new Intent(context, NBMoreSwitchActivity.class)
                                        .putExtra("id", bean.getId())
                                        .putExtra("type", bean.getStockType())
                                        .putExtra("stockNatureType", bean.getStockNatureType())
                                        .putExtra("disinfectUser", bean.getDisinfectUser())
                                        .putExtra("title", bean.getStockName()), 1000);
                            }
                            break;
                        case "6":
                            ((Activity)context).startActivityForResult(new Intent(context, PM25SensorActivity.class)
                                    .putExtra("id", bean.getId())
                                    .putExtra("title", bean.getStockName()), 1000);
                            break;
                        case "7":
                            ((Activity)context).startActivityForResult(new Intent(context, BafflePlateDetailActivity.class)
                                    .putExtra("id", bean.getId())
                                    .putExtra("title", bean.getStockName()), 1000);
                            break;
                        case "8":
                        case "9":
                            ((Activity)context).startActivityForResult(new Intent(context, SocketControActivity.class)
                                    .putExtra("id", bean.getId())
                                    .putExtra("type", bean.getStockType())
                                    .putExtra("title", bean.getStockName()), 1000);
                            break;
                        case "10":
                            // this gas sensor type has its own detail screen
                            if ("409281".equals(bean.getStockNatureType())) {
                                // This path passes the stock id and the row id through the
                                // activity's own static starter instead of building an Intent
                                // here, and passes no title.
                                GasSensorJinKaActivity.startActivityForResult(context,bean.getStockId(),bean.getId());
                            } else {
                                ((Activity)context).startActivityForResult(new Intent(context, GasSensorDetailActivity.class)
                                        .putExtra("id", bean.getId())
                                        .putExtra("title", bean.getStockName()), 1000);
                            }
                            break;
                        case "11":
                            ((Activity)context).startActivityForResult(new Intent(context, FlueGasSensorDetailActivity.class)
                                    .putExtra("id", bean.getId())
                                    .putExtra("title", bean.getStockName()), 1000);
                            break;
                        // Nature "12" opens the sub-device list, matching the rows drawn above
                        // without a switch-state label.
                        case "12":
                            ((Activity)context).startActivityForResult(new Intent(context, SubDeviceListActivity.class)
                                    .putExtra("id", bean.getId())
                                    .putExtra("title", bean.getStockName()), 1000);
                            break;
                        // From here on the row id is sent under the "deviceId" key and the stock
                        // id under "nodeId", unlike the "id" key used in the cases above.
                        case "13":
                        case "15":
                        case "17":
                            ((Activity)context).startActivityForResult(new Intent(context, TemperatureDetailActivity.class)
                                    .putExtra("deviceId", bean.getId())
                                    .putExtra("title", bean.getStockName())
                                    .putExtra("type", "1")
                                    .putExtra("nodeId", bean.getStockId()), 1000);
                            break;
                        case "16":
                            ((Activity)context).startActivityForResult(new Intent(context, TemperatureDetailActivity.class)
                                    .putExtra("deviceId", bean.getId())
                                    .putExtra("title", bean.getStockName())
                                    .putExtra("type", "2")
                                    .putExtra("nodeId", bean.getStockId()), 1000);
                            break;
                        case "18":
                        case "19":
                        case "23":
                            ((Activity)context).startActivityForResult(new Intent(context, CqHighPowerTemperatureDetailTabActivity.class)
                                    .putExtra("deviceId", bean.getId())
                                    .putExtra("title", bean.getStockName())
                                    .putExtra("deviceType", bean.getStockNature())
                                    .putExtra("nodeId", bean.getStockId()), 1000);
                            break;
                        case "20":
                            ((Activity)context).startActivityForResult(new Intent(context, InfraredGratingDetailActivity.class)
                                    .putExtra("deviceId", bean.getId())
                                    .putExtra("title", bean.getStockName()), 1000);
                            break;
                        case "22":
                            ((Activity)context).startActivityForResult(new Intent(context, CoreTemperatureDetailActivity.class)
                                    .putExtra("deviceId", bean.getId())
                                    .putExtra("title", bean.getStockName())
                                    .putExtra("nodeId", bean.getStockId()), 1000);
                            break;
                        case "24":
                        case "25":
                            ((Activity)context).startActivityForResult(new Intent(context, RefrigeratorDetailActivity.class)
                                    .putExtra("deviceId", bean.getId())
                                    .putExtra("title", bean.getStockName())
                                    .putExtra("type", bean.getStockNature())
                                    .putExtra("nodeId", bean.getStockId()), 1000);
                            break;
                        case "27":
                            ((Activity)context).startActivityForResult(new Intent(context, ZnDbDetailActivity.class)
                                    .putExtra("deviceId", bean.getId())
                                    .putExtra("title", bean.getStockName())
                                    .putExtra("type", bean.getStockNature())
                                    .putExtra("nodeId", bean.getStockId()), 1000);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be built and attached before any data
        // arrives.
        return list != null ? list.size() : 0;
    }

    /**
     * Holds the five text views of one row so onBindViewHolder can fill them without looking them
     * up on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_device_name)
        TextView tvName;
        @BindView(R.id.tv_device_id)
        TextView tvId;
        @BindView(R.id.tv_device_state)
        TextView tvState;
        @BindView(R.id.tv_device_type)
        TextView tvType;
        @BindView(R.id.tv_device_scene)
        TextView tvScene;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields by finding their ids inside this row; it runs in the
            // constructor, so the fields are set before onBindViewHolder first uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
