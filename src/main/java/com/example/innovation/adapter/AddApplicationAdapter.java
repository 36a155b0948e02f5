/*
 * Shows the application columns the user can add or remove. Each row uses the key at its position
 * in keylist to look up an AppColumn in dataList, and shows the column's name with its icon above
 * the text. It also shows an add or a delete button, chosen by type and by whether the column's
 * code is in keyChosed. Icons come either from a remote URL that Glide loads asynchronously or
 * from a local drawable resource. Tapping the button passes the row key to OnClickItem; the
 * adapter itself never edits keylist, keyChosed or dataList.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.bean.AppColumn;

import java.util.List;
import java.util.Map;

public class AddApplicationAdapter extends BaseAdapter {

    private Context context;
    /**
     * Gives the row order; each entry is a key into dataList.
     */
    private List<String> keylist;
    private Map<String, AppColumn> dataList;
    /**
     * Holds column codes, compared against getColumnCode() rather than against the row keys in
     * keylist.
     */
    private List<String> keyChosed;
    /**
     * 0 is the delete mode; any other value is the add mode, where the add icon appears only on
     * columns whose code is not yet in keyChosed.
     */
    private int type;

    private OnClickItem onClickItem;

    public AddApplicationAdapter(Context context, List<String> keylist, List<String> keyChosed, Map<String, AppColumn> dataList, int type, OnClickItem onClickItem) {
        this.context = context;
        this.keylist = keylist;
        this.dataList = dataList;
        this.keyChosed = keyChosed;
        this.type = type;
        this.onClickItem = onClickItem;
    }

    /**
     * The count comes from the map, but getView reads keys from keylist by position, so both must
     * hold the same number of entries.
     */
    @Override
    public int getCount() {
        //返回数据源数量
        return dataList.size();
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
        ViewHolder viewHolder;
        if (convertView == null) {
            //新建一个视图
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_application, null);
            viewHolder = new ViewHolder(convertView);
            //将视图保存到viewHolder
            convertView.setTag(viewHolder);
        } else {
            //重复使用convertView
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Drawable drawable;
        // A key missing from dataList yields a null column, and the isNewColumn() call below then
        // throws.
        AppColumn column = dataList.get(keylist.get(position));
        final String rowKey = keylist.get(position);
        // Tags the name view with this row's key so an icon load that finishes after the view was
        // recycled for another row can detect that it is stale.
        viewHolder.applicationName.setTag(rowKey);
        if (column.isNewColumn()) {
            /**
             * Glide 开启异步线程加载图片
             * CustomTarget 使用内部匿名类手动实现该对象进行加载
             */
            Glide.with(context).load(column.getIconUrl()).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // Drops a late result: once the view has been rebound to a different key,
                    // applying this drawable would show another row's icon.
                    if (!rowKey.equals(viewHolder.applicationName.getTag())) {
                        return;
                    }
                    // setCompoundDrawables draws a drawable only within its bounds, so remote
                    // icons are given a fixed 75 by 75 pixel box.
                    resource.setBounds(0, 0, 75, 75);
                    viewHolder.applicationName.setCompoundDrawables(null, resource, null, null);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else {
            // A resource id of 0 means no local icon was set, so a default mipmap is used instead.
            if (column.getImageReso() != 0) {
                drawable = context.getResources().getDrawable(column.getImageReso());
            } else {
                drawable = context.getResources().getDrawable(R.mipmap.shipin_new);
            }
            // Local icons use their intrinsic minimum size as bounds, unlike the fixed box used
            // for remote ones.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.applicationName.setCompoundDrawables(null, drawable, null, null);
        }
        viewHolder.applicationName.setText(column.getColumnName());

        // In type 0 the button is shown only for chosen columns and hidden otherwise.
        if (type == 0) {
            if (keyChosed.contains(column.getColumnCode())) {
                viewHolder.btnImage.setVisibility(View.VISIBLE);
                viewHolder.btnImage.setImageResource(R.mipmap.icon_del_new);
            } else {
                viewHolder.btnImage.setVisibility(View.INVISIBLE);
            }
        } else {
            if (keyChosed.contains(column.getColumnCode())) {
                viewHolder.btnImage.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.btnImage.setVisibility(View.VISIBLE);
                viewHolder.btnImage.setImageResource(R.mipmap.icon_add_new);
            }
        }
        // The listener is replaced on every bind so a recycled view reports the key of the
        // position it now shows.
        viewHolder.btnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItem != null) {
                    onClickItem.onClickItemPosition(keylist.get(position));
                }
            }
        });
        return convertView;
    }

    /**
     * 定义viewHolder类
     */
    static class ViewHolder {
        @BindView(R.id.application_name)
        TextView applicationName;
        @BindView(R.id.btn_image)
        ImageView btnImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点击添加/删除按钮的回调
     */
    public interface OnClickItem {
        /**
         * Receives the row key taken from keylist, not a numeric position.
         */
        void onClickItemPosition(String position);
    }
}
