package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.AllColumnListBean;

import java.util.List;

/**
 * The functions of one section of the column list, each shown by its name; a tap hands the
 * function to the listener.
 */
public class ItemColumnListAdapter extends RecyclerView.Adapter<ItemColumnListAdapter.ViewHolder> {
    private Context context;
    private List<AllColumnListBean> list;
    private OnItemClickListener onItemClickListener;

    public ItemColumnListAdapter(Context context, List<AllColumnListBean> list) {
        this.context = context;
        // Holds the caller's list itself; edits need a notify call to show.
        this.list = list;
    }

    /**
     * Can be set after rows are bound: each click looks up the listener when it happens.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_column, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click handler reports this bound function; a rebind replaces the handler.
        final AllColumnListBean item = list.get(position);
        holder.tvName.setText(item.columnName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder; binds only set the text.
            tvName = itemView.findViewById(R.id.tv_column_name);
        }
    }

    /**
     * 点击某一功能的回调
     */
    public interface OnItemClickListener {
        void onItemClick(AllColumnListBean item);
    }
}
