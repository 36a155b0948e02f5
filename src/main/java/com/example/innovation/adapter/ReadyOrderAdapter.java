package com.example.innovation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.bean.OrderDetailBean;

import java.util.List;

/**
 * The taken orders waiting to be served, each with its 选择桌台 button.
 */
public class ReadyOrderAdapter extends RecyclerView.Adapter<OrderRowHolder> {
    private final Context context;
    private final List<OrderDetailBean> list;
    private OnItemClickListeners listener;

    public ReadyOrderAdapter(Context context, List<OrderDetailBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OnItemClickListeners listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public OrderRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderRowHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderRowHolder holder, int position) {
        OrderDetailBean bean = list.get(position);
        holder.show(bean);
        // show() hides the table button, so it has to be shown again after it.
        holder.table.setVisibility(View.VISIBLE);
        holder.table.setOnClickListener(v -> {
            // The listener is read at tap time, so it may be set after binding. With none set,
            // taps do nothing.
            if (listener != null) {
                listener.onClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing.
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListeners {
        void onClick(OrderDetailBean bean);
    }
}
