/*
 * Shows a vertical list of function sections, one per title, each holding a four-column grid of
 * items built by a nested ItemColumnListAdapter. The title string chooses which of the four item
 * lists feeds that grid. Item clicks from every nested grid are forwarded to the single
 * OnClickListener given to setOnClickListener. Forwarding calls that listener directly, so it has
 * to be set before the user can tap an item.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.AllColumnListBean;

import java.util.List;

/**
 * 功能板块列表的rv的adapter
 */
public class AllColumnListAdapter extends RecyclerView.Adapter<AllColumnListAdapter.ViewHolder> {
    private Context context;
    private List<String> titles;
    private List<AllColumnListBean> list;
    /**
     * list, list2, list3 and list4 feed the four titled cases in the switch below, in that order.
     */
    private List<AllColumnListBean> list2;
    private List<AllColumnListBean> list3;
    private List<AllColumnListBean> list4;

    /**
     * Shared by all sections; each nested adapter's clicks end up here.
     */
    private OnClickListener onItemClickListener;

    public void setOnClickListener(OnClickListener onItemClickLs) {
        this.onItemClickListener = onItemClickLs;
    }

    public AllColumnListAdapter(Context context, List<String> titles, List<AllColumnListBean> list, List<AllColumnListBean> list2, List<AllColumnListBean> list3, List<AllColumnListBean> list4) {
        this.context = context;
        this.titles = titles;
        this.list = list;
        this.list2 = list2;
        this.list3 = list3;
        this.list4 = list4;
    }

    @NonNull
    @Override
    public AllColumnListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent drops the layout's root params, so the row is given full
        // width and wrapped height explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.item_column_list, null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new AllColumnListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllColumnListAdapter.ViewHolder holder, int position) {
        String title = titles.get(position);
        holder.tvTitle.setText(title);

        // Stays null for a title that matches none of the four cases; such a section shows its
        // title above an empty grid.
        ItemColumnListAdapter adapter = null;

        // 根据不同标题显示不同数据
        switch (title) {
            case "智能管理":
                adapter = new ItemColumnListAdapter(context, list); // 智能管理列表
                break;

            case "人员管理":
                adapter = new ItemColumnListAdapter(context, list2); // 人员管理列表
                break;

            case "台账管理":
                adapter = new ItemColumnListAdapter(context, list3); // 台账管理列表
                break;

            case "订单管理":
                adapter = new ItemColumnListAdapter(context, list4); // 订单管理列表
                break;

            default:
                break;
        }
        // A fresh layout manager and adapter are set on every bind, so a recycled holder never
        // keeps the previous section's items.
        holder.rvColumn.setLayoutManager(new GridLayoutManager(context, 4));
        holder.rvColumn.setAdapter(adapter);
        // Titles without a matching list return here, before any click forwarding is attached.
        if (adapter == null) {
            return;
        }
        // adapter 中 item 的点击回调
        adapter.setOnItemClickListener(new ItemColumnListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AllColumnListBean item) {
                // 转交给外部设置的监听
                onItemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One section per title, however many items its list holds.
        return titles.size();
    }

    /**
     * 定义板块列表的ViewHolder类
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_column_title)
        TextView tvTitle;
        @BindView(R.id.rv_column)
        RecyclerView rvColumn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击某一功能的回调
     */
    public interface OnClickListener {
        void onItemClick(AllColumnListBean item);
    }
}
