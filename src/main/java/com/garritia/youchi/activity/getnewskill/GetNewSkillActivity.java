/*
 * Shows two paged lists fetched from the server: every skill in the main list and the user's
 * favourite skills in a right-hand drawer. Each list works the same way. A load method requests
 * page 1 and replaces the adapter on success, and a next-page method appends the following page
 * when the user scrolls to the end, swipes to refresh or taps the footer's reload view. Each list
 * keeps its own page counter, raised before each request and put back on failure, and its own
 * footer controller that shows the loading, finished, failed or all-loaded state. A successful
 * favourite or unfavourite in the main list reloads the drawer, and a successful delete in the
 * drawer reloads the main list, so the two stay in step.
 */
package com.garritia.youchi.activity.getnewskill;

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
import com.garritia.youchi.adapter.recyclerview.GetNewSkillAdapter;
import com.garritia.youchi.adapter.recyclerview.GetNewSkillMenuAdapter;
import com.garritia.youchi.constants.HttpConstants;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.SkillFavoriteListVo;
import com.garritia.youchi.vo.SkillVo;
import com.garritia.youchi.vo.serverobj.Skill;
import com.garritia.youchi.vo.serverobj.SkillFavorite;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

public class GetNewSkillActivity extends Activity {

    /**
     * Intent extra key for the token; every request sends the token under the "token" parameter.
     */
    public static final String TYPE_TOKEN = "type_token";
    @Bind(R.id.rvHealthWiki)
    UltimateRecyclerView rvHealthWiki;
    @Bind(R.id.dlRightMenu)
    DrawerLayout dlRightMenu;
    @Bind(R.id.rvHealthWikRightMenu)
    UltimateRecyclerView rvHealthWikRightMenu;
    @Bind(R.id.btnOperation)
    Button btnOperation;
    /**
     * Replaced by a new instance on each successful first-page load; the next-page and favourite
     * callbacks always use whichever instance is current.
     */
    private GetNewSkillAdapter getNewSkillAdapter;
    /**
     * Holds the latest response, from either a first page or an appended page, so its isLastPage
     * always describes the most recently loaded page.
     */
    private SkillVo skillVo = null;
    /**
     * Supplies the main list's custom load-more view and shows its loading state; its reload click
     * retries the next page.
     */
    private FootNextPageCtrlViewCtrl footAdapterNextPageCtrlViewCtrl;

    /**
     * Number of the last page requested for the main list, 0 before any load; requests
     * pre-increment it, so the first load sends pageNo 1.
     */
    private int currentHealthWikiPagerNumber = 0;

    /**
     * Drawer counterparts of the four main-list fields above, with the same roles and the same
     * counter rules.
     */
    private SkillFavoriteListVo skillFavoriteListVo = null;
    private GetNewSkillMenuAdapter getNewSkillMenuAdapter;
    private FootNextPageCtrlViewCtrl footMenuAdapterNextPageCtrlViewCtrl;
    private int currentMenuAdapterPagerNumber = 0;

    /**
     * Button labels read from resources; the button's current text is compared against them to
     * tell whether the drawer is in delete mode.
     */
    private String btnEditString = null;
    private String btnFinishString = null;

    private String token = null;

    /**
     * ButterKnife.bind must run before the init methods, because they touch the injected views.
     * initString must run before any click, because btnOperationOnClick compares against those
     * strings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getnewskill);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is missing, and that value then goes into
        // every request's parameter map.
        token = getIntent().getStringExtra(TYPE_TOKEN);
        initString();
        initRightMenu();
        initHealthWiki();
        initHealthWikRightMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics is told the page resumed; the matching MobclickAgent.onPause call closes
        // the interval.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Drops the held responses, labels and token before teardown; the content view is then
        // replaced with the view_null layout ahead of super.onDestroy.
        skillVo = null;
        skillFavoriteListVo = null;
        btnEditString = null;
        btnFinishString = null;
        token = null;

        setContentView(R.layout.view_null);

        super.onDestroy();
        System.gc();
    }

    private void initString() {
        btnEditString = getResources().getString(R.string.healthwiki_reightmenu_btn_edit);
        btnFinishString = getResources().getString(R.string.healthwiki_reightmenu_btn_finish);
    }

    private void initRightMenu() {
        // All four callbacks are empty, so opening or sliding the drawer triggers no request; the
        // favourite list is loaded when the activity starts and reloaded by favourite actions.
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

    private void initHealthWiki() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this
                .getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHealthWiki.setLayoutManager(layoutManager);

        // The footer controller is built first because the adapter takes it. This adapter gets a
        // null skillVo and is not attached to the view; the adapter created in
        // loadHealthWikiList's success callback is the one shown.
        footAdapterNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(
                getApplicationContext());
        getNewSkillAdapter = new GetNewSkillAdapter(this, skillVo,
                footAdapterNextPageCtrlViewCtrl);

        footAdapterNextPageCtrlViewCtrl
                .setReloadOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadNextPageHealthWikiList();
                    }
                });
        // Reaching the end of the list loads the next page, while a pull-down refresh restarts
        // from page 1.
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
        // Starts the first request once the listeners are in place.
        loadHealthWikiList();
    }

    /**
     * Example: after three pages the counter is 3; a refresh saves 3, resets the counter to 0 and
     * sends pageNo 1. Success leaves the counter at 1, and failure puts it back to 3.
     */
    private void loadHealthWikiList() {
        footAdapterNextPageCtrlViewCtrl.setLoadingState();
        final int previousPagerNumber = currentHealthWikiPagerNumber;
        currentHealthWikiPagerNumber = 0;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", token);
        params.put("pageNo", ++currentHealthWikiPagerNumber);
        HttpEngine.getInstance(this.getApplicationContext()).request(
                this.getApplicationContext(),
                "skill/getAllSkill.json",
                SkillVo.class, params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        footAdapterNextPageCtrlViewCtrl.setLoadingFinish();
                        skillVo = (SkillVo) response;
                        if (getNewSkillAdapter != null
                                && getNewSkillAdapter.getList() != null) {
                            // The old adapter's list is emptied and notified before a fresh
                            // adapter is built from the new response, attached with the footer
                            // view, and given a new item listener.
                            getNewSkillAdapter.getList().clear();
                            getNewSkillAdapter.notifyDataSetChanged();
                        }
                        getNewSkillAdapter = new GetNewSkillAdapter(GetNewSkillActivity.this, skillVo, footAdapterNextPageCtrlViewCtrl);
                        getNewSkillAdapter
                                .setCustomLoadMoreView(footAdapterNextPageCtrlViewCtrl.getNextPageCtrlView());
                        rvHealthWiki.setAdapter(getNewSkillAdapter);
                        getNewSkillAdapter.setOnItemClickListener(new HealthWikListener());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        footAdapterNextPageCtrlViewCtrl.setLoadingFail();
                        // On failure the counter returns to its previous value, so paging continues
                        // after the pages still shown.
                        currentHealthWikiPagerNumber = previousPagerNumber;
                        ToastUtil.getResponseErrorMsg(
                                GetNewSkillActivity.this.getApplicationContext(),
                                error);
                    }
                });
    }

    /**
     * Requests the page after the counter, unless there is no adapter or list, or the latest
     * response was the last page, in which case the footer shows all loaded and nothing is sent.
     */
    private void loadNextPageHealthWikiList() {
        footAdapterNextPageCtrlViewCtrl.setLoadingState();
        if (getNewSkillAdapter == null || getNewSkillAdapter.getList() == null) {
            return;
        }
        footAdapterNextPageCtrlViewCtrl.setLoadingState();
        if (skillVo.isLastPage()) {
            footAdapterNextPageCtrlViewCtrl.setLoadingAll();
            return;
        }

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", token);
        // Sends the id of the first item currently shown together with the page number; get(0)
        // requires the list to hold at least one item here.
        params.put("firstId", getNewSkillAdapter.getList().get(0).getId());
        // Example: after page 1 the counter is 1, so this sends pageNo 2; on failure it drops back
        // to 1, and a footer retry sends pageNo 2 again.
        params.put("pageNo", ++currentHealthWikiPagerNumber);
        HttpEngine.getInstance(this.getApplicationContext()).request(
                this.getApplicationContext(),
                "skill/getAllSkill.json",
                SkillVo.class, params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        footAdapterNextPageCtrlViewCtrl.setLoadingFinish();
                        skillVo = (SkillVo) response;
                        // The new page is appended to the adapter's existing items instead of
                        // replacing them.
                        getNewSkillAdapter.addList(skillVo);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        footAdapterNextPageCtrlViewCtrl
                                .setLoadingFail();
                        --currentHealthWikiPagerNumber;
                        ToastUtil.getResponseErrorMsg(
                                GetNewSkillActivity.this.getApplicationContext(),
                                error);
                    }
                });
    }

    /**
     * Same setup as initHealthWiki for the drawer list, except that no adapter is created here;
     * the first one comes from loadMenuList's success callback.
     */
    private void initHealthWikRightMenu() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this
                .getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHealthWikRightMenu.setLayoutManager(layoutManager);

        footMenuAdapterNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(
                getApplicationContext());

        footMenuAdapterNextPageCtrlViewCtrl
                .setReloadOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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

    private void loadMenuList() {
        footMenuAdapterNextPageCtrlViewCtrl.setLoadingState();
        // The same save, reset and restore of the counter as in loadHealthWikiList, applied to the
        // drawer list's counter.
        final int previousMenuPagerNumber = currentMenuAdapterPagerNumber;
        currentMenuAdapterPagerNumber = 0;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", token);
        params.put("pageNo", ++currentMenuAdapterPagerNumber);
        HttpEngine.getInstance(this.getApplicationContext()).request(
                this.getApplicationContext(),
                "skill/getFavoriteList.json",
                SkillFavoriteListVo.class, params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        footMenuAdapterNextPageCtrlViewCtrl
                                .setLoadingFinish();
                        skillFavoriteListVo = (SkillFavoriteListVo) response;
                        if (getNewSkillMenuAdapter != null
                                && getNewSkillMenuAdapter.getList() != null) {
                            getNewSkillMenuAdapter.getList().clear();
                            getNewSkillMenuAdapter.notifyDataSetChanged();
                        }
                        // The drawer adapter is built with the application context, not the
                        // activity.
                        getNewSkillMenuAdapter = new GetNewSkillMenuAdapter(getApplicationContext(), skillFavoriteListVo);
                        getNewSkillMenuAdapter
                                .setCustomLoadMoreView(footMenuAdapterNextPageCtrlViewCtrl.getNextPageCtrlView());
                        rvHealthWikRightMenu.setAdapter(getNewSkillMenuAdapter);
                        // A reload in delete mode keeps the delete buttons: they show only while
                        // the button reads the finish label.
                        getNewSkillMenuAdapter.setDeleteBtnVisibility(btnOperation.getText().toString().equalsIgnoreCase(btnFinishString));
                        getNewSkillMenuAdapter.setOnItemClickListener(new HealthWikiRightMenuListener());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        footMenuAdapterNextPageCtrlViewCtrl.setLoadingFail();
                        currentMenuAdapterPagerNumber = previousMenuPagerNumber;
                        ToastUtil.getResponseErrorMsg(
                                GetNewSkillActivity.this.getApplicationContext(),
                                error);
                    }
                });
    }

    /**
     * Mirrors loadNextPageHealthWikiList for the drawer list, with an extra check for an emptied
     * list.
     */
    private void loadNextPageMenuList() {
        footMenuAdapterNextPageCtrlViewCtrl.setLoadingState();
        if (getNewSkillMenuAdapter == null
                || getNewSkillMenuAdapter.getList() == null) {
            return;
        }
        footMenuAdapterNextPageCtrlViewCtrl.setLoadingState();
        if (skillFavoriteListVo.isLastPage()) {
            footMenuAdapterNextPageCtrlViewCtrl.setLoadingAll();
            return;
        }
        if (getNewSkillMenuAdapter.getList().isEmpty()) {
            // No item is left to take a first id from, so the list restarts from page 1.
            loadMenuList();
            return;
        }

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", token);
        params.put("firstId", getNewSkillMenuAdapter.getList().get(0).getId());
        params.put("pageNo", ++currentMenuAdapterPagerNumber);
        HttpEngine.getInstance(this.getApplicationContext()).request(
                this.getApplicationContext(),
                "skill/getFavoriteList.json",
                SkillFavoriteListVo.class, params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        footMenuAdapterNextPageCtrlViewCtrl
                                .setLoadingFinish();
                        skillFavoriteListVo = (SkillFavoriteListVo) response;
                        getNewSkillMenuAdapter.addList(skillFavoriteListVo);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        footMenuAdapterNextPageCtrlViewCtrl
                                .setLoadingFail();
                        // Undoes the pre-increment so the same page number is requested on retry.
                        --currentMenuAdapterPagerNumber;
                        ToastUtil.getResponseErrorMsg(
                                GetNewSkillActivity.this.getApplicationContext(),
                                error);
                    }
                });
    }

    @OnClick(R.id.ivBack)
    public void ivBackiOnClick() {
        this.finish();
    }

    @OnClick(R.id.ivCollect)
    public void ivCollect() {
        // The drawer is opened only from this icon, sliding in from the right edge.
        dlRightMenu.openDrawer(Gravity.RIGHT);
    }

    /**
     * The button text is the edit-mode state. If it matches the edit label (ignoring case),
     * pressing it switches to finish and shows the delete buttons; otherwise it switches back.
     * Nothing happens until the menu adapter exists, which needs one successful loadMenuList.
     */
    @OnClick(R.id.btnOperation)
    public void btnOperationOnClick() {
        if (getNewSkillMenuAdapter == null) {
            return;
        }
        if (btnOperation.getText().toString().equalsIgnoreCase(btnEditString)) {
            btnOperation.setText(btnFinishString);
            getNewSkillMenuAdapter.setDeleteBtnVisibility(true);
        } else {
            btnOperation.setText(btnEditString);
            getNewSkillMenuAdapter.setDeleteBtnVisibility(false);
        }
    }

    /**
     * Handles taps on drawer rows; only the delete action does any work.
     */
    class HealthWikiRightMenuListener implements GetNewSkillMenuAdapter.OnItemClickListener {
        private long id;

        @Override
        public void onItemGoClick(Skill skillFavorite, int position) {
        }

        /**
         * Sends favoriteAction with the cancel action type for the tapped skill. Only a server
         * success changes the local data, and an error just shows a toast.
         */
        @Override
        public void OnItemDeleteClick(final SkillFavoriteListVo skillFavoriteListVo, final Skill skillFavorite, final int position) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("token", token);
            params.put("skillId", skillFavorite.getId().toString());
            params.put("actionType", HttpConstants.ACTION_TYPE_CANCEL);
            HttpEngine.getInstance(getApplicationContext()).request(
                    getApplicationContext(),
                    "skill/favoriteAction",
                    Object.class, params, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            ToastUtil.getToastMeg(getApplicationContext(), R.string.healthwiki_reightmenu_delete_success);
                            // The entry is removed from the content list of the response the
                            // adapter passed in, and that list is handed back to the adapter;
                            // remove shifts every later entry down one place.
                            List<SkillFavorite> content = skillFavoriteListVo.getContent();
                            id = skillFavoriteListVo.getContent().get(position).getId();
                            content.remove(position);
                            getNewSkillMenuAdapter.setList(content);
                            // Reloading the main list from page 1 refreshes its favourite flags
                            // after the removal.
                            loadHealthWikiList();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(),
                                    error);
                        }
                    });
        }
    }

    /**
     * Handles the favourite toggles on main-list rows; both post favoriteAction, with actionType
     * "1" to add and "0" to remove.
     */
    class HealthWikListener implements GetNewSkillAdapter.OnItemClickListener {

        @Override
        public void onItemCollectClick(final Skill skill, final int position) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("token", token);
            params.put("skillId", skill.getId().toString());
            params.put("actionType", "1");
            // 添加到后台
            HttpEngine.getInstance(getApplicationContext()).request(
                    getApplicationContext(),
                    "skill/favoriteAction",
                    Object.class, params, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            // Debug toast confirming the favourite was added.
                            ToastUtil.getDebugToastMeg(getApplicationContext(), "收藏成功");

                            // The clicked item itself is updated, so a reload that replaced the
                            // list in between cannot cause another item to be updated.
                            List<Skill> list = getNewSkillAdapter.getList();
                            skill.setIsFavorite(VoParamConstant.FAVORITE_TYPE_FAVORITE);
                            // Passes the same list back so the adapter redraws the changed flag,
                            // then the drawer list reloads from page 1 to include the new
                            // favourite.
                            getNewSkillAdapter.setList(list);
                            loadMenuList();

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(),
                                    error);
                        }
                    });
        }

        @Override
        public void onItemCancelCollectClick(final Skill skill, final int position) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("token", token);
            params.put("skillId", skill.getId().toString());
            params.put("actionType", "0");
            HttpEngine.getInstance(getApplicationContext()).request(
                    getApplicationContext(),
                    "skill/favoriteAction",
                    Object.class, params, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            // Debug toast confirming the favourite was removed; the steps after it
                            // mirror the add case with the unfavourite flag.
                            ToastUtil.getDebugToastMeg(getApplicationContext(), "取消收藏");
                            List<Skill> list = getNewSkillAdapter.getList();
                            skill.setIsFavorite(VoParamConstant.FAVORITE_TYPE_UNFAVORITE);
                            getNewSkillAdapter.setList(list);
                            // Reloading the drawer from page 1 drops the unfavourited skill from
                            // the favourite list.
                            loadMenuList();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(),
                                    error);
                        }
                    });
        }

        @Override
        public void onItemGoClick(Skill skill, int position) {
        }
    }
}
