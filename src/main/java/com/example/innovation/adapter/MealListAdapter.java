package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.MealListBean;
import com.example.innovation.databinding.ItemMealsBinding;

import java.util.List;

/**
 * The meals of a day as a row of tabs; the chosen one is highlighted, a tap reports it.
 */
public class MealListAdapter extends RecyclerView.Adapter<MealListAdapter.ViewHolder> {
    private Context context;
    private List<MealListBean> list;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position, MealListBean bean);
    }

    public MealListAdapter(Context context, List<MealListBean> list) {
        this.context = context;
        // The caller's list itself, whose isChoose flags drive the highlight.
        this.list = list;
    }

    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMealsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MealListBean bean = list.get(position);
        holder.binding.tvName.setText(bean.mealTime);
        // Chosen tab: white text on the title colour; others: title-colour text on white.
        holder.binding.tvName.setTextColor(context.getResources().getColor(bean.isChoose ? R.color.white : R.color.title_color));
        holder.binding.lyBg.setBackgroundResource(bean.isChoose ? R.color.title_color : R.color.white);
        // A tap only reports; the listener must set isChoose on the beans and notify for the
        // highlight to move.
        holder.binding.lyBg.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is the one at bind time.
                mListener.onItemClick(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemMealsBinding binding;

        ViewHolder(ItemMealsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
