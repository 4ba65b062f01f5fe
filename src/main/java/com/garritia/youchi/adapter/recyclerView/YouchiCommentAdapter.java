/*
 * Feeds a RecyclerView with one post followed by its comments: position 0 is a header built from
 * the Youchi post, and each later position is one YouchiComment, so the item count is the comment
 * count plus one. onCreateViewHolder picks a layout from getItemViewType, and onBindViewHolder
 * shifts the position down by one before it indexes the comment list. loadHeader fills the header
 * from the post, shows a photo pager or a recipe panel depending on the post type, and wires the
 * share and like buttons. The comment list and the post object passed in are the ones this adapter
 * changes in place, so callers see appended comments and toggled like state.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.common.BaseFragmentActivityByShare;
import com.garritia.youchi.adapter.viewpager.YouchiPhotoImageAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.constants.HttpConstants;
import com.garritia.youchi.utils.DateUtils;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.serverobj.Youchi;
import com.garritia.youchi.vo.serverobj.YouchiComment;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

public class YouchiCommentAdapter extends UltimateViewAdapter {

    /**
     * Post shown in the header; the like handler writes its like flag and like count directly.
     */
    private Youchi youchi;
    /**
     * Comment at index i is drawn at adapter position i + 1; a null list is counted as header-only
     * by getAdapterItemCount.
     */
    private List<YouchiComment> youchiCommentList;
    /**
     * Typed as the share-capable activity because the share button calls its setShareContent,
     * configPlatforms and mController.
     */
    private BaseFragmentActivityByShare context;
    /**
     * Replaced by the newest header view each time a header holder is inflated.
     */
    private View headerView;

    public YouchiCommentAdapter(List<YouchiComment> youchiCommentList, Youchi youchi, BaseFragmentActivityByShare context) {
        this.youchiCommentList = youchiCommentList;
        this.context = context;
        this.youchi = youchi;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this adapter after the
     * next notify.
     */
    public List<YouchiComment> getYouchiCommentList() {
        return youchiCommentList;
    }

    /**
     * A non-null batch is appended to the stored list and the whole view is refreshed. A null
     * argument replaces the stored list with null and makes no notify call, after which the count
     * falls back to the header alone.
     */
    public void addYouchiCommentList(List<YouchiComment> youchiCommentList) {
        if (youchiCommentList == null) {
            this.youchiCommentList = youchiCommentList;
        } else {
            this.youchiCommentList.addAll(youchiCommentList);
            notifyDataSetChanged();
        }
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        UltimateRecyclerviewViewHolder viewHolder;
        // Type 1 is a comment row and every other type, which getItemViewType only produces for
        // position 0, gets the header layout.
        if (viewType == 1) {
            // Inflated with a null root, so the row's layout params come from the RecyclerView
            // rather than the parent ViewGroup.
            View v = LayoutInflater.from(context).inflate(R.layout.layout_foodiehome_comment, null);
            viewHolder = new ViewHolder(v);
        } else {
            headerView = LayoutInflater.from(context).inflate(R.layout.layout_foodiehome_details_header, null);
            viewHolder = new ViewHolderByHeader(headerView);
        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parent, int position) {
        // position 0 is the header, so comments are shifted by one
        position -= 1;
        // The check compares the original position against the item count. For every position from
        // 0 to the comment count it passes, so each row is bound.
        if (position + 1 != getAdapterItemCount()) {
            // getItemViewType gets the unshifted position back. For example, with 3 comments the
            // positions are 0 to 3; position 2 becomes index 1 and binds the second comment, while
            // position 0 becomes -1 and goes to the header branch.
            if (getItemViewType(position + 1) == 1) {
                ViewHolder holder = (ViewHolder) parent;
                ImageUtil.loadImageToSmall(context, youchiCommentList.get(position).getUserImage(), holder.imageviewUserpic);
                holder.textviewUsername.setText(youchiCommentList.get(position).getUserName());
                holder.textviewUserLevel.setText(youchiCommentList.get(position).getLevelName());
                holder.textviewDatetime.setText(DateUtils.formatterDate(youchiCommentList.get(position).getCreatedDate()));
                holder.textviewContent.setText(youchiCommentList.get(position).getComment());
            } else {
                loadHeader(youchi, (ViewHolderByHeader) parent);
            }

        }
    }

    /**
     * The header is created as view type 0 through the two-argument overload. This overload and
     * the library's header hooks below return null, 0 or nothing.
     */
    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public int getAdapterItemCount() {
        // Example: 4 comments give 5 items, 1 header plus 4 rows; an empty or null list still
        // gives the header.
        return youchiCommentList == null ? 1 : youchiCommentList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int i) {

    }

    /**
     * Binds every header widget from the post. It runs on each bind of position 0, so click and
     * page listeners are set again on every bind, and a new pager adapter and like-user adapter
     * are created each time.
     */
    private void loadHeader(final Youchi youchi, final ViewHolderByHeader headerViewHolder) {
        ImageUtil.loadImageToSmall(context, youchi.getUserImage(), headerViewHolder.imageviewUserpic);
        headerViewHolder.textviewUsername.setText(youchi.getUserName());
        headerViewHolder.textviewUserLevel.setText(youchi.getLevelName());
        headerViewHolder.textviewDatetime.setText(DateUtils.formatterDate(youchi.getCreatedDate()));
        headerViewHolder.textviewCentent.setText(youchi.getDescription());
        // The share image, text and target page are chosen when the button is tapped, so they
        // reflect the post's current type and images.
        headerViewHolder.imagebuttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" takes its share image from the first entry of the photo list, so that
                // list must be non-empty. Types "2" and other values use the recipe image, and
                // each type links to its own H5 page.
                if ("1".equals(youchi.getYouchiType())) {
                    context.setShareContent(new UMImage(context, HttpConstants.API_HTTP_IMAGE_SERVER + ImageUtil.changeUrl(youchi.getYouchiPhotoList().get(0).getImagePath(), "/small/")), youchi.getDescription(),
                            HttpConstants.H5_HTTP_SERVER + "shop/kuaiyi/app/chihuo_suishoupai.html", "友吃，吃货营！");
                } else if ("2".equals(youchi.getYouchiType())) {
                    context.setShareContent(new UMImage(context, HttpConstants.API_HTTP_IMAGE_SERVER + ImageUtil.changeUrl(youchi.getRecipe().getImagePath(), "/small/")), youchi.getDescription(),
                            HttpConstants.H5_HTTP_SERVER + "shop/kuaiyi/app/chihuo_fenxiang.html", "友吃，吃货营！");
                } else {
                    context.setShareContent(new UMImage(context, HttpConstants.API_HTTP_IMAGE_SERVER + ImageUtil.changeUrl(youchi.getRecipe().getImagePath(), "/small/")), youchi.getDescription(),
                            HttpConstants.H5_HTTP_SERVER + "shop/kuaiyi/app/chihuo_genzuo.html", "友吃，吃货营！");
                }
                // Share content has to be set before the platforms are configured and the share
                // panel opened, because openShare shares whatever the controller holds at that
                // moment.
                context.configPlatforms();
                context.mController.openShare(context, new SocializeListeners.SnsPostListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                        // Only an eCode of 200 reports the share to the server. Other codes end
                        // the flow silently.
                        if (eCode == 200) {
                            HashMap<String, Object> params = new HashMap<String, Object>();
                            // Sent with an empty parameter map. A toast shows only after the
                            // server answers, and request errors are ignored.
                            HttpEngine.getInstance(context).request(context, "appUser/shareSuccess", Object.class, params, new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                }
                            });
                        }
                    }
                });
            }
        });

        // Type "1" is a photo post: the pager and its page indicator are shown, and the recipe
        // panel and follow image are hidden.
        if ("1".equals(youchi.getYouchiType())) {
            headerViewHolder.layoutTakePhoto.setVisibility(View.VISIBLE);
            headerViewHolder.layoutFruitMenus.setVisibility(View.GONE);
            headerViewHolder.imageviewFollowImage.setVisibility(View.GONE);
            YouchiPhotoImageAdapter youchiPhotoImageAdapter = new YouchiPhotoImageAdapter(youchi.getYouchiPhotoList(), context);
            headerViewHolder.viewpagerPhotoList.setAdapter(youchiPhotoImageAdapter);
            // The indicator is one-based. On page 0 of 3 photos it reads "1/3", and onPageSelected
            // rewrites it each time the user swipes.
            headerViewHolder.textviewImgTip.setText(headerViewHolder.viewpagerPhotoList.getCurrentItem() + 1 + "/" + youchi.getYouchiPhotoList().size());
            headerViewHolder.viewpagerPhotoList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {

                }

                @Override
                public void onPageSelected(int i) {
                    headerViewHolder.textviewImgTip.setText(headerViewHolder.viewpagerPhotoList.getCurrentItem() + 1 + "/" + youchi.getYouchiPhotoList().size());
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            headerViewHolder.layoutTakePhoto.setVisibility(View.GONE);
            headerViewHolder.layoutFruitMenus.setVisibility(View.VISIBLE);
            // Each image load in this branch is wrapped in a try block, so an exception from one
            // image still lets the rest of the header bind. Only the first catch prints the stack
            // trace.
            try {
                ImageUtil.loadImage(context, youchi.getRecipe().getImagePath(), headerViewHolder.imageviewFruitMenu, "/medium/");
            } catch (Exception e) {
                e.printStackTrace();
            }

            ImageUtil.loadImageToSmall(context, youchi.getRecipe().getUserImage(), headerViewHolder.imageviewOwnerUserpic);
            try {
                ImageUtil.loadImageToMedium(context, youchi.getRecipe().getImagePath(), headerViewHolder.imageviewFruitMenu);
            } catch (Exception e) {
            }

            ImageUtil.loadImageToSmall(context, youchi.getRecipe().getUserImage(), headerViewHolder.imageviewOwnerUserpic);
            headerViewHolder.textviewFruitMenusName.setText(youchi.getRecipe().getName());
            // Type "3" also shows the post's own image in the follow image view. Other non-photo
            // types hide that view, though the image is still loaded into it.
            if ("3".equals(youchi.getYouchiType())) {
                headerViewHolder.imageviewFollowImage.setVisibility(View.VISIBLE);
                ImageUtil.loadImageToMedium(context, youchi.getImagePath(), headerViewHolder.imageviewFollowImage);
            } else {
                headerViewHolder.imageviewFollowImage.setVisibility(View.GONE);
                try {
                    ImageUtil.loadImageToMedium(context, youchi.getImagePath(), headerViewHolder.imageviewFollowImage);
                } catch (Exception e) {
                }
            }
        }

        // A null like count is shown as "0" instead of the text "null".
        if (youchi.getLikeCount() != null) {
            headerViewHolder.textviewClickLikeCountDisplay.setText(youchi.getLikeCount() + "");
        } else {
            headerViewHolder.textviewClickLikeCountDisplay.setText("0");
        }

        // The users who liked the post are shown in a horizontal strip. It gets a fresh layout
        // manager and adapter on each header bind.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headerViewHolder.recyclerViewClickLikeUserList.setLayoutManager(linearLayoutManager);
        headerViewHolder.recyclerViewClickLikeUserList.setHasFixedSize(true);
        UserClickLikeAdapter userClickLikeAdapter = new UserClickLikeAdapter(context, youchi.getYouchiLikeList());
        headerViewHolder.recyclerViewClickLikeUserList.setAdapter(userClickLikeAdapter);

        // Sets the button icon from the stored like flag before the click listener is attached.
        setClickLikeState(headerViewHolder, youchi);
        headerViewHolder.imagebuttonClickLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries the logged-in user's token, so a login user must be cached
                // by the time the button is tapped.
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", UserInfoCache.getLoginUser(context).getToken());
                params.put("youchiId", youchi.getId());
                // The like flag and count change before the request is sent, and the screen
                // updates at once. Example: an unliked post with 5 likes flips to liked with 6 and
                // sends action type 1; tapping again sends the cancel action and goes back to 5.
                if (youchi.getClickLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
                    params.put("actionType", 1);
                    youchi.setClickLike(VoParamConstant.LIKE_TYPE_LIKE);
                    youchi.setLikeCount(youchi.getLikeCount() + 1);
                } else {
                    params.put("actionType", HttpConstants.ACTION_TYPE_CANCEL);
                    youchi.setClickLike(VoParamConstant.LIKE_TYPE_UNLIKE);
                    youchi.setLikeCount(youchi.getLikeCount() - 1);
                }
                if (youchi.getLikeCount() != null) {
                    headerViewHolder.textviewClickLikeCountDisplay.setText(String.valueOf(youchi.getLikeCount()));
                } else {
                    headerViewHolder.textviewClickLikeCountDisplay.setText("0");
                }
                setClickLikeState(headerViewHolder, youchi);

                // A successful response needs no further work because the local state was already
                // changed.
                HttpEngine.getInstance(context).request(context, "youchi/likeAction.json", Object.class, params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Toast.makeText(context, "点赞失败", Toast.LENGTH_SHORT).show();
                        // Undoes the earlier change by flipping the current flag back. Example: a
                        // like that raised the count from 5 to 6 now reads liked, so the else
                        // branch restores unliked and 5, then the text and icon are redrawn.
                        if (youchi.getClickLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
                            youchi.setClickLike(VoParamConstant.LIKE_TYPE_LIKE);
                            youchi.setLikeCount(youchi.getLikeCount() + 1);
                        } else {
                            youchi.setClickLike(VoParamConstant.LIKE_TYPE_UNLIKE);
                            youchi.setLikeCount(youchi.getLikeCount() - 1);
                        }
                        if (youchi.getLikeCount() != null) {
                            headerViewHolder.textviewClickLikeCountDisplay.setText(String.valueOf(youchi.getLikeCount()));
                        } else {
                            headerViewHolder.textviewClickLikeCountDisplay.setText("0");
                        }
                        setClickLikeState(headerViewHolder, youchi);
                    }
                });
            }
        });
    }

    /**
     * Any flag value other than LIKE_TYPE_UNLIKE shows the highlighted icon.
     */
    public void setClickLikeState(ViewHolderByHeader viewHolderByHeader, Youchi youchi) {
        if (youchi.getClickLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
            viewHolderByHeader.imagebuttonClickLike.setImageResource(R.drawable.good_default);
        } else {
            viewHolderByHeader.imagebuttonClickLike.setImageResource(R.drawable.good_click);
        }
    }


    /**
     * Holder for the header layout. ButterKnife fills each field from the view id in its
     * annotation when the holder is built, so every id must exist in the header layout or binding
     * fails.
     */
    static class ViewHolderByHeader extends UltimateRecyclerviewViewHolder {
        @Bind(R.id.imageview_userpic)
        ImageView imageviewUserpic;
        @Bind(R.id.textview_username)
        TextView textviewUsername;
        @Bind(R.id.textview_user_level)
        TextView textviewUserLevel;
        @Bind(R.id.textview_datetime)
        TextView textviewDatetime;
        @Bind(R.id.textview_centent)
        TextView textviewCentent;
        @Bind(R.id.imageview_follow_image)
        ImageView imageviewFollowImage;
        @Bind(R.id.imageview_fruit_menu)
        ImageView imageviewFruitMenu;
        @Bind(R.id.textview_fruit_menus_name)
        TextView textviewFruitMenusName;
        @Bind(R.id.imageview_owner_userpic)
        ImageView imageviewOwnerUserpic;
        @Bind(R.id.layout_fruit_menus)
        RelativeLayout layoutFruitMenus;
        @Bind(R.id.viewpager_photo_list)
        ViewPager viewpagerPhotoList;
        @Bind(R.id.textview_img_tip)
        TextView textviewImgTip;
        @Bind(R.id.layout_take_photo)
        RelativeLayout layoutTakePhoto;
        @Bind(R.id.textview_click_like_count_display)
        TextView textviewClickLikeCountDisplay;
        @Bind(R.id.recyclerView_click_like_user_list)
        RecyclerView recyclerViewClickLikeUserList;
        @Bind(R.id.imagebutton_click_like)
        ImageButton imagebuttonClickLike;
        @Bind(R.id.imagebutton_share)
        ImageButton imagebuttonShare;
        @Bind(R.id.layout_comment_list)
        LinearLayout layoutCommentList;

        public ViewHolderByHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one comment row. It shares the user picture, name, level and date ids with the
     * header layout and adds the content text and a reply button.
     */
    static class ViewHolder extends UltimateRecyclerviewViewHolder {
        @Bind(R.id.imageview_userpic)
        ImageView imageviewUserpic;
        @Bind(R.id.textview_username)
        TextView textviewUsername;
        @Bind(R.id.textview_content)
        TextView textviewContent;
        @Bind(R.id.textview_user_level)
        TextView textviewUserLevel;
        @Bind(R.id.textview_datetime)
        TextView textviewDatetime;
        @Bind(R.id.button_reply)
        Button buttonReply;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
