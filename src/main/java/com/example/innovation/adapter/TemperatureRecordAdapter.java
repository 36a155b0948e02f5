package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.TemperatureRecordMo;

import java.util.List;

/**
 * Lists temperature control records: device, temperature and humidity, time.
 */
public class TemperatureRecordAdapter extends RecyclerView.Adapter<TemperatureRecordAdapter.ViewHolder> {
    private Context context;

    private List<TemperatureRecordMo> list;

    public TemperatureRecordAdapter(Context context, List<TemperatureRecordMo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares item_school_record with UltravioletRecordAdapter. The same three text views carry
        // different labels in each adapter.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_school_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TemperatureRecordMo mo = list.get(position);
        holder.tvName.setText(mo.wkname);
        // Example: temperature 25.5 and humidity 60 give 温度：25.5℃    湿度：60%.
        holder.tvValue.setText("温度：" + mo.temperature + "℃    湿度：" + mo.humidity + "%");
        holder.tvTime.setText("记录时间：" + mo.createTime);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
