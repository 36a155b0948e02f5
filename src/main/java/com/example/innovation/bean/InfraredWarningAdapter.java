/*
 * Binds a list of InfraredWarningBean items to RecyclerView rows. Each row shows a device name,
 * the warning time, a capped duration, and a screenshot loaded with Glide. The type string set at
 * construction decides, for every row, whether the handle area or the processed icon shows. Taps
 * go out through two listener interfaces: the handle button reports the item id and the screenshot
 * reports the raw image path, so the host screen does the follow-up work.
 */
package com.example.innovation.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.utils.Util;

import java.util.List;

public class InfraredWarningAdapter extends RecyclerView.Adapter<InfraredWarningAdapter.ViewHolder>{
    private Context context;
    /**
     * The caller's list is kept, not copied, so changes to it show after the usual notify calls. A
     * null list gives zero rows.
     */
    private List<InfraredWarningBean> list;
    private String type;
    private OnItemClickListener mListener;//单击回调实例
    private OnImageClickListener mImageListener;//单击回调实例

    /**
     * 单击事件监听器
     */
    public interface OnItemClickListener {
        /**
         * Receives the bean id of the row whose handle button was tapped.
         */
        void onItemClick(String id);
    }

    public interface OnImageClickListener {
        /**
         * Receives bean.getImg() as stored, without the server base that is prepended for loading.
         */
        void onImageClick(String imgUrl);
    }

    /**
     * Both listeners are called directly from click handlers, so set them before rows can be
     * tapped.
     */
    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setImageListener(OnImageClickListener imageClickListener) {
        this.mImageListener = imageClickListener;
    }

    public InfraredWarningAdapter(Context context, List<InfraredWarningBean> list, String type){
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root drops the XML root's layout params. Full width and
        // wrap-content height are therefore set explicitly on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.item_infrared_processed_list,null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final InfraredWarningBean bean = list.get(position);
        // Only the exact string "1" shows the handle area. Any other value, including null, shows
        // the processed icon instead.
        if ("1".equals(type)){//未处理质检员需要处理
            holder.llHandle.setVisibility(View.VISIBLE);
            holder.ivProcessed.setVisibility(View.GONE);
        }else {
            holder.llHandle.setVisibility(View.GONE);
            holder.ivProcessed.setVisibility(View.VISIBLE);
        }
        holder.tvName.setText(bean.getStockName());
        holder.tvTime.setText("预警时间：" + bean.getStartTime());
        // useTime must parse as a number when non-empty, or Double.valueOf throws. Above 60 is
        // capped, so 75 shows "60min+" and 30 shows "30min". An empty useTime clears the text.
        if (!Util.isEmpty(bean.getUseTime())){
            if (Double.valueOf(bean.getUseTime()) > 60){
                holder.tvDuration.setText("预警时长：60min+");
            }else {
                holder.tvDuration.setText("预警时长：" + bean.getUseTime() +"min");
            }
        }else {
            // Clears duration text left over from a recycled row.
            holder.tvDuration.setText("");
        }
        // Fixed server base; each row's image path is appended to it for loading.
        String imageUrl = "https://www.app-server.example/";
        // Glide ties the request to this ImageView, so a recycled row drops its earlier image
        // request.
        Glide.with(context)
                .load(imageUrl + bean.getImg())
                .into(holder.ivScreenshot);


        // A fresh listener is set on every bind so that it captures this row's bean, even while
        // the handle area is hidden.
        holder.tvHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(bean.getId());
            }
        });
        // Views are recycled, so the listener is cleared when there is no image. Otherwise a tap
        // would open the image of a row bound earlier.
        if (!Util.isEmpty(bean.getImg())){
            holder.ivScreenshot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mImageListener.onImageClick(bean.getImg());
                }
            });
        }else {
            holder.ivScreenshot.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_screenshot)
        ImageView ivScreenshot;
        @BindView(R.id.tv_dev_name)
        TextView tvName;
        @BindView(R.id.tv_warning_duration)
        TextView tvDuration;
        @BindView(R.id.tv_warning_time)
        TextView tvTime;
        @BindView(R.id.ll_handle)
        LinearLayout llHandle;//处理布局，按类型显示或隐藏
        @BindView(R.id.tv_handle)
        TextView tvHandle;
        @BindView(R.id.iv_processed)
        ImageView ivProcessed;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
