package com.example.innovation.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.activity.FoodAndRawPRActivity;
import com.example.innovation.bean.zsl.ZSLPrepackagedStoragedListBean;

import java.util.List;

/**
 * Pre-packaged products already stored: seller, stock-in order and time; a tap opens the stored
 * line's detail.
 */
public class ZslPrepackagedListAdapter extends RecyclerView.Adapter<PurchaseRowHolder> {
    private Context context;
    private List<ZSLPrepackagedStoragedListBean> list;
    /** The query type (1 farm produce, 2 pre-packaged) the list is shown for. */
    private int type;

    public ZslPrepackagedListAdapter(Context context, List<ZSLPrepackagedStoragedListBean> list) {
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
        ZSLPrepackagedStoragedListBean bean = list.get(position);
        // Every row here is already stored, so the state is fixed text and is not read from the
        // bean.
        holder.show(bean.getSaleName(), "已入库",
                "入库单号：" + PurchaseRowHolder.text(bean.getInOrderNo()),
                "入库时间：" + PurchaseRowHolder.text(bean.getStockInTime()));
        // The context must be a FoodAndRawPRActivity or the tap throws. The position is read at
        // click time, so it stays current after rows shift.
        holder.itemView.setOnClickListener(v -> ((FoodAndRawPRActivity) context).gotoPrepackagedDetailActivity(holder.getAdapterPosition(),
                bean.getInOrderDetailId(), bean.getProductDetailId(), null, bean.getStatus(), 1));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return list == null ? 0 : list.size();
    }
}
