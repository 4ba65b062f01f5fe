package com.garritia.youchi.activity.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompat activity, so toolbars and support fragments work.
 */
public class BaseActivity extends AppCompatActivity {
}
