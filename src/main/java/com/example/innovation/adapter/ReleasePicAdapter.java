package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;

import java.util.List;

/**
 * The pictures of a post of the enterprise circle, one square cell each.
 */
public class ReleasePicAdapter extends RecyclerView.Adapter<ReleasePicAdapter.ViewHolder> {
    private final Context context;
    private final List<String> list;

    public ReleasePicAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires the layout's root to be an ImageView, because the holder keeps that
        // root as its image. Any other root throws ClassCastException here.
        return new ViewHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.item_release_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each entry is a path appended to the fixed image base. Glide cancels the earlier load on
        // a reused cell, so a recycled cell never shows a stale picture. The placeholder shows
        // until the load ends.
        Glide.with(context).load("https://res.example/" + list.get(position)).placeholder(R.mipmap.icon_release_logo).into(holder.image);
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
