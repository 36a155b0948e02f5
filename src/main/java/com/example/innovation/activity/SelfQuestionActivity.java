package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.SelfQuestionAdapter;
import com.example.innovation.bean.CheckQuestionBean;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.custom.SerializableHashMap;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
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

/**
 * The questions of a self-check template (educateModule/list2), filled with the answers already
 * kept for the check in progress (selfCheck/getResultReserve). 提交 saves every answer
 * (educateModule/publicitySave) and returns result 3 with the templateId, so SelfCheckActivity
 * loads the answered check; going back with answers given returns them as result 1.
 */
public class SelfQuestionActivity extends BaseActivity {
    /**
     * Passed in with the template's questions and sent back unchanged in the submit request.
     */
    private String templateId;
    private String yydId;
    private String check;
    private LoadingDialog loadingDialog;
    /**
     * The same list instance is handed to the adapter. Rows are added with addAll, never by
     * assigning a new list, so the adapter keeps seeing them.
     */
    private List<CheckQuestionBean> questions = new ArrayList<>();
    /**
     * Maps a question id to its chosen result. The adapter gets this same map, so the answers
     * loaded here and the ones it shows are one set.
     */
    private HashMap<Integer, Integer> resultMap = new HashMap<>();
    private SelfQuestionAdapter adapter;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_animation_training;
    }

    @Override
    public void initView() {
        tvTitle.setText(getIntent().getStringExtra("titleName"));
        TextView tvSave = findViewById(R.id.tv_save);
        tvSave.setText("提交");
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelfQuestionAdapter(this, questions, resultMap);
        recyclerView.setAdapter(adapter);
        loadingDialog = ShowDialog(R.string.please_wait);
    }

    @Override
    public void initData() {
        templateId = getIntent().getStringExtra("templateId");
        yydId = getIntent().getStringExtra("yydId");
        check = getIntent().getStringExtra("check");
        // The same map is reused by getAnswers, so both requests send the same templateId and
        // yydId.
        Map<String, String> map = new HashMap<>();
        map.put("templateId", templateId);
        map.put("yydId", yydId);
        // The dialog stays open across both requests. It is closed by either getAnswers callback
        // or by a failure of this first request.
        loadingDialog.show();
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.CHECK_LHPJ_QUESTION_LIST, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                List<CheckQuestionBean> list = new Gson().fromJson(response, new TypeToken<List<CheckQuestionBean>>() {
                }.getType());
                if (list != null) {
                    questions.addAll(list);
                }
                // Answers are fetched only after the questions arrive, so one refresh shows both.
                // If this first request fails, getAnswers never runs and the list stays empty.
                getAnswers(map);
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                loadingDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /** The answers kept for the check in progress on this template, as {questionId, result}. */
    private void getAnswers(Map<String, String> map) {
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.CHECK_LHPJ_QUESTION_REVIEW, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                loadingDialog.cancel();
                // If parsing stops part way, the answers already put stay in resultMap and the
                // list is still refreshed.
                try {
                    JSONArray answers = new JSONArray(response);
                    for (int i = 0; i < answers.length(); i++) {
                        resultMap.put(answers.getJSONObject(i).getInt("questionId"), answers.getJSONObject(i).getInt("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                loadingDialog.cancel();
                // On failure the questions are still shown, with no answers filled in.
                adapter.notifyDataSetChanged();
            }
        }));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_save) {
            submit();
        }
    }

    private void submit() {
        JSONArray answers = new JSONArray();
        try {
            // Every question needs a result. The first unanswered one stops the submit with a
            // toast, and nothing is sent. With no questions, an empty array is sent.
            for (CheckQuestionBean question : questions) {
                Integer result = resultMap.get(question.getId());
                if (result == null) {
                    ToastUtil.showToast(nowActivity, "请完成所有检查项");
                    return;
                }
                // isReasonBug is "1" only for result 3.
                answers.put(new JSONObject().put("questionId", question.getId()).put("result", result)
                        .put("isReasonBug", result == 3 ? "1" : "0"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("yydId", yydId);
        map.put("templateId", templateId);
        map.put("check", check);
        // createUser falls back to "0" when no user id is stored.
        map.put("createUser", SharedPrefUtils.getString(nowActivity, "id", "0") + "");
        map.put("answers", answers.toString());
        loadingDialog.show();
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.CHECK_LHPJ_SUBMIT_ANSWER, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                loadingDialog.cancel();
                setResult(3, new Intent().putExtra("templateId", templateId));
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                loadingDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    public void onBackPressed() {
        // A result is set only when at least one answer exists. Otherwise the caller gets no data
        // back.
        if (!resultMap.isEmpty()) {
            HashMap<Integer, String> isFocus = new HashMap<>();
            HashMap<Integer, String> isReasonBug = new HashMap<>();
            ArrayList<Integer> checkedStatus = new ArrayList<>();
            for (CheckQuestionBean question : questions) {
                Integer result = resultMap.get(question.getId());
                isFocus.put(question.getId(), question.getIsFocus());
                // Integer.valueOf(3).equals is safe for unanswered questions, where result is
                // null.
                isReasonBug.put(question.getId(), Integer.valueOf(3).equals(result) ? "1" : "0");
                // Kept in question order, with 0 standing for unanswered.
                checkedStatus.add(result == null ? 0 : result);
            }
            setResult(1, new Intent().putExtra("serializableHashMap", new SerializableHashMap(resultMap, isFocus, isReasonBug))
                    .putExtra("checkedStatus", checkedStatus));
        }
        super.onBackPressed();
    }

    @Override
    public void setOnListener() {
    }
}
