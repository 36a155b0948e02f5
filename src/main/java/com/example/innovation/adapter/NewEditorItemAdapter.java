/*
 * Supplies the cells of a flow layout, one per DictionaryBean, each showing the entry's key value
 * and a background that shows whether its id is in the shared selection list. Tapping a cell edits
 * that caller-owned list in place, and a parallel list of names when one was given, in either
 * single-select or multi-select mode, and then notifies of the change. The caller reads the
 * selection straight from the lists it passed in.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.common.Constants;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.widgets.flowlayout.BaseFlowAdapter;

import java.util.List;

public class NewEditorItemAdapter extends BaseFlowAdapter {
    /**
     * Defaults to single-select; the two constructors without a boolean keep that default.
     */
    private boolean isDanxuan = true;
    private Context context;
    private List<DictionaryBean> etaDataRows;
    /**
     * Ids of the selected entries; this is the caller's list, edited in place on taps.
     */
    private List<String> selecded;
    /**
     * Names kept in step with the selected ids; only the four-argument constructor sets it,
     * otherwise it stays null and is skipped.
     */
    private List<String> chosedName;
    private boolean isCanOnclic = true;//是否可点击

    public void setCanOnclic(boolean canOnclic) {
        isCanOnclic = canOnclic;
    }

    public void setDanxuan(boolean danxuan) {
        isDanxuan = danxuan;
    }

    public NewEditorItemAdapter(Context context, List<DictionaryBean> etaDataRows, List<String> selecded, List<String> chosedName) {
        this.context = context;
        this.etaDataRows = etaDataRows;
        this.selecded = selecded;
        this.chosedName = chosedName;
    }

    public NewEditorItemAdapter(Context context, List<DictionaryBean> etaDataRows, List<String> selecded) {
        this.context = context;
        this.etaDataRows = etaDataRows;
        this.selecded = selecded;
    }

    public NewEditorItemAdapter(Context context, List<DictionaryBean> etaDataRows, List<String> selecded, boolean isDanxuan) {
        this.context = context;
        this.etaDataRows = etaDataRows;
        this.selecded = selecded;
        this.isDanxuan = isDanxuan;
    }

    @Override
    public int getCount() {
        return etaDataRows != null ? etaDataRows.size() : 0;

    }

    @Override
    public Object getItem(int position) {
        // Returns no item; data is reached through the lists instead.
        return null;
    }

    @Override
    public View getView(final int position, ViewGroup parent) {

        View view = null;

        // A new view is inflated on every call; the holder stored as its tag is never read back.
        view = LayoutInflater.from(context).inflate(R.layout.item_eife_gridview, null);
        ViewHolder holder = new ViewHolder();
        holder.img = view.findViewById(R.id.img);
        holder.labelName = view.findViewById(R.id.labelName);
        view.setTag(holder);

        // Without a selection list, every cell shows the normal background.
        if (selecded != null) {


            if (selecded.contains(etaDataRows.get(position).getId())) {
                holder.img.setBackgroundResource(R.mipmap.messages_btn_selected);
            } else {
                holder.img.setBackgroundResource(R.mipmap.btn_normal);
            }
        } else {
            holder.img.setBackgroundResource(R.mipmap.btn_normal);

        }

        holder.labelName.setText(etaDataRows.get(position).getKeyValue());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap changes the selection only when the authority check passes and clicks are
                // enabled; otherwise it is ignored without notice.
                if (CommonUtils.checkAuthority(context, "code", Constants.appcomEnterpriseInformation_delete)) {
                    if (isCanOnclic) {
                        if (selecded.contains(etaDataRows.get(position).getId())) {
                            selecded.remove(etaDataRows.get(position).getId());
                            if (chosedName != null)
                                chosedName.remove(etaDataRows.get(position).getKeyValue());

                        } else {
                            // Single-select replaces the selection: with [A] selected, tapping B
                            // clears to [] and then adds B, giving [B], while multi-select gives
                            // [A, B]. Tapping an already selected entry removes it in either mode.
                            if (isDanxuan) {
                                selecded.clear();
                                if (chosedName != null)
                                    chosedName.clear();

                            }
                            selecded.add(etaDataRows.get(position).getId());

                            if (chosedName != null)
                                chosedName.add(etaDataRows.get(position).getKeyValue());

                        }
                        // Notifies observers after the lists change; getView reads the selection
                        // again each time it runs.
                        notifyDataSetChanged();
                    }
                }

            }
        });
        return view;
    }

    class ViewHolder {
        ImageView img;
        TextView labelName;
    }

}
