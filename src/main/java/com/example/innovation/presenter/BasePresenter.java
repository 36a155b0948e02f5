/*
 * Base class that holds the Activity its presenter subclasses work with.
 */
package com.example.innovation.presenter;

import android.app.Activity;

/**
 * Description: 基础基类
 */

public class BasePresenter {

    protected Activity activity;

}
