package com.example.innovation.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Shows an option as "key. text" with its checked state; a tap goes to the listener, which decides.
 */
public class OptionItemViewBinder extends ItemViewBinder<OptionItem, OptionItemViewBinder.ViewHolder> {
    private OnItemClickListener listener;

    public OptionItemViewBinder(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_option, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, OptionItem item) {
        // optionSort and option make the label. For example, "A" and "Rice" show as "A. Rice".
        holder.cbOption.setText(item.optionSort + ". " + item.option);
        // The checked state is reset from the item on every bind, so a recycled row never keeps
        // the previous option's tick.
        holder.cbOption.setChecked(item.isChecked.get());
        // The listener gets the item, not the position, so it still works after the list shifts.
        holder.cbOption.setOnClickListener(v -> listener.onItemClick(item));
    }

    public interface OnItemClickListener {
        void onItemClick(OptionItem item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbOption;

        ViewHolder(View view) {
            super(view);
            cbOption = view.findViewById(R.id.cb_option);
        }
    }
}
