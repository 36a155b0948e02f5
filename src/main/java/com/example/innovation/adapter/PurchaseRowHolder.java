package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;

/**
 * The row the purchase and delivery lists share: a title with a state on its right, one or two
 * lines of detail and a delete link that only deletable rows show.
 */
class PurchaseRowHolder extends RecyclerView.ViewHolder {
    final TextView title;
    final TextView state;
    final TextView line1;
    final TextView line2;
    final TextView delete;

    /**
     * Inflates item_purchase_row, which must contain all five views.
     */
    PurchaseRowHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_purchase_row, parent, false));
        title = itemView.findViewById(R.id.tv_row_title);
        state = itemView.findViewById(R.id.tv_row_state);
        line1 = itemView.findViewById(R.id.tv_row_line1);
        line2 = itemView.findViewById(R.id.tv_row_line2);
        delete = itemView.findViewById(R.id.tv_row_delete);
    }

    /**
     * line2 must be non-null, and an empty string hides the second line. Pass values through
     * text() to turn null into "".
     */
    void show(String title, String state, String line1, String line2) {
        this.title.setText(title);
        this.state.setText(state);
        this.line1.setText(line1);
        this.line2.setText(line2);
        this.line2.setVisibility(line2.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Shows the delete link and runs the action when it is tapped. */
    void deletable(View.OnClickListener action) {
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(action);
    }

    /** A null text as an empty one. */
    static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
