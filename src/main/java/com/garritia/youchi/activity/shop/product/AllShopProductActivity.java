/*
 * Hosts one CategoryItemFramgent in flProductList, created with the
 * FRAGMENT_TYPE_CATEGORY_All_LIST type, under a toolbar that serves as the action bar.
 */
package com.garritia.youchi.activity.shop.product;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.fragment.shop.category.CategoryItemFramgent;

/**
 * All products paid with money, in one list (CategoryItemFramgent of the "all" type).
 */
public class AllShopProductActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_shop_product);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // On recreation the fragment manager restores the fragment already added, so adding it
        // only when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString(CategoryItemFramgent.ARGUMENT_FRAGMENT_TYPE, CategoryItemFramgent.FRAGMENT_TYPE_CATEGORY_All_LIST);
            CategoryItemFramgent fragment = new CategoryItemFramgent();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.flProductList, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's home button, which closes the screen; other items
        // go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
