package com.example.innovation.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;

import java.util.List;

/**
 * The meal times a dish suits (早餐, 午餐, ...) in a row of tags.
 */
public class SyCcListAdapter extends RecyclerView.Adapter<SyCcListAdapter.ViewHolder> {
    /**
     * Display only: there is no listener, so these tags cannot be tapped.
     */
    private final Context context;
    /**
     * The strings are shown exactly as given, so the caller passes meal time names, not their
     * stored values.
     */
    private final List<String> list;

    public SyCcListAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same chip layout as the label tags, whose root must be a TextView. Without the " ×"
        // suffix these tags read as fixed.
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_dish_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvChip.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvChip;

        ViewHolder(TextView view) {
            super(view);
            tvChip = view;
        }
    }
}
