/*
 * Shows photos in a RecyclerView either as an upload grid (isShowAddBtn true, index 0 is an add
 * button and photos can be deleted) or as a display-only grid. Each bind derives zoom and medium
 * variant names from the item's text URL and loads them through Glide with a fallback chain, or
 * loads the item's value URL directly. Tapping the add slot checks the MaxNumber limit, passes
 * type to the hosting activity and opens a PhotoDialogs picker with the callback from setCallback.
 * Tapping a photo opens ShowPicDetailActivity with every picture joined into one string. Deleting
 * edits listPath and networkListPath in place, and these are the caller's own list references,
 * while isQx selects a permission check that can hide the add and delete controls.
 */
package com.example.innovation.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.activity.AddCooperativeFirmActivity;
import com.example.innovation.activity.AddCooperativeFirmNextActivity;
import com.example.innovation.activity.AddEmployeeActivity;
import com.example.innovation.activity.AddStepEmployeeActivity;
import com.example.innovation.activity.PersonalInfoActivity;
import com.example.innovation.activity.ShianZzSzActivity;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.common.Constants;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.AlertDialog;
import com.example.innovation.widgets.PhotoDialogs;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<ViewHolder> {

    PhotoUtils photoUtils = null;
    private ArrayList<ImgUrl> listPath;
    private Context context;
    /**
     * Counts photos only: the add slot at index 0 is not included, so in upload mode the list is
     * full at MaxNumber + 1 entries.
     */
    private int MaxNumber;
    /**
     * True means upload mode with the add slot at index 0 and delete buttons; false means the
     * pictures are only displayed.
     */
    private boolean isShowAddBtn;
    /**
     * Only used to put the isIdPhoto extra on the ShowPicDetailActivity intent.
     */
    private boolean isIdPhoto;
    /**
     * Hold the zoom and medium variant names of the last item bound with a non-empty text URL;
     * each such bind overwrites them.
     */
    private String zoomPhoto = "";
    private String mediumPhoto = "";
    private String zoomPhotoValue = "";
    private String mediumPhotoValue = "";
    /**
     * Gates the add slot tap and the delete button; the permission check at the end of
     * onBindViewHolder can clear it for the whole adapter.
     */
    private boolean isCanOnCleck = true;
    /**
     * Entries equal to a deleted item's text URL are removed from this list together with the
     * item.
     */
    private ArrayList<String> networkListPath;
    //事件接口
    private PhotoDialogs.PhotoCallback mCallback;
    /**
     * Passed unchanged to the host activity's setIndexChose when the add slot is tapped.
     */
    private int type;
    /**
     * Selects which authority code guards deletion, from 1 to 5; any other value, including the 0
     * left by the two shorter constructors, runs no check.
     */
    private int isQx;

    /**
     * Leaves isIdPhoto false and isQx 0, so no permission check runs.
     */
    public PhotoAdapter(Context context, int MaxNumber, int Type, ArrayList<ImgUrl> listPath, ArrayList<String> networkListPath, boolean isShowAddBtn) {
        this.context = context;
        this.listPath = listPath;
        this.networkListPath = networkListPath;
        photoUtils = new PhotoUtils(context);
        this.isShowAddBtn = isShowAddBtn;
        this.MaxNumber = MaxNumber;
        type = Type;
    }

    /**
     * Leaves isQx 0, so no permission check runs.
     */
    public PhotoAdapter(Context context, int MaxNumber, int Type, ArrayList<ImgUrl> listPath, ArrayList<String> networkListPath, boolean isShowAddBtn, boolean isIdPhoto) {
        this.context = context;
        this.listPath = listPath;
        this.networkListPath = networkListPath;
        photoUtils = new PhotoUtils(context);
        this.isShowAddBtn = isShowAddBtn;
        this.isIdPhoto = isIdPhoto;
        this.MaxNumber = MaxNumber;
        type = Type;
    }

    public PhotoAdapter(Context context, int MaxNumber, int Type, ArrayList<ImgUrl> listPath, ArrayList<String> networkListPath, boolean isShowAddBtn, boolean isIdPhoto, int isQx) {
        this.context = context;
        this.listPath = listPath;
        this.networkListPath = networkListPath;
        photoUtils = new PhotoUtils(context);
        this.isShowAddBtn = isShowAddBtn;
        this.isIdPhoto = isIdPhoto;
        this.MaxNumber = MaxNumber;
        type = Type;
        this.isQx = isQx;
    }

    /**
     * Read again at each bind, so rows already on screen change only after the adapter is
     * notified.
     */
    public void setShowAddBtn(boolean showAddBtn) {
        isShowAddBtn = showAddBtn;
    }

    /**
     * The add slot tap reads this at tap time, so the new limit applies to the next tap.
     */
    public void setMaxNumber(int maxNumber) {
        MaxNumber = maxNumber;
    }

    /**
     * The add slot tap sees the new value at once, but delete button visibility changes only on
     * the next bind.
     */
    public void setCanOnCleck(boolean canOnCleck) {
        isCanOnCleck = canOnCleck;
    }

    public void setCallback(PhotoDialogs.PhotoCallback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Context must be an Activity because it is cast here; no dialog is shown while it is
     * finishing. The dialog cannot be cancelled from outside, and a cancel button is added only
     * when isShowNegativeBtn is true.
     */
    public void showTipsTitleAndBtnDialog(String titleText, String content, String PosBtnText, boolean isShowNegativeBtn,
                                          View.OnClickListener onNegClickListener, View.OnClickListener onPosClickListener) {
        if (!((Activity) context).isFinishing()) {
            AlertDialog dialog = new AlertDialog(context).builder();
            if (isShowNegativeBtn) {
                dialog.setNegativeButton(context.getString(R.string.cancel), onNegClickListener);
            }
            dialog.setCancelable(false).
                    setTitle(titleText)
                    .setMsg(content)
                    .setPositiveButton(PosBtnText, onPosClickListener)
                    .show();
        }
    }

    @Override
    public int getItemCount() {
        // In upload mode the count includes the add slot; a null list shows no rows.
        return listPath != null ? listPath.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the layout's own params for the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pick, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The image and delete views are looked up once here and reused by every later bind of
        // this holder.
        viewHolder.imageView = view.findViewById(R.id.image);
        viewHolder.imageButton = view.findViewById(R.id.delete);
        return viewHolder;
    }

    @Override

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // zoomPhoto and mediumPhoto are adapter fields, not locals; the load callbacks below use
        // a per-bind copy of mediumPhoto, so a later bind cannot change the URL a pending
        // fallback uses.
        final String imagUrl = listPath.get(position).getTextUrl();

        if (!Util.isEmpty(imagUrl)) {
            // Two builders are needed because insert changes the builder it is called on.
            StringBuilder builder = new StringBuilder(imagUrl);
            StringBuilder builder1 = new StringBuilder(imagUrl);
            // Example: a/b.jpg gives a/bzoom.jpg and a/bmedium.jpg; a name without a dot such as
            // abc gives abc.zoom and abc.medium.
            if (imagUrl.contains(".")) {
                zoomPhoto = builder.insert(imagUrl.lastIndexOf("."), "zoom").toString();
                mediumPhoto = builder1.insert(imagUrl.lastIndexOf("."), "medium").toString();
            } else {
                zoomPhoto = builder.append(".zoom").toString();
                mediumPhoto = builder1.append(".medium").toString();
            }
        }
        final String mediumUrl = mediumPhoto;
        if (isShowAddBtn) {//是否是图片展示(false)  还是上传(true)
            // In upload mode index 0 always shows the add icon, whatever its data.
            if (position == 0) {//如果是第0张
                Glide.with(context).load(R.mipmap.ic_add_pic_gray).into(holder.imageView);
            } else {
                if (!TextUtils.isEmpty(listPath.get(position).getTextUrl())) {
                    // Tries the zoom variant first, then the medium variant, then the original
                    // text URL, each behind the same fixed host prefix; the last load goes
                    // straight into the ImageView with no further fallback.
                    Glide.with(context).load("https://www.photo-host.example/" + zoomPhoto).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            holder.imageView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Glide.with(context).load("https://www.photo-host.example/" + mediumUrl).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    holder.imageView.setImageDrawable(resource);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    Glide.with(context).load("https://www.photo-host.example/" + imagUrl).into(holder.imageView);
                                }
                            });
                        }
                    });
                } else {
                    // Without a text URL the value URL is loaded as given, with no host prefix.
                    Glide.with(context).load(listPath.get(position).getValueUrl()).into(holder.imageView);
                }
            }
        } else {//图片展示
            // Same zoom, medium and original fallback chain as in upload mode.
            if (!TextUtils.isEmpty(listPath.get(position).getTextUrl())) {
                Glide.with(context).load("https://www.photo-host.example/" + zoomPhoto).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        holder.imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Glide.with(context).load("https://www.photo-host.example/" + mediumUrl).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                holder.imageView.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                Glide.with(context).load("https://www.photo-host.example/" + imagUrl).into(holder.imageView);
                            }
                        });
                    }
                });
            } else if (!TextUtils.isEmpty(listPath.get(position).getValueUrl())) {
                Glide.with(context).load(listPath.get(position).getValueUrl()).into(holder.imageView);
            } else {
                // With neither URL set, a fixed placeholder image from the same host is shown.
                Glide.with(context).load("https://www.photo-host.example/sss.png").into(holder.imageView);
            }
        }

        //删除事件
        holder.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation first; on OK it removes networkListPath entries equal to
                // the item's text URL and then the item itself. notifyDataSetChanged rebinds every
                // row, which also renews the position captured by each row's listeners.
                showTipsTitleAndBtnDialog(context.getString(R.string.prompt),
                        context.getString(R.string.really_want_to_delete), context.getString(R.string.ok),
                        true, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (networkListPath.contains(listPath.get(position).getTextUrl())) {
                                    for (int i = 0; i < networkListPath.size(); i++) {
                                        if (listPath.get(position).getTextUrl().equals(networkListPath.get(i))) {
                                            networkListPath.remove(i);
                                        }
                                    }
                                }
                                listPath.remove(position);
                                notifyDataSetChanged();
                            }
                        });
            }
        });

        //item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In upload mode index 0 is the add slot and every other index is a photo.
                if (isShowAddBtn) {
                    if (position == 0) {
                        if (isCanOnCleck) {
                            // Example with MaxNumber 9: 10 entries (add slot plus 9 photos) shows
                            // the toast saying at most 9 pictures can be added and some must be
                            // deleted first, then stops. 4 entries shows that 9 + 1 - 4 = 6 more
                            // can be added. A lone add slot shows no toast.
                            if (listPath.size() >= MaxNumber + 1) {
                                ToastUtil.showToastMessageString(context, "最多添加" + MaxNumber + "张图片,可删除后重新添加", 0);
                                return;
                            } else if (listPath.size() > 1) {
                                if (listPath.size() < MaxNumber + 1) {
                                    ToastUtil.showToastMessageString(context, context.getString(R.string.you_can_add_up_to_photos_yet, MaxNumber + 1 - listPath.size()), 0);
                                }
                            }

                            // Each matching host activity receives this adapter's type before the
                            // picker opens. Both AddCooperativeFirm screens are checked in two
                            // packages, and for AddStepEmployeeActivity the call goes to its
                            // stepEmployeeFrg field; hosts of any other class receive nothing.
                            if (context instanceof AddCooperativeFirmActivity) {
                                ((AddCooperativeFirmActivity) context).setIndexChose(type);
                            }
                            if (context instanceof AddCooperativeFirmNextActivity) {
                                ((AddCooperativeFirmNextActivity) context).setIndexChose(type);
                            }
                            if (context instanceof com.example.innovation.campus.ui.AddCooperativeFirmActivity) {
                                ((com.example.innovation.campus.ui.AddCooperativeFirmActivity) context).setIndexChose(type);
                            }
                            if (context instanceof com.example.innovation.campus.ui.AddCooperativeFirmNextActivity) {
                                ((com.example.innovation.campus.ui.AddCooperativeFirmNextActivity) context).setIndexChose(type);
                            }

                            if (context instanceof PersonalInfoActivity) {
                                ((PersonalInfoActivity) context).setIndexChose(type);
                            }
                            if (context instanceof AddEmployeeActivity) {
                                ((AddEmployeeActivity) context).setIndexChose(type);
                            }

                            if (context instanceof ShianZzSzActivity) {
                                ((ShianZzSzActivity) context).setIndexChose(type);
                            }

                            if (context instanceof AddStepEmployeeActivity) {
                                ((AddStepEmployeeActivity) context).stepEmployeeFrg.setIndexChose(type);
                            }

                            //调用Activity或Fragment传递过来的事件
                            if (mCallback != null) {
                                // With no callback set, nothing opens, even though setIndexChose
                                // has already run.
                                new PhotoDialogs(mCallback).showDialog(context);
                            }
                        }
                    } else {
                        // Builds the pics extra from index 1, skipping the add slot. Each value
                        // URL gets the fixed LocalMIG prefix, each text URL is added as is, and a
                        // comma follows each piece unless it belongs to the last item. Example:
                        // local path p in item 1 and text URL t in item 2 give LocalMIGp,t.
                        StringBuffer sb = new StringBuffer();
                        for (int i = 1; i < listPath.size(); i++) {
                            if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                                sb.append("LocalMIG").append(listPath.get(i).getValueUrl());
                                if (i != listPath.size() - 1) {
                                    sb.append(",");
                                }
                            }
                            if (!TextUtils.isEmpty(listPath.get(i).getTextUrl())) {
                                sb.append(listPath.get(i).getTextUrl());
                                if (i != listPath.size() - 1) {
                                    sb.append(",");
                                }
                            }
                        }
                        Intent intentShowMuchPic = new Intent(context, ShowPicDetailActivity.class);
                        intentShowMuchPic.putExtra("pics", sb.toString());
                        // One is subtracted because the pics string starts after the add slot.
                        intentShowMuchPic.putExtra("position", position - 1);
                        if (isIdPhoto) {
                            // The extra is added only when true, so the receiver sees it as absent
                            // otherwise.
                            intentShowMuchPic.putExtra("isIdPhoto", isIdPhoto);
                        }
                        context.startActivity(intentShowMuchPic);
                    }
                } else {
                    // Display mode has no add slot, so every index is included and position is
                    // passed unchanged.
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < listPath.size(); i++) {
                        if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                            sb.append("LocalMIG").append(listPath.get(i).getValueUrl());
                            if (i != listPath.size() - 1) {
                                sb.append(",");
                            }
                        }
                        if (!TextUtils.isEmpty(listPath.get(i).getTextUrl())) {
                            sb.append(listPath.get(i).getTextUrl());
                            if (i != listPath.size() - 1) {
                                sb.append(",");
                            }
                        }
                    }
                    // When no item has either URL the string stays empty and no activity starts.
                    if (sb.length() > 0) {
                        Intent intentShowMuchPic = new Intent(context, ShowPicDetailActivity.class);
                        intentShowMuchPic.putExtra("pics", sb.toString());
                        intentShowMuchPic.putExtra("position", position);
                        if (isIdPhoto) {
                            intentShowMuchPic.putExtra("isIdPhoto", isIdPhoto);
                        }
                        context.startActivity(intentShowMuchPic);
                    }
                }
            }
        });

        // Upload mode hides delete on the add slot and shows it on photos only while isCanOnCleck
        // is true; display mode never shows it.
        if (isShowAddBtn) {//展示可删除的图片
            if (position == 0) {//第一个itme显示添加图片按钮
                holder.imageButton.setVisibility(View.GONE);
            } else {
                if (isCanOnCleck) {//是否可以点击(显示删除图片按钮)
                    holder.imageButton.setVisibility(View.VISIBLE);
                } else {
                    holder.imageButton.setVisibility(View.GONE);
                }
            }
        } else {//不可删除图片
            holder.imageButton.setVisibility(View.GONE);
        }

        // Runs after the visibility block, so it overrides it. Without the authority for the
        // selected code, every row hides its delete button. On row 0 the image is also hidden and
        // isCanOnCleck is cleared for the whole adapter, which blocks the add tap and hides delete
        // buttons in later binds.
        if (isQx == 1) {//权限
            if (!CommonUtils.checkAuthority(context, "code", Constants.appcomEnterpriseView_delete)) {
                if (position == 0) {
                    holder.imageView.setVisibility(View.GONE);
                    isCanOnCleck = false;
                }
                holder.imageButton.setVisibility(View.GONE);
            }

        } else if (isQx == 2) {
            // Cases 2 to 5 apply the same rule, each with its own authority constant.
            if (!CommonUtils.checkAuthority(context, "code", Constants.appcomFoodSafety_delete)) {
                if (position == 0) {
                    holder.imageView.setVisibility(View.GONE);
                    isCanOnCleck = false;
                }
                holder.imageButton.setVisibility(View.GONE);
            }

        } else if (isQx == 3) {
            if (!CommonUtils.checkAuthority(context, "code", Constants.appcomEnterpriseCertificate_delete)) {
                if (position == 0) {
                    holder.imageView.setVisibility(View.GONE);
                    isCanOnCleck = false;
                }
                holder.imageButton.setVisibility(View.GONE);
            }

        } else if (isQx == 4) {
            if (!CommonUtils.checkAuthority(context, "code", Constants.appcomPeopleManager_delete)) {
                if (position == 0) {
                    holder.imageView.setVisibility(View.GONE);
                    isCanOnCleck = false;
                }
                holder.imageButton.setVisibility(View.GONE);
            }

        } else if (isQx == 5) {
            if (!CommonUtils.checkAuthority(context, "code", Constants.appcomHomemadeFood_delete)) {
                if (position == 0) {
                    holder.imageView.setVisibility(View.GONE);
                    isCanOnCleck = false;
                }
                holder.imageButton.setVisibility(View.GONE);
            }

        }

    }
}
