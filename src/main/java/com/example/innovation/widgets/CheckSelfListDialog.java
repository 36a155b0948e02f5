package com.example.innovation.widgets;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.SimpleListAdapter;
import com.example.innovation.bean.CheckTemplateData;

import java.util.List;

/**
 * A dialog listing the self-check templates to choose from; the caller sets the item click on
 * adapter and dismisses mAlertDialog.
 */
public class CheckSelfListDialog {
    /**
     * Null until showDialog. Callers set the item click only after it runs.
     */
    public SimpleListAdapter adapter;
    public Dialog mAlertDialog;
    /**
     * The caller's list itself is kept and handed to the adapter.
     */
    private List<CheckTemplateData> list;

    public CheckSelfListDialog(List<CheckTemplateData> list) {
        this.list = list;
    }

    public void showDialog(Activity activity) {
        // Each call builds a new dialog and adapter and replaces both fields.
        mAlertDialog = new Dialog(activity, R.style.AlertDialogStyle);
        mAlertDialog.setContentView(R.layout.dialog_check_self_list);
        RecyclerView recyclerView = mAlertDialog.findViewById(R.id.rv_templates);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SimpleListAdapter(activity, list);
        recyclerView.setAdapter(adapter);
        mAlertDialog.show();
    }
}
