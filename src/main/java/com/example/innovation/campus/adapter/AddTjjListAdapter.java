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
 * The additives to pick from, each ticked when chosen; a tap hands the row to the picker screen,
 * which ticks or unticks it.
 */
public class AddTjjListAdapter extends RecyclerView.Adapter<AddTjjListAdapter.ViewHolder> {
    private final Context context;
    private final List<FoodBean> list;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(FoodBean info, int pos);
    }

    public AddTjjListAdapter(Context context, List<FoodBean> list) {
        this.context = context;
        // The list is held, not copied: changes to it show after a notify call.
        this.list = list;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dish_pick, parent, false));
        // The listener is set once per holder; the position is read at tap time, so a row moved
        // since binding still reports the right item.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(list.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The ticked state comes only from the bean, so the picker must change isSelect and notify
        // for the box to follow.
        holder.cbChose.setChecked(list.get(position).isSelect());
        holder.tvName.setText(list.get(position).getAdditiveName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox cbChose;
        final TextView tvName;

        ViewHolder(View view) {
            super(view);
            cbChose = view.findViewById(R.id.cb_chose);
            tvName = view.findViewById(R.id.tv_pick_name);
        }
    }
}
