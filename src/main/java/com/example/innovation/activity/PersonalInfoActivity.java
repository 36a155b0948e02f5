package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The user's personal information, opened from the head picture of the main screen. Nothing in the
 * app shows its content, so it opens with its title and back button; the photo grids tell it which
 * grid (setIndexChose) a picture is being added to.
 */
public class PersonalInfoActivity extends BaseActivity {
    /**
     * Which photo grid a picked picture belongs to, set by that grid through setIndexChose.
     */
    private int indexChose;

    public void setIndexChose(int indexChose) {
        this.indexChose = indexChose;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
        tvTitle.setText("个人信息");
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
    }
}
