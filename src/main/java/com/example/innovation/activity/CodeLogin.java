/*
 * Confirms a login request identified by a uuid and type from the launching intent, by posting
 * them with the user's saved login name and password to the code-login endpoint. Two views close
 * the screen without sending anything. The login view sends the request. The screen closes only
 * when the server reports success; otherwise it shows the server's message and stays open so the
 * user can try again.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class CodeLogin extends BaseActivity {
    @BindView(R.id.gb)
    TextView tvGb;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    private String uuid;
    private String type;
    @Override
    protected int setContentViewId() {
        return R.layout.codelogin;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvGb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // getStringExtra returns null when an extra is absent, and that null is later put into the
        // request map as is; the click handler below reads these fields.
        uuid=getIntent().getStringExtra("uuid");
        type=getIntent().getStringExtra("type");
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String>map=new HashMap<>();
                // Credentials are read from shared preferences when the button is clicked, not
                // when the screen opens, so whatever is saved at that moment is sent.
                map.put("loginName", SharedPrefUtils.getString(CodeLogin.this.nowActivity,"loginName",""));
                map.put("password",SharedPrefUtils.getString(CodeLogin.this.nowActivity,"pwd",""));
                map.put("platform","1");
                map.put("uuid",uuid);
                map.put("type",type);
                NetWorkUtil.loadDataPost(nowActivity,HttpUrl.CODE_LOGIN,map, new MyStringCallback(nowActivity,new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int error) {
                        // Both outcomes show the server's msg, but only success closes the screen.
                        ToastUtil.showToast(CodeLogin.this,msg);
                        finish();
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int error) {
                        ToastUtil.showToast(CodeLogin.this,msg);
                    }
                }));
            }
        });
    }

    @Override
    public void setOnListener() {

    }
}
