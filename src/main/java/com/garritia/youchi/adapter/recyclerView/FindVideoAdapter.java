/*
 * Feeds a RecyclerView from one VideoJointVo: a header row with an auto-scrolling banner, page
 * dots and two navigation tabs, then one row per video, then a footer row. getItemCount and
 * itemType map adapter positions onto that shape, onCreateViewHolder inflates the layout for each
 * type, and onBindViewHolder fills each holder from the video at position minus one. Banner, tab
 * and video clicks are forwarded to the ItemOnClickListener set through setitemOnClickListener.
 * setBannerList and setVideoList replace part of the shared VideoJointVo and redraw everything,
 * while addVideoList only appends.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.apkfuns.logutils.LogUtils;
import com.garritia.youchi.R;
import com.garritia.youchi.adapter.viewpager.BannerAdapter;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.VideoJointVo;
import com.garritia.youchi.vo.model.Video;
import com.garritia.youchi.vo.model.VideoBanner;
import com.garritia.youchi.vo.model.VideoList;

import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

public class FindVideoAdapter extends RecyclerView.Adapter {

    /**
     * Row types returned by getItemViewType and switched on in onCreateViewHolder; for any other
     * value onCreateViewHolder returns null.
     */
    public final static int TYPE_VIDEO_HEADER = 1;
    public final static int TYPE_VIDEO_DETAILS = 2;
    public final static int TYPE_VIDEO_LIST = 3;
    public final static int TYPE_NULL_FOOTER_ITEM = 4;
    private Context context;
    private ItemOnClickListener itemOnClickListener;
    private LayoutInflater inflater;
    /**
     * Shared data source for every row. The constructor stores it as given and the setters mutate
     * it, so it must be non-null for any setter or for binding.
     */
    private VideoJointVo videoJointVo;
    /**
     * Index of the banner dot currently enabled; it is reset to 0 each time the header is bound
     * and moved by the page listener.
     */
    private int correntPointPosition;
    /**
     * Tab to highlight when the header binds: NAV_TYPE_RECOMMEND selects the recommend tab, and
     * any other value selects the new tab.
     */
    private int listState;

    /**
     * The listener is read while rows are bound, so rows bound before it is set get no click
     * handlers until they are bound again.
     */
    public void setitemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public FindVideoAdapter(Context context, VideoJointVo videoJointVo, int listState) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.videoJointVo = videoJointVo;
        this.listState = listState;
    }

    @Override
    public int getItemCount() {
        if (videoJointVo == null) {
            return 0;
        } else if (null != videoJointVo.getVideoList() && null != videoJointVo.getVideoList().getVideoList()) {
            // One header, one row per video and one footer, so 3 videos give a count of 5. When
            // only banners exist, just the header shows; with no data at all, nothing shows.
            return 1 + videoJointVo.getVideoList().getVideoList().size() + 1;
        } else if (null != videoJointVo.getVideoBannerList()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Expects a non-null video list. Position 0 is always the header and position 1 is the details
     * row when there is at least one video.
     */
    public int itemType(int position) {
        if (position == 0) {
            return TYPE_VIDEO_HEADER;
        } else if (position == 1 && null != getVideoList() && !getVideoList().isEmpty()) {
            return TYPE_VIDEO_DETAILS;
        } else {
            // The footer sits just past the last video. With 3 videos, positions 0 to 4 give
            // header, details, list, list, footer; with an empty list, position 1 is the footer.
            if (null != videoJointVo.getVideoList() && null != videoJointVo.getVideoList().getVideoList() && position == videoJointVo.getVideoList().getVideoList().size() + 1) {
                return TYPE_NULL_FOOTER_ITEM;
            } else {
                return TYPE_VIDEO_LIST;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without a video list every position other than the header reports -1, which is outside
        // the TYPE_ constants.
        return position == 0 || (null != videoJointVo && null != videoJointVo.getVideoList()) ? itemType(position) : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIDEO_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.adapter_find_video_header, parent, false));

        } else if (viewType == TYPE_VIDEO_DETAILS) {
            return new DetailsViewHolder(inflater.inflate(R.layout.adapter_find_video_details, parent, false));

        } else if (viewType == TYPE_VIDEO_LIST) {
            return new ListViewHolder(inflater.inflate(R.layout.adapter_find_video_list, parent, false));

        } else if (viewType == TYPE_NULL_FOOTER_ITEM) {
            return new NullFooterViewHolder(inflater.inflate(R.layout.adapter_main_footer, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are dispatched by class rather than by view type; the footer holder needs no
        // data and falls through.
        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            setHeaderData(viewHolder);
        } else if (holder instanceof DetailsViewHolder) {
            final DetailsViewHolder viewHolder = (DetailsViewHolder) holder;
            setDetailsData(viewHolder, position);
        } else if (holder instanceof ListViewHolder) {
            final ListViewHolder viewHolder = (ListViewHolder) holder;
            // Position 0 is the header, so the video index is position minus one: position 3 shows
            // the video at index 2.
            final Video video = videoJointVo.getVideoList().getVideoList().get(position - 1);
            LogUtils.i("视频编号:" + video.getId());
            ImageUtil.loadImageToMedium(context, video.getImagePath(), viewHolder.ivVideoPicture);
            viewHolder.tvTitle.setText(video.getTitle());

            //点击事件
            if (itemOnClickListener != null) {
                // The video is final so the click handler can report its id; a later bind of this
                // holder replaces the handler.
                viewHolder.llRootlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemOnClickListener.videoItemClick(video.getId());
                    }
                });
            }
        }
    }

    public List<VideoBanner> getBannerList() {
        return videoJointVo.getVideoBannerList();
    }

    /**
     * Returns null rather than an empty list when either the VideoList wrapper or its inner list
     * is missing; itemType relies on that null check.
     */
    public List<Video> getVideoList() {
        return (null != videoJointVo.getVideoList() && null != videoJointVo.getVideoList().getVideoList()) ? videoJointVo.getVideoList().getVideoList() : null;
    }

    public void setBannerList(List<VideoBanner> videoBannerList) {
        // Replaces the banners and redraws all rows, since both the item count and the header
        // depend on them.
        this.videoJointVo.setVideoBannerList(videoBannerList);
        notifyDataSetChanged();
    }

    public void setVideoList(VideoList videoList) {
        this.videoJointVo.setVideoList(videoList);
        notifyDataSetChanged();
    }

    /**
     * Appends to the inner list of the current VideoList, so setVideoList with a non-null inner
     * list must come first. No change is notified here, so the new rows appear only after a later
     * notification.
     */
    public void addVideoList(VideoList videoList) {
        this.videoJointVo.getVideoList().getVideoList().addAll(videoList.getVideoList());
    }

    private void setHeaderData(final HeaderViewHolder viewHolder) {
        final List<VideoBanner> videoBannerList = videoJointVo.getVideoBannerList();
        // With no banners the header returns before the tabs are coloured or given click handlers.
        if (videoBannerList == null || videoBannerList.isEmpty()) {
            return;
        }

        //banner数据
        BannerAdapter bannerAdapter = new BannerAdapter(context, videoBannerList);
        // Banner clicks pass the banner id and its originalAction to bannerItemClick, and
        // originalType is dropped. The listener is checked at click time, so one set later still
        // receives banner clicks.
        bannerAdapter.itemOnClickListenerOnClick(new BannerAdapter.ItemOnClickListener() {
            @Override
            public void onItemClick(int id, int originalType, String originalAction) {
                if (null != itemOnClickListener) {
                    itemOnClickListener.bannerItemClick(id, originalAction);
                }
            }
        });
        // A new BannerAdapter is created on every header bind, replacing the pager's previous one.
        viewHolder.vpBanner.setAdapter(bannerAdapter);
        viewHolder.vpBanner.startAutoScroll();
        viewHolder.vpBanner.setInterval(4000);

        // Old dots are removed first so a rebind leaves exactly one dot per banner. With 4 banners
        // there are 4 dots, each with a 5 dp right margin, and only the first is enabled.
        viewHolder.llPointLayout.removeAllViews();
        for (int i = 0; i < videoBannerList.size(); i++) {
            VideoBanner banner = videoBannerList.get(i);
            ImageView imageView = new ImageView(context);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int heihgt = LinearLayout.LayoutParams.WRAP_CONTENT;
            int rightMargin = DimensionUtil.dp2px(context, 5);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, heihgt);
            layoutParams.rightMargin = rightMargin;
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.banner_point);
            if (i == 0) {
                // Resetting here keeps the tracked dot in step with the fresh dots, which start
                // with the first one enabled.
                correntPointPosition = 0;
                imageView.setEnabled(true);
            } else {
                imageView.setEnabled(false);
            }
            viewHolder.llPointLayout.addView(imageView);
        }

        //实现ViewPager滑动
        viewHolder.vpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Runs on every scroll step. The previously tracked dot is disabled and the dot at the
            // current page index is enabled, so pages and dots are matched by index and
            // correntPointPosition names the enabled dot.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ((ImageView) viewHolder.llPointLayout.getChildAt(correntPointPosition)).setEnabled(false);
                ((ImageView) viewHolder.llPointLayout.getChildAt(position)).setEnabled(true);
                correntPointPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //切换标题颜色
        if (listState == VoParamConstant.NAV_TYPE_RECOMMEND) {
            // The initial highlight comes from listState; the tab clicks below change the
            // highlight without updating listState.
            changeTopTypeColor(viewHolder, VoParamConstant.NAV_TYPE_RECOMMEND);
        } else {
            changeTopTypeColor(viewHolder, VoParamConstant.NAV_TYPE_NEW);
        }
        //点击事件
        if (itemOnClickListener != null) {
            // Each tab click recolours the header at once and then tells the listener which tab
            // was chosen.
            viewHolder.rlRecommendRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeTopTypeColor(viewHolder, VoParamConstant.NAV_TYPE_RECOMMEND);
                    itemOnClickListener.navTitleItemClick(VoParamConstant.NAV_TYPE_RECOMMEND);
                }
            });
            viewHolder.rlNewRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeTopTypeColor(viewHolder, VoParamConstant.NAV_TYPE_NEW);
                    itemOnClickListener.navTitleItemClick(VoParamConstant.NAV_TYPE_NEW);
                }
            });
        }
    }

    private void setDetailsData(DetailsViewHolder viewHolder, int position) {
        // The details row only ever occupies position 1, so it shows the first video, at index 0.
        final Video rootView = videoJointVo.getVideoList().getVideoList().get(position - 1);
        ImageUtil.loadImageToMedium(context, rootView.getImagePath(), viewHolder.ivVideoPicture);
        viewHolder.tvTitle.setText(rootView.getTitle());
        viewHolder.tvContent.setText(rootView.getDescription());
        // Rating, play count and duration are shown as plain concatenations after fixed Chinese
        // labels.
        viewHolder.tvTotalFraction.setText("评分：" + rootView.getTotalFraction());
        viewHolder.tvPv.setText("播放次数：" + rootView.getPv());
        viewHolder.tvLongTime.setText("时长 " + rootView.getPlayTime());

        //点击事件
        if (itemOnClickListener != null) {
            viewHolder.llRootlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemOnClickListener.videoItemClick(rootView.getId());
                }
            });
        }
    }

    /**
     * 改变导航选择类型颜色
     * class HeaderViewHolder
     */
    private void changeTopTypeColor(HeaderViewHolder headerViewHolder, int navTitleId) {
        // Both tabs are first reset to black text with a yellow but invisible underline, so at
        // most one is highlighted afterwards; an id matching neither case leaves both plain.
        headerViewHolder.tvRecommend.setTextColor(context.getResources().getColor(R.color.tv_black));
        headerViewHolder.vRecommendLines.setBackgroundResource(R.color.tv_yellow);
        headerViewHolder.vRecommendLines.setVisibility(View.INVISIBLE);

        headerViewHolder.tvNew.setTextColor(context.getResources().getColor(R.color.tv_black));
        headerViewHolder.vNewLines.setBackgroundResource(R.color.tv_yellow);
        headerViewHolder.vNewLines.setVisibility(View.INVISIBLE);
        switch (navTitleId) {
            case VoParamConstant.NAV_TYPE_RECOMMEND:
                headerViewHolder.tvRecommend.setTextColor(context.getResources().getColor(R.color.tv_yellow));
                headerViewHolder.vRecommendLines.setVisibility(View.VISIBLE);
                break;
            case VoParamConstant.NAV_TYPE_NEW:
                headerViewHolder.tvNew.setTextColor(context.getResources().getColor(R.color.tv_yellow));
                headerViewHolder.vNewLines.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the matching
     * ViewBinder, and are read by setHeaderData and changeTopTypeColor.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.vpBanner)
        AutoScrollViewPager vpBanner;
        @Bind(R.id.llPointLayout)
        LinearLayout llPointLayout;
        @Bind(R.id.tvRecommend)
        TextView tvRecommend;
        @Bind(R.id.vRecommendLines)
        View vRecommendLines;
        @Bind(R.id.rlRecommendRoot)
        RelativeLayout rlRecommendRoot;
        @Bind(R.id.tvNew)
        TextView tvNew;
        @Bind(R.id.vNewLines)
        View vNewLines;
        @Bind(R.id.rlNewRoot)
        RelativeLayout rlNewRoot;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of the first-video row that setDetailsData fills.
     */
    static class DetailsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.llRootlayout)
        LinearLayout llRootlayout;
        @Bind(R.id.ivVideoPicture)
        ImageView ivVideoPicture;
        @Bind(R.id.tvLongTime)
        TextView tvLongTime;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvTotalFraction)
        TextView tvTotalFraction;
        @Bind(R.id.tvPv)
        TextView tvPv;

        DetailsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.llRootlayout)
        LinearLayout llRootlayout;
        @Bind(R.id.ivVideoPicture)
        ImageView ivVideoPicture;
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        ListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds no bound fields; the footer layout is shown with no data.
     */
    public static class NullFooterViewHolder extends RecyclerView.ViewHolder {
        NullFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for the three clickable areas. bannerItemClick receives the banner's
     * originalAction as its url argument, and navTitleItemClick receives a VoParamConstant
     * navigation type.
     */
    public interface ItemOnClickListener {
        void bannerItemClick(int id, String url);

        void navTitleItemClick(int TypeId);

        void videoItemClick(int videoId);
    }
}
