package com.example.innovation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.bean.TimingStyleBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LinChoseMultView;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.addresswheel_master.utils.Utils;
import com.example.innovation.widgets.addresswheel_master.view.listener.OnTimingChangeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加定时
 */
public class AddCQTimingActivity extends BaseActivity implements OnTimingChangeListener {


    /*简单时间设置*/
    private LinearLayout layout_spinner;
    private Button btn_change;
    private Button btn_setData;
    private TimePicker timePicker_spinner;
    private boolean change_Timepicker = false;

    private int clock_hour;
    private int clock_minute;
    private int spinner_hour;
    private int spinner_minute;
    private TextView tvSave;
    private LinearLayout llAddTimingStyle;
    private TextView tvAddTimingStyle;
    /**
     * The order of this list fixes each day's digit position in the loopInfo rule.
     */
    private List<TimingStyleBean> timingStyleBeans = new ArrayList<>();
    private LinChoseMultView choseMenuWheel;
    private String devId = "";
    private String itemId = "";
    private LoadingDialog loadingDialog;
    private String timerMode = "1";
    private RadioGroup rg;
    private String timingTime = "";

    /*重复设置星期*/
    private Map<String, String> map = new HashMap<>();

    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_nb_timing;
    }

    @Override
    public void initView() {
        layout_spinner = findViewById(R.id.layout_spinner);
        /*简单时间设置*/
        btn_change = findViewById(R.id.change_timepicker);
        btn_setData = findViewById(R.id.setdata_timepicker);
        timePicker_spinner = findViewById(R.id.time_piker_spinner);
        tvSave = findViewById(R.id.tv_save);
        tvSave.setVisibility(View.VISIBLE);
        llAddTimingStyle = findViewById(R.id.ll_add_timing_style);
        tvAddTimingStyle = findViewById(R.id.tv_add_timing_style);
        tvAddTimingStyle.setText("请选择");
        rg = findViewById(R.id.group_on_off);
    }

    @Override
    public void initData() {
        tvTitle.setText("添加定时");
        devId = getIntent().getStringExtra("id");
        itemId = getIntent().getStringExtra("itemId");
        // timerMode starts as "1", so the first radio button is checked to match it.
        if ("1".equals(timerMode)) {
            rg.check(R.id.radio1);
        } else {
            rg.check(R.id.radio2);
        }
        /*简单时间选择*/
        /*旋转式*/
        timePicker_spinner.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        Calendar calendar = Calendar.getInstance();
        // These fields start at the current time because the change listener only fires when the
        // user moves the picker. Saving without touching it still sends this time.
        spinner_hour = calendar.get(Calendar.HOUR_OF_DAY);
        spinner_minute = calendar.get(Calendar.MINUTE);
        timePicker_spinner.setCurrentHour(spinner_hour);
        timePicker_spinner.setCurrentMinute(spinner_minute);
        TimingStyleBean timingStyleBean1 = new TimingStyleBean();
        timingStyleBean1.setId("1");
        timingStyleBean1.setName("周一");
        timingStyleBeans.add(timingStyleBean1);

        TimingStyleBean timingStyleBean2 = new TimingStyleBean();
        timingStyleBean2.setId("2");
        timingStyleBean2.setName("周二");
        timingStyleBeans.add(timingStyleBean2);

        TimingStyleBean timingStyleBean3 = new TimingStyleBean();
        timingStyleBean3.setId("3");
        timingStyleBean3.setName("周三");
        timingStyleBeans.add(timingStyleBean3);

        TimingStyleBean timingStyleBean4 = new TimingStyleBean();
        timingStyleBean4.setId("4");
        timingStyleBean4.setName("周四");
        timingStyleBeans.add(timingStyleBean4);

        TimingStyleBean timingStyleBean5 = new TimingStyleBean();
        timingStyleBean5.setId("5");
        timingStyleBean5.setName("周五");
        timingStyleBeans.add(timingStyleBean5);

        TimingStyleBean timingStyleBean6 = new TimingStyleBean();
        timingStyleBean6.setId("6");
        timingStyleBean6.setName("周六");
        timingStyleBeans.add(timingStyleBean6);

        TimingStyleBean timingStyleBean7 = new TimingStyleBean();
        timingStyleBean7.setId("7");
        timingStyleBean7.setName("周日");
        timingStyleBeans.add(timingStyleBean7);

        // Every day starts as "0", so building the rule in onClick never appends a missing value
        // as "null".
        for (int i = 0; i < timingStyleBeans.size(); i++) {
            map.put(timingStyleBeans.get(i).getId(), "0");
        }

        choseMenuWheel = new LinChoseMultView<>(nowActivity, timingStyleBeans,
                new LinChoseMultView.SetTiemView() {

                    @Override
                    public void setItemTextView(int p, TextView textView) {
                        textView.setText(timingStyleBeans.get(p).getName());
                    }
                }, this);

    }

    @Override
    public void setOnListener() {
        btn_change.setOnClickListener(this);
        btn_setData.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        llAddTimingStyle.setOnClickListener(this);

        // 设置为00:00-23:59模式
        timePicker_spinner.setIs24HourView(true);
        // 时间改变监听
        timePicker_spinner
                .setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker timePicker, int hour,
                                              int minute) {
                        spinner_hour = hour;
                        spinner_minute = minute;
                    }
                });

        //开机和定时
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio1:
                        timerMode = "1";
                        break;
                    case R.id.radio2:
                        timerMode = "2";
                        break;
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            /*切换定时为角度式*/
            case R.id.change_timepicker:
                // Only the first click has any effect. It hides the spinner layout and sets the
                // flag; later clicks leave both alone.
                if (!change_Timepicker) {
                    layout_spinner.setVisibility(View.GONE);
                    change_Timepicker = !change_Timepicker;
                }
                break;
            case R.id.ll_add_timing_style:
                Utils.hideKeyBoard(nowActivity);
                choseMenuWheel.show(v);
                break;
            case R.id.tv_save:

                // The time is taken from the spinner fields, which hold its last reported time,
                // also after the spinner layout has been hidden.
                timingTime = getTimeString(spinner_hour, spinner_minute);
                StringBuilder rulere = new StringBuilder();
                for (int i = 0; i < timingStyleBeans.size(); i++) {
                    rulere.append(map.get(timingStyleBeans.get(i).getId()));
                }
                // The rule string has one digit per weekday in list order, Monday first, so Monday
                // plus Wednesday gives "1010000". All zeros means no day was picked, and nothing
                // is sent.
                if ("0000000".equals(rulere.toString())) {
                    ToastUtil.showMessage("请选择时间");
                    return;
                }
                saveTimer(rulere.toString());
                break;
        }
    }

    /**
     * Sends one timer with the chosen weekday rule, mode and time. The loading dialog stays up
     * until either callback dismisses it.
     */
    private void saveTimer(String rules) {
        loadingDialog = new LoadingDialog(AddCQTimingActivity.this);
        loadingDialog.show();
        Map<String, String> map1 = new HashMap<>();
        map1.put("stockId", devId);
        map1.put("groupNo", itemId);
        map1.put("status", "1");//开关状态:1:开;2:关
        map1.put("loopInfo", rules);
        map1.put("loopType", timerMode);//定时模式 1单次，2循环
        map1.put("loopTime", timingTime);
        map1.put("versionNum", "1");
        NetWorkUtil.loadDataPost(nowActivity, getIntent().getStringExtra("url") != null ? getIntent().getStringExtra("url") : "https://www.service.example/app/stock/saveCqLoop", map1, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                Toast.makeText(nowActivity, "添加成功", Toast.LENGTH_LONG).show();
                loadingDialog.dismiss();
                // Result code 1 tells the caller that a timer was added.
                setResult(1);
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                // On failure the screen stays open, so the user can retry with the same choices.
                ToastUtil.showToast(nowActivity, msg);
                loadingDialog.dismiss();
            }
        }));
    }

    /**
     * 得到时间字符串
     */
    public String getTimeString(int hour, int minute) {
        String shour;
        String sminute;
        if (hour < 10) {
            shour = "0" + hour;
        } else {
            shour = hour + "";
        }
        if (minute < 10) {
            sminute = "0" + minute;
        } else {
            sminute = minute + "";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(shour).append(":").append(sminute);
        return sb.toString();
    }

    /**
     * Receives the wheel's selection. It updates the per-day flags and the label text, and ignores
     * the call if either list is null.
     */
    @Override
    public void onChange(List<String> ids, List<String> names) {
        if (null != ids && null != names) {
            StringBuffer stringBuffer = new StringBuffer();
            // Every day is reset to "0" before the selected ids are marked. Without this, a day
            // that was cleared in the wheel would keep its old "1".
            for (int i = 0; i < timingStyleBeans.size(); i++) {
                map.put(timingStyleBeans.get(i).getId(), "0");
            }
            for (int i = 0; i < ids.size(); i++) {
                // An id that is not one of the seven day ids only adds an extra map key. The rule
                // string is built from the bean ids alone, so such a key never reaches it.
                map.put(ids.get(i), "1");
            }
            // Names are joined with "、", with no separator after the last one.
            for (int i = 0; i < names.size(); i++) {
                stringBuffer.append(names.get(i));
                if (i < names.size() - 1) {
                    stringBuffer.append("、");
                }
            }
            // All seven ids show "every day" instead of the joined day names.
            if (ids.size() == 7) {
                tvAddTimingStyle.setText("每天");
            } else if ((ids.size() == 1 && "".equals(ids.get(0))) || ids.size() == 0) {
                tvAddTimingStyle.setText("请选择");
            } else {
                tvAddTimingStyle.setText(stringBuffer.toString());
            }
        }
    }


}
