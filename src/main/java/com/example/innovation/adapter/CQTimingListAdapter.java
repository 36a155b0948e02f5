/*
 * Lists timer entries, showing each one's time, the weekdays it repeats on and whether it is
 * switched on. The weekday text is decoded from a seven-character loopInfo mask, Monday first,
 * into a display string and a comma-separated id string. A tap sends the entry, both decoded
 * strings and its position to the hosting CQTimingListActivity; a long press sends the entry and
 * its position. Both casts require the context to be that activity.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.CQTimingListActivity;
import com.example.innovation.bean.CQTimingListBean;

import java.util.List;

/**
 * 定时界面列表的adapter
 */
public class CQTimingListAdapter extends RecyclerView.Adapter<CQTimingListAdapter.ViewHolder> {
    private Context context;
    private List<CQTimingListBean> list;
    private CompoundButton.OnCheckedChangeListener mCheckChangeListener;

    public CQTimingListAdapter(Context context, List<CQTimingListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CQTimingListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_nb_timing_list, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new CQTimingListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CQTimingListAdapter.ViewHolder holder, final int position) {
        CQTimingListBean timingListBean = list.get(position);      // [当前定时列表]实体对象
        holder.tvTimingTime.setText(timingListBean.loopTime); // 定时列表的时间

        // Character i is '1' when weekday i+1 is selected, from Monday as 1 to Sunday as 7.
        String loopInfo = timingListBean.loopInfo;    // 对应星期的状态 比如"0000000"
        String[] tempWeeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        String[] tempWeeksIds = {"1", "2", "3", "4", "5", "6", "7"};
        StringBuffer weeks = new StringBuffer();
        StringBuffer weeksIds = new StringBuffer();

        // The all-ones and all-zero masks are special-cased; every other mask is decoded character
        // by character below.
        String finalWeeks;
        String finalWeeksIds;

        // 根据返回的星期选择情况转换显示信息
        if ("1111111".equals(timingListBean.loopInfo)) {
            // 全部
            finalWeeks = "每天";
            finalWeeksIds = "1,2,3,4,5,6,7";
        } else if ("0000000".equals(timingListBean.loopInfo)) {
            // 全不选
            finalWeeks = "";
            finalWeeksIds = "";
        } else {
            // The decoding here needs loopInfo to be non-null, at most seven characters and to
            // contain at least one '1'. With no '1' the buffers stay empty and the substring call
            // throws.
            char[] nums = loopInfo.toCharArray();
            for (int i = 0; i < nums.length; i++) {
                // "1" 表示该天被选中
                if ("1".equals(String.valueOf(nums[i]))) {
                    // Example: "1010100" builds "周一、周三、周五、" and "1,3,5,"; each match appends a
                    // separator, which leaves one trailing separator.
                    weeks.append(tempWeeks[i]);
                    weeksIds.append(tempWeeksIds[i]);
                    weeks.append("、");
                    weeksIds.append(",");
                }
            }
            // Both separators are a single character, so dropping the last character removes the
            // trailing one.
            finalWeeks = weeks.toString().substring(0, weeks.toString().length() - 1);
            finalWeeksIds = weeksIds.toString().substring(0, weeksIds.toString().length() - 1);
        }

        holder.tvTimingStatus.setText(finalWeeks);
        // Only loopType "1" shows on; any other value, including null, shows off.
        String choice = "1".equals(timingListBean.loopType) ? "开" : "关";
        holder.tvTimingIsOpen.setText(choice); // 开关状态

        // The listeners capture this bind's entry, decoded strings and position, and are
        // reattached on each bind, so a recycled row reports the entry it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看或修改该定时
                ((CQTimingListActivity) context).startAc(timingListBean, finalWeeks, finalWeeksIds, position);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 删除该定时
                ((CQTimingListActivity) context).delete(timingListBean, position);
                // Returning true consumes the long press so the click listener does not run.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since it is not checked here.
        return list.size();
    }

    /**
     * 定义定时列表的ViewHolder类
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_timing_time)
        TextView tvTimingTime;
        @BindView(R.id.tv_timing_status)
        TextView tvTimingStatus;
        @BindView(R.id.tv_timing_is_open)
        TextView tvTimingIsOpen;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
