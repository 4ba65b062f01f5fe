/*
 * Shows a "more results" screen for one search category. onCreate reads the category and the query
 * from the launching intent's extras, sets the title, and places one list fragment into the
 * content frame. Its arguments tell the fragment to run in search mode and carry the query. The
 * category picks the fragment class, and the back button closes the screen.
 */
package com.garritia.youchi.activity.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.fragment.FoodieHome.FoodieHomeListFragment;
import com.garritia.youchi.fragment.find.NewsFragment;
import com.garritia.youchi.fragment.user.UserListFragment;
import com.garritia.youchi.fragment.video.VideoFragment;
import com.garritia.youchi.constants.VoParamConstant;

public class SearchMoreActivity extends BaseActivity {
    @Bind(R.id.flSearchMoreContent)
    FrameLayout flSearchMoreContent;
    @Bind(R.id.tvTitleName)
    TextView tvTitleName;

    /**
     * SearchMoreActivity的intent类型
     */
    public static final String INTENT_TYPE_CONTAINER = "intent_type_container";
    /**
     * 本地Fragemnt
     */
    Fragment fragment;
    /**
     * intent SEARCH_MORE_TYPE
     */
    private int typeContainer;
    /**
     * intent SEARCH_CONTENT
     */
    private String searchContent;
    /**
     * 更多的搜索条件
     */
    public static final String INTENT_SEARCH_CONTENT = "Intent_search_content";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_more);
        // Binding must follow setContentView because the fields are looked up in the inflated
        // layout, and tvTitleName is used just below.
        ButterKnife.bind(this);

        // getExtras() is used without a null check, so the launching intent must carry extras; a
        // type matching none of the four branches leaves the frame empty and the title unset.
        typeContainer = getIntent().getExtras().getInt(INTENT_TYPE_CONTAINER);
        searchContent = getIntent().getExtras().getString(INTENT_SEARCH_CONTENT);

        if (typeContainer == VoParamConstant.SEARCH_TYPE_USER) {
            //更多用户
            tvTitleName.setText("更多用户");
            fragment = new UserListFragment();
            Bundle bundle1 = new Bundle();
            // Unlike the other three branches, the user list gets the query under
            // "argument_fragment_search_title" and the type "fragment_type_share" instead of the
            // search-more type.
            bundle1.putString("argument_fragment_search_title", searchContent);
            bundle1.putString("argument_fragment_type", "fragment_type_share");
            fragment.setArguments(bundle1);
            // commitAllowingStateLoss lets the replace run even after the activity's state has
            // been saved, though the change may then be lost if that saved state is restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.flSearchMoreContent, fragment).commitAllowingStateLoss();
        } else if (typeContainer == VoParamConstant.SEARCH_TYPE_RANDOMPHOTO) {
            //更多随手拍
            tvTitleName.setText("更多随手拍");
            fragment = new FoodieHomeListFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("argument_fragment_type", "fragment_type_search_more");
            // The fragment arguments reuse the intent key INTENT_SEARCH_CONTENT for the query.
            bundle2.putString(SearchMoreActivity.INTENT_SEARCH_CONTENT, searchContent);
            fragment.setArguments(bundle2);
            getSupportFragmentManager().beginTransaction().replace(R.id.flSearchMoreContent, fragment).commitAllowingStateLoss();
        } else if (typeContainer == VoParamConstant.SEARCH_TYPE_NEWS) {
            //更多资讯
            tvTitleName.setText("更多资讯");
            fragment = new NewsFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putString("argument_fragment_type", "fragment_type_search_more");
            bundle3.putString(SearchMoreActivity.INTENT_SEARCH_CONTENT, searchContent);
            fragment.setArguments(bundle3);
            getSupportFragmentManager().beginTransaction().replace(R.id.flSearchMoreContent, fragment).commitAllowingStateLoss();
        } else if (typeContainer == VoParamConstant.SEARCH_TYPE_VIDEO) {
            //更多视频
            tvTitleName.setText("更多视频");
            fragment = new VideoFragment();
            Bundle bundle4 = new Bundle();
            bundle4.putString("argument_fragment_type", "fragment_type_search_more");
            bundle4.putString(SearchMoreActivity.INTENT_SEARCH_CONTENT, searchContent);
            fragment.setArguments(bundle4);
            getSupportFragmentManager().beginTransaction().replace(R.id.flSearchMoreContent, fragment).commitAllowingStateLoss();
        }
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }
}
