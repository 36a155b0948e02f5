/*
 * Shows a list of standard-check images and opens the picture viewer on tap. Each bound row tries
 * up to three sizes of the same image in turn: a "zoom" variant first, then a "medium" variant if
 * that fails, then the plain path. Results arrive asynchronously, so the callbacks that set a
 * drawable first check that the holder still shows the same position. The tap passes the bound
 * position and the separate picture string given at construction, not the list.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.utils.Util;

import java.util.List;

public class CheckStandardImgAdapter extends RecyclerView.Adapter<CheckStandardImgAdapter.ViewHolder> {
    private Context mContext;
    private String mImageStr;
    private List<String> mImages;

    public CheckStandardImgAdapter(Context context, List<String> images, String imageStr) {
        mContext = context;
        mImages = images;
        mImageStr = imageStr;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_standard_img, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final String imageUrl = mImages.get(position);
        // Cancels any pending load on the recycled view before starting a new one, so an older
        // request cannot paint into it.
        Glide.with(mContext).clear(holder.mIvStandard);
        if(!Util.isEmpty(imageUrl)){
            // Inserts the suffix before the last dot: "a/b.jpg" becomes "a/bzoom.jpg" and
            // "a/bmedium.jpg". A path with no dot gives index -1, and insert then throws
            // StringIndexOutOfBoundsException.
            String zoom = new StringBuilder(imageUrl).insert(imageUrl.lastIndexOf("."), "zoom").toString();
            final String mediumPhoto = new StringBuilder(imageUrl).insert(imageUrl.lastIndexOf("."), "medium").toString();
            Glide.with(mContext).load("https://www.imagehost.example/" + zoom).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Drops the result if the holder has since been rebound to another position or
                    // detached (position -1).
                    if (holder.getAdapterPosition() != position) return;
                    holder.mIvStandard.setImageDrawable(resource);
                }
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // The medium variant is requested only after the zoom variant fails.
                    Glide.with(mContext).load("https://www.imagehost.example/" + mediumPhoto).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (holder.getAdapterPosition() != position) return;
                            holder.mIvStandard.setImageDrawable(resource);
                        }
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (holder.getAdapterPosition() != position) return;
                            // The last fallback loads straight into the image view rather than
                            // through a callback.
                            Glide.with(mContext).load("https://www.imagehost.example/" + imageUrl).into(holder.mIvStandard);
                        }
                    });
                }
            });
        }
        // An empty path skips all loading, yet the row still opens the viewer on tap.
        holder.mIvStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShowPicDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("pics", mImageStr);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0.
        return (mImages != null && mImages.size() > 0) ? mImages.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_standard)
        ImageView mIvStandard;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
