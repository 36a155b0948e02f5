package com.example.innovation.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.PersonnelListActivity;
import com.example.innovation.bean.PersonnelListBean;

import java.util.List;

/**
 * The people of the chosen type: name and phone; a tap edits one, "删除" deletes it.
 */
public class PersonnelListAdapter extends RecyclerView.Adapter<PersonnelListAdapter.Holder> {
    private final Activity context;
    private final List<PersonnelListBean> list;

    public PersonnelListAdapter(Activity context, List<PersonnelListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_personnel, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PersonnelListBean bean = list.get(position);
        holder.name.setText(bean.name);
        holder.phone.setText(bean.phone);
        // The cast runs on every bind, so the adapter fails on its first row unless it was given a
        // PersonnelListActivity.
        PersonnelListActivity screen = (PersonnelListActivity) context;
        // Listeners are replaced on each bind and carry the bound bean, not a position, so they
        // act on the person shown.
        holder.itemView.setOnClickListener(v -> screen.showAddDialog(bean));
        holder.delete.setOnClickListener(v -> screen.deleteItem(bean));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null.
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView phone;
        final TextView delete;

        Holder(View view) {
            super(view);
            // The ids must exist in item_personnel.
            name = view.findViewById(R.id.tv_name);
            phone = view.findViewById(R.id.tv_phone);
            delete = view.findViewById(R.id.tv_delete);
        }
    }
}
