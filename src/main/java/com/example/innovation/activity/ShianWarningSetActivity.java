/*
 * Loads the warning-push rules of one group, lets the user fill in days and counts for each, and
 * submits them all in one request. initData reads the group id and the organization id, binds the
 * list to its adapter and calls getConfigData, which appends the server's entries. The confirm
 * button checks that every entry has days and num, then submit sends the whole list as JSON. On
 * success this screen returns RESULT_OK, which the team detail screen treats as a cue to save the
 * group.
 */
package com.example.innovation.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.ShianWarningConfigAdapter;
import com.example.innovation.bean.ShianWarningConfigBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShianWarningSetActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private List<ShianWarningConfigBean> list;
    private ShianWarningConfigAdapter adapter;
    /**
     * Overwritten in initData with the Intent's "groupId", so this empty default lasts only until
     * then.
     */
    private String groupId="";
    private String orgId = "";
    private LoadingDialog loadingDialog;

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("预警推送设置");
        loadingDialog = ShowDialog(R.string.please_wait);
        groupId = getIntent().getStringExtra("groupId");
        // Falls back to "-1" when no "jydId" is stored.
        orgId = String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShianWarningConfigAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // Called once here; getConfigData appends to the list without clearing it, so calling it
        // again would duplicate the entries.
        getConfigData();
    }

    private void getConfigData() {
        Map<String,String> params =new HashMap<>();
        params.put("groupId",groupId);
        params.put("organizationId",orgId);
        NetWorkUtil.loadDataPost(nowActivity, "https://server.example/svc/app/safetyGroup/selectConfigList", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalPage, String message, int page) {
                Gson gson =new Gson();
                List<ShianWarningConfigBean> info = gson.fromJson(response, new TypeToken<List<ShianWarningConfigBean>>(){}.getType());
                // An empty or null response leaves the list empty, and then the confirm check
                // passes with nothing to validate.
                if(info!=null &&info.size()>0){
                    list.addAll(info);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String response, int totalPage, String message, int code) {
                ToastUtil.showToast(nowActivity,message);
            }
        }));
    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_shian_warning_set;
    }

    @OnClick(R.id.btnSure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                // Stops at the first entry whose days or num is empty, so nothing is sent unless
                // every entry is filled.
                for (int i = 0; i < list.size(); i++) {
                    if (Util.isEmpty(list.get(i).getDays()) ||Util.isEmpty(list.get(i).getNum())){
                        ToastUtil.showToast(nowActivity, "请完善预警推送设置相关信息");
                        return;
                    }
                }
                submit();
                break;
        }
    }

    private void submit() {
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        // With an empty list the "configJson" parameter is left out entirely, and the request
        // carries no other parameters.
        if (list!=null&&list.size()>0){
            JSONArray array = new JSONArray();
            for (ShianWarningConfigBean bean:list){
                JSONObject jsonObject = new JSONObject();
                try {
                    // Each entry carries its own id and mold from the server plus the screen's
                    // organization and group ids, along with the edited days and num.
                    jsonObject.put("id", bean.getId());
                    jsonObject.put("organizationId", orgId);
                    jsonObject.put("groupId", groupId);
                    jsonObject.put("mold", bean.getMold());
                    jsonObject.put("days", bean.getDays());
                    jsonObject.put("num",bean.getNum());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(jsonObject);
            }
            params.put("configJson",array.toString());
        }
        NetWorkUtil.loadDataPost(nowActivity, "https://server.example/svc/app/safetyGroup/updateConfig", params, new MyStringCallback(nowActivity,new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalPage, String message, int page) {
                loadingDialog.cancel();
                // The team detail screen sees this OK under request code 88 and then saves the
                // group itself.
                setResult(RESULT_OK);
                ToastUtil.showToast(nowActivity, "提交成功");
                finish();
            }

            @Override
            public void onFailure(String response, int totalPage, String message, int code) {
                loadingDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }
    
}
