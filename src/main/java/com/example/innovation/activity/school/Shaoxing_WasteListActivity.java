package com.example.innovation.activity.school;

import com.example.innovation.activity.WasteListActivity;

/**
 * The 废弃物处理台账 screen as the city and campus (school) enterprises open it: the same screen as
 * WasteListActivity under the name their menu uses.
 */
public class Shaoxing_WasteListActivity extends WasteListActivity {
}
