package com.example.innovation.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.campus.bean.FoodBean;

import java.util.List;

/**
 * The main ingredients to pick from, each ticked when chosen and showing the amount given for it;
 * a tap hands the row to the picker screen, which asks for the amount or drops the choice.
 */
public class AddZlListAdapter extends RecyclerView.Adapter<AddZlListAdapter.ViewHolder> {
    private final Context context;
    private final List<FoodBean> list;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(FoodBean bean, int pos);
    }

    public AddZlListAdapter(Context context, List<FoodBean> list) {
        this.context = context;
        // Held, not copied: the picker changes these beans, and the list shows the changes after a
        // notify.
        this.list = list;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dish_pick, parent, false));
        // Bound once per holder; the position is read at tap time, not at creation.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(list.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FoodBean material = list.get(position);
        holder.cbChose.setChecked(material.isSelect());
        holder.tvName.setText(material.getMaterialName());
        // The amount shows only for a chosen row with a zl value, so chosen with zl "200" shows
        // "用量：200". Otherwise the text is set blank, so a recycled row loses its old text.
        holder.tvAmount.setText(material.isSelect() && material.getZl() != null ? "用量：" + material.getZl() : "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox cbChose;
        final TextView tvName, tvAmount;

        ViewHolder(View view) {
            super(view);
            cbChose = view.findViewById(R.id.cb_chose);
            tvName = view.findViewById(R.id.tv_pick_name);
            tvAmount = view.findViewById(R.id.tv_pick_amount);
        }
    }
}
