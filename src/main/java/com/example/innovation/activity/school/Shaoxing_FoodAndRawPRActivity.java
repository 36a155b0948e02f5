package com.example.innovation.activity.school;

import com.example.innovation.activity.FoodAndRawPRActivity;

/**
 * The 食品采购 screen as the city and campus (school) enterprises open it: the same screen as
 * FoodAndRawPRActivity under the name their menu uses.
 */
public class Shaoxing_FoodAndRawPRActivity extends FoodAndRawPRActivity {
}
