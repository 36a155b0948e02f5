/*
 * Shows statistics groups as collapsible rows, each with a grade name and a nested vertical list
 * of its class order entries. Binding expands only the first row and collapses the rest, with the
 * arrow image to match. Tapping a row's header toggles its detail layout and arrow locally,
 * without changing data or notifying the adapter.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.BartenderListBean;
import com.example.innovation.bean.DcTjCcBean;

import java.util.ArrayList;
import java.util.List;

public class DcTjListAdapter extends RecyclerView.Adapter<DcTjListAdapter.ViewHolder> {
    private Context context;
    private List<DcTjCcBean> list;
    private OnItemClickListener mListener;
    private DcTjValueListAdapter adapter;

    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, BartenderListBean bartenderListBean);
    }

    public DcTjListAdapter(Context context, List<DcTjCcBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public DcTjListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_dc_tj,null);
        // Width match-parent (-1) and height wrap-content (-2) are set here because the view was
        // inflated without a parent.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int i) {
        DcTjCcBean dcTjCcBean = list.get(i);
        // A null or empty grade name skips setText, so the label keeps whatever text it had.
        if(!TextUtils.isEmpty(dcTjCcBean.getGradeName())){
            holder.tvName.setText(dcTjCcBean.getGradeName());
        }
        // Expansion state is reset on every bind: index 0 opens with an up arrow and the others
        // close with a down arrow, so a user's toggle is lost when a row is rebound.
        if(i==0){
            holder.lyDis.setVisibility(View.VISIBLE);
            holder.imgXl.setImageResource(R.mipmap.arrow_up);
        }else{
            holder.lyDis.setVisibility(View.GONE);
            holder.imgXl.setImageResource(R.mipmap.arrow_down);
        }
        // Copies the group's entries into a new list for a new nested adapter; the adapter field
        // holds only the adapter of the most recently bound row.
        List<DcTjCcBean.ClassOrderStatistics> list1 = new ArrayList<>();
        list1.addAll(dcTjCcBean.getClassOrderStatistics());
        adapter = new DcTjValueListAdapter(context,list1);
        holder.ryList.setLayoutManager(new LinearLayoutManager(context));
        holder.ryList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        holder.lyXl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility itself is the toggle state: visible becomes gone with a down arrow,
                // and anything else becomes visible with an up arrow.
                if(holder.lyDis.getVisibility()==View.VISIBLE){
                    holder.lyDis.setVisibility(View.GONE);
                    holder.imgXl.setImageResource(R.mipmap.arrow_down);
                }else{
                    holder.lyDis.setVisibility(View.VISIBLE);
                    holder.imgXl.setImageResource(R.mipmap.arrow_up);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.ry_list)
        RecyclerView ryList;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_xl)
        ImageView imgXl;
        @BindView(R.id.ly_dis)
        LinearLayout lyDis;
        @BindView(R.id.ly_xl)
        LinearLayout lyXl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
