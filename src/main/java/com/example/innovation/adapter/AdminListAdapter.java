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
import com.example.innovation.bean.SelectSafe;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the food-safety administrators: name, type, certificate number and phone; a tap opens
 * one, a long press offers to delete it.
 */
public class AdminListAdapter extends RecyclerView.Adapter<AdminListAdapter.ViewHolder> {
    private Context context;
    /**
     * The adapter owns this list. setStaff and addStaff copy the items in, so later changes to the
     * caller's list do not show here.
     */
    private final List<SelectSafe> list = new ArrayList<>();
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public AdminListAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setStaff(List<SelectSafe> staff) {
        list.clear();
        // staff must not be null, since addAll throws on null.
        list.addAll(staff);
        notifyDataSetChanged();
    }

    /**
     * This appends without clearing; use setStaff to replace the contents.
     */
    public void addStaff(List<SelectSafe> staff) {
        list.addAll(staff);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_admin, parent, false));
        // Listeners are set once per holder and read the position at tap time, so a recycled row
        // reports the item it shows now.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(list.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (longClickListener != null) {
                longClickListener.onLongClick(list.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelectSafe admin = list.get(position);
        holder.tvName.setText(admin.name);
        holder.tvClassify.setText(admin.classify);
        holder.tvCertificateNo.setText("证书编号：" + admin.certificateNo);
        holder.tvPhone.setText("联系电话：" + admin.phone);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onClick(SelectSafe selectSafe, int position);
    }

    public interface OnItemLongClickListener {
        void onLongClick(SelectSafe selectSafe, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_classify)
        TextView tvClassify;
        @BindView(R.id.tv_certificateNo)
        TextView tvCertificateNo;
        @BindView(R.id.tv_phone)
        TextView tvPhone;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
