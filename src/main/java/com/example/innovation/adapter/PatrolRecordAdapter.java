package com.example.innovation.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.PatrolRecordListBean;

import java.util.List;

/**
 * Lists patrol records: the spot, the patroller, the time and the finding.
 */
public class PatrolRecordAdapter extends RecyclerView.Adapter<PatrolRecordAdapter.ViewHolder> {
    private Activity activity;
    private List<PatrolRecordListBean> list;

    public PatrolRecordAdapter(Activity activity, List<PatrolRecordListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_patrol_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All four texts are set on every bind because the holder is reused across rows.
        PatrolRecordListBean bean = list.get(position);
        holder.tvSpotName.setText(bean.spotName);
        holder.tvUserName.setText("巡查人：" + bean.userName);
        holder.tvTime.setText("巡查时间：" + bean.createTime);
        holder.tvResult.setText(bean.result);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no records.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_spot_name)
        TextView tvSpotName;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_patrol_time)
        TextView tvTime;
        @BindView(R.id.tv_patrol_result)
        TextView tvResult;

        /**
         * ButterKnife fills the four annotated fields. Each id must exist in item_patrol_record,
         * otherwise binding the holder throws.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
