package com.example.innovation.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.ShianWarningConfigBean;

import java.util.List;

/**
 * Lists a group's warning-push settings; what is typed into a row's days and number goes straight
 * into its bean.
 */
public class ShianWarningConfigAdapter extends RecyclerView.Adapter<ShianWarningConfigAdapter.ViewHolder> {
    private Activity activity;

    /**
     * What is typed is written straight into these beans as trimmed text. Nothing checks that it
     * is a number.
     */
    private List<ShianWarningConfigBean> list;

    public ShianWarningConfigAdapter(Activity activity, List<ShianWarningConfigBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_shian_warning_config, parent, false));
        // The watchers are added once per holder. Adding them in onBindViewHolder would stack
        // another watcher on every rebind.
        holder.etDays.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The holder has no position while it is detached or being removed. Writing then
                // would index -1.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    list.get(holder.getAdapterPosition()).setDays(s.toString().trim());
                }
            }
        });
        holder.etNum.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    list.get(holder.getAdapterPosition()).setNum(s.toString().trim());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShianWarningConfigBean bean = list.get(position);
        holder.tvMoldName.setText(bean.getMoldName());
        // setText here fires the watchers too, so the bound bean gets its own value back trimmed.
        // A null becomes "".
        holder.etDays.setText(bean.getDays());
        holder.etNum.setText(bean.getNum());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The empty callbacks leave each watcher only afterTextChanged to write.
     */
    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_mold_name)
        TextView tvMoldName;
        @BindView(R.id.et_days)
        EditText etDays;
        @BindView(R.id.et_num)
        EditText etNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
