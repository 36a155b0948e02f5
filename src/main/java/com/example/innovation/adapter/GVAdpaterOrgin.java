/*
 * Shows a grid of picture paths as rounded thumbnails and opens a full-screen viewer when one is
 * tapped. Each cell loads a thumbnail variant of its path from a fixed host prefix. Tapping any
 * picture passes the whole list, joined by commas, together with the tapped index to
 * ShowPicDetailActivity.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.utils.Util;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GVAdpaterOrgin extends BaseAdapter {
    private final Context ctx;
    private final List<String> strings;
    /**
     * Scratch value overwritten on every bind, so it only ever holds the thumbnail path of the
     * most recently bound cell.
     */
    private String zoomPhoto = "";

    public GVAdpaterOrgin(Context ctx, List<String> strings) {
        this.ctx = ctx;
        this.strings = strings;
    }

    @Override
    public int getCount() {
        return strings.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        View view;
        // A cell is inflated and its image view cached in a holder only when no recycled view is
        // offered; otherwise the holder stored as the view's tag is reused.
        if (convertView == null) {
            holder = new MyViewHolder();
            view = LayoutInflater.from(ctx).inflate(R.layout.gv_item_orgin, parent, false);
            holder.iv_pic = view.findViewById(R.id.iv_pic);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MyViewHolder) view.getTag();
        }

        if (!Util.isEmpty(strings.get(position))) {
            // thumbnail path: "zoom" inserted before the file extension
            holder.iv_pic.setVisibility(View.VISIBLE);
            // For example "img/a.png" has its last dot at index 5, so the loaded path becomes
            // "img/azoom.png".
            zoomPhoto = (new StringBuilder(strings.get(position))).insert(strings.get(position).lastIndexOf("."), "zoom").toString();
            Glide.with(ctx).load("https://www.media-host.example/" + zoomPhoto).into(holder.iv_pic);
        } else {
            // Empty entries still count in getCount and occupy a cell, but show no picture.
            holder.iv_pic.setVisibility(View.GONE);
        }

        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer receives the original paths, not the zoom variants; e.g. ["a.jpg",
                // "b.jpg"] becomes "a.jpg,b.jpg", with no trailing comma.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < strings.size(); i++) {
                    String s = strings.get(i);
                    stringBuffer.append(s);
                    if (i != strings.size() - 1) {
                        stringBuffer.append(",");
                    }
                }

                Intent intent = new Intent(ctx, ShowPicDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("pics", stringBuffer.toString());
                ctx.startActivity(intent);
            }
        });

        return view;
    }

    static class MyViewHolder {
        private RoundedImageView iv_pic;
    }
}
