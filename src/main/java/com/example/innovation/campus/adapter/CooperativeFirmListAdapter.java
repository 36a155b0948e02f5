package com.example.innovation.campus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.CooperativeFirmDetailActivity;
import com.example.innovation.campus.bean.CooperativeFirmListBean;

import java.util.List;

/**
 * The partnerships of a list screen: the firm's name, the cooperation type and its main content;
 * a tap opens the partnership's detail.
 */
public class CooperativeFirmListAdapter extends RecyclerView.Adapter<CooperativeFirmListAdapter.Holder> {
    private Activity activity;
    private List<CooperativeFirmListBean> list;

    public CooperativeFirmListAdapter(Activity activity, List<CooperativeFirmListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated against parent but not attached; RecyclerView attaches it.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_cooperative_firm, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CooperativeFirmListBean bean = list.get(position);
        holder.name.setText(bean.getPartnerName());
        holder.type.setText(bean.getCooperateTypeName());
        // A null main content shows the label alone, "主要合作：", not "null".
        holder.content.setText("主要合作：" + (bean.getMainContentName() == null ? "" : bean.getMainContentName()));
        // Set on each bind so a tap opens the bean shown now; the detail screen gets both id and
        // partnerId.
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity, CooperativeFirmDetailActivity.class)
                .putExtra("id", bean.getId()).putExtra("partnerId", bean.getPartnerId())));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView type;
        final TextView content;

        Holder(android.view.View view) {
            super(view);
            name = view.findViewById(R.id.tv_partner_name);
            type = view.findViewById(R.id.tv_cooperate_type);
            content = view.findViewById(R.id.tv_main_content);
        }
    }
}
