/*
 * Shows an agreement dialog that cannot be cancelled, whose body text links two phrases to in-app
 * web pages, and records the user's choice. builder inflates the layout, builds the spanned text
 * and wires both buttons; show then displays it. Each button stores the choice under
 * isReadXyDialog through SharedPrefUtils, dismisses the dialog and then calls the optional
 * MyOnListener.
 */
package com.example.innovation.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.innovation.R;
import com.example.innovation.activity.NativeWebViewActivity;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.utils.SharedPrefUtils;

/**
 * 用户协议
 */
public class YhXyDialog {
	private Context context;
	private Button btn_neg, btn_pos;
	private PhotoAdapter photoAdapter;
	private TextView txt_title;
	private TextView tvContent1;
	private EditText etWtSm;
	private LinearLayout lLayout_bg;
	private Dialog dialog;
	private DisplayMetrics dm;
	public EditText getEtWtSm() {
		return etWtSm;
	}

	public void setEtWtSm(EditText etWtSm) {
		this.etWtSm = etWtSm;
	}

	public PhotoAdapter getPhotoAdapter() {
		return photoAdapter;
	}

	public void setPhotoAdapter(PhotoAdapter photoAdapter) {
		this.photoAdapter = photoAdapter;
	}

	public YhXyDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
	}

	/**
	 * Optional; both buttons check it for null, and since the click handlers read the field only
	 * when clicked, it may be set before or after builder.
	 */
	private MyOnListener onListener;

	public YhXyDialog setOnListener(MyOnListener onListener) {
		this.onListener = onListener;
		return this;
	}

	public TextView getTxt_title() {
		return txt_title;
	}

	public void setTxt_title(TextView txt_title) {
		this.txt_title = txt_title;
	}

	public YhXyDialog builder() {
		// 获取Dialog布局
		dialog = new Dialog(context, R.style.AlertDialogStyle);

		View view = LayoutInflater.from(context).inflate(
				R.layout.yh_xy_dialog, (ViewGroup) dialog.getWindow().getDecorView(), false);

		// 获取自定义Dialog布局中的控件
		lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
		txt_title = (TextView) view.findViewById(R.id.txt_title);
		tvContent1 = (TextView) view.findViewById(R.id.tv_content1);
		btn_neg = (Button) view.findViewById(R.id.btn_neg);
		btn_pos = (Button) view.findViewById(R.id.btn_enter);

		// 定义Dialog布局和参数
		dialog.setContentView(view);
		// With cancelling off, the back key and touches outside do not close the dialog, so only
		// the two buttons end it.
		dialog.setCancelable(false);
		// 设置Dialog宽度为屏幕宽度的85%
		lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (dm.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
		String Content1 = "感谢您信任并使用示例通企业端！\n我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，我们将严格按照经您同意的条款使用您的个人信息，以便为您提供更好的服务。";
		SpannableStringBuilder builder = new SpannableStringBuilder();
		//增加点击事件
		builder.append(Content1);
		// The span offsets are character positions in Content1. 65 to 71 covers the first
		// bracketed title, brackets included, and 72 to 78 covers the second, so any edit to the
		// text before them needs new offsets.
		builder.setSpan(new ClickableSpan() {
			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				// Colors the link text and removes the default underline.
				ds.setColor(Color.parseColor("#FC8D6A"));
				ds.setUnderlineText(false);
			}

			@Override
			public void onClick(@NonNull View widget) {
				// Opens the web page screen, passing the page title and address as extras.
				context.startActivity(new Intent(context, NativeWebViewActivity.class)
						.putExtra("title_text", "隐私政策").putExtra("url", "https://www.app-vendor.example/statusweb/h5/agreement/privacy.html"));
			}
		}, 65, 71, 0);
		builder.setSpan(new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				context.startActivity(new Intent(context, NativeWebViewActivity.class)
						.putExtra("title_text", "用户协议").putExtra("url", "https://www.app-vendor.example/statusweb/h5/agreement/index.html"));
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.parseColor("#FC8D6A"));
				ds.setUnderlineText(false);
			}
		}, 72, 78, 0);
		// LinkMovementMethod is what lets the TextView pass taps on to the ClickableSpans.
		tvContent1.setMovementMethod(LinkMovementMethod.getInstance());
		tvContent1.setText(builder, TextView.BufferType.SPANNABLE);
		btn_neg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Declining stores false and accepting stores true under the same key; in both
				// cases the dialog is dismissed before the listener runs.
				SharedPrefUtils.setBoolean(context, "isReadXyDialog", false);
				dismiss();
				if (onListener != null) {
					onListener.cancle();
				}
			}
		});
		btn_pos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPrefUtils.setBoolean(context, "isReadXyDialog", true);
				dismiss();
				if (onListener != null) {
					// ok always receives an empty string from this dialog.
					onListener.ok("");
				}
			}
		});
		return this;
	}

	public void show() {
		// Does nothing until builder has created the dialog.
		if (dialog != null) {
			if (context != null) {
				if ((dialog.getWindow()) != null) {
					dialog.show();
				}
			}
		}
	}

	public void dismiss() {
		if (dialog != null) {
			if ((dialog.isShowing())) {
				dialog.dismiss();
			}
		}
	}

	/**
	 * Callback for the two buttons: ok after accepting, cancle after declining.
	 */
	public interface MyOnListener {
		void ok(String value);

		void cancle();
	}
}
