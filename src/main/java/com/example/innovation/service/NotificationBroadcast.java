/*
 * Handles clicks and dismissals of push notifications that carry an Umeng UMessage as JSON in the
 * MSG extra and an action code in the ACTION extra. A dismissal is only reported to UTrack. A
 * click is reported, and then the message's type and id extras decide where to go. When the app
 * process is running, isAppAlive opens a back stack of MainActivity plus a screen chosen by type;
 * when it is not, it starts a launch intent that carries type and id. A missing type, or any error
 * while reading the extras, falls back to startAPP.
 */
package com.example.innovation.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.innovation.activity.MainActivity;
import com.example.innovation.activity.MyWarningActivity;
import com.example.innovation.activity.NewWarnSummarActivity;
import com.example.innovation.activity.PublicityDetailActivity;
import com.example.innovation.activity.QuantizationRateDetailActivity;
import com.example.innovation.activity.SelfheckActivity;
import com.example.innovation.activity.SupervisionExaminationActivity;
import com.example.innovation.activity.ThirdPublicityDetailActivity;
import com.example.innovation.activity.WaitingTodoTaskActivity;
import com.example.innovation.food.H5JsWebViewActivity;
import com.example.innovation.utils.AppIsAliveUtil;
import com.example.innovation.utils.Util;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationBroadcast extends BroadcastReceiver {
    private static final String TAG = NotificationBroadcast.class.getName();
    /**
     * This is the default for a missing ACTION extra; it matches neither action, so the message is
     * ignored.
     */
    public static final int EXTRA_ACTION_NOT_EXIST = -1;
    public static final int ACTION_CLICK = 10;
    public static final int ACTION_DISMISS = 11;
    public static final String EXTRA_KEY_ACTION = "ACTION";
    public static final String EXTRA_KEY_MSG = "MSG";
    /**
     * onReceive sets this from the message's id extra and isAppAlive reads it, so it must be
     * assigned before that call.
     */
    private String id ="";

    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra(EXTRA_KEY_MSG);
        final int action = intent.getIntExtra(EXTRA_KEY_ACTION, EXTRA_ACTION_NOT_EXIST);
        try {
            // Any parse failure here ends in the catch blocks below, which only log, so no
            // tracking or navigation happens.
            UMessage uMessage = new UMessage(new JSONObject(msg));
            switch (action) {
                case ACTION_CLICK:
                    // 点击通知
                    MyNotificationService.oldMessage = null;
                    UTrack.getInstance(context).trackMsgClick(uMessage);
                    Log.i("custom",uMessage.custom);
                    try {
                        // Any exception from reading the extras, including a null extra map, lands
                        // in the catch below and just opens the app.
                        String type = uMessage.extra.get("type");
                        Log.e(TAG, "接受推送的信息:" + type);
                        id = uMessage.extra.get("id");
                        if (!Util.isEmpty(type)){
                            isAppAlive(context, type);
                        }else {
                            startAPP(context, "com.example.innovation");//没有类型，直接打开app
                        }

                    } catch (Exception e) {
                        startAPP(context, "com.example.innovation");//直接打开app
                    }
                    break;
                case ACTION_DISMISS:
                    // 清除通知
                    UTrack.getInstance(context).trackMsgDismissed(uMessage);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void isAppAlive(Context context, String type) {
        // A nonzero result from AppIsAliveUtil is taken to mean the process is alive.
        int isAppRunning = AppIsAliveUtil.isAppAlive(context, "com.example.innovation");
        if (isAppRunning != 0) {// app进程存活
            Log.i("NotificationReceiver", "the app process is alive");
            Intent mainIntent = new Intent(context, MainActivity.class);
            // NEW_TASK is required to start an activity from a receiver context, and CLEAR_TOP
            // collapses any existing MainActivity stack so the target sits directly above it.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // All candidate intents are built up front and only the one chosen below is started.
            // Some pass the incoming type, others a fixed type string, and several also pass the
            // id field.
            Intent intentWorn = new Intent(context, NewWarnSummarActivity.class).putExtra("isFromPush",true).putExtra("type",type);//风险预警
            Intent intentSelfCheck = new Intent(context, SelfheckActivity.class).putExtra("",""); //表单
            Intent intentProvince = new Intent(context, PublicityDetailActivity.class).putExtra("isFromPush",true).putExtra("type","20").putExtra("id",id);//省局抽检
            Intent intentCity = new Intent(context, ThirdPublicityDetailActivity.class).putExtra("isFromPush",true).putExtra("type","21").putExtra("id",id);//市级抽检
            Intent intentSelf = new Intent(context, QuantizationRateDetailActivity.class).putExtra("isFromPush",true).putExtra("type","22").putExtra("id",id);//自检抽检
            Intent intentPush = new Intent(context, MainActivity.class).putExtra("isFromPush",true).putExtra("type","23").putExtra("id",id);//省级食品安全 不支持进二级页面
            Intent intentRiskWarn = new Intent(context, MyWarningActivity.class).putExtra("isFromPush",true).putExtra("type",type).putExtra("id",id);//我的风险预警
            Intent intentPlac = new Intent(context, SupervisionExaminationActivity.class).putExtra("isFromPush",true).putExtra("type",type);//地方特色食品监督抽检
            Intent intentSubjectTodo = new Intent(context, WaitingTodoTaskActivity.class).putExtra("isFromPush",true).putExtra("type",type);//主体待办
            Intent intentDutie = new Intent(context, H5JsWebViewActivity.class).putExtra("url","https://inspection.example/statusweb/h5/foodInspectionProd/#/index");//食品安全主体责任
            Intent[] intentList = new Intent[2];

            // Types 2, 3 and 5 all open the warning summary. Type 107 opens the personal warning
            // list when an id came with the push and the summary otherwise; for example, 107 with
            // an empty id yields {mainIntent, intentWorn}.
            if ("2".equals(type)) {
                intentList = new Intent[]{mainIntent, intentWorn};
            } else if ("1".equals(type)) {
                intentList = new Intent[]{mainIntent, intentSelfCheck};
            } else if ("3".equals(type)) {
                intentList = new Intent[]{mainIntent, intentWorn};
            } else if ("20".equals(type)) {
                intentList = new Intent[]{mainIntent, intentProvince};
            } else if ("21".equals(type)) {
                intentList = new Intent[]{mainIntent, intentCity};
            } else if ("22".equals(type)) {
                intentList = new Intent[]{mainIntent, intentSelf};
            } else if ("23".equals(type)) {
                intentList = new Intent[]{mainIntent, intentPush};
            } else if ("99".equals(type)) {
                intentList = new Intent[]{mainIntent, intentRiskWarn};
            } else if ("107".equals(type)) {
                if (!TextUtils.isEmpty(id)){
                    intentList = new Intent[]{mainIntent, intentRiskWarn};
                }else {
                    intentList = new Intent[]{mainIntent, intentWorn};
                }
            } else if ("222".equals(type)) {
                intentList = new Intent[]{mainIntent, intentPlac};
            } else if ("333".equals(type)) {
                intentList = new Intent[]{mainIntent, intentSubjectTodo};
            }else if ("main_responsibility".equals(type)) {
                intentList = new Intent[]{mainIntent, intentDutie};
            }else if ("5".equals(type)) {
                intentList = new Intent[]{mainIntent, intentWorn};
            }
            // startActivities places mainIntent beneath the chosen screen, so pressing back from
            // it returns to MainActivity.
            context.startActivities(intentList);
        } else { // app进程已经死掉
            // The launcher activity receives type and id inside the args bundle, so routing is
            // left to that activity.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.example.innovation");
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Bundle mBundle = new Bundle();
            mBundle.putString("type", type);
            mBundle.putString("id",id);
            launchIntent.putExtra("args", mBundle);
            context.startActivity(launchIntent);
        }
    }

    /**
     * This is the fallback when no routing is possible. Any exception while looking up or starting
     * the launch intent shows a not-installed toast instead of crashing the receiver.
     */
    public void startAPP(Context context, String appPackageName){
        try{
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
            context.startActivity(intent);
        }catch(Exception e){
            Toast.makeText(context,"没有安装",Toast.LENGTH_LONG).show();
        }
    }

}
