package com.example.innovation.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.RkJlBean;

import java.util.List;

/**
 * The foods of one stock-in record side by side; the chosen one is marked and a tap reports the
 * position to the screen, which shows that food's detail.
 */
public class RkCsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<RkJlBean> list;
    private onItemListener onItemListener;

    public interface onItemListener {
        void click(int pos);
    }

    public RkCsAdapter(Context context, List<RkJlBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemListener(onItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setPadding(24, 12, 24, 12);
        // The subclass is anonymous because RecyclerView.ViewHolder is abstract. The cell is a
        // bare TextView with padding in pixels.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RkJlBean bean = list.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(bean.getFoodName());
        // The colours follow isChoose. This adapter never sets isChoose; the screen updates the
        // beans and refreshes.
        view.setTextColor(ContextCompat.getColor(context, bean.isChoose() ? R.color.white : R.color.black));
        view.setBackgroundColor(ContextCompat.getColor(context, bean.isChoose() ? R.color.title_color : R.color.transparent));
        view.setOnClickListener(v -> {
            if (onItemListener != null) {
                // The position is read when tapped, not when bound, so it stays correct after rows
                // move.
                onItemListener.click(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
