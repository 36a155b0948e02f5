package com.example.innovation.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.campus.bean.FoodBean;

import java.util.List;

/**
 * A dish's labels in a row of tags; tapping a tag (marked ×) hands it to the dish screen to remove.
 */
public class ShowLabelListAdapter extends RecyclerView.Adapter<ShowLabelListAdapter.ViewHolder> {
    /**
     * The list is held by reference. Removals made by the listener appear only after the caller
     * notifies this adapter.
     */
    private final Context context;
    private final List<FoodBean> list;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(FoodBean bean, int pos);
    }

    public ShowLabelListAdapter(Context context, List<FoodBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_dish_chip must be a TextView, or this cast throws.
        ViewHolder holder = new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_dish_chip, parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Bean and position are read at tap time and passed together, so the listener can
                // remove by index.
                listener.onClick(list.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The " ×" suffix marks each tag as removable by a tap. The meal time tags use the same
        // layout without it.
        holder.tvChip.setText(list.get(position).getLabelName() + " ×");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvChip;

        ViewHolder(TextView view) {
            super(view);
            tvChip = view;
        }
    }
}
