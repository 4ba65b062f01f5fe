/*
 * Shows a paged list of comment notices. onCreateView binds the views, starts the first refresh
 * and creates one listener object that handles both pull-to-refresh and load-more. Refresh fetches
 * page 1 from the comment notice endpoint and swaps in a new adapter. Load-more runs when
 * scrolling stops on the last item; it fetches the next page and appends it to the adapter. The
 * page counter, the latest NoticeVo and the adapter are fragment state that both paths read and
 * write, and isRun, cleared in onDestroyView, makes late network callbacks do nothing.
 */
package com.garritia.youchi.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.activity.details.CheatsDetailActivity;
import com.garritia.youchi.activity.details.RandomPhotoDetailActivity;
import com.garritia.youchi.activity.details.VideoDetailsActivity;
import com.garritia.youchi.activity.otherUser.OtherUserInfoActivity;
import com.garritia.youchi.adapter.recyclerView.MessageCommentAdapter;
import com.garritia.youchi.popupwindow.SendCheatsCommentPopupWindow;
import com.garritia.youchi.popupwindow.SendRandomPhotoCommentPopupWindow;
import com.garritia.youchi.popupwindow.SendVideoCommentPopupWindow;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.NoticeVo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息-评论—公有类
 */
public class MessageCommentFragment extends Fragment {

    /**
     * True only while the view exists. Every network callback checks it before touching views,
     * because a response can arrive after onDestroyView has unbound them.
     */
    private boolean isRun = true;
    private LinearLayoutManager linearLayoutManager;
    private MessageCommentOnRefreshListener messageCommentOnRefreshListener;
    /**
     * Null until the first refresh succeeds, and replaced on every later successful refresh.
     * onLoad does nothing while it is null.
     */
    private MessageCommentAdapter messageCommentAdapter;
    /**
     * Number of the last page requested, starting at 1. It is 0 only before the first request or
     * after a failed first refresh. Each request pre-increments it, so refresh sends 1 and the next load
     * sends 2.
     */
    private int currentPagerNumber = 0;
    @Bind(R.id.rvComment)
    RecyclerView rvComment;
    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer;
    /**
     * Holds the most recent response from either refresh or load. onLoad reads its page info to
     * decide whether another page exists.
     */
    private NoticeVo noticeVo;


    public MessageCommentFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_comment, container, false);
        ButterKnife.bind(this, view);
        isRun = true;

        /* 设置布局管理器 */
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rvComment.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that adapter changes never resize the list view itself, so inserts do
        // not trigger a full layout pass.
        rvComment.setHasFixedSize(true);


        /* 初始化刷新监听器 */
        messageCommentOnRefreshListener = new MessageCommentOnRefreshListener();
        // The first fetch starts before the listener is attached to the layout. onRefresh turns
        // the spinner on itself, so the first fetch shows progress right away.
        messageCommentOnRefreshListener.onRefresh();
        srlContainer.setOnRefreshListener(messageCommentOnRefreshListener);

        /* 上拉下拉刷新操作 */
        SwipeRefreshUtil.downBasisConfiguration(srlContainer);

        /* 添加滑动监听事件 */
        rvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only once scrolling settles, so a fling triggers at most one load
                // attempt when it stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //拿到屏幕最后一个child的位置
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Fires when the last visible position is the final item, e.g. position 19
                    // with 20 items. An empty list also passes (-1 >= -1), and onLoad's own guards
                    // then decide.
                    if (lastVisibleItemPosition >= linearLayoutManager.getItemCount() - 1) {
                        System.out.println("====自动加载");
                        messageCommentOnRefreshListener.onLoad();
                    }

                }
            }
        });


        return view;
    }


    /**
     * 下拉刷新监听器
     */
    class MessageCommentOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener,
            SwipeRefreshAndLoadLayout.OnLoadListener {

        /**
         * Resets the counter to 0 and pre-increments it, so the request always asks for page 1.
         * The old value is kept for the error path. Refresh does not check for a running load; a
         * load that returns afterwards finds the counter changed and is dropped.
         */
        @Override
        public void onRefresh() {
            /* 设置进度条可见 */
            srlContainer.setRefreshing(true);
            /* 初始化页数 */
            final int previousPagerNumber = currentPagerNumber;
            currentPagerNumber = 0;
            /* 开始请求数据 */
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("pageNo", ++currentPagerNumber);
            HttpEngine.getInstance(getActivity().getApplicationContext()).request("message/comment/getCommentNoticeList.json", params, NoticeVo.class,
                    new Response.Listener<NoticeVo>() {
                        @Override
                        public void onResponse(NoticeVo response) {
                            // Ignores the response if the view has been destroyed, since rvComment
                            // and srlContainer would be null after unbind.
                            if (isRun) {
                                noticeVo = response;
                                srlContainer.setRefreshing(false);
                                // Empties the old adapter's list and notifies it before a new
                                // adapter replaces it, so the list then shows only page 1.
                                if (messageCommentAdapter != null && messageCommentAdapter.getList() != null) {
                                    messageCommentAdapter.getList().clear();
                                    messageCommentAdapter.notifyDataSetChanged();
                                }
                                messageCommentAdapter = new MessageCommentAdapter(getActivity().getApplicationContext(), noticeVo);
                                // The click listener is set again here because each refresh builds
                                // a fresh adapter.
                                messageCommentAdapter.setOnItemClick(new MessageCommentAdapterListener());
                                rvComment.setAdapter(messageCommentAdapter);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (isRun) {
                        ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                        // The refreshing flag must be cleared on both outcomes, because onLoad
                        // returns early while it is set.
                        srlContainer.setRefreshing(false);
                        // Back to the pages the old adapter still shows, so a later load
                        // continues after them.
                        currentPagerNumber = previousPagerNumber;
                    }
                }
            });

        }

        /**
         * Requests the next page only when no refresh or load is running, a first page has been
         * shown, and the last response did not report the last page. If the last page was reached,
         * it shows a no-new-data toast instead of making a request.
         */
        @Override
        public void onLoad() {
            if (srlContainer.isLoading() || srlContainer.isRefreshing()) {
                return;
            }
            if (messageCommentAdapter != null && messageCommentAdapter.getList() != null) {
                // Reads the page info of whichever response arrived last, whether it came from
                // refresh or from load.
                if (noticeVo.getPageInfo().isLastPage()) {
                    ToastUtil.getToastMeg(getActivity().getApplicationContext(), R.string.data_not_new);
                } else {
                    Map<String, Object> param = new HashMap<String, Object>();
                    // For example, after page 2 arrived, this sends 3. A refresh while it is on its
                    // way starts the counter again, and the page is then dropped.
                    final int pageNo = ++currentPagerNumber;
                    param.put("pageNo", pageNo);
                    // Setting loading here makes further scroll-triggered calls return early until
                    // this request finishes.
                    srlContainer.setLoading(true);
                    HttpEngine.getInstance(getActivity().getApplicationContext()).request("message/comment/getCommentNoticeList.json", param, NoticeVo.class,
                            new Response.Listener<NoticeVo>() {
                                @Override
                                public void onResponse(NoticeVo response) {
                                    if (isRun) {
                                        // Loading is cleared before the stale check, so a dropped
                                        // page does not keep blocking later loads.
                                        srlContainer.setLoading(false);
                                        if (currentPagerNumber != pageNo) {
                                            return;
                                        }
                                        noticeVo = response;
                                        // Appends to the existing adapter instead of replacing it
                                        // as refresh does.
                                        messageCommentAdapter.addVo(noticeVo);
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (isRun) {
                                srlContainer.setLoading(false);
                                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                // Steps back only if no refresh has changed the counter in the
                                // meantime, so a retry asks for the same page. For example, a
                                // failed request for page 3 moves the counter back to 2, and the
                                // next load sends 3 again.
                                if (currentPagerNumber == pageNo) {
                                    currentPagerNumber--;
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Turns taps on list items into actions. Reply taps for videos, cheats and random photos open
     * the matching comment popup, anchored on the list, with "回复" plus the author's name. A news
     * reply only shows a toast. Taps on a user photo or an original item start the matching
     * activity with the id as an extra.
     */
    class MessageCommentAdapterListener implements MessageCommentAdapter.OnItemClick {


        @Override
        public void clickReplyVideo(String pushUserName, int id, int replyCommentId, int replyUserId) {
            String tempPushUserName = "回复" + pushUserName;
            SendVideoCommentPopupWindow sendVideoCommentPopupWindow = new SendVideoCommentPopupWindow(getActivity().getApplicationContext(),
                    tempPushUserName, id, replyCommentId, replyUserId);
            sendVideoCommentPopupWindow.showPopupWindow(rvComment);
        }

        @Override
        public void clickReplyCheats(String pushUserName, int id, int replyCommentId, int replyUserId) {
            String tempPushUserName = "回复" + pushUserName;
            SendCheatsCommentPopupWindow sendCheatsCommentPopupWindow = new SendCheatsCommentPopupWindow(getActivity().getApplicationContext(),
                    tempPushUserName, id, replyCommentId, replyUserId);
            sendCheatsCommentPopupWindow.showPopupWindow(rvComment);
        }

        @Override
        public void clickReplyRandomPhoto(String pushUserName, int id, int replyCommentId, int replyUserId) {
            String tempPushUserName = "回复" + pushUserName;
            SendRandomPhotoCommentPopupWindow sendRandomPhotoCommentPopupWindow = new SendRandomPhotoCommentPopupWindow(getActivity().getApplicationContext(),
                    tempPushUserName, id, replyCommentId, replyUserId);
            sendRandomPhotoCommentPopupWindow.showPopupWindow(rvComment);
        }

        @Override
        public void clickReplyNews(String pushUserName, int id, int replyCommentId, int replyUserId) {
            ToastUtil.getToastMeg(getActivity().getApplicationContext(), "敬请期待");
        }

        @Override
        public void clickUserPhoto(int currentUserId) {
            Intent intent = new Intent(getActivity().getApplicationContext(), OtherUserInfoActivity.class);
            intent.putExtra("intent_user_id", currentUserId);//传递发布用户的ID
            getActivity().startActivity(intent);
        }

        @Override
        public void clickOriginalCheats(int cheatsId) {
            Intent intent = new Intent(getActivity().getApplicationContext(), CheatsDetailActivity.class);
            intent.putExtra("intent_cheats_id", cheatsId);
            getActivity().startActivity(intent);
        }

        @Override
        public void clickOriginalRandomPhoto(int randomPhotoId) {
            Intent intent = new Intent(getActivity().getApplicationContext(), RandomPhotoDetailActivity.class);
            intent.putExtra("intent_randomphoto_id", randomPhotoId);
            getActivity().startActivity(intent);

        }


        @Override
        public void clickOriginaNews(String sharePhotoUrl, String shareTitle, String shareContent, String shareHtml, int shareEntityId, int shareEntityType) {
            // Opens the news item in the web activity. shareHtml is passed as both the page URL
            // and the share target, together with the share image, title, content, entity id and
            // entity type.
            Intent intent = new Intent(getActivity().getApplicationContext(), CommonWebActivity.class);
            intent.putExtra("intent_key_url", shareHtml);
            intent.putExtra("INTENT_key_share_SHAREIMAGE_URL", sharePhotoUrl);
            intent.putExtra("INTENT_key_share_SHARETITLE", shareTitle);
            intent.putExtra("INTENT_key_share_SHARECONTENT", shareContent);
            intent.putExtra("INTENT_key_share_TARGETURL", shareHtml);
            intent.putExtra(CommonWebActivity.INTENT_KEY_SHARE_ENTITY_ID, shareEntityId);
            intent.putExtra(CommonWebActivity.INTENT_KEY_SHARE_ENTITY_TYPE, shareEntityType);
            getActivity().startActivity(intent);
        }

        @Override
        public void clickOriginalVideo(int videoId) {
            Intent intent = new Intent(getActivity().getApplicationContext(), VideoDetailsActivity.class);
            intent.putExtra("intent_video_id", videoId);
            getActivity().startActivity(intent);
        }
    }

    /**
     * 友盟接口
     */
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the analytics library records how long this page was
        // visible.
        MobclickAgent.onPageStart("MainScreen"); //统计页面("MainScreen"为页面名称，可自定义)
    }

    /**
     * 友盟接口
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the view fields to null, and clearing isRun right after makes pending
        // callbacks skip them.
        ButterKnife.unbind(this);
        isRun = false;
        super.onDestroyView();
    }
}
