package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.SelfheckActivity;
import com.example.innovation.bean.SelfheckList;

import java.util.List;
import java.util.Map;

/**
 * Lists the enterprise's finished self-checks; those in notOpen (not shown to the public) are
 * marked, and each has a delete button.
 */
public class MySelfheckAdapter extends RecyclerView.Adapter<MySelfheckAdapter.ViewHolder> {
    private Context context;
    private List<SelfheckList> list;
    private Map<String, String> notOpen;

    /**
     * Only context, list and notOpen are kept. notOpen is read by key, so its keys must be the ids
     * from SelfheckList.getId().
     */
    public MySelfheckAdapter(Context context, List<SelfheckList> list, Map<String, String> notOpen, Map<String, String> chosedId, int type) {
        this.context = context;
        this.list = list;
        this.notOpen = notOpen;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_selfheck, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelfheckList bean = list.get(position);
        holder.tvTitle.setText(bean.title);
        holder.tvTime.setText("检查时间：" + bean.createTime);
        holder.tvResult.setText(bean.isQualifiedName);
        // Visibility is set both ways because a recycled holder may still show the mark from
        // another row.
        holder.tvNotOpen.setVisibility(notOpen.containsKey(bean.getId()) ? View.VISIBLE : View.GONE);
        // The bean is captured at bind time, but the position is read at tap time. The tap casts
        // context to SelfheckActivity, so any other context fails only when delete is tapped.
        holder.tvDelete.setOnClickListener(v -> ((SelfheckActivity) context).deletItem(bean.getId(), bean, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_result_title)
        TextView tvTitle;
        @BindView(R.id.tv_result_time)
        TextView tvTime;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.tv_not_open)
        TextView tvNotOpen;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the item view. Every annotated id must exist in
            // item_my_selfheck.
            ButterKnife.bind(this, view);
        }
    }
}
