/*
 * Shows a list of images in which each string is a server-relative path. The path is appended to
 * the fixed base URL, and Glide loads the result into the row's image. Rows are inflated from
 * item_sd_tp_detail and bound with ButterKnife, and a null list shows no rows.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;

import java.util.List;

public class SdTpDetailAdapter extends RecyclerView.Adapter<SdTpDetailAdapter.ViewHolder> {
    private Context context;
    /**
     * Held as given, with one image path per row.
     */
    private List<String> list;
    private String search;

    public SdTpDetailAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's XML layout params, so WRAP_CONTENT
        // LinearLayout params are set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sd_tp_detail, null);
        //设置布局参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Stores the text only. This call does not refresh any rows.
     */
    public void updateSearch(String search) {
        this.search = search;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String url = list.get(position);
        // Each bind starts a new Glide load into the same ImageView, which replaces any load still
        // pending from the row's previous position.
        Glide.with(context)
                .load("https://www.app-server.example/" + url)
                .into(holder.imgTp);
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
        @BindView(R.id.img_tp)
        ImageView imgTp;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
