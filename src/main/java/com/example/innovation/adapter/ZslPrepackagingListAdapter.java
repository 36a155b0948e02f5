package com.example.innovation.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.activity.FoodAndRawPRActivity;
import com.example.innovation.bean.zsl.ZSLPrepackagedStoragingListBean;

import java.util.List;

/**
 * Pre-packaged deliveries waiting to be stored (status 0 once stored); a tap opens the delivery,
 * where it can be stored.
 */
public class ZslPrepackagingListAdapter extends RecyclerView.Adapter<PurchaseRowHolder> {
    private Context context;
    private List<ZSLPrepackagedStoragingListBean> list;
    /** The query type (1 farm produce, 2 pre-packaged) the list is shown for. */
    private int type;

    public ZslPrepackagingListAdapter(Context context, List<ZSLPrepackagedStoragingListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public PurchaseRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PurchaseRowHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(PurchaseRowHolder holder, int position) {
        ZSLPrepackagedStoragingListBean bean = list.get(position);
        // Status 0 shows as stored; every other value shows as waiting, including a status the
        // server never sends.
        holder.show(bean.getOutName(), bean.getStatus() == 0 ? "已入库" : "待入库",
                "出库单号：" + PurchaseRowHolder.text(bean.getOutOrderNo()),
                "出库时间：" + PurchaseRowHolder.text(bean.getStockOutTime()));
        // The cast works only while the adapter was built with a FoodAndRawPRActivity. The
        // position is read at click time, not bind time, so it stays right after rows move. The
        // last argument is always 0 here.
        holder.itemView.setOnClickListener(v -> ((FoodAndRawPRActivity) context).gotoPrepackagedDetailActivity(holder.getAdapterPosition(),
                bean.getId(), bean.getOutOrderNo(), bean.getPendingOrderId(), bean.getStatus(), 0));
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return list == null ? 0 : list.size();
    }
}
