package com.example.innovation.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.EmployeeManagementActivity;
import com.example.innovation.bean.EmployeeManagement;

import java.util.List;

/**
 * The employees of the staff screen: name, duty and department, phone and health certificate
 * expiry; a tap opens the employee, "删除" asks the screen to delete it.
 */
public class EmployeeManagementAdapter extends RecyclerView.Adapter<EmployeeManagementAdapter.Holder> {
    private final Activity context;
    /**
     * Final references to the caller's list; rows reflect its edits after a notify call.
     */
    private final List<EmployeeManagement.UserInfo> list;

    public EmployeeManagementAdapter(Activity context, List<EmployeeManagement.UserInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_employee_management, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        EmployeeManagement.UserInfo info = list.get(position);
        holder.name.setText(info.name);
        holder.duty.setText(text(info.dutyName) + "  " + text(info.departmentName));
        holder.phone.setText("电话：" + text(info.phoneAll));
        holder.healthTime.setText("健康证有效期至：" + text(info.healthTime));
        // The adapter must be built with an EmployeeManagementActivity; any other Activity makes
        // this cast throw on the first bind.
        EmployeeManagementActivity screen = (EmployeeManagementActivity) context;
        holder.itemView.setOnClickListener(v -> screen.toDetailActivity(info.id, info.name, info.icardAll));
        // Deletion is left to the screen, which gets both the id and the row object.
        holder.delete.setOnClickListener(v -> screen.deletItem(info.id, info));
    }

    /**
     * Null fields show as empty rather than as "null", e.g. a missing phone gives just "电话：".
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; the constructor does not check it.
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView duty;
        final TextView phone;
        final TextView healthTime;
        final TextView delete;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            duty = view.findViewById(R.id.tv_duty);
            phone = view.findViewById(R.id.tv_phone);
            healthTime = view.findViewById(R.id.tv_health_time);
            delete = view.findViewById(R.id.tv_delete);
        }
    }
}
