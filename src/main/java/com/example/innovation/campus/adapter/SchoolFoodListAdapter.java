package com.example.innovation.campus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.campus.bean.FoodBean;
import com.example.innovation.campus.ui.SchoolFoodListActivity;
import com.example.innovation.common.Constants;
import com.example.innovation.utils.CommonUtils;

import java.util.List;

/**
 * The canteen's dishes: photo, name, category, meal times and reference price. A tap opens the
 * dish; the delete button, there for users who may manage dishes, asks the list screen to delete it.
 */
public class SchoolFoodListAdapter extends RecyclerView.Adapter<SchoolFoodListAdapter.ViewHolder> {
    private final Context context;
    private final List<FoodBean> list;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(FoodBean cuisine);
    }

    public SchoolFoodListAdapter(Context context, List<FoodBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_school_food, parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(list.get(holder.getAdapterPosition()));
            }
        });
        holder.tvDelete.setVisibility(CommonUtils.checkAuthority(context, "code", Constants.appcomGoods_delete) ? View.VISIBLE : View.GONE);
        holder.tvDelete.setOnClickListener(v -> {
            FoodBean food = list.get(holder.getAdapterPosition());
            ((SchoolFoodListActivity) context).deletItem(food.getId(), food);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FoodBean food = list.get(position);
        Glide.with(context).clear(holder.ivPhoto);
        holder.ivPhoto.setImageResource(R.mipmap.def_pic);
        if (!TextUtils.isEmpty(food.getDishPhoto())) {
            Glide.with(context).load("https://www.campus-food.example/" + food.getDishPhoto()).into(holder.ivPhoto);
        }
        holder.tvName.setText(food.getDishName());
        holder.tvCategory.setText("分类：" + (food.getDishCategoryName() == null ? "" : food.getDishCategoryName()));
        holder.tvMeal.setText("适用餐次：" + (food.getSuitMealTimeName() == null ? "" : food.getSuitMealTimeName()));
        holder.tvPrice.setText("参考价格：" + (food.getReferPrice() == null ? "" : food.getReferPrice() + "元"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;
        final TextView tvName, tvCategory, tvMeal, tvPrice, tvDelete;

        ViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.iv_dish_photo);
            tvName = view.findViewById(R.id.tv_dish_name);
            tvCategory = view.findViewById(R.id.tv_dish_category);
            tvMeal = view.findViewById(R.id.tv_dish_meal);
            tvPrice = view.findViewById(R.id.tv_dish_price);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }
}
