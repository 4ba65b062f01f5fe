/*
 * Lists the user's saved recipes page by page in a pull-to-refresh recycler view.
 * loadFoodieHomeList starts again at page 1 and replaces the adapter. loadNextPageFoodieHomeList
 * appends the next page while the last response says more pages remain. Both loaders and their
 * callbacks share currentPagerNumber and userFavoriteVo, and the footer controller shows loading,
 * done, failed or all-loaded state for both. Item callbacks open a recipe, share it and report a
 * completed share to the server, or remove a favorite after a confirm dialog.
 */
package com.garritia.youchi.activity.myhomepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.common.BaseFragmentActivityByShare;
import com.garritia.youchi.activity.producttype.ProductFruitActivity;
import com.garritia.youchi.adapter.recyclerview.my.MyCollectAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.constants.HttpConstants;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserFavoriteVo;
import com.garritia.youchi.vo.serverobj.Recipe;
import com.garritia.youchi.vo.serverobj.UserFavorite;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.List;

public class MyCollectActivity extends BaseFragmentActivityByShare {

    /**
     * Callers must put the token under this exact key; a missing extra leaves token null, and null
     * is then sent as the request parameter.
     */
    public static final String TYPE_TOKEN = "Type_token";

    private String token;
    /**
     * Last page number requested: 0 before any load, incremented before each request and rolled
     * back when that request fails.
     */
    private int currentPagerNumber;
    @Bind(R.id.rvCollect)
    UltimateRecyclerView rvCollect;
    private MyCollectAdapter myCollectAdapter;
    private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;
    /**
     * Latest page response from either loader; its isLastPage flag decides whether another
     * next-page request is made.
     */
    private UserFavoriteVo userFavoriteVo;
    @Bind(R.id.vEmptyview)
    View vEmptyview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        token = getIntent().getStringExtra(TYPE_TOKEN);
        initFoodie();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        token = null;
        userFavoriteVo = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    private void initFoodie() {
        LinearLayoutManager viewSubjectLayoutManager = new LinearLayoutManager(getApplicationContext());
        viewSubjectLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCollect.setLayoutManager(viewSubjectLayoutManager);
        // The same controller becomes each new adapter's load-more footer, so its state outlives
        // adapter swaps on refresh.
        footNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());

        // Tapping the footer, for example after a failed page, retries the next-page load rather
        // than a full refresh.
        footNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPageFoodieHomeList();
            }
        });
        rvCollect.enableLoadmore();

        rvCollect.enableDefaultSwipeRefresh(true);
        rvCollect.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastPosition) {
                loadNextPageFoodieHomeList();
            }
        });
        rvCollect.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFoodieHomeList();
            }
        });
        // First load on creation; swipe-to-refresh repeats this same reset-to-page-1 path.
        loadFoodieHomeList();
    }

    private void loadFoodieHomeList() {
        footNextPageCtrlViewCtrl.setLoadingState();
        // Saved so the error callback can restore the counter, because the reset below happens
        // before the response arrives.
        final int previousPagerNumber = currentPagerNumber;
        currentPagerNumber = 0;
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        // Pre-increment after the reset always sends pageNo 1 (0 becomes 1).
        params.put("pageNo", ++currentPagerNumber);
        HttpEngine.getInstance(getApplicationContext()).request(
                getApplicationContext(),
                "appUser/getfavoriteByUserId.json",
                UserFavoriteVo.class,
                params,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        footNextPageCtrlViewCtrl.setLoadingFinish();
                        userFavoriteVo = (UserFavoriteVo) response;
                        // The empty view shows for a null response and for null or empty content,
                        // but an adapter is still built from that response below.
                        if (userFavoriteVo == null) {
                            vEmptyview.setVisibility(View.VISIBLE);
                        } else if (userFavoriteVo.getContent() == null || userFavoriteVo.getContent().isEmpty()) {
                            vEmptyview.setVisibility(View.VISIBLE);
                        } else {
                            vEmptyview.setVisibility(View.GONE);
                        }
                        // The old adapter's list is cleared and notified before the new adapter
                        // replaces it.
                        if (myCollectAdapter != null && myCollectAdapter.getList() != null) {
                            myCollectAdapter.getList().clear();
                            myCollectAdapter.notifyDataSetChanged();
                        }
                        // A new adapter is built on every refresh, so the load-more footer and
                        // click listener must be attached again each time.
                        myCollectAdapter = new MyCollectAdapter(getApplicationContext(), userFavoriteVo);
                        myCollectAdapter.setCustomLoadMoreView(footNextPageCtrlViewCtrl.getNextPageCtrlView());
                        rvCollect.setAdapter(myCollectAdapter);
                        myCollectAdapter.setOnItemClickListener(new MyCollectAdapterListener());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        footNextPageCtrlViewCtrl.setLoadingFail();
                        // A failed load restores the previous counter. After a failed first load it
                        // stays 0. No adapter exists yet, so load-more does not request.
                        currentPagerNumber = previousPagerNumber;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        // The empty view shows on failure even if rows from an earlier load are
                        // still in the list.
                        vEmptyview.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    private void loadNextPageFoodieHomeList() {
        footNextPageCtrlViewCtrl.setLoadingState();
        // A next-page request needs an adapter from a successful first load; without one the
        // method only sets the loading state and sends nothing.
        if (myCollectAdapter != null && myCollectAdapter.getList() != null) {
            footNextPageCtrlViewCtrl.setLoadingState();
            if (userFavoriteVo.isLastPage()) {
                footNextPageCtrlViewCtrl.setLoadingAll();
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", token);
                // The id of the current first row is sent with every next-page request alongside
                // the page number.
                params.put("firstId", myCollectAdapter.getList().get(0).getId());
                // After page 1 this sends 2; if it fails, the decrement in the error callback
                // restores 1, so a retry asks for 2 again.
                params.put("pageNo", ++currentPagerNumber);
                HttpEngine.getInstance(getApplicationContext()).request(
                        getApplicationContext(),
                        "appUser/getfavoriteByUserId.json",
                        UserFavoriteVo.class,
                        params,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                footNextPageCtrlViewCtrl.setLoadingFinish();
                                userFavoriteVo = (UserFavoriteVo) response;
                                // Rows are appended to the existing list, and userFavoriteVo now
                                // holds this page, so the next isLastPage check looks at it.
                                myCollectAdapter.addList(userFavoriteVo);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                footNextPageCtrlViewCtrl.setLoadingFail();
                                --currentPagerNumber;
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        }
                );
            }
        }
    }

    @OnClick(R.id.ibBack)
    public void ibBack() {
        finish();
    }

    class MyCollectAdapterListener implements MyCollectAdapter.OnItemClickListener {

        @Override
        public void onItemFoodiePhotoClick(Recipe recipe, int position) {
            Intent toProduct = new Intent(getApplicationContext(), ProductFruitActivity.class);
            // The recipe id is the only extra passed to the product screen, under "Type_recipeId".
            toProduct.putExtra("Type_recipeId", recipe.getId());
            startActivity(toProduct);
        }

        @Override
        public void onItemShareClick(Recipe recipe, int position) {
            // Platforms are configured before the share content is set; the image URL joins the
            // image server prefix with the path rewritten by changeUrl to its "/medium/" form.
            configPlatforms();
            UMImage image = new UMImage(getApplication(), HttpConstants.API_HTTP_IMAGE_SERVER + ImageUtil.changeUrl(recipe.getImagePath(), "/medium/"));
            setShareContent(image, recipe.getName(), HttpConstants.H5_HTTP_SERVER + "shop/kuaiyi/app/guodan.html?id=" + recipe.getId(), recipe.getName());
            mController.openShare(MyCollectActivity.this, new SocializeListeners.SnsPostListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int stCode, SocializeEntity socializeEntity) {
                    // Only status 200 triggers the report; the request carries an empty parameter
                    // map, and a failed report shows nothing to the user.
                    if (stCode == 200) {
                        HashMap<String, Object> params = new HashMap<>();
                        HttpEngine.getInstance(getApplicationContext()).request(
                                getApplicationContext(),
                                "appUser/shareSuccess",
                                Object.class,
                                params,
                                new Response.Listener() {
                                    @Override
                                    public void onResponse(Object response) {
                                        Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {

                                    }
                                }
                        );
                    }
                }
            });
        }

        @Override
        public void onItemDelete(final long recipeId, String name, final int position) {
            String message = "是否取消[" + name + "]收藏？";
            final UserFavorite target = myCollectAdapter.getList().get(position);
            DialogUtil.makeContentTextDialog(MyCollectActivity.this, message, null, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    HashMap<String, Object> params = new HashMap<>();
                    // The token is read from the cache when the user confirms, not when the dialog
                    // opens; the recipe id comes from the adapter callback.
                    params.put("token", UserInfoCache.getLoginUser(getApplicationContext()).getToken());
                    params.put("recipeId", recipeId);
                    params.put("actionType", HttpConstants.ACTION_TYPE_CANCEL);
                    HttpEngine.getInstance(getApplicationContext()).request(
                            getApplicationContext(),
                            "appUser/favoriteAction.json",
                            Object.class,
                            params,
                            new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    List<UserFavorite> list = myCollectAdapter.getList();
                                    // Removes the item captured when the dialog opened, so a
                                    // changed list does not shift which item goes.
                                    list.remove(target);
                                    // The changed list is handed back to the adapter so the
                                    // removed row disappears from the view.
                                    myCollectAdapter.setList(list);
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // On failure the row stays in the list and only an error toast
                                    // is shown.
                                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                }
                            }
                    );
                }
            });

        }
    }
}
