package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.bean.DcTjZjBean;
import com.example.innovation.databinding.ItemDcTjTcmValueBinding;

import java.util.List;

/**
 * Set meals with the number ordered of each.
 */
public class DcZjValueListAdapter extends RecyclerView.Adapter<DcZjValueListAdapter.ViewHolder> {
    private Context context;
    private List<DcTjZjBean> list;

    public DcZjValueListAdapter(Context context, List<DcTjZjBean> list) {
        this.context = context;
        // Holds the caller's list itself; later edits appear only after a notify call.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDcTjTcmValueBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DcTjZjBean bean = list.get(position);
        holder.binding.tvName.setText(bean.name);
        // The count is followed by the portion unit, e.g. num 3 shows "3份".
        holder.binding.tvValue.setText(bean.num + "份");
    }

    @Override
    public int getItemCount() {
        // This list must be non-null, and so must each class's package list handed in by the outer
        // adapter.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemDcTjTcmValueBinding binding;

        ViewHolder(ItemDcTjTcmValueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
