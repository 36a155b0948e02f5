/*
 * Shows a swipeable, full-screen pager of zoomable photos on a black background, one page per
 * entry in the picture array. The constructor used decides how each entry becomes a load address:
 * the second sets the flag string, the third sets the ID-photo flag, and the first leaves both off
 * so the default path runs. Each page's PhotoView is also the key object the pager tracks. That is
 * why isViewFromObject compares by identity and destroyItem just removes it from the container.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.zoom.PhotoView;

public class SellerEnvPagerAdapter extends PagerAdapter {
    private Context context;

    /**
     * One entry per page; getCount reads its length, so the array must be non-null.
     */
    private String[] pics;

    /**
     * Rewritten in each default-mode instantiateItem call, so it holds the variant path of the
     * page built most recently.
     */
    private String zoomPhoto = "";
    private String mediumPhoto = "";

    private boolean isIdPhoto;

    /**
     * Only the exact text "true" switches to loading entries as given, so a null passed here fails
     * at the equals check.
     */
    private String isBd = "";

    public SellerEnvPagerAdapter(Context context, String[] pics) {
        this.context = context;
        this.pics = pics;
    }

    public SellerEnvPagerAdapter(Context context, String[] pics, String isBd) {
        this.context = context;
        this.pics = pics;
        this.isBd = isBd;
    }

    public SellerEnvPagerAdapter(Context context, String[] pics, boolean isIdPoto) {
        this.context = context;
        this.pics = pics;
        this.isIdPhoto = isIdPoto;
    }

    @Override
    public int getCount() {
        return pics.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String pic = pics[position];
        final PhotoView imageView = new PhotoView(context);
        imageView.setBackgroundColor(context.getResources().getColor(R.color.black));

        // Branches are tried in order, and only the first match loads: the local marker, then the
        // ID-photo flag, then the flag string, then the medium-then-original default.
        if (pic.contains("LocalMIG")) {
            // local picture: drop the 8-character marker prefix
            String picUrl = pic.substring(8, pic.length());
            Glide.with(context).load(picUrl).into(imageView);
        } else {
            // Only the ID-photo branch uses this prefixed address; the next branch loads pic
            // unchanged, for entries that are already complete addresses.
            String picUrl = "https://www.server.example/" + pic;
            if (isIdPhoto) {
                Glide.with(context).load(picUrl).into(imageView);
            } else if (isBd.equals("true")) {
                Glide.with(context).load(pic).into(imageView);
            } else {
                // An empty entry in default mode loads nothing, which leaves a blank black page.
                if (!Util.isEmpty(pic)) {
                    StringBuilder stringBuilder = new StringBuilder(pic);
                    // The size suffix goes just before the last dot, so "a/b.jpg" becomes
                    // "a/bmedium.jpg"; a path with no dot gets the suffix at its end.
                    int dot = pic.lastIndexOf(".");
                    mediumPhoto = stringBuilder.insert(dot < 0 ? pic.length() : dot, "medium").toString();

                    // load the medium-size variant first, fall back to the original on failure
                    Glide.with(context).load("https://www.server.example/" + mediumPhoto).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            imageView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Glide.with(context).load("https://www.server.example/" + pic).into(imageView);
                        }
                    });
                }
            }
        }

        // The page has to be added to the container before it is returned, or the pager would
        // track a view that is never on screen.
        container.addView(imageView);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
