/*
 * Runs a quiz for one training item: it fetches the questions for the id passed in the intent,
 * shows each question followed by its options in one list, lets the user tick options, and posts
 * the answers for grading. Question and option rows share mItems. Option clicks change each
 * option's checked flag, canSubmit groups the checked options by question into mSelected, and
 * submitAnswer turns that map into the request. The graded result opens a pass or fail dialog, and
 * the buttons that leave from either dialog set result code 2 before closing.
 */
package com.example.innovation.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.AnswerResultBean;
import com.example.innovation.bean.ComSubjectMo;
import com.example.innovation.bean.OptionItem;
import com.example.innovation.bean.OptionItemViewBinder;
import com.example.innovation.bean.SubjectItem;
import com.example.innovation.bean.SubjectItemViewBinder;
import com.example.innovation.network.DealCallBackError;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.MyUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComChoiceActivity  extends BaseActivity {

    @BindView(R.id.multiple_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_save)
    TextView mTvSave;

    private MultiTypeAdapter mAdapter;
    /**
     * Flat list the adapter shows: each SubjectItem is followed directly by its OptionItems, in
     * the order the server sent them.
     */
    private Items mItems;
    /** 已选择的 **/
    private Map<Long, List<OptionItem>> mSelected;
    private LoadingDialog progressDialog;
    /**
     * Overwritten from the avid extra in setContentViewId, so the "0" default only holds until
     * then; it is sent both when loading questions and when saving answers.
     */
    private String cartoonId="0";
    private String checkCount;

    @Override
    protected int setContentViewId() {
        // The loading dialog is created here, and initData later shows it; the intent values read
        // next are used by getQuestionList.
        progressDialog = ShowDialog(R.string.please_wait);
        cartoonId=getIntent().getStringExtra("avid");
        checkCount= getIntent().getStringExtra("checkCount");
        return R.layout.ac_com_choice;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        mTvTitle.setText("培训测试");

        mTvSave.setText("提交");
        mTvSave.setVisibility(View.VISIBLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(SubjectItem.class, new SubjectItemViewBinder());
        mAdapter.register(OptionItem.class, new OptionItemViewBinder(new OptionItemViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(OptionItem item) {
                // A checked option is simply unchecked. An unchecked single-choice option first
                // clears every option of the same question and then checks itself, so with B
                // ticked, tapping C leaves only C ticked. An unchecked multi-choice option is just
                // added.
                if (item.isChecked.get()) {
                    item.isChecked.set(false);
                } else {
                    if (item.isSingle) {
                        for (Object o : mItems) {
                            if (o instanceof OptionItem) {
                                OptionItem oi = (OptionItem) o;
                                if (oi.subjectId == item.subjectId) {
                                    oi.isChecked.set(false);
                                }
                            }
                        }
                        item.isChecked.set(true);
                    } else {
                        item.isChecked.set(true);
                    }
                }
                // Redraws the whole list because a single-choice click can change several rows.
                mAdapter.notifyDataSetChanged();
            }
        }));
        mRecyclerView.setAdapter(mAdapter);

        mItems = new Items();
        mAdapter.setItems(mItems);

    }

    @Override
    public void initData() {
        progressDialog.show();
        getQuestionList();

    }

    @OnClick({R.id.ib_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;

            case R.id.tv_save:
                // Answers are sent only when every question has at least one option ticked; a JSON
                // error while building the payload is only logged, and nothing is sent.
                if (canSubmit()) {
                    try {
                        submitAnswer();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    private void getQuestionList() {
        Map<String,String> map=new HashMap<>();
        map.put("cartoonId",cartoonId);
        // A missing checkCount extra is sent as an empty string rather than null.
        map.put("checkCount",TextUtils.isEmpty(checkCount)?"":checkCount);
        NetWorkUtil.loadDataPost(nowActivity, "https://www.training-service.example/app/cartoonCheck/getCartoonCheck", map, new MyStringCallback(this, new DealCallBackError() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // Every callback cancels the loading dialog, including the network-error one,
                // which shows nothing else.
                progressDialog.cancel();
                onUpdateUI(response);
            }
            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                Toast.makeText(ComChoiceActivity.this, msg, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(Call call, Exception e) {
                progressDialog.cancel();
            }
        }));
    }
    /**
     * Expects a JSON array of questions; a null or empty result leaves the list untouched. mItems
     * is not cleared first, so each call appends to what is already there.
     */
    private void onUpdateUI(String response){
        Gson gson=new Gson();
        Type type=new TypeToken<List<ComSubjectMo>>(){}.getType();
        List<ComSubjectMo> list=gson.fromJson(response,type);
        if(list!=null&&list.size()>0){
            for(int i=0;i<list.size();i++){
                ComSubjectMo mo=list.get(i);
                SubjectItem subjectItem = new SubjectItem();
                subjectItem.subjectId = mo.id;
                // subjectSort is the 1-based position in the response: the third question gets 3,
                // whatever its server id.
                subjectItem.subjectSort = i+1;
                // selectType 1 marks single choice; every other value is treated as multiple
                // choice, both in the label and in isSingle below.
                if(mo.selectType==1){
                    subjectItem.text = mo.itemContent+"(单选)";
                }else{
                    subjectItem.text = mo.itemContent+"(多选)";
                }

                subjectItem.answer = mo.answer;
                subjectItem.order = mo.order;
                mItems.add(subjectItem);

                if (!TextUtils.isEmpty(mo.options)) {
                    Gson G = new Gson();
                    // options holds a JSON object whose keys become optionSort, the value sent
                    // back on submit, and whose values are the text shown. Each option row copies
                    // its question's id, order and answer so the submit step can read them from
                    // any selected option.
                    Map<String, String> map = G.fromJson(mo.options, Map.class);
                    for (Map.Entry<String, String> item : map.entrySet()) {
                        OptionItem optionItem = new OptionItem();
                        optionItem.subjectId = mo.id;
                        optionItem.order = mo.order;
                        optionItem.answer = mo.answer;
                        optionItem.optionSort = item.getKey();
                        optionItem.option = item.getValue();
                        optionItem.isSingle = mo.selectType==1?true:false;
                        mItems.add(optionItem);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /** 检测能否提交 */
    private boolean canSubmit() {
        // Grouping walks mItems in display order, so each question's list keeps its options in the
        // order they are shown.
        mSelected = new HashMap<>();
        for (Object o : mItems) {
            if (o instanceof OptionItem) {
                OptionItem oi = (OptionItem) o;
                if (oi.isChecked.get()) {
                    if (mSelected.containsKey(oi.subjectId)) {
                        mSelected.get(oi.subjectId).add(oi);
                    } else {
                        List<OptionItem> optionList = new ArrayList<>();
                        optionList.add(oi);
                        mSelected.put(oi.subjectId, optionList);
                    }
                }
            }
        }

        int subjectCount = 0;
        for (Object o : mItems) {
            if (o instanceof SubjectItem) {
                subjectCount++;
            }
        }

        // Counts questions with at least one tick, not ticks. With 3 questions, 2 ticks on the
        // first and 1 on the second, this gives 3 > 2, so submitting is blocked.
        if (subjectCount > mSelected.size()) {
            Toast.makeText(this, "请做完题目后再提交", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void submitAnswer() throws JSONException {
        JSONArray jsonArray=new JSONArray();

        // One JSON object per answered question; id, order and answer come from the first selected
        // option because every option of a question carries the same copies.
        for (Map.Entry<Long, List<OptionItem>> entry: mSelected.entrySet()) {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("id",mSelected.get(entry.getKey()).get(0).subjectId);
            jsonObject.put("order",mSelected.get(entry.getKey()).get(0).order);
            jsonObject.put("answer",mSelected.get(entry.getKey()).get(0).answer);

            StringBuffer stringBuffer =new StringBuffer();
            // Joins the chosen optionSort keys with commas and no trailing comma: options A and C
            // give "A,C", and a single B gives "B".
            for(int i=0;i<mSelected.get(entry.getKey()).size();i++){
                stringBuffer.append(mSelected.get(entry.getKey()).get(i).optionSort);
                if (i!=mSelected.get(entry.getKey()).size()-1){
                    stringBuffer.append(",");
                }
            }
            jsonObject.put("option",stringBuffer.toString());
            jsonArray.put(jsonObject);
        }

        Map<String,String> map=new HashMap<>();
        // The user and organization ids come from shared preferences; the user id is sent twice,
        // as sysUserId and as createUser.
        map.put("organizationId",String.valueOf(SharedPrefUtils.getString(this,"jydId","-1")));
        map.put("sysUserId",String.valueOf(SharedPrefUtils.getString(this,"id","-1")));
        map.put("userOrganizationId",SharedPrefUtils.getString(this,"userOrId",""));
        map.put("createUser",String.valueOf(SharedPrefUtils.getString(this,"id","-1")));
        map.put("cartoonId",cartoonId);
        // result carries the whole answer array as one JSON string field of the form post.
        map.put("result",jsonArray.toString());

        NetWorkUtil.loadDataPost(nowActivity, "https://www.training-service.example/app/cartoonExam/save", map, new MyStringCallback(this, new DealCallBackError() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // The success body is parsed straight into the result bean; its checkResult picks
                // the dialog, and totalTime is shown on the pass dialog.
                AnswerResultBean.DataBean bean=new Gson().fromJson(response,AnswerResultBean.DataBean.class);
                int checkResult=bean.getCheckResult();
                GoPage(checkResult,bean.getTotalTime());
            }
            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                Toast.makeText(ComChoiceActivity.this, msg, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(Call call, Exception e) {
                progressDialog.cancel();
            }
        }));
    }

    private void GoPage(int checkResult,String totalTime){
       // 0 means failed and 1 means passed; any other value opens no dialog and leaves the quiz on
       // screen.
       switch (checkResult){
           case 0: showFailDialog();break;
           case 1:showSuccessDialog(totalTime);break;
       }
    }

    /**
     * 考试不通过的dialog
     */
    private void showFailDialog(){
        final AlertDialog dialog= new AlertDialog.Builder(this).create();
        View view= LayoutInflater.from(this).inflate(R.layout.item_testfail,null);
        TextView tvBackAv=view.findViewById(R.id.tv_backav);
        TextView tvSeondTest=view.findViewById(R.id.tv_seondtest);
        // Retrying only closes the dialog, so the ticked answers stay as they were and can be
        // changed and submitted again.
        tvSeondTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            dialog.dismiss();
            }
        });
        tvBackAv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();
               // Result code 2 is returned to the caller before this screen finishes.
               setResult(2);
               finish();
            }
        });
        // The window size is set before show. setContentView comes after show so the inflated view
        // replaces the layout the AlertDialog installs when it is first shown.
        initDialog(dialog.getWindow());
        dialog.show();
        dialog.setContentView(view);
    }
    private void initDialog(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed size of 269 by 301 dp, converted to pixels for this screen by MyUtils.dip2px.
        params.height = MyUtils.dip2px(301,this);
        params.width =MyUtils.dip2px(269,this);
        window.setAttributes(params);
    }
    /**
     *考试通过dialog
     */
    private void showSuccessDialog(String totalTime){
        final AlertDialog dialog= new AlertDialog.Builder(this).create();
        View view= LayoutInflater.from(this).inflate(R.layout.item_testsuccess,null);
        TextView tSGkTime=view.findViewById(R.id.tv_gktime);
        tSGkTime.setText("累计观看时长为"+totalTime);
        TextView tvBackAv=view.findViewById(R.id.tv_backav);
        tvBackAv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();
               setResult(2);
               // On a pass, a broadcast with the action dmpx is sent in addition to result code 2,
               // so receivers outside the calling screen also learn of it.
               Intent intent=new Intent("dmpx");
               sendBroadcast(intent);
               finish();
            }
        });
        initDialog(dialog.getWindow());
        dialog.show();
        dialog.setContentView(view);
    }

    @Override
    public void setOnListener() {

    }
}
