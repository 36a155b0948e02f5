package com.example.innovation.activity;

/**
 * Registers a new food-safety administrator: the administrator form started without an id.
 */
public class AdminRegisterActivity extends AdminDetailActivity {
}
