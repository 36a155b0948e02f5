package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.CheckQuestionBean;

import java.util.HashMap;
import java.util.List;

/**
 * Lists the questions of a self-check template, each answered 符合 (1), 不符合 (2) or 合理缺项 (3);
 * the answers go into resultMap by question id.
 */
public class SelfQuestionAdapter extends RecyclerView.Adapter<SelfQuestionAdapter.ViewHolder> {
    private Context context;
    private List<CheckQuestionBean> list;
    /**
     * The keys are question ids and the values are 1, 2 or 3. A question with no entry is
     * unanswered.
     */
    private HashMap<Integer, Integer> resultMap;

    public SelfQuestionAdapter(Context context, List<CheckQuestionBean> list, HashMap<Integer, Integer> resultMap) {
        this.context = context;
        this.list = list;
        this.resultMap = resultMap;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_self_question, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CheckQuestionBean bean = list.get(position);
        // Numbering starts at 1. An isFocus of "1" adds the 【重点项】 prefix.
        holder.tvQuestion.setText((position + 1) + "、" + ("1".equals(bean.getIsFocus()) ? "【重点项】" : "") + bean.getContent());
        // The old listener is dropped before the group is set. Otherwise clearCheck on a reused
        // row would report -1, and that listener would store 3 under the previous question's id.
        holder.rgResult.setOnCheckedChangeListener(null);
        Integer result = resultMap.get(bean.getId());
        if (result == null) {
            holder.rgResult.clearCheck();
        } else {
            // Any stored value other than 1 or 2 shows as 合理缺项.
            holder.rgResult.check(result == 1 ? R.id.rb_yes : result == 2 ? R.id.rb_no : R.id.rb_na);
        }
        // Any checked id other than yes or no is stored as 3.
        holder.rgResult.setOnCheckedChangeListener((group, checkedId) ->
                resultMap.put(bean.getId(), checkedId == R.id.rb_yes ? 1 : checkedId == R.id.rb_no ? 2 : 3));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.rg_result)
        RadioGroup rgResult;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
