package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.ZnDbListBean;

import java.util.List;

/**
 * The loss records of an electricity meter: each day with the power used.
 */
public class ZnDbDetailAdapter extends RecyclerView.Adapter<ZnDbDetailAdapter.ViewHolder> {
    private final Context context;
    private final List<ZnDbListBean> list;

    /**
     * @param type the meter's device nature, as the detail screen got it
     */
    public ZnDbDetailAdapter(Context context, List<ZnDbListBean> list, String type) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_zn_db_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ZnDbListBean bean = list.get(position);
        holder.tvDate.setText(bean.getDateTime());
        // Example: a loss of 3.5 gives 能耗量：3.5kW·h.
        holder.tvPower.setText("能耗量：" + bean.getLossPower() + "kW·h");
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDate;
        final TextView tvPower;

        /**
         * Views are found by id. Both ids must exist in item_zn_db_detail, or findViewById leaves
         * the fields null.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvPower = itemView.findViewById(R.id.tv_power);
        }
    }
}
