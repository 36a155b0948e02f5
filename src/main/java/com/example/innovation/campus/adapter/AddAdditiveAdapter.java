/*
 * Lists additive rows for AddAdditiveActivity, each showing a name, consumption quantity, product
 * count and actual ratio. Edits go straight back into the shared mLists entries, and the ratio is
 * recomputed as consumption divided by product count. getView builds each row, then wires three
 * things: the name tap to the activity's choseCP, the delete button, and two text watchers that
 * keep the ratio field in step. The Context must be an AddAdditiveActivity, because the name tap
 * casts it.
 */
package com.example.innovation.campus.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.AdditivesDetailsBean;
import com.example.innovation.campus.ui.AddAdditiveActivity;
import com.example.innovation.utils.InputFilterFloatMinMaxUtil;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 描述:添加配料的适配器
 */
public class AddAdditiveAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list. Entries are edited and removed in place, so the caller sees every change.
     */
    private List<AdditivesDetailsBean.MList> mLists;

    public AddAdditiveAdapter(Context context, List<AdditivesDetailsBean.MList> mLists) {
        this.context = context;
        this.mLists = mLists;
    }


    @Override
    public int getCount() {
        return mLists.size();
    }

    /**
     * Returns null for every position. Callers read entries from mLists, not through this method.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Returns 0 for every position; rows are told apart only by index.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh row is inflated on each call. Reusing it would stack
        // watchers on the same EditText, because addTextChangedListener adds a listener rather
        // than replacing one.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_sx_add_additive, null);
        final ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        AdditivesDetailsBean.MList mList = mLists.get(position);
        holder.additiveName.setText(mList.getFoodNameNew());
        // An empty value shows as blank text, while an empty ratio only shows a 0 hint.
        if (Util.isEmpty(mList.getConsumeNum())) {
            holder.consumptionQuantity.setText("");
        } else {
            holder.consumptionQuantity.setText(mList.getConsumeNum() + "");
        }

        if (Util.isEmpty(mList.getProductNum())) {
            holder.productsNumber.setText("");
        } else {
            holder.productsNumber.setText(mList.getProductNum() + "");
        }

        if (Util.isEmpty(mList.getActualProportion())) {
            holder.actualProportion.setHint("0");
        } else {
            holder.actualProportion.setText(mList.getActualProportion() + "");
        }


        // Passes the row position and the name TextView to the activity's choseCP. A non-activity
        // Context throws ClassCastException at this cast.
        holder.additiveName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddAdditiveActivity) context).choseCP(position, holder.additiveName);
            }
        });


        holder.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At least one row always remains; deleting the only row shows a toast instead.
                // notifyDataSetChanged rebuilds the rows, so the positions captured by the
                // listeners are refreshed after a removal.
                if (mLists.size() > 1) {
                    mLists.remove(position);
                    notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(context, "已经是最后一个了!");
                }

            }
        });

        // The product count is limited by InputFilterFloatMinMaxUtil with the bounds 0 and
        // 99999.9.
        holder.productsNumber.setFilters(new InputFilter[]{new InputFilterFloatMinMaxUtil(0, 99999.9f)});
        // The watchers are attached after the fields are filled, so filling a row does not fire
        // them. Type 0 watches consumption and type 1 watches product count, and both write into
        // the same ratio field.
        holder.consumptionQuantity.addTextChangedListener(new MyTextWatcher(position, 0, holder.actualProportion));
        holder.productsNumber.addTextChangedListener(new MyTextWatcher(position, 1, holder.actualProportion));
        return convertView;
    }


    static
    class ViewHolder {
        @BindView(R.id.btn_del)
        ImageView btnDel;
        @BindView(R.id.additive_name)
        TextView additiveName;
        @BindView(R.id.btn_additive_name)
        LinearLayout btnAdditiveName;
        @BindView(R.id.consumption_quantity)
        EditText consumptionQuantity;
        @BindView(R.id.products_number)
        EditText productsNumber;
        @BindView(R.id.actual_proportion)
        EditText actualProportion;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * A non-static inner class so it can reach mLists. The position is fixed when the row is
     * built.
     */
    class MyTextWatcher implements TextWatcher {

        int position, type;
        TextView tv;

        /**
         * 0消耗的数量 1产品数量
         *
         * @param position
         * @param type
         */
        public MyTextWatcher(int position, int type, TextView tv) {
            this.position = position;
            this.type = type;
            this.tv = tv;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Trimmed text, so input made only of spaces counts as empty.
            String str = editable.toString().trim();
            switch (type) {
                case 0:
                    // Empty consumption stores "0" and resets both the stored ratio and the shown
                    // ratio to "0".
                    if (Util.isEmpty(str)) {
                        mLists.get(position).setConsumeNum("0");
                        mLists.get(position).setActualProportion("0");
                        tv.setText("0");

                    } else {
                        mLists.get(position).setConsumeNum(str);
                        // Partly typed text like "." or "-" does not parse, because there is no
                        // filter on this field; it is treated as zero.
                        double consume;
                        try {
                            consume = Double.valueOf(str);
                        } catch (NumberFormatException e) {
                            consume = 0;
                        }
                        if (consume > 0) {
                            if (!Util.isEmpty(mLists.get(position).getProductNum())
                                    && Double.valueOf(mLists.get(position).getProductNum()) > 0) {
                                // Ratio = consumption / product count with two decimals, e.g. 3 /
                                // 4 gives "0.75". A stored product count of "0" is skipped.
                                DecimalFormat df = new DecimalFormat("######0.00");
                                String str1 = df.format(Double.valueOf(mLists.get(position).getConsumeNum()) / Double.valueOf(mLists.get(position).getProductNum()));
                                mLists.get(position).setActualProportion(str1);
                                tv.setText(str1);
                            }

                        }

                    }
                    break;
                case 1:
                    // Empty input or "0." stores product count "0" and resets the ratio to "0".
                    if (Util.isEmpty(str) || "0.".equals(str)) {
                        mLists.get(position).setProductNum("0");
                        mLists.get(position).setActualProportion("0");
                        tv.setText("0");

                    } else {
                        mLists.get(position).setProductNum(str);
                        // The ratio is recomputed only for a positive count. For example,
                        // consumption "2" with count "3" gives 0.666…, which DecimalFormat writes
                        // as "0.67".
                        if (Double.valueOf(str) > 0) {
                            // Unlike the consumption branch, a stored consumption of "0" still
                            // divides here, giving "0.00".
                            if (!Util.isEmpty(mLists.get(position).getConsumeNum())) {
                                DecimalFormat df = new DecimalFormat("######0.00");
                                String str1 = df.format(Double.valueOf(mLists.get(position).getConsumeNum()) / Double.valueOf(mLists.get(position).getProductNum()));
                                mLists.get(position).setActualProportion(str1);
                                tv.setText(str1);
                            }

                        }
                    }
                    break;
            }

        }
    }

}
