/*
 * Renders DictionaryListBean.DicData entries as tick-style items in a flow layout and toggles
 * their selection on tap. Selection is kept by dict value in the caller's selecded list, with
 * chosedName kept in step by dict name. Both lists are edited in place, so the caller reads the
 * result directly. setCanOnclic(false) makes the items read-only, and each change redraws the
 * items to update their icons.
 */
package com.example.innovation.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.campus.bean.DictionaryListBean;
import com.example.innovation.widgets.flowlayout.BaseFlowAdapter;

import java.util.List;

public class NewEIfEditorItemAdapter extends BaseFlowAdapter {
    private List<DictionaryListBean.DicData> etaDataRows;
    private List<String> selecded, chosedName;
    private Context context;
    /**
     * Read at tap time, so switching it affects items that are already shown.
     */
    private boolean isCanOnclic = true;//是否支持点击

    public void setCanOnclic(boolean canOnclic) {
        isCanOnclic = canOnclic;
    }

    public NewEIfEditorItemAdapter(Context context, List<DictionaryListBean.DicData> etaDataRows, List<String> selecded,
                                   List<String> chosedName) {
        this.context = context;
        this.etaDataRows = etaDataRows;
        this.selecded = selecded;
        this.chosedName = chosedName;
    }

    @Override
    public int getCount() {
        // A null entries list gives no items.
        return etaDataRows != null ? etaDataRows.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(final int position, ViewGroup parent) {
        View mview = LayoutInflater.from(context).inflate(R.layout.item_eife_gridview, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.img = (ImageView) mview.findViewById(R.id.img);
        viewHolder.labelName = (TextView) mview.findViewById(R.id.labelName);
        mview.setTag(viewHolder);

        // The icon depends on whether this entry's dict value is in selecded; a null list shows
        // every item unselected.
        if (selecded != null) {
            if (selecded.contains(etaDataRows.get(position).getDictValue())) {
                viewHolder.img
                        .setBackgroundResource(R.mipmap.messages_btn_selected);
            } else {
                viewHolder.img.setBackgroundResource(R.mipmap.btn_normal);
            }
        } else {
            viewHolder.img.setBackgroundResource(R.mipmap.btn_normal);
        }

        viewHolder.labelName.setText(etaDataRows.get(position).getDictName());

        mview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click path edits selecded in place, so with a null selection list
                // clicks are ignored.
                if (isCanOnclic && selecded != null) {
                    // Value and name are toggled together. Tapping an entry with value v1 and name
                    // N adds v1 and N, and tapping it again removes both.
                    if (selecded.contains(etaDataRows.get(position).getDictValue())) {
                        selecded.remove(etaDataRows.get(position).getDictValue());
                        // chosedName may be null, in which case only values are tracked.
                        if (chosedName != null) {
                            chosedName.remove(etaDataRows.get(position).getDictName());
                        }
                    } else {
                        selecded.add(etaDataRows.get(position).getDictValue());
                        if (chosedName != null) {
                            chosedName.add(etaDataRows.get(position).getDictName());
                        }
                    }
                    // Redraws all items so each icon matches the updated selection.
                    notifyDataSetChanged();
                }
            }
        });
        return mview;
    }

    class ViewHolder {
        ImageView img;
        TextView labelName;
    }
}
