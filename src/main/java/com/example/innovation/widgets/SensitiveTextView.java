/*
 * Shows sensitive values such as phone, landline, address, ID or plate numbers with parts replaced
 * by asterisks, and lets a tap on the trailing eye icon reveal or hide them. The mask type is read
 * once in init from a styleable attribute. After each outside setText, the next getMaskContent
 * call stores the plain text in content, and setText at once redisplays it masked or plain
 * according to isMasked. toggleMasking flips that flag and rebuilds the display from the same
 * stored copy, while isSettingMask marks the widget's own setText calls so they do not restart the
 * capture.
 */
package com.example.innovation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.example.innovation.R;

/**
 * 带掩盖功能的TextView
 */
public class SensitiveTextView extends AppCompatTextView {
    private static final String TAG = "MaskedEditText";
    private boolean isMasked = true;
    private Drawable eyeIcon;
    private String maskContent;
    /**
     * Both the masked and the revealed display are built from this copy, never from getText.
     */
    private String content;
    /**
     * Set true again whenever text is set from outside; the next getMaskContent call captures that
     * plain text once. Later toggles reuse that captured copy, not whatever is on screen.
     */
    private boolean isFirstTimeRemeber = true;
    private boolean isSettingMask;
    private String currentType = "";
    private Context context;

    public static final String TYPE_PHONE = "phone";
    public static final String TYPE_TEL = "tel";
    public static final String TYPE_ADDRESS = "address";
    public static final String TYPE_ID = "id";
    public static final String TYPE_CAR = "car";

    public SensitiveTextView(Context context) {
        super(context);
        // context is assigned only after super returns, so it is still null for any setText call
        // made while the superclass constructor runs; setText checks for that.
        this.context = context;
        init(null);
    }

    public SensitiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public SensitiveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        eyeIcon = ContextCompat.getDrawable(getContext(), R.mipmap.close_eye_img);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
            // Index 0 of the MaskedEditText styleable holds the mask type; a missing attribute
            // becomes "" so the switch in getMaskContent never sees null, and any value other than
            // the TYPE_ constants leaves the text unmasked.
            currentType = a.getString(0);
            if (currentType == null) {
                currentType = "";
            }
            Log.i(TAG, "init: " + currentType);
        }

        setCompoundDrawablesWithIntrinsicBounds(null, null, eyeIcon, null);
        setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.bottom_navigation_elevation));

        // A finger lift whose x falls within the icon's width, measured left from the right
        // padding, counts as a tap on the icon. For example, a 300px view with 20px right padding
        // and a 48px icon toggles for x of 232 and above. Other events return false, so normal
        // TextView handling goes on.
        setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int drawableWidth = eyeIcon.getIntrinsicWidth();
                int textViewWidth = getWidth() - getPaddingRight();
                if (event.getX() >= textViewWidth - drawableWidth) {
                    toggleMasking();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * 获取带掩码的内容
     */
    private String getMaskContent() {
        // Once the masked form is on screen, getText would return asterisks, so the plain value is
        // read only on the first call after an outside setText.
        if (isFirstTimeRemeber) {
            content = getText().toString();
            isFirstTimeRemeber = false;
        }
        if (isMasked) {
            switch (currentType) {
                case TYPE_PHONE:
                    maskContent = maskPhoneNumber(content);
                    break;
                case TYPE_TEL:
                    maskContent = maskTelNumber(content);
                    break;
                case TYPE_ADDRESS:
                    maskContent = maskAddress(content);
                    break;
                case TYPE_ID:
                    maskContent = maskIdNumber(content);
                    break;
                case TYPE_CAR:
                    maskContent = maskLicensePlateNumber(content);
                    break;
                default:
                    maskContent = content;
                    break;
            }
            return maskContent;
        }
        return content;
    }

    /**
     * 手机号掩码
     */
    public String maskPhoneNumber(String phoneNumber) {
        // Only values of exactly 11 characters are masked, keeping the first 3 and last 4:
        // 13812345678 becomes 138****5678. Null or any other length comes back unchanged.
        if (phoneNumber == null || phoneNumber.length() != 11) {
            return phoneNumber;
        }
        String prefix = phoneNumber.substring(0, 3);
        String suffix = phoneNumber.substring(7);
        return prefix + "****" + suffix;
    }

    /**
     * 座机号掩码
     */
    public String maskTelNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return phoneNumber;
        }
        int length = phoneNumber.length();
        // Keeps the first 3 and last 4 characters and stars the rest, so the length is kept: 12
        // characters give 3 + 5 stars + 4. Seven or fewer are returned as is.
        if (length > 7) {
            String prefix = phoneNumber.substring(0, 3);
            String suffix = phoneNumber.substring(length - 4);
            StringBuilder maskedNumber = new StringBuilder();
            for (int i = 0; i < length - 7; i++) {
                maskedNumber.append("*");
            }
            return prefix + maskedNumber + suffix;
        } else {
            return phoneNumber;
        }
    }

    /**
     * 地址掩码
     */
    public String maskAddress(String address) {
        if (address == null) {
            return address;
        }
        int length = address.length();
        // With 8 or more characters the last 8 become 8 stars, so 10 characters keep the first 2.
        // With 4 to 7 the last 4 are starred, so 5 keeps the first 1. One to three characters
        // become the first character plus 4 stars, and empty input is returned as is.
        if (length >= 8) {
            String prefix = address.substring(0, length - 8);
            String suffix = address.substring(length - 8);
            StringBuilder maskedAddress = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                maskedAddress.append("*");
            }
            return prefix + maskedAddress.toString();
        } else if (length >= 4) {
            String prefix = address.substring(0, length - 4);
            String suffix = address.substring(length - 4);
            StringBuilder maskedAddress = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                maskedAddress.append("*");
            }
            return prefix + maskedAddress.toString();
        } else if (length > 0) {
            return address.substring(0, 1) + "****";
        } else {
            return address;
        }
    }

    /**
     * 身份证号掩码
     */
    public String maskIdNumber(String idNumber) {
        if (idNumber == null) {
            return idNumber;
        }
        int length = idNumber.length();
        // Keeps the first 6 and last 3 characters and stars the middle, so the length is kept: 18
        // characters give 6 + 9 stars + 3, and exactly 9 gives no stars.
        if (length >= 9) {
            String prefix = idNumber.substring(0, 6);
            String suffix = idNumber.substring(length - 3);
            StringBuilder maskedId = new StringBuilder();
            for (int i = 0; i < length - 9; i++) {
                maskedId.append("*");
            }
            return prefix + maskedId.toString() + suffix;
        } else {
            return idNumber;
        }
    }

    /**
     * 车牌号掩码
     */
    public String maskLicensePlateNumber(String licensePlateNumber) {
        if (licensePlateNumber == null) {
            return licensePlateNumber;
        }
        int length = licensePlateNumber.length();
        // Always puts exactly two stars between the first 2 and last 2 characters, so a
        // 7-character plate shrinks to 6 and a 4-character one grows to 6.
        if (length >= 4) {
            String prefix = licensePlateNumber.substring(0, 2);
            String suffix = licensePlateNumber.substring(length - 2);
            return prefix + "**" + suffix;
        } else {
            return licensePlateNumber;
        }
    }

    /**
     * 点击图标后的逻辑
     */
    private void toggleMasking() {
        // isMasked is flipped before getMaskContent runs, so that call returns the new form; the
        // isSettingMask pair keeps the stored plain text in place.
        isMasked = !isMasked;
        isSettingMask = true;
        setText(getMaskContent());
        isSettingMask = false;

        // 切换眼睛图标
        eyeIcon = ContextCompat.getDrawable(getContext(), isMasked ? R.mipmap.close_eye_img : R.mipmap.open_eye_img);
        eyeIcon.setBounds(0, 0, eyeIcon.getIntrinsicWidth(), eyeIcon.getIntrinsicHeight());
        setCompoundDrawablesWithIntrinsicBounds(null, null, eyeIcon, null);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only outside calls mark new text for capture; the widget's own calls and calls made
        // during construction, while context is null, do not.
        if (!isSettingMask && context != null) {
            isFirstTimeRemeber = true;
        }
        super.setText(text, type);
        // Redisplays the text once in masked or plain form. The nested call leaves
        // isFirstTimeRemeber false after getMaskContent, so the recursion stops after one level.
        if (isFirstTimeRemeber) {
            isSettingMask = true;
            setText(getMaskContent()); // 初始化时自动应用掩码
            isSettingMask = false;
        }
    }
}
