package com.example.innovation.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.bean.OrderDetailBean;

import java.util.List;

/**
 * Orders found by the order search: number, kind, buyer, time and amount paid.
 */
public class SearchOrderAdapter extends RecyclerView.Adapter<PurchaseRowHolder> {
    private Context context;
    private List<OrderDetailBean> list;

    public SearchOrderAdapter(Context context, List<OrderDetailBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PurchaseRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This uses the stock-in list's row holder. Rows here have no click and no delete.
        return new PurchaseRowHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(PurchaseRowHolder holder, int position) {
        OrderDetailBean bean = list.get(position);
        holder.show("订单编号：" + PurchaseRowHolder.text(bean.getOrderNumber()), PurchaseRowHolder.text(bean.getTypeValue()),
                PurchaseRowHolder.text(bean.getName()) + "  " + PurchaseRowHolder.text(bean.getPhone()) + "  实付：" + bean.getRealityPrice(),
                "下单时间：" + PurchaseRowHolder.text(bean.getCreateTime()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
