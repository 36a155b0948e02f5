package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.ExaminationRecordListActivity;
import com.example.innovation.bean.OffSiteMo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Lists check tasks with the time left until each closes; a task not yet taken and still open has
 * a start button, a taken one opens its exam records. A "countdown" payload rebinds only the time left.
 */
public class OffSiteAdapter extends RecyclerView.Adapter<OffSiteAdapter.ViewHolder> {
    private Context context;
    private List<OffSiteMo> list;
    private OnStartClickListener listener;

    public OffSiteAdapter(Context context, List<OffSiteMo> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OnStartClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_off_site, parent, false));
        // Both listeners are set once per holder and read the position at tap time, so they act on
        // whichever row the holder is bound to now.
        holder.tvStart.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStartClick(list.get(holder.getAdapterPosition()));
            }
        });
        holder.itemView.setOnClickListener(v -> {
            OffSiteMo mo = list.get(holder.getAdapterPosition());
            // Only a taken task (status 2) opens its exam records. Taps on other rows do nothing.
            if (mo.taskStatus == 2) {
                context.startActivity(new Intent(context, ExaminationRecordListActivity.class).putExtra("taskId", mo.taskId).putExtra("taskName", mo.name));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OffSiteMo mo = list.get(position);
        holder.tvName.setText(mo.name);
        holder.tvTime.setText("考试时间：" + mo.startTime + " 至 " + mo.endTime);
        holder.tvCount.setText("限时" + mo.timeLimit + "分钟，共" + mo.totalCount + "题（单选" + mo.singleCount
                + "题，多选" + mo.multiCount + "题，判断" + mo.judgeCount + "题）");
        bindCountdown(holder, mo);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // A "countdown" payload refreshes only the time left and the start button. Any other
        // payload, or an empty list, does a full bind.
        if (payloads.contains("countdown")) {
            bindCountdown(holder, list.get(position));
        } else {
            onBindViewHolder(holder, position);
        }
    }

    private void bindCountdown(ViewHolder holder, OffSiteMo mo) {
        // If endTime does not parse, left stays 0, so the row reads 已截止 (or 已实检) and the start
        // button is hidden.
        long left = 0;
        try {
            // The end time is read in the device's default time zone. Locale.CHINA does not change
            // the zone.
            left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(mo.endTime).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (mo.taskStatus == 2) {
            holder.tvCountdown.setText("已实检");
        } else if (left > 0) {
            // For example, 90,061,000 ms left gives s = 90061, shown as 1天01:01:01.
            long s = left / 1000;
            holder.tvCountdown.setText(String.format(Locale.CHINA, "距截止：%d天%02d:%02d:%02d", s / 86400, s / 3600 % 24, s / 60 % 60, s % 60));
        } else {
            holder.tvCountdown.setText("已截止");
        }
        // Start shows only for status 1 with time still left, so it hides once the deadline passes
        // on a countdown refresh.
        holder.tvStart.setVisibility(mo.taskStatus == 1 && left > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnStartClickListener {
        void onStartClick(OffSiteMo siteMo);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvCount;
        TextView tvCountdown;
        TextView tvStart;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvCount = view.findViewById(R.id.tv_count);
            tvCountdown = view.findViewById(R.id.tv_countdown);
            tvStart = view.findViewById(R.id.tv_start);
        }
    }
}
