package com.example.innovation.activity;

/**
 * The education and training web page (see NewWebViewActivity).
 */
public class EduTrainWebViewActivity extends NewWebViewActivity {
}
