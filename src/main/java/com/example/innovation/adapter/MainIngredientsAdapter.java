/*
 * Renders a single labelled block whose flow layout offers dictionary entries for multiple choice,
 * delegating the entries to NewEIfEditorItemAdapter along with the shared chosen-id and
 * chosen-name lists. While drawing, it checks whether any entry name contains "燃料" (fuel). If one
 * does, the title switches from the main-ingredients label to the fuel-type label and isGas()
 * reports true.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.campus.adapter.NewEIfEditorItemAdapter;
import com.example.innovation.campus.bean.DictionaryListBean;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;

import java.util.List;

public class MainIngredientsAdapter extends BaseAdapter {

    private Context context;
    private List<String> chosedId;//选种的条目id
    private List<String> chosedName;//选种的条目name
    private List<DictionaryListBean.DicData> metaDataRows;
    boolean isGas = false;


    public MainIngredientsAdapter(Context context, List<DictionaryListBean.DicData> metaDataRows, List<String> chosedId, List<String> chosedName) {
        this.context = context;
        this.metaDataRows = metaDataRows;
        this.chosedId = chosedId;
        this.chosedName = chosedName;
    }

    @Override
    public int getCount() {
        // There is one row for the whole set of entries, or none when the entry list is null.
        return null != metaDataRows ? 1 : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * isGas is written only in getView, so this returns false until the block has been drawn;
     * after that it reflects the last draw.
     */
    public boolean isGas() {
        return isGas;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_eifeditor, null);
            holder = new ViewHolder();
            holder.labelTypeName = view.findViewById(R.id.labelTypeName);
            holder.labelGridView = view.findViewById(R.id.labelGridView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A new item adapter is built on every getView call and is handed the same chosedId and
        // chosedName lists this adapter received.
        NewEIfEditorItemAdapter adapter = new NewEIfEditorItemAdapter(context, metaDataRows, chosedId, chosedName);
        holder.labelGridView.setAdapter(adapter);
        holder.labelTypeName.setTextColor(Color.parseColor("#868686"));
        holder.labelTypeName.setText("主要提供食材 :" + " (可多选)");
        // The loop stops at the first fuel entry. A null entry or null name only sets the flag to
        // false and moves on, so a later fuel entry still sets it to true.
        for (DictionaryListBean.DicData bean : metaDataRows) {
            if (bean == null || bean.getDictName() == null) {
                isGas = false;
                continue;
            }

            if (bean.getDictName().contains("燃料")) {
                isGas = true;
                break;
            }

        }
        if (isGas) {
            holder.labelTypeName.setText("主要提供燃料类型 :" + " (可多选)");
        }


        return view;
    }

    class ViewHolder {
        BaseFlowLayout labelGridView;
        TextView labelTypeName;
    }
}
