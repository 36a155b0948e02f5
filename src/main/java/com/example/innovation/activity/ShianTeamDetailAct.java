/*
 * Shows one food-safety post (group) and lets the user rename it, add or remove members, open the
 * warning-push settings and save, all against the safetyGroup endpoints. initView reads the group
 * id and post name from the launching Intent and wires the member list to its adapter; initData
 * then clears that list and getDetail refills it from the server. The member picker (request 77)
 * merges its picks into teamMoList, and the warning settings screen (request 88) triggers an
 * automatic save through updateTeam. teamMoList is the single shared state: every add, remove and
 * save reads or changes it, and the visibility of the choose and submit buttons follows whether it
 * is empty.
 */
package com.example.innovation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.ShianTeamPersonAdapter;
import com.example.innovation.bean.ShianTeamDetailMo;
import com.example.innovation.bean.ShianTeamMo;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShianTeamDetailAct extends BaseActivity {

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.person_rv)
    RecyclerView personRv;
    @BindView(R.id.tv_submitBelowAdd)
    TextView tvSubmitAdd;
    @BindView(R.id.tv_submitRv)
    TextView tvSubmitRv;
    @BindView(R.id.appoint_file_tv)
    TextView appointFileTv;
    /**
     * Working member list; the code only changes it in place and then calls notifyDataSetChanged,
     * and it is what gets serialized both for the picker and for the save request.
     */
    private List<ShianTeamMo> teamMoList;
    private ShianTeamPersonAdapter teamAdapter;
    private String teeamName;
    /**
     * Group id from the launching Intent; it is sent as "id" or "groupId" to every endpoint, and a
     * negative numeric value locks the name field in getDetail.
     */
    private String groupId;
    private LoadingDialog progressDialog;
    /**
     * Organization id read from shared preferences under "jydId", falling back to "0" when nothing
     * is stored.
     */
    private String orgId;
    private boolean isAdd = true;

    @Override
    protected int setContentViewId() {
        return R.layout.ac_shian_team_detail;
    }

    @Override
    public void initView() {
        // The Intent must carry "teeamName", because it is dereferenced unchecked by the contains
        // test below.
        groupId=getIntent().getStringExtra("groupId");
        teeamName=getIntent().getStringExtra("teeamName");
        orgId = String.valueOf(SharedPrefUtils.getString(this, "jydId", "0"));
        progressDialog =ShowDialog(R.string.please_wait);
        ButterKnife.bind(this);
        tvTitle.setText("食安管理岗位");
        tvSave.setText("预警推送设置");
        tvSave.setVisibility(View.VISIBLE);
        ivChoose.setVisibility(View.GONE);
        tvSubmitRv.setVisibility(View.VISIBLE);
        tvChoose.setVisibility(View.VISIBLE);
        // The appointment-file label is shown only when the post name contains one of these two
        // titles, and hidden for every other post.
        if (teeamName.contains("食安管理员")|| teeamName.contains("食品安全总监")) {
            appointFileTv.setVisibility(View.VISIBLE);
        }else appointFileTv.setVisibility(View.GONE);
        personRv.setLayoutManager(new LinearLayoutManager(this));
        teamMoList =new ArrayList<>();
        teamMoList =new ArrayList<>();
        teamAdapter=new ShianTeamPersonAdapter(this, (ArrayList<ShianTeamMo>) teamMoList, teeamName);
        // A long press on a member row goes to the type 1 branch of showDeleteDialog, which
        // removes that single member.
        teamAdapter.setLongClickListener(new ShianTeamPersonAdapter.OnLongClickListener() {
            @Override
            public void onLongClick(ShianTeamMo teamMo) {
                showDeleteDialog(1,teamMo);
            }
        });
        personRv.setAdapter(teamAdapter);
    }

    @Override
    public void initData() {
        // Depends on initView having created teamMoList and teamAdapter first; clearing here keeps
        // a repeated initData from adding the server members twice.
        teamMoList.clear();
        teamAdapter.notifyDataSetChanged();
        getDetail();
    }

    @Override
    public void setOnListener() {

    }

    @Override
    @OnClick({R.id.ib_back, R.id.iv_choose, R.id.tv_choose, R.id.tv_save,R.id.tv_submitBelowAdd, R.id.tv_submitRv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_choose://选择人员
            case R.id.tv_choose:
                isAdd = true;
                Intent intent=new Intent(this, ShianTeamChoosePersonAct.class);
                // The picker receives the current members as JSON, so it can mark who is already
                // in the group.
                intent.putExtra("teamList",new Gson().toJson(teamMoList));
                intent.putExtra("groupId",groupId);
                // "canChooseNone" is sent only when at least one member exists, so an empty group
                // always opens the picker without that flag.
                if (teamMoList!=null&&teamMoList.size()>0){
                    intent.putExtra("canChooseNone",true);
                }
                // Request code 77 is what onActivityResult matches to merge the picked people back
                // in.
                startActivityForResult(intent,77);
                break;
            case R.id.tv_save:
                // Request code 88: when the settings screen returns RESULT_OK, onActivityResult
                // saves the group straight away.
                startActivityForResult(new Intent(nowActivity, ShianWarningSetActivity.class).putExtra("groupId",groupId),88);
                break;
            case R.id.tv_submitBelowAdd:
            case R.id.tv_submitRv:
                // The name is trimmed, so a name made only of spaces counts as empty and stops the
                // save with a toast.
                String teamName = etName.getText().toString().trim();
                if (TextUtils.isEmpty(teamName)){
                    ToastUtil.showToast(this,"请输入食安管理岗位名称");
                    return;
                }
                // Each member becomes an object holding only its userId; two members give a
                // two-element array, one "userId" entry per element.
                JSONArray array = new JSONArray();
                if (teamMoList!=null&&teamMoList.size()>0){
                    for (ShianTeamMo teamMo:teamMoList){
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("userId", teamMo.userId);
                            array.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    updateTeam(teamName, array.toString());
                }else {
                    ToastUtil.showToast(this,"请添加食品安全管理人员");
                }
                
                break;
            // Type 2 of showDeleteDialog removes the whole post rather than a single member.
            case R.id.tv_removeBelowRv:
            case R.id.tv_removeBelowAdd:
                showDeleteDialog(2,null);
                break;
        }
    }

    /**
     * Sends the group id, organization id, name and serialized member array in one request; on
     * success the caller gets RESULT_OK and this screen closes.
     */
    private void updateTeam(String teamName, String userJson) {
        Map<String, String> params = new HashMap<>();
        params.put("id", groupId);
        params.put("organizationId", orgId);
        params.put("name", teamName);
        params.put("userJsons", userJson);
        // On failure the screen stays open with the edits, so the user can save again.
        NetWorkUtil.loadDataPost(this, "https://server.example/svc/app/safetyGroup/updateGroup", params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalPage, String message, int page) {
                progressDialog.dismiss();
               setResult(RESULT_OK);
               finish();
            }

            @Override
            public void onFailure(String response, int totalPage, String message, int code) {
                progressDialog.dismiss();
                ToastUtil.showToast(ShianTeamDetailAct.this, message);
            }
        }));
    }

    /**
     * type 1 removes the given member and type 2 deletes the whole group, in which case teamMo is
     * not used; both ask for confirmation first.
     */
    private void showDeleteDialog(int type, ShianTeamMo teamMo) {
        if (type==1){
            DialogUtils.showPromptDialog(this, "人员删除提示", "是否删除该员工？", "确认", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    progressDialog.show();
                    // A member with no id only exists on this screen (for example, just picked),
                    // so it is dropped locally without calling the server.
                    if (teamMo.id == null) {
                        progressDialog.dismiss();
                        teamMoList.remove(teamMo);
                        teamAdapter.notifyDataSetChanged();
                        // Once the last member is gone, the choose icon and the add-below submit
                        // button are shown in place of the text choose link and the list submit
                        // button.
                        if (teamMoList.size() == 0) {
                            ivChoose.setVisibility(View.VISIBLE);
                            tvChoose.setVisibility(View.GONE);
                            tvSubmitRv.setVisibility(View.GONE);
                            tvSubmitAdd.setVisibility(View.VISIBLE);
                        }
                    } else {
                        deleteTeamPerson(teamMo);
                    }
                }
            }, null);
        }else if (type==2){
            DialogUtils.showPromptDialog(this, "提示", "确认移除该食安管理岗位？", "确认", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    progressDialog.show();
                    deleteTeam();
                }
            }, null);
        }
    }

    /**
     * Deletes the group by "groupId"; on success the caller gets RESULT_OK and the screen closes,
     * and on failure the server message is shown as a toast.
     */
    private void deleteTeam() {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        NetWorkUtil.loadDataPost(this, "https://server.example/svc/app/safetyGroup/delete", params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalPage, String message, int page) {
                progressDialog.dismiss();
                ToastUtil.showToast(ShianTeamDetailAct.this,"移除成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String response, int totalPage, String message, int code) {
                progressDialog.dismiss();
                ToastUtil.showToast(ShianTeamDetailAct.this, message);
            }
        }));
    }

    /**
     * The member is removed from the local list only after the server confirms, so a failed
     * request leaves the list unchanged.
     */
    private void deleteTeamPerson(ShianTeamMo teamMo) {
        Map<String, String> params = new HashMap<>();
        params.put("id", teamMo.id);
        NetWorkUtil.loadDataPost(this, "https://server.example/svc/app/safetyGroup/deleteUser", params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalPage, String message, int page) {
                progressDialog.dismiss();
                teamMoList.remove(teamMo);
                teamAdapter.notifyDataSetChanged();
                if (teamMoList.size() == 0) {
                    ivChoose.setVisibility(View.VISIBLE);
                    tvChoose.setVisibility(View.GONE);
                    tvSubmitRv.setVisibility(View.GONE);
                    tvSubmitAdd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String response, int totalPage, String message, int code) {
                progressDialog.dismiss();
                ToastUtil.showToast(ShianTeamDetailAct.this, message);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data is merged; a cancelled picker leaves the list as it
        // was.
        if (requestCode==77&&resultCode==RESULT_OK&&data!=null){
            isAdd=false;
            String peopleJson = data.getStringExtra("teamList");
            List<ShianTeamMo> list = new Gson().fromJson(peopleJson, new TypeToken<List<ShianTeamMo>>(){}.getType());
            if (list!=null&&list.size()>0) {
                // Merge by userId: with current members A and B and picks B and C, only C is
                // appended, giving A, B, C.
                List<String> userIds =new ArrayList<>();
                for (ShianTeamMo teamMo : teamMoList) {
                    userIds.add(teamMo.userId);
                }
                for (ShianTeamMo teamMo : list) {
                    if (!userIds.contains(teamMo.userId)) {
                        teamMoList.add(teamMo);
                    }
                }
                // Passing the list through a HashSet drops entries equal under ShianTeamMo's
                // equals, and the rebuilt list comes back in the set's order, not the order it had
                // before.
                HashSet<ShianTeamMo> hashSet =new HashSet<>(teamMoList);
                teamMoList.clear();
                teamMoList.addAll(hashSet);
            }
            teamAdapter.notifyDataSetChanged();
            // The buttons switch to the filled-list layout only when the picker returned at least
            // one person.
            if (teamMoList!=null&&list!=null&&list.size()>0){
                ivChoose.setVisibility(View.GONE);
                tvChoose.setVisibility(View.VISIBLE);
                tvSubmitRv.setVisibility(View.VISIBLE);
                tvSubmitAdd.setVisibility(View.GONE);
            }
        }else if ((requestCode==88)&&(resultCode==RESULT_OK)){
            // RESULT_OK is set before the checks below, so the caller sees OK even if the name or
            // members check stops this automatic save.
            setResult(RESULT_OK);
            final String teamName = this.etName.getText().toString().trim();
            if (TextUtils.isEmpty(teamName)) {
                ToastUtil.showToast(this, "请输入食安管理岗位名称");
                return;
            }
            // Same serialization as the manual save in onClick: one object per member with only
            // its userId.
            final JSONArray array = new JSONArray();
            if (teamMoList != null && teamMoList.size() > 0) {
                for (ShianTeamMo temMo : teamMoList) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("userId", temMo.userId);
                        array.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
               updateTeam(teamName, array.toString());
            } else {
                ToastUtil.showToast(this, "请添加食品安全管理人员");
            }
        }
    }

    /**
     * Loads the group name and members for groupId and organizationId; members are appended to
     * whatever teamMoList already holds, then de-duplicated.
     */
    private void getDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("organizationId", orgId);
        NetWorkUtil.loadDataPost(this, "https://server.example/svc/app/safetyGroup/selectGroupDetails", params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalPage, String message, int page) {
                progressDialog.dismiss();
                Gson gson = new Gson();
                ShianTeamDetailMo teamDetailMo = gson.fromJson(response, ShianTeamDetailMo.class);
               if (teamDetailMo!=null){
                   etName.setText(teamDetailMo.name);
                   // A negative group id, for example "-1", makes the name read-only and hides the
                   // edit icon; an empty id skips this check.
                   if (!Util.isEmpty(groupId)){
                       if (Long.valueOf(groupId)<0){
                           etName.setEnabled(false);
                           ivEdit.setVisibility(View.INVISIBLE);
                       }
                   }
                   List<ShianTeamMo> userList = teamDetailMo.userList;
                   if (userList!=null&&userList.size()>0){
                       teamMoList.addAll(userList);
                       // The same HashSet pass as after picking removes duplicate members, so the
                       // list order after loading is the set's order.
                       HashSet<ShianTeamMo> hashSet =new HashSet<>(teamMoList);
                       teamMoList.clear();
                       teamMoList.addAll(hashSet);
                       teamAdapter.notifyDataSetChanged();
                   }
               }
            }

            @Override
            public void onFailure(String response, int totalPage, String message, int code) {
                progressDialog.dismiss();
                ToastUtil.showToast(ShianTeamDetailAct.this,message);
            }
        }));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
