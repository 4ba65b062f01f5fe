/*
 * Shows one video's comments in a paged list with pull-to-refresh and load-more, and lets the user
 * reply to or delete a comment. CommentMoreOnRefreshListener fetches pages from the comment list
 * endpoint and tracks the page number in currentPagerNumber. videoCommentVo keeps the latest
 * response so load-more can tell whether the last page was reached. A tap on a row opens an
 * operation popup through CommentMoreAdapterListener, and replies and deletions change the adapter
 * and are broadcast as CommentEvent on the default EventBus. isRun is cleared in onDestroy and
 * makes the network callbacks return early once the screen is gone.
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
import com.garritia.youchi.adapter.recyclerView.CommentVideoMoreAdapter;
import com.garritia.youchi.popupwindow.OperationCommentItemPopupWindow;
import com.garritia.youchi.popupwindow.SendVideoCommentPopupWindow;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.VideoCommentVo;
import com.garritia.youchi.vo.event.CommentEvent;
import com.garritia.youchi.vo.model.CommentItem;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频的更多评论
 */
public class VideoCommentMoreActivity extends BaseActivity {

    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;
    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer;
    @Bind(R.id.rvComment)
    RecyclerView rvComment;

    /**
     * Set to false in onDestroy. Each success callback, and the load and delete error callbacks,
     * check it so a late network reply does not touch destroyed views.
     */
    private boolean isRun = true;
    private CommentVideoMoreAdapter commentMoreAdapter;
    /**
     * Number of the last page requested and not rolled back. Refresh resets it to 1, and each
     * load-more raises it by one before sending its request.
     */
    private int currentPagerNumber = 0;
    private CommentMoreOnRefreshListener commentMoreOnRefreshListener;
    /**
     * Latest page response, from either refresh or load-more. onLoad reads its page info to decide
     * whether another page exists.
     */
    private VideoCommentVo videoCommentVo;
    private int videoId;
    public static final String INTENT_VIDEO_ID = "intent_video_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_more);
        ButterKnife.bind(this);

        //获取评论视频的ID
        videoId = getIntent().getExtras().getInt(INTENT_VIDEO_ID);
        rvComment.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvComment.addItemDecoration(new RecyclerDecorationUtil(getApplicationContext()));
        rvComment.setHasFixedSize(true);
        //第一次请求数据
        commentMoreOnRefreshListener = new CommentMoreOnRefreshListener();
        // The first page is fetched by calling onRefresh directly, before the listeners are
        // attached, so the screen loads without a user gesture.
        commentMoreOnRefreshListener.onRefresh();
        srlContainer.setOnRefreshListener(commentMoreOnRefreshListener);
        srlContainer.setOnLoadListener(commentMoreOnRefreshListener);
        SwipeRefreshUtil.initBasisConfiguration(srlContainer);
    }

    @Override
    protected void onDestroy() {
        isRun = false;
        super.onDestroy();
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }


    /**
     * 滑动加载更多和刷新的监听
     */
    class CommentMoreOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener
            , SwipeRefreshAndLoadLayout.OnLoadListener {

        @Override
        public void onRefresh() {
            srlContainer.setRefreshing(true);
            // The old counter is kept so the error callback can put it back. For example, with
            // pages 1 to 3 shown the counter is 3 and the request goes out with pageNo 1. A
            // failure returns the counter to 3, so the next load asks for page 4.
            final int previousPagerNumber = currentPagerNumber;
            currentPagerNumber = 0;
            Map<String, Object> params = new HashMap<>();
            params.put("videoId", videoId);
            params.put("pageNo", ++currentPagerNumber);
            HttpEngine.getInstance(getApplicationContext()).request("common/comment/getVideoCommentList.json"
                    , params, VideoCommentVo.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (!isRun) return;
                            videoCommentVo = (VideoCommentVo) response;
                            srlContainer.setRefreshing(false);
                            tvActionbarTitle.setText("评论列表");
                            // The old adapter's list is emptied and notified before a new adapter
                            // replaces it, so refreshed data never mixes with previously loaded
                            // pages.
                            if (commentMoreAdapter != null && commentMoreAdapter.getList() != null) {
                                commentMoreAdapter.getList().clear();
                                commentMoreAdapter.notifyDataSetChanged();
                            }
                            // A fresh adapter is built from page 1 and gets its own click
                            // listener. Until an adapter exists, onLoad only stops the spinner.
                            commentMoreAdapter = new CommentVideoMoreAdapter(getApplicationContext()
                                    , videoCommentVo);
                            commentMoreAdapter.setOnItemClick(new CommentMoreAdapterListener());
                            rvComment.setAdapter(commentMoreAdapter);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            srlContainer.setRefreshing(false);
                            // A failed refresh restores the counter to match the list still shown.
                            currentPagerNumber = previousPagerNumber;
                        }
                    }
            );
        }

        @Override
        public void onLoad() {
            // With no adapter, no page has arrived yet, so load-more only clears the loading state
            // and waits for a refresh.
            if (commentMoreAdapter != null && commentMoreAdapter.getList() != null) {
                srlContainer.setLoading(true);
                // Uses the page info of the most recent response, whether it came from a refresh
                // or an earlier load.
                if (videoCommentVo.getPageInfo().isLastPage()) {
                    ToastUtil.getToastMeg(getApplicationContext(), R.string.data_not_new);
                    srlContainer.setLoading(false);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("videoId", videoId);
                    // The counter is raised before the request. After page 2 it becomes 3 and
                    // pageNo 3 is sent, and the error callback lowers it back to 2 so a retry asks
                    // for the same page.
                    params.put("pageNo", ++currentPagerNumber);
                    HttpEngine.getInstance(getApplicationContext()).request("common/comment/getVideoCommentList.json"
                            , params, VideoCommentVo.class, new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    if (!isRun) return;
                                    srlContainer.setLoading(false);
                                    videoCommentVo = (VideoCommentVo) response;
                                    // Appends the new page to the existing rows instead of
                                    // replacing the adapter.
                                    commentMoreAdapter.addVo(videoCommentVo);
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if (!isRun) return;
                                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                    currentPagerNumber--;
                                    srlContainer.setLoading(false);
                                }
                            }
                    );
                }
            } else {
                srlContainer.setLoading(false);
            }

        }
    }

    /**
     * 点击事件的监听回调
     */
    class CommentMoreAdapterListener implements CommentVideoMoreAdapter.OnItemClick {

        /**
         * Opens a popup for the tapped comment that offers reply and delete. Each action dismisses
         * the popup first, and a user without a stored login token is sent to LoginActivity
         * instead.
         */
        @Override
        public void onItemClick(final int position, final CommentItem commentItem) {
            OperationCommentItemPopupWindow operationCommentItemPopupWindow = new OperationCommentItemPopupWindow(getApplicationContext()
                    , commentItem, new OperationCommentItemPopupWindow.OnClickListener() {
                @Override
                public void clickReplyUser(OperationCommentItemPopupWindow commentItemPopupWindow) {
                    commentItemPopupWindow.dismiss();
                    UserVo loginUserVo = UserInfoPreference.getLoginUser(getApplicationContext());
                    if (loginUserVo == null || TextUtils.isEmpty(loginUserVo.getToken())) {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // The reply is addressed to the tapped comment's author: its reply comment id
                    // and user id go to the send popup together with this video's id.
                    String inputHint = "回复 " + commentItem.getUserName();
                    final SendVideoCommentPopupWindow sendVideoCommentPopupWindow = new SendVideoCommentPopupWindow(getApplicationContext()
                            , inputHint, videoId, commentItem.getReplyCommentId(), commentItem.getUserId());
                    sendVideoCommentPopupWindow.showPopupWindow(rvComment);
                    // The listener is set after the popup is shown. The commentItem passed to
                    // sendSuccess is the newly sent reply; it is added to the list and announced
                    // with STATE_ADD so other EventBus subscribers can update.
                    sendVideoCommentPopupWindow.setSenCommentListener(new SendVideoCommentPopupWindow.SenCommentListener() {
                        @Override
                        public void sendSuccess(CommentItem commentItem) {//回复评论成功
                            commentMoreAdapter.addCommentItem(commentItem);
                            EventBus.getDefault().post(new CommentEvent(commentItem, CommentEvent.STATE_ADD));
                        }
                    });
                }

                @Override
                public void clickReplyDelete(OperationCommentItemPopupWindow commentItemPopupWindow) {//删除评论
                    commentItemPopupWindow.dismiss();
                    UserVo loginUserVo = UserInfoPreference.getLoginUser(getApplicationContext());
                    if (loginUserVo == null || TextUtils.isEmpty(loginUserVo.getToken())) {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    Map<String, Object> params = new HashMap<>();
                    // The server deletes by the comment's id, and the list is changed only after
                    // the server confirms.
                    params.put("videoCommentId", commentItem.getId());
                    HttpEngine.getInstance(getApplicationContext()).request("common/comment/delVideoComment.json"
                            , params, Object.class, new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    if (!isRun) return;
                                    ToastUtil.getDebugToastMeg(getApplicationContext(), "删除成功");
                                    // Removes the item that was tapped, so a changed list does not shift which one goes.
                                    if (commentMoreAdapter.getList() != null && commentMoreAdapter.getList().remove(commentItem)) {
                                        commentMoreAdapter.notifyDataSetChanged();
                                    }
                                    // The delete event is posted even when the item was no longer
                                    // in the list, so subscribers still learn of the server-side
                                    // removal.
                                    EventBus.getDefault().post(new CommentEvent(commentItem, CommentEvent.STATE_DELETE));
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if (!isRun) return;
                                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                }
                            }
                    );
                }
            });
            operationCommentItemPopupWindow.showPopupWindow(rvComment);
        }
    }
}
