package com.example.innovation.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Shows a question as "n、text".
 */
public class SubjectItemViewBinder extends ItemViewBinder<SubjectItem, SubjectItemViewBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_subject, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, SubjectItem item) {
        // subjectSort, not order, gives the number: sort 3 with text "Wash hands" shows "3、Wash
        // hands".
        holder.tvSubject.setText(item.subjectSort + "、" + item.text);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubject;

        ViewHolder(View view) {
            super(view);
            tvSubject = view.findViewById(R.id.tv_subject);
        }
    }
}
