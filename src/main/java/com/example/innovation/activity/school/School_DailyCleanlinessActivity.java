package com.example.innovation.activity.school;

import com.example.innovation.activity.DailyCleanlinessActivity;

/**
 * The 清洗消毒 screen as the city and campus (school) enterprises open it: the same screen as
 * DailyCleanlinessActivity under the name their menu uses.
 */
public class School_DailyCleanlinessActivity extends DailyCleanlinessActivity {
}
