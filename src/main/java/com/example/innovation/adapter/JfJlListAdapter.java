package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.JfGlBean;

import java.util.List;

/**
 * Lists points records: the check, its time and the points; reports clicks and long clicks.
 */
public class JfJlListAdapter extends RecyclerView.Adapter<JfJlListAdapter.ViewHolder> {
    private Context context;
    private List<JfGlBean> list;
    private OnItemClickListener listener;

    public JfJlListAdapter(Context context, List<JfGlBean> list) {
        this.context = context;
        // Keeps the caller's list; edits show after a notify call.
        this.list = list;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jf_jl, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JfGlBean bean = list.get(position);
        holder.tvName.setText(bean.checkName);
        holder.tvTime.setText(bean.checkTime);
        holder.tvScore.setText(bean.score);
        // Both handlers test the listener at event time, so it may be set after binding.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(bean);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemLongClick(bean);
            }
            // Returning true consumes the long press, so a plain click is not reported after it,
            // even with no listener set.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(JfGlBean jfjlBean);

        /**
         * Receives the same record that a plain click would.
         */
        void onItemLongClick(JfGlBean outRef);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvScore;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvScore = view.findViewById(R.id.tv_score);
        }
    }
}
