/*
 * Shows a paged two-column grid of videos with banners above it, loaded over HTTP through
 * HttpEngine. onCreateView sets up the grid, the item spacing, the refresh listener and
 * scroll-to-end paging, then requests the banner list; a successful reply starts the first
 * refresh. onRefresh fetches page 1 from whichever endpoint url holds and builds a new adapter
 * from the banners and that page. onLoad fetches the next page and appends it. Nav-title clicks in
 * the adapter switch url and refresh. isRun stops callbacks from touching views after the view is
 * destroyed, and currentPagerNumber holds the last page requested.
 */
package com.garritia.youchi.fragment.find;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.activity.details.VideoDetailsActivity;
import com.garritia.youchi.adapter.recyclerView.FindVideoAdapter;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.VideoJointVo;
import com.garritia.youchi.vo.model.VideoBanner;
import com.garritia.youchi.vo.model.VideoList;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.garritia.youchi.constants.VoParamConstant;

public class FindVideoFragment  extends Fragment {
    /**
     * These are relative endpoint paths. url switches between them, and onRefresh compares url
     * with RECOMMEND_URL to choose the adapter's nav type.
     */
    private final String RECOMMEND_URL = "find/video/getRecommendVideoList.json";
    private final String NEW_URL = "find/video/getLatestVideoList.json";

    @Bind(R.id.srlVideoContainer)
    SwipeRefreshAndLoadLayout srlVideoContainer;
    @Bind(R.id.rvVideo)
    RecyclerView rvVideo;
    /**
     * Null until the first successful refresh. A new adapter replaces it on every refresh after
     * that, and onLoad checks it before paging.
     */
    private FindVideoAdapter findVideoAdapter;
    private VideoJointVo videoJointVo;
    /**
     * Holds the last page received. onLoad reads its page info to decide whether another page
     * exists.
     */
    private VideoList videoList;
    /**
     * Set once by the banner request and reused in every refresh.
     */
    private List<VideoBanner> videoBannerList;

    //当前页页码
    private int currentPagerNumber;
    private VideoOnRefreshListener videoOnRefreshListener;
    //视图销毁后为false，回调不再处理
    private boolean isRun=true;

    /**
     * The endpoint used by both refresh and load. It defaults to the recommend list.
     */
    private String url=RECOMMEND_URL;

    /**
     * Spacing in pixels, computed from 5 dp in onCreateView and used by the item decoration.
     */
    private int itemMagin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_find_video, container, false);
        ButterKnife.bind(this, view);
        isRun=true;

        itemMagin= DimensionUtil.dp2px(getActivity().getApplicationContext(), 5.0F);

        final GridLayoutManager  manager=new GridLayoutManager(getActivity().getApplicationContext(), 2);

        // Header, details and empty-footer items take the full span count of 2, and all other
        // items take 1, so ordinary videos sit two to a row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //这几种条目类型占满两列
                int count = 1;
                if (findVideoAdapter.itemType(position) == FindVideoAdapter.TYPE_VIDEO_HEADER)
                    count = manager.getSpanCount();
                else if (findVideoAdapter.itemType(position) == FindVideoAdapter.TYPE_VIDEO_DETAILS)
                    count = manager.getSpanCount();
                 else if(findVideoAdapter.itemType(position) == FindVideoAdapter.TYPE_NULL_FOOTER_ITEM)
                    count = manager.getSpanCount();

                return count;
            }
      });

        rvVideo.setLayoutManager(manager);
        rvVideo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                // Positions 0 and 1 get no spacing. Every later item gets itemMagin on the left
                // and right, twice that on top, and none at the bottom. For example, with
                // itemMagin of 10 px the offsets are left 10, top 20, right 10, bottom 0.
                if (itemPosition == 0) {
                    outRect.set(0, 0, 0, 0);
                } else if (itemPosition == 1) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    LogUtils.i(itemPosition);
                    outRect.set(itemMagin, itemMagin * 2, itemMagin, 0);
                }
            }
        });
        videoOnRefreshListener = new VideoOnRefreshListener();
        // The value passed is the negated bottom navigation height.
        srlVideoContainer.setProgressBarBottomDistance(-(int) (getResources().getDimension(R.dimen.nav_bottom_height)));
        srlVideoContainer.setOnRefreshListener(videoOnRefreshListener);
        //设置最基本的配置
        SwipeRefreshUtil.downBasisConfiguration(srlVideoContainer);

        //滚动下一页
        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only once scrolling stops. Example: with 21 items and the last
                // visible position at 20, 20 >= 20 is true, so a load starts unless one is already
                // running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见条目的位置
                    int lastVisiblePosition = manager.findLastVisibleItemPosition();
                    //判断如果是最后一条数据，就加载更多 其他地方一概不准
                    if (lastVisiblePosition >= manager.getItemCount() - 1 && !srlVideoContainer.isLoading()) {
                        System.out.println("====自动加载");
                        videoOnRefreshListener.onLoad();
                    }
                }
            }
        });


        // The banner request has no parameters. On success the banners are stored before the first
        // refresh, so page 1 is shown with them. On failure no list request is made from here.
        Map<String, Object> params = new HashMap<String, Object>();
        HttpEngine.getInstance(getActivity().getApplicationContext()).request("find/video/getVideoBannerList.json", params, VideoBanner.class,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (isRun) {
                            // The response is cast to a banner list and kept for every later
                            // refresh.
                            videoBannerList = (List<VideoBanner>) response;
                            videoOnRefreshListener.onRefresh();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isRun) {
                            ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                            currentPagerNumber = 0;
                        }
                    }
                });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Set after unbind, so pending HTTP callbacks skip their work instead of using null view
        // fields.
        isRun=false;
    }

    /**
     * 监听刷新动作
     */
    class VideoOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener, SwipeRefreshAndLoadLayout.OnLoadListener {
        @Override
        public void onRefresh() {
            srlVideoContainer.setRefreshing(true);
             //当前页
            final int previousPagerNumber = currentPagerNumber;
            // The old page number is saved first so a failed refresh can restore it. Reset to 0,
            // then pre-incremented, it sends pageNo 1.
            currentPagerNumber = 0;
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("pageNo", ++currentPagerNumber);
            HttpEngine.getInstance(getActivity().getApplicationContext()).request(url, params,VideoList.class,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (isRun) {
                                videoList = (VideoList) response;
                                srlVideoContainer.setRefreshing(false);
                                // The old adapter's list is emptied and notified before a new
                                // adapter replaces it.
                                if (findVideoAdapter!=null && findVideoAdapter.getVideoList() != null) {
                                    findVideoAdapter.getVideoList().clear();
                                    findVideoAdapter.notifyDataSetChanged();
                                }
                                // A new VideoJointVo combines the stored banners with the freshly
                                // received page 1.
                                videoJointVo = new VideoJointVo();
                                LogUtils.d(videoBannerList);
                                videoJointVo.setVideoBannerList(videoBannerList);
                                videoJointVo.setVideoList(videoList);

                                if(url.equalsIgnoreCase(RECOMMEND_URL)){
                                    findVideoAdapter= new FindVideoAdapter(getActivity().getApplicationContext(),videoJointVo, VoParamConstant.NAV_TYPE_RECOMMEND);
                                }else{
                                    findVideoAdapter= new FindVideoAdapter(getActivity().getApplicationContext(),videoJointVo, VoParamConstant.NAV_TYPE_NEW);
                                }
                                // The listener is attached again because each refresh builds a new
                                // adapter.
                                findVideoAdapter.setitemOnClickListener(new VideoItemOnClickListener());
                                rvVideo.setAdapter(findVideoAdapter);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (isRun) {
                                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                srlVideoContainer.setRefreshing(false);
                                // The list shown stays, and with it the page reached.
                                currentPagerNumber = previousPagerNumber;
                            }
                        }
                    });

        }

        @Override
        public void onLoad() {
            // No successful refresh has happened yet, so the loading indicator is cleared and
            // nothing is requested.
            if (findVideoAdapter == null || findVideoAdapter.getVideoList() == null) {
                srlVideoContainer.setLoading(false);
                return;
            }
            srlVideoContainer.setLoading(true);
            // When the last page received reports isLastPage, a toast is shown, no request is sent
            // and the page number stays the same.
            if (videoList.getPageInfo().isLastPage()) {
                ToastUtil.getToastMeg(getActivity().getApplicationContext(), R.string.data_not_new);
                srlVideoContainer.setLoading(false);
                return;
            } else {
                Map<String, Object> params = new HashMap<String, Object>();
                // Example: right after a refresh currentPagerNumber is 1, so this sends pageNo 2
                // and leaves it at 2. On error it drops back to 1, so the next attempt asks for
                // page 2 again.
                params.put("pageNo", ++currentPagerNumber);
                HttpEngine.getInstance(getActivity().getApplicationContext()).request(url, params,VideoList.class,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                if (isRun) {
                                    srlVideoContainer.setLoading(false);
                                    videoList = (VideoList) response;
                                    // The new page is appended to the existing adapter rather than
                                    // replacing it.
                                    findVideoAdapter.addVideoList(videoList);
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (isRun) {
                                    ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                    currentPagerNumber--;
                                    srlVideoContainer.setLoading(false);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Routes the adapter's three kinds of click: a banner opens the web activity, a nav title
     * switches the endpoint and refreshes, and a video opens its details screen.
     */
    class VideoItemOnClickListener implements FindVideoAdapter.ItemOnClickListener{
        @Override
        public void bannerItemClick(int id,String url) {
            Intent intent=new Intent(getActivity(), CommonWebActivity.class);
            intent.putExtra("intent_key_url",url);
            intent.putExtra(CommonWebActivity.INTENT_KEY_SHARE_ENTITY_TYPE, VoParamConstant.SHARE_TYPE_NO_CALLBACK);
            startActivity(intent);
        }
        @Override
        public void navTitleItemClick(int type) {
            // Any type other than these two leaves url unchanged and does not refresh.
            if(type==VoParamConstant.NAV_TYPE_RECOMMEND){
                url=RECOMMEND_URL;//切换推荐 并触发刷新
                videoOnRefreshListener.onRefresh();
            }else if(type==VoParamConstant.NAV_TYPE_NEW){
                url=NEW_URL;//切换最新 并触发刷新
                videoOnRefreshListener.onRefresh();
            }
        }
        @Override
        public void videoItemClick(int id) {
            // The video id is passed under the "intent_video_id" key.
            Intent intent=new Intent(getActivity().getApplicationContext(), VideoDetailsActivity.class);
            intent.putExtra("intent_video_id",id);
            startActivity(intent);
        }

    }
}
