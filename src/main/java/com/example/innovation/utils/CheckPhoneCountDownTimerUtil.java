/*
 * Drives a TextView as a retry countdown. While it runs, the view is unclickable, grey and shows
 * the remaining seconds; when it finishes, the view reads "retry" and becomes clickable again. The
 * caller starts it with start().
 */
package com.example.innovation.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.example.innovation.R;

public class CheckPhoneCountDownTimerUtil extends CountDownTimer {
    private TextView mTextView;

    /**
     * 参数 (总毫秒数,间隔毫秒数)
     */

    public CheckPhoneCountDownTimerUtil(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;

    }

    @Override
    public void onTick(long millisUntilFinished) {

        mTextView.setClickable(false);
        // Integer division truncates, so 59500 ms remaining shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "秒后获取");
        mTextView.setTextColor(Color.parseColor("#A8A8A8"));
        mTextView.setBackgroundResource(R.drawable.hollow_gray_corner_24);

    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setTextColor(Color.parseColor("#fc7a5a"));
        mTextView.setBackgroundResource(R.drawable.check_phone_yan);

    }

}
