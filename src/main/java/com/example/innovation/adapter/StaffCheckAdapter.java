package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.StaffCheckActivity;
import com.example.innovation.bean.StaffCheckRecordBean;
import com.example.innovation.utils.Util;

import java.util.List;

/**
 * Lists the organisation's morning checks: time, department and team, inspector and counts. A row
 * opens the check; each has a delete button. The rows are the self-check list's (MySelfheckAdapter's holder).
 */
public class StaffCheckAdapter extends RecyclerView.Adapter<MySelfheckAdapter.ViewHolder> {
    private Context context;
    private List<StaffCheckRecordBean> list;

    public StaffCheckAdapter(Context context, List<StaffCheckRecordBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MySelfheckAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This reuses MySelfheckAdapter's holder, so item_my_selfheck must hold the views that
        // holder looks up.
        return new MySelfheckAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_selfheck, parent, false));
    }

    @Override
    public void onBindViewHolder(MySelfheckAdapter.ViewHolder holder, int position) {
        StaffCheckRecordBean bean = list.get(position);
        // An empty department shows 全部 (all). The team is added only when present, e.g. "08:00  全部
        // A班".
        holder.tvTitle.setText(bean.getDateTime() + "  " + (Util.isEmpty(bean.getDepartmentName()) ? "全部" : bean.getDepartmentName())
                + (Util.isEmpty(bean.getTeamGroupName()) ? "" : " " + bean.getTeamGroupName()));
        holder.tvTime.setText("检查人：" + bean.getInspector());
        // The counts are people due for the check, people checked, and people who failed it.
        holder.tvResult.setText("应检" + bean.getShouldCount() + "人  实检" + bean.getActualCount() + "人  不合格" + bean.getUnqualifiedCount() + "人");
        // This list never shows the not-open label.
        holder.tvNotOpen.setVisibility(View.GONE);
        // The host must be StaffCheckActivity. A tap opens the check by its id, and delete passes
        // the whole bean.
        holder.itemView.setOnClickListener(v -> ((StaffCheckActivity) context).toDetail(bean.getId()));
        holder.tvDelete.setOnClickListener(v -> ((StaffCheckActivity) context).deleteItem(bean));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
