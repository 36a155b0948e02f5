/*
 * Shows the comments on a release, one row per comment with the author's avatar, name, time and
 * text, plus a nested list of that comment's replies. onCreateViewHolder inflates a row and
 * ButterKnife binds its views. onBindViewHolder fills the row from the bean at that position and
 * builds a new reply adapter each time. Tapping the reply label passes the comment id and its
 * author to the hosting activity, so the context given to the constructor must be that detail
 * activity.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.example.innovation.R;
import com.example.innovation.activity.MyReleaseDetailActivity;
import com.example.innovation.bean.ReleaseCommentListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ReleaseCommentAdapter extends RecyclerView.Adapter<ReleaseCommentAdapter.ViewHolder> {
    private Context context;
    /**
     * Held as given. getItemCount treats null as an empty list, while onBindViewHolder expects an
     * element at every position it is asked for.
     */
    private List<ReleaseCommentListBean> list;

    public ReleaseCommentAdapter(Context context, List<ReleaseCommentListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the row's XML layout params without
        // adding the view, since the RecyclerView attaches rows itself.
        View view1 = LayoutInflater.from(context).inflate(R.layout.item_release_comment_list, parent, false);
        ReleaseCommentAdapter.ViewHolder viewHolder = new ReleaseCommentAdapter.ViewHolder(view1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final  ReleaseCommentListBean bean = list.get(position);

        // The user logo serves as both the loading placeholder and the error fallback, so a row
        // with a missing or broken icon path still shows an avatar.
        RequestOptions options = new RequestOptions().centerCrop() .placeholder(R.mipmap.icon_user_logo)
                .error(R.mipmap.icon_user_logo)
                .priority(Priority.HIGH);
        Glide.with(context)
                .load("https://www.app-server.example/" + bean.getIcons())
                .apply(options)
                .into(holder.ivUserIcon);

        holder.tvUserName.setText(bean.getUserName());
        holder.tvCommentTime.setText(bean.getCreateTime());
        holder.tvCommentContent.setText(bean.getComment());

        // A new reply adapter and layout manager are set on every bind, so a recycled row never
        // keeps the replies of the comment it showed before.
        ReleaseCommentReplyAdapter replyAdapter = new ReleaseCommentReplyAdapter(context, bean.getReplyVos());
        holder.ryReply.setLayoutManager(new LinearLayoutManager(context));
        holder.ryReply.setAdapter(replyAdapter);

        holder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyReleaseDetailActivity)context).addReply(bean.getId(), bean.getCreateUser());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list != null){
            return list.size();
        }else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_icon)
        RoundedImageView ivUserIcon;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.ry_comment_reply)
        RecyclerView ryReply;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
