package com.example.innovation.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.ObjectAssociationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick the zigbee gateway a device is bound to; the gateway picked last is marked.
 * Picking one closes the dialog and hands its id and name to the caller.
 */
public class DialogChoseZigbee {
    private final Context context;
    private final toDo listener;
    private final String selectedId;
    private final List<ObjectAssociationBean> gateways = new ArrayList<>();
    private Dialog dialog;
    private ArrayAdapter<ObjectAssociationBean> adapter;

    public DialogChoseZigbee(Context context, toDo listener, String selectedId) {
        this.context = context;
        this.listener = listener;
        this.selectedId = selectedId;
    }

    /**
     * Must run before setListData or show, since both use the adapter and the dialog made here.
     */
    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chose_zigbee, null);
        ListView listView = view.findViewById(R.id.lv_zigbee);
        // The adapter wraps the gateways list, so that list is refilled in place and never
        // replaced.
        adapter = new ArrayAdapter<ObjectAssociationBean>(context, android.R.layout.simple_list_item_1, gateways) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = (TextView) super.getView(position, convertView, parent);
                ObjectAssociationBean gateway = gateways.get(position);
                text.setText(gateway.getStockName());
                // Rows are recycled, so the colour is set on every row: title_color for the
                // gateway picked last, black for the others. Every gateway needs a non-null id, as
                // equals is called on it.
                text.setTextColor(gateway.getId().equals(selectedId) ? context.getResources().getColor(R.color.title_color) : Color.BLACK);
                return text;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, item, position, id) -> {
            dialog.dismiss();
            // The dialog is closed first, then the pick is reported with the gateway's id and
            // name.
            listener.choseID(gateways.get(position).getId(), gateways.get(position).getStockName());
        });
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
    }

    /**
     * Copies the list, so later changes to the caller's list don't show. Needs init first.
     */
    public void setListData(List<ObjectAssociationBean> list) {
        gateways.clear();
        gateways.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void show() {
        dialog.show();
    }

    public interface toDo {
        void choseID(String id, String name);
    }
}
