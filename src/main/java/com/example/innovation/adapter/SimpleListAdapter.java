/*
 * Shows a clickable list of check-template titles. The title's color tells submitted templates
 * from the others, and a tap on a title reports its list position to the registered item listener.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.CheckTemplateData;

import java.util.List;

public class SimpleListAdapter extends RecyclerView.Adapter<SimpleListAdapter.ViewHolder> {
    private Context context;
    private List<CheckTemplateData> listData;
    private OnItemClickListener onClickListener;

    /**
     * Must be set before the user taps a row, because the click handler calls the listener without
     * checking for null.
     */
    public void setOnClickListener(OnItemClickListener onclickListener) {
        this.onClickListener = onclickListener;
    }

    public SimpleListAdapter(Context context, List<CheckTemplateData> listData) {
        this.context = context;
        this.listData = listData;
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the row is built without a parent's layout parameters.
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_provider_item, null);
        return new ViewHolder(view);
    }

    public void onBindViewHolder(ViewHolder viewHolder,
                                 final int position) {
        String text = listData.get(position).getTitle();
        viewHolder.spinner_text.setText(text);
        // Submitted templates use the title color, and the rest are black. Both cases set the
        // color, so a recycled row never keeps the last item's color.
        if (listData.get(position).isSubmited()) {
            viewHolder.spinner_text.setTextColor(context.getResources().getColor(R.color.title_color));
        } else {
            viewHolder.spinner_text.setTextColor(context.getResources().getColor(R.color.black));
        }
        viewHolder.spinner_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The position is the one captured at bind time. It stays correct only while the
                // list is not changed without a rebind.
                onClickListener.onItemClick(position);
            }
        });
    }

    public int getItemCount() {
        return listData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView spinner_text;
        public ViewHolder(View view) {
            super(view);
            spinner_text = (TextView) view.findViewById(R.id.spinner_text);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
