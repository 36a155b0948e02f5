/*
 * Adapts the okhttp-utils string callback to a DealCallBacks2, dropping results once the owning
 * Activity is null or finishing.
 */
package com.example.innovation.network;

import android.app.Activity;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MyStringCallback2 extends StringCallback {
	private Activity context;
	private DealCallBacks2 callBacks;

	public MyStringCallback2(Activity context, DealCallBacks2 callBacks) {
		this.context = context;
		this.callBacks = callBacks;
	}

	@Override
	public void onError(Call call, Exception e, int i) {
		// Returning early keeps failures from reaching a screen that is closing.
		if (context == null || context.isFinishing()) {
			return;
		}
		if (callBacks != null) {
			// Transport errors always report server code 0, status 404 and a fixed network-failure
			// message.
			callBacks.onFailure(e.getMessage(), 0, "当前网络连接失败，请检查您的网络！", 404);
		}
	}

	@Override
	public void onResponse(String response, int id) {
		if (context == null || context.isFinishing()) {
			return;
		}
		if (callBacks != null) {
			callBacks.onSuccess(response);
		}
	}
}
