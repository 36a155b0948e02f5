/*
 * Shows photo tiles backed by listPath, where each entry holds a server-relative path (textUrl) or
 * a local value (valueUrl). When isShowAddBtn is true, position 0 is an add tile. Tapping it
 * checks the MaxNumber limit, passes the adapter's type to a PersonalInfoActivity or
 * AddEmployeeActivity host, and opens a SchoolPhotoDialogs picker if a callback was set. Photo
 * tiles then show a delete button that asks for confirmation first. Tapping a photo joins all
 * photos into one comma-separated string and opens ShowPicDetailActivity at that photo's index.
 * Setter changes affect only rows bound after the call.
 */
package com.example.innovation.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.activity.AddEmployeeActivity;
import com.example.innovation.activity.PersonalInfoActivity;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.AlertDialog;
import com.example.innovation.widgets.SchoolPhotoDialogs;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class SchoolPhotoAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context context;
    private boolean isShowAddBtn;
    /**
     * True by default. When false, taps on the add tile do nothing and delete buttons are hidden.
     */
    private boolean isCanOnCleck = true;
    /**
     * Counts photos only, not the add tile, so in add mode listPath may reach MaxNumber + 1
     * entries.
     */
    private int MaxNumber;
    private int type ;
    private SchoolPhotoDialogs.PhotoCallback mCallback;
    PhotoUtils photoUtils = null;
    /**
     * Shared with the caller and changed in place by the delete action.
     */
    private ArrayList<ImgUrl> listPath;
    /**
     * Server paths. Confirming a delete also removes an element here when the deleted entry's
     * textUrl is in this list.
     */
    private ArrayList<String> networkListPath;

    public SchoolPhotoAdapter(Context context, int MaxNumber, int Type, ArrayList<ImgUrl> listPath, ArrayList<String> networkListPath, boolean isShowAddBtn) {
        this.context = context;
        this.listPath = listPath;
        this.networkListPath = networkListPath;
        photoUtils = new PhotoUtils(context);
        this.isShowAddBtn = isShowAddBtn;
        this.MaxNumber = MaxNumber;
        this.type = Type;
    }
    /**
      * 添加按钮是否显示，图片是否可以删除
     * @param showAddBtn
     */
    public void setShowAddBtn(boolean showAddBtn) {
        isShowAddBtn = showAddBtn;
    }

    public void  setMaxNumber(int maxNumber){
        this.MaxNumber=maxNumber;
    }
    public void setCanOnCleck(boolean canOnCleck) {
        isCanOnCleck = canOnCleck;
    }

    public void  setCallback(SchoolPhotoDialogs.PhotoCallback callback) {
        mCallback=callback;
    }

    public void showTipsTitleAndBtnDialog(String titleText, String content, String PosBtnText, boolean isShowNegativeBtn
            , View.OnClickListener onNegClickListener, View.OnClickListener onPosClickListener) {
        // The context must be an Activity, since it is cast here. No dialog is built while that
        // activity is finishing.
        if (!((Activity) context).isFinishing()) {
            AlertDialog dialog = new AlertDialog(context).builder();
            // The cancel button is added only on request. The delete flow passes a null listener
            // for it.
            if (isShowNegativeBtn)
                dialog.setNegativeButton(context.getString(R.string.cancel), onNegClickListener);
            dialog.setCancelable(false)
                    .setTitle(titleText)
                    .setMsg(content)
                    .setPositiveButton(PosBtnText, onPosClickListener).show();
        }
    }

    @Override
    public int getItemCount() {
        return listPath != null ? listPath.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pick, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The views are looked up once per holder here, not on every bind.
        holder.imageView = (RoundedImageView) view.findViewById(R.id.image);
        holder.imageButton = (ImageView) view.findViewById(R.id.delete);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // In add mode, index 0 always shows the add icon, whatever listPath holds at that index.
        if(isShowAddBtn) {
            if (position == 0) {
                Glide.with(context)
                        .load(R.mipmap.ic_add_pic_gray)
                        .into(holder.imageView);
            }else {
                // textUrl takes priority over valueUrl. textUrl is appended to the base URL, while
                // valueUrl is loaded exactly as stored.
                if(!TextUtils.isEmpty(listPath.get(position).getTextUrl())){
                    Glide.with(context)
                            .load("https://www.app-server.example/"+listPath.get(position).getTextUrl())
                            .into(holder.imageView);
                }else {
                    Glide.with(context)
                            .load(listPath.get(position).getValueUrl())
                            .into(holder.imageView);
                }
            }
        }else {
            if (!TextUtils.isEmpty(listPath.get(position).getTextUrl())){
                Glide.with(context)
                        .load("https://www.app-server.example/"+listPath.get(position).getTextUrl())
                        .into(holder.imageView);
            }else if(!TextUtils.isEmpty(listPath.get(position).getValueUrl())){
                Glide.with(context)
                        .load(listPath.get(position).getValueUrl())
                        .into(holder.imageView);
            }else {
                // This fixed server image is used when an entry has neither a textUrl nor a
                // valueUrl.
                Glide.with(context)
                        .load("https://www.app-server.example/"+"sss.png")
                        .into(holder.imageView);
            }
        }

            // The listener is set on every tile. The visibility block at the end of this method
            // hides the button where deleting is not offered.
            holder.imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipsTitleAndBtnDialog(context.getString(R.string.prompt)
                            , context.getString(R.string.really_want_to_delete)
                            , context.getString(R.string.ok), true, null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // These steps run only after the user confirms in the dialog.
                                    if(networkListPath.contains(listPath.get(position).getTextUrl())){
                                        networkListPath.remove(position-1);
                                    }
                                    listPath.remove(position);
                                    // notifyDataSetChanged rebinds every row, so each listener
                                    // captures its shifted position after the removal.
                                    notifyDataSetChanged();
                                }
                            });

            }
        });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isShowAddBtn) {
                        if (0 == position) {
                            if (isCanOnCleck) {//可以点击
                                // For example, with MaxNumber 9, a size of 10 (the add tile plus 9
                                // photos) shows the limit toast. A size of 4 reports 9 + 1 - 4 = 6
                                // photos left. A size of 1 (the add tile only) shows no count
                                // toast and goes straight on.
                                if (listPath.size() >= MaxNumber + 1) {
                                    ToastUtil.showToastMessageString(context, "最多添加"+MaxNumber+"张图片,可删除后重新添加", 0);
                                } else {
                                    if (listPath.size() > 1 && listPath.size() < MaxNumber + 1) {
                                        ToastUtil.showToastMessageString(context, context.getString(R.string.you_can_add_up_to_photos_yet, (MaxNumber + 1 - listPath.size())), 0);
                                    }
                                    // The instanceof checks limit the casts to these two hosts.
                                    // Any other host gets no setIndexChose call.
                                    if(context instanceof PersonalInfoActivity){
                                        ((PersonalInfoActivity)context).setIndexChose(type);
                                    }
                                    if(context instanceof AddEmployeeActivity){
                                        ((AddEmployeeActivity) context).setIndexChose(type);
                                    }
                                    // Without a callback, no picker opens.
                                    if(mCallback!=null){
                                        SchoolPhotoDialogs dialogs=new SchoolPhotoDialogs(mCallback);
                                        dialogs.showDialog(context);
                                    }

                                }
                            }
                        } else {
                            // Starts at index 1 to skip the add tile. A valueUrl is added with a
                            // "LocalMIG" prefix, and a textUrl is added as is, so an entry with
                            // both contributes two items. A comma follows each item except at the
                            // last index. For example, [add, local "a", server "b"] gives
                            // "LocalMIGa,b".
                            StringBuffer buffer = new StringBuffer();
                            for(int i=1;i<listPath.size();i++){
                                if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())){
                                    buffer.append("LocalMIG"+listPath.get(i).getValueUrl());
                                    if (i!=listPath.size()-1){
                                        buffer.append(",");
                                    }
                                }
                                if (!TextUtils.isEmpty(listPath.get(i).getTextUrl())){
                                    buffer.append(listPath.get(i).getTextUrl());
                                    if (i!=listPath.size()-1){
                                        buffer.append(",");
                                    }
                                }
                            }
                            Intent intent = new Intent(context, ShowPicDetailActivity.class);
                            intent.putExtra("pics", buffer.toString());
                            // The string leaves out the add tile, so the tapped tile's index drops
                            // by one.
                            intent.putExtra("position",position-1);
                            context.startActivity(intent);
                        }
                    }else {
                        StringBuffer buffer = new StringBuffer();
                        // Without an add tile, every entry is included from index 0, and position
                        // is passed unchanged.
                        for(int i=0;i<listPath.size();i++){
                            if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())){
                                buffer.append("LocalMIG"+listPath.get(i).getValueUrl());
                                if (i!=listPath.size()-1){
                                    buffer.append(",");
                                }
                            }
                            if (!TextUtils.isEmpty(listPath.get(i).getTextUrl())){
                                buffer.append(listPath.get(i).getTextUrl());
                                if (i!=listPath.size()-1){
                                    buffer.append(",");
                                }
                            }
                        }
                        // The viewer opens only if at least one entry added a path.
                        if(buffer.length()>0) {
                            Intent intent = new Intent(context, ShowPicDetailActivity.class);
                            intent.putExtra("pics", buffer.toString());
                            intent.putExtra("position",position);
                            context.startActivity(intent);
                        }
                    }
                }
            });
        // Delete buttons appear only in add mode, never on the add tile, and only while
        // isCanOnCleck is true.
        if(isShowAddBtn) {
            if (position == 0) {
                holder.imageButton.setVisibility(View.GONE);
            } else {

                if(isCanOnCleck){
                    holder.imageButton.setVisibility(View.VISIBLE);
                }else {
                    holder.imageButton.setVisibility(View.GONE);
                }
            }
        }else {
            holder.imageButton.setVisibility(View.GONE);
        }


    }

}
