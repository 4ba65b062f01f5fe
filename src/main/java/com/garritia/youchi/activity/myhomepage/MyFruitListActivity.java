/*
 * Shows a paged list of recipes fetched with the token passed in the launching Intent, with
 * pull-to-refresh, load-more, share, open and delete actions. onCreate binds the views and reads
 * the token, then initData wires the recycler view so that a refresh calls loadFoodieHomeList and
 * a load-more or footer reload calls loadNextPageFoodieHomeList. Both methods share
 * currentPagerNumber and recipeVo: the first-page load resets the counter and builds a new
 * adapter, while the next-page load advances the counter, checks recipeVo.isLastPage() and appends
 * results. The inner listener handles row clicks, sharing and deletion against the current
 * adapter.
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
import com.garritia.youchi.adapter.recyclerview.MyFruitListAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.constants.HttpConstants;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.RecipeVo;
import com.garritia.youchi.vo.serverobj.Recipe;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.List;

public class MyFruitListActivity extends BaseFragmentActivityByShare {
    /**
     * Intent extra key under which the caller passes the token sent with the list and delete
     * requests.
     */
    public final static String TYPE_TOKEN = "Type_token";

    @Bind(R.id.rvFoodie)
    UltimateRecyclerView rvFoodie;
    @Bind(R.id.vEmptyview)
    View vEmptyview;

    private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;
    private MyFruitListAdapter myFruitListAdapter;
    /**
     * Latest page response; the next-page load reads isLastPage() from it to decide whether
     * another request is needed.
     */
    private RecipeVo recipeVo;//菜谱

    /**
     * Last page number requested: 0 before any load, 1 after a first-page request, then
     * incremented before each next-page request and stepped back when that request fails.
     */
    private int currentPagerNumber =0; //当前页

    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fruitlist);
        ButterKnife.bind(this);
        // Read before initData, because initData starts the first request, which puts this token
        // in its params.
        token = getIntent().getStringExtra(TYPE_TOKEN);
        initData();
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
        recipeVo = null;
        setContentView(R.layout.view_null);

        super.onDestroy();
        System.gc();
    }

    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFoodie.setLayoutManager(manager);

        // The same footer controller is passed into each adapter and used as its custom load-more
        // view, so its loading, finished, failed and all-loaded states show at the end of the
        // list; its reload click retries the next page.
        footNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
        footNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPageFoodieHomeList();
            }
        });
        // Scrolling to the end requests the next page, while a swipe refresh reloads from page 1.
        rvFoodie.enableLoadmore();
        rvFoodie.enableDefaultSwipeRefresh(true);
        rvFoodie.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                loadNextPageFoodieHomeList();
            }
        });
        rvFoodie.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFoodieHomeList();
            }
        });
        // Loads page 1 as soon as the views are set up.
        loadFoodieHomeList();
    }

    /**
     * 取得RECIPE
     */
    private void loadFoodieHomeList() {
        //开始加载
        footNextPageCtrlViewCtrl.setLoadingState();
        //清空下一页加载页码
        final int previousPagerNumber = currentPagerNumber;
        // The old value is kept so the error listener can restore it: if the user is on page 3 and
        // a refresh fails, the counter goes back to 3 rather than staying at 0, so the next
        // load-more still asks for page 4.
        currentPagerNumber = 0;

        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        // Pre-increment sends pageNo 1 and leaves the counter at 1.
        params.put("pageNo", ++currentPagerNumber);
        HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "recipe/getRecipeByUserId.json", RecipeVo.class, params, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                footNextPageCtrlViewCtrl.setLoadingFinish();
                recipeVo = (RecipeVo) response;

                // The empty view shows when the response is null or has null or empty content, and
                // hides otherwise.
                if (recipeVo == null) {
                    vEmptyview.setVisibility(View.VISIBLE);
                } else {
                    if (recipeVo.getContent() == null || recipeVo.getContent().isEmpty()) {
                        vEmptyview.setVisibility(View.VISIBLE);
                    } else {
                        vEmptyview.setVisibility(View.GONE);
                    }
                }

                // Every successful first-page response builds a fresh adapter from recipeVo
                // instead of reusing the old one, so the old adapter's list is cleared and
                // notified first.
                if(myFruitListAdapter != null&&myFruitListAdapter.getList() != null ){
                    //清空以前的所有list
                    myFruitListAdapter.getList().clear();
                    //刷新
                    myFruitListAdapter.notifyDataSetChanged();
                }

                //编辑属性
                myFruitListAdapter = new MyFruitListAdapter(getApplicationContext(), recipeVo, UserInfoCache.getLoginUser(getApplicationContext()), footNextPageCtrlViewCtrl);
                // Attaches the footer view so load-more progress appears below the last row.
                myFruitListAdapter.setCustomLoadMoreView(footNextPageCtrlViewCtrl.getNextPageCtrlView());
                rvFoodie.setAdapter(myFruitListAdapter);

                //点击事件
                myFruitListAdapter.setOnItemClickListener(new MyFruitListAdapterListener());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //停止加载下一页
                footNextPageCtrlViewCtrl.setLoadingFail();
                //错误,将currentPage 恢复
                currentPagerNumber = previousPagerNumber;

                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);

                // A failed first-page load also shows the empty view, even if rows from an earlier
                // load are still in the list.
                vEmptyview.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 加载下一页
     */
    private void loadNextPageFoodieHomeList() {
        //开始加载下一页
        footNextPageCtrlViewCtrl.setLoadingState();
        //列表尚未加载时不处理
        if (myFruitListAdapter == null || myFruitListAdapter.getList() == null) {
            // Until a first-page response has built the adapter, no next-page request is sent, and
            // the footer stays in the loading state set above.
            return;
        }
        //开始加载下一页
        footNextPageCtrlViewCtrl.setLoadingState();
        //加载完成
        if (recipeVo.isLastPage()) {
            //停止加载下一页
            footNextPageCtrlViewCtrl.setLoadingAll();
        } else {
            // Reached only when the last response was not the last page; otherwise the footer
            // switches to its all-loaded state and nothing is requested.
            HashMap<String, Object> params = new HashMap<>();
            params.put("token", token);
            // Sends the id of the first row now in the adapter along with the next page number;
            // after page 1, for example, the counter goes from 1 to 2 and pageNo 2 is sent.
            params.put("firstId",myFruitListAdapter.getList().get(0).getId());
            params.put("pageNo", ++currentPagerNumber);
            HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "recipe/getRecipeByUserId.json", RecipeVo.class, params, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    // A null response counts as a failure: the counter is undone so a retry asks
                    // for the same page, and recipeVo keeps its previous value.
                    if (response == null) {
                        footNextPageCtrlViewCtrl.setLoadingFail();
                        --currentPagerNumber;
                        return;
                    }
                    footNextPageCtrlViewCtrl.setLoadingFinish();
                    // recipeVo is replaced with the newest page so the next isLastPage check uses
                    // it, and its items are appended to the adapter.
                    recipeVo = (RecipeVo) response;
                    myFruitListAdapter.addList(recipeVo);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    //停止加载下一页
                    footNextPageCtrlViewCtrl.setLoadingFail();
                    //错误,将currentPage 回退
                    currentPagerNumber--;

                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                }
            });
        }
    }

    @OnClick(R.id.ibBack)
    public void ibBack() {
        finish();
    }

    /**
     * Set on each new adapter; its callbacks use the activity's token and whatever adapter is
     * current when they run.
     */
    class MyFruitListAdapterListener implements MyFruitListAdapter.OnItemClickListener {

        @Override
        public void onItemShareClick(final Recipe recipe, int position) {
            // configPlatforms, setShareContent and mController come from the base class; the image
            // URL joins the image server with the recipe's image path passed through
            // ImageUtil.changeUrl with "/medium/", and the link opens an H5 page with the recipe
            // id.
            configPlatforms();

            UMImage image = new UMImage(getApplication(), HttpConstants.API_HTTP_IMAGE_SERVER + ImageUtil.changeUrl(recipe.getImagePath(), "/medium/"));
            setShareContent(image,recipe.getName(),HttpConstants.H5_HTTP_SERVER+"shop/kuaiyi/app/guodan.html?id="+recipe.getId(),recipe.getName());

            //打开分享面板
            mController.openShare(MyFruitListActivity.this, new SocializeListeners.SnsPostListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                    // Only eCode 200 reports the share to appUser/shareSuccess with empty params;
                    // success shows a toast, and errors are ignored.
                    if (eCode == 200) {

                        HashMap<String, Object> params = new HashMap<>();
                        HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "appUser/shareSuccess", Object.class, params, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }
                        });
                    }
                }
            });
        }

        @Override
        public void onItemClick(Recipe recipe, int position) {
            // Opens the fruit product screen with the recipe id under the "Type_recipeId" extra.
            Intent intentProductVegetableDetail = new Intent(getApplicationContext(), ProductFruitActivity.class);
            intentProductVegetableDetail.putExtra("Type_recipeId", recipe.getId());
            startActivity(intentProductVegetableDetail);
        }

        @Override
        public void onItemDeleteClick(final long recipeId, String recipename,final int position) {
            // The delete request is sent only after the user confirms this dialog, with the token,
            // recipeId and actionType as params.
            DialogUtil.makeContentTextDialog(MyFruitListActivity.this,"是否删除["+recipename+"]秘籍?", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i("recipeId",String.valueOf(recipeId));
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("token", token);
                    params.put("recipeId",recipeId);
                    params.put("actionType","recipe/deleteRecipe.json");
                    HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "recipe/deleteRecipe.json", Object.class, params, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {

                            //删除adapter里的数据
                            List<Recipe> list = myFruitListAdapter.getList();
                            // Removes the row at the position given with the click, then passes
                            // the same list back through setList.
                            list.remove(position);
                            myFruitListAdapter.setList(list);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // On failure only the error message is shown, and the list is left
                            // unchanged.
                            ToastUtil.getResponseErrorMsg(getApplicationContext(),volleyError);
                        }
                    });

                }
            });
        }
    }

}
