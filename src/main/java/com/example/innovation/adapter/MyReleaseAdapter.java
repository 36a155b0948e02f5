/*
 * Binds each MyReleaseListBean into an item_my_release row of a RecyclerView: a logo loaded
 * through Glide, several text fields, a nested three-column image grid, and like, comment, delete
 * and share controls. The release type decides which controls work. Type "1" gets colored icons, a
 * visible delete button, and like and comment rows that open other activities, while any other
 * type gets dimmed icons and disabled rows. Delete and share taps are not handled here; they go to
 * listeners registered through the two setters and are dropped when none is set.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.example.innovation.R;
import com.example.innovation.activity.ILikesListActivity;
import com.example.innovation.activity.MyReleaseDetailActivity;
import com.example.innovation.bean.MyReleaseListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MyReleaseAdapter extends RecyclerView.Adapter<MyReleaseAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list, held as passed in; a null list shows zero rows through getItemCount.
     */
    private List<MyReleaseListBean> list;
    /**
     * Receives delete taps as (id, position); may stay null, in which case delete taps do nothing.
     */
    private MyReleaseAdapter.OnItemClickListener mClickListener;
    /**
     * Receives share taps as (id, organization name); null means share taps are ignored.
     */
    private MyReleaseAdapter.OnShareClickListener mShareClickListener;

    public MyReleaseAdapter(Context context, List<MyReleaseListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setClickListener(MyReleaseAdapter.OnItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    /**
     * 注册 item 的分享监听事件
     *
     * @param shareClickListener
     */
    public void setShareClickListener(MyReleaseAdapter.OnShareClickListener shareClickListener) {
        mShareClickListener = shareClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take layout params from the
        // RecyclerView, while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_release, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MyReleaseListBean bean = list.get(position);
        // Placeholder and error use the same logo, so a missing or failing image still shows it.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_release_logo)
                .error(R.mipmap.icon_release_logo)
                .priority(Priority.HIGH);
        // The logo field is appended to a fixed base address, so it is expected to hold a relative
        // path.
        Glide.with(context).load("https://res.example/" + bean.getLogo()).apply(options).into(holder.ivLogo);

        holder.tvOrgName.setText(bean.getOrganizationName());
        holder.tvReleasePerson.setText(bean.getUserName());
        holder.tvReleaseTime.setText("发布于 " + bean.getCreateTime());
        holder.tvReleaseContent.setText(bean.getTopicContent());
        holder.tvLikesCount.setText(bean.getLikesCount());
        holder.tvCommentCount.setText(bean.getCommentCount());
        holder.tvShareCount.setText(bean.getShareCount());
        // A null or empty activity name is shown as an empty string.
        holder.activityName.setText(!TextUtils.isEmpty(bean.activityName) ? bean.activityName : "");

        // A new image adapter and grid manager are made on every bind, so a recycled row never
        // keeps the previous item's images.
        ReleasePicAdapter adapter = new ReleasePicAdapter(context, bean.getImg());
        holder.ryImg.setLayoutManager(new GridLayoutManager(context, 3));
        holder.ryImg.setAdapter(adapter);


        // Only type "1" gets working like, comment and delete controls; every other value,
        // including null, takes the else branch.
        if ("1".equals(bean.getRelelaType())) {
            holder.ivLikesIcon.setImageResource(R.mipmap.icon_likes);
            holder.ivCommentIcon.setImageResource(R.mipmap.icon_comment);
            holder.tvLikesCount.setTextColor(Color.parseColor("#FFA97D"));
            holder.tvCommentCount.setTextColor(Color.parseColor("#FFA97D"));
            holder.tvDelet.setVisibility(View.VISIBLE);
            holder.llILikes.setEnabled(true);
            holder.llComment.setEnabled(true);
            holder.llILikes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //我赞过的列表
                    context.startActivity(new Intent(context, ILikesListActivity.class)
                            .putExtra("id", bean.getId())
                    );
                }
            });
            holder.llComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //评论列表
                    context.startActivity(new Intent(context, MyReleaseDetailActivity.class)
                            .putExtra("id", bean.getId())
                    );
                }
            });
            // Forwards the item id and the position captured at bind time to the registered
            // listener.
            holder.tvDelet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //删除
                    if (mClickListener != null) {
                        mClickListener.onClick(bean.getId(), position);
                    }
                }
            });
        } else {
            holder.ivLikesIcon.setImageResource(R.mipmap.icon_likes_d);
            holder.ivCommentIcon.setImageResource(R.mipmap.icon_comment_d);
            holder.tvLikesCount.setTextColor(Color.parseColor("#CCCCCC"));
            holder.tvCommentCount.setTextColor(Color.parseColor("#CCCCCC"));
            holder.tvDelet.setVisibility(View.GONE);
            // Disabling matters because a recycled holder may still carry click listeners from an
            // earlier type "1" bind; a disabled view does not perform its click.
            holder.llILikes.setEnabled(false);
            holder.llComment.setEnabled(false);
        }

        // Share is wired for every type, unlike the controls above.
        holder.tvShareCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mShareClickListener != null) {
                    mShareClickListener.onClick(bean.getId(), bean.getOrganizationName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public interface OnItemClickListener {
        void onClick(String id, int position);
    }

    public interface OnShareClickListener {
        void onClick(String id, String organizationName);
    }

    /**
     * ButterKnife fills these fields from the inflated row in the constructor; each id must exist
     * in item_my_release or binding fails.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon_logo)
        RoundedImageView ivLogo;
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;
        @BindView(R.id.tv_release_person)
        TextView tvReleasePerson;
        @BindView(R.id.tv_release_time)
        TextView tvReleaseTime;
        @BindView(R.id.tv_release_content)
        TextView tvReleaseContent;
        @BindView(R.id.ry_release_img)
        RecyclerView ryImg;
        @BindView(R.id.iv_likes_icon)
        ImageView ivLikesIcon;
        @BindView(R.id.tv_likes_count)
        TextView tvLikesCount;
        @BindView(R.id.iv_comment_icon)
        ImageView ivCommentIcon;
        @BindView(R.id.ll_i_likes)
        LinearLayout llILikes;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.tv_delet)
        TextView tvDelet;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.tv_share_count)
        TextView tvShareCount;
        @BindView(R.id.tv_activityName)
        TextView activityName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
