/*
 * Searches news by the text in the search field and shows the results as a paged list with
 * pull-to-refresh and load-more. One listener object serves both gestures: refresh requests page 1
 * and builds a fresh adapter, and load requests the next page and hands it to that adapter. Both
 * share currentPageNumber and newsVo with the activity. Item clicks open the article in a web
 * screen with share data, and follow clicks change a favorite on the server after a login check.
 */
package com.garritia.youchi.activity.search.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.adapter.recyclerView.FindNewsNewAdapter;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.NewsVo;
import com.garritia.youchi.vo.model.NewsList;

import java.util.HashMap;
import java.util.Map;
import com.garritia.youchi.constants.VoParamConstant;

public class SearchMoreNewsActivity extends BaseActivity {
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.evSearchContent)
    EditText evSearchContent;
    @Bind(R.id.srlSearchNews)
    SwipeRefreshAndLoadLayout srlSearchNews;
    @Bind(R.id.rvSearchNews)
    RecyclerView rvSearchNews;

    /**
     * Most recent page received; onLoad reads its page info to decide whether another page exists.
     */
    NewsVo newsVo;
    FindNewsNewAdapter findNewsNewAdapter;
    MyNewsRefreshListener myNewsRefreshListener;

    /**
     * 是否运行
     */
    private boolean isRun = true;
    /**
     * 当前页
     */
    private int currentPageNumber = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_more_news);
        ButterKnife.bind(this);

        rvSearchNews.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvSearchNews.addItemDecoration(new RecyclerDecorationUtil(getApplicationContext()));
        rvSearchNews.setHasFixedSize(true);

        myNewsRefreshListener = new MyNewsRefreshListener();
        // The first search runs directly here, before the listeners are attached, so the list
        // loads once on open with whatever text the search field starts with.
        myNewsRefreshListener.onRefresh();
        srlSearchNews.setOnRefreshListener(myNewsRefreshListener);
        srlSearchNews.setOnLoadListener(myNewsRefreshListener);
        SwipeRefreshUtil.initBasisConfiguration(srlSearchNews);
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    /**
     * 资讯列表刷新与加载监听
     */
    class MyNewsRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener, SwipeRefreshAndLoadLayout.OnLoadListener {

        /**
         * 刷新数据
         */
        @Override
        public void onRefresh() {
            srlSearchNews.setRefreshing(true);
            // Saved so that a failed refresh can restore the counter; for example, after pages 1
            // to 3 it is 3, and a failed refresh puts back 3 instead of leaving 1.
            final int previousPageNumber = currentPageNumber;
            currentPageNumber = 0;
            String searchParam = evSearchContent.getText().toString().trim();
            //要传入的参数
            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("searchParam", searchParam);
            // The reset followed by the pre-increment sends pageNo 1 and leaves the counter at 1
            // for the next load.
            jsonParams.put("pageNo", ++currentPageNumber);

            HttpEngine.getInstance(getApplicationContext()).request("search/news/getNewsListBySearchParam.json", jsonParams, NewsVo.class,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (!isRun) {
                                return;
                            }
                            newsVo = (NewsVo) response;
                            srlSearchNews.setRefreshing(false);
                            // The old adapter's list is cleared and notified before the adapter is
                            // replaced, so its rows are emptied first.
                            if (findNewsNewAdapter != null && findNewsNewAdapter.getList() != null) {
                                findNewsNewAdapter.getList().clear();
                                findNewsNewAdapter.notifyDataSetChanged();
                            }
                            // Each refresh builds a new adapter from the whole response instead of
                            // refilling the old one; onLoad later passes pages to this adapter.
                            findNewsNewAdapter = new FindNewsNewAdapter(getApplicationContext(), newsVo);
                            findNewsNewAdapter.setOnItemClick(new FindNewsNewOnClickListener());
                            rvSearchNews.setAdapter(findNewsNewAdapter);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (!isRun) {
                                return;
                            }
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            srlSearchNews.setRefreshing(false);
                            // The page counter goes back to the value that matches the list still
                            // shown.
                            currentPageNumber = previousPageNumber;
                        }
                    });
        }

        /**
         * 加载数据
         */
        @Override
        public void onLoad() {
            // Load is refused until a refresh has succeeded, because paging needs both the adapter
            // and newsVo; the indicator is switched off so it does not keep spinning.
            if (findNewsNewAdapter == null || findNewsNewAdapter.getList() == null) {
                srlSearchNews.setLoading(false);
                return;
            }
            srlSearchNews.setLoading(true);
            // This uses the page info of the latest response, so after page 3 arrives it asks
            // whether page 3 was the last one.
            if (newsVo.getPageInfo().isLastPage()) {
                ToastUtil.getDebugToastMeg(getApplicationContext(), "这已经是全部数据了");
                srlSearchNews.setLoading(false);
                return;
            }
            //要传入的参数
            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("searchParam", evSearchContent.getText().toString().trim());
            // The pre-increment asks for the page after the last one requested: with pages 1 and 2
            // shown, the counter becomes 3 and pageNo 3 is sent.
            jsonParams.put("pageNo", ++currentPageNumber);
            HttpEngine.getInstance(getApplicationContext()).request("search/news/getNewsListBySearchParam.json", jsonParams, NewsVo.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    if (!isRun) {
                        return;
                    }
                    srlSearchNews.setLoading(false);
                    newsVo = (NewsVo) response;
                    // newsVo now holds only this page, so the next isLastPage check reflects it;
                    // addVo hands the page to the adapter already on screen.
                    findNewsNewAdapter.addVo(newsVo);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (!isRun) {
                        return;
                    }
                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    // This undoes the increment above so that a retry asks for the same page; for
                    // example, a failed pageNo 3 leaves the counter at 2.
                    --currentPageNumber;
                    srlSearchNews.setLoading(false);
                }
            });
        }
    }

    /**
     * 资讯列表事件监听
     */
    class FindNewsNewOnClickListener implements FindNewsNewAdapter.OnItemClick {

        @Override
        public void clickItem(final int newsId, final NewsList newsList) {
            // The HTML path is passed both as the page to load and as the share target, along with
            // the image, title and summary as share content.
            Intent intent = new Intent(getApplicationContext(), CommonWebActivity.class);
            intent.putExtra("intent_key_url", newsList.getHtmlPath());
            intent.putExtra("INTENT_key_share_SHAREIMAGE_URL", newsList.getImagePath());
            intent.putExtra("INTENT_key_share_SHARETITLE", newsList.getTitle());
            intent.putExtra("INTENT_key_share_SHARECONTENT", newsList.getSummary());
            intent.putExtra("INTENT_key_share_TARGETURL", newsList.getHtmlPath());

            // The article id and SHARE_TYPE_NEWS go under CommonWebActivity's share-entity keys.
            intent.putExtra(CommonWebActivity.INTENT_KEY_SHARE_ENTITY_ID, newsList.getId());
            intent.putExtra(CommonWebActivity.INTENT_KEY_SHARE_ENTITY_TYPE, VoParamConstant.SHARE_TYPE_NEWS);
            startActivity(intent);
        }

        @Override
        public void clickFollow(final int position, final int isFavorite, NewsVo newsVo, final int favoriteId) {
            // With no logged-in user, the login screen opens and no request is sent.
            if (UserInfoPreference.getLoginUser(getApplicationContext()) == null) {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                return;
            }
            //要传入的参数
            Map<String, Object> jsonParams = new HashMap<>();
            // favoriteId is sent as newsId and isFavorite as actionType; the reply is parsed as an
            // Integer.
            jsonParams.put("newsId", favoriteId);
            jsonParams.put("actionType", isFavorite);

            HttpEngine.getInstance(getApplicationContext()).request("common/favorite/newsFavoriteAction.json", jsonParams, Integer.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    Integer favoriteNumber = (Integer) response;
                    // The row at position receives the requested state and the number returned by
                    // the server.
                    findNewsNewAdapter.setFavoriteState(position, isFavorite, favoriteNumber);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                }
            });
        }
    }

}
