package com.example.innovation.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.campus.bean.AdditivesJsonBean;

import java.util.List;

/**
 * A dish's additives; the delete button hands the row to the dish screen.
 */
public class ShowTjjListAdapter extends RecyclerView.Adapter<ShowTjjListAdapter.ViewHolder> {
    private final Context context;
    /**
     * Held by reference; the caller notifies this adapter after changing it.
     */
    private final List<AdditivesJsonBean> list;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(AdditivesJsonBean bean, int pos);
    }

    public ShowTjjListAdapter(Context context, List<AdditivesJsonBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_dish_part is shared with the main-ingredient rows. Its amount view is not set here,
        // so it shows whatever the layout defines.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dish_part, parent, false));
        // Only the delete button reacts. A tap elsewhere on the row does nothing.
        holder.tvDelete.setOnClickListener(v -> {
            if (listener != null) {
                // Position is read at tap time, so after earlier removals the listener still gets
                // the row's current index.
                listener.onClick(list.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getAdditiveName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName, tvDelete;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_part_name);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }
}
