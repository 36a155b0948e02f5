package com.example.innovation.activity; public class CoreTemperatureSettingActivity extends android.app.Activity {}
