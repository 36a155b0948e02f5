package com.example.innovation.campus.ui;

/**
 * Adds a food sample from the canteen sample list; the same form as the other sample lists.
 */
public class AddSampleActivity extends com.example.innovation.activity.AddSampleActivity {
}
