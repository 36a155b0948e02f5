package com.example.innovation.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.activity.FoodAndRawPRActivity;
import com.example.innovation.bean.FoodRawMaterialPurchasingListBean;

import java.util.List;

/**
 * The purchase ledger: each food with its partner, amount and purchase time; a row is deleted
 * through the screen, which checks the permission and asks first.
 */
public class FRMPAdapter extends RecyclerView.Adapter<PurchaseRowHolder> {
    private Context context;
    private List<FoodRawMaterialPurchasingListBean> list;

    public FRMPAdapter(Context context, List<FoodRawMaterialPurchasingListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PurchaseRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PurchaseRowHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(PurchaseRowHolder holder, int position) {
        FoodRawMaterialPurchasingListBean bean = list.get(position);
        holder.show(bean.getFoodName(), PurchaseRowHolder.text(bean.getPurchaseTime()),
                "供应商：" + PurchaseRowHolder.text(bean.getPartnerName()),
                "数量：" + PurchaseRowHolder.text(bean.getAmount()) + PurchaseRowHolder.text(bean.getUnit()));
        // The adapter must be built with a FoodAndRawPRActivity, or this cast throws when the
        // listener passed here runs; the screen receives the id and the bean.
        holder.deletable(v -> ((FoodAndRawPRActivity) context).deletItem(bean.getId(), bean));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }
}
