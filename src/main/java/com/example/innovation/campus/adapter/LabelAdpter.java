/*
 * Builds flow-layout chips from DictionaryListBean entries and tracks which type values are
 * selected. Tapping a chip toggles its type value; in single-select mode a new pick replaces the
 * earlier one. After each tap, the selection list is passed to OnClickItem and the adapter redraws
 * so chip backgrounds match.
 */
package com.example.innovation.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.campus.bean.DictionaryListBean;
import com.example.innovation.widgets.flowlayout.BaseFlowAdapter;

import java.util.ArrayList;
import java.util.List;

public class LabelAdpter extends BaseFlowAdapter {
    private List<DictionaryListBean> dictionaryBeanList;
    private Context context;
    private OnClickItem onClickItem;
    /**
     * Holds type values, not positions or names. It starts empty, and the same list object is
     * handed to the callback, so the receiver also sees later changes.
     */
    private List<String> selecded;//选择的类型
    private boolean isCanMultiselect = false;//是否支持多选

    public LabelAdpter(Context context, List<DictionaryListBean> dictionaryBeanList, OnClickItem onClickItem, boolean isCanMultiselect) {
        this.context = context;
        this.dictionaryBeanList = dictionaryBeanList;
        this.onClickItem = onClickItem;
        this.isCanMultiselect = isCanMultiselect;
        selecded = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return dictionaryBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(final int position, ViewGroup parent) {
        // A fresh view is inflated on every call; the tagged holder is not reused here.
        View mview = LayoutInflater.from(context).inflate(R.layout.item_label,
                null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.lable = (TextView) mview.findViewById(R.id.lable);
        mview.setTag(viewHolder);

        if (selecded != null) {
            // The chosen background depends on whether this entry's type value is in the
            // selection.
            if (selecded.contains(dictionaryBeanList.get(position).getTypeValue())) {
                viewHolder.lable.setBackgroundResource(R.drawable.label_chosed_background);
            } else {
                viewHolder.lable.setBackgroundResource(R.drawable.label_normal_background);
            }
        } else {
            viewHolder.lable.setBackgroundResource(R.drawable.label_normal_background);
        }

        viewHolder.lable.setText(dictionaryBeanList.get(position)
                .getDictName());
        mview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a selected chip always deselects it, even in single-select mode. With
                // single-select and A chosen, tapping B gives [B], and tapping B again gives [].
                if (selecded.contains(dictionaryBeanList.get(position).getTypeValue())) {
                    selecded.remove(dictionaryBeanList.get(position).getTypeValue());
                } else {
                    if (!isCanMultiselect) {//如果不支持多选，删除之前选择的数据
                        selecded.clear();
                    }
                    selecded.add(dictionaryBeanList.get(position).getTypeValue());
                }
                onClickItem.onClick(selecded);
                // Redraws every chip so backgrounds follow the new selection.
                notifyDataSetChanged();
            }
        });
        return mview;
    }

    class ViewHolder {
        TextView lable;
    }

    public interface OnClickItem {
        void onClick(List<String> ids);
    }
}
