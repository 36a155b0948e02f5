package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.activity.FoodAndRawPRActivity;
import com.example.innovation.activity.RkJlDetailActivity;
import com.example.innovation.bean.RkJlBean;

import java.util.List;

/**
 * The stock-in records of purchases: partner, time and who entered it; a tap opens the record's
 * detail, the delete link removes it through the screen.
 */
public class RkJlAdapter extends RecyclerView.Adapter<PurchaseRowHolder> {
    private Context context;
    private List<RkJlBean> list;

    public RkJlAdapter(Context context, List<RkJlBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PurchaseRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This uses the same row holder as SearchOrderAdapter.
        return new PurchaseRowHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(PurchaseRowHolder holder, int position) {
        RkJlBean bean = list.get(position);
        // The first line is the partner and the second the warehouse. Then come the stock-in time
        // (入库时间) and the person who entered the record (登记人).
        holder.show(bean.getPartnerName(), PurchaseRowHolder.text(bean.getWarehouseName()),
                "入库时间：" + PurchaseRowHolder.text(bean.getCreateTime()),
                "登记人：" + PurchaseRowHolder.text(bean.getCreateUserName()));
        // The detail screen finds the record by the "id" extra.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, RkJlDetailActivity.class).putExtra("id", bean.getId())));
        // The host must be FoodAndRawPRActivity or the delete tap throws ClassCastException. The
        // bean is passed along so the screen can drop the row.
        holder.deletable(v -> ((FoodAndRawPRActivity) context).delItem2(bean.getId(), bean));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
