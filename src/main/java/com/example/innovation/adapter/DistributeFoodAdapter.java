package com.example.innovation.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.DistributeDetailMo;

import java.util.List;

/**
 * The foods of a delivery: name, specification, quantity, price, amount, maker and report number;
 * a tap hands the row to the listener.
 */
public class DistributeFoodAdapter extends RecyclerView.Adapter<DistributeFoodAdapter.Holder> {
    private Activity activity;
    private List<DistributeDetailMo> list;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(DistributeDetailMo mo);
    }

    public DistributeFoodAdapter(Activity activity, List<DistributeDetailMo> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setListener(OnItemClickListener listener) {
        // May be set or cleared at any time: the click checks the listener only when it happens.
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_distribute_food, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DistributeDetailMo mo = list.get(position);
        holder.name.setText(mo.foodName + "  " + mo.specification);
        // Quantity and unit are joined without a space, e.g. num 5, unit "kg", price 12, money 60
        // gives "数量：5kg  单价：12  金额：60".
        holder.amount.setText("数量：" + mo.num + mo.unit + "  单价：" + mo.price + "  金额：" + mo.money);
        holder.provider.setText("厂家：" + mo.provider);
        holder.file.setText("检测报告号：" + mo.fileNumber);
        // The click reports the record bound here; rebinding the row replaces the handler with the
        // new record.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(mo);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView amount;
        final TextView provider;
        final TextView file;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_food_name);
            amount = view.findViewById(R.id.tv_food_amount);
            provider = view.findViewById(R.id.tv_food_provider);
            file = view.findViewById(R.id.tv_food_file);
        }
    }
}
