package com.example.innovation.widgets;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.widgets.addresswheel_master.utils.Utils;
import com.example.innovation.widgets.addresswheel_master.view.listener.OnChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list popped up from the bottom of the screen in which several items can be ticked; "确定"
 * hands the ticked items, in list order, to the listener. The ticks stay for the next showing.
 */
public class ChoseMultView<T> {
    private final List<T> data;
    /**
     * Membership uses equals(). Equal items in data are ticked and unticked together, and all of
     * them are handed over.
     */
    private final List<T> chosen = new ArrayList<>();
    private final SetTiemView setTiemView;
    private final PopupWindow popupWindow;
    private final ItemAdapter adapter;

    public ChoseMultView(Activity context, List<T> data, SetTiemView setTiemView, OnChangeListener onChangeListener) {
        this.data = data;
        this.setTiemView = setTiemView;
        View parentView = context.getLayoutInflater().inflate(R.layout.view_chose_mult, null);
        ListView listView = parentView.findViewById(R.id.list_view);
        adapter = new ItemAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            T item = data.get(position);
            // remove returns false when the item wasn't ticked, so this one step toggles.
            if (!chosen.remove(item)) {
                chosen.add(item);
            }
            adapter.notifyDataSetChanged();
        });
        // 40% of the screen height, for example 768 px on a 1920-px screen.
        popupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (Utils.getScreenHeight(context) * 0.4));
        // A background lets outside taps and back dismiss the popup on older Android versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Focusable, so the back key and outside taps reach the popup.
        popupWindow.setFocusable(true);
        // Cancel keeps the ticks for the next showing.
        parentView.findViewById(R.id.cancel_button).setOnClickListener(v -> popupWindow.dismiss());
        parentView.findViewById(R.id.confirm_button).setOnClickListener(v -> {
            // Rebuilt from data, so the order follows the list, not the order of taps.
            List<T> ordered = new ArrayList<>();
            for (T item : data) {
                if (chosen.contains(item)) {
                    ordered.add(item);
                }
            }
            onChangeListener.onChange(ordered);
            popupWindow.dismiss();
        });
    }

    /**
     * 在屏幕底部弹出
     * @param view 所在窗口中的任意view
     */
    public void show(View view) {
        // Refreshes the rows, in case data or the ticks changed since the last showing.
        adapter.notifyDataSetChanged();
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private class ItemAdapter extends BaseAdapter {
        private final Activity context;

        ItemAdapter(Activity context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, because items carry none.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so the tick is set on every bind.
            View view = convertView != null ? convertView : context.getLayoutInflater().inflate(R.layout.item_chose_mult, parent, false);
            ((CheckBox) view.findViewById(R.id.cb_chose)).setChecked(chosen.contains(data.get(position)));
            // The caller fills the label on each bind, on a possibly recycled view.
            setTiemView.setItemTextView(position, view.findViewById(R.id.labelName));
            return view;
        }
    }

    public interface SetTiemView {
        void setItemTextView(int position, TextView tvOption);
    }
}
