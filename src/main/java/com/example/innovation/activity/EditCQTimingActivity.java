/*
 * Edits one stored timer for a device group, seeding the day choice, loop type and time spinner
 * from the list bean passed in the launching intent. Day choices come back from the
 * LinChoseMultView popup through onChange. It rewrites loops as a seven-character 0/1 mask ordered
 * Monday to Sunday and updates the label. The spinner listener keeps spinner_hour and
 * spinner_minute current, and the save click formats them into timingTime. saveTimer then posts
 * loops, timerMode and timingTime, and on success returns result code 1 and closes.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.bean.CQTimingListBean;
import com.example.innovation.bean.TimingStyleBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.LinChoseMultView;
import com.example.innovation.widgets.addresswheel_master.utils.Utils;
import com.example.innovation.widgets.addresswheel_master.view.listener.OnTimingChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditCQTimingActivity extends BaseActivity implements OnTimingChangeListener {
    private LinearLayout layout_spinner;
    private TimePicker timePicker_clock;
    private Button btn_change, btn_setData;
    private TimePicker timePicker_spinner;
    private TextView tvSave;
    private int clock_hour;
    private int clock_minute;
    /**
     * Hour and minute for the timer, seeded from the bean's loopTime and then overwritten by each
     * onTimeChanged call, so a save sends what the picker last reported.
     */
    private int spinner_hour;
    private int spinner_minute;
    /**
     * Set to true on the first change-button click and never reset, so the spinner layout is
     * hidden at most once.
     */
    private boolean change_Timepicker = false;
    private LinearLayout llAddTimingStyle;
    private TextView tvAddTimingStyle;
    /**
     * The seven day options in fixed order, Monday (id "1") to Sunday (id "7"); this order sets
     * the character positions of loops.
     */
    private List<TimingStyleBean> timingStyleBeans = new ArrayList<>();
    private LinChoseMultView choseMenuWheel;
    private String devId = "";
    private String itemId = "";
    private String chooseData = "";
    private String chooseName = "";
    private String chooseTime = "";

    /**
     * Day ids already chosen, split from the comma-separated weekIds extra and handed to the popup
     * as its starting selection.
     */
    private List<String> loopDays = new ArrayList<>();
    List<String> mNameList;
    private RadioGroup rg;
    /**
     * Loop type sent as loopType: "1" while radio1 is checked, "2" for radio2.
     */
    private String timerMode = "1";
    private String timingTime = "";
    /**
     * Day id to "0"/"1" flag, refilled on every onChange to build loops.
     */
    private Map<String, String> map = new HashMap<>();
    private CQTimingListBean currBean;
    /**
     * Seven-character day mask sent as loopInfo; starts as the bean's loopInfo and is replaced by
     * each onChange.
     */
    private String loops = "";

    @Override
    public void initView() {
        layout_spinner = (LinearLayout) findViewById(R.id.layout_spinner);
        btn_change = (Button) findViewById(R.id.change_timepicker);
        btn_setData = (Button) findViewById(R.id.setdata_timepicker);
        timePicker_spinner = (TimePicker) findViewById(R.id.time_piker_spinner);
        tvSave = findViewById(R.id.tv_save);
        tvSave.setVisibility(View.VISIBLE);
        llAddTimingStyle = findViewById(R.id.ll_add_timing_style);
        tvAddTimingStyle = findViewById(R.id.tv_add_timing_style);
        rg = findViewById(R.id.group_on_off);
    }

    @Override
    public void initData() {
        tvTitle.setText("修改定时");
        devId = getIntent().getStringExtra("devId");
        itemId = getIntent().getStringExtra("itemId");
        chooseData = getIntent().getStringExtra("weekIds");
        chooseName = getIntent().getStringExtra("weeks");
        currBean = (CQTimingListBean) getIntent().getSerializableExtra("bean");
        // The edit starts from the stored timer, so mask and loop type go back unchanged unless
        // the user uses the popup or the radio group.
        loops = currBean.loopInfo;
        timerMode = currBean.loopType;
        // Any loop type other than "1" checks radio2.
        if ("1".equals(timerMode)) {
            rg.check(R.id.radio1);
        } else {
            rg.check(R.id.radio2);
        }
        chooseTime = currBean.loopTime;
        if (!Util.isEmpty(chooseData)) {
            String[] split = chooseData.split(",");
            for (int i = 0; i < split.length; i++) {
                loopDays.add(split[i]);
            }
        }
        mNameList = new ArrayList<>();
        // The label gets the name string as passed in, before the expansion below, so an every-day
        // timer keeps the short "每天" label.
        tvAddTimingStyle.setText(chooseName);
        // The popup needs one name per day, so the every-day label is expanded to all seven day
        // names before splitting.
        if ("每天".equals(chooseName)) {
            chooseName = "周日、周一、周二、周三、周四、周五、周六";
        }
        if (!Util.isEmpty(chooseName)) {
            String[] split = chooseName.split("、");
            for (int i = 0; i < split.length; i++) {
                mNameList.add(split[i]);
            }
        }
        // Keeps the picker's inner number fields from taking focus, so time is changed by
        // scrolling rather than typing.
        timePicker_spinner.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        // Splits loopTime at its first colon, which it must contain; e.g. "07:30" gives "07" and
        // "30", which Integer.valueOf turns into 7 and 30.
        String substring = chooseTime.substring(0, chooseTime.indexOf(":"));
        String substring1 = chooseTime.substring(chooseTime.indexOf(":") + 1);
        if (!Util.isEmpty(substring)) {
            spinner_hour = Integer.valueOf(substring);//时
        }
        if (!Util.isEmpty(substring1)) {
            spinner_minute = Integer.valueOf(substring1);//分
        }
        timePicker_spinner.setCurrentHour(spinner_hour);
        timePicker_spinner.setCurrentMinute(spinner_minute);
        TimingStyleBean timingStyleBean = new TimingStyleBean();
        timingStyleBean.setId("1");
        timingStyleBean.setName("周一");
        timingStyleBeans.add(timingStyleBean);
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
        // Every day starts unflagged; onChange resets and refills this same map.
        for (int i = 0; i < timingStyleBeans.size(); i++) {
            map.put(timingStyleBeans.get(i).getId(), "0");
        }
        // The popup lists the day beans, preselects loopDays and mNameList, labels each row
        // through setItemTextView and reports choices to this activity's onChange.
        choseMenuWheel = new LinChoseMultView(nowActivity, timingStyleBeans,loopDays, mNameList,
                new LinChoseMultView.SetTiemView() {
                    @Override
                    public void setItemTextView(int position, TextView tvItemStyle) {
                        tvItemStyle.setText(timingStyleBeans.get(position).getName());
                    }
                }, this);
    }

    @Override
    public void setOnListener() {
        btn_change.setOnClickListener(this);
        btn_setData.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        llAddTimingStyle.setOnClickListener(this);
        // Shows hours 0 to 23, matching the two-digit HH:mm string built by getTimeString.
        timePicker_spinner.setIs24HourView(true);
        timePicker_spinner.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {

            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // Keeps the fields in step with the picker so the save click needs no read from
                // the widget.
                spinner_hour = hourOfDay;
                spinner_minute = minute;
            }
        });
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio1:
                        // 用radioID去找ID，下面的同理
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
            case R.id.change_timepicker:
                if (!change_Timepicker) {
                    layout_spinner.setVisibility(View.GONE);
                    change_Timepicker = !change_Timepicker;
                }
                break;
            case R.id.ll_add_timing_style:
                // Hides the keyboard before the day popup is anchored to the clicked row.
                Utils.hideKeyBoard(nowActivity);
                choseMenuWheel.show(v);
                break;
            case R.id.tv_save:
                // timingTime is taken from the spinner fields, which hold its last reported time,
                // also after the change button has hidden the spinner layout.
                timingTime = getTimeString(spinner_hour, spinner_minute);
                // An all-zero mask means no day is chosen, and saving is refused with a prompt;
                // until the popup reports a choice, the checked mask is the stored loopInfo.
                if ("0000000".equals(loops)) {
                    ToastUtil.showMessage("请选择日期");
                    return;
                }
                saveTimer();
                break;
        }
    }

    private void saveTimer() {
        // A request-body map, separate from the day-flag field of the same name.
        Map<String, String> map = new HashMap<>();
        map.put("id", currBean.id);
        map.put("stockId", devId);
        map.put("groupNo", itemId);
        map.put("status", "1");
        map.put("loopInfo", loops);
        map.put("loopType", timerMode);
        map.put("loopTime", timingTime);
        map.put("versionNum", "1");
        // Posts to the url extra when the launcher gives one, else to the default save endpoint.
        NetWorkUtil.loadDataPost(nowActivity, getIntent().getStringExtra("url") != null ? getIntent().getStringExtra("url") : "https://www.service-host.example/api/app/stock/saveCqLoop", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int currPage) {
                Toast.makeText(nowActivity, "添加成功", Toast.LENGTH_LONG).show();
                // Result code 1 tells the launching screen the timer was saved.
                setResult(1);
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int currPage) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Zero-pads both parts to two digits; e.g. hour 9 and minute 5 give "09:05", hour 14 and
     * minute 30 give "14:30".
     */
    public String getTimeString(int hour, int minute) {
        String hourTime = "";
        if (hour < 10) {
            hourTime = "0" + hour + "";
        } else {
            hourTime = hour + "";
        }
        String minuteTime = "";
        if (minute < 10) {
            minuteTime = "0" + minute + "";
        } else {
            minuteTime = minute + "";
        }
        return hourTime + ":" + minuteTime;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_nb_timing;
    }

    @Override
    public void onChange(List<String> ids, List<String> names) {
        // If either list is null, loops and the label stay as they were.
        if (ids != null && names != null) {
            StringBuffer buffer = new StringBuffer();
            // Clears all seven flags first so days dropped from the selection go back to "0".
            for (int i = 0; i < timingStyleBeans.size(); i++) {
                map.put(timingStyleBeans.get(i).getId(), "0");
            }
            for (int i = 0; i < ids.size(); i++) {
                map.put(ids.get(i), "1");
            }
            StringBuffer loop = new StringBuffer();
            // Reads the flags in bean order, so ids ["1","3"] give "1010000" (Monday and
            // Wednesday); ids outside "1" to "7" get a map entry but are never read here.
            for (int i = 0; i < timingStyleBeans.size(); i++) {
                loop.append(map.get(timingStyleBeans.get(i).getId()));
            }
            loops = loop.toString();
            for (int i = 0; i < names.size(); i++) {
                buffer.append(names.get(i));
                if (i < names.size() - 1) {
                    buffer.append("、");
                }
            }
            // Seven ids means every day, and an empty list, or one holding a single empty id,
            // means nothing chosen; otherwise the names are joined with "、".
            if (ids.size() == 7) {
                tvAddTimingStyle.setText("每天");
            } else if ((ids.size() == 1 && "".equals(ids.get(0))) || ids.size() == 0) {
                tvAddTimingStyle.setText("请选择");
            } else {
                tvAddTimingStyle.setText(buffer.toString());
            }
        }
    }
}
