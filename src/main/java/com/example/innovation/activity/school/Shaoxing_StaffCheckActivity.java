package com.example.innovation.activity.school;

import com.example.innovation.activity.StaffCheckActivity;

/**
 * The 晨检台账 screen as the city and campus (school) enterprises open it: the same screen as
 * StaffCheckActivity under the name their menu uses.
 */
public class Shaoxing_StaffCheckActivity extends StaffCheckActivity {
}
