/*
 * Shows one row holding a heading and a flow layout of main-ingredient choices, leaving the
 * choices themselves to NewEIfEditorItemAdapter. The id and name lists given here are passed
 * straight on to that adapter, so its taps change the caller's lists.
 */
package com.example.innovation.campus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.campus.bean.DictionaryListBean;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;

import java.util.List;

public class MainIngredientsAdapter extends BaseAdapter {
    private List<String> chosedId, chosedName;
    private List<DictionaryListBean.DicData> metaDataRows;//所有的行
    private Context context;

    public MainIngredientsAdapter(Context context, List<DictionaryListBean.DicData> metaDataRows,
                                  List<String> selecded,
                                  List<String> chosedName) {
        this.context = context;
        this.metaDataRows = metaDataRows;
        this.chosedId = selecded;
        this.chosedName = chosedName;
    }

    @Override
    public int getCount() {
        // All entries share a single row; with no entries list, nothing is shown.
        return metaDataRows != null ? 1 : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The holder is stored as the view's tag so a reused convertView skips the inflate and
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_eifeditor, null);
            viewHolder = new ViewHolder();
            viewHolder.labelTypeName = (TextView) convertView
                    .findViewById(R.id.labelTypeName);

            viewHolder.labelGridView = (BaseFlowLayout) convertView
                    .findViewById(R.id.labelGridView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A new item adapter is made on each call. Selections still survive this, because they
        // live in chosedId and chosedName rather than in the adapter.
        NewEIfEditorItemAdapter adapter = new NewEIfEditorItemAdapter(context, metaDataRows, chosedId, chosedName);
        viewHolder.labelGridView.setAdapter(adapter);
        viewHolder.labelTypeName.setTextColor(Color.parseColor("#868686"));
        viewHolder.labelTypeName.setText("主要提供食材 : (可多选)");

        return convertView;
    }

    class ViewHolder {
        TextView labelTypeName;
        BaseFlowLayout labelGridView;
    }
}
