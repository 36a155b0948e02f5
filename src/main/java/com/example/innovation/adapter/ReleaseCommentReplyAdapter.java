package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.ReleaseCommentListBean;

import java.util.List;

/**
 * The replies under one comment, one line each: "name: text".
 */
public class ReleaseCommentReplyAdapter extends RecyclerView.Adapter<ReleaseCommentReplyAdapter.ViewHolder> {
    private Context context;
    private List<ReleaseCommentListBean.ReplyVosBean> list;

    public ReleaseCommentReplyAdapter(Context context, List<ReleaseCommentListBean.ReplyVosBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_release_comment_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReleaseCommentListBean.ReplyVosBean bean = list.get(position);
        // One line per reply, for example "name：text" with a full-width colon.
        holder.tvContent.setText(bean.getUserName() + "：" + bean.getComment());
    }

    @Override
    public int getItemCount() {
        // A null list shows no replies.
        return list != null ? list.size() : 0;
    }

    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_reply_content);
        }
    }
}
