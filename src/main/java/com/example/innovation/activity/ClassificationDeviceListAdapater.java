package com.example.innovation.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.DeviceTypeBean;

import java.util.List;

/**
 * Lists device kinds by name; tapping one tells the listener its position.
 */
public class ClassificationDeviceListAdapater extends RecyclerView.Adapter<ClassificationDeviceListAdapater.ViewHolder> {
    private final Context context;
    /**
     * The list is held by reference, so the caller's changes show only after a notify call.
     */
    private final List<DeviceTypeBean> list;
    private OnItemClickListener listener;

    /**
     * @param from the list asking, e.g. "stock_zigbee" for the zigbee gateway's devices
     */
    public ClassificationDeviceListAdapater(Context context, List<DeviceTypeBean> list, String from) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_classification_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getKeyName());
        // The listener is read at click time, so one set after binding still counts; while it is
        // null, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition gives the current position, not the one at bind time. It can
                // be NO_POSITION (-1) while the list is changing.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
