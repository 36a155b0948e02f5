package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.DailyCleanLinessDetailActivity;
import com.example.innovation.bean.DailyCleanlinessBean;

import java.util.List;

/**
 * Lists the days of the cleaning ledger with their number of cleanings; tapping a day opens its
 * records.
 */
public class DailyCleanLinessAdapter extends RecyclerView.Adapter<DailyCleanLinessAdapter.ViewHolder> {
    private Context context;

    private List<DailyCleanlinessBean> list;

    public DailyCleanLinessAdapter(Context context, List<DailyCleanlinessBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_daily_cleanliness, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DailyCleanlinessBean bean = list.get(position);
        holder.tvDate.setText(bean.cleanTime);
        // A day with num 3 shows as 清洁记录：3条.
        holder.tvNum.setText("清洁记录：" + bean.num + "条");
        // The listener is set on every bind, so a recycled row opens the date it now shows; that
        // date is passed as the "date" extra.
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, DailyCleanLinessDetailActivity.class).putExtra("date", bean.cleanTime)));
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
