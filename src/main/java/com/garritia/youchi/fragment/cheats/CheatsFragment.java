/*
 * Shows a paged list of recipe entries from one of three sources, chosen by a fragment argument:
 * the user's own entries, the entries for one photo id, or the user's favorites. The type picks
 * the endpoint. CheatsListOnRefreshListener fetches page 1 on refresh and later pages on load,
 * rebuilding or extending CheatsListAdapter. Item clicks go to CheatsListAdapterListener, which
 * opens detail, login or edit screens, or sends like, favorite and delete requests. Successful
 * requests post EventBus events, and the onEventMainThread handlers apply them to the adapter.
 * isRun is cleared in onDestroyView, and the list callbacks and error toasts check it before they
 * touch the destroyed view.
 */
package com.garritia.youchi.fragment.cheats;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.details.CheatsDetailActivity;
import com.garritia.youchi.activity.send.cheats.SendCheatsOneActivity;
import com.garritia.youchi.adapter.recyclerView.CheatsListAdapter;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.CheatsVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.CheatsDeleteEvent;
import com.garritia.youchi.vo.event.CheatsFavoriteEvent;
import com.garritia.youchi.vo.event.CheatsLikeEvent;
import com.garritia.youchi.vo.model.CheatsList;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 作用：秘籍fragment
 */
public class CheatsFragment extends Fragment {
    /**
     * Key under which callers pass one of the three FRAGMENT_TYPE_ values. onCreateView reads it
     * and throws for any other value.
     */
    public static final String ARGUMENT_FRAGMENT_TYPE = "argument_fragment_type";
    public static final String FRAGMENT_TYPE_CHEATE_BY_ID = "fragment_type_cheate_by_id";
    public static final String FRAGMENT_TYPE_MY_CHEATS = "fragment_type_my_cheats";
    public static final String FRAGMENT_TYPE_COLLECT = "fragment_type_collect";

    /**
     * Int argument that is read only for FRAGMENT_TYPE_CHEATE_BY_ID. It is sent as youchiId on
     * every refresh and load of that type.
     */
    public static final String ARGUMENTS_RANDOMPHOTO_ID = "arguments_randomphoto_id";
    private String fragmenType;

    private boolean isRun=true;//视图销毁后不再处理请求回调
    private int randomPhotoId;

    @Bind(R.id.rvCheats)
    RecyclerView rvCheats;

    @Bind(R.id.srlCheatsContainer)
    SwipeRefreshAndLoadLayout srlCheatsContainer;

    /**
     * Starts at 0. Each refresh sets it to 1 and each successful load raises it by one, so a
     * refresh followed by two loads requests pages 1, 2 and 3.
     */
    private int currentPagerNumber=0;//当前加载更多的页数
    private CheatsListAdapter cheatsListAdapter;
    /**
     * Endpoint chosen once in onCreateView from the fragment type, and shared by refresh and load.
     */
    private String url;

    /**
     * Latest page response. onLoad reads its page info to decide whether another page exists, so
     * it has to hold the last page received.
     */
    private CheatsVo cheatsVo;
    private CheatsListOnRefreshListener cheatsListOnRefreshListener;

    public CheatsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cheats, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // The arguments must already carry this key when the view is created. The chain below
        // matches the value ignoring case, so an upper-case form of a type constant is accepted
        // too.
        fragmenType = getArguments().getString(ARGUMENT_FRAGMENT_TYPE);

        if(fragmenType.equalsIgnoreCase(FRAGMENT_TYPE_MY_CHEATS)){//我自己的秘籍
            url="my/share/getMyRecipeShareList.json";
        }else if(fragmenType.equalsIgnoreCase(FRAGMENT_TYPE_CHEATE_BY_ID)){//根据id得到秘籍
            randomPhotoId=getArguments().getInt(ARGUMENTS_RANDOMPHOTO_ID);
            url="eater/recipe/getRecipeListByYouchiId.json";
        }else if(fragmenType.equalsIgnoreCase(FRAGMENT_TYPE_COLLECT)){
            url="my/favorite/getMyRecipeFavoriteList.json";
        }else{
            // Any other value stops view creation here, before the list or its listeners are set
            // up.
            throw new UnsupportedOperationException("没有获取到fragmentType");
        }



        /**设置RecyclerView LayoutManager*/
        rvCheats.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

        /**设置item间的距离*/
        rvCheats.addItemDecoration(new RecyclerDecorationUtil(getActivity().getApplicationContext()));

        /**设置刷新加载更多*/
        cheatsListOnRefreshListener = new CheatsListOnRefreshListener();
        // The first page is requested here, before the layout gets its listeners, so the list
        // fills without a pull gesture. The request is asynchronous, so the adapter stays null
        // until the response arrives.
        cheatsListOnRefreshListener.onRefresh();//请求数据
        srlCheatsContainer.setOnRefreshListener(cheatsListOnRefreshListener);//支持下拉刷新
        srlCheatsContainer.setOnLoadListener(cheatsListOnRefreshListener);//支持上拉加载更多
        /**下拉刷新组件-基础配置*/
        SwipeRefreshUtil.initBasisConfiguration(srlCheatsContainer);

        return view;
    }

    @Override
    public void onResume() {
        // Page tracking starts here and ends under the same name in onPause, so each resume is
        // paired with one pause.
        super.onResume();
        /**友盟统计*/
        MobclickAgent.onPageStart("MainScreen"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        /**友盟统计*/
        MobclickAgent.onPageEnd("MainScreen");
    }

    /**
     * EventBus 点赞或取消点赞之后，自动调用的方法
     * @param cheatsLikeEvent
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(CheatsLikeEvent cheatsLikeEvent) {
        // Until the first page arrives there is no list to change.
        if (cheatsListAdapter == null) {
            return;
        }
        cheatsListAdapter.changeLikeStateById(cheatsLikeEvent.getCheatsId(),cheatsLikeEvent.getActionType());
    }

    /**
     * EventBus 收藏或取消收藏之后，自动调用的方法
     * @param cheatsFavoriteEvent
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(CheatsFavoriteEvent cheatsFavoriteEvent) {
        if (cheatsListAdapter == null) {
            return;
        }
        // In the favorites list, any favorite event removes the item, whatever its action type.
        // The other lists only switch the item's favorite state.
        if(fragmenType.equalsIgnoreCase(FRAGMENT_TYPE_COLLECT)){
            cheatsListAdapter.deleteCheatsId(cheatsFavoriteEvent.getCheatsId());
        }else{
            cheatsListAdapter.changeFavoriteStateById(cheatsFavoriteEvent.getCheatsId(),cheatsFavoriteEvent.getActionType());
        }
    }

    /**
     * EventBus 删除秘籍之后，自动调用的方法
     * @param cheatsDeleteEvent
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(CheatsDeleteEvent cheatsDeleteEvent) {
        if (cheatsListAdapter == null) {
            return;
        }
        // Removes the entry with the deleted id from the list shown. deleteClick posts this event
        // after the server accepts the delete.
        cheatsListAdapter.deleteCheatsId(cheatsDeleteEvent.getId());
    }


    @Override
    public void onDestroyView() {
        // Cleared first, so request callbacks that arrive after this point leave the unbound views
        // alone. Unregistering here pairs with the register call in onCreateView.
        this.isRun=false;
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    /**
     * 菜谱列表——刷新列表
     */
    class CheatsListOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener,SwipeRefreshAndLoadLayout.OnLoadListener {
        /**
         * Requests page 1 and, on success, builds a new adapter from the response rather than
         * adding to the old one.
         */
        @Override
        public void onRefresh() {
            srlCheatsContainer.setRefreshing(true);
            // Reset and then pre-incremented, so every refresh restarts at pageNo 1. A failed
            // refresh keeps the list shown, and with it the page reached.
            final int previousPagerNumber = currentPagerNumber;
            currentPagerNumber=0;//每次刷新之后，还原当前加载更多的页
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("pageNo", ++currentPagerNumber);
            // Only the by-id type needs the photo id. The other two endpoints are paged by pageNo
            // alone on refresh.
            if(fragmenType.equalsIgnoreCase(FRAGMENT_TYPE_CHEATE_BY_ID)){
                params.put("youchiId", randomPhotoId);
            }
            HttpEngine.getInstance(getActivity().getApplicationContext()).request(
                    url,
                    params,
                    CheatsVo.class,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if(isRun){
                                cheatsVo=(CheatsVo) response;
                                srlCheatsContainer.setRefreshing(false);
                                // The old adapter's list is emptied and redrawn before the new
                                // adapter replaces it. On the first refresh there is no old
                                // adapter, so this step is skipped.
                                if(cheatsListAdapter!=null&&cheatsListAdapter.getList()!=null){
                                    cheatsListAdapter.getList().clear();
                                    cheatsListAdapter.notifyDataSetChanged();
                                }
                                // Only the user's own list passes the extra true flag to the
                                // adapter. The other two types use the two-argument constructor.
                                if(fragmenType.equalsIgnoreCase(FRAGMENT_TYPE_MY_CHEATS)){
                                    cheatsListAdapter=new CheatsListAdapter(getActivity().getApplicationContext(), cheatsVo,true);
                                }else{
                                    cheatsListAdapter=new CheatsListAdapter(getActivity().getApplicationContext(), cheatsVo);
                                }
                                // A new adapter is built on every refresh, so the click listener
                                // has to be attached each time.
                                cheatsListAdapter.setOnItemClick(new CheatsListAdapterListener());
                                rvCheats.setAdapter(cheatsListAdapter);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if(isRun){
                                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(),error);
                                srlCheatsContainer.setRefreshing(false);
                                // For example, with pages 1 to 3 loaded, a failed refresh puts the
                                // counter back from 1 to 3, so the next load asks for page 4 and
                                // follows the list still shown.
                                currentPagerNumber=previousPagerNumber;//刷新失败之后，还原当前加载更多的页
                            }
                        }
                    }
            );
        }

        /**
         * Loads the next page and appends it. It does nothing until a refresh has built the
         * adapter.
         */
        @Override
        public void onLoad() {
            if(cheatsListAdapter==null||cheatsListAdapter.getList()==null){
                srlCheatsContainer.setLoading(false);
                return;
            }
            //数据加载
            srlCheatsContainer.setLoading(true);
            // Relies on cheatsVo from the last successful response. When that response reports the
            // last page, a toast is shown, no request is sent and the counter is not advanced.
            if(cheatsVo.getPageInfo().isLastPage()){
                ToastUtil.getToastMeg(getActivity().getApplicationContext(),R.string.data_not_new);
                srlCheatsContainer.setLoading(false);
                return;
            }
            Map<String, Object> params = new HashMap<String, Object>();
            // Pre-incremented, so after a refresh (counter 1) the first load asks for pageNo 2.
            params.put("pageNo", ++currentPagerNumber);
            // The own and favorites lists also send the id of the first item currently in the
            // adapter's list. The by-id list sends the photo id instead.
            if(fragmenType.equalsIgnoreCase(FRAGMENT_TYPE_MY_CHEATS)){
                params.put("firstId", cheatsListAdapter.getList().get(0).getId());
            }else if(fragmenType.equalsIgnoreCase(FRAGMENT_TYPE_CHEATE_BY_ID)){
                params.put("youchiId", randomPhotoId);
            }else if(fragmenType.equalsIgnoreCase(FRAGMENT_TYPE_COLLECT)){
                params.put("firstId", cheatsListAdapter.getList().get(0).getId());
            }
            HttpEngine.getInstance(getActivity().getApplicationContext()).request(
                    url,
                    params,
                    CheatsVo.class,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if(isRun){
                                srlCheatsContainer.setLoading(false);
                                cheatsVo=(CheatsVo) response;
                                // addVo appends to the current adapter instead of rebuilding it.
                                // cheatsVo now holds this page's page info for the next last-page
                                // check.
                                cheatsListAdapter.addVo(cheatsVo);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if(isRun){
                                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(),error);
                                // For example, with the counter at 2 the load sent pageNo 3; on
                                // failure it drops back to 2, so the next load requests 3 again.
                                currentPagerNumber--;//加载失败时还原页数，下次继续加载失败的那一页
                                srlCheatsContainer.setLoading(false);
                            }
                        }
                    }
            );
        }
    }


    /**
     * Handles the adapter's item callbacks. Detail and comment clicks open screens. Like, favorite
     * and delete call the server and report success as EventBus events instead of changing the
     * adapter themselves.
     */
    class CheatsListAdapterListener implements CheatsListAdapter.OnItemClick {

        @Override
        public void cheatsClickLayout(int cheatsId) {
            Intent intent = new Intent(getActivity().getApplicationContext(), CheatsDetailActivity.class);
            intent.putExtra("intent_cheats_id", cheatsId);
            startActivity(intent);
        }

        /**
         * Requires a stored user with a non-empty token and an app user; otherwise the login
         * screen opens. actionType is sent as given, and 1 selects the like loading message while
         * any other value selects the unlike one.
         */
        @Override
        public void cheatsClicklikeAndUnLike(final int cheatsId, final int actionType, final int position) {
            //先判断这个人是否登录
            UserVo userVo = UserInfoPreference.getLoginUser(getActivity().getApplicationContext());
            if (userVo != null && !TextUtils.isEmpty(userVo.getToken()) && userVo.getAppUser() != null) {//判断是否登录了
                /**已经登录*/
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("recipeId", cheatsId);
                params.put("actionType", actionType);
                final AlertView view;
                if (actionType == 1) {
                    view=DialogUtil.showLoadingDialog(getActivity(), "正在提交点赞数据");
                }else{
                    view=DialogUtil.showLoadingDialog(getActivity(), "正在提交取消点赞数据");
                }
                HttpEngine.getInstance(getActivity().getApplicationContext()).request(
                        "common/like/recipeLikeAction.json",
                        params,
                        Integer.class,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                // The list changes only through this event, which reaches
                                // onEventMainThread(CheatsLikeEvent) here and every other
                                // registered subscriber. On failure the list stays as it was.
                                EventBus.getDefault().post(new CheatsLikeEvent(actionType,cheatsId));
                                view.dismiss();
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if(isRun){
                                    ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(),error);
                                }
                                // The loading dialog is dismissed on both outcomes; only the toast
                                // depends on isRun.
                                view.dismiss();
                            }
                        }
                );
            }else{//未登录
                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }
        }

        /**
         * Unlike the like and favorite checks, this one needs only a non-empty token, not an app
         * user. The detail screen opens with the extra that asks it to open the comments.
         */
        @Override
        public void cheatsClickComment(CheatsList cheatsList) {
            //先判断这个人是否登录
            UserVo userVo = UserInfoPreference.getLoginUser(getActivity().getApplicationContext());
            boolean hasLogin = false;//是否登录标志
            if (userVo != null && !TextUtils.isEmpty(userVo.getToken())) {//判断是否登录了
                hasLogin = true;//已经登录
            }
            if (hasLogin) {
                /**登陆成功后，进入详情页并打开评论*/
                Intent intent = new Intent(getActivity().getApplicationContext(), CheatsDetailActivity.class);
                intent.putExtra("intent_cheats_id", cheatsList.getId());
                intent.putExtra("intent_open_comment", true);
                startActivity(intent);
            } else {
                /**未登录*/
                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }
        }

        /**
         * Same login rule and flow as liking, against the favorite endpoint. Success posts
         * CheatsFavoriteEvent, which the favorites list treats as a removal.
         */
        @Override
        public void cheatsClickFavoriteAndUnFavorite(final int cheatsId, final int actionType, final int position) {
            //先判断这个人是否登录
            UserVo userVo = UserInfoPreference.getLoginUser(getActivity().getApplicationContext());
            if (userVo != null && !TextUtils.isEmpty(userVo.getToken()) && userVo.getAppUser() != null) {//判断是否登录了
                /**已经登录*/
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("recipeId", cheatsId);
                params.put("actionType", actionType);
                final AlertView view;
                if (actionType == 1) {
                    view = DialogUtil.showLoadingDialog(getActivity(), "正在提交收藏数据");
                } else {
                    view = DialogUtil.showLoadingDialog(getActivity(), "正在提交取消收藏数据");
                }
                HttpEngine.getInstance(getActivity().getApplicationContext()).request(
                        "common/favorite/recipeFavoriteAction.json",
                        params,
                        Integer.class,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                EventBus.getDefault().post(new CheatsFavoriteEvent(actionType,cheatsId));
                                view.dismiss();
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if(isRun){
                                    ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                }
                                view.dismiss();
                            }
                        }
                );
            }else{//未登录
                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }
        }

        /**
         * Offers edit and delete for an item after the same login check as liking. Choice 0 opens
         * the send screen in update mode with the item's id.
         */
        @Override
        public void cheatsClickMore(final int cheatsId) {
            //先判断这个人是否登录
            UserVo userVo = UserInfoPreference.getLoginUser(getActivity().getApplicationContext());
            if (userVo != null && !TextUtils.isEmpty(userVo.getToken()) && userVo.getAppUser() != null) {//判断是否登录了
                String[] mArrFemale = new String[]{"编辑秘籍", "删除秘籍"};
                DialogUtil.showSingleChoiceDialog(getActivity(), null, mArrFemale, new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int which) {
                        switch (which) {
                            case 0:
                                /**编辑秘籍*/
                                Intent intent = new Intent(getActivity().getApplicationContext(), SendCheatsOneActivity.class);
                                intent.putExtra("intent_is_updata_cheats", true);
                                intent.putExtra("intent_update_cheats_id", cheatsId);
                                startActivity(intent);
                                break;
                            // Choice 1 does not delete at once: after DialogUtil.NEXT_DILOG_TIME a
                            // confirmation dialog is shown, and only its positive button calls
                            // deleteClick.
                            case 1:
                                /**删除秘籍*/
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtil.showSingleOptionDialog(getActivity(), "您确定要删除这个秘籍?", new DialogUtil.OnPositiveListener() {
                                            @Override
                                            public void onPositiveClick(AlertView alertView) {
                                                /**提交删除的线程*/
                                                deleteClick(cheatsId);
                                            }
                                        });
                                    }
                                }, DialogUtil.NEXT_DILOG_TIME);
                                break;
                        }
                    }
                });
            }else{//未登录
                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }
        }

        /**
         * Waits DialogUtil.NEXT_DILOG_TIME again, then shows a loading dialog and sends the delete
         * request. getActivity() is read inside the delayed Runnable, after the wait.
         */
        private void deleteClick(final int cheatsId) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //秘籍删除
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("recipeId", cheatsId);
                    final AlertView view = DialogUtil.showLoadingDialog(getActivity(), "您确定要删除");
                    HttpEngine.getInstance(getActivity().getApplicationContext()).request(
                            "my/deleter/delMyRecipe.json",
                            params,
                            Integer.class,
                            new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    // Success removes the item through
                                    // onEventMainThread(CheatsDeleteEvent) rather than touching
                                    // the adapter here. Failure leaves the list unchanged and only
                                    // dismisses the dialog, after a toast if the view still
                                    // exists.
                                    EventBus.getDefault().post(new CheatsDeleteEvent(cheatsId));
                                    view.dismiss();
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if(isRun){
                                        ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                    }
                                    view.dismiss();
                                }
                            }
                    );
                }
            }, DialogUtil.NEXT_DILOG_TIME);
        }
    }
}
