/*
 * Fills a list of lamp usage records, one row per record, with the start time, a duration capped
 * at 60 minutes, and a photo that opens full-screen when tapped. The type string changes only the
 * word used in the duration label. Rows are bound directly from the list passed to the
 * constructor.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.bean.UltravoletLampDetailBean;
import com.example.innovation.utils.Util;

import java.util.List;

public class UltravooletLampDetailAdapter extends RecyclerView.Adapter<UltravooletLampDetailAdapter.ViewHolder> {
    private List<UltravoletLampDetailBean.LampDetail> list;
    private Context context;
    /**
     * "8051" labels the duration as smoke exhaust; any other value, including the null left by the
     * two-argument constructor, labels it as disinfection.
     */
    private String type;

    public UltravooletLampDetailAdapter(Context context, List<UltravoletLampDetailBean.LampDetail> datalist) {
        this.list = datalist;
        this.context = context;
    }public UltravooletLampDetailAdapter(Context context, List<UltravoletLampDetailBean.LampDetail> datalist,String type) {
        this.list = datalist;
        this.context = context;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_multi_panel_detail, null);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UltravoletLampDetailBean.LampDetail bean = list.get(position);
        holder.tvOnTime.setText("开启时间：" + bean.getStartTime());
        if (!Util.isEmpty(bean.getUseTime())) {
            String currentType;
            if ("8051".equals(type)) {
                currentType = "排烟";
            } else {
                currentType = "消毒";
            }
            // The duration is parsed as a double and anything over 60 is shown as "60min+": a
            // value of 75 gives "…时长：60min+", while 30 gives "…时长：30min". An empty useTime skips
            // this block and leaves the text unchanged.
            if (Double.valueOf(bean.getUseTime()) > 60) {
                holder.tvTime.setText(currentType+"时长：" + "60min+");
            } else {
                holder.tvTime.setText(currentType+"时长：" + bean.getUseTime() + "min");
            }
        }
        // Glide loads the image from a fixed host prefix joined to the record's img value, and
        // this happens on every bind whether or not img is empty.
        Glide.with(context).load("https://www.image-host.example/" + bean.getImg()).into(holder.ivLamp);
        // The tap handler is attached only when img is non-empty; it passes img as "pics" and 0 as
        // "position" to ShowPicDetailActivity.
        if (!Util.isEmpty(bean.getImg())) {
            holder.ivLamp.setOnClickListener(new View.OnClickListener() {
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
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_baffle_plate_time_on)
        TextView tvOnTime;
        @BindView(R.id.tv_baffle_plate_time)
        TextView tvTime;
        @BindView(R.id.iv_lamp)
        ImageView ivLamp;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
