package com.example.innovation.activity.school;

import com.example.innovation.activity.PesticideDetectionActivity;

/**
 * The 农残检测 screen as the city and campus (school) enterprises open it: the same screen as
 * PesticideDetectionActivity under the name their menu uses.
 */
public class School_PesticideDetectionActivity extends PesticideDetectionActivity {
}
