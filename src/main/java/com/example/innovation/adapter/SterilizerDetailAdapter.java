/*
 * Lists the usage records of a sterilizer, and each row shows its start time and a video button
 * when a recording exists. The button's icon depends on the record's warn state. Tapping it opens
 * the video player with the video's full address: an address already containing "http" is passed
 * as is, and any other is put after the server address. All state is the bean list passed to the
 * constructor, which is read at bind time.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.StockVideoPlayerActivity;
import com.example.innovation.bean.SterilizerNewDetailBean;
import com.example.innovation.utils.Util;

import java.util.List;

public class SterilizerDetailAdapter extends RecyclerView.Adapter<SterilizerDetailAdapter.ViewHolder> {
    private Context context;
    private List<SterilizerNewDetailBean.SterilizerListBean> list;

    public SterilizerDetailAdapter(Context context, List<SterilizerNewDetailBean.SterilizerListBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public SterilizerDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so width and height are set explicitly below.
        // Without them the row would not be sure to fill the list width.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sterilizer_listview, null);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        SterilizerDetailAdapter.ViewHolder holder = new SterilizerDetailAdapter.ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(SterilizerDetailAdapter.ViewHolder holder, int position) {
        final SterilizerNewDetailBean.SterilizerListBean bean = list.get(position);
        holder.tvRecords.setText("使用时间：" + bean.getStartTime());
        // Rows with no video hide the button with INVISIBLE instead of GONE, so it still takes
        // space and rows with and without a video stay lined up.
        if (!Util.isEmpty(bean.getVideo())) {
            holder.rlVideo.setVisibility(View.VISIBLE);
            // Only a warn state of exactly "1" gets the yes-video icon. A null or any other value
            // gets the no-video icon, and comparing on the literal avoids a null dereference.
            if ("1".equals(bean.getWarnState())) {
                holder.ivVedio.setImageResource(R.mipmap.yes_video);
            } else {
                holder.ivVedio.setImageResource(R.mipmap.no_video);
            }
        } else {
            holder.rlVideo.setVisibility(View.INVISIBLE);
        }

        holder.rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video is checked again at tap time, so an empty video field never opens the
                // player.
                if (!Util.isEmpty(bean.getVideo())) {
                    // A path such as "v/1.mp4" becomes the server address plus "v/1.mp4"; a value
                    // that contains "http" is passed unchanged.
                    if (bean.getVideo().contains("http")) {
                        context.startActivity(new Intent(context, StockVideoPlayerActivity.class)
                                .putExtra("url", bean.getVideo()));
                    } else {
                        context.startActivity(new Intent(context, StockVideoPlayerActivity.class)
                                .putExtra("url", "https://www.server.example/" + bean.getVideo()));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sterilizer_records)
        TextView tvRecords;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;
        @BindView(R.id.iv_vedio_play)
        ImageView ivVedio;
        @BindView(R.id.iv_video_wraning)
        ImageView ivWarning;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
