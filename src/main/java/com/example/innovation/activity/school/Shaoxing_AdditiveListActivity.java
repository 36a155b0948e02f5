package com.example.innovation.activity.school;

import com.example.innovation.activity.AdditiveListActivity;

/**
 * The 添加剂台账 screen as the city and campus (school) enterprises open it: the same screen as
 * AdditiveListActivity under the name their menu uses.
 */
public class Shaoxing_AdditiveListActivity extends AdditiveListActivity {
}
