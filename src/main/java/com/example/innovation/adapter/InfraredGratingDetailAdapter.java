/*
 * Lists warning records of an infrared grating device. Each row shows the warning start time, a
 * duration whose display is capped at 60 minutes, and a picture loaded from a fixed host prefix.
 * Tapping the picture of a record that has an image path opens ShowPicDetailActivity with that
 * single image at position 0.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.bean.InfraredGratingDetailBean;
import com.example.innovation.utils.Util;

import java.util.List;

public class InfraredGratingDetailAdapter extends RecyclerView.Adapter<InfraredGratingDetailAdapter.ViewHolder> {
    private Context context;
    /**
     * The adapter holds the caller's list itself, so changes to that list show only after the
     * caller notifies the adapter.
     */
    private List<InfraredGratingDetailBean.WarningRowsBean> list;

    public InfraredGratingDetailAdapter(Context context, List<InfraredGratingDetailBean.WarningRowsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated with no parent, so full-width, wrap-content params are set by hand.
        View view = LayoutInflater.from(context).inflate(R.layout.item_infrare_grating_list, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        InfraredGratingDetailBean.WarningRowsBean bean = list.get(position);
        // The label reads "warning time:" followed by the start-time string, unchanged.
        viewHolder.tvOnTime.setText("预警时间：" + bean.getStartTime());
        // When useTime is empty, the duration text is cleared in this bind.
        if (!Util.isEmpty(bean.getUseTime())) {
            // useTime must be numeric text, since Double.valueOf throws on anything else. "75.5"
            // shows "60min+", while "60" and "30" show "60min" and "30min".
            if (Double.valueOf(bean.getUseTime()) > 60) {
                viewHolder.tvTime.setText("预警时长：60min+");
            } else {
                viewHolder.tvTime.setText("预警时长：" + bean.getUseTime() + "min");
            }
        } else {
            viewHolder.tvTime.setText("");
        }

        Glide.with(context).load("https://www.media-host.example/" + bean.getImg()).into(viewHolder.ivLamp);
        if (!Util.isEmpty(bean.getImg())) {
            // "pics" carries a single path with no commas, so 0 is the only position that matches
            // it.
            viewHolder.ivLamp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, ShowPicDetailActivity.class)
                            .putExtra("pics", bean.getImg())
                            .putExtra("position", 0));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_lamp)
        ImageView ivLamp;
        @BindView(R.id.tv_warning_time)
        TextView tvOnTime;
        @BindView(R.id.tv_warning_duration)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
