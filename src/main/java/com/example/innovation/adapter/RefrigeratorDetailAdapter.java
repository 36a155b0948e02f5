/*
 * Lists temperature readings in a RecyclerView, one row per TemperatureListBean. Each bind
 * compares the current temperature with the bean's start and end values and colours it green as
 * normal or red as a warning. The adapter's type string picks the refrigerated or frozen wording
 * for every row. Row views are bound through ButterKnife in the holder's constructor.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.TemperatureListBean;

import java.util.List;

public class RefrigeratorDetailAdapter extends RecyclerView.Adapter<RefrigeratorDetailAdapter.ViewHolder>{

    private Context context;
    private List<TemperatureListBean> list;
    private String type;

    public RefrigeratorDetailAdapter(Context context, List<TemperatureListBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the inflated root loses the layout params set in XML, so full width
        // and wrapped height are set by hand on the next line.
        View v = LayoutInflater.from(context).inflate(R.layout.item_refrigerator_detail, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RefrigeratorDetailAdapter.ViewHolder holder, int position) {
        TemperatureListBean bean = list.get(position);
        // The realtime value is shown in tvRoomName; when it is null the view keeps whatever text
        // it had from an earlier bind.
        if (bean.getRealtime() != null) {
            holder.tvRoomName.setText(bean.getRealtime());
        }
        // The range is inclusive at both ends. Example: temperature 4 with start 0 and end 4 is
        // normal with status text "work status: normal"; 4.5 is outside and shows "work status:
        // warning".
        if (Double.valueOf(bean.getTemperature()) >=
                Double.valueOf(bean.getWkstartvalue())
                && Double.valueOf(bean.getTemperature()) <=
                Double.valueOf(bean.getWkendvalue())) {
            holder.tvTemperature.setTextColor(context.getResources().getColor(R.color.color_00CC99));
            holder.tvTypeWork.setText("工作状态：正常");
        } else {
            holder.tvTemperature.setTextColor(context.getResources().getColor(R.color.color_DC595B));
            holder.tvTypeWork.setText("工作状态：预警");
        }
        String s = "";
        // Only "24" selects the refrigerated wording; any other value, including null, selects
        // frozen.
        if ("24".equals(type)) {
            s = "冷藏";
        } else {
            s = "冷冻";
        }
        // Shows the specified range as start-end followed by degrees Celsius, then the current
        // temperature label and value.
        holder.tvNormalTemperature.setText("规定" + s + "温度：" + bean.getWkstartvalue() + "-" + bean.getWkendvalue() + "℃");
        holder.tvType.setText("当前" + s + "温度：");
        holder.tvTemperature.setText(bean.getTemperature()+"℃");
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_temperature_list_room_name)
        TextView tvRoomName;
        @BindView(R.id.tv_temperature_list_normal_temperature)
        TextView tvNormalTemperature;
        @BindView(R.id.tv_temperature_list_temperature)
        TextView tvTemperature;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_type_work)
        TextView tvTypeWork;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated TextView fields from this item view, so they are set before any
            // bind.
            ButterKnife.bind(this,itemView);
        }
    }
}
