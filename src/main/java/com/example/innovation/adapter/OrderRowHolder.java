package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.OrderDetailBean;

/**
 * The row the four order lists share: order number and kind, the diner with the party size and
 * table, the order and serving times, the remark, and the buttons of the lists that act on an
 * order (hidden in the others).
 */
class OrderRowHolder extends RecyclerView.ViewHolder {
    final TextView number;
    final TextView kind;
    final TextView diner;
    final TextView time;
    final TextView remark;
    final TextView countdown;
    final TextView accept;
    final TextView refuse;
    final TextView table;

    OrderRowHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
        number = itemView.findViewById(R.id.tv_order_number);
        kind = itemView.findViewById(R.id.tv_order_kind);
        diner = itemView.findViewById(R.id.tv_order_diner);
        time = itemView.findViewById(R.id.tv_order_time);
        remark = itemView.findViewById(R.id.tv_order_remark);
        countdown = itemView.findViewById(R.id.tv_order_countdown);
        accept = itemView.findViewById(R.id.tv_order_accept);
        refuse = itemView.findViewById(R.id.tv_order_refuse);
        table = itemView.findViewById(R.id.tv_order_table);
    }

    /**
     * Every bind hides the countdown, accept, refuse and table views, so a recycled holder drops
     * buttons from a previous row. Adapters show the ones they need after calling this.
     */
    void show(OrderDetailBean bean) {
        number.setText("订单编号：" + text(bean.getOrderNumber()));
        kind.setText(text(bean.getTypeValue()));
        // Null parts become empty text. For example, num 4 with no table name gives "…  4人", and
        // the 桌台 part is left out.
        diner.setText(text(bean.getName()) + "  " + text(bean.getPhone()) + "  " + text(bean.getNum()) + "人"
                + (empty(bean.getTableName()) ? "" : "  桌台：" + bean.getTableName()));
        time.setText("下单时间：" + text(bean.getCreateTime()) + "\n送达时间：" + text(bean.getReceivingTime()));
        remark.setText("备注：" + text(bean.getRemark()));
        // Hidden when the remark is null or empty, so no bare "备注：" line shows.
        remark.setVisibility(empty(bean.getRemark()) ? View.GONE : View.VISIBLE);
        countdown.setVisibility(View.GONE);
        accept.setVisibility(View.GONE);
        refuse.setVisibility(View.GONE);
        table.setVisibility(View.GONE);
    }

    /**
     * Shows null as "" rather than "null". Numbers are shown through String.valueOf.
     */
    static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
