package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.CoreTemperatureListBean;

import java.util.List;

/**
 * The core-temperature readings of the chosen days: dish, time, temperature and result.
 */
public class CoreTemperatureListAdapter extends RecyclerView.Adapter<CoreTemperatureListAdapter.ViewHolder> {
    private final Context context;
    /**
     * This holds the caller's list without copying it. The list must not be null, because
     * getItemCount reads its size directly.
     */
    private final List<CoreTemperatureListBean> list;

    public CoreTemperatureListAdapter(Context context, List<CoreTemperatureListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_core_temperature, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CoreTemperatureListBean bean = list.get(position);
        holder.tvFoodName.setText(bean.getFoodName());
        holder.tvTime.setText(bean.getTestTime());
        // The reading is shown in degrees Celsius, so 63.5 appears as 63.5℃.
        holder.tvTemperature.setText(bean.getTemperature() + "℃");
        holder.tvResult.setText(bean.getResult());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvFoodName;
        final TextView tvTime;
        final TextView tvTemperature;
        final TextView tvResult;

        ViewHolder(View itemView) {
            // Views are looked up once per holder, so onBindViewHolder does no findViewById.
            super(itemView);
            tvFoodName = itemView.findViewById(R.id.tv_food_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTemperature = itemView.findViewById(R.id.tv_temperature);
            tvResult = itemView.findViewById(R.id.tv_result);
        }
    }
}
