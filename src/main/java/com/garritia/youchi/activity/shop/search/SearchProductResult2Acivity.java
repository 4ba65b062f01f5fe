/*
 * Declares a deprecated activity that adds nothing to BaseActivity.
 */
package com.garritia.youchi.activity.shop.search;

import com.garritia.youchi.activity.base.BaseActivity;

@Deprecated
public class SearchProductResult2Acivity extends BaseActivity {
}
