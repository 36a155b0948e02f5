package com.example.innovation.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.activity.FoodAndRawPRActivity;
import com.example.innovation.bean.zsl.ZSLAgriculturalListBean;

import java.util.List;

/**
 * Farm-produce deliveries from the ZSL chain with their state (received, to store, returned); a tap
 * opens the delivery, whose result the screen writes back to the row.
 */
public class ZslAgriculturalListAdapter extends RecyclerView.Adapter<PurchaseRowHolder> {
    private Context context;
    private List<ZSLAgriculturalListBean> list;
    /** The query type (1 farm produce, 2 pre-packaged) the list is shown for. */
    private int type;

    public ZslAgriculturalListAdapter(Context context, List<ZSLAgriculturalListBean> list) {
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
        ZSLAgriculturalListBean bean = list.get(position);
        // The second slot carries the state text from state(), which is empty for unknown
        // statuses.
        holder.show("订单号：" + bean.getOutOrderNo(), state(bean.getConfirmStatus()),
                "信用代码：" + PurchaseRowHolder.text(bean.getSellerCreditCode()) + "  数量：" + PurchaseRowHolder.text(bean.getOrderNum()),
                "下单时间：" + PurchaseRowHolder.text(bean.getOrderTime()));
        // The context must be a FoodAndRawPRActivity or the tap throws. The position is read at
        // click time, so it stays current after rows shift. The screen uses it to write the result
        // back to this row.
        holder.itemView.setOnClickListener(v -> ((FoodAndRawPRActivity) context)
                .gotoAgriculturalDetailActivity(holder.getAdapterPosition(), bean.getOutOrderNo(), bean.getConfirmStatus()));
    }

    /**
     * Maps 1, 2 and 3 to their state names. Any other value, including 0, shows no state text.
     */
    static String state(int confirmStatus) {
        switch (confirmStatus) {
            case 1:
                return "已入库";
            case 2:
                return "待入库";
            case 3:
                return "已退回";
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
