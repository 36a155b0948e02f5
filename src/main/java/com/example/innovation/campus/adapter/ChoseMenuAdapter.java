package com.example.innovation.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.campus.bean.GoodsBean;

import java.util.List;
import java.util.Map;

/**
 * The canteen's dishes sorted by initial letter, a letter heading over the first dish of each
 * letter; a tap ticks a dish into chosedMap (id to name), or takes it out again.
 */
public class ChoseMenuAdapter extends RecyclerView.Adapter<ChoseMenuAdapter.ViewHolder> {
    private final Context context;
    private final List<GoodsBean> list;
    /**
     * Shared with the caller, who reads the picks from it; taps change it in place.
     */
    private final Map<String, String> chosedMap;

    public ChoseMenuAdapter(Context context, List<GoodsBean> list, Map<String, String> chosedMap) {
        this.context = context;
        this.list = list;
        this.chosedMap = chosedMap;
    }

    /**
     * The position of the first dish whose initial letter is the given one, or -1.
     */
    public int getPositionForSection(int section) {
        // section is a char code, so 'B' is 66. The scan returns the first match, which starts the
        // letter's block only because the list is sorted by initial letter.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getInitialLetter().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dish_pick, parent, false));
        holder.itemView.setOnClickListener(v -> {
            GoodsBean dish = list.get(holder.getAdapterPosition());
            // remove returns null when the dish was not chosen, so one call both unticks it and
            // tells whether to add it.
            if (chosedMap.remove(dish.getId()) == null) {
                chosedMap.put(dish.getId(), dish.getDishName());
            }
            // Redraw only this row so its box follows the map.
            notifyItemChanged(holder.getAdapterPosition());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsBean dish = list.get(position);
        // A heading shows when the letter differs from the row above: rows A, A, B show headings
        // on rows 0 and 2.
        boolean first = position == 0 || !dish.getInitialLetter().equals(list.get(position - 1).getInitialLetter());
        holder.tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.tvLetter.setText(dish.getInitialLetter());
        holder.cbChose.setChecked(chosedMap.containsKey(dish.getId()));
        holder.tvName.setText(dish.getDishName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvLetter, tvName;
        final CheckBox cbChose;

        ViewHolder(View view) {
            super(view);
            tvLetter = view.findViewById(R.id.tv_letter);
            cbChose = view.findViewById(R.id.cb_chose);
            tvName = view.findViewById(R.id.tv_pick_name);
        }
    }
}
