package com.example.innovation.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.bean.zsl.ZSLAgriculturalDetailBean;

import java.util.ArrayList;

/**
 * The lines of a farm-produce delivery: product, batch and quantity.
 */
public class ZSLPurchaseFarmDetailAdapter extends RecyclerView.Adapter<PurchaseRowHolder> {
    private Activity context;
    private ArrayList<ZSLAgriculturalDetailBean.ZSLAgriculturalDetailSubBean> list;

    public ZSLPurchaseFarmDetailAdapter(Activity context, ArrayList<ZSLAgriculturalDetailBean.ZSLAgriculturalDetailSubBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PurchaseRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PurchaseRowHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(PurchaseRowHolder holder, int position) {
        ZSLAgriculturalDetailBean.ZSLAgriculturalDetailSubBean bean = list.get(position);
        // The fourth line is left empty. Farm produce shows no spec, shelf life or origin in this
        // list.
        holder.show(bean.getProductName(), PurchaseRowHolder.text(bean.getNum()) + PurchaseRowHolder.text(bean.getUnit()),
                "批次号：" + PurchaseRowHolder.text(bean.getBatchNumber()), "");
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return list == null ? 0 : list.size();
    }
}
