/*
 * Shows a list of image paths as pictures, each loaded by Glide from a fixed host prefix joined to
 * the path. The row's image view is filled by ButterKnife through
 * HgZmTpDetailAdapter$ViewHolder_ViewBinding.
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

public class HgZmTpDetailAdapter extends RecyclerView.Adapter<HgZmTpDetailAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    private String search;
    private OnDelItemListener itemListener;

    public HgZmTpDetailAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public HgZmTpDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the layout's root params are dropped and
        // wrap-content params are set by hand.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hg_zm_tp_detail, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HgZmTpDetailAdapter.ViewHolder(view);
    }

    public void updateSearch(String search) {
        this.search = search;
    }

    @Override
    public void onBindViewHolder(HgZmTpDetailAdapter.ViewHolder holder, int position) {
        String imgPath = list.get(position);
        // The path is appended unchanged to the host prefix, and no placeholder or error image is
        // configured.
        Glide.with(context).load("https://www.media-host.example/" + imgPath).into(holder.imgTp);
    }

    public void setItemListener(OnDelItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_tp)
        ImageView imgTp;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnDelItemListener {
        /**
         * Callback that carries a row position; it is registered through setItemListener.
         */
        void onItemDel(int position);
    }
}
