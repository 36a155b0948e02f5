package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.StaffCheckContentActivity;
import com.example.innovation.bean.MyRecordDetailBean;

import java.util.List;

/**
 * Lists the people of a morning check with their health status; in a new check, those whose
 * detail was filled in are marked. Tapping a person opens their detail.
 */
public class StaffCheckContentAdapter extends RecyclerView.Adapter<StaffCheckContentAdapter.ViewHolder> {
    private Context context;
    private List<MyRecordDetailBean> list;
    /**
     * This holds the ids of people whose detail was filled in. The list belongs to the screen.
     */
    private List<String> chosedId;
    private boolean isNewAdd;

    public StaffCheckContentAdapter(Context context, List<MyRecordDetailBean> list, List<String> chosedId) {
        this.context = context;
        this.list = list;
        this.chosedId = chosedId;
    }

    /**
     * This only sets the flag. The caller must refresh.
     */
    public void setNewAdd(boolean newAdd) {
        isNewAdd = newAdd;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_staff_check, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyRecordDetailBean bean = list.get(position);
        holder.tvName.setText(bean.getUserName());
        holder.tvStatus.setText(bean.getCheckStatus());
        // The mark shows only in a new check, and only for ids in chosedId.
        holder.tvChecked.setVisibility(isNewAdd && chosedId.contains(bean.getId()) ? View.VISIBLE : View.GONE);
        // The host must be StaffCheckContentActivity. The position is read at tap time.
        holder.itemView.setOnClickListener(v -> ((StaffCheckContentActivity) context).toNextActivity(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_staff_name)
        TextView tvName;
        @BindView(R.id.tv_staff_status)
        TextView tvStatus;
        @BindView(R.id.tv_staff_checked)
        TextView tvChecked;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
