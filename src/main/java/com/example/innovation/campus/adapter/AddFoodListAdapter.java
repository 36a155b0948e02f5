/*
 * Shows a list of FoodBean dishes in a RecyclerView, one row per bean. Each row has a picture,
 * name, category, main materials and a nested horizontal list of meal-time names. Rows are read by
 * position from the list given to the constructor on each bind. A caller registers an
 * OnItemClickListener through setListener to receive the bean whose add area was tapped; without a
 * listener, taps do nothing.
 */
package com.example.innovation.campus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.campus.bean.FoodBean;

import java.util.ArrayList;
import java.util.List;

/*
 * 选择推荐栏目的菜品
 * */
public class AddFoodListAdapter extends RecyclerView.Adapter<AddFoodListAdapter.ViewHolder> {
    private Context context;
    private List<FoodBean> goodList;
    private String zoomPhoto = "";
    private AddFoodListAdapter.OnItemClickListener mListener;
    /**
     * Replaced on every bind, so it only refers to the nested adapter of the most recently bound
     * row.
     */
    private SyCcListAdapter syCcListAdapter;

    public AddFoodListAdapter(Context context, List<FoodBean> goodList) {
        this.context = context;
        this.goodList = goodList;
    }

    public void setListener(AddFoodListAdapter.OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    //内部提供的 Item 的点击事件回调接口。
    public interface OnItemClickListener {
        void onClick(FoodBean bean);
    }

    //创建ViewHolder
    @Override
    public AddFoodListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's own size params, so full-width,
        // wrap-content params are set on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_food, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AddFoodListAdapter.ViewHolder(view);
    }

    //绑定viewholder 覆写方法
    @Override
    public void onBindViewHolder(AddFoodListAdapter.ViewHolder holder, int position) {
        final FoodBean bean = goodList.get(position);
        // The default picture is set first so a recycled holder does not keep the previous dish's
        // image when the bean has no photo or while the new one loads.
        holder.imgTp.setImageResource(R.mipmap.def_pic); //初始化图片
        List<String> list = new ArrayList<>();
        syCcListAdapter = new SyCcListAdapter(context, list);
        LinearLayoutManager rl = new LinearLayoutManager(context);
        rl.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.ryCc.setAdapter(syCcListAdapter);
        holder.ryCc.setLayoutManager(rl);
        if (!TextUtils.isEmpty(bean.getSuitMealTimeName())) {
            // Meal-time names are split on '、'; for example, "A、B" gives two entries, A and B,
            // which are shown after the notify call below.
            String ss[] = bean.getSuitMealTimeName().split("、");
            for (int i = 0; i < ss.length; i++) {
                list.add(ss[i]);
            }
        }
        syCcListAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(bean.getDishPhoto())) {
            Glide.with(context).load("https://www.campus-food.example/" + bean.getDishPhoto()).into(holder.imgTp);
        }
        if (!TextUtils.isEmpty(bean.getDishCategoryName())) {
            holder.tvCpLx.setText("分类: " + bean.getDishCategoryName());
        } else {
            holder.tvCpLx.setText("分类: ");
        }

        // With an empty name the text is left untouched, so a recycled holder keeps whatever name
        // it showed before.
        if (!TextUtils.isEmpty(bean.getDishName())) {
            holder.tvCpName.setText("菜品名称: " + bean.getDishName());
        }

        if (bean.getMajorMaterials() != null) {
            if (bean.getMajorMaterials().size() > 0) {
                // Each material name is appended with a trailing '、', and the last character is
                // then cut. Materials X and Y build "X、Y、", which becomes "X、Y".
                String name = "";
                for (int i = 0; i < bean.getMajorMaterials().size(); i++) {
                    name = name + bean.getMajorMaterials().get(i).getMaterialName() + "、";
                }
                name = name.substring(0, name.length() - 1);
                holder.tvZl.setText("主料：" + name);
            } else {
                // A null or empty material list shows only the label.
                holder.tvZl.setText("主料：");
            }
        } else {
            holder.tvZl.setText("主料：");
        }

        // The listener field is read at tap time, so one set after binding still receives taps;
        // bean is the entry captured for this position.
        holder.lyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return goodList != null ? goodList.size() : 0;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_tp)
        ImageView imgTp;
        @BindView(R.id.tv_cp_name)
        TextView tvCpName;
        @BindView(R.id.tv_cp_lx)
        TextView tvCpLx;
        @BindView(R.id.tv_zl)
        TextView tvZl;
        @BindView(R.id.ry_cc)
        RecyclerView ryCc;
        @BindView(R.id.ly_add)
        LinearLayout lyAdd;

        //获取布局控件
        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }
}
