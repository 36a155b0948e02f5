package com.example.innovation.activity;

/**
 * A web page opened from the login screen and the agreement dialog (see NewWebViewActivity).
 */
public class NativeWebViewActivity extends NewWebViewActivity {
}
