/*
 * Shows a paged list of health knowledge entries and a right-side drawer listing the user's
 * favorites, both fetched from the server with the token passed in the launching intent. Each list
 * has a pull-to-refresh path that restarts at page 1 and replaces its adapter, and a load-more
 * path that sends the next page number plus the id of the first loaded item and appends the
 * result. Each list has its own footer controller, which shows loading, finished, failed and
 * all-loaded states. Favoriting or unfavoriting an entry updates it in place and reloads the
 * favorites drawer, while deleting a favorite from the drawer removes it and reloads the main
 * list. An edit button toggles delete buttons in the drawer, and its current label also decides
 * their visibility whenever the drawer's adapter is rebuilt.
 */
package com.garritia.youchi.activity.healthwiki;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;
import com.garritia.youchi.adapter.recyclerview.HealthWikiAdapter;
import com.garritia.youchi.adapter.recyclerview.HealthWikiRightMenuAdapter;
import com.garritia.youchi.constants.HttpConstants;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.KnowledgeFavoriteVo;
import com.garritia.youchi.vo.KnowledgeVo;
import com.garritia.youchi.vo.serverobj.Knowledge;
import com.garritia.youchi.vo.serverobj.KnowledgeFavorite;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

/**
 * 保健秘籍界面
 */
public class HealthWikiActivity extends Activity{
    /**
     * Intent extra key for the token; onCreate reads it once and every request in this class sends
     * it as the "token" parameter.
     */
    public static final String TYPE_TOKEN = "type_token";

    @Bind(R.id.rvHealthWiki)
    UltimateRecyclerView rvHealthWiki;
    @Bind(R.id.dlRightMenu)
    DrawerLayout dlRightMenu;
    @Bind(R.id.rvHealthWikRightMenu)
    UltimateRecyclerView rvHealthWikRightMenu;
    /**
     * The label of this button doubles as the drawer's edit state: while it shows the finish
     * label, delete buttons are visible.
     */
    @Bind(R.id.btnOperation)
    Button btnOperation;

    //全局变量
    private int currentHealthWikiPagerNumber = 0;
    /**
     * Page number last requested for the favorites list, kept like the main-list counter above it:
     * reset to 1 on refresh, raised before each next-page request, and rolled back when a request
     * fails.
     */
    private int currentMenuAdapterPagerNumber = 0;
    private HealthWikiAdapter adapter;
    private HealthWikiRightMenuAdapter menuAdapter;
    /**
     * One footer controller per list; its view is installed as the adapter's load-more view, and
     * tapping it retries the next-page load.
     */
    private FootNextPageCtrlViewCtrl footAdapterNextPageCtrlViewCtrl;
    private FootNextPageCtrlViewCtrl footMenuAdapterNextPageCtrlViewCtrl;
    /**
     * Latest main-list response; only its isLastPage flag is read afterwards, to decide whether
     * load-more asks for another page.
     */
    private KnowledgeVo knowledgeVoToHealthWiki = null;
    /**
     * Latest favorites response, used the same way for the drawer's last-page check.
     */
    private KnowledgeFavoriteVo knowledgeFavoriteVo = null;
    /**
     * Edit and finish labels, loaded in initString and compared against the operation button's
     * text to tell which mode the drawer is in.
     */
    private String btnEditString = null;
    private String btnFinishString = null;
    private String token = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthwiki);
        // Binding must come first, since every init method below touches the bound views.
        ButterKnife.bind(this);

        // Read before any load, because both initial requests put the token into their parameters.
        token = getIntent().getStringExtra(TYPE_TOKEN);

        // The labels are loaded before the drawer's first load, whose response compares the button
        // text with the finish label.
        initString();
        initRightMenu();
        initHealthWiki();
        initHealthWikRightMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics session tracking; the resume call here is paired with the pause call in
        // onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy() {
        knowledgeVoToHealthWiki = null;
        knowledgeFavoriteVo = null;
        btnEditString = null;
        btnFinishString = null;
        token = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    private void initString(){
        btnEditString = getResources().getString(R.string.healthwiki_reightmenu_btn_edit);
        btnFinishString = getResources().getString(R.string.healthwiki_reightmenu_btn_finish);
    }

    private void initHealthWiki(){
        // Both lists use a vertical linear layout built on the application context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHealthWiki.setLayoutManager(layoutManager);

        // The footer's reload tap asks for the next page rather than refreshing, so a failed page
        // can be retried without losing loaded items.
        footAdapterNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
        footAdapterNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPageHealthWikiList();
            }
        });
        // Scrolling to the end triggers loadNextPageHealthWikiList, while a pull-down triggers a
        // full reload from page 1.
        rvHealthWiki.enableLoadmore();
        rvHealthWiki.enableDefaultSwipeRefresh(true);
        rvHealthWiki.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                loadNextPageHealthWikiList();
            }
        });
        rvHealthWiki.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHealthWikiList();
            }
        });
        // Initial fetch of page 1; until it succeeds, adapter is null and load-more does nothing
        // beyond setting the footer's loading state.
        loadHealthWikiList();
    }

    private void loadHealthWikiList(){
        footAdapterNextPageCtrlViewCtrl.setLoadingState();
        final int previousHealthWikiPagerNumber = currentHealthWikiPagerNumber;
        // Resetting to 0 and pre-incrementing below always sends pageNo 1; e.g. after pages 1 to 3
        // were shown the counter goes from 3 to 1.
        currentHealthWikiPagerNumber = 0;

        HashMap<String,Object> params = new HashMap<String,Object>();
        params.put("token",token);
        params.put("pageNo",++currentHealthWikiPagerNumber);
        HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(),
                "knowledge/getList.json", KnowledgeVo.class, params,
                new Response.Listener<KnowledgeVo>() {
                    @Override
                    public void onResponse(KnowledgeVo response) {
                        knowledgeVoToHealthWiki = response;

                        footAdapterNextPageCtrlViewCtrl.setLoadingFinish();
                        //清空adapter数据
                        if(adapter!=null){
                            if(adapter.getList()!=null){
                                adapter.getList().clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // A fresh adapter is built from the page-1 response and given the footer
                        // controller and its view, so the click listener must be attached again
                        // each time.
                        adapter = new HealthWikiAdapter(HealthWikiActivity.this,knowledgeVoToHealthWiki,footAdapterNextPageCtrlViewCtrl);
                        adapter.setCustomLoadMoreView(footAdapterNextPageCtrlViewCtrl.getNextPageCtrlView());
                        rvHealthWiki.setAdapter(adapter);
                        adapter.setOnItemClickListener(new HealthWikListener());
                    }
                },new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        footAdapterNextPageCtrlViewCtrl.setLoadingFail();
                        // A failed refresh restores the counter of the previously shown list,
                        // which stays in place.
                        currentHealthWikiPagerNumber = previousHealthWikiPagerNumber;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                    }
                });
    }

    /**
     * Loads the next main-list page and appends it; it only requests when the first page has
     * arrived and the last response was not the final page.
     */
    private void loadNextPageHealthWikiList(){
        footAdapterNextPageCtrlViewCtrl.setLoadingState();
        if(adapter!=null){
            if(adapter.getList()!=null){
                footAdapterNextPageCtrlViewCtrl.setLoadingState();
                // When the latest response is the final page, the footer switches to its
                // all-loaded state and no request is made.
                if(knowledgeVoToHealthWiki.isLastPage()){
                    footAdapterNextPageCtrlViewCtrl.setLoadingAll();
                }else{
                    HashMap<String,Object> params = new HashMap<String,Object>();
                    params.put("token",token);
                    // Sends the id of the first loaded item with the next page number; e.g. with
                    // the counter at 1 this asks for page 2.
                    params.put("firstId",adapter.getList().get(0).getId());
                    params.put("pageNo",++currentHealthWikiPagerNumber);
                    HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(),
                            "knowledge/getList.json", KnowledgeVo.class, params,
                            new Response.Listener<KnowledgeVo>() {
                                @Override
                                public void onResponse(KnowledgeVo response) {
                                    footAdapterNextPageCtrlViewCtrl.setLoadingFinish();
                                    knowledgeVoToHealthWiki = response;
                                    // The new page is appended to the existing adapter, and the
                                    // stored response is replaced so the next last-page check uses
                                    // this page.
                                    adapter.addList(knowledgeVoToHealthWiki);
                                }
                            },new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            footAdapterNextPageCtrlViewCtrl.setLoadingFail();
                            // Rolls the counter back so a retry asks for the same page; e.g. a
                            // failed request for page 3 leaves the counter at 2, and the next
                            // attempt sends 3 again.
                            currentHealthWikiPagerNumber--;
                            ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                        }
                    });
                }
            }
        }
    }

    /**
     * Sets up the favorites drawer list the same way as the main list, with its own footer
     * controller and page counter.
     */
    private void initHealthWikRightMenu(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHealthWikRightMenu.setLayoutManager(layoutManager);

        footMenuAdapterNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
        footMenuAdapterNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPageMenuList();
            }
        });
        rvHealthWikRightMenu.enableLoadmore();
        rvHealthWikRightMenu.enableDefaultSwipeRefresh(true);
        rvHealthWikRightMenu.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                loadNextPageMenuList();
            }
        });
        rvHealthWikRightMenu.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMenuList();
            }
        });

        loadMenuList();
    }

    /**
     * Reloads favorites from page 1; besides refresh and startup, it runs after an entry is
     * favorited or unfavorited in the main list.
     */
    private void loadMenuList(){
        footMenuAdapterNextPageCtrlViewCtrl.setLoadingState();
        final int previousMenuPagerNumber = currentMenuAdapterPagerNumber;
        currentMenuAdapterPagerNumber = 0;

        HashMap<String,Object> params = new HashMap<String,Object>();
        params.put("token",token);
        params.put("pageNo",++currentMenuAdapterPagerNumber);
        HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(),
                "knowledge/getFavoriteList.json", KnowledgeFavoriteVo.class, params,
                new Response.Listener<KnowledgeFavoriteVo>() {
                    @Override
                    public void onResponse(KnowledgeFavoriteVo response) {
                        footMenuAdapterNextPageCtrlViewCtrl.setLoadingFinish();
                        knowledgeFavoriteVo = response;
                        //清空menuAdapter数据
                        if(menuAdapter!=null){
                            if(menuAdapter.getList()!=null){
                                menuAdapter.getList().clear();
                                menuAdapter.notifyDataSetChanged();
                            }
                        }
                        // Rebuilt on every refresh, so the delete-button visibility is applied
                        // again from the edit toggle's current state.
                        menuAdapter = new HealthWikiRightMenuAdapter(getApplicationContext(),knowledgeFavoriteVo);
                        menuAdapter.setCustomLoadMoreView(footMenuAdapterNextPageCtrlViewCtrl.getNextPageCtrlView());
                        rvHealthWikRightMenu.setAdapter(menuAdapter);
                        // The new adapter takes delete-button visibility from the button label:
                        // true only if it currently reads the finish label.
                        menuAdapter.setDeleteBtnVisibility(btnOperation.getText().toString().equalsIgnoreCase(btnFinishString));
                        menuAdapter.setOnItemClickListener(new HealthWikiRightMenuListener());
                    }
                },new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        footMenuAdapterNextPageCtrlViewCtrl.setLoadingFail();
                        currentMenuAdapterPagerNumber = previousMenuPagerNumber;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                    }
                });
    }

    /**
     * Loads the next favorites page and appends it, following the same steps as the main list's
     * next-page load.
     */
    private void loadNextPageMenuList(){
        footMenuAdapterNextPageCtrlViewCtrl.setLoadingState();
        if(menuAdapter!=null){
            if(menuAdapter.getList()!=null){
                footMenuAdapterNextPageCtrlViewCtrl.setLoadingState();
                // When the latest favorites response is the final page, the footer shows the
                // all-loaded state and no request is made.
                if(knowledgeFavoriteVo.isLastPage()){
                    footMenuAdapterNextPageCtrlViewCtrl.setLoadingAll();
                }else if(menuAdapter.getList().isEmpty()){
                    // No item is left to take a first id from, so the list restarts from page 1.
                    loadMenuList();
                }else{
                    HashMap<String,Object> params = new HashMap<String,Object>();
                    params.put("token",token);
                    params.put("firstId",menuAdapter.getList().get(0).getId());
                    // e.g. with the counter at 2 this sends pageNo 3 along with the first
                    // remaining favorite's id.
                    params.put("pageNo",++currentMenuAdapterPagerNumber);
                    HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(),
                            "knowledge/getFavoriteList.json", KnowledgeFavoriteVo.class, params,
                            new Response.Listener<KnowledgeFavoriteVo>() {
                                @Override
                                public void onResponse(KnowledgeFavoriteVo response) {
                                    footMenuAdapterNextPageCtrlViewCtrl.setLoadingFinish();
                                    knowledgeFavoriteVo = response;
                                    menuAdapter.addList(knowledgeFavoriteVo);
                                }
                            },new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            footMenuAdapterNextPageCtrlViewCtrl.setLoadingFail();
                            // Rolls back the pre-increment so the footer's retry requests the same
                            // page again.
                            currentMenuAdapterPagerNumber--;
                            ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                        }
                    });
                }
            }
        }
    }

    private void initRightMenu(){
        // Registers a drawer listener whose four callbacks all have empty bodies.
        dlRightMenu.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }
            @Override
            public void onDrawerOpened(View drawerView) {
            }
            @Override
            public void onDrawerClosed(View drawerView) {
            }
            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    @OnClick(R.id.ivBack)
    public void ivBack(){
        finish();
    }

    @OnClick(R.id.ivCollect)
    public void ivCollect(){
        // Opens the favorites drawer from the right edge, matching where the drawer list lives.
        dlRightMenu.openDrawer(Gravity.RIGHT);
    }

    /**
     * Handles clicks on main-list items; both favorite actions call the same endpoint and differ
     * only in actionType.
     */
    private class HealthWikListener implements HealthWikiAdapter.OnItemClickListener{

        @Override
        public void onItemGoClick(KnowledgeVo knowledgeVo, Knowledge knowledge, int position) {

        }

        @Override
        public void onItemCollectClick(KnowledgeVo knowledgeVo, final Knowledge knowledge,final int position) {
            HashMap<String,Object> params = new HashMap<String,Object>();
            params.put("token",token);
            params.put("knowledgeId",knowledge.getId().toString());
            params.put("actionType", "1");
            HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(),
                    "knowledge/favoriteAction.json", Object.class, params,
                    new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object response) {
                            ToastUtil.getDebugToastMeg(getApplicationContext(),"收藏成功");
                            // The clicked entry object is changed in place, then the same list is
                            // handed back to the adapter to redraw, and the drawer is reloaded
                            // from page 1 so it includes the new favorite.
                            List<Knowledge> list = adapter.getList();
                            knowledge.setIsFavorite(VoParamConstant.FAVORITE_TYPE_FAVORITE);
                            adapter.setList(list);
                            loadMenuList();
                        }
                    },new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                        }
                    });
        }

        @Override
        public void onItemCancelCollectClick(KnowledgeVo knowledgeVo, final Knowledge knowledge,final int position) {
            HashMap<String,Object> params = new HashMap<String,Object>();
            params.put("token",token);
            params.put("knowledgeId",knowledge.getId().toString());
            params.put("actionType","0");
            HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(),
                    "knowledge/favoriteAction.json", Object.class, params,
                    new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object response) {
                            ToastUtil.getDebugToastMeg(getApplicationContext(),"取消收藏");

                            List<Knowledge> list = adapter.getList();
                            // Sets the unfavorite flag on the same object held in the adapter's
                            // list, so the row redraws as not favorited.
                            knowledge.setIsFavorite(VoParamConstant.FAVORITE_TYPE_UNFAVORITE);
                            adapter.setList(list);
                            loadMenuList();
                        }
                    },new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                        }
                    });
        }
    }

    /**
     * Handles clicks in the favorites drawer; only the delete action sends a request.
     */
    private class HealthWikiRightMenuListener implements HealthWikiRightMenuAdapter.OnItemClickListener{

        @Override
        public void onItemCollectClick(KnowledgeFavoriteVo knowledgeFavoriteVo, final Knowledge knowledge,final int position) {

        }

        @Override
        public void OnItemDeleteClick(KnowledgeFavoriteVo knowledgeFavoriteVo, final Knowledge knowledge, final int position) {
            HashMap<String,Object> params = new HashMap<String,Object>();
            params.put("token",token);
            params.put("knowledgeId",knowledge.getId().toString());
            params.put("actionType",HttpConstants.ACTION_TYPE_CANCEL);
            HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(),
                    "knowledge/favoriteAction.json", Object.class, params,
                    new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object response) {
                            ToastUtil.getToastMeg(getApplicationContext(),R.string.healthwiki_reightmenu_delete_success);

                            List<KnowledgeFavorite> list = menuAdapter.getList();
                            // Removes the row by the position captured when it was clicked, then
                            // hands the list back to the adapter to redraw.
                            list.remove(position);
                            menuAdapter.setList(list);
                            // The main list is reloaded from page 1, resetting its paging, so its
                            // entries show the removed favorite as no longer favorited.
                            loadHealthWikiList();
                        }
                    },new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                        }
                    });
        }

        @Override
        public void onItemGoClick(Knowledge knowledge, int position) {

        }
    }

    /**
     * 右侧收藏菜单编辑按钮操作
     */
    @OnClick(R.id.btnOperation)
    public void btnOperationOnClick(){
        // Ignored until the drawer's first load has succeeded and created its adapter.
        if(menuAdapter==null){
            return;
        }
        // The edit label switches to the finish label and shows delete buttons; any other text,
        // including the finish label, switches back to the edit label and hides them.
        if(btnOperation.getText().toString().equalsIgnoreCase(btnEditString)){
            btnOperation.setText(btnFinishString);
            menuAdapter.setDeleteBtnVisibility(true);
        }else{
            btnOperation.setText(btnEditString);
            menuAdapter.setDeleteBtnVisibility(false);
        }
    }
}
