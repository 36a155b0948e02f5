package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.SampleListActivity;
import com.example.innovation.bean.SampleBean;

import java.util.List;

/**
 * Lists food samples: meal, status, meal time, weight and sample time, each with a delete button.
 * In edit mode a tap ticks or unticks a sample, keeping its id in the list the screen submits.
 */
public class SampleListAdapter extends RecyclerView.Adapter<SampleListAdapter.ViewHolder> {
    /**
     * These members are protected so a subclass can reuse this list and override delete and open.
     */
    protected final Context context;
    private final List<SampleBean> list;
    private final List<String> chosedId;
    /**
     * setEditStaue only sets this flag. The caller must refresh for the checkboxes to appear or
     * hide.
     */
    private boolean edit;

    public SampleListAdapter(Context context, List<SampleBean> list, List<String> chosedId) {
        this.context = context;
        this.list = list;
        this.chosedId = chosedId;
    }

    public void setEditStaue(boolean edit) {
        this.edit = edit;
    }

    /** Asks the list screen to delete the sample. */
    protected void delete(SampleBean sample) {
        ((SampleListActivity) context).deletItem(sample.getId(), sample);
    }

    /** A tap outside edit mode; these lists open nothing. */
    protected void open(SampleBean sample) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sample_list, parent, false));
        // The listeners are set once per holder. They read the position at tap time, so they act
        // on the row shown now.
        holder.itemView.setOnClickListener(v -> {
            SampleBean sample = list.get(holder.getAdapterPosition());
            if (!edit) {
                open(sample);
            } else if (!chosedId.remove(sample.getId())) {
                chosedId.add(sample.getId());
            }
            // Only this row is redrawn, so its checkbox matches chosedId.
            notifyItemChanged(holder.getAdapterPosition());
        });
        holder.tvDelete.setOnClickListener(v -> delete(list.get(holder.getAdapterPosition())));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SampleBean sample = list.get(position);
        holder.cbChose.setVisibility(edit ? View.VISIBLE : View.GONE);
        holder.cbChose.setChecked(chosedId.contains(sample.getId()));
        holder.tvMealName.setText(sample.getMealname());
        // Eliminate 1 shows as 已销样 (sample disposed). Any other value shows as 未销样.
        holder.tvState.setText(sample.getEliminate() == 1 ? "已销样" : "未销样");
        holder.tvState.setTextColor(sample.getEliminate() == 1 ? Color.parseColor("#bed73e") : Color.parseColor("#a6a6a6"));
        // The weight is printed in grams, e.g. "午餐  50g".
        holder.tvMealTime.setText(sample.getMealTimeName() + "  " + sample.getWeight() + "g");
        holder.tvSampleTime.setText("留样时间：" + sample.getSampleTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox cbChose;
        final TextView tvMealName, tvState, tvMealTime, tvSampleTime, tvDelete;

        ViewHolder(View view) {
            super(view);
            cbChose = view.findViewById(R.id.cb_chose);
            tvMealName = view.findViewById(R.id.tv_meal_name);
            tvState = view.findViewById(R.id.tv_state);
            tvMealTime = view.findViewById(R.id.tv_meal_time);
            tvSampleTime = view.findViewById(R.id.tv_sample_time);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }
}
