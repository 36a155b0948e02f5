package com.example.innovation.activity;

import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.ComSubjectMo;
import com.example.innovation.bean.OptionItem;
import com.example.innovation.bean.OptionItemViewBinder;
import com.example.innovation.bean.SubjectItem;
import com.example.innovation.bean.SubjectItemViewBinder;
import com.example.innovation.bean.TestResultMo;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The exam of a check task (extras type, taskId, name, timeLimit in minutes), answered as the
 * training test is (ComChoiceActivity): the task's questions, single or multiple choice, handed in
 * once all are answered, or as they stand when the time limit runs out.
 */
public class JoinTestActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private MultiTypeAdapter mAdapter;
    private Items mItems;
    private LoadingDialog progressDialog;
    private CountDownTimer timer;

    /**
     * These are protected so a subclass can load questions and submit answers through other
     * endpoints. submitUrl works the same way.
     */
    protected String testListUrl() {
        return HttpUrl.GET_TEST_LIST;
    }

    protected String submitUrl() {
        return HttpUrl.SUBMIT_TEST_RESULT;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.ac_com_choice;
    }

    @Override
    public void initView() {
        tvTitle.setText(getIntent().getStringExtra("name"));
        TextView tvSave = findViewById(R.id.tv_save);
        tvSave.setText("提交");
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setOnClickListener(this);
        // This one dialog is reused for both loading the questions and submitting the answers.
        progressDialog = ShowDialog(R.string.please_wait);
        mRecyclerView = findViewById(R.id.multiple_rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(SubjectItem.class, new SubjectItemViewBinder());
        mAdapter.register(OptionItem.class, new OptionItemViewBinder(new OptionItemViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(OptionItem item) {
                // As in the training test: a single choice clears the other options of its question.
                if (!item.isChecked.get() && item.isSingle) {
                    // Options are cleared only when the clicked option is currently unchecked.
                    // Clicking a checked single-choice option just unchecks it below.
                    for (Object o : mItems) {
                        if (o instanceof OptionItem && ((OptionItem) o).subjectId == item.subjectId) {
                            ((OptionItem) o).isChecked.set(false);
                        }
                    }
                }
                // The toggle runs after the clearing, so a single-choice question ends up with at
                // most this one option checked.
                item.isChecked.set(!item.isChecked.get());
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
        NetWorkUtil.loadDataPost(this, testListUrl(), params(), new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                progressDialog.dismiss();
                showQuestions(response);
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                progressDialog.dismiss();
                ToastUtil.showToast(JoinTestActivity.this, msg);
            }
        }));
    }

    @Override
    public void setOnListener() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            // answers() holds only questions that have a checked option. With 5 questions and 4
            // answered, 4 < 5, so the user is asked to finish first.
            if (answers().size() < subjectCount()) {
                Toast.makeText(this, "请做完题目后再提交", Toast.LENGTH_SHORT).show();
            } else {
                submit();
            }
        } else {
            super.onClick(v);
        }
    }

    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        // The stored jydId is sent as orgId and the stored id as sysUserId. Each defaults to "0"
        // when absent.
        map.put("orgId", "" + SharedPrefUtils.getString(this, "jydId", "0"));
        map.put("sysUserId", "" + SharedPrefUtils.getString(this, "id", "0"));
        map.put("taskId", getIntent().getStringExtra("taskId"));
        // type is optional and is sent only when the extra exists. Submission reuses these same
        // params.
        if (getIntent().getStringExtra("type") != null) {
            map.put("type", getIntent().getStringExtra("type"));
        }
        return map;
    }

    private void showQuestions(String response) {
        List<ComSubjectMo> list = new Gson().fromJson(response, new TypeToken<List<ComSubjectMo>>() {
        }.getType());
        // Gson returns null for an empty body. In that case nothing is shown and no timer starts.
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ComSubjectMo mo = list.get(i);
            SubjectItem subjectItem = new SubjectItem();
            subjectItem.subjectId = mo.id;
            // Question numbers are 1-based list positions, not values taken from the server.
            subjectItem.subjectSort = i + 1;
            // selectType 1 means single choice. Any other value is labelled and handled as
            // multiple choice.
            subjectItem.text = mo.itemContent + (mo.selectType == 1 ? "(单选)" : "(多选)");
            mItems.add(subjectItem);
            // LinkedHashMap keeps the option keys in the order the JSON lists them, so options are
            // shown and joined in that order.
            Map<String, String> options = new Gson().fromJson(mo.options, new TypeToken<LinkedHashMap<String, String>>() {
            }.getType());
            for (Map.Entry<String, String> entry : options.entrySet()) {
                OptionItem optionItem = new OptionItem();
                optionItem.subjectId = mo.id;
                optionItem.optionSort = entry.getKey();
                optionItem.option = entry.getValue();
                // Each option carries its question's mode so the click handler knows whether to
                // clear the other options.
                optionItem.isSingle = mo.selectType == 1;
                mItems.add(optionItem);
            }
        }
        mAdapter.notifyDataSetChanged();
        // The limit is in minutes, and 0 or a missing extra means no limit. For example, 30 gives
        // 30 * 60000 = 1800000 ms.
        int timeLimit = getIntent().getIntExtra("timeLimit", 0);
        if (timeLimit > 0) {
            // The long literal makes the product long. As an int, 40000 minutes would overflow.
            // The per-minute ticks do nothing; only onFinish acts.
            timer = new CountDownTimer(timeLimit * 60000L, 60000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    Toast.makeText(JoinTestActivity.this, "考试时间已到", Toast.LENGTH_SHORT).show();
                    // When time runs out, the answers are handed in as they stand, even if some
                    // questions are unanswered.
                    submit();
                }
            }.start();
        }
    }

    /** The checked option keys of each answered question, in list order ("A,C"). */
    private Map<Long, String> answers() {
        // Entries are keyed by subjectId, so several checked options of one question collect under
        // a single entry, in list order.
        Map<Long, String> answers = new LinkedHashMap<>();
        for (Object o : mItems) {
            if (o instanceof OptionItem && ((OptionItem) o).isChecked.get()) {
                OptionItem oi = (OptionItem) o;
                String before = answers.get(oi.subjectId);
                answers.put(oi.subjectId, before == null ? oi.optionSort : before + "," + oi.optionSort);
            }
        }
        return answers;
    }

    /**
     * This counts questions, not options. The submit check compares the number of answered
     * questions against it.
     */
    private int subjectCount() {
        int count = 0;
        for (Object o : mItems) {
            if (o instanceof SubjectItem) {
                count++;
            }
        }
        return count;
    }

    private void submit() {
        // The timer is cancelled first, so it cannot submit a second time after a manual submit.
        if (timer != null) {
            timer.cancel();
        }
        JSONArray array = new JSONArray();
        try {
            for (Map.Entry<Long, String> entry : answers().entrySet()) {
                array.put(new JSONObject().put("id", entry.getKey()).put("option", entry.getValue()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request uses the same ids and task as the question load, plus result as a JSON array
        // string, for example [{"id":3,"option":"A,C"}].
        Map<String, String> map = params();
        map.put("result", array.toString());
        progressDialog.show();
        NetWorkUtil.loadDataPost(this, submitUrl(), map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                progressDialog.dismiss();
                showResult(new Gson().fromJson(response, TestResultMo.class));
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                progressDialog.dismiss();
                ToastUtil.showToast(JoinTestActivity.this, msg);
            }
        }));
    }

    /** Passed when no right answer is missing for the pass mark (checkDiff 0); back closes the exam. */
    private void showResult(TestResultMo mo) {
        final AlertDialog dialog = new AlertDialog.Builder(this).setCancelable(false).create();
        // Both layouts are looked up by the same ids. A view a layout lacks is null-checked,
        // except tv_backav, which both layouts must have.
        View view = LayoutInflater.from(this).inflate(mo.checkDiff == 0 ? R.layout.item_testsuccess : R.layout.item_testfail, null);
        TextView tvScore = view.findViewById(R.id.tv_gktime);
        if (tvScore != null) {
            tvScore.setText("得分：" + new DecimalFormat("0.##").format(mo.userScore) + "分，答对" + mo.answerCount + "/" + mo.totalCount + "题");
        }
        View tvSecondTest = view.findViewById(R.id.tv_seondtest);
        if (tvSecondTest != null) {
            // As in the training test: the answers stay for another try.
            tvSecondTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing keeps the checked options. submit already cancelled the timer, so
                    // a retry has no time limit.
                    dialog.dismiss();
                }
            });
        }
        view.findViewById(R.id.tv_backav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        // setContentView comes after show(), because an AlertDialog builds its own content when
        // first shown and would replace a view set earlier.
        dialog.show();
        dialog.setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running timer is stopped here so its onFinish cannot submit after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
