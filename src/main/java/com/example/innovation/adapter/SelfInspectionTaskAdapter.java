package com.example.innovation.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.SelfInspectionTaskActivity;
import com.example.innovation.bean.SelfCheckInfo;

import java.util.Arrays;
import java.util.List;

/**
 * The groups of a self-inspection task, each opening onto its items; an open item shows its
 * problem hint, the explanation and photos given, and (unless the task is only viewed) a button
 * to fill them in. Opening and filling go through SelfInspectionTaskActivity.
 */
public class SelfInspectionTaskAdapter extends RecyclerView.Adapter<SelfInspectionTaskAdapter.ViewHolder> {
    private Activity activity;
    private List<SelfCheckInfo> list;
    private boolean isDetail;

    public SelfInspectionTaskAdapter(Activity activity, List<SelfCheckInfo> list) {
        this.activity = activity;
        this.list = list;
    }

    /** True when the task is only viewed: items can then not be filled in. */
    public void setType(boolean isDetail) {
        this.isDetail = isDetail;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_self_inspection_group, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The host must be SelfInspectionTaskActivity. Every tap below is passed to it.
        SelfInspectionTaskActivity screen = (SelfInspectionTaskActivity) activity;
        SelfCheckInfo info = list.get(position);
        holder.tvName.setText(info.riskDivisorName);
        // Opening is left to the screen, which gets the position and the current isOpen. The
        // adapter never changes isOpen itself.
        holder.tvName.setOnClickListener(v -> screen.ShowDetail(holder.getAdapterPosition(), info.isOpen));
        // The item views are rebuilt on every bind. Without this clear, a reused holder would keep
        // the items of the group it showed before.
        holder.llItems.removeAllViews();
        holder.llItems.setVisibility(info.isOpen ? View.VISIBLE : View.GONE);
        // A closed group, or one with no items, shows only its name.
        if (!info.isOpen || info.selfCheckInfoVos == null) {
            return;
        }
        for (SelfCheckInfo.SelfCheckItem item : info.selfCheckInfoVos) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_self_inspection_item, holder.llItems, false);
            ((TextView) view.findViewById(R.id.tv_item_name)).setText(item.riskDivisorName);
            ((TextView) view.findViewById(R.id.tv_item_status)).setText("1".equals(item.submitStatus) ? "已提交" : "未提交");
            // Items are opened by their id, not by position.
            view.findViewById(R.id.tv_item_name).setOnClickListener(v -> screen.ShowItemDetail(item.id, item.isOpen));
            view.findViewById(R.id.ll_item_detail).setVisibility(item.isOpen ? View.VISIBLE : View.GONE);
            TextView reasons = view.findViewById(R.id.tv_item_reasons);
            reasons.setText("问题提示：" + item.problemReasons);
            // Tapping the hint passes the view and the full text to the screen.
            reasons.setOnClickListener(v -> screen.ShowPop(v, item.problemReasons));
            ((TextView) view.findViewById(R.id.tv_item_description)).setText("问题说明：" + (item.problemDescription == null ? "" : item.problemDescription));
            RecyclerView images = view.findViewById(R.id.rv_item_img);
            images.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            // img is a comma-separated list. An empty one gives null, since splitting "" would
            // give one empty entry. The raw string is passed too.
            images.setAdapter(new CheckStandardImgAdapter(activity,
                    TextUtils.isEmpty(item.img) ? null : Arrays.asList(item.img.split(",")), item.img));
            View fill = view.findViewById(R.id.tv_item_fill);
            // In view-only mode the fill button is hidden. setType must come before binding.
            fill.setVisibility(isDetail ? View.GONE : View.VISIBLE);
            fill.setOnClickListener(v -> screen.ShowSaveExplain(item));
            holder.llItems.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        LinearLayout llItems;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_group_name);
            llItems = view.findViewById(R.id.ll_items);
        }
    }
}
