package com.example.innovation.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.PersonnelListActivity;
import com.example.innovation.bean.PersonnelTypeBean;

import java.util.List;

/**
 * The type tabs of the personnel list; the chosen one is drawn in the title colour, and a tap on
 * another switches the list to its type.
 */
public class PersonnelTypeAdapter extends RecyclerView.Adapter<PersonnelTypeAdapter.Holder> {
    private final Activity context;
    private final List<PersonnelTypeBean> list;
    private String selectedId;

    public PersonnelTypeAdapter(Activity context, List<PersonnelTypeBean> list, String selectedId) {
        this.context = context;
        this.list = list;
        this.selectedId = selectedId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_personnel_type must be a TextView for this cast.
        return new Holder((TextView) LayoutInflater.from(context).inflate(R.layout.item_personnel_type, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PersonnelTypeBean type = list.get(position);
        holder.text.setText(type.name);
        // type.id must be non-null. A null selectedId leaves every tab black.
        holder.text.setTextColor(ContextCompat.getColor(context, type.id.equals(selectedId) ? R.color.title_color : R.color.black));
        holder.text.setOnClickListener(v -> {
            // A tap on the tab already chosen does nothing.
            if (!type.id.equals(selectedId)) {
                selectedId = type.id;
                // Rebinds every tab so the old choice loses its colour. selectedId is set first so
                // the rebind sees the new one.
                notifyDataSetChanged();
                ((PersonnelListActivity) context).setType(type.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
