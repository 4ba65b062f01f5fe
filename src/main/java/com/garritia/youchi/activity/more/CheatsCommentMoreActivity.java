/*
 * Shows the comments on one recipe, whose id comes from the launch Intent, as a paged list:
 * pull-to-refresh reloads page 1 and builds a new adapter, and load-more fetches the next page
 * from the same endpoint and appends it. The inner refresh listener owns the paging state, the
 * page counter and the last response, and that response's page info decides whether another page
 * exists. Tapping a comment opens a popup to reply to it or delete it; either action sends a user
 * without a login token to LoginActivity instead. A reply or deletion that succeeds updates the
 * adapter and posts a CommentEvent on the default EventBus. Success callbacks do nothing once
 * onDestroy has run.
 */
package com.garritia.youchi.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.adapter.recyclerView.CommentCheatsMoreAdapter;
import com.garritia.youchi.popupwindow.OperationCommentItemPopupWindow;
import com.garritia.youchi.popupwindow.SendCheatsCommentPopupWindow;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.CheatsCommentVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.CommentEvent;
import com.garritia.youchi.vo.model.CommentItem;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class CheatsCommentMoreActivity extends BaseActivity {

    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;
    @Bind(R.id.rvComment)
    RecyclerView rvComment;
    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer;

    /**
     * Sent as the recipeId parameter in every list request and passed to the reply popup.
     */
    private int cheatsId;// 食谱id
    /**
     * Extra key that callers must set; onCreate reads it through getExtras(), so the launch Intent
     * has to carry extras.
     */
    public static final String INTENT_CHEATS_ID = "intent_cheats_id";
    //控制Activity运行
    private boolean isRun = true;
    //页码
    private int currentPagerNumber = 0;
    private CommentCheatsMoreAdapter commentMoreAdapter;
    /**
     * Holds the most recent response only, not the whole list; after a load-more it is just that
     * page, and onLoad reads its page info to tell whether the last page was reached.
     */
    private CheatsCommentVo cheatsCommentVo;
    private CommentMoreOnRefreshListener commentMoreOnRefreshListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_more);
        ButterKnife.bind(this);
        // Bundle.getInt gives 0 when the key is absent, so a missing extra turns into recipe id 0.
        cheatsId = getIntent().getExtras().getInt(INTENT_CHEATS_ID);
        rvComment.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvComment.addItemDecoration(new RecyclerDecorationUtil(getApplicationContext()));
        // Tells the RecyclerView that its own size does not change with adapter content, so
        // updates do not trigger a full relayout.
        rvComment.setHasFixedSize(true);

        commentMoreOnRefreshListener = new CommentMoreOnRefreshListener();
        // The first page is requested by calling onRefresh directly, before the layout's listeners
        // are attached, so the spinner also shows on first open.
        commentMoreOnRefreshListener.onRefresh();
        srlContainer.setOnRefreshListener(commentMoreOnRefreshListener);
        srlContainer.setOnLoadListener(commentMoreOnRefreshListener);
        SwipeRefreshUtil.initBasisConfiguration(srlContainer);
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so that list and delete responses arriving afterwards
        // skip their view updates.
        isRun = false;
        super.onDestroy();
    }

    //下拉刷新事件监听器
    class CommentMoreOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener, SwipeRefreshAndLoadLayout.OnLoadListener {
        /**
         * Restarts paging at page 1. It saves the current page count for the error path, sends
         * pageNo 1, and on success throws the old adapter away and builds a new one from the
         * response, giving it a new item-click listener.
         */
        @Override
        public void onRefresh() {
            srlContainer.setRefreshing(true);
            // Saved so that a failed refresh does not leave the counter at 1 while pages beyond 1
            // are still on screen.
            final int previousPagerNumber = currentPagerNumber;
            currentPagerNumber = 0;
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("recipeId", cheatsId);
            // The pre-increment sends 1 and leaves the counter at 1, so the next load-more asks
            // for page 2.
            params.put("pageNo", ++currentPagerNumber);
            HttpEngine.getInstance(getApplicationContext()).request("common/comment/getRecipeCommentList.json", params, CheatsCommentVo.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    if (isRun) {
                        cheatsCommentVo = (CheatsCommentVo) response;
                        srlContainer.setRefreshing(false);
                        // The title is set only after the first successful response, so it stays
                        // blank if every refresh fails.
                        tvActionbarTitle.setText("评论列表");

                        // The null checks cover the first load, when no adapter exists yet;
                        // otherwise the old list is emptied and the view told before the new
                        // adapter takes over.
                        if (commentMoreAdapter != null && commentMoreAdapter.getList() != null) {
                            commentMoreAdapter.getList().clear();
                            commentMoreAdapter.notifyDataSetChanged();
                        }
                        // The adapter is built from the response, so it starts with only page 1.
                        commentMoreAdapter = new CommentCheatsMoreAdapter(getApplicationContext(), cheatsCommentVo);
                        commentMoreAdapter.setOnItemClick(new CommentMoreAdapterListener());
                        rvComment.setAdapter(commentMoreAdapter);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    srlContainer.setRefreshing(false);
                    // The counter goes back to the page reached before the refresh, matching the
                    // list still shown.
                    currentPagerNumber = previousPagerNumber;
                }
            });
        }

        /**
         * Appends the next page. Before any refresh has succeeded there is no adapter, so it only
         * hides the loading indicator; after that it stops at the last page or requests the page
         * after the counter.
         */
        @Override
        public void onLoad() {
            if (commentMoreAdapter != null && commentMoreAdapter.getList() != null) {
                srlContainer.setLoading(true);
                // The decision rests on the page info of the last response, refresh or load-more,
                // which is the page most recently fetched.
                if (cheatsCommentVo.getPageInfo().isLastPage()) {
                    ToastUtil.getToastMeg(getApplicationContext(), R.string.data_not_new);
                    srlContainer.setLoading(false);
                } else {
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("recipeId", cheatsId);
                    // The counter moves forward before the request goes out: after page 1 is
                    // shown, this sends 2 and the counter reads 2.
                    params.put("pageNo", ++currentPagerNumber);
                    HttpEngine.getInstance(getApplicationContext()).request("common/comment/getRecipeCommentList.json", params, CheatsCommentVo.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (isRun) {
                                srlContainer.setLoading(false);
                                cheatsCommentVo = (CheatsCommentVo) response;
                                // addVo adds this page to the existing adapter rather than
                                // replacing it, unlike a refresh.
                                commentMoreAdapter.addVo(cheatsCommentVo);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (isRun) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                // Undoes the early increment so that the next load-more asks for
                                // the same page again: with pages 1 to 3 shown, a failed load
                                // sends 4 and the counter goes back to 3.
                                currentPagerNumber--;
                                srlContainer.setLoading(false);
                            }
                        }
                    });
                }
            } else {
                // Reached when no refresh has succeeded yet, so there is nothing to append to.
                srlContainer.setLoading(false);
            }
        }
    }

    //适配器监听类
    class CommentMoreAdapterListener implements CommentCheatsMoreAdapter.OnItemClick {
        /**
         * Opens an action popup for the tapped comment, anchored to the list, and wires its reply
         * and delete choices.
         */
        @Override
        public void onItemClick(final int position, final CommentItem commentItem) {
            OperationCommentItemPopupWindow operationCommentItemPopupWindow = new OperationCommentItemPopupWindow(getApplicationContext(), commentItem, new OperationCommentItemPopupWindow.OnClickListener() {
                @Override
                public void clickReplyUser(OperationCommentItemPopupWindow popupWindow) {
                    popupWindow.dismiss();

                    // Each action closes the popup first, then checks for a stored user with a
                    // non-empty token; if there is none, LoginActivity opens and no request is
                    // made.
                    UserVo loginUser = UserInfoPreference.getLoginUser(getApplicationContext());
                    if (loginUser == null || TextUtils.isEmpty(loginUser.getToken())) {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // The input hint names the author of the tapped comment.
                        String inputHint = "回复 " + commentItem.getUserName();
                        //输入框PopupWindow
                        SendCheatsCommentPopupWindow sendRandomPhotoCommentPopupWindow
                                = new SendCheatsCommentPopupWindow(getApplicationContext(), inputHint, cheatsId, commentItem.getReplyCommentId(), commentItem.getUserId());
                        // The reply popup gets the recipe id together with the tapped comment's
                        // reply-comment id and user id.
                        sendRandomPhotoCommentPopupWindow.showPopupWindow(rvComment);
                        sendRandomPhotoCommentPopupWindow.setSenCommentListener(new SendCheatsCommentPopupWindow.SenCommentListener() {
                            @Override
                            public void sendSuccess(CommentItem commentItem) {
                                // The sent reply goes into the current adapter, and an add event
                                // is posted for any EventBus subscribers.
                                commentMoreAdapter.addCommentItem(commentItem);
                                EventBus.getDefault().post(new CommentEvent(commentItem,CommentEvent.STATE_ADD));
                            }
                        });
                    }
                }

                @Override
                public void clickReplyDelete(OperationCommentItemPopupWindow popupWindow) {
                    popupWindow.dismiss();
                    UserVo loginUser = UserInfoPreference.getLoginUser(getApplicationContext());
                    if (loginUser == null || TextUtils.isEmpty(loginUser.getToken())) {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Map<String, Object> params = new HashMap<String, Object>();
                        // The delete request uses the comment's own id as recipeCommentId, not its
                        // reply-comment id.
                        params.put("recipeCommentId",commentItem.getId());
                        HttpEngine.getInstance(getApplicationContext()).request("common/comment/delRecipeComment.json", params, Object.class, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                if(isRun){
                                    ToastUtil.getDebugToastMeg(getApplicationContext(),"删除成功");
                                    // Removes the item that was tapped, so a changed list does not shift which one goes.
                                    if (commentMoreAdapter.getList() != null && commentMoreAdapter.getList().remove(commentItem)) {
                                        commentMoreAdapter.notifyDataSetChanged();
                                    }
                                    // The delete event is posted even when the item was no longer
                                    // in the list, for example after a refresh replaced the
                                    // adapter.
                                    EventBus.getDefault().post(new CommentEvent(commentItem,CommentEvent.STATE_DELETE));
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if(isRun){
                                    ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                                }
                            }
                        });
                    }
                }
            });
            // The popup is anchored to the comment list view.
            operationCommentItemPopupWindow.showPopupWindow(rvComment);
        }
    }
}
