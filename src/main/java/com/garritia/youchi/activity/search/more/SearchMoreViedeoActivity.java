/*
 * Declares an activity that only runs the base class onCreate, with no layout or views of its own.
 */
package com.garritia.youchi.activity.search.more;

import android.os.Bundle;

import com.garritia.youchi.activity.base.BaseActivity;

/**
 * description: Do not do anything..
 */
public class SearchMoreViedeoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
