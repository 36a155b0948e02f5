/*
 * Lists dictionary categories, one row per key, each with a heading and a flow layout of labels.
 * getView looks up the key's dictionary entries in the map. It pairs them with the matching list
 * of selected values passed at construction and builds a fresh NewEditorItemAdapter for the row.
 * Rows are reused through a holder kept in the view tag.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;

import java.util.List;
import java.util.Map;

public class EIfEditorAdapter extends BaseAdapter {

    private Context context;
    private List<String> keyList;
    private Map<String, List<DictionaryBean>> metaDataRows;
    private List<String> businesstab;
    private List<String> cooking_type;
    private List<String> air_type;
    private List<String> cooking_style;

    public EIfEditorAdapter(Context context, List<String> keyList, Map<String, List<DictionaryBean>> metaDataRows,
                            List<String> businesstab, List<String> cooking_type,
                            List<String> air_type, List<String> cooking_style) {
        this.context = context;
        this.keyList = keyList;
        this.metaDataRows = metaDataRows;
        this.businesstab = businesstab;
        this.cooking_type = cooking_type;
        this.air_type = air_type;
        this.cooking_style = cooking_style;
    }

    @Override
    public int getCount() {
        // A null key list counts as empty.
        return keyList != null ? keyList.size() : 0;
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
        ViewHolder holder;
        NewEditorItemAdapter adapter = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_eifeditor, null);
            holder = new ViewHolder();
            holder.labelTypeName = convertView.findViewById(R.id.labelTypeName);
            holder.labelGridView = convertView.findViewById(R.id.labelGridView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String key = keyList.get(position);
        // A key missing from the map yields null entries, which are passed on unchanged.
        List<DictionaryBean> dictionaryBeans = metaDataRows.get(key);
        String typeName = "";
        // Three keys are recognized: "sysx" pairs with businesstab, "yylx" with cooking_type and
        // "cx" with cooking_style. Any other key leaves the heading empty and the adapter null. A
        // null key throws NullPointerException from the string switch.
        switch (key) {
            case "sysx"://标签类型
                typeName = "标签";
                adapter = new NewEditorItemAdapter(context, dictionaryBeans, businesstab, false);
                break;
            case "yylx":
                typeName = "企业类型";
                adapter = new NewEditorItemAdapter(context, dictionaryBeans, cooking_type, false);
                break;
            case "cx":
                typeName = "菜系";
                adapter = new NewEditorItemAdapter(context, dictionaryBeans, cooking_style, false);
                break;
        }
        // A new adapter is set on each call, replacing whatever a recycled row held; for an
        // unrecognized key null is set.
        holder.labelGridView.setAdapter(adapter);
        holder.labelTypeName.setText(typeName);
        return convertView;
    }

    class ViewHolder {
        TextView labelTypeName;
        BaseFlowLayout labelGridView;
    }
}
