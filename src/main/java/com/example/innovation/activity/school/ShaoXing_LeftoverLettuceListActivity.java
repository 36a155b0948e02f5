package com.example.innovation.activity.school;

import com.example.innovation.activity.LeftoverLettuceListActivity;

/**
 * The 剩菜台账 screen as the city and campus (school) enterprises open it: the same screen as
 * LeftoverLettuceListActivity under the name their menu uses.
 */
public class ShaoXing_LeftoverLettuceListActivity extends LeftoverLettuceListActivity {
}
