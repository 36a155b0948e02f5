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
import com.example.innovation.bean.UltravioletRecordMo;

import java.util.List;

/**
 * Lists ultraviolet disinfection records: lamp, switch-on time, minutes lit.
 */
public class UltravioletRecordAdapter extends RecyclerView.Adapter<UltravioletRecordAdapter.ViewHolder> {
    private Context context;

    private List<UltravioletRecordMo> list;

    public UltravioletRecordAdapter(Context context, List<UltravioletRecordMo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares item_school_record with TemperatureRecordAdapter. The same three text views carry
        // different labels here.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_school_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UltravioletRecordMo mo = list.get(position);
        holder.tvName.setText(mo.name);
        holder.tvValue.setText("开启时间：" + mo.startTime);
        // Example: useTime 30 gives 消毒时长：30分钟.
        holder.tvTime.setText("消毒时长：" + mo.useTime + "分钟");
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
