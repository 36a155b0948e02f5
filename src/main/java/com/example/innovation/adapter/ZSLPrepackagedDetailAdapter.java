package com.example.innovation.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.bean.zsl.ZSLPrepackagedStoragingDetailSubOrderBean;

import java.util.ArrayList;

/**
 * The products of a pre-packaged delivery: name and quantity, bar code and batch, spec, shelf
 * life and origin.
 */
public class ZSLPrepackagedDetailAdapter extends RecyclerView.Adapter<PurchaseRowHolder> {
    private Activity context;
    private ArrayList<ZSLPrepackagedStoragingDetailSubOrderBean> list;

    public ZSLPrepackagedDetailAdapter(Activity context, ArrayList<ZSLPrepackagedStoragingDetailSubOrderBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PurchaseRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PurchaseRowHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(PurchaseRowHolder holder, int position) {
        ZSLPrepackagedStoragingDetailSubOrderBean bean = list.get(position);
        // Row lines: name, then quantity with unit, then bar code and batch, then spec with its
        // unit, shelf life with its date unit and origin. Quantity and shelf life are joined as
        // they are; the other fields go through PurchaseRowHolder.text.
        holder.show(bean.getProductName(), bean.getNum() + PurchaseRowHolder.text(bean.getUnit()),
                "条码：" + PurchaseRowHolder.text(bean.getBarCode()) + "  批次号：" + PurchaseRowHolder.text(bean.getBatchNumber()),
                "规格：" + PurchaseRowHolder.text(bean.getSpec()) + PurchaseRowHolder.text(bean.getSpecUnit())
                        + "  保质期：" + bean.getShelfLife() + PurchaseRowHolder.text(bean.getDateUnit())
                        + "  产地：" + PurchaseRowHolder.text(bean.getAddress()));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return list == null ? 0 : list.size();
    }
}
