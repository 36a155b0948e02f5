/*
 * Lists the open and close records of a baffle plate. Each row shows the start and end time and an
 * open duration, which is shown as "60min+" above 60. When the record has a video, a video button
 * appears. The button icon reflects the enterprise warning flag, and tapping it plays the video in
 * StockVideoPlayerActivity, with relative paths joined to a fixed host prefix.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.StockVideoPlayerActivity;
import com.example.innovation.bean.BafflePlateDetailBean;
import com.example.innovation.utils.Util;

import java.util.List;

public class BafflePlateDetailAdapter extends RecyclerView.Adapter<BafflePlateDetailAdapter.ViewHolder> {
    private List<BafflePlateDetailBean.BafflePlateDetailList> list;
    private Context context;

    public BafflePlateDetailAdapter(Context context, List<BafflePlateDetailBean.BafflePlateDetailList> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public BafflePlateDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_baffle_plate_new_detail, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new BafflePlateDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BafflePlateDetailAdapter.ViewHolder holder, int position) {
        final BafflePlateDetailBean.BafflePlateDetailList bean = list.get(position);
        holder.tvOnTime.setText("开启时间：" + bean.getStartTime());
        holder.tvOffTIme.setText("关闭时间：" + bean.getEndTime());
        // The duration is parsed as a double only when non-empty; a non-numeric value throws
        // NumberFormatException. For example "75.5" shows as "60min+" and "12" as "12min".
        if (!Util.isEmpty(bean.getUseTime())) {
            if (Double.valueOf(bean.getUseTime()) > 60) {
                holder.tvTime.setText("开启时长：" + "60min+");
            } else {
                holder.tvTime.setText("开启时长：" + bean.getUseTime() + "min");
            }
        }

        if (!Util.isEmpty(bean.getVideo())) {
            holder.rlVideo.setVisibility(View.VISIBLE);
            // Only "1" picks the yes_video icon; any other value, including null, picks no_video,
            // and the constant-first equals avoids a null dereference.
            if ("1".equals(bean.getEnterpriseWarn())) {
                holder.ivVedio.setImageResource(R.mipmap.yes_video);
            } else {
                holder.ivVedio.setImageResource(R.mipmap.no_video);
            }
        } else {
            // INVISIBLE rather than GONE keeps the space the video area takes, so rows stay
            // aligned.
            holder.rlVideo.setVisibility(View.INVISIBLE);
        }

        if (!Util.isEmpty(bean.getVideo())) {
            holder.rlVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A value containing "http" is treated as a full URL; anything else, such as
                    // "v/1.mp4", is treated as a relative path and appended to the host prefix.
                    if (bean.getVideo().contains("http")) {
                        context.startActivity(new Intent(context, StockVideoPlayerActivity.class).putExtra("url", bean.getVideo()));
                    } else {
                        context.startActivity(new Intent(context, StockVideoPlayerActivity.class).putExtra("url", "https://www.app-host.example/" + bean.getVideo()));
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Binds the row's three time labels, the video icon and the clickable video area.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_baffle_plate_time_on)
        TextView tvOnTime;
        @BindView(R.id.tv_baffle_plate_time_off)
        TextView tvOffTIme;
        @BindView(R.id.tv_baffle_plate_time)
        TextView tvTime;
        @BindView(R.id.iv_vedio_play)
        ImageView ivVedio;
        @BindView(R.id.iv_video_wraning)
        ImageView ivWarning;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
