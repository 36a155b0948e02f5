/*
 * Settings screen that shows whether the logged-in user has a bound phone, opens account,
 * agreement and information screens, and logs out after confirmation. LoadData sends the stored
 * loginName to the server, and the reply sets both the phone label and the flag later passed to
 * BindPhoneAct. An event with code 450 repeats that check. Confirming the exit dialog clears the
 * stored tokens, removes the push alias and the Tuya session when the SDKs were initialised,
 * closes printer ports, and starts the login screen in a cleared task.
 */
package com.example.innovation.activity;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.MyEvent;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.fragment.PromptDialogFragment;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.PhoneShowUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.print.DeviceConnFactoryManager;
import com.example.innovation.widgets.LoadingDialog;
import com.tencent.smtt.sdk.QbSdk;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class SetActivity extends BaseActivity implements PromptDialogFragment.OnClickListener{

    @BindView(R.id.tv_bind_data)
    TextView bindData;
    @BindView(R.id.tv_showphone)
    TextView tvShowphone;
    /**
     * Set only by LoadData's reply; it chooses the flag sent to BindPhoneAct, -1 when a phone is
     * bound and 200 when none is.
     */
    private boolean isBindPhpne=false;
    /**
     * Holds the raw reply when a phone is bound; it is shown masked, not as is.
     */
    String bindPhoneStr="";
    private PushAgent mPushAgent;
    private LoadingDialog progressDialog;

    @Override
    public void initView() {
        mPushAgent = PushAgent.getInstance(this);
        // The push agent is obtained here so that onRightBtnClick can use it to remove the alias
        // at logout.
        mPushAgent.onAppStart();
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("设置");
        // Created before LoadData, which shows it at once.
        progressDialog=ShowDialog(R.string.please_wait);
        LoadData();
        // Registered after the first load starts; later reloads come through onEventMainThread.
        EventBus.getDefault().register(this);
    }

    private void LoadData() {
        progressDialog.show();
        Map<String,String>map=new HashMap<>();
        map.put("userName",SharedPrefUtils.getString(this,"loginName",""));
        NetWorkUtil.loadDataPost(nowActivity,HttpUrl.IS_BIND_PHONE,map,new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.dismiss();
                // A reply of "0" means no phone is bound, and any other reply is taken as the
                // phone number itself and masked by PhoneShowUtils before display.
                if("0".equals(response)){
                    isBindPhpne=false;
                    bindData.setText("绑定手机号");
                }else{
                    isBindPhpne=true;
                    bindPhoneStr=response;
                    bindData.setText("更绑手机号");
                    tvShowphone.setVisibility(View.VISIBLE);
                    tvShowphone.setText(PhoneShowUtils.showUtils(bindPhoneStr));
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // On failure the label and flag keep their previous values, which on the first
                // load means the button treats the user as having no phone.
                progressDialog.dismiss();
            }
        }));
    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_set;
    }

    @OnClick({R.id.btn_modiy_pwd, R.id.btn_logoff, R.id.btn_protocol, R.id.btn_protocol_user,
            R.id.btn_bindPhone, R.id.btn_exit, R.id.btn_about, R.id.btn_version_information})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_modiy_pwd:
                startActivity(new Intent(this, InnerModiyPwdActivity.class));
                break;
            case R.id.btn_logoff:
                startActivity(new Intent(this, LogOffActivity.class));
                break;
            case R.id.btn_protocol:
                startActivity(new Intent(nowActivity, NewWebViewActivity.class)
                        .putExtra("title_text", "隐私政策")
                        .putExtra("url", "https://www.provider.example/statusweb/h5/agreement/privacy.html"));
                break;
            case R.id.btn_protocol_user:
                startActivity(new Intent(nowActivity, NewWebViewActivity.class)
                        .putExtra("title_text", "用户协议")
                        .putExtra("url", "https://www.provider.example/statusweb/h5/agreement/index.html"));
                break;
            case R.id.btn_bindPhone:
                Intent intent=new Intent(this,BindPhoneAct.class);
                if(isBindPhpne){
                    intent.putExtra("flag",-1);
                }else{
                    intent.putExtra("flag",200);
                }
                startActivity(intent);
                break;
            case R.id.btn_exit:
                PromptDialogFragment dialogFragment = new PromptDialogFragment();
                Bundle bundle=new Bundle();
                // The dialog id is passed back to the click callbacks, but onRightBtnClick does
                // not check it.
                bundle.putInt("dialogId",1);
                bundle.putString("message","您将退出应用，是否确定？");
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getFragmentManager(),"PromptDialogFragment");
                break;
            case R.id.btn_about:
                startActivity(new Intent(this,AboutActivity.class));
                break;
            case R.id.btn_version_information:
                startActivity(new Intent(this,VersionInformationActivity.class));
                break;
            default:
                break;
        }
    }

    // Reloads the bound phone state when code 450 is received
    public void onEventMainThread(MyEvent event) {
        // EventBus delivers onEventMainThread on the main thread, which LoadData needs because it
        // shows a dialog and updates views.
        switch (event.getMsgcode()){
            case 450:
                LoadData();
                break;
            default:
                break;
        }
    }
    @Override
    public void onRightBtnClick(DialogFragment dialog, int dialogId) {
        // Auto-login and every stored token are cleared first, so the login screen opened below
        // starts without a session.
        SharedPrefUtils.setBoolean(this, "isAutoLogin", false);
        SharedPrefUtils.setString(this, "node", "");
        SharedPrefUtils.setString(this, "token", "");
        SharedPrefUtils.setString(this, "tokenCampus", "");
        SharedPrefUtils.setString(this, "appToken", "");

        // The push alias and Tuya calls run only when the isSdkInited flag is set, because they
        // rely on those SDKs having been started.
        boolean isSdkinited = SharedPrefUtils.getBooelan(this, "isSdkInited", false);
        if (isSdkinited) {
            // The alias is built from the stored user id, with "0" when none is stored; the
            // callback's result is ignored.
            mPushAgent.deleteAlias("zsa-" + SharedPrefUtils.getString(this,"id","0"), "zsacom", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                }
            });
            tuyaOndestroy();
        }
        DeviceConnFactoryManager.closeAllPort();
        // Result code 1 is set before the activity finishes so that a caller waiting for a result
        // receives it.
        setResult(1);
        activityBackToLogin(LoginActivity.class);
    }

    private void activityBackToLogin(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // CLEAR_TASK together with NEW_TASK empties the current task, so Back from the login
        // screen cannot return to any screen of the session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Both branches finish this activity; when X5 cannot load, QbSdk.reset runs first.
        if (QbSdk.canLoadX5(this)) {
            finish();
        }else{
            QbSdk.reset(this);
            finish();
        }
    }

    @Override
    public void onLeftBtnClick(DialogFragment dialog, int dialogId) {


    }

    // Releases the Tuya SDK and logs the Tuya user out
    private void tuyaOndestroy() {
        // The SDK is destroyed before the user logout is issued, and the outcome of the logout is
        // ignored in both callbacks.
        TuyaHomeSdk.onDestroy();
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String code, String error) {

            }
        });
    }
}
