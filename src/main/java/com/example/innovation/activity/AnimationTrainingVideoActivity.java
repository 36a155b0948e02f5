/*
 * Shows one video's details and plays it, reporting viewing activity to the server as it goes.
 * initData reads the video id from the intent and getData loads the detail record, which fills the
 * labels, stores avId, avUrl, curl, checkCount and icheck, and only then calls initPlayer. The
 * player listener drives the rest: entering the playing state posts a view-history record and
 * starts a one-second Handler tick that counts watched seconds in time. timeTag posts that count
 * every 60 seconds, on automatic completion, and on leaving by the back button or back key unless
 * isLook is already true. Automatic completion also enables btnNext and posts a watch status, and
 * btnNext opens ComChoiceActivity, whose result code 2 closes this screen too.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.example.innovation.R;
import com.example.innovation.bean.AvDailBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.jzvideo.IPalyLister;
import com.example.innovation.widgets.jzvideo.MyJZVideoPlayerStandard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * des:视频详情
 */
public class AnimationTrainingVideoActivity extends BaseActivity {
    @BindView(R.id.tv_avName)
    TextView tvVideoName;
    @BindView(R.id.tv_sn)
    TextView tvVideoTheme;
    @BindView(R.id.videoplayer)
    MyJZVideoPlayerStandard videoPlayer;//视频盒子
    @BindView(R.id.btn_pxcs)
    Button btnNext;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_avtype)
    TextView tvVideoType;

    private LoadingDialog progressDialog;
    /**
     * Filled from the "id" intent extra and sent as the key of the detail request.
     */
    private String id = "";

    /**
     * Starts as "0" so the Integer.valueOf check in the next-button handler still parses if no
     * detail arrived; getData replaces it with the server's id.
     */
    private String avId = "0";//视频id
    /**
     * Set on completion; the back paths call timeTag only while this is false, since automatic
     * completion has already submitted the seconds.
     */
    private boolean isLook = false;//是否已经计时处理，避免重复提交（是否退出界面的时候已经退出了）
    private String checkCount;
    private String curl;
    private String avUrl;
    private String avName;
    /**
     * Chooses whether btnNext is shown and whether setVideoRead sends "2" or "1".
     */
    private int icheck;//1考试，0不考试

    /**
     * Never reset, so it holds the total seconds played in this screen, not the seconds since the
     * last submission.
     */
    private Integer time = 0;//用来计时

    @Override
    protected int setContentViewId() {
        return R.layout.activity_animation_training_video;//播放界面
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("视频详情");
        progressDialog = ShowDialog(R.string.please_wait);
        id=getIntent().getStringExtra("id");
        // Stays disabled until the detail reports a passed exam or the video finishes on its own.
        btnNext.setEnabled(false);
        getData();
    }

    private void getData(){
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("sysUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));

        NetWorkUtil.loadDataPost(nowActivity, "https://www.service-host.example/svc/app/cartoon/selectCartoonDetail", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String message, int currentPage) {
                progressDialog.dismiss();
                AvDailBean.DataBean dataBean = new Gson().fromJson(response, new TypeToken<AvDailBean.DataBean>() {
                }.getType());

                tvVideoName.setText(dataBean.getName());
                tvVideoTheme.setText(dataBean.getSubjectName());
                tvVideoType.setText(dataBean.getTypeName());
                tvDes.setText(dataBean.getDescription());

                // These fields feed the later requests and the player, so initPlayer and the
                // report methods depend on this callback having run.
                avId = dataBean.getId();
                checkCount = dataBean.getCheckCount();
                avUrl = dataBean.getCartoonUrl();
                // The cover path from the response is appended to the fixed media base to form the
                // thumbnail URI.
                curl = "https://www.media-host.example/"+dataBean.getCartoonCover();
                avName = dataBean.getName();
                icheck = dataBean.getIsCheck();

                if(icheck==1){//需要考试
                    btnNext.setVisibility(View.VISIBLE);

                    // A check status of 2 enables the button at once; otherwise it stays visible
                    // but disabled until automatic completion.
                    if(dataBean.getCheckStatus()==2){//表示考试过了
                        btnNext.setTextColor(0xFFFFFFFF);
                        btnNext.setBackgroundColor(getResources().getColor(R.color.title_color));
                        btnNext.setEnabled(true);
                    }
                }else{
                    btnNext.setVisibility(View.GONE);
                }
                // The player is set up only here, so on failure no video source is loaded.
                initPlayer();
            }

            @Override
            public void onFailure(String response, int total, String message, int currentPage) {
                progressDialog.dismiss();
            }
        }));
    }

    @Override
    public void setOnListener() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(nowActivity, ComChoiceActivity.class);
                if(Integer.valueOf(avId)>0){
                    intent.putExtra("avid", avId);
                    intent.putExtra("checkCount", checkCount);
                }
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(intent,1);
            }
        });
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLook) {
                    timeTag();
                }
                finish();
            }
        });
    }

    public void initPlayer() {
        // Passed an empty title, so the player shows none.
        videoPlayer.setUp(avUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        Uri uri = Uri.parse(curl);
        videoPlayer.thumbImageView.setImageURI(uri);
        videoPlayer.setiPalyLister(new IPalyLister() {
            @Override
            public void onCompletion() {
                // Only marks the video as seen; unlike onAutoCompletion it submits nothing.
                isLook = true;
            }

            @Override
            public void onAutoCompletion(long t) {
                btnNext.setTextColor(0xFFFFFFFF);
                btnNext.setBackgroundColor(getResources().getColor(R.color.title_color));
                btnNext.setEnabled(true);

                // Sends status "2" when an exam is required and "1" otherwise.
                if(icheck==1){
                    setVideoRead("2");
                }else{
                    setVideoRead("1");//1观看完不需要考试，记录提交
                }

                isLook = true;
                timeTag();
            }

            @Override
            public void onStatePlaying() {
                // Runs on each entry into the playing state, so resuming after a pause posts
                // another history record and restarts the tick.
                submitRecorder();
                handlerTime.post(runnable);
            }
            @Override public void onStateError() {
            }
        });
    }

    // 定义runnable 每隔一秒执行一次，累计观看秒数
    private Handler handlerTime = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            if (handlerTime != null) {
                // Removing pending ticks first keeps a single tick chain even when onStatePlaying
                // posts the runnable again while a delayed tick is queued.
                handlerTime.removeCallbacks(runnable);
            }
            // Stops when the player is no longer playing; onStatePlaying starts it again.
            if (videoPlayer.currentState != JZVideoPlayer.CURRENT_STATE_PLAYING) {
                return;
            }
            // Reschedules itself for one second later.
            handlerTime.postDelayed(this, 1 * 1000);

            // The immediate first run also counts, so a start followed by 59 further ticks reaches
            // 60.
            time++;

            // With time at 60 and 120 this posts 60 and then 120, each the running total.
            if (time % 60 == 0) {//记录一分钟,保存下
                timeTag();
            }
        }
    };

    /**
     * des:提交观看/考试状态
     **/
    private void setVideoRead(String status) {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", String.valueOf(SharedPrefUtils.getString(this, "jydId", "-1")));
        params.put("sysUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("userOrganizationId",SharedPrefUtils.getString(this, "userOrId", ""));
        params.put("cartoonId", avId);
        params.put("checkStatus", status);//1观看完不需要考试，2需要考试
        params.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        // The result is ignored in both callbacks.
        NetWorkUtil.loadDataPost(nowActivity, "https://www.service-host.example/svc/app/cartoonExam/save", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String message, int currentPage) {
            }

            @Override
            public void onFailure(String response, int total, String message, int currentPage) {

            }
        }));
    }

    /**
     * des:添加浏览点击记录
     **/
    private void submitRecorder() {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", String.valueOf(SharedPrefUtils.getString(this, "jydId", "-1")));
        params.put("sysUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("userOrganizationId",SharedPrefUtils.getString(this, "userOrId", ""));
        params.put("cartoonId", avId);
        params.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));

        NetWorkUtil.loadDataPost(nowActivity, "https://www.service-host.example/svc/app/cartoonViewHistory/insert", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String message, int currentPage) {
            }

            @Override
            public void onFailure(String response, int total, String message, int currentPage) {

            }
        }));
    }

    /**
     * 提交视频观看时长（秒）
     */
    private void timeTag() {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", String.valueOf(SharedPrefUtils.getString(this, "jydId", "-1")));
        params.put("repersonId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("userOrganizationId",SharedPrefUtils.getString(this, "userOrId", ""));
        params.put("type", "3");
        params.put("videoId", avId);
        // Sends the running total; for example, leaving after 150 seconds sends 150 even though
        // 120 was posted earlier.
        params.put("continueTime", time + "");

        NetWorkUtil.loadDataPost(nowActivity, "https://www.service-host.example/svc/app/syntheticalBill/insertTrain", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String message, int currentPage) {
            }

            @Override
            public void onFailure(String response, int total, String message, int currentPage) {

            }
        }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same path as the title-bar back button and returns true to
        // consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isLook) {
                timeTag();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Result code 2 from the exam screen closes this screen as well.
                if (resultCode == 2) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the player handle back first, for example to leave full screen, before the screen
        // closes.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once playback is released the tick stops on its next run, because the player is no
        // longer in the playing state.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued tick so none runs after the screen is destroyed.
        handlerTime.removeCallbacks(runnable);
    }

}
