/*
 * Signs a user in through a chain of network calls, each started from the previous call's
 * callback. The chain looks up a server node for the account name, resolves two base URLs for that
 * node, fetches a preliminary token, and then posts the credentials. On success it saves the
 * profile and organisation data to shared preferences, checks the white list and, when a campus
 * URL was resolved, campus membership. It then opens one of three home screens. The fields node,
 * campusUrl, appWhite and verificationCode carry state between these callbacks, so the steps must
 * run in this order. Both failed and successful lookups usually fall through to the next step
 * rather than stopping the login.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.activity.school.Shaoxing_SampleListActivity;
import com.example.innovation.bean.LoginBeforeBean;
import com.example.innovation.bean.LoginUserBean;
import com.example.innovation.bean.NewTokenBean;
import com.example.innovation.bean.TokenBean;
import com.example.innovation.food.H5WebViewActivit;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.MD5;
import com.example.innovation.utils.MacUtils;
import com.example.innovation.utils.RSAEncrypt;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.CheckPhoneDialog;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//登录页面
public class LoginActivity extends BaseActivity {



    private final String TAG = "login";
    /**
     * Shared by every step of the chain: each step shows it again, and only the steps that end the
     * flow or stop on an error cancel or dismiss it.
     */
    private LoadingDialog loadingDialog;
    private CheckPhoneDialog checkPhoneDialog;
    /**
     * Server node for the entered account; it is filled by the getUrl lookup, defaults to "1" and
     * is sent to both URL lookups.
     */
    private String node = "";
    /**
     * Holds the campus host without the scheme, ending in a slash; appWhiteColumn checks only
     * whether it is empty to choose the campus token path. It keeps its value from an earlier
     * attempt in this activity if a later lookup fails.
     */
    private String campusUrl = "";
    /**
     * Raw white-list response; goHomePage opens the column-selection screen only when this equals
     * "1".
     */
    private String appWhite = "";
    /**
     * Empty on the first attempt; CheckPhoneDialog sets it, and every later login() call in this
     * activity sends it.
     */
    private String verificationCode = ""; //双因素验证

    /**
     * Agreement checkbox; onViewClicked refuses to log in unless it is checked.
     */
    @BindView(R.id.cb_xy)
    CheckBox cbXy;

    public static void restart(Context context) {        // 重启App，意味着重新拉起LoginActivity。
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK clears the current task, so the login screen becomes
        // its only activity; NEW_TASK also lets a non-activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.cb_remPwd)
    CheckBox cbRemPwd;
    @BindView(R.id.tv_login)
    ImageView tvLogin;

    @BindView(R.id.tv_protocol_user)
    TextView tvProtocolUser;

    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

        // Created once here and reused by every network step below.
        loadingDialog = DialogUtils.createLoadingDialog(nowActivity, "正在登录...");
        // Clears the token list saved by a previous session; login success writes it again.
        SharedPrefUtils.setString(nowActivity, "tokenArray", "");

        // The account name is always prefilled, but the saved password is filled in only when
        // "remember password" was on.
        boolean booelan = SharedPrefUtils.getBooelan(this, "isRemPwd", false);
        etUserName.setText(SharedPrefUtils.getString(this, "account", ""));
        if (booelan) {
            cbRemPwd.setChecked(true);
            etPwd.setText(SharedPrefUtils.getString(this, "pwd", ""));
        }

        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#FC8D6A"));
        SpannableStringBuilder style = new SpannableStringBuilder("已阅读并同意百川汇《用户协议》");
        // Index 9 is where 《 starts, so only the bracketed agreement title through the end of the
        // text is coloured.
        style.setSpan(new TextAppearanceSpan(null, 0, 0, colorStateList, null), 9, style.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvProtocolUser.setText(style);

        SpannableStringBuilder stylePrivate = new SpannableStringBuilder("《隐私政策》");
        // The privacy-policy text is coloured over its whole length, from 0 to length().
        stylePrivate.setSpan(new TextAppearanceSpan(null, 0, 0, colorStateList, null), 0, stylePrivate.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvProtocol.setText(stylePrivate);

    }

    @Override
    public void setOnListener() {
        // Persists the remember-password choice as soon as the box is clicked; login success
        // writes the same flag again.
        cbRemPwd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (cbRemPwd.isChecked()) {
                    SharedPrefUtils.setBoolean(nowActivity, "isRemPwd", true);
                } else {
                    SharedPrefUtils.setBoolean(nowActivity, "isRemPwd", false);
                }
            }
        });

        cbXy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }

    private void forgetPassword() {
        startActivity(new Intent(LoginActivity.this, UpdatePwd.class));
    }

    /**
     * Resolves the node before opening the password reset screen, so that screen can read "node"
     * from preferences. Only the account name is required here.
     */
    private void getNodeBeforeGoToForgert() {
        String account = etUserName.getText().toString();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(LoginActivity.this, "用户名不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        loadingDialog.show();
        String url = "https://www.vendor-site.example/zsacom/app/system/getUrl";
        Map<String, String> params = new HashMap<>();
        params.put("loginName", account);
        NetWorkUtil.loadDataPost(nowActivity, url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int errcode, String errno, int code) {
                loadingDialog.cancel();
                // An empty body leaves node unchanged; if it is still empty, the check below sets
                // it to "1".
                if (Util.isEmpty(result)) {
                } else {
                    LoginBeforeBean loginBeforeBean = new Gson().fromJson(result, LoginBeforeBean.class);
                    if (loginBeforeBean != null) {
                        node = loginBeforeBean.getNode();
                    }
                }
                if (Util.isEmpty(node)) {
                    node = "1";
                }
                SharedPrefUtils.setString(nowActivity, "node", node);
                // Called on every successful response, even when the body was empty; on failure
                // only the error text is shown.
                forgetPassword();
            }

            @Override
            public void onFailure(String result, int errcode, String errno, int code) {
                loadingDialog.cancel();
                Toast.makeText(LoginActivity.this, errno, Toast.LENGTH_SHORT).show();
            }
        }));

    }

    /**
     * Starts the login chain. It requires both fields to be non-empty before any request, then
     * asks which node serves this account.
     */
    private void loginBefore(String tag) {
        String account = etUserName.getText().toString();

        if (TextUtils.isEmpty(account)) {
            Toast.makeText(LoginActivity.this, "用户名不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etPwd.getText().toString())) {
            Toast.makeText(LoginActivity.this, "密码不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }

        loadingDialog.show();
        String url = "https://www.vendor-site.example/zsacom/app/system/getUrl";

        Map<String, String> params = new HashMap<>();
        params.put("loginName", account);
        // The server response is parsed straight into LoginBeforeBean. On error only the dialog is
        // closed, so the chain stops without a message from this code.
        NetWorkUtil.loadDataPostModel(LoginActivity.this, url, params, LoginBeforeBean.class, loginBeforeBean -> loginBeforeResponse(loginBeforeBean), error -> {
            loadingDialog.cancel();
        });

    }

    private void loginBeforeResponse(LoginBeforeBean loginBeforeBean) {
        if (loginBeforeBean != null) {
            // A null bean leaves node at its previous value. Any empty result ends as "1", and
            // that value is saved as "node" before the URL lookups use it.
            node = loginBeforeBean.getNode();
        }
        if (Util.isEmpty(node)) {
            node = "1";
        }
        SharedPrefUtils.setString(nowActivity, "node", node);
        getCampusUrl();
    }

    //登录前获取域名
    private void getCampusUrl() {
        // Resolves the campus host for the node. Success or failure, the flow continues to
        // getHttpUrl.
        loadingDialog.show();
        String url = "https://yq.cloud.vendor-site.example/pro-api/zsabasedata/userLogin/loginGetNewUrlByNode";
        Map<String, String> params = new HashMap<>();
        params.put("node", node);
        NetWorkUtil.loadPublicUrl(nowActivity, url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int errcode, String errno, int code) {
                if (!result.endsWith("/")) {
                    result += "/";
                }
                SharedPrefUtils.setString(nowActivity, "campusUrl", "https://" + result);
                campusUrl = result;
                getHttpUrl();
            }

            @Override
            public void onFailure(String result, int errcode, String errno, int code) {
                // On failure campusUrl is not updated, so the campus token step later runs only if
                // an earlier lookup filled it.
                loadingDialog.cancel();
                getHttpUrl();
            }
        }));

    }

    //通过node获取http域名
    private void getHttpUrl() {
        // Resolves the base host for the other API, saved as "wfwUrl" and later used by
        // appWhiteColumn.
        loadingDialog.show();
        String url = "https://yq.cloud.vendor-site.example/pro-api/zsabasedata/userLogin/loginGetUrlByNode";
        Map<String, String> params = new HashMap<>();
        params.put("node", node);
        NetWorkUtil.loadPublicUrl(nowActivity, url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int errcode, String errno, int code) {
                if (!result.endsWith("/")) {
                    result += "/";
                }
                SharedPrefUtils.setString(nowActivity, "wfwUrl", "https://" + result);
                getToken(result);
            }

            @Override
            public void onFailure(String result, int errcode, String errno, int code) {
                loadingDialog.cancel();
                // Without a host there is no token request, so the flow goes straight to the
                // credential login.
                login();
            }
        }));

    }

    //获取token
    private void getToken(String wfwUrl) {
        // Requests a token signed with an MD5 digest of the app id, the current timestamp and the
        // app secret; the secret itself is not sent.
        loadingDialog.show();

        Map<String, String> params = new HashMap<>();

        String timeStamp = String.valueOf(System.currentTimeMillis());
        String appId = "YOUR_APP_ID";
        String appSecret = "YOUR_APP_SECRET";
        params.put("appId", appId);
        params.put("timestamp", timeStamp);

        // The parameter order in this string is fixed; for appId A, timestamp 1700 and secret S it
        // reads "appId=A&timestamp=1700&appSecret=S".
        String token = "appId=" + appId + "&timestamp=" + timeStamp + "&appSecret=" + appSecret;
        try {
            // If hashing throws, accessToken is left out and the request is still sent.
            params.put("accessToken", MD5.getMD5(token));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = "https://" + wfwUrl + "zsabasedata/systemUser/login/getToken";
        NetWorkUtil.loadPublicUrl(nowActivity, url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int errcode, String errno, int code) {

                TokenBean tokenBean = new Gson().fromJson(result, TokenBean.class);
                // A response without a user object leaves the earlier token and userId preferences
                // unchanged.
                if (null != tokenBean.getUser()) {
                    if (null != tokenBean.getUser().getToken()) {
                        SharedPrefUtils.setString(nowActivity, "token", tokenBean.getUser().getToken());
                    }
                    if (null != tokenBean.getUser().getUserId()) {
                        SharedPrefUtils.setString(nowActivity, "userId", tokenBean.getUser().getUserId());
                    }
                }

                // Login runs whether or not the token call succeeds.
                login();
            }

            @Override
            public void onFailure(String result, int errcode, String errno, int code) {
                loadingDialog.cancel();
                login();
            }
        }));


    }

    /**
     * The fields are checked again because this method is also entered from getHttpUrl, getToken
     * and the phone-verification dialog, with the dialog possibly showing.
     */
    private void login() {
        String userName = etUserName.getText().toString();
        String password = etPwd.getText().toString();


        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(LoginActivity.this, "用户名不能为空!", Toast.LENGTH_SHORT).show();
            loadingDialog.cancel();
            return;
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(LoginActivity.this, "密码不能为空!", Toast.LENGTH_SHORT).show();
            loadingDialog.cancel();
            return;
        }

        // A device identifier and the local IP are sent with the credentials; an empty IP is sent
        // as "".
        String iphoneUuid = MacUtils.getMobileMAC(LoginActivity.this);
        String ipAddress = MacUtils.getLocalIpAddress();

        Map<String, String> params = new HashMap<>();
        params.put("verificationCode", verificationCode);
        params.put("loginName", userName);//用户名
        try {
            // The password is sent RSA-encrypted with encrypt=1; if encryption throws, neither key
            // is added.
            params.put("password", RSAEncrypt.encrypt(password));//密码
            params.put("encrypt", "1");//是否加密
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("platform", "2");//平台类型
        params.put("ip", Util.isEmpty(ipAddress) ? "" : ipAddress);//ip地址
        params.put("macId", iphoneUuid);//macId--用户手机唯一标识

        String url = "https://www.vendor-site.example/zsacom/app/system/logins";

        NetWorkUtil.loadDataPost(nowActivity, url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int errcode, String errno, int code) {
                loadingDialog.cancel();

                // With remember-password on, auto-login is enabled and the account name is saved;
                // with it off, only the two flags are cleared.
                if (cbRemPwd.isChecked() == true) {
                    SharedPrefUtils.setBoolean(nowActivity, "isRemPwd", true);
                    SharedPrefUtils.setBoolean(nowActivity, "isAutoLogin", true);
                    SharedPrefUtils.setBoolean(nowActivity, "isClean", false);
                    SharedPrefUtils.setString(nowActivity, "account", userName);

                } else {
                    SharedPrefUtils.setBoolean(nowActivity, "isRemPwd", false);
                    SharedPrefUtils.setBoolean(nowActivity, "isAutoLogin", false);
                }
                // The password and the column account and password are saved whatever the checkbox
                // state.
                SharedPrefUtils.setString(nowActivity, "pwd", password);

                //保存账户密码
                SharedPrefUtils.setString(nowActivity, "columnAccount", userName);
                SharedPrefUtils.setString(nowActivity, "columnPsw", password);

                LoginUserBean loginUserBean = new Gson().fromJson(result, LoginUserBean.class);

                // Without organization, organization details and role organization, the user stays
                // on this screen with auto-login off; nothing below, including loginInfo and
                // tokenArray, is saved.
                if (loginUserBean.getOrganization() == null || loginUserBean.getOrganizationDetail() == null
                        || loginUserBean.getRoleOrganization() == null) {
                    SharedPrefUtils.setBoolean(nowActivity, "isAutoLogin", false);
                    ToastUtil.showToast(nowActivity, "尚未关联相关企业");
                    return;
                }

                // Raw response stored so other screens can read the full login payload.
                SharedPrefUtils.setString(nowActivity, "loginInfo", result);

                if (loginUserBean.getAppColumnList() != null) {
                    SharedPrefUtils.setString(nowActivity, "appColumnList", new Gson().toJson(loginUserBean.getAppColumnList()));
                }
                //多企业
                if (loginUserBean.getLoginInfo().organizations != null && loginUserBean.getLoginInfo().organizations.size() > 0) {
                    SharedPrefUtils.setString(nowActivity, "qiyeList", new Gson().toJson(loginUserBean.getLoginInfo().organizations));
                }
                //重定向H5首页
                SharedPrefUtils.setBoolean(nowActivity, "redirectH5", loginUserBean.isXyjxRedirectH5());
                SharedPrefUtils.setString(nowActivity, "xyjxDomainAddress", loginUserBean.getXyjxDomainAddress());

                //全部栏目
                SharedPrefUtils.setString(nowActivity, "appColumnAll", new Gson().toJson(loginUserBean.getAppColumnAll()));


                SharedPrefUtils.setString(nowActivity, "id", loginUserBean.getUser().getId());
                SharedPrefUtils.setString(nowActivity, "appToken", loginUserBean.getUser().getAppUserToken());

                SharedPrefUtils.setString(nowActivity, "userOrId", loginUserBean.getUser().getUserOrganizationId());

                SharedPrefUtils.setString(nowActivity, "username", loginUserBean.getUser().getZhName());
                SharedPrefUtils.setString(nowActivity, "chargeArea", loginUserBean.getOrganization().getChargeArea());
                SharedPrefUtils.setString(nowActivity, "chargeType", loginUserBean.getOrganization().getChargeType());
                SharedPrefUtils.setString(nowActivity, "titleName", loginUserBean.getOrganization().getAppTitleName());
                SharedPrefUtils.setString(nowActivity, "licenseno", loginUserBean.getOrganizationDetail().getLicenseno());
                SharedPrefUtils.setString(nowActivity, "permitnumberno", loginUserBean.getOrganizationDetail().getPermitnumberno());
                SharedPrefUtils.setString(nowActivity, "isCityBrainOrg", loginUserBean.getOrganizationDetail().getIsCityBrainOrg());
                SharedPrefUtils.setString(nowActivity, "fullName", loginUserBean.getOrganization().getFullName());
                SharedPrefUtils.setString(nowActivity, "name", loginUserBean.getOrganization().getName());
                SharedPrefUtils.setString(nowActivity, "jydId", loginUserBean.getOrganization().getId());
                // Same organisation id as "jydId", stored a second time as a string.
                SharedPrefUtils.setString(nowActivity, "organizationId", String.valueOf(loginUserBean.getOrganization().getId()));
                SharedPrefUtils.setString(nowActivity, "enterpriseType", loginUserBean.getOrganization().getEnterpriseType());
                SharedPrefUtils.setString(nowActivity, "newEnterpriseType", loginUserBean.getOrganization().getNewEnterpriseType());
                SharedPrefUtils.setString(nowActivity, "birth", loginUserBean.getUser().getBirth());
                SharedPrefUtils.setString(nowActivity, "icons", loginUserBean.getUser().getIcons());
                SharedPrefUtils.setInt(nowActivity, "monitorStatus", loginUserBean.getOrganizationDetail().getMonitorStatus());
                SharedPrefUtils.setString(nowActivity, "superviseId", loginUserBean.getOrganization().getSuperviseId());
                SharedPrefUtils.setString(nowActivity, "initial", loginUserBean.getUser().getInitial());
                SharedPrefUtils.setString(nowActivity, "phone", loginUserBean.getUser().getPhone());
                SharedPrefUtils.setString(nowActivity, "phoneAll", loginUserBean.getUser().getPhoneAll());
                SharedPrefUtils.setString(nowActivity, "city", loginUserBean.getOrganization().getCity());
                SharedPrefUtils.setString(nowActivity, "loginName", loginUserBean.getUser().getLoginName());
                // isCampus may later overwrite this with "2" for campus canteens.
                SharedPrefUtils.setString(nowActivity, "isCity", loginUserBean.getLoginInfo().getIfCity());
                SharedPrefUtils.setString(nowActivity, "isSX", loginUserBean.getIsSX());
                // Reset on each login; the campus check fills it in only when that path runs.
                SharedPrefUtils.setString(nowActivity, "isCampus", "");
                SharedPrefUtils.setString(nowActivity, "chargeAreaCode", loginUserBean.getChargeAreaCode());
                SharedPrefUtils.setString(nowActivity, "email", loginUserBean.getUser().getEmail());

                SharedPrefUtils.setString(nowActivity, "email", loginUserBean.getUser().getEmail());

                // Builds a one-element JSON array, for example
                // [{"systemCode":"1","tokenName":header,"tokenValue":token}], replacing the list
                // cleared in initData.
                NewTokenBean newTokenBean = new NewTokenBean();
                newTokenBean.setSystemCode("1");
                newTokenBean.setTokenName(loginUserBean.getTokenHeader());
                newTokenBean.setTokenValue(loginUserBean.getToken());
                List<NewTokenBean> tokenBeans = new ArrayList<>();
                tokenBeans.add(newTokenBean);
                String tokens = new Gson().toJson(tokenBeans);
                SharedPrefUtils.setString(nowActivity, "tokenArray", tokens);

                //判断用户是否在白名单内
                appWhiteColumn(loginUserBean);

            }

            @Override
            public void onFailure(String result, int errcode, String errno, int code) {
                loadingDialog.cancel();
                // Code 8888 opens the password change screen with the response body as "id", and
                // saves the account name.
                if (code == 8888) {
                    startActivity(new Intent(nowActivity, InnerModiyPwdActivity.class).putExtra("id", result));
                    SharedPrefUtils.setString(nowActivity, "account", userName);
                } else if (code == 20012) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String phoneAll = jsonObject.getString("phoneAll");
                        showCheckPhoneDialog(phoneAll);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(nowActivity, "解析数据失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }

                    // The server message is shown in this branch too, alongside the dialog.
                    Toast.makeText(LoginActivity.this, errno, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginActivity.this, errno, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * Confirming stores the entered code and repeats login(); cancelling only closes the dialog,
     * and the stored code stays unchanged.
     */
    private void showCheckPhoneDialog(String phoneAll) {
        new CheckPhoneDialog(nowActivity, phoneAll, new CheckPhoneDialog.DialogTodo() {
            @Override
            public void sure(String phoneCode) {
                verificationCode = phoneCode;
                login();
            }

            @Override
            public void cancle() {
                return;
            }
        }).show();
    }

    //判断用户是否在白名单内
    private void appWhiteColumn(LoginUserBean loginUserBean) {
        // Checks whether the organisation is white-listed. Success or failure, it then goes to the
        // campus token step or straight home, depending on campusUrl.
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", String.valueOf(loginUserBean.getOrganization().getId()));
        // The saved wfwUrl already ends in "/"; when it was never saved, the fixed default host is
        // used.
        String uri = SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://yq.cloud.vendor-site.example/pro-api/") + "zsastatistics/appWhite/isPertainAppWhite";
        NetWorkUtil.loadPostWfw(nowActivity, uri, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int errcode, String errno, int code) {
                appWhite = result;
                if (Util.isEmpty(campusUrl)) {
                    goHomePage(loginUserBean);
                } else {
                    getTokenByUserId(loginUserBean.getUser().getId(), loginUserBean);
                }
            }

            @Override
            public void onFailure(String result, int errcode, String errno, int code) {
                // On failure appWhite keeps its earlier value, "" on a first attempt, so
                // goHomePage opens the main screen unless a previous attempt returned "1".
                loadingDialog.cancel();
                if (Util.isEmpty(campusUrl)) {
                    goHomePage(loginUserBean);
                } else {
                    getTokenByUserId(loginUserBean.getUser().getId(), loginUserBean);
                }

            }
        }));
    }

    //根据userId获取校园云token
    private void getTokenByUserId(String userId, LoginUserBean loginUserBean) {
        // Exchanges the RSA-encrypted user id for a campus token, then checks campus membership;
        // failure clears isCampus and goes home.
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();

        try {
            // If encryption throws, userId is left out but the request is still sent.
            params.put("userId", RSAEncrypt.encryptCampus(userId));

        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("loginType", "3");

        String uri = "school-canteen-base/user/login/getTokenByUserId";

        NetWorkUtil.loadPostCampus(nowActivity, uri, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int errcode, String errno, int code) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A body without "token" is only logged; the membership check still runs.
                    String token = jsonObject.getString("token");
                    SharedPrefUtils.setString(nowActivity, "tokenCampus", token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                isCampus(loginUserBean);

            }

            @Override
            public void onFailure(String result, int errcode, String errno, int code) {
                loadingDialog.dismiss();
                SharedPrefUtils.setString(nowActivity, "isCampus", "");
                goHomePage(loginUserBean);

            }
        }));
    }

    //检查是否是校园云用户
    private void isCampus(LoginUserBean loginUserBean) {

        // Asks whether the organisation is a campus canteen; the raw answer is stored as
        // "isCampus".
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(loginUserBean.getOrganization().getId()));

        String uri = "school-canteen-base/school/canteen/getCanteenById";

        NetWorkUtil.loadPostCampus(nowActivity, uri, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int errcode, String errno, int code) {
                loadingDialog.dismiss();
                SharedPrefUtils.setString(nowActivity, "isCampus", result);
                // For a campus canteen, "1" replaces the isCity value saved at login with "2".
                if ("1".equals(result)) {
                    SharedPrefUtils.setString(nowActivity, "isCity", "2");
                }
                goHomePage(loginUserBean);

            }

            @Override
            public void onFailure(String result, int errcode, String errno, int code) {
                loadingDialog.dismiss();
                // Home is opened after failure too, with isCampus left at the value set earlier in
                // the flow.
                goHomePage(loginUserBean);
            }
        }));
    }

    /**
     * Opens one of two sample list screens; isCity "1" selects the first.
     */
    private void goSchoolSample(String isCity) {
        if ("1".equals(isCity)) {
            startActivity(new Intent(nowActivity, Shaoxing_SampleListActivity.class));
        } else {
            startActivity(new Intent(nowActivity, SampleListActivity.class));
        }
    }

    /**
     * Chooses the landing screen and finishes this activity, so Back does not return to login.
     */
    private void goHomePage(LoginUserBean loginUserBean) {
        SharedPrefUtils.setString(nowActivity, "isFrom", "1");
        Intent intent;
        // The H5 start page takes priority over the white-list check and is opened with the top
        // bar hidden.
        if (SharedPrefUtils.getBooelan(nowActivity, "redirectH5", false)) {
            String domainAddress = SharedPrefUtils.getString(nowActivity, "xyjxDomainAddress", "");
            intent = new Intent(nowActivity, H5WebViewActivit.class);
            if (TextUtils.isEmpty(domainAddress)) {
                intent.putExtra("url", "http://192.168.8.101/statusweb/h5/zhongshiAnjieH5Test");
            } else {
                intent.putExtra("url", domainAddress);
            }
            intent.putExtra("isHideTopBar", true);
            // Auto-login is turned off whenever the H5 start page is used.
            SharedPrefUtils.setBoolean(nowActivity, "isAutoLogin", false);
        } else {
            // A white-listed user first picks a reporting column; any other value opens the main
            // screen.
            if ("1".equals(appWhite)) {
                intent = new Intent(nowActivity, SelectColumnActivity.class); //跳转选择填报栏目
            } else {
                intent = new Intent(nowActivity, MainActivity.class);
                SharedPrefUtils.setString(nowActivity, "appWhite", "0"); //保存appWhite状态为"0"
            }
            SharedPrefUtils.setString(nowActivity, "appWhite", "0"); //保存appWhite状态为"0"
            // Only the native screens receive these extras; the H5 screen gets just its URL and
            // bar flag.
            intent.putExtra("title", loginUserBean.getOrganization().getAppTitleName());
            intent.putExtra("initial", loginUserBean.getUser().getInitial());
            intent.putExtra("phone", loginUserBean.getUser().getPhone());
            intent.putExtra("isFrom", "1");
        }
        startActivity(intent);
        // Called last, after the target screen has been started.
        finish();
    }

    /**
     * Single click handler for the login button, forgot-password link and the two agreement texts.
     */
    @OnClick({R.id.tv_login, R.id.tv_forget, R.id.tv_protocol_user, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Login is blocked until the agreement box is checked; the other actions here do
                // not need it.
                if (!cbXy.isChecked()) {
                    ToastUtil.showToast(nowActivity, "请阅读并勾选下方《用户协议》和《隐私政策》");
                    return;
                }
                loginBefore("login");
                break;
            case R.id.tv_forget:
                // Password reset needs only the account name, and it resolves the node first.
                getNodeBeforeGoToForgert();
                break;
            // Both agreement screens take their title and URL as extras.
            case R.id.tv_protocol_user:
                //跳转用户协议
                startActivity(new Intent(LoginActivity.this, NativeWebViewActivity.class)
                        .putExtra("title_text", "用户协议")
                        .putExtra("url", "https://www.vendor-site.example/statusweb/h5/agreement/index.html")
                );
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(LoginActivity.this, NewWebViewActivity.class)
                        .putExtra("title_text", "隐私政策")
                        .putExtra("url", "https://www.vendor-site.example/statusweb/h5/agreement/privacy.html")
                );
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated view fields to this activity after the base class has created it.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_login;
    }

}
