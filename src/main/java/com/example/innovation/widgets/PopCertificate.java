package com.example.innovation.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.innovation.R;
import com.example.innovation.bean.PopCertificateBean;

import java.util.List;

/**
 * Drop-down under the type button of the add-certificate screen: lists the certificate types the
 * organisation has not filed yet (chosed holds the number keys on file), marks the one being added
 * (chosedKey) and hands the picked type to the screen.
 */
public class PopCertificate {
    private final View anchor;
    private final List<String> chosedKey;
    private final LinearLayout list;
    private final PopupWindow popupWindow;

    /**
     * A null chosed shows every type. chosedKey is the caller's list and is changed here, so it
     * must be mutable.
     */
    public PopCertificate(View anchor, Context context, List<String> chosed, toDoWhenPopDimiss dismiss,
                          List<PopCertificateBean> rows, List<String> chosedKey, toDoClickItem click) {
        this.anchor = anchor;
        this.chosedKey = chosedKey;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Focusable, so a touch outside or the back key closes it.
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        // Runs on every close, whether after a pick or not.
        popupWindow.setOnDismissListener(dismiss::toDo);
        for (PopCertificateBean row : rows) {
            // Types already on file are left out.
            if (chosed != null && chosed.contains(row.getKeyValue())) {
                continue;
            }
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_pop_certificate, list, false);
            item.setText(row.getNoTitle());
            // The tag holds the key so showPopu can mark the row.
            item.setTag(row.getKeyValue());
            item.setOnClickListener(v -> {
                // Only one key is kept: the one picked.
                chosedKey.clear();
                chosedKey.add(row.getKeyValue());
                // The screen gets the type before the popup closes, so the dismiss callback runs
                // after it.
                click.toDo(row);
                popupWindow.dismiss();
            });
            list.addView(item);
        }
    }

    public void showPopu() {
        // The marks are reset on every show, since chosedKey can change between shows.
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).setSelected(chosedKey.contains(list.getChildAt(i).getTag()));
        }
        popupWindow.showAsDropDown(anchor);
    }

    public interface toDoWhenPopDimiss {
        void toDo();
    }

    public interface toDoClickItem {
        void toDo(PopCertificateBean popCertificateBean);
    }
}
