/*
 * Displays its text in a non-editable field, masked according to a type read from an XML attribute
 * (name, phone, tel, address, id or car), and reveals the raw text only after a server check.
 * setText stores the raw text in content and shows the result of getMaskContent. toggleMasking
 * flips isMasked and redraws through super.setText, so content stays raw. A tap on the right-hand
 * eye icon masks the text again at once. Unmasking goes through requestLimit, which can lead to an
 * image-code round trip (getlmgCode, checkImgCode) before toggleMasking runs. All three requests
 * share one loading dialog and cast the view's context to Activity.
 */
package com.example.innovation.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.example.innovation.R;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.Base64ToBitmapUtil;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 掩码显示的编辑框
 */
public class MaskedEditText extends androidx.appcompat.widget.AppCompatEditText {

    private static final String TAG = "MaskedEditText";
    /**
     * True while the display shows the masked form; when false, getMaskContent returns content
     * unchanged.
     */
    private boolean isMasked = true; // 默认打开掩码
    private boolean isFirstTimeRemeber = true;
    private boolean maskOffForEmpty;
    /**
     * Last masked string built by getMaskContent, including any label before the colon.
     */
    private String maskContent;
    /**
     * Raw text as last passed to setText, with null or empty input stored as ""; masking never
     * writes here.
     */
    private String content;

    private Drawable eyeIcon;
    private Context context;
    /**
     * Mask kind from the layout's type attribute, compared against the TYPE_ constants in
     * getMaskContent.
     */
    private String currentType = "";

    private int eyeIconSize = 10;// 默认眼睛图标的大小

    /**
     * One loading dialog built in init, shown at the start of each of the three requests and
     * cancelled in their callbacks.
     */
    private LoadingDialog progressDialog;

    /**
     * Values the type attribute is matched against in getMaskContent; each one selects one mask
     * method.
     */
    public static final String TYPE_NAME = "name";
    public static final String TYPE_PHONE = "phone";
    public static final String TYPE_TEL = "tel";
    public static final String TYPE_ADDRESS = "address";
    public static final String TYPE_ID = "id";
    public static final String TYPE_CAR = "car";

    /**
     * Sent as the "port" parameter with every request.
     */
    public static final String PORT_CONTENT = "com";


    /**
     * Builds a loading dialog whose message is the string resource msgId; init calls it so that
     * progressDialog exists before any tap can start a request.
     */
    public LoadingDialog ShowDialog(int msgId) {
        return DialogUtils.createLoadingDialog(context, context.getString(msgId));
    }

    public MaskedEditText(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    /**
     * Switches masking on or off from outside and clears maskOffForEmpty, so a later non-empty
     * setText will not switch masking back on by itself. Enabling restores the closed-eye icon and
     * spacing but does not redraw the text until the next setText or toggle. Disabling removes the
     * icon and listener and shows the raw content.
     */
    public void enableMaskeFun(boolean enable){
        maskOffForEmpty = false;
        if(enable){
            isMasked = true;
            eyeIcon = ContextCompat.getDrawable(getContext(), R.mipmap.close_eye_img);
            // 设置眼睛图标到右侧
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, eyeIcon, null);
            // 设置图标与文字的间距
            int iconPadding = getResources().getDimensionPixelSize(R.dimen.bottom_navigation_elevation);
            // 获取原始的上下 padding
            int originalPaddingTop = getPaddingTop();
            // 设置图标与文字的间距
            this.setCompoundDrawablePadding(iconPadding);

            // 恢复原始的上下 padding
            this.setPadding(getPaddingLeft(), originalPaddingTop, getPaddingRight(), originalPaddingTop);
        }else {
            // 移除右侧图标
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            this.setOnTouchListener(null);
            isMasked = false;
            // isMasked is already false here, so getMaskContent returns content as it is.
            super.setText(getMaskContent(),  BufferType.EDITABLE);
        }
    }

    /**
     * 初始化控件，设置图标和触摸事件。
     */
    private void init(AttributeSet attrs) {

        // Relies on the constructors setting context before init, because ShowDialog reads that
        // field.
        progressDialog = ShowDialog(R.string.please_wait);
        // 获取眼睛图标
        eyeIcon = ContextCompat.getDrawable(getContext(), R.mipmap.close_eye_img);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
            // Index 0 is the first attribute in the MaskedEditText styleable, read as the type. It
            // is "" when there are no attrs or the type is not set.
            String type = typedArray.getString(0);
            currentType = type == null ? "" : type;
            Log.i(TAG, "init: "+currentType);
        }
        // 设置眼睛图标到右侧
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, eyeIcon, null);
        // 设置图标与文字的间距
        int iconPadding = getResources().getDimensionPixelSize(R.dimen.bottom_navigation_elevation);
        // 获取原始的上下 padding
        int originalPaddingTop = getPaddingTop();
        // 设置图标与文字的间距
        this.setCompoundDrawablePadding(iconPadding);

        // 恢复原始的上下 padding
        this.setPadding(getPaddingLeft(), originalPaddingTop, getPaddingRight(), originalPaddingTop);
        // 设置点击监听器
        this.setOnTouchListener((v, event) -> {
            // Android calls an OnTouchListener only while the view is enabled, and init disables
            // the view at its end, so this listener runs only if a caller enables the view later;
            // onTouchEvent applies the same hit test while the view is disabled.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // 获取点击事件的位置，以便检查图标是否被点击
                int iconStart = getWidth() - getPaddingRight() - eyeIcon.getIntrinsicWidth();
                // The hit box is the icon's intrinsic width, ending at the right padding, over the
                // full view height; e.g. with width 600, right padding 20 and a 48 px icon, x from
                // 532 to 579 counts.
                Rect bounds = new Rect(iconStart, 0, iconStart + eyeIcon.getIntrinsicWidth(), getHeight());
                // A hit is consumed either way: when the text is unmasked the tap masks it again
                // with no request, and when it is masked requestLimit decides whether it may be
                // unmasked.
                if(bounds.contains((int) event.getX(), (int) event.getY())){
                    // 检查点击是否在图标区域内
                    if(!isMasked){
                        toggleMasking();
                    }else {
                        requestLimit();
                    }
                    return true;
                }
            }
            return false;
        });
        // Disabled so the text cannot be edited; icon taps then reach onTouchEvent instead of the
        // listener.
        this.setEnabled(false);
        this.setBackground(null);
    }

    /**
     * 根据类型获取掩码内容。
     * @return 掩码后的内容。
     */
    private String getMaskContent() {

        // Text of the form label:value keeps the label and masks only the value, looking for an
        // ASCII colon first and then the full-width one; e.g. type name with "Name:Smith" gives
        // "Name:S****". Text without a colon is masked whole.
        if (isMasked) {
            String[] split;
            if(content.contains(":")){
                split = content.split(":");
            }else {
                split = content.split("：");
            }
            // Only split[1] is masked and rejoined, so text after a second colon does not appear
            // in the result.
            String singContent =  split.length > 1?split[1]:content;


            switch (currentType) {
                case TYPE_NAME:
                    maskContent = maskName(singContent);
                    break;
                case TYPE_PHONE:
                    maskContent = maskPhoneNumber(singContent);
                    break;
                case TYPE_TEL:
                    maskContent = maskTelNumber(singContent);
                    break;
                case TYPE_ADDRESS:
                    maskContent = maskAddress(singContent);
                    break;
                case TYPE_ID:
                    maskContent = maskIdNumber(singContent);
                    break;
                case TYPE_CAR:
                    maskContent = maskLicensePlateNumber(singContent);
                    break;
            }

            // The same kind of colon that was split on is put back between the label and the
            // masked value.
            if(split.length > 1){
                if(content.contains(":")){
                    maskContent  = split[0]+":"+maskContent;
                }else {
                    maskContent  = split[0]+"："+maskContent;
                }
            }
        } else {
            return content;
        }
        return maskContent;
    }

    /**
     * 将姓名部分掩盖。
     */
    public String maskName(String name) {
        // Null or blank input comes back as it is; otherwise the result is the first character
        // plus a fixed four stars at any length, e.g. "Smith" gives "S****".
        if (name == null || name.trim().isEmpty()) {
            return name;
        }
        // 保留第一个字，其余用星号代替
        return name.substring(0, 1) + "****";
    }

    /**
     * 将手机号码部分掩盖。
     */
    public String maskPhoneNumber(String phoneNumber) {
        // Under 11 characters the number is shown unmasked; from 11 up, positions 3 to 6 become
        // four stars, e.g. "13812345678" gives "138****5678".
        if (phoneNumber == null || phoneNumber.length() < 11) {
            return phoneNumber;
        }
        // 将手机号码前3位、后4位保留，中间用星号代替
        return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
    }
    public String maskTelNumber(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.trim().isEmpty()) {
            return phoneNumber;
        }
        int len = phoneNumber.length();
        // Longer than 7 characters: the first 3 and last 4 are kept and each hidden character
        // becomes one star, e.g. "01012345678" gives "010****5678" and "12345678" gives
        // "123*5678"; up to 7 characters nothing is masked.
        if(len>7){
            String head = phoneNumber.substring(0, 3);
            String tail = phoneNumber.substring(len-4);
            StringBuilder mask  = new StringBuilder();
            for (int i = 0; i < len-7; i++) {
                mask.append("*");
            }
            return head + mask + tail;
        }else {
            return phoneNumber;
        }
    }

    /**
     * 将地址部分掩盖，末尾8位用星号掩盖（因为地址长短可能不一样）
     */
    public String maskAddress(String address) {
        if (address == null || address.trim().isEmpty()) {
            return address;
        }
        // 将地址末尾8位（较短时为4位）用*隐藏
        if(address.length()>=8){
            // From 8 characters up, the last 8 are replaced by 8 stars, e.g. "abcdefghij" gives
            // "ab********".
            String prefix = address.substring(0, address.length() - 8);
            String suffix = address.substring(address.length() - 8);
            StringBuilder mask  = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                mask.append("*");
            }
            return prefix + mask.toString();
        }else if(address.length()>4){
            String prefix = address.substring(0, address.length() - 4);
            String suffix = address.substring(address.length() - 4);
            StringBuilder mask  = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                mask.append("*");
            }
            return prefix + mask.toString();
        }else if(address.length()>0){
            return address.substring(0,1)+"****";
        }

        return address;
    }
    /**
     * 将身份证件号码部分掩盖。
     */
    public String maskIdNumber(String idNumber) {
        if (idNumber == null || idNumber.trim().isEmpty()) {
            return idNumber;
        }
        // 身份证号码，保留前6位和后4位
        int len = idNumber.length();
        if(len>=9){
            // head holds at most 6 characters and never more than len - 5, so with the last 4 kept
            // at least one star remains: 18 characters give 6 + 8 stars + 4, and 9 give 4 + 1 star
            // + 4. Under 9 characters nothing is masked.
            String head = idNumber.substring(0, Math.min(6, len - 5));
            String tail = idNumber.substring(len-4);
            StringBuilder mask  = new StringBuilder();
            for (int i = 0; i < len - head.length() - 4; i++) {
                mask.append("*");
            }
            return head + mask.toString() + tail;
        }
        return idNumber;
    }

    /**
     * 将车牌号部分掩盖。
     */
    public String maskLicensePlateNumber(String licensePlateNumber) {
        if (licensePlateNumber == null || licensePlateNumber.trim().isEmpty()) {
            return licensePlateNumber;
        }
        // 将车牌号掩盖，保留前2位和后2位，中间用**隐藏
        if(licensePlateNumber.length()>=4){
            // Always exactly two stars go between the first 2 and last 2 characters, so a
            // 7-character plate shrinks to 6, e.g. "AB12345" gives "AB**45"; under 4 characters
            // the plate is shown as it is.
            String prefix = licensePlateNumber.substring(0, 2);
            String suffix = licensePlateNumber.substring(licensePlateNumber.length() - 2);
            return prefix + "**" + suffix;
        }
        return licensePlateNumber;
    }
    /**
     * The raw, unmasked text ("" before any is set).
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    /**
     * 切换掩码状态，并更新图标和文本显示。
     */
    private void toggleMasking() {
        isMasked = !isMasked;

        // Goes through super.setText so the override does not replace content with the masked
        // string, which contains "*" and would be taken as pre-masked, removing the icon.
        super.setText(getMaskContent(), BufferType.EDITABLE);

        // 更新眼睛图标：根据掩码状态显示不同的图标
        eyeIcon = ContextCompat.getDrawable(getContext(), isMasked ? R.mipmap.close_eye_img : R.mipmap.open_eye_img);
        // 更新Drawable的bounds
        eyeIcon.setBounds(0, 0, eyeIcon.getIntrinsicWidth(), eyeIcon.getIntrinsicHeight());
        // 设置图标到右侧
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, eyeIcon, null);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null and "" both land here; setting text to "" lets text.toString() below work on null
        // input. enableMaskeFun(false) must run before maskOffForEmpty is set, because it clears
        // that flag.
        if(TextUtils.isEmpty(text)){
            enableMaskeFun(false);
            maskOffForEmpty = true;
            text = "";
        } else if (maskOffForEmpty) {
            // Masking that the empty text switched off comes back with the next text; a caller's
            // own enableMaskeFun since then clears maskOffForEmpty and stands.
            enableMaskeFun(true);
        }
        content = text.toString();
        // Text containing "*" is treated as already masked. The icon and listener are removed, and
        // this text is displayed as given.
        if(content.contains("*")){
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            this.setOnTouchListener(null);
            super.setText(content, type);
        }else {
            // Shows the masked or raw form depending on isMasked, while content keeps the raw
            // text.
            super.setText(getMaskContent(), type);
        }

    }

    /**
     * Handles icon taps while the view is disabled, when Android skips the OnTouchListener; all
     * other events go to the normal EditText handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 触摸事件处理：当编辑框不可编辑时，响应右侧图标的点击事件
        if (!this.isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
            // Uses the current eyeIcon, which toggleMasking swaps between the two eye images, so
            // the hit box follows the icon that is shown.
            int iconStart = getWidth() - getPaddingRight() - eyeIcon.getIntrinsicWidth();
            Rect bounds = new Rect(iconStart, 0, iconStart + eyeIcon.getIntrinsicWidth(), getHeight());
            if(bounds.contains((int) event.getX(), (int) event.getY())){
                // 点击在图标区域内，处理掩码状态切换
                if(!isMasked){
                    toggleMasking();
                }else {
                    requestLimit();
                }

                return true;
            }

        }
        return super.onTouchEvent(event);
    }

    /**
     * 计算字体高度。
     */
    private int calculateFontHeight() {
        // 创建文本画笔
        TextPaint textPaint = new TextPaint(this.getPaint());
        // 创建文本边界矩形
        Rect bounds = new Rect();
        // 获取文本边界信息
        textPaint.getTextBounds("A", 0, 1, bounds);

        // 返回高度
        return bounds.height();
    }

    /**
     * 请求限制，决定是否显示验证码。
     */
    private void requestLimit() {
        // Asks the server whether this user may unmask now; on success the text is unmasked at
        // once.
        progressDialog.show();
        Map<String, String> params= new HashMap<>();

        params.put("port",PORT_CONTENT);
        params.put("userId",SharedPrefUtils.getString(context,"id",""));

        // The context is cast to Activity for the callback, so the view must sit in an Activity.
        NetWorkUtil.loadDataPost(context, "https://api.example/pro-access-collect/log-collect-server/log/accessLog/requestLimit", params, new MyStringCallback((Activity) context, new DealCallBacks() {
            @Override
            public void onSuccess(String res,int responseCode,String msg, int code) {
                toggleMasking();
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String res,int responseCode,String msg, int code) {
                progressDialog.cancel();
                // Failure code 50001 leads to the image-code check; any other failure only shows a
                // network error toast and leaves the text masked.
                if(code==50001){
                    getlmgCode();
                }else {
                    Toast.makeText(context,"网络连接错误！",Toast.LENGTH_SHORT).show();
                }
            }

        }));
    }

    /**
     * 获取验证码图片。
     */
    private void getlmgCode() {
        // Fetches an image code for this user; the response is read as JSON with uuid and img, a
        // Base64 image shown in CheckImgEditDialog.
        progressDialog.show();
        Map<String, String> params= new HashMap<>();
        params.put("port",PORT_CONTENT);
        params.put("userId",SharedPrefUtils.getString(context,"id",""));

        NetWorkUtil.loadDataPost(context, "https://api.example/pro-access-collect/log-collect-server/log/accessLog/getImgCode", params, new MyStringCallback((Activity) context, new DealCallBacks() {
            @Override
            public void onSuccess(String res,int responseCode,String msg,int code) {
                if(res!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        // uuid is captured by the dialog callback so that checkImgCode can pair
                        // the typed answer with this image.
                        String uuid = jsonObject.getString("uuid");
                        String base64Image = jsonObject.getString("img");
                        CheckImgEditDialog dialog = new CheckImgEditDialog(context, Base64ToBitmapUtil.base64ToBitmap(base64Image), new CheckImgEditDialog.EditDialogTodo() {

                            @Override
                            public void sure(String content) {
                                // Empty input shows a toast instead of sending a check.
                                if(!TextUtils.isEmpty(content)){
                                    checkImgCode(uuid,content);
                                }else {
                                    ToastUtil.showToast(context,"请输入验证码!");
                                }
                            }

                            @Override
                            public void cancle() {
                            }
                        });
                        dialog.show();
                        // Tapping the image closes this dialog and calls getlmgCode again for a
                        // fresh image.
                        dialog.codeIv.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                getlmgCode();
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A response that is not JSON, or that lacks uuid or img, ends here with a
                        // load-failed toast.
                        Toast.makeText(context,"加载失败，请稍后再试！",Toast.LENGTH_SHORT).show();
                    }

                }
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String res,int responseCode,String msg,int code) {
                progressDialog.cancel();
                Toast.makeText(context,"网络连接错误！",Toast.LENGTH_SHORT).show();
            }

        }));
    }

    /**
     * 验证图片验证码。
     */

    private void checkImgCode(String uuid,String codeStr) {
        // Sends the typed answer together with the uuid of the image it belongs to.
        progressDialog.show();
        Map<String, String> params= new HashMap<>();
        params.put("port",PORT_CONTENT);
        params.put("userId",SharedPrefUtils.getString(context,"id",""));
        params.put("uuid",uuid);
        params.put("codeStr",codeStr);

        NetWorkUtil.loadDataPost(context, "https://api.example/pro-access-collect/log-collect-server/log/accessLog/checkImgCode", params, new MyStringCallback((Activity) context, new DealCallBacks() {
            @Override
            public void onSuccess(String res,int responseCode,String msg,int code) {
                // A correct answer unmasks the text.
                toggleMasking();
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String res,int responseCode,String msg,int code) {
                progressDialog.cancel();
                // Any failure fetches a new image so the user can try again.
                getlmgCode();
            }

        }));
    }
}
