package com.example.innovation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;
import com.example.innovation.adapter.TabFragmentPagerAdapter;
import com.example.innovation.fragment.StepEmployeeFrg;

import java.util.Arrays;

/**
 * The step-by-step employee entry: step one is the employee's form (StepEmployeeFrg), which checks
 * the fields, the phone and ID number and uploads the appointment files before it turns to step
 * two; step two shows whom it will save and saves it. Started with "title" and, to edit, "id"
 * (the employee screen adds its health certificate: healthBegindate, healthTime, healthType,
 * healthImg, healthNum); answers result code 1 once saved.
 */
public class AddStepEmployeeActivity extends BaseActivity {
    /**
     * Static: readers see the fragment and pager set by the latest initData.
     */
    public static StepEmployeeFrg stepEmployeeFrg;
    public static ViewPager vpStep;
    private TextView tvPrev;
    private TextView tvNext;
    private final ConfirmFrg confirmFrg = new ConfirmFrg();

    @Override
    protected int setContentViewId() {
        return R.layout.ac_add_step_employee;
    }

    @Override
    public void initView() {
        vpStep = findViewById(R.id.vp_step);
        tvPrev = findViewById(R.id.tv_step_prev);
        tvNext = findViewById(R.id.tv_step_next);
    }

    @Override
    public void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        stepEmployeeFrg = new StepEmployeeFrg();
        stepEmployeeFrg.setIsFinish(new StepEmployeeFrg.isFinishLis() {
            @Override
            public void no() {
            }

            @Override
            public void yes(String id, String name, String idCard) {
                setResult(1);
                finish();
            }
        });
        // Page 0 is the form and page 1 the confirmation; the position checks below rely on this
        // order.
        vpStep.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList(stepEmployeeFrg, confirmFrg)));
    }

    @Override
    public void setOnListener() {
        tvNext.setOnClickListener(v -> {
            if (vpStep.getCurrentItem() == 0) {
                stepEmployeeFrg.progressDialog.show();
                stepEmployeeFrg.isExistTel();
            } else {
                // On step two the form saves; its yes() callback then returns result code 1 and
                // closes the screen.
                stepEmployeeFrg.submit();
            }
        });
        tvPrev.setOnClickListener(v -> vpStep.setCurrentItem(0));
        vpStep.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvPrev.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                tvNext.setText(position == 1 ? "提交" : "下一步");
                if (position == 1) {
                    // Refilled each time step two is shown, so edits made after going back appear.
                    confirmFrg.show(stepEmployeeFrg.getName(), stepEmployeeFrg.getIdCard());
                }
            }
        });
    }

    /**
     * The form's photo pickers are started from this screen, so their pictures are handed on to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker codes 188 and 909 are passed on to the form.
        if (requestCode == 188 || requestCode == 909) {
            stepEmployeeFrg.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Step two: the name and ID number about to be saved.
     */
    public static class ConfirmFrg extends Fragment {
        private TextView text;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The view is made here, so show() must not run before onCreateView.
            text = new TextView(getContext());
            text.setPadding(48, 48, 48, 48);
            text.setTextSize(16);
            return text;
        }

        void show(String name, String idCard) {
            text.setText("姓名：" + name + "\n身份证号：" + idCard);
        }
    }
}
