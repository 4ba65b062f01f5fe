/*
 * Shows a product header followed by its user comments in one RecyclerView list. Position 0 is a
 * header built from the product, and each later position p shows comment p−1 of the comment page
 * object. onCreateViewHolder picks the header or content layout by view type, and onBindViewHolder
 * fills the widgets, including a like toggle and a row of thumbnails built on the fly. addVo
 * appends a further page to the same list the rows read from. The clicks the adapter handles go to
 * the OnItemClick listener, and listeners are attached only if one is set before the rows bind.
 */
package com.garritia.youchi.adapter.recyclerView.shop.detalis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.DateUtil;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.vo.shop.ShopCommentDetailsList;
import com.garritia.youchi.vo.shop.ShopCommentDetailsVo;
import com.garritia.youchi.vo.shop.ShopCommentShowPhoto;
import com.garritia.youchi.vo.shop.ShopProductDetailsItemVo;
import com.garritia.youchi.vo.shop.ShopUser;

import java.util.List;

/**
 * The raw Adapter type is why onBindViewHolder tells the two holder kinds apart with instanceof.
 */
public class ShopCommentDetailsAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Read on every header bind, so it must be non-null whenever position 0 is bound.
     */
    private ShopProductDetailsItemVo shopProduct;
    /**
     * The one page object that addVo appends into; getList, getItemCount and the like callback all
     * use this same object.
     */
    private ShopCommentDetailsVo shopCommentDetailsVo;

    //头部展示
    private static final int TYPE_HEAD = 1;
    //内容展示
    private static final int TYPE_CONTENT = 2;

    /**
     * Rows only get click listeners if this is non-null at bind time, so rows bound before it is
     * set have no click handling until they are rebound.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private OnItemClick onItemClick;

    public ShopCommentDetailsAdapter(Context context, ShopProductDetailsItemVo shopProduct, ShopCommentDetailsVo shopCommentDetailsVo) {
        this.context = context;
        this.shopProduct = shopProduct;
        this.shopCommentDetailsVo = shopCommentDetailsVo;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null page or null content is ignored. Otherwise the new comments are added after the
     * existing ones and all rows are redrawn, which requires the held page and its content list to
     * be non-null.
     */
    public void addVo(ShopCommentDetailsVo vo) {
        if (vo != null && vo.getContent() != null) {
            this.shopCommentDetailsVo.getContent().addAll(vo.getContent());
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the page's content list, or null when there is no page or no content list.
     */
    public List<ShopCommentDetailsList> getList() {
        return shopCommentDetailsVo != null && shopCommentDetailsVo.getContent() != null ? shopCommentDetailsVo.getContent() : null;
    }

    // 获取 ITEM view 的类型  
    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; position 3, for example, is content and shows comment 2.
        int  type=TYPE_HEAD;
        if(position==0){
            type=TYPE_HEAD;
        }else{
            type=TYPE_CONTENT;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // The header always counts as a row, so with no page or a null list the count is 1, and a
        // page of 4 comments gives 5.
        int count = 1;
        if (shopCommentDetailsVo != null && shopCommentDetailsVo != null && shopCommentDetailsVo.getContent() != null) {
            count = shopCommentDetailsVo.getContent().size() + 1;
        }


        return count;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type would leave holder null, but getItemViewType only returns the two
        // constants.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEAD) {
            View view = inflater.inflate(R.layout.layout_shop_comment_details_head_item, parent, false);
            holder = new HeadViewHolder(view);
        } else if (viewType == TYPE_CONTENT) {
            View view = inflater.inflate(R.layout.layout_shop_comment_details_content_item, parent, false);
            holder = new ContentViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Shifts past the header so that position 1 shows comment 0; for the header p is −1 and is
        // not used.
        int p = position - 1;
        if (viewHolder instanceof HeadViewHolder) {
            HeadViewHolder holder = (HeadViewHolder) viewHolder;
            ShopImageUtil.loadImageToMedium(context, shopProduct.getImagePath(), holder.ivShopPicture);
            holder.tvShopName.setText(shopProduct.getProductName());
            holder.tvShopIntroduce.setText(shopProduct.getDesc());

            if (onItemClick != null) {
                holder.llShopProductInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.shopInfoClick(shopProduct.getProductId());
                    }
                });
            }

        } else if (viewHolder instanceof ContentViewHolder) {
            // A final copy lets the anonymous listeners capture the comment index that was valid
            // when this row was bound.
            final int newPosition = p;
            ContentViewHolder holder = (ContentViewHolder) viewHolder;
            // Reads the content list directly, so it must still hold index p when the row binds.
            final ShopCommentDetailsList shopCommentDetailsList = shopCommentDetailsVo.getContent().get(p);


            //显示用户信息
            ShopUser shopUser = shopCommentDetailsList.getUser();
            // The comment's user must be non-null, as its image path and nickname are read without
            // a check.
            ImageUtil.loadImageToSmall(context, shopUser.getImagePath(), holder.ivUserPhoto);
            holder.tvUserName.setText(shopUser.getNickName());
            holder.tvCommentData.setText("评论日期: " + DateUtil.formatterDate(shopCommentDetailsList.getCreatedDate()));
            //评论内容
            holder.tvCommentContent.setText(shopCommentDetailsList.getDescription());
            //购买日期
            holder.tvBuyData.setText("购买日期: " + DateUtil.formatterDate(shopCommentDetailsList.getOrderPayDate()));


            //是否点击赞
            if (shopCommentDetailsList.isClickLike()) {
                // A true isClickLike gives the gray outline, default icon and invitation text;
                // false gives the yellow outline, clicked icon and the supported text.
                holder.llIsLike.setBackgroundResource(R.drawable.shape_white_bg_gray_line);
                holder.tvIsLike.setText("支持顶一个");
                holder.ivGood.setImageResource(R.mipmap.layout_icon_good_default);

            } else {
                holder.llIsLike.setBackgroundResource(R.drawable.shape_white_bg_yellow_line);
                holder.tvIsLike.setText("已支持");
                holder.ivGood.setImageResource(R.mipmap.layout_icon_good_click);
            }


            //事件
            if (onItemClick != null) {
                // Listeners are set again on every bind and replace those from the comment the
                // holder showed before, so a recycled holder reports its new index.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.onItemClick(newPosition);
                    }
                });

                holder.llIsLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is read when the click happens, not at bind time, and it is
                        // passed as isLike together with the whole page object.
                        if (shopCommentDetailsList.isClickLike()) {
                            onItemClick.onIsLikeClick(newPosition, shopCommentDetailsList.getProductShowoffId(), true, shopCommentDetailsVo);
                        } else {
                            onItemClick.onIsLikeClick(newPosition, shopCommentDetailsList.getProductShowoffId(), false, shopCommentDetailsVo);
                        }
                    }
                });
            }


            //判断评论是否有图片
            if (shopCommentDetailsList == null || shopCommentDetailsList.getShopProductShowoffImages() == null || shopCommentDetailsList.getShopProductShowoffImages().isEmpty()) {
                // Hides the strip when the image list is null or empty.
                holder.llPicture.setVisibility(View.GONE);
            } else {
                holder.llPicture.setVisibility(View.VISIBLE);
                // A recycled holder still holds thumbnails from its previous comment, so the strip
                // is cleared before the new ones are added.
                holder.llPicture.removeAllViews();
                //在动态设置 imageview
                int margin = DimensionUtil.dp2px(context, 10);
                // Each thumbnail is a square of one fifth of the screen width less the margin. If
                // dp2px gives 30px, a 1080px-wide screen gives sides of 1080/5 − 30 = 186px.
                int widthAndHeight = ScreenUtil.getScreenWidth(context) / 5 - margin;
                for (int i = 0; i < shopCommentDetailsList.getShopProductShowoffImages().size(); i++) {
                    final ShopCommentShowPhoto shopCommentShowPhoto = shopCommentDetailsList.getShopProductShowoffImages().get(i);
                    ImageView imageView = new ImageView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthAndHeight, widthAndHeight);

                    //控制 margin
                    if (i != (shopCommentDetailsList.getShopProductShowoffImages().size() - 1)) {
                        // All thumbnails except the last get a right margin, so five of them take
                        // 5×186 + 4×30 = 1050px of a 1080px width.
                        params.rightMargin = margin;
                    }

                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);


                    //判断事件
                    if (onItemClick != null) {
                        // Each thumbnail's listener captures its own photo, so a click reports
                        // that image's path.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //大图显示
                                onItemClick.lookPicture(String.valueOf(shopCommentShowPhoto.getImagePath()));
                            }
                        });
                    }


                    //进行图片显示
                    ShopImageUtil.loadImageToSmall(context, shopCommentShowPhoto.getImagePath(), imageView);


                    //添加到里面
                    holder.llPicture.addView(imageView);
                }
            }
        }
    }


    static class HeadViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.llShopProductInfo)
        LinearLayout llShopProductInfo;
        @Bind(R.id.ivShopPicture)
        ImageView ivShopPicture;
        @Bind(R.id.tvShopName)
        TextView tvShopName;
        @Bind(R.id.tvShopIntroduce)
        TextView tvShopIntroduce;
        @Bind(R.id.btnAddShopCar)
        Button btnAddShopCar;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivUserPhoto)
        ImageView ivUserPhoto;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvCommentData)
        TextView tvCommentData;
        @Bind(R.id.tvCommentContent)
        TextView tvCommentContent;
        @Bind(R.id.llPicture)
        LinearLayout llPicture;
        @Bind(R.id.tvBuyData)
        TextView tvBuyData;
        @Bind(R.id.ivGood)
        ImageView ivGood;
        @Bind(R.id.tvIsLike)
        TextView tvIsLike;
        @Bind(R.id.llIsLike)
        LinearLayout llIsLike;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The positions passed to these callbacks are comment indexes, not adapter positions.
     */
    public interface OnItemClick {
        //点击查看大图
        public void lookPicture(String imagePath);

        /**
         * Receives the comment index, which is the adapter position minus one.
         */
        public void onItemClick(int position);

        //点击是否支持
        public void onIsLikeClick(int position, int productShowoffId, boolean isLike, ShopCommentDetailsVo vo);


        //去详情
        public void shopInfoClick(int productId);


        //点击到购物车
        public void addShopCar(int productId, int shopNum, int position);
    }
}
