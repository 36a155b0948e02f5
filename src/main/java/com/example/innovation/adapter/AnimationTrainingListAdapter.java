/*
 * Lists animation training videos; each row shows a cover image loaded by Glide, the video name
 * and a status derived from checkStatus. Completed items show only a completed icon, while every
 * other status shows an orange marker and a colored status label. Tapping a row opens the video
 * screen for a result with request code 5. That call casts the adapter's context, so the context
 * must be an AnimationTrainingActivity.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.example.innovation.activity.AnimationTrainingActivity;
import com.example.innovation.activity.AnimationTrainingVideoActivity;
import com.example.innovation.bean.AnimationTrainingListBean;

import java.util.List;

public class AnimationTrainingListAdapter extends RecyclerView.Adapter<AnimationTrainingListAdapter.ViewHolder> {
    private Context context;
    private List<AnimationTrainingListBean> list;

    public AnimationTrainingListAdapter(Context context, List<AnimationTrainingListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public AnimationTrainingListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so full width is applied by hand on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.item_animation_training_list, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new AnimationTrainingListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnimationTrainingListAdapter.ViewHolder holder, int position) {
        AnimationTrainingListBean animationTrainingListBean = list.get(position);
        holder.tvVedioName.setText(animationTrainingListBean.getName());

        String picView = list.get(position).getCartoonCover();
        // The cover is a relative path, joined to a fixed host prefix before Glide loads it into
        // the row's image view.
        Glide.with(context).load("https://www.app-host.example/" + picView).into(holder.ivVedio);
        int checkStatus = animationTrainingListBean.getCheckStatus();
        // A checkStatus other than 0, 1 or 2 leaves the label empty and takes the not-completed
        // branch below.
        String type = "";
        switch (checkStatus) {
            case 0:
                type = "未完成";
                break;
            case 1:
                type = "已完成";
                break;
            case 2:
                type = "未观看";
                break;
        }

        // Both branches set all three views' visibility, so a recycled row never keeps the
        // previous row's state; status 1 shows only the completed icon.
        if (1 == checkStatus) {
            holder.ivShow.setVisibility(View.GONE);
            holder.tvType.setVisibility(View.GONE);
            holder.ivType.setVisibility(View.VISIBLE);
        } else {
            holder.ivShow.setVisibility(View.VISIBLE);
            holder.tvType.setVisibility(View.VISIBLE);
            holder.ivShow.setImageResource(R.drawable.orangle);
            holder.tvType.setTextColor(Color.parseColor("#FC7A5A"));
            holder.ivType.setVisibility(View.GONE);
        }
        holder.tvType.setText(type);

        // The listener captures this bind's bean, so each recycled row opens the video it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AnimationTrainingVideoActivity.class);
                // The id is sent as a string next to the whole bean. putExtra accepts an object
                // only if it is Parcelable or Serializable, so the bean type must be one of those.
                intent.putExtra("id", String.valueOf(animationTrainingListBean.getId()));
                intent.putExtra("avinfo", animationTrainingListBean);
                ((AnimationTrainingActivity) context).startActivityForResult(intent, 5);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivVedio;
        @BindView(R.id.tv1)
        TextView tvVedioName;
        @BindView(R.id.v_show)
        ImageView ivShow;
        @BindView(R.id.tv3)
        TextView tvType;
        @BindView(R.id.iv_completed)
        ImageView ivType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
