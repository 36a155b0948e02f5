package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The pesticide residue test ledger, the home menu 农残检测; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class PesticideDetectionActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The title is the home-menu entry that opens this screen, 农残检测.
        tvTitle.setText("农残检测");
    }

    @Override
    public void setOnListener() {
    }
}
