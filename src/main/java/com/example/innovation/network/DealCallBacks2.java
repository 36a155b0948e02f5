/*
 * Callback contract delivering a response string or failure details to callers.
 */
package com.example.innovation.network;

public abstract class DealCallBacks2 {
	public abstract void onSuccess(String response);
	public abstract void onFailure(String error, int server_code, String msg, int status_code);
}
