package com.example.innovation.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.bean.WarningDetailBean;

import java.util.List;

/**
 * Lists video-analysis warnings with their snapshot; a row has a handle button only when a handle
 * listener is set.
 */
public class WarningDetailAdapter extends RecyclerView.Adapter<WarningDetailAdapter.ViewHolder> {
    private Activity activity;

    private List<WarningDetailBean> list;

    private OnHandleClickListener listener;

    public interface OnHandleClickListener {
        void onHandleClick(WarningDetailBean bean);
    }

    public WarningDetailAdapter(Activity activity, List<WarningDetailBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setListener(OnHandleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_warning_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final WarningDetailBean bean = list.get(position);
        holder.tvContent.setText(bean.getContent());
        holder.tvDevice.setText("摄像头：" + bean.getDeviceName());
        holder.tvTime.setText("预警时间：" + bean.getWarningTime());
        // The snapshot path from the bean is joined to the server root. Glide ties the load to the
        // activity's lifecycle.
        Glide.with(activity).load("https://www.app-server.example/" + bean.getImg()).into(holder.ivSnapshot);
        // The button's visibility is decided at bind time. A listener set after rows are bound
        // needs a rebind before the handle button shows.
        holder.tvHandle.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        holder.tvHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHandleClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_snapshot)
        ImageView ivSnapshot;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_device)
        TextView tvDevice;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_handle)
        TextView tvHandle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
