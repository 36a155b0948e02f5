package com.example.innovation.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.innovation.R;
import com.example.innovation.bean.ShianTeamMo;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 食安管理人员: the organisation's food-safety posts; each opens in ShianTeamDetailAct, and a saved
 * change there reloads the list.
 */
public class ShianTeamActivity extends BaseActivity {
    /**
     * teamMoList and names stay parallel by index. A row click takes its position in names to read
     * teamMoList, so both must be filled together.
     */
    private List<ShianTeamMo> teamMoList = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int setContentViewId() {
        return R.layout.ac_employee_choice;
    }

    @Override
    public void initView() {
        tvTitle.setText("食安管理人员");
        ListView listView = findViewById(R.id.lv_choice);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(nowActivity, ShianTeamDetailAct.class);
            intent.putExtra("groupId", teamMoList.get(position).id);
            // These extra keys must match what ShianTeamDetailAct reads.
            intent.putExtra("teeamName", teamMoList.get(position).name);
            startActivityForResult(intent, 1);
        });
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        // The organization id is the stored "jydId", or "0" when none is stored.
        map.put("organizationId", SharedPrefUtils.getString(this, "jydId", "0") + "");
        NetWorkUtil.loadDataPost(this, HttpUrl.SHIAN_TEAM_LIST, map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                List<ShianTeamMo> list = new Gson().fromJson(response, new TypeToken<List<ShianTeamMo>>() {
                }.getType());
                // Both lists are cleared first, so a reload after a save replaces the rows instead
                // of appending. A null response leaves them empty.
                teamMoList.clear();
                names.clear();
                if (list != null) {
                    teamMoList.addAll(list);
                    for (ShianTeamMo mo : list) {
                        names.add(mo.name);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                // On failure the rows from the last load stay shown.
                ToastUtil.showToast(ShianTeamActivity.this, msg);
            }
        }));
    }

    @Override
    public void setOnListener() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 1 reloads. Leaving the detail screen any other way keeps
        // the list as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            initData();
        }
    }
}
