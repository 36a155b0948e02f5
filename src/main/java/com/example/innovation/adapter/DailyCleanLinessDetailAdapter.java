package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.DailyCleanLinessDetailBean;

import java.util.List;

/**
 * Lists the cleaning records of one day: area, cleaner, time and note.
 */
public class DailyCleanLinessDetailAdapter extends RecyclerView.Adapter<DailyCleanLinessDetailAdapter.ViewHolder> {
    private Context context;

    private List<DailyCleanLinessDetailBean> list;

    public DailyCleanLinessDetailAdapter(Context context, List<DailyCleanLinessDetailBean> list) {
        this.context = context;
        // The caller's list is kept, not copied, so changes to it show only after the caller
        // notifies the adapter.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_daily_clean_liness_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DailyCleanLinessDetailBean bean = list.get(position);
        holder.tvSpaceName.setText(bean.spaceName);
        holder.tvCleanUser.setText("清洁人：" + bean.cleanUser);
        holder.tvCleanTime.setText("清洁时间：" + bean.cleanTime);
        // A null remark leaves only the label, e.g. "备注：" with nothing after it.
        holder.tvRemark.setText("备注：" + (bean.remark == null ? "" : bean.remark));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_space_name)
        TextView tvSpaceName;
        @BindView(R.id.tv_clean_user)
        TextView tvCleanUser;
        @BindView(R.id.tv_clean_time)
        TextView tvCleanTime;
        @BindView(R.id.tv_remark)
        TextView tvRemark;

        ViewHolder(View view) {
            super(view);
            // Fills the four annotated fields from this row view.
            ButterKnife.bind(this, view);
        }
    }
}
