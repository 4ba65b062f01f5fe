/*
 * Shows the paged comment list for one shared item, whose id arrives in the Intent, by loading
 * pages of common/comment/getYouchiCommentList.json through HttpEngine. One listener object serves
 * two gestures: pull-to-refresh rebuilds the adapter from page 1, and load-more appends the next
 * page. Both share currentPagerNumber and the latest response, youchiCommentVo, which onLoad reads
 * to decide whether more pages exist. Tapping a comment opens a popup to reply or delete, and a
 * successful reply or deletion updates the adapter and is posted on EventBus as a CommentEvent.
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
import com.garritia.youchi.adapter.recyclerView.CommentRandomPhotoMoreAdapter;
import com.garritia.youchi.popupwindow.OperationCommentItemPopupWindow;
import com.garritia.youchi.popupwindow.SendRandomPhotoCommentPopupWindow;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.YouchiCommentVo;
import com.garritia.youchi.vo.event.CommentEvent;
import com.garritia.youchi.vo.model.CommentItem;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享评论列表ActivityMore
 */
public class RandomCommentMoreActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller passes the shared item's id, read once in onCreate
     * as an int.
     */
    public static final String INTENT_RANDOM_ID = "intent_random_id";

    @Bind(R.id.rvComment)
    RecyclerView rvComment;
    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;
    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer;

    /**
     * Cleared in onDestroy, and response callbacks test it so that a reply arriving after the
     * screen is gone leaves views and toasts alone.
     */
    private boolean isRun = true;
    //下拉刷新
    private CommentMoreOnRefreshListener commentMoreOnRefreshListener;
    //随想MoreAdapter
    private CommentRandomPhotoMoreAdapter commentMoreAdapter;
    /**
     * Most recent page response. The adapter exists only after a successful refresh, which also
     * sets this field, so onLoad never reads it while it is still null.
     */
    private YouchiCommentVo youchiCommentVo;
    //页码
    private int currentPagerNumber = 0;
    //当前分享id
    private int randomPhotoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_more);
        ButterKnife.bind(this);

        // The starting Intent must carry extras. If the key is missing, getInt yields 0 and every
        // request goes out for id 0.
        randomPhotoId = getIntent().getExtras().getInt(INTENT_RANDOM_ID);

        rvComment.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvComment.addItemDecoration(new RecyclerDecorationUtil(getApplicationContext()));
        // Tells RecyclerView that adapter changes do not alter the list view's own size, so it can
        // skip a full relayout of the container.
        rvComment.setHasFixedSize(true);
        // onRefresh runs directly, before the listeners are registered, and relies on
        // ButterKnife.bind above having already filled srlContainer.
        commentMoreOnRefreshListener = new CommentMoreOnRefreshListener();
        //第一次进入先刷新一次
        commentMoreOnRefreshListener.onRefresh();
        // The same object handles both gestures because it implements both listener interfaces.
        srlContainer.setOnRefreshListener(commentMoreOnRefreshListener);
        srlContainer.setOnLoadListener(commentMoreOnRefreshListener);

        SwipeRefreshUtil.initBasisConfiguration(srlContainer);

    }

    /**
     * Called through the ViewBinder's debounced listener on ibBack. finish closes the screen, and
     * onDestroy then clears isRun.
     */
    @OnClick(R.id.ibBack)
    public void ibBackOnClick(){
        finish();
    }

    @Override
    protected void onDestroy() {
        isRun = false;
        super.onDestroy();
    }

    /**
     * 评论列表下拉监听器
     */
    class CommentMoreOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener,
            SwipeRefreshAndLoadLayout.OnLoadListener{

        @Override
        public void onRefresh() {
            srlContainer.setRefreshing(true);
            final int previousPagerNumber = currentPagerNumber;
            // The counter is reset and then pre-incremented. If it stood at 3 after earlier loads,
            // the request sends pageNo 1 and leaves the counter at 1, so the next load asks for
            // page 2.
            currentPagerNumber = 0;
            Map<String,Object> params = new HashMap<>();
            params.put("youchiId",randomPhotoId);
            params.put("pageNo",++currentPagerNumber);
            // YouchiCommentVo.class is the response type that both callbacks then cast the Object
            // they receive to.
            HttpEngine.getInstance(getApplicationContext()).request("common/comment/getYouchiCommentList.json",
                    params,YouchiCommentVo.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if(isRun){
                                // Replacing the stored response here points onLoad's last-page
                                // check back to the first page's page info.
                                youchiCommentVo = (YouchiCommentVo)response;
                                srlContainer.setRefreshing(false);
                                tvActionbarTitle.setText("评论列表");
                                //如果的adapter不为空的话，就把他以前的清空
                                if (commentMoreAdapter != null && commentMoreAdapter.getList() != null) {
                                    commentMoreAdapter.getList().clear();
                                    //重新设置他的数据源
                                    commentMoreAdapter.notifyDataSetChanged();
                                }
                                // A new adapter is built from the whole first-page response
                                // instead of reusing the old one. The item-click listener must be
                                // attached again because it belongs to the adapter instance.
                                commentMoreAdapter = new CommentRandomPhotoMoreAdapter(getApplicationContext(), youchiCommentVo);
                                commentMoreAdapter.setOnItemClick(new CommentMoreAdapterListener());
                                rvComment.setAdapter(commentMoreAdapter);

                            }
                        }
                    }, new Response.ErrorListener(){

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Only the toast and the spinner are skipped after destruction; the
                            // counter below is restored either way.
                            if(isRun){
                                ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                                srlContainer.setRefreshing(false);
                            }
                            // The counter goes back to its previous value after a failed refresh.
                            currentPagerNumber = previousPagerNumber;
                        }
                    });

        }

        @Override
        public void onLoad() {
            // Before any successful refresh there is no adapter, so a load gesture only ends the
            // loading indicator.
            if (commentMoreAdapter == null || commentMoreAdapter.getList() == null) {
                //如果adapter为空，刷新状态结束。
                srlContainer.setLoading(false);
                return;
            }
            //打开刷新动画
            srlContainer.setLoading(true);

            // If the last response was the final page, no request is sent and a data_not_new toast
            // is shown instead.
            if(youchiCommentVo.getPageInfo().isLastPage()){
                ToastUtil.getToastMeg(getApplicationContext(),R.string.data_not_new);
                srlContainer.setLoading(false);
            }else {
                Map<String,Object> params = new HashMap<>();
                params.put("youchiId",randomPhotoId);
                // Pre-increment sends the next page. With the counter at 1 after a refresh, this
                // sends pageNo 2 and leaves the counter at 2.
                params.put("pageNo",++currentPagerNumber);
                HttpEngine.getInstance(getApplicationContext()).request("common/comment/getYouchiCommentList.json",
                        params,YouchiCommentVo.class, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                if(isRun){
                                    srlContainer.setLoading(false);
                                    youchiCommentVo = (YouchiCommentVo)response;
                                    // addVo appends this page to the existing adapter and keeps
                                    // earlier items. youchiCommentVo now holds this page, so the
                                    // next isLastPage check uses this page's info.
                                    commentMoreAdapter.addVo(youchiCommentVo);
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if(isRun){
                                    ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                                    // Undoes the increment so a retry asks for the same page. For
                                    // example, a failed page 3 returns the counter to 2, and the
                                    // next load sends 3 again.
                                    currentPagerNumber--;
                                    srlContainer.setLoading(false);
                                }
                            }
                        });
            }
        }
    }

    /**
     * adapter列表控件点击事件监听器
     */
    class CommentMoreAdapterListener implements CommentRandomPhotoMoreAdapter.OnItemClick{

        @Override
        public void onItemClick(final int position, final CommentItem commentItem) {
            // The popup receives the tapped CommentItem and reports which action the user chose,
            // and each action dismisses the popup first.
            OperationCommentItemPopupWindow oVerPopWindow = new OperationCommentItemPopupWindow(getApplicationContext(),commentItem,new OperationCommentItemPopupWindow.OnClickListener(){

                @Override
                public void clickReplyUser(OperationCommentItemPopupWindow popupWindow) {
                    popupWindow.dismiss();
                    // A user counts as logged in only when a stored user exists and has a
                    // non-empty token. Otherwise LoginActivity opens and nothing is sent.
                    UserVo userVo = UserInfoPreference.getLoginUser(getApplicationContext());
                    if(userVo == null || TextUtils.isEmpty(userVo.getToken())){
                        Intent intent = new Intent(getApplicationContext(),LoginActivity.class);
                        startActivity(intent);
                    }else {
                        String replyMeg = "回复 "+commentItem.getUserName();
                        // The reply popup gets the item id, the id returned by the comment's
                        // getReplyCommentId, and its author's id, along with a prompt that ends
                        // with the author's user name.
                        SendRandomPhotoCommentPopupWindow sendComment = new SendRandomPhotoCommentPopupWindow(getApplicationContext(),replyMeg,
                                randomPhotoId,commentItem.getReplyCommentId(),commentItem.getUserId());
                        sendComment.showPopupWindow(rvComment);
                        sendComment.setSenCommentListener(new SendRandomPhotoCommentPopupWindow.SenCommentListener() {
                            @Override
                            public void sendSuccess(CommentItem commentItem) {
                                // The sent reply is added to this adapter and then posted on the
                                // default EventBus with STATE_ADD.
                                commentMoreAdapter.addCommentItem(commentItem);
                                EventBus.getDefault().post(new CommentEvent(commentItem, CommentEvent.STATE_ADD));
                            }
                        });
                    }
                }

                @Override
                public void clickReplyDelete(OperationCommentItemPopupWindow popupWindow) {
                    popupWindow.dismiss();
                    UserVo userVo = UserInfoPreference.getLoginUser(getApplicationContext());
                    // Deleting uses the same login check as replying; without a token only the
                    // login screen opens.
                    if(userVo == null || TextUtils.isEmpty(userVo.getToken())){
                        Intent intent = new Intent(getApplicationContext(),LoginActivity.class);
                        startActivity(intent);
                    }else {
                        Map<String,Object> params = new HashMap<>();
                        // The server deletes by the tapped comment's own id.
                        params.put("youchiCommentId",commentItem.getId());
                        HttpEngine.getInstance(getApplicationContext()).request("common/comment/delYouchiComment.json",
                                params, Object.class, new Response.Listener() {

                                    @Override
                                    public void onResponse(Object response) {
                                        if(isRun){
                                            ToastUtil.getDebugToastMeg(getApplicationContext(),"删除成功");
                                            // Removes the item that was tapped, so a changed list does not shift which one goes.
                                            if (commentMoreAdapter.getList() != null && commentMoreAdapter.getList().remove(commentItem)) {
                                                commentMoreAdapter.notifyDataSetChanged();
                                            }
                                            // STATE_DELETE is posted even if the item was no
                                            // longer in this list, so subscribers still hear of
                                            // the deletion.
                                            EventBus.getDefault().post(new CommentEvent(commentItem,CommentEvent.STATE_DELETE));
                                        }
                                    }
                                },new Response.ErrorListener() {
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
            // Anchors the choice popup on the comment list.
            oVerPopWindow.showPopupWindow(rvComment);
        }
    }

}
