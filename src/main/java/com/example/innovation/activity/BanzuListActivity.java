package com.example.innovation.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.innovation.R;
import com.example.innovation.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses one of the team groups passed in "banzu" (those of department "bmid"); answers result
 * code 300 with it in "bz".
 */
public class BanzuListActivity extends BaseActivity {
    private List<GroupBean> list;

    @Override
    protected int setContentViewId() {
        return R.layout.ac_employee_choice;
    }

    @Override
    public void initView() {
        tvTitle.setText("选择班组");
    }

    @Override
    public void initData() {
        // "banzu" must hold a serialized List<GroupBean>. Without it the loop below throws.
        list = (List<GroupBean>) getIntent().getSerializableExtra("banzu");
        List<String> names = new ArrayList<>();
        // names is built in list order, so a row's position also indexes its bean.
        for (GroupBean bean : list) {
            names.add(bean.getName());
        }
        ListView listView = findViewById(R.id.lv_choice);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The bean goes back serialized, so the caller receives a copy.
            setResult(300, new Intent().putExtra("bz", list.get(position)));
            finish();
        });
    }

    @Override
    public void setOnListener() {
    }
}
