package com.example.innovation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.bean.OrderDetailBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * The orders waiting to be taken, each with the time left until it is to be served (redrawn on
 * its own with the payload "countdown") and its 接单 and 拒单 buttons.
 */
public class WaitingOrderAdapter extends RecyclerView.Adapter<OrderRowHolder> {
    private final Context context;
    private final List<OrderDetailBean> list;
    private OnItemClickListener listener;

    public WaitingOrderAdapter(Context context, List<OrderDetailBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public OrderRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderRowHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderRowHolder holder, int position, @NonNull List<Object> payloads) {
        // A countdown payload redraws only the time left, even when other payloads come with it.
        // No payload at all falls through to a full bind via the two-argument method.
        if (payloads.contains("countdown")) {
            showCountdown(holder, list.get(position));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull OrderRowHolder holder, int position) {
        OrderDetailBean bean = list.get(position);
        holder.show(bean);
        // The countdown is also drawn on a full bind, so a recycled row never keeps the previous
        // order's time.
        showCountdown(holder, bean);
        holder.accept.setVisibility(View.VISIBLE);
        holder.refuse.setVisibility(View.VISIBLE);
        // The listener is read at click time, so one set after binding still gets the clicks.
        holder.accept.setOnClickListener(v -> {
            if (listener != null) {
                listener.onJdClick(bean);
            }
        });
        holder.refuse.setOnClickListener(v -> {
            if (listener != null) {
                listener.onJdsClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /** "距送达 [d天]h:mm:ss" until the serving time, "已超时" after it; nothing without a time. */
    private void showCountdown(OrderRowHolder holder, OrderDetailBean bean) {
        long left;
        try {
            // A missing or unparseable receiving time hides the countdown, so a recycled row shows
            // no leftover text from another order.
            left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(bean.getReceivingTime()).getTime()
                    - System.currentTimeMillis();
        } catch (ParseException | NullPointerException e) {
            holder.countdown.setVisibility(View.GONE);
            return;
        }
        // Example: left = 90061000 ms gives seconds 90061, days 1天, 1 hour (25 % 24), 1 minute, 1
        // second, so the text is 距送达 1天1:01:01.
        long seconds = left / 1000;
        String days = seconds >= 86400 ? seconds / 86400 + "天" : "";
        // Less than one second left but above zero still reads 距送达 0:00:00. Only zero or below
        // reads 已超时.
        holder.countdown.setText(left <= 0 ? "已超时"
                : String.format(Locale.CHINA, "距送达 %s%d:%02d:%02d", days, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60));
        holder.countdown.setVisibility(View.VISIBLE);
    }

    public interface OnItemClickListener {
        /** 接单: the order is taken. */
        void onJdClick(OrderDetailBean bean);

        /** 拒单: the order is refused. */
        void onJdsClick(OrderDetailBean bean);
    }
}
