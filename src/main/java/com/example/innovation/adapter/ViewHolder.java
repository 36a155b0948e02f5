package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One tile of a photo grid (layout_pick): the picture and its delete button, set by the adapter.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both stay null until the adapter assigns them from the item view.
     */
    public ImageView imageView;
    public ImageView imageButton;

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
