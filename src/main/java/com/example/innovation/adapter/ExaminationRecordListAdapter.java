package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.SiteMo;

import java.util.List;

/**
 * Lists the exams taken for a task: time, score and whether each passed.
 */
public class ExaminationRecordListAdapter extends RecyclerView.Adapter<ExaminationRecordListAdapter.ViewHolder> {
    private Context context;
    private List<SiteMo> list;

    public ExaminationRecordListAdapter(Context context, List<SiteMo> list) {
        this.context = context;
        // Keeps the caller's list itself; edits to it appear after a notify call.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_examination_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SiteMo mo = list.get(position);
        holder.tvTime.setText(mo.examTime);
        // A score of 85 reads "得分：85分".
        holder.tvScore.setText("得分：" + mo.score + "分");
        // Only isPass == 1 counts as passed; 0 or any other value shows "不合格".
        holder.tvPass.setText(mo.isPass == 1 ? "合格" : "不合格");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvScore;
        TextView tvPass;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_exam_time);
            tvScore = view.findViewById(R.id.tv_score);
            tvPass = view.findViewById(R.id.tv_pass);
        }
    }
}
