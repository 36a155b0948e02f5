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
import com.example.innovation.bean.SelfheckListMo;

import java.util.List;

/**
 * Lists third-party test results: what was tested, the test time and the verdict.
 */
public class ThirdPartyCheckAdapter extends RecyclerView.Adapter<ThirdPartyCheckAdapter.ViewHolder> {
    private Activity activity;
    private List<SelfheckListMo> list;

    public ThirdPartyCheckAdapter(Activity activity, List<SelfheckListMo> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter's activity is used only to inflate the rows.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_selfcheck_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelfheckListMo bean = list.get(position);
        holder.tvTitle.setText(bean.title);
        holder.tvTime.setText("检测时间：" + bean.createTime);
        // The verdict is shown as the bean gives it. No status mapping is done here.
        holder.tvResult.setText(bean.isQualifiedName);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_result_title)
        TextView tvTitle;
        @BindView(R.id.tv_result_time)
        TextView tvTime;
        @BindView(R.id.tv_result)
        TextView tvResult;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
