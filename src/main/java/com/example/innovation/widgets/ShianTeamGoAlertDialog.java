/*
 * Wraps a Dialog with a title, a message, an image close button and a confirm button, set up
 * through chained calls. builder must run first, because it inflates the layout and every setter
 * writes to the views it finds. The setters record whether a title or a message was given, and
 * show applies those flags through setLayout just before display.
 */
package com.example.innovation.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.innovation.R;

public class ShianTeamGoAlertDialog {
	private Context context;
	
	private ImageView btn_neg;
	private Button btn_pos;
	private TextView txt_title;
	private TextView txt_msg;
	private LinearLayout lLayout_bg;
	private Dialog dialog;
	private DisplayMetrics dm;

	private boolean showTitle = false;
	private boolean showMsg = false;

	public ShianTeamGoAlertDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
	}

	/**
	 * Each call creates a new Dialog and new views, dropping any earlier setup; title and message
	 * start hidden until setLayout shows them.
	 */
	public ShianTeamGoAlertDialog builder() {
		// 获取Dialog布局
		dialog = new Dialog(context, R.style.AlertDialogStyle);

		View view = LayoutInflater.from(context).inflate(
				R.layout.view_alertdialog_shian, (ViewGroup) dialog.getWindow().getDecorView(), false);
		
		// 获取自定义Dialog布局中的控件
		lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
		txt_title = (TextView) view.findViewById(R.id.txt_title);
		txt_title.setVisibility(View.GONE);
		txt_msg = (TextView) view.findViewById(R.id.txt_msg);
		txt_msg.setVisibility(View.GONE);
		btn_neg = (ImageView) view.findViewById(R.id.btn_neg);
		btn_pos = (Button) view.findViewById(R.id.btn_pos);
		
		// 定义Dialog布局和参数
		dialog.setContentView(view);

		// 设置Dialog宽度为屏幕宽度的75%
		lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
				(int) (dm.widthPixels * 0.75),
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return this;
	}

	public ShianTeamGoAlertDialog setTitle(String title) {
		showTitle = true;
		// An empty string shows a fixed placeholder title instead of blank text; null is passed on
		// to setText.
		if ("".equals(title)) {
			txt_title.setText("标题");
		} else {
			txt_title.setText(title);
		}
		return this;
	}

	public ShianTeamGoAlertDialog setTitle(String title, int style) {
		showTitle = true;
		if ("".equals(title)) {
			txt_title.setText("标题");
		} else {
			txt_title.setText(title);
		}
		txt_title.setTextAppearance(context, style);
		return this;
	}

	public ShianTeamGoAlertDialog setMsg(String msg) {
		showMsg = true;
		if ("".equals(msg)) {
			txt_msg.setText("内容");
		} else {
			txt_msg.setText(msg);
		}
		return this;
	}

	public ShianTeamGoAlertDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}
	
	public ShianTeamGoAlertDialog setCloseable(boolean closeable) {
		if(closeable){
			btn_neg.setVisibility(View.VISIBLE);
		}else{
			btn_neg.setVisibility(View.GONE);
		}
		return this;
	}

	public ShianTeamGoAlertDialog setPositiveButton(String text,
			final View.OnClickListener listener) {
		// Empty or null text falls back to a default label.
		if (TextUtils.isEmpty(text)) {
			btn_pos.setText("确定");
		} else {
			btn_pos.setText(text);
		}
		// The caller's listener runs first and the dialog is dismissed afterwards, so callers need
		// not dismiss it themselves.
		btn_pos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener!=null){
					listener.onClick(v);
				}
				dialog.dismiss();
			}
		});
		return this;
	}


	public ShianTeamGoAlertDialog setNegativeButton(final View.OnClickListener listener) {

		// Same pattern as the confirm button, applied to the image close button; whether that
		// button is visible is set separately through setCloseable.
		btn_neg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener!=null){
					listener.onClick(v);
				}
				dialog.dismiss();
			}
		});

		return this;
	}

	private void setLayout() {
		// With neither a title nor a message set, the title slot gets a fixed default text so the
		// dialog is not empty; otherwise only the parts that were set become visible.
		if (!showTitle && !showMsg) {
			txt_title.setText("提示");
			txt_title.setVisibility(View.VISIBLE);
		}

		if (showTitle) {
			txt_title.setVisibility(View.VISIBLE);
		}

		if (showMsg) {
			txt_msg.setVisibility(View.VISIBLE);
		}

	}

	public void show() {
		setLayout();
		// Does nothing if builder was never called or the dialog has no window.
		if (dialog != null) {
			if (context != null) {
				if ((dialog.getWindow()) != null) {
					dialog.show();
				}
			}
		}
	}

	public void dismiss() {
		// Does nothing when the dialog was never built or is not showing.
		if (dialog != null) {
			if ((dialog.isShowing())) {
				dialog.dismiss();
			}
		}
	}
}
