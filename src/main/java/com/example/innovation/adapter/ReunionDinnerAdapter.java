/*
 * Lists submitted reports, and each row shows the submit time plus a set of fields that depends on
 * the report type. Type 1 fills four number lines and shows the table block. Type 2 reuses the
 * chef and waiter lines for a contact name and phone and hides the table block. Taps and long
 * presses go to an optional listener set through setListener, which receives the bound item and,
 * for a long press, also its position.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.ReunionDinnerMo;
import com.example.innovation.widgets.MaskedEditText;

import java.util.List;

public class ReunionDinnerAdapter extends RecyclerView.Adapter<ReunionDinnerAdapter.ViewHolder> {

    /**
     * Held as given. A null list counts as zero items.
     */
    private List<ReunionDinnerMo.ReunionDinnerInMo> mMoList;
    private Context mContext;
    /**
     * May stay null. Both click handlers check it before calling.
     */
    private OnItemClickListener mListener;

    /**
     * 条目点击回调
     */
    public interface OnItemClickListener {

        /**
         * 条目点击
         *
         * @param mo
         */
        void onItemClick(ReunionDinnerMo.ReunionDinnerInMo mo);

        /**
         * 条目长按
         *
         * @param mo
         */
        void onLongClick(ReunionDinnerMo.ReunionDinnerInMo mo, int position);
    }

    /**
     * ReunionDinnerAdapter$ViewHolder_ViewBinding assigns these fields directly, so they cannot be
     * private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_tables)
        TextView mTvTables;
        @BindView(R.id.tv_rooms)
        TextView mTvRooms;
        @BindView(R.id.tv_chefs)
        TextView mTvChefs;
        @BindView(R.id.tv_waiters)
        MaskedEditText mTvWaiters;
        @BindView(R.id.table_layout)
        LinearLayout mTableLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ReunionDinnerAdapter(Context context, List<ReunionDinnerMo.ReunionDinnerInMo> moList) {
        mContext = context;
        mMoList = moList;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ReunionDinnerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_reunion_dinner, parent, false);
        return new ReunionDinnerAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ReunionDinnerAdapter.ViewHolder holder, final int position) {
        final ReunionDinnerMo.ReunionDinnerInMo dinnerInMo = mMoList.get(position);
        holder.mTvTime.setText(dinnerInMo.createTime);
        // Type 1 is the reunion-dinner report with table, room, chef and waiter counts. Type 2 is
        // the open-kitchen report with a contact name and phone.
        switch (dinnerInMo.type) {
            case 1:
                holder.mTvType.setText("填报类型：年夜饭填报");
                holder.mTvTables.setText("大厅桌数：" + dinnerInMo.hallTableNum);
                holder.mTvRooms.setText("包厢数量：" + dinnerInMo.boxTableNum);
                holder.mTvChefs.setText("厨师人数：" + dinnerInMo.cookerNum);
                // The same MaskedEditText holds the waiter count here and the phone number in case
                // 2. Its mask function is switched explicitly in each case because a recycled row
                // may have been the other type.
                holder.mTvWaiters.setText("服务员人数：" + dinnerInMo.waiterNum);
                holder.mTvWaiters.enableMaskeFun(false);
                holder.mTableLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.mTvType.setText("填报类型：明厨亮灶填报");
                holder.mTvChefs.setText("联系人：" + dinnerInMo.contact);
                holder.mTvWaiters.setText("联系电话：" + dinnerInMo.mobile);
                holder.mTvWaiters.enableMaskeFun(true);
                // Hiding the table block removes the hall and room lines, which type 2 does not
                // fill.
                holder.mTableLayout.setVisibility(View.GONE);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(dinnerInMo);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    // position is the value captured when this row was last bound.
                    mListener.onLongClick(dinnerInMo, position);
                }
                // The long press is consumed when a listener handles it, so the item click does
                // not also fire on release.
                return mListener != null;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size > 0 test gives the same result as size() alone. Only a null list is mapped to
        // 0.
        return (mMoList != null && mMoList.size() > 0) ? mMoList.size() : 0;
    }
}
