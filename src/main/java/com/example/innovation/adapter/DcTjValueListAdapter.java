package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.bean.DcTjCcBean;
import com.example.innovation.databinding.ItemDcTjValueBinding;

import java.util.List;

/**
 * The classes of a grade, each with the set meals it ordered.
 */
public class DcTjValueListAdapter extends RecyclerView.Adapter<DcTjValueListAdapter.ViewHolder> {
    private Context context;
    private List<DcTjCcBean.ClassOrderStatistics> list;

    public DcTjValueListAdapter(Context context, List<DcTjCcBean.ClassOrderStatistics> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDcTjValueBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DcTjCcBean.ClassOrderStatistics bean = list.get(position);
        holder.binding.tvName.setText(bean.getClassName());
        // Each bind gives the inner list a new layout manager and a new adapter for this class's
        // packages, so a recycled row never shows the previous class's meals.
        holder.binding.ryList.setLayoutManager(new LinearLayoutManager(context));
        // The package list must not be null: the inner adapter counts it without a check.
        holder.binding.ryList.setAdapter(new DcZjValueListAdapter(context, bean.getPackageList()));
    }

    @Override
    public int getItemCount() {
        // The list must not be null here.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemDcTjValueBinding binding;

        ViewHolder(ItemDcTjValueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
