package com.example.innovation.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.bean.OrderDetailBean;

import java.util.List;

/**
 * Today's closed orders.
 */
public class CloseOrderAdapter extends RecyclerView.Adapter<OrderRowHolder> {
    private final Context context;
    /**
     * The caller's list is kept, not copied; after changing it, the caller must notify this
     * adapter.
     */
    private final List<OrderDetailBean> list;

    public CloseOrderAdapter(Context context, List<OrderDetailBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public OrderRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderRowHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderRowHolder holder, int position) {
        holder.show(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list.
        return list == null ? 0 : list.size();
    }
}
