/*
 * Lists simulation-training exams as cards. Each card shows the exam name, total and pass scores,
 * and the total, single-choice, multiple-choice and true/false question counts. The card's start
 * button passes that card's exam to the registered listener. The listener is attached once per
 * holder when it is created, and bind only writes text. The click looks up the holder's current
 * adapter position at tap time, so a recycled holder reports the exam it shows now.
 */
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
import com.example.innovation.bean.OffSiteMo;

import java.util.List;

public class SimulationTrainingAdapter extends RecyclerView.Adapter<SimulationTrainingAdapter.ViewHolder> {
    private Context context;

    private List<OffSiteMo> list;

    private OnStartClickListener listener;

    public SimulationTrainingAdapter(Context context, List<OffSiteMo> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OnStartClickListener listener) {
        this.listener = listener;
    }

    @Override
    public SimulationTrainingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_simulation_trainning, parent, false);
        ViewHolder holder = new ViewHolder(view);

        // The holder is new here, so this handler is attached only once per holder. Looking up the
        // position on click keeps it right after rebinding, when a bind-time position would be out
        // of date.
        holder.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored.
                if (listener != null) {
                    // getAdapterPosition returns NO_POSITION (-1) while the holder is being
                    // removed or moved, and list.get would throw on that index.
                    OffSiteMo mo = list.get(holder.getAdapterPosition());
                    listener.onStartClick(mo);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(SimulationTrainingAdapter.ViewHolder holder, int position) {
        OffSiteMo mo = list.get(position);

        holder.tvName.setText(mo.name);
        // Each label puts a fixed prefix before the number and a unit after it, so totalScore 100
        // reads as the prefix, then "100", then the points unit.
        holder.tvTotalGrade.setText("考核总分：" + mo.totalScore + "分");
        holder.tvPassGrade.setText("通过考核分数：" + mo.passScore + "分");
        holder.tvTotalCount.setText("考核总题数：" + mo.totalCount + "题");
        holder.tvSingleCount.setText("单选题：" + mo.singleCount + "题");
        holder.tvMultiCount.setText("多选题：" + mo.multiCount + "题");
        holder.tvBooleanCount.setText("是非题：" + mo.judgeCount + "题");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cards.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    public interface OnStartClickListener {
        void onStartClick(OffSiteMo mo);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_totalGrade)
        TextView tvTotalGrade;
        @BindView(R.id.tv_passGrade)
        TextView tvPassGrade;
        @BindView(R.id.tv_totalCount)
        TextView tvTotalCount;
        @BindView(R.id.tv_singleCount)
        TextView tvSingleCount;
        @BindView(R.id.tv_multiCount)
        TextView tvMultiCount;
        @BindView(R.id.tv_booleanCount)
        TextView tvBooleanCount;
        @BindView(R.id.tv_start)
        TextView tvStart;
        @BindView(R.id.line_horizontal)
        View lineHorizontal;
        @BindView(R.id.line_horizontal0)
        View lineHorizontal0;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
