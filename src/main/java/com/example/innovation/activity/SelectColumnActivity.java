/*
 * Lets the user pick which version of the app to enter and then opens MainActivity. initData asks
 * the server, by the stored organizationId, which entries to offer, and shows each of the two
 * special entries only when its flag is 1. A click stores the choice in shared preferences, and
 * for the two special entries also switches the static HttpUrl.Y_BASE_URL, before startHome
 * replaces this screen.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.AppWhiteInfoBean;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SelectColumnActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.yayun)
    RelativeLayout yayun;
    @BindView(R.id.shenyun)
    RelativeLayout shenyun;
    @BindView(R.id.space)
    Space space;
    private String title;
    private String isFrom = "";
    private boolean isRelease = true;
    private boolean isFirstInManage = true;
    private String photo = "";
    private int mQiyeId = -1;
    @Override
    public void initView() {
        ButterKnife.bind(this);
        // INVISIBLE hides the back button but keeps its space in the title bar.
        ibBack.setVisibility(View.INVISIBLE);
        tvTitle.setText("选择版本");
    }

    @Override
    public void initData() {
        String orId = SharedPrefUtils.getString(this, "organizationId", "");
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", String.valueOf(orId));
        // The base URL comes from the stored wfwUrl, with a built-in default when none is saved.
        String wfwUrl = SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://yq.cloud.shop-service.example/pro-api/");
        String url = wfwUrl + "zsastatistics/appWhite/selectAppWhiteInfo";
        NetWorkUtil.loadPostWfw(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                AppWhiteInfoBean bean = new Gson().fromJson(response, AppWhiteInfoBean.class);
                if (bean.getShowAsianEntry() == 1) {
                    yayun.setVisibility(View.VISIBLE);
                } else {
                    yayun.setVisibility(View.GONE);
                }
                if (bean.getShowProviceEntry() == 1) {
                    shenyun.setVisibility(View.VISIBLE);
                } else {
                    shenyun.setVisibility(View.GONE);
                }
                // The gap between the two entries is shown only when both flags are 1, so a single
                // visible entry has no space beside it.
                if (bean.getShowProviceEntry() == 1 && bean.getShowAsianEntry() == 1) {
                    space.setVisibility(View.VISIBLE);
                } else {
                    space.setVisibility(View.GONE);
                }
            }

            // Failure is ignored: the entries keep the visibility set in the layout.
            @Override
            public void onFailure(String response, int total, String msg, int error) {

            }
        }));
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_select_column;
    }

    @Override
    public void setOnListener() {

    }

    @OnClick({R.id.yayun, R.id.shenyun, R.id.richang})
    public void clickedView(View v) {
        switch (v.getId()) {
            case R.id.yayun:
                 SharedPrefUtils.setString(nowActivity, "appWhite", "1");
                    // Y_BASE_URL is a static field, so the change applies to every later read of
                    // it in this process.
                    HttpUrl.Y_BASE_URL = HttpUrl.ASIAN_GAME;
                    SharedPrefUtils.setString(this, "appType", "1");
                    startHome();
                break;
            case R.id.shenyun:
                HttpUrl.Y_BASE_URL = HttpUrl.SHENGYUN_GAME;
                SharedPrefUtils.setString(nowActivity, "appWhite", "1");
                SharedPrefUtils.setString(this, "appType", "2");
                startHome();
                break;
            // The daily entry only sets appWhite to "0"; it leaves Y_BASE_URL and appType as they
            // were.
            case R.id.richang:
                SharedPrefUtils.setString(nowActivity, "appWhite", "0");
                startHome();
                break;
        }
    }

    private void startHome() {
        // finish removes this screen so Back from MainActivity does not return here.
        startActivity(new Intent(nowActivity, MainActivity.class));
        finish();
    }
}
