/*
 * Fills a grid of people with their signature image and name. getView reuses row views through a
 * holder kept in the view tag. It loads the signature image from a fixed host prefix plus the
 * stored path. When the path is non-empty, a tap opens the picture viewer with every signature
 * path in the list and the tapped index.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.bean.UserOrganizationListBean;
import com.example.innovation.utils.Util;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CheckDailSiginAdapter  extends BaseAdapter {
    private final Context ctx;
    private final List<UserOrganizationListBean> listBeans;

    public CheckDailSiginAdapter(Context ctx, List<UserOrganizationListBean> listBeans) {
        this.ctx=ctx;
        this.listBeans=listBeans;
    }
    @Override
    public int getCount() {
        // A null list counts as empty.
        return listBeans != null ? listBeans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No item or id lookup is offered: getItem gives null and getItemId gives 0 for every
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            holder = new MyViewHolder();
            convertView = LayoutInflater.from(ctx).inflate(R.layout.gv_item1_orgin, parent, false);
            holder.iv_pic = (RoundedImageView) convertView.findViewById(R.id.iv_pic);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // The click listener is attached only when this row has a signature path.
        if (!Util.isEmpty(listBeans.get(position).getSignatureImg())){
            holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Joins all paths with commas in list order, e.g. [a, b, c] gives "a,b,c", so
                    // the passed position indexes into that string's entries.
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < listBeans.size(); i++) {
                        sb.append(listBeans.get(i).getSignatureImg());
                        if (i != listBeans.size() - 1) {
                            sb.append(",");
                        }
                    }
                    Intent intent = new Intent(ctx, ShowPicDetailActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("pics", sb.toString());
                    ctx.startActivity(intent);
                }
            });
        }
        // The image load runs for every row, with the stored path appended to the host prefix as
        // it is.
        Glide.with(ctx).load("https://www.imagehost.example/"+listBeans.get(position).getSignatureImg()).into(holder.iv_pic);
        holder.tv_name.setText(listBeans.get(position).getName());
        return convertView;
    }

   static class MyViewHolder {
       private RoundedImageView iv_pic;
       private TextView tv_name ;
   }
}
