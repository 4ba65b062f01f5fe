/*
 * Shows product search results for a text passed in the intent. onCreate requires that text, puts
 * it in the search box and runs the same handler the search view triggers. Each accepted search is
 * saved to the history store. It also replaces whatever fragment is in the container with a new
 * search-mode CategoryFragment for that title.
 */
package com.garritia.youchi.activity.shop.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.db.dao.SearchProductHistoryDao;
import com.garritia.youchi.db.model.SearchProductHistoryModel;
import com.garritia.youchi.fragment.shop.category.CategoryFragment;
import com.garritia.youchi.utils.ToastUtil;

public class SearchProductResultAcivity extends BaseActivity {

    /**
     * Intent extra key for the search text; the request screen uses it when starting this
     * activity.
     */
    public static final String INTENT_KEY_SEARCH_TARGET_TEXT = "searchTargetKey";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.etSearchText)
    EditText etSearchText;
    @Bind(R.id.frameLayout)
    FrameLayout frameLayout;


    private SearchProductHistoryDao searchProductHistoryDao;
    private CategoryFragment categoryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product_result);
        ButterKnife.bind(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        searchProductHistoryDao = new SearchProductHistoryDao(this.getApplicationContext());
        // getExtras is used without a null check, so starting this screen with no extras fails
        // here. A missing or empty text throws just below.
        String searchTitle = getIntent().getExtras().getString(INTENT_KEY_SEARCH_TARGET_TEXT);
        if (TextUtils.isEmpty(searchTitle)) {
            throw new RuntimeException("没有指定fragment类型");
        }
        etSearchText.setText(searchTitle);
        // Calling the handler directly shows the first results without a tap, and it also records
        // this text in the history.
        tvSearchOnClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tvSearch)
    public void tvSearchOnClick() {
        String title = etSearchText.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.getToastMeg(getApplicationContext(), "需要输入搜索的内容");

        } else {
            searchProductHistoryDao.add(new SearchProductHistoryModel(title));
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Removing the fragment already in the container makes each new search replace the old
            // results instead of stacking a second fragment.
            Fragment originalFragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            if (originalFragment != null) {
                fragmentTransaction.remove(originalFragment);
            }
            categoryFragment = CategoryFragment.newFragmentSearch(title);
            fragmentTransaction.add(R.id.frameLayout, categoryFragment);
            fragmentTransaction.commit();
        }

    }

}
