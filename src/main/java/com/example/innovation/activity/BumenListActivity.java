package com.example.innovation.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.innovation.R;
import com.example.innovation.bean.DepartmentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses one of the departments passed in "bumen"; answers result code 1000 with it in "bm".
 */
public class BumenListActivity extends BaseActivity {
    private List<DepartmentBean> list;

    @Override
    protected int setContentViewId() {
        return R.layout.ac_employee_choice;
    }

    @Override
    public void initView() {
        tvTitle.setText("选择部门");
    }

    @Override
    public void initData() {
        // "bumen" must hold a serialized List<DepartmentBean>. Without it the loop below throws.
        list = (List<DepartmentBean>) getIntent().getSerializableExtra("bumen");
        List<String> names = new ArrayList<>();
        // names follows list order, so a row's position also indexes its bean.
        for (DepartmentBean bean : list) {
            names.add(bean.getName());
        }
        ListView listView = findViewById(R.id.lv_choice);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The bean goes back serialized, so the caller receives a copy.
            setResult(1000, new Intent().putExtra("bm", list.get(position)));
            finish();
        });
    }

    @Override
    public void setOnListener() {
    }
}
