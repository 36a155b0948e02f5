package com.example.innovation.activity;

/**
 * A full-screen web page of the home grid (see NewWebViewActivity).
 */
public class WebSPViewActivity extends NewWebViewActivity {
}
