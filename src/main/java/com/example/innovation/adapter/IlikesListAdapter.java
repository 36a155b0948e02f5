/*
 * Fills a RecyclerView with IlikesListBean entries, one row each showing the user's avatar, user
 * name and creation time. The avatar is loaded by Glide from a fixed host prefix joined to the
 * bean's icon path, and row views are bound through ButterKnife.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.example.innovation.R;
import com.example.innovation.bean.IlikesListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 功能描述： 获赞列表
 */
public class IlikesListAdapter extends RecyclerView.Adapter<IlikesListAdapter.ViewHolder> {
    private List<IlikesListBean> list;
    private Context context;

    public IlikesListAdapter(Context context, List<IlikesListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the RecyclerView without being attached, so it keeps the
        // layout params its XML declares for that parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_i_likes_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IlikesListBean bean = list.get(position);
        // Options are rebuilt on every bind. The default user logo shows while loading and also
        // replaces a failed load, and the image is center-cropped to fit the avatar view.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_user_logo)
                .error(R.mipmap.icon_user_logo)
                .priority(Priority.HIGH);
        Glide.with(context).load("https://www.media-host.example/" + bean.getIcons()).apply(options).into(holder.ivUserIcon);
        holder.tvOrgName.setText(bean.getUserName());
        // The creation time is shown as the raw string from the bean, with no formatting.
        holder.tvReleaseTime.setText(bean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_icon)
        RoundedImageView ivUserIcon;
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;
        @BindView(R.id.tv_release_time)
        TextView tvReleaseTime;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
