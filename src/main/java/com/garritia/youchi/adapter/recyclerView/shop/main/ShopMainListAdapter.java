/*
 * Feeds a RecyclerView with the shop main page: each content item of the held list vo becomes a
 * row whose view type is its style type, and one footer row follows them. getItemViewType maps a
 * style to a type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder hands each holder to a bind method that reads the item at the same position.
 * Image rows are sized from the screen width and each picture's own width and height, using shared
 * size fields that each sizing call overwrites. Clicks on the search row, banner pages, operation
 * cells and pictures all go to the one OnItemClickListener.
 */
package com.garritia.youchi.adapter.recyclerView.shop.main;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.garritia.youchi.R;
import com.garritia.youchi.adapter.viewpager.shop.ShopMainBannerAdapter;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.utils.SharedPreferencesUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.vo.model.VideoBanner;
import com.garritia.youchi.vo.shop.ShopMainItemMoreOperateVo;
import com.garritia.youchi.vo.shop.ShopMainItemRecommendSubitemVo;
import com.garritia.youchi.vo.shop.ShopMainItemVo;
import com.garritia.youchi.vo.shop.ShopMainListVo;

import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

/**
 * Extends the raw Adapter type, so holders arrive as RecyclerView.ViewHolder and onBindViewHolder
 * chooses the bind method with instanceof checks.
 */
public class ShopMainListAdapter extends RecyclerView.Adapter {

    /**
     * Source of every row: rows come from its content list, and addVo appends to that same list.
     */
    private ShopMainListVo shopMainVo;
    private LayoutInflater inflater;
    /**
     * For the search row and for pictures, this field is checked at bind time, so rows bound while
     * it is null get no click handler until they are rebound. Banner and operation clicks check it
     * at click time instead.
     */
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * iw, ih, scale, pw and ph hold only the sizes from the last computeImageView or
     * computeImageViewByProportion call. Each call overwrites them, so they never describe more
     * than one image.
     */
    private int iw;
    private int ih;
    private int ph;
    private int pw;
    private double scale;
    /**
     * Holds whichever position RecyclerView last asked a view type for, which can be a prefetched
     * or off-screen row rather than the one on screen.
     */
    private int currentPosition;

    /**
     * View type of the trailing footer row. It must differ from every VoParamConstant style value,
     * because getItemViewType returns both kinds and onCreateViewHolder tells them apart only by
     * value.
     */
    private static final int TYPE_NULL_FOOTER_ITEM = 123;

    /**
     * Set this before rows are bound, or refresh afterwards, so that search and picture rows get
     * their click handlers.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The inflater is taken from the given context once and reused for every row. shopMainVo may
     * be null, in which case the list shows no rows.
     */
    public ShopMainListAdapter(Context context, ShopMainListVo shopMainVo) {
        this.context = context;
        this.shopMainVo = shopMainVo;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns null when no vo is held, otherwise the vo's content list, which addVo grows.
     */
    public List<ShopMainItemVo> getList() {
        if (shopMainVo != null) {
            return shopMainVo.getContent();
        }
        return null;
    }

    /**
     * Appends the content of the given vo and refreshes the list
     *
     * @param shopMainVo
     */
    public void addVo(ShopMainListVo shopMainVo) {
        // A null vo, null content and empty content are all ignored without a refresh. A non-empty
        // vo is appended onto the held vo's content list, so the held vo and its content must
        // already be non-null.
        if (shopMainVo != null && shopMainVo.getContent() != null && !shopMainVo.getContent().isEmpty()) {
            this.shopMainVo.getContent().addAll(shopMainVo.getContent());
            // This is a full refresh rather than a range insert, so the footer and every row are
            // rebound.
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the data without refreshing the list
     *
     * @param shopMainVo
     */
    public void setVo(ShopMainListVo shopMainVo) {
        // Nothing is refreshed here, so the caller must call notifyDataSetChanged. getItemCount
        // and later binds read the new vo at once.
        this.shopMainVo = shopMainVo;
    }

    @Override
    public int getItemCount() {
        // One extra row past the content is the footer. Example: 5 items give 6 rows, with
        // position 5 as the footer, while a null vo, null content or empty content gives 0 rows
        // and no footer.
        return shopMainVo != null && shopMainVo.getContent() != null && !shopMainVo.getContent().isEmpty() ? shopMainVo.getContent().size() + 1 : 0;
    }

    /**
     * Position last passed to getItemViewType
     */
    public int getItemPosition() {
        return currentPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is recorded before any check, so footer and unknown positions update it
        // too.
        currentPosition = position;
        if (null != shopMainVo && null != shopMainVo.getContent()) {

            // Given getItemCount's extra row, only the single position after the content reaches
            // here.
            if (position >= shopMainVo.getContent().size()) {
                return TYPE_NULL_FOOTER_ITEM;
            }

            // A style type that is one of the seven known styles is returned unchanged, so the
            // view type equals the style constant.
            int styleType = shopMainVo.getContent().get(position).getStyleType();
            switch (styleType) {
                case VoParamConstant.SHOP_TYPE_STYLE_1:
                    return VoParamConstant.SHOP_TYPE_STYLE_1;
                case VoParamConstant.SHOP_TYPE_STYLE_2:
                    return VoParamConstant.SHOP_TYPE_STYLE_2;
                case VoParamConstant.SHOP_TYPE_STYLE_3:
                    return VoParamConstant.SHOP_TYPE_STYLE_3;
                case VoParamConstant.SHOP_TYPE_STYLE_4:
                    return VoParamConstant.SHOP_TYPE_STYLE_4;
                case VoParamConstant.SHOP_TYPE_BANNER:
                    return VoParamConstant.SHOP_TYPE_BANNER;
                case VoParamConstant.SHOP_TYPE_MOREOPERATE:
                    return VoParamConstant.SHOP_TYPE_MOREOPERATE;
                case VoParamConstant.SHOP_TYPE_SEACHER://search
                    return VoParamConstant.SHOP_TYPE_SEACHER;
                default:
                    // Rows with an unknown style, and every row while the vo or its content is
                    // null, get -1 and are shown with the adapter_null layout, as long as no style
                    // constant equals -1.
                    return -1;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each known type inflates its own layout with attachToRoot false, because RecyclerView
        // attaches the row itself.
        if (viewType == VoParamConstant.SHOP_TYPE_SEACHER) {//首页搜索
            View view = inflater.inflate(R.layout.adapter_shop_main_item_search, parent, false);
            return new SearchViewHolder(view);
        }
        if (viewType == VoParamConstant.SHOP_TYPE_BANNER) {//广告模块
            View view = inflater.inflate(R.layout.adapter_shop_main_item_banner, parent, false);
            BannerViewHolder viewHolder = new BannerViewHolder(view);
            return viewHolder;
        }
        if (viewType == VoParamConstant.SHOP_TYPE_MOREOPERATE) {//更多操作模块
            View view = inflater.inflate(R.layout.adapter_shop_main_item_moreoperate, parent, false);
            MoreOperateViewHolder viewHolder = new MoreOperateViewHolder(view);
            return viewHolder;
        }
        if (viewType == VoParamConstant.SHOP_TYPE_STYLE_1) {
            View view = inflater.inflate(R.layout.adapter_shop_main_item_image1, parent, false);
            Image1ViewHolder viewHolder = new Image1ViewHolder(view);
            return viewHolder;
        }
        if (viewType == VoParamConstant.SHOP_TYPE_STYLE_2) {
            View view = inflater.inflate(R.layout.adapter_shop_main_item_image2, parent, false);
            Image2ViewHolder viewHolder = new Image2ViewHolder(view);
            return viewHolder;
        }
        if (viewType == VoParamConstant.SHOP_TYPE_STYLE_3) {
            View view = inflater.inflate(R.layout.adapter_shop_main_item_image3, parent, false);
            Image3ViewHolder viewHolder = new Image3ViewHolder(view);
            return viewHolder;
        }
        if (viewType == VoParamConstant.SHOP_TYPE_STYLE_4) {
            View view = inflater.inflate(R.layout.adapter_shop_main_item_image4, parent, false);
            Image4ViewHolder viewHolder = new Image4ViewHolder(view);
            return viewHolder;
        }
        // Any type other than the footer and the seven styles, such as -1, gets a NullViewHolder.
        if (viewType == TYPE_NULL_FOOTER_ITEM) {
            View view = inflater.inflate(R.layout.adapter_main_footer, parent, false);
            NullFooterViewHolder viewHolder = new NullFooterViewHolder(view);
            return viewHolder;
        } else {
            View view = inflater.inflate(R.layout.adapter_null, parent, false);
            NullViewHolder viewHolder = new NullViewHolder(view);
            return viewHolder;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The search, banner and operation checks are separate ifs, while the image checks form
        // one chain. Each holder class matches exactly one branch; footer and null holders match
        // none, so their layouts stay as inflated.
        if (holder instanceof SearchViewHolder) {
            bindSearchData((SearchViewHolder) holder, position);
        }
        if (holder instanceof BannerViewHolder) {
            bindBannerData((BannerViewHolder) holder, position);
        }
        if (holder instanceof MoreOperateViewHolder) {
            bindMoreOperateData((MoreOperateViewHolder) holder, position);
        }
        if (holder instanceof Image1ViewHolder) {
            bindImage1Data((Image1ViewHolder) holder, position);
        } else if (holder instanceof Image2ViewHolder) {
            bindImage2Data((Image2ViewHolder) holder, position);
        } else if (holder instanceof Image3ViewHolder) {
            bindImage3Data((Image3ViewHolder) holder, position);
        } else if (holder instanceof Image4ViewHolder) {
            bindImage4Data((Image4ViewHolder) holder, position);
        }

    }

    /**
     * The click handler covers the whole row and is attached only when a listener is set at bind
     * time.
     */
    private void bindSearchData(SearchViewHolder viewHolder, int position) {

        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.searchItemClick();
                }
            });
        }
    }

    private void bindBannerData(final BannerViewHolder viewHolder, final int position) {
        final ShopMainItemVo shopMainItemVo = shopMainVo.getContent().get(position);
        List<VideoBanner> adList = shopMainItemVo.getAdList();

        // An item with a null or empty ad list leaves the holder as it was, including any pager
        // adapter and dots from an earlier bind.
        if (adList != null && !adList.isEmpty()) {
            // A new pager adapter is built on every bind, and its clicks are forwarded to the list
            // listener, which is checked for null at click time.
            ShopMainBannerAdapter bannerAdapter = new ShopMainBannerAdapter(context, adList);
            bannerAdapter.itemOnClickListenerOnClick(new ShopMainBannerAdapter.ItemOnClickListener() {
                @Override
                public void onItemClick(int id, int originalType, String originalAction) {
                    if (onItemClickListener != null) {
                        onItemClickListener.bannerItemClick(id, originalType, originalAction);
                    }
                }
            });
            viewHolder.vpBanner.setAdapter(bannerAdapter);
            // Each bind restarts auto scrolling on this pager, whether the holder is new or
            // recycled, and sets the delay between pages to 4000 milliseconds.
            viewHolder.vpBanner.startAutoScroll();
            viewHolder.vpBanner.setInterval(4000);

            // Clears the dots left from a previous bind of this recycled holder, so the row ends
            // with exactly one dot per ad.
            viewHolder.llPointLayout.removeAllViews();
            for (int i = 0; i < adList.size(); i++) {
                ImageView imageView = new ImageView(context);
                int width = LinearLayout.LayoutParams.WRAP_CONTENT;//view.width
                int heihgt = LinearLayout.LayoutParams.WRAP_CONTENT;//view.height
                // Dots are spaced 5 dp apart by a right margin, converted to pixels for the
                // screen's density.
                int rightMargin = DimensionUtil.dp2px(context, 5);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, heihgt);
                layoutParams.rightMargin = rightMargin;
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.banner_point);
                // The first dot starts enabled and the row's dot index starts at 0.
                if (i == 0) {
                    viewHolder.pointPosition = i;
                    imageView.setEnabled(true);
                } else {
                    imageView.setEnabled(false);
                }
                viewHolder.llPointLayout.addView(imageView);
            }

            // The enabled dot moves from the row's pointPosition to the page being scrolled. Page
            // positions must stay below adList.size() to match a dot child.
            if (viewHolder.pageListener != null) {
                // Removing the listener stored by an earlier bind keeps a recycled holder from
                // stacking listeners that would move dots from a stale pointPosition.
                viewHolder.vpBanner.removeOnPageChangeListener(viewHolder.pageListener);
            }
            // Example with three ads: when the pager scrolls at page 2, the dot at pointPosition
            // (say 0) is disabled, dot 2 is enabled, and pointPosition becomes 2. onPageScrolled
            // fires repeatedly during a drag, so the same dot may be disabled and enabled again.
            viewHolder.pageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    ((ImageView) viewHolder.llPointLayout.getChildAt(viewHolder.pointPosition)).setEnabled(false);
                    ((ImageView) viewHolder.llPointLayout.getChildAt(position)).setEnabled(true);
                    viewHolder.pointPosition = position;
                }

                // The dots follow onPageScrolled alone; this callback and the next one do nothing.
                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            viewHolder.vpBanner.addOnPageChangeListener(viewHolder.pageListener);
        }
    }

    private void bindMoreOperateData(final MoreOperateViewHolder viewHolder, final int position) {
        // Unlike the banner, this row is rebuilt on every bind: the layout manager, the red-dot
        // visibility and a new grid adapter are all set again.
        final ShopMainItemVo shopMainItemVo = shopMainVo.getContent().get(position);
        List<ShopMainItemMoreOperateVo> channelList = shopMainItemVo.getChannelList();
        // Operations are laid out in 4 columns; for example, 6 channels fill one row of 4 and one
        // row of 2.
        int column = 4;
        GridLayoutManager layoutManager = new GridLayoutManager(context, column);
        viewHolder.rvList.setLayoutManager(layoutManager);
        // Fixed size tells the grid that its own size does not change with its adapter's contents.
        viewHolder.rvList.setHasFixedSize(true);

        // The red dot shows only when the stored "key_red" value is true, and an absent key falls
        // back to false. The result is cast and unboxed, so the stored value must be a Boolean.
        Boolean display = (Boolean) SharedPreferencesUtil.get(context, "key_red", false);
        if (display) {
            viewHolder.youhuireddian.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.youhuireddian.setVisibility(View.GONE);
        }

        ShopMainMoreOperateAdapter moreOperateAdapter = new ShopMainMoreOperateAdapter(context, channelList);
        // Cell clicks reach the list listener, which is looked up at click time.
        moreOperateAdapter.setOnItemClick(new ShopMainMoreOperateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ShopMainItemMoreOperateVo vo) {
                if (onItemClickListener != null) {
                    onItemClickListener.moreOperateItemClick(vo);
                }

            }
        });
        viewHolder.rvList.setAdapter(moreOperateAdapter);
    }

    private void bindImage1Data(Image1ViewHolder viewHolder, final int position) {
        //图片1等比例显示
        final ShopMainItemVo shopMainItemVo = shopMainVo.getContent().get(position);
        // The title text is set in both branches, so a recycled holder never keeps an earlier
        // row's name; only its visibility depends on isShowName.
        if (shopMainItemVo.isShowName()) {
            viewHolder.tvTitle.setText(shopMainItemVo.getRecommendGroupName());
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTitle.setText(shopMainItemVo.getRecommendGroupName());
            viewHolder.tvTitle.setVisibility(View.GONE);
        }

        // Only the first subitem is used, so the item needs at least one. It is drawn at full
        // screen width with its height scaled to keep its aspect ratio.
        final ShopMainItemRecommendSubitemVo shopMainItemRecommendSubitemVo = shopMainItemVo.getShopRecommendSubitems().get(0);
        computeImageView(shopMainItemRecommendSubitemVo, viewHolder.ivPicture1, 1);

    }

    private void bindImage2Data(Image2ViewHolder viewHolder, final int position) {
        //每张图片占屏幕宽度的1/2
        final ShopMainItemVo shopMainItemVo = shopMainVo.getContent().get(position);
        if (shopMainItemVo.isShowName()) {
            viewHolder.tvTitle.setText(shopMainItemVo.getRecommendGroupName());
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTitle.setText(shopMainItemVo.getRecommendGroupName());
            viewHolder.tvTitle.setVisibility(View.GONE);
        }

        // Every subitem is visited, but only indexes 0 and 1 have a picture, and each gets half
        // the screen width. Example: on a 1080 px screen, a 300×200 picture becomes 540×360.
        for (int i = 0; i < shopMainItemVo.getShopRecommendSubitems().size(); i++) {
            final ShopMainItemRecommendSubitemVo shopMainItemRecommendSubitemVo = shopMainItemVo.getShopRecommendSubitems().get(i);
            switch (i) {
                case 0: {
                    //第一个图片为1/2的比例
                    computeImageView(shopMainItemRecommendSubitemVo, viewHolder.ivPicture1, 2);
                    break;
                }
                case 1: {
                    computeImageView(shopMainItemRecommendSubitemVo, viewHolder.ivPicture2, 2);
                    break;
                }
            }

        }

    }

    private void bindImage3Data(Image3ViewHolder viewHolder, final int position) {
        //图片按照1:1:1的比例显示
        final ShopMainItemVo shopMainItemVo = shopMainVo.getContent().get(position);
        if (shopMainItemVo.isShowName()) {
            viewHolder.tvTitle.setText(shopMainItemVo.getRecommendGroupName());
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTitle.setText(shopMainItemVo.getRecommendGroupName());
            viewHolder.tvTitle.setVisibility(View.GONE);
        }

        // Indexes 0 to 2 each get a third of the screen width, and further subitems are skipped.
        // Example: on a 1080 px screen, a 240×320 picture becomes 360×480.
        for (int i = 0; i < shopMainItemVo.getShopRecommendSubitems().size(); i++) {
            final ShopMainItemRecommendSubitemVo shopMainItemRecommendSubitemVo = shopMainItemVo.getShopRecommendSubitems().get(i);
            switch (i) {
                case 0:
                    computeImageView(shopMainItemRecommendSubitemVo, viewHolder.ivPicture1, 3);
                    break;
                case 1:
                    computeImageView(shopMainItemRecommendSubitemVo, viewHolder.ivPicture2, 3);
                    break;
                case 2:
                    computeImageView(shopMainItemRecommendSubitemVo, viewHolder.ivPicture3, 3);
                    break;
            }
        }
    }

    private void bindImage4Data(Image4ViewHolder viewHolder, final int position) {
        //第一张图片等比例显示，其他图片按第二、四张宽度之和铺满屏幕的比例缩放
        final ShopMainItemVo shopMainItemVo = shopMainVo.getContent().get(position);
        if (shopMainItemVo.isShowName()) {
            viewHolder.tvTitle.setText(shopMainItemVo.getRecommendGroupName());
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTitle.setText(shopMainItemVo.getRecommendGroupName());
            viewHolder.tvTitle.setVisibility(View.GONE);
        }
        float windowWidth = ScreenUtil.getScreenWidth(context);//屏幕宽度

        // The item requires at least four subitems, because the widths at indexes 1 and 3 are read
        // directly.
        float widthP2 = shopMainItemVo.getShopRecommendSubitems().get(1).getWidth();
        float widthP4 = shopMainItemVo.getShopRecommendSubitems().get(3).getWidth();
        // This is the scale at which pictures 2 and 4, side by side, span the screen. Example: a
        // 1080 px screen with widths 400 and 500 gives 1.2, so they display 480 and 600 px wide,
        // 1080 together.
        float proportion = windowWidth / (widthP2 + widthP4);//展示比例

        // Pictures 2 to 4 share one scale factor, so their relative sizes match the source widths
        // and heights.
        for (int i = 0; i < shopMainItemVo.getShopRecommendSubitems().size(); i++) {
            final ShopMainItemRecommendSubitemVo shopMainItemRecommendSubitemVo = shopMainItemVo.getShopRecommendSubitems().get(i);
            switch (i) {
                case 0:
                    //第一张图片等比例显示
                    computeImageView(shopMainItemRecommendSubitemVo, viewHolder.ivPicture1, 1);
                    break;

                case 1:
                    //其他图片等比例缩小显示
                    computeImageViewByProportion(viewHolder.ivPicture2, proportion, shopMainItemRecommendSubitemVo);
                    break;

                case 2:
                    //其他图片等比例缩小显示
                    computeImageViewByProportion(viewHolder.ivPicture3, proportion, shopMainItemRecommendSubitemVo);
                    break;

                case 3:
                    //其他图片等比例缩小显示
                    computeImageViewByProportion(viewHolder.ivPicture4, proportion, shopMainItemRecommendSubitemVo);
                    break;
            }
        }
    }

    /**
     * 计算显示图片
     *
     * @param shopMainItemRecommendSubitemVo
     * @param imageView
     * @param proportion                     参数proportion除于1：proportion的比例进行展示
     */
    private int computeImageView(final ShopMainItemRecommendSubitemVo shopMainItemRecommendSubitemVo, ImageView imageView, int proportion) {
        int height = 0;
        // A zero or negative divisor is treated as 1, which means full screen width.
        if (proportion <= 0) {
            proportion = 1;
        }
        // Sizing is skipped when either dimension is 0. The picture then loads at medium size with
        // its current layout params, and the method returns 0.
        if (shopMainItemRecommendSubitemVo.getWidth() != 0 && shopMainItemRecommendSubitemVo.getHeight() != 0) {
            // This is integer division: a 1080 px screen divided by 3 gives 360, and divided by 7
            // gives 154, dropping the remainder.
            iw = ScreenUtil.getScreenWidth(context) / proportion;
            // Double division keeps the fraction, and the height is then truncated toward zero by
            // the int cast.
            scale = (double) iw / shopMainItemRecommendSubitemVo.getWidth();
            ih = (int) (scale * shopMainItemRecommendSubitemVo.getHeight());
            // The view gets the exact computed size, and the image loader is asked for that same
            // size.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iw, ih);
            imageView.setLayoutParams(layoutParams);
            ShopImageUtil.loadImage(context, shopMainItemRecommendSubitemVo.getRecommendSubitemImagePath(), iw, ih, false, imageView);
            setImageListener(imageView, shopMainItemRecommendSubitemVo);
            // The return value is the displayed height in px, or 0 when sizing was skipped.
            height = ih;
        } else {
            ShopImageUtil.loadImageToMedium(context, shopMainItemRecommendSubitemVo.getRecommendSubitemImagePath(), imageView);
            setImageListener(imageView, shopMainItemRecommendSubitemVo);
        }

        return height;
    }

    private void computeImageViewByProportion(ImageView imageView, float proportion, final ShopMainItemRecommendSubitemVo shopMainItemRecommendSubitemVo) {

        // Both sizes must be positive here, which is stricter than computeImageView's non-zero
        // check; otherwise the picture loads at medium size with its layout params unchanged.
        if (shopMainItemRecommendSubitemVo.getWidth() > 0 && shopMainItemRecommendSubitemVo.getHeight() > 0) {

            // Both sides scale by the same factor and are truncated to int; for example, 400×300
            // at 1.2 becomes 480×360.
            pw = (int) (shopMainItemRecommendSubitemVo.getWidth() * proportion);
            ph = (int) (shopMainItemRecommendSubitemVo.getHeight() * proportion);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(pw, ph);
            imageView.setLayoutParams(layoutParams);
            ShopImageUtil.loadImage(context, shopMainItemRecommendSubitemVo.getRecommendSubitemImagePath(), pw, ph, false, imageView);
            setImageListener(imageView, shopMainItemRecommendSubitemVo);

        } else {
            ShopImageUtil.loadImageToMedium(context, shopMainItemRecommendSubitemVo.getRecommendSubitemImagePath(), imageView);
            setImageListener(imageView, shopMainItemRecommendSubitemVo);
        }
    }

    private void setImageListener(ImageView imageView, final ShopMainItemRecommendSubitemVo shopMainItemRecommendSubitemVo) {
        // Pictures in every image style report through image1ItemClick, passing the subitem's
        // original type and action captured at bind time.
        if (onItemClickListener != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.image1ItemClick(shopMainItemRecommendSubitemVo.getOriginalType(), shopMainItemRecommendSubitemVo.getOriginalAction());
                }
            });
        }
    }

    /**
     * This holder and NullViewHolder bind no fields, and onBindViewHolder matches neither, so
     * their rows show their layouts as inflated.
     */
    public static class NullFooterViewHolder extends RecyclerView.ViewHolder {

        NullFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class NullViewHolder extends RecyclerView.ViewHolder {

        NullViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 图片按照1:1:1的比例显示
     */
    static class Image3ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPicture1)
        ImageView ivPicture1;
        @Bind(R.id.ivPicture2)
        ImageView ivPicture2;
        @Bind(R.id.ivPicture3)
        ImageView ivPicture3;
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        Image3ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 图片按照比例显示
     */
    static class Image4ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPicture1)
        ImageView ivPicture1;
        @Bind(R.id.ivPicture2)
        ImageView ivPicture2;
        @Bind(R.id.ivPicture3)
        ImageView ivPicture3;
        @Bind(R.id.ivPicture4)
        ImageView ivPicture4;
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        Image4ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 每张图片占屏幕宽度的1/2
     */
    static class Image2ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPicture1)
        ImageView ivPicture1;
        @Bind(R.id.ivPicture2)
        ImageView ivPicture2;
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        Image2ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 图片以原始比例显示
     */
    static class Image1ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPicture1)
        ImageView ivPicture1;
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        Image1ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class MoreOperateViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rvList)
        RecyclerView rvList;

        @Bind(R.id.youhuireddian)
        ImageView youhuireddian;

        MoreOperateViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * pageListener and pointPosition live with the holder, so they survive recycling. This lets
     * bindBannerData remove the old listener and know which dot is enabled.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.vpBanner)
        AutoScrollViewPager vpBanner;
        @Bind(R.id.llPointLayout)
        LinearLayout llPointLayout;
        ViewPager.OnPageChangeListener pageListener;
        int pointPosition;

        BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class SearchViewHolder extends RecyclerView.ViewHolder {

        SearchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * image1ItemClick is called for pictures in all four image styles, not only the single-image
     * style, while bannerItemClick receives the id, type and action reported by the banner
     * adapter.
     */
    public interface OnItemClickListener {
        void image1ItemClick(int orginalType, String orginalAction);

        void bannerItemClick(int id, int orginalType, String orginalAction);

        void searchItemClick();

        void moreOperateItemClick(ShopMainItemMoreOperateVo vo);
    }
}
