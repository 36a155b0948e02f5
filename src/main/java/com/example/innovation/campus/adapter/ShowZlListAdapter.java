package com.example.innovation.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.campus.bean.MajorMaterialsJsonBean;

import java.util.List;

/**
 * A dish's main ingredients with their amounts, marking those the canteen has no linked (or no
 * longer any) supply of; the delete button hands the row to the dish screen.
 */
public class ShowZlListAdapter extends RecyclerView.Adapter<ShowZlListAdapter.ViewHolder> {
    private final Context context;
    /**
     * Held by reference; the caller notifies this adapter after changing it.
     */
    private final List<MajorMaterialsJsonBean> list;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(MajorMaterialsJsonBean bean, int pos);
    }

    public ShowZlListAdapter(Context context, List<MajorMaterialsJsonBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as the additives, but here the amount view is filled as well.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dish_part, parent, false));
        // Only the delete button reacts. Position is read at tap time so the index matches the
        // current list.
        holder.tvDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(list.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MajorMaterialsJsonBean material = list.get(position);
        // Only "1" and "-1" count as linked supply. Null or any other status appends the
        // not-linked-or-delisted note. The literal comes first in equals, so a null status does
        // not throw.
        String status = material.getRelPartnerMaterialStatus();
        holder.tvName.setText(material.getMaterialName()
                + ("1".equals(status) || "-1".equals(status) ? "" : "（未关联或已下架）"));
        // useAmount is shown as stored, with no unit added. A null amount shows as "用量：null".
        holder.tvAmount.setText("用量：" + material.getUseAmount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName, tvAmount, tvDelete;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_part_name);
            tvAmount = view.findViewById(R.id.tv_part_amount);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }
}
