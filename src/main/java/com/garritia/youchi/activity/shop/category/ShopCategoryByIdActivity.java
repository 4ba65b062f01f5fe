/*
 * Shows a product list for one category. onCreate reads a category id, an optional name and a type
 * string from the launching intent, sets the toolbar title, and puts a CategoryFragment built for
 * either a category or a sub-category into the fragment container. Callers such as
 * ShopClassActivity's listener put these extras under the public keys below. The cart icon opens
 * the cart when a login user is stored and the login screen otherwise.
 */
package com.garritia.youchi.activity.shop.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.shop.car.ShopCarActivity;
import com.garritia.youchi.fragment.shop.category.CategoryFragment;
import com.garritia.youchi.preferences.UserInfoPreference;

public class ShopCategoryByIdActivity extends BaseActivity {

    /**
     * These are the two type values that onCreate compares, ignoring case, against the INTENT_TYPE
     * extra.
     */
    public static final String KEY_INTENT_TYPE_CATEGORY = "key_intent_type_category";
    public static final String KEY_INTENT_TYPE_SUB_CATEGORY = "key_intent_type_sub_category";
    public static final String INTENT_CATEGORY_ID = "intent_category_id";
    public static final String INTENT_CATEGORY_NAME = "INTENT_CATEGORY_Name";
    public static final String INTENT_TYPE = "intent_type";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_catelist);

        ButterKnife.bind(this);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // Without a name extra a fixed default title is shown; otherwise the name is shown with a
        // fixed suffix appended.
        String  categoryName = getIntent().getStringExtra(INTENT_CATEGORY_NAME);
        if(categoryName==null){
            toolbarTitle.setText("商品列表");
        }else{
            toolbarTitle.setText(categoryName+"列表");
        }

        // -1 is the default used to detect a missing id, so a real id of -1 is also treated as
        // absent and throws below.
        int categoryId = getIntent().getExtras().getInt(INTENT_CATEGORY_ID, -1);
        String intentType = getIntent().getExtras().getString(INTENT_TYPE);

        if (categoryId == -1) {
            throw new RuntimeException("没有传递品类id");
        }
        // Both checks throw before any fragment is created, so a caller must always pass an id and
        // a non-empty type.
        if (TextUtils.isEmpty(intentType)) {
            throw new RuntimeException("没有传递activity类型");
        }

        // A type that matches neither key passes the checks above but adds no fragment, which
        // leaves the container empty.
        if(intentType.equalsIgnoreCase(KEY_INTENT_TYPE_CATEGORY)){
            CategoryFragment categoryFragment = CategoryFragment.newFragmentCategoryById(categoryId);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, categoryFragment).commit();

        }else if(intentType.equalsIgnoreCase(KEY_INTENT_TYPE_SUB_CATEGORY)){
            CategoryFragment categoryFragment = CategoryFragment.newFragmentCategorySubById(categoryId);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, categoryFragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.ivShoppingCart)
    public void ivShoppingCartOnClick() {
        // Without a stored login user the login screen is opened instead of the cart.
        if(UserInfoPreference.getLoginUser(getApplicationContext()) == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {

            Intent intent = new Intent(getApplicationContext().getApplicationContext(), ShopCarActivity.class);
            startActivity(intent);
        }
    }




}
