/*
 * Binds each temperature record to a list row, showing the room label, the current temperature and
 * humidity coloured against their limits, and a battery reading with an icon chosen by charge
 * level. The type string given to the constructor switches whole blocks off: "2" hides the battery
 * views and "4" hides the humidity views. RecyclerView reuses rows, so onBindViewHolder sets
 * visibility again on every bind instead of relying on the layout's defaults.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.TemperatureListBean;
import com.example.innovation.utils.Util;

import java.util.List;

public class TemperatureDetailAdapter extends RecyclerView.Adapter<TemperatureDetailAdapter.ViewHolder> {
    private List<TemperatureListBean> list;
    private Context context;
    /**
     * Compared as a string on each bind: "2" hides battery views, "4" hides humidity views, and
     * any other value, null included, leaves both shown.
     */
    private String type;

    public TemperatureDetailAdapter(Context context, List<TemperatureListBean> datalist, String type) {
        this.context = context;
        this.list = datalist;
        this.type = type;
    }

    @Override
    public TemperatureDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout params of the XML root, so the next line
        // sets full width and wrap-content height explicitly.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_temperature_detail, null);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TemperatureDetailAdapter.ViewHolder holder, int position) {
        TemperatureListBean r = list.get(position);
        if ("2".equals(type)) {
            holder.tvPercentage.setVisibility(View.GONE);
            holder.tvNormalEnergy.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the humidity block's space in the row, while GONE removes the reference
        // text entirely; the else branch restores both for rows reused from a type-"4" bind.
        if ("4".equals(type)) {
            holder.llCurrentHun.setVisibility(View.INVISIBLE);
            holder.tvNormalHunmidity.setVisibility(View.GONE);
        } else {
            holder.llCurrentHun.setVisibility(View.VISIBLE);
            holder.tvNormalHunmidity.setVisibility(View.VISIBLE);
        }
        if (r.getRealtime() != null)
            holder.tvRoomName.setText(r.getRealtime());
        holder.tvNormalEnergy.setText("参考电量：>" + r.getWarnEnergy() + "%");
        TextView tempPercentage = holder.tvPercentage;
        // A non-empty energy string shows the battery views (unless type is "2"), picks an icon
        // and prints the value with a percent sign.
        if (!Util.isEmpty(r.getEnergy())) {
            if (!"2".equals(type)) {
                tempPercentage.setVisibility(View.VISIBLE);
                holder.tvNormalEnergy.setVisibility(View.VISIBLE);
            }
            try {
                // The string is parsed again in each test; for example "45" fails the first test
                // and passes 10 < 45 <= 80, giving ico_two. A value above 100 matches no branch
                // and sets no icon, and a non-numeric value throws, is caught and printed, and the
                // text is still set after the try.
                if (Double.valueOf(r.getEnergy()) <= 10) {
                    Drawable dra = context.getResources().getDrawable(R.mipmap.ico_three);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first; zero bounds would draw nothing.
                    dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                    tempPercentage.setCompoundDrawables(dra, null, null, null);
                } else if (Double.valueOf(r.getEnergy()) > 10 && Double.valueOf(r.getEnergy()) <= 80) {
                    Drawable dra = context.getResources().getDrawable(R.mipmap.ico_two);
                    dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                    tempPercentage.setCompoundDrawables(dra, null, null, null);
                } else if (Double.valueOf(r.getEnergy()) > 80 && Double.valueOf(r.getEnergy()) <= 100) {
                    Drawable dra = context.getResources().getDrawable(R.mipmap.ico_one);
                    dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                    tempPercentage.setCompoundDrawables(dra, null, null, null);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            tempPercentage.setText(r.getEnergy() + "%");
        } else {
            // With no energy the percentage view is hidden and its text reset to "0%".
            tempPercentage.setVisibility(View.GONE);
            tempPercentage.setText("0" + "%");
        }
        // The range check is inclusive at both ends: with limits 0 and 8, a temperature of 8 gets
        // color_00CC99 and 9 gets color_DC595B.
        if (Double.valueOf(r.getTemperature()) >= Double.valueOf(r.getWkstartvalue()) && Double.valueOf(r.getTemperature()) <= Double.valueOf(r.getWkendvalue())) {
            holder.tvTemperature.setTextColor(context.getResources().getColor(R.color.color_00CC99));
        } else {
            holder.tvTemperature.setTextColor(context.getResources().getColor(R.color.color_DC595B));
        }
        // Only the upper limit sdendval is compared: with an upper limit of 75, humidity 70 gets
        // color_FF4EBCFF and 80 gets color_DC595B. Empty humidity leaves both colour and text as
        // they were.
        if (!r.getHumidity().isEmpty()) {
            if (Double.valueOf(r.getHumidity()) <= Double.valueOf(r.getSdendval())) {
                holder.tvHunmidity.setTextColor(context.getResources().getColor(R.color.color_FF4EBCFF));
            } else if (Double.valueOf(r.getHumidity()) > Double.valueOf(r.getSdendval())) {
                holder.tvHunmidity.setTextColor(context.getResources().getColor(R.color.color_DC595B));
            }
        }
        holder.tvNormalTemperature.setText("规定温度：" + r.getWkstartvalue() + "-" + r.getWkendvalue() + "℃");
        holder.tvNormalHunmidity.setText("参考湿度：" + r.getSdstartval() + "-" + r.getSdendval() + "RH");
        holder.tvTemperature.setText(r.getTemperature() + "℃");
        if (!r.getHumidity().isEmpty())
            holder.tvHunmidity.setText(r.getHumidity() + "%RH");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its constructor lets ButterKnife fill each annotated field with the view of that id inside
     * the inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_current_hunmidity)
        LinearLayout llCurrentHun;
        @BindView(R.id.tv_temperature_list_temperature)
        TextView tvTemperature;
        @BindView(R.id.tv_temperature_list_hunmidity)
        TextView tvHunmidity;
        @BindView(R.id.tv_temperature_list_normal_temperature)
        TextView tvNormalTemperature;
        @BindView(R.id.tv_temperature_list_normal_hunmidity)
        TextView tvNormalHunmidity;
        @BindView(R.id.tv_temperature_list_normal_energy)
        TextView tvNormalEnergy;
        @BindView(R.id.ly_root)
        LinearLayout lyRoot;
        @BindView(R.id.tv_temperature_list_percentage)
        TextView tvPercentage;
        @BindView(R.id.tv_temperature_list_room_name)
        TextView tvRoomName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
