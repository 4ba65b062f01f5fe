/*
 * Feeds a paged list: row 0 holds a horizontal strip of recommended users fetched once from
 * appUser/getHotUserList.json, rows 1 to n each show youchiList.get(position - 1), and the
 * position after them gives the load-more footer. getItemViewType picks each row's kind from the
 * item's youchiType, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it and wires its clicks. Like taps change the icon and the Youchi at once, then clickLike sends
 * youchi/likeAction.json and rolls back on error. Share taps hand an image, text and link to
 * FoodieHomeFragment, and openShare reports a successful share to the server. setOnItemClick has
 * to be called before rows are bound, because row click listeners are attached only while it is
 * set.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.garritia.youchi.activity.common.AntSingleImageDisplayActivity;
import com.garritia.youchi.activity.producttype.ProductFruitActivity;
import com.garritia.youchi.activity.userinfo.UserSimpleInfoActivity;
import com.garritia.youchi.adapter.viewpager.YouchiPhotoImageAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.constants.HttpConstants;
import com.garritia.youchi.fragment.foodiehome.FoodieHomeFragment;
import com.garritia.youchi.utils.DateUtils;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.serverobj.AppUser;
import com.garritia.youchi.vo.serverobj.RecommendAppUserList;
import com.garritia.youchi.vo.serverobj.Youchi;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

/**
 * 吃货之家推荐列表的Adapter
 */
public class FoodHomeRecommendAdapter extends UltimateViewAdapter {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; -1 is kept
     * for the footer, and any value not listed here also falls to the footer branch.
     */
    public static final int TYPE_USER_LAYOUT = 1;//推荐用户
    public static final int TYPE_PHOTO = 2;//摄影
    public static final int TYPE_FOLLOWDO = 3;//跟着做
    public static final int TYPE_FRUITMENU = 4;//菜谱

    /**
     * Used to inflate layouts, start activities, send requests and show toasts.
     */
    private Activity context;
    private FoodieHomeFragment foodieHomeFragment;
    private LayoutInflater inflater;
    /**
     * Feed items shown from adapter position 1 onward; the list passed in is kept as is, not
     * copied, and addYouchiList appends to it.
     */
    private List<Youchi> youchiList;
    /**
     * Response of the hot-user request; set together with foodieHomeAdapter in the same success
     * callback and used as a marker that loading is done.
     */
    private RecommendAppUserList appUsers;
    /**
     * Adapter of the nested horizontal user list, built once from appUsers.getContent() and set
     * again on each later bind of row 0.
     */
    private FoodHomeUserAdapter foodieHomeAdapter;

    /**
     * Supplies the footer view used for the load-more row.
     */
    private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;

    /**
     * Receives whole-row clicks; when it is null at bind time, rows get no row click listener.
     */
    private OnItemClick onItemClick;

    public FoodHomeRecommendAdapter(Activity context, List<Youchi> list
            , FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl, FoodieHomeFragment foodieHomeFragment) {
        this.context = context;
        this.youchiList = list;
        this.footNextPageCtrlViewCtrl = footNextPageCtrlViewCtrl;
        this.foodieHomeFragment = foodieHomeFragment;
        // LayoutInflater.from is static, so calling it through the field that is still null does
        // not dereference it.
        inflater = inflater.from(context);
    }

    public List<Youchi> getYouchiList() {
        return youchiList;
    }

    /**
     * A null list adopts the given list itself; otherwise items are appended. Either way the whole
     * list is refreshed, so the footer and user row rebind as well.
     */
    public void addYouchiList(List<Youchi> youchis) {
        if (youchiList == null) {
            youchiList = youchis;
        } else {
            youchiList.addAll(youchis);
        }
        notifyDataSetChanged();
    }

    /**
     * Null until the recommended users have loaded.
     */
    public List<AppUser> getUserList() {
        return foodieHomeAdapter == null ? null : foodieHomeAdapter.getList();
    }

    /**
     * The null check runs first so appUsers is only read once the adapter exists, and both are
     * assigned in the same callback. The new list is ignored when the loaded hot-user list was
     * empty.
     */
    public void setUserList(List<AppUser> list) {
        if (null == foodieHomeAdapter || appUsers.getContent().isEmpty()) {
            return;
        }
        foodieHomeAdapter.setList(list);
        foodieHomeAdapter.notifyDataSetChanged();
    }

    /**
     * No header row is used, so no header holder is created.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Listeners read this field only during a bind, so rows bound before this call stay without
     * row clicks until they are bound again.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * One extra row for the user strip at position 0. Example: 3 items give 4, with positions 1 to
     * 3 holding youchiList indices 0 to 2; a null list still gives the user row.
     */
    @Override
    public int getAdapterItemCount() {
        return null == youchiList ? 1 : youchiList.size() + 1;
    }

    @Override
    public long generateHeaderId(int pos) {
        return 0;
    }

    /**
     * Builds the holder for a type from getItemViewType; the footer is the only branch that does
     * not inflate a layout.
     */
    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UltimateRecyclerviewViewHolder holder = null;
        View v;
        switch (viewType) {
            case TYPE_USER_LAYOUT:
                // Inflating with a null root means the layout's root gets no LayoutParams from the
                // RecyclerView when it is inflated.
                v = inflater.inflate(R.layout.adapter_foodiehome_user, null);
                holder = new UserLayoutViewHolder(v);
                break;
            case TYPE_PHOTO:
                v = inflater.inflate(R.layout.adapter_foodiehome_photo_item, null);
                holder = new TypePhotoHolder(v);
                break;
            case TYPE_FOLLOWDO:
                v = inflater.inflate(R.layout.adapter_foodiehome_followdo_item, null);
                holder = new FollowdoViewHolder(v);
                break;
            case TYPE_FRUITMENU:
                v = inflater.inflate(R.layout.adapter_foodiehome_fruitmenu_item, null);
                holder = new FruitmenuViewHolder(v);
                break;
            // Reached for -1, the position right after the last feed row, and for any other
            // unknown type.
            default:
                View nextPageCtrlView = footNextPageCtrlViewCtrl.getNextPageCtrlView();
                holder = new FootLoadMoreViewHolder(nextPageCtrlView);
                break;
        }
        return holder;
    }

    /**
     * The overload without a view type is not used here and returns null.
     */
    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        return null;
    }

    /**
     * Loads the hot-user list once and reuses its adapter on later binds; a visitor's request
     * goes without a token. On failure only a toast is shown and both fields stay null, so the
     * next bind of position 0 requests again.
     */
    private void loadRecommendUser(final UserLayoutViewHolder userLayoutViewHolder) {
        if (null != appUsers && null != foodieHomeAdapter) {
            userLayoutViewHolder.rvUser.setAdapter(foodieHomeAdapter);
            return;
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        UserVo loginUser = UserInfoCache.getLoginUser(context);
        if (loginUser != null) {
            params.put("token", loginUser.getToken());
        }
        HttpEngine.getInstance(context).request(context, "appUser/getHotUserList.json", RecommendAppUserList.class, params, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                appUsers = (RecommendAppUserList) o;
                foodieHomeAdapter = new FoodHomeUserAdapter(context, appUsers.getContent());
                userLayoutViewHolder.rvUser.setAdapter(foodieHomeAdapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                ToastUtil.getResponseErrorMsg(context, arg0);
                return;
            }
        });
    }

    /**
     * Position 0 is the user strip and every other position p binds youchiList.get(p - 1). Click
     * listeners capture this bind's position and look the item up again when tapped.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UserLayoutViewHolder) {
            final UserLayoutViewHolder userLayoutViewHolder = (UserLayoutViewHolder) holder;
            // A fresh horizontal layout manager is set on every bind of the user row before its
            // adapter is set or loaded.
            LinearLayoutManager llm = new LinearLayoutManager(context);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            userLayoutViewHolder.rvUser.setLayoutManager(llm);
            loadRecommendUser(userLayoutViewHolder);
            return;
        }
        // Photo posts: author info, a photo pager with a page counter, like, author page, row
        // click and share.
        if (holder instanceof TypePhotoHolder) {
            Log.e("[youchi]", "response >>>>>>>>>>>>>>>>>>>> " + youchiList.get(position - 1).toString());
            final TypePhotoHolder mHolder = (TypePhotoHolder) holder;

            //user info
            ImageUtil.loadImageToSmall(context, youchiList.get(position - 1).getUserImage(), mHolder.imageviewUserpic);
            // The level is shown as "level " followed by the item's level name.
            mHolder.textviewUsername.setText(youchiList.get(position - 1).getUserName());
            mHolder.textviewUserLevel.setText("level " + youchiList.get(position - 1).getLevelName());
            mHolder.textviewContent.setText(youchiList.get(position - 1).getDescription());
            mHolder.textviewDatetime.setText(DateUtils.formatterDate(youchiList.get(position - 1).getCreatedDate()));

            // 返回用户是否赞该条记录，1表示赞
            if (youchiList.get(position - 1).getClickLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
                // Any clickLike value other than LIKE_TYPE_UNLIKE shows the liked icon.
                mHolder.btnPraise.setImageResource(R.drawable.good_default);
            } else {
                mHolder.btnPraise.setImageResource(R.drawable.good_click);
            }
            // The icon is switched from the item's current state before clickLike flips that
            // state, so the icon and the model end up in step; a failed request restores the state
            // and the full refresh redraws the icon.
            mHolder.ilPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (youchiList.get(position - 1).getClickLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
                        mHolder.btnPraise.setImageResource(R.drawable.good_click);
                    } else {
                        mHolder.btnPraise.setImageResource(R.drawable.good_default);
                    }
                    clickLike(youchiList.get(position - 1));
                }
            });
            // Opens the author's profile with their user id, adding the viewer's token only when
            // someone is logged in.
            mHolder.imageviewUserpic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserSimpleInfoActivity.class);
                    UserVo loginUser = UserInfoCache.getLoginUser(context);
                    if (loginUser != null) {
                        intent.putExtra("type_my_token", loginUser.getToken());
                    }
                    intent.putExtra("type_user_id", youchiList.get(position - 1).getUserId());
                    context.startActivity(intent);
                }
            });

            // Photo
            final YouchiPhotoImageAdapter simpleImageAdapter = new YouchiPhotoImageAdapter(youchiList.get(position - 1).getYouchiPhotoList(), context);
            // The photo count is read at bind time and reused by the page listener below.
            final int youchiPhotoListSize = youchiList.get(position - 1).getYouchiPhotoList().size();
            mHolder.vpFoodiehomePhoto.setAdapter(simpleImageAdapter);
            // Pages are zero-based, so the first page of three reads "1/3".
            mHolder.textviewImgTip.setText(mHolder.vpFoodiehomePhoto.getCurrentItem() + 1 + "/" + youchiList.get(position - 1).getYouchiPhotoList().size());
            // setOnPageChangeListener replaces any listener left from an earlier bind of this
            // recycled holder, so the counter always uses this item's count.
            mHolder.vpFoodiehomePhoto.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Reads the pager's current item rather than the callback's position, which is
                    // named like the outer position; with 4 photos, selecting index 2 shows "3/4".
                    mHolder.textviewImgTip.setText(mHolder.vpFoodiehomePhoto.getCurrentItem() + 1 + "/" + youchiPhotoListSize);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Only set while onItemClick exists; the callback gets the item's id, not its
            // position.
            if (null != onItemClick) {
                mHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.onTypePhotoHolderClick(youchiList.get(position - 1).getId());
                    }
                });
            }

            //转发
            mHolder.rlReprinted.setOnClickListener(new View.OnClickListener() {
                // Shares the first photo, with its path passed through ImageUtil.changeUrl with
                // "/small/" and put after the image server, the description as text and an H5 page
                // link carrying the item id.
                @Override
                public void onClick(View v) {
                    foodieHomeFragment.setShareContent(new UMImage(context,
                                    HttpConstants.API_HTTP_IMAGE_SERVER
                                            + ImageUtil.changeUrl(youchiList.get(position - 1).getYouchiPhotoList().get(0).getImagePath(), "/small/"))
                            , youchiList.get(position - 1).getDescription()
                            , HttpConstants.H5_HTTP_SERVER + "shop/kuaiyi/app/chihuo_suishoupai.html?id=" + youchiList.get(position - 1).getId()
                            , "友吃，吃货营！"
                    );
                    openShare();
                }
            });
        } else if (holder instanceof FollowdoViewHolder) {
            // Follow-along posts show the poster's photo next to the recipe it follows, whose
            // image, author avatar and name come from getRecipe().
            Log.e("[youchi]", "response >>>>>>>>>>>>>>>>>>>> " + youchiList.get(position - 1).toString());
            final FollowdoViewHolder mHolder = (FollowdoViewHolder) holder;
            // A missing recipe clears the recipe fields. Any other exception here skips the rest
            // of this block, and later fields keep their previous text.
            try {
                // Inside the try, anything that throws stops the remaining field updates for this
                // bind.
                ImageUtil.loadImageToSmall(context, youchiList.get(position - 1).getUserImage(), mHolder.imageviewUserpic);
                // Recipe views are cleared without a recipe so a recycled holder does not show the
                // previous item's recipe images.
                if (null != youchiList.get(position - 1).getRecipe()) {
                    ImageUtil.loadImageToMedium(context, youchiList.get(position - 1).getRecipe().getImagePath(), mHolder.ivFoodieFollowdoOwnerPicture);
                    ImageUtil.loadImageToSmall(context, youchiList.get(position - 1).getRecipe().getUserImage(), mHolder.imageviewOwnerUserpic);
                } else {
                    mHolder.ivFoodieFollowdoOwnerPicture.setImageDrawable(null);
                    mHolder.imageviewOwnerUserpic.setImageDrawable(null);
                }
                ImageUtil.loadImageToMedium(context, youchiList.get(position - 1).getImagePath(), mHolder.imageviewFollowImage);
                //user info
                mHolder.textviewUsername.setText(youchiList.get(position - 1).getUserName());
                mHolder.textviewUserLevel.setText("level " + youchiList.get(position - 1).getLevelName());
                mHolder.textviewDatetime.setText(DateUtils.formatterDate(youchiList.get(position - 1).getCreatedDate()));
                mHolder.textviewContent.setText(youchiList.get(position - 1).getDescription());
                // An empty name is set when there is no recipe, so the old name is overwritten.
                mHolder.textviewFoodName.setText(null != youchiList.get(position - 1).getRecipe() ? youchiList.get(position - 1).getRecipe().getName() : "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Opens the full-size viewer with the post's own image path.
            mHolder.imageviewFollowImage.setOnClickListener(new View.OnClickListener() {//跟做图片
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AntSingleImageDisplayActivity.class);
                    intent.putExtra("file_url", youchiList.get(position - 1).getImagePath());
                    context.startActivity(intent);
                }
            });

            // 赞
            if (youchiList.get(position - 1).getClickLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
                // The like icon and tap work as in the photo row.
                mHolder.btnPraise.setImageResource(R.drawable.good_default);
            } else {
                mHolder.btnPraise.setImageResource(R.drawable.good_click);
            }
            mHolder.ilPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (youchiList.get(position - 1).getClickLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
                        mHolder.btnPraise.setImageResource(R.drawable.good_click);
                    } else {
                        mHolder.btnPraise.setImageResource(R.drawable.good_default);
                    }
                    clickLike(youchiList.get(position - 1));
                }
            });
            // Opens the recipe page with its id and uses its name as the title; does nothing
            // without a recipe.
            mHolder.ivFoodieFollowdoOwnerPicture.setOnClickListener(new View.OnClickListener() {//菜谱
                @Override
                public void onClick(View v) {
                    if (null == youchiList.get(position - 1).getRecipe()) {
                        return;
                    }
                    Intent intent = new Intent(context, ProductFruitActivity.class);
                    intent.putExtra("Type_recipeId", youchiList.get(position - 1).getRecipe().getId());
                    intent.putExtra("key_actionbar_title", youchiList.get(position - 1).getRecipe().getName());
                    context.startActivity(intent);
                }
            });
            // Row clicks report the item id through the follow-along callback.
            if (null != onItemClick) {
                mHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.onFollowdoViewHolder(youchiList.get(position - 1).getId());
                    }
                });
            }
            //转发
            mHolder.rlReprinted.setOnClickListener(new View.OnClickListener() {
                // Sharing needs a recipe because the shared image is the recipe's, reduced with
                // "/small/"; the link goes to the follow-along H5 page with the item id.
                @Override
                public void onClick(View v) {
                    if (null == youchiList.get(position - 1).getRecipe()) {
                        return;
                    }
                    foodieHomeFragment.setShareContent(new UMImage(context,
                                    HttpConstants.API_HTTP_IMAGE_SERVER
                                            + ImageUtil.changeUrl(youchiList.get(position - 1).getRecipe().getImagePath(), "/small/"))
                            , youchiList.get(position - 1).getDescription()
                            , HttpConstants.H5_HTTP_SERVER + "shop/kuaiyi/app/chihuo_genzuo.html" + "?id=" + youchiList.get(position - 1).getId()
                            , "友吃，吃货营！"
                    );
                    openShare();
                }
            });
        } else if (holder instanceof FruitmenuViewHolder) {
            // Recipe posts: the recipe image, its author's avatar and its name, next to the
            // poster's info.
            Log.e("[youchi]", "response >>>>>>>>>>>>>>>>>>>> " + youchiList.get(position - 1).getId());
            final FruitmenuViewHolder mHolder = (FruitmenuViewHolder) holder;
            // The poster's avatar does not depend on the recipe, so it loads outside the try
            // blocks.
            ImageUtil.loadImageToSmall(context, youchiList.get(position - 1).getUserImage(), mHolder.imageviewUserpic);
            // Each recipe-based view has its own try, so a missing recipe only skips that view and
            // the rest of the bind still runs.
            try {
                ImageUtil.loadImageToMedium(context, youchiList.get(position - 1).getRecipe().getImagePath(), mHolder.ivFoodieFollowdoOwnerPicture);
            } catch (Exception e) {

            }
            try {

                ImageUtil.loadImageToSmall(context, youchiList.get(position - 1).getRecipe().getUserImage(), mHolder.imageviewOwnerUserpic);
            } catch (Exception e) {

            }
            //user info
            mHolder.textviewUsername.setText(youchiList.get(position - 1).getUserName());
            mHolder.textviewUserLevel.setText("Level " + youchiList.get(position - 1).getLevelName());
            mHolder.textviewDatetime.setText(DateUtils.formatterDate(youchiList.get(position - 1).getCreatedDate()));
            mHolder.textviewContent.setText(youchiList.get(position - 1).getDescription());
            // A missing recipe leaves the food name as it was and the bind goes on.
            try {
                mHolder.textviewFoodName.setText(youchiList.get(position - 1).getRecipe().getName());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Opens the recipe page with its id and title; does nothing without a recipe.
            mHolder.ivFoodieFollowdoOwnerPicture.setOnClickListener(new View.OnClickListener() {//菜谱
                @Override
                public void onClick(View v) {
                    if (null == youchiList.get(position - 1).getRecipe()) {
                        return;
                    }
                    Intent intent = new Intent(context, ProductFruitActivity.class);
                    intent.putExtra("Type_recipeId", youchiList.get(position - 1).getRecipe().getId());
                    intent.putExtra("key_actionbar_title", youchiList.get(position - 1).getRecipe().getName());
                    context.startActivity(intent);
                }
            });
            // 赞
            if (youchiList.get(position - 1).getClickLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
                mHolder.btnPraise.setImageResource(R.drawable.good_default);
            } else {
                mHolder.btnPraise.setImageResource(R.drawable.good_click);
            }
            // The like tap works as in the photo row: icon first, then clickLike.
            mHolder.ilPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (youchiList.get(position - 1).getClickLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
                        mHolder.btnPraise.setImageResource(R.drawable.good_click);
                    } else {
                        mHolder.btnPraise.setImageResource(R.drawable.good_default);
                    }
                    clickLike(youchiList.get(position - 1));
                }
            });
            // Row clicks report the item id through the recipe callback.
            if (null != onItemClick) {
                mHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.onFruitmenuViewHolder(youchiList.get(position - 1).getId());
                    }
                });
            }
            //转发
            mHolder.rlReprinted.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a recipe nothing is shared; otherwise the recipe image and the
                    // sharing H5 page with the item id are handed to the fragment.
                    if (null == youchiList.get(position - 1).getRecipe()) {
                        return;
                    }
                    foodieHomeFragment.setShareContent(new UMImage(context,
                                    HttpConstants.API_HTTP_IMAGE_SERVER
                                            + ImageUtil.changeUrl(youchiList.get(position - 1).getRecipe().getImagePath(), "/small/"))
                            , youchiList.get(position - 1).getDescription()
                            , HttpConstants.H5_HTTP_SERVER + "shop/kuaiyi/app/chihuo_fenxiang.html" + "?id=" + youchiList.get(position - 1).getId()
                            , "友吃，吃货营！"
                    );
                    openShare();
                }
            });
        }
    }

    /**
     * Platforms are configured on the fragment before its controller opens the share panel, so the
     * content set just before by the tap handler is what gets shared.
     */
    public void openShare() {
        foodieHomeFragment.configPlatforms();
        foodieHomeFragment.mController.openShare(context, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
                // Only status 200 counts as shared; any other code does nothing.
                if (stCode == 200) {
                    // Reports the share to appUser/shareSuccess with an empty parameter map and
                    // shows a toast on success.
                    HttpEngine.getInstance(context).request(context, "appUser/shareSuccess", Object.class, new HashMap<String, Object>(), new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object o) {
                            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                        }
                    }, new Response.ErrorListener() {
                        // A failed report is dropped without notice.
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Photo row views, bound by id through ButterKnife when the holder is built.
     */
    public static class TypePhotoHolder extends UltimateRecyclerviewViewHolder {
        @Bind(R.id.imageview_userpic)
        ImageView imageviewUserpic;
        @Bind(R.id.textview_username)
        TextView textviewUsername;
        @Bind(R.id.textview_user_level)
        TextView textviewUserLevel;
        @Bind(R.id.textview_datetime)
        TextView textviewDatetime;
        @Bind(R.id.textview_content)
        TextView textviewContent;

        @Bind(R.id.vpFoodiehomePhoto)
        ViewPager vpFoodiehomePhoto;
        @Bind(R.id.textview_img_tip)
        TextView textviewImgTip;

        @Bind(R.id.ibPraise)
        ImageView btnPraise;
        @Bind(R.id.ilPraise)
        LinearLayout ilPraise;
        @Bind(R.id.ibReprinted)
        ImageView btnReprinted;
        @Bind(R.id.llLayout)
        LinearLayout llLayout;
        @Bind(R.id.rlReprinted)
        RelativeLayout rlReprinted;
        @Bind(R.id.textView)
        TextView textView;

        TypePhotoHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holds the nested RecyclerView that shows the recommended users.
     */
    static class UserLayoutViewHolder extends UltimateRecyclerviewViewHolder {
        @Bind(R.id.rvUser)
        RecyclerView rvUser;

        UserLayoutViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Follow-along row views; the recipe image, avatar and food name are the fields it adds beyond
     * the shared author and action views.
     */
    static class FollowdoViewHolder extends UltimateRecyclerviewViewHolder {
        @Bind(R.id.textView)
        TextView textView;
        @Bind(R.id.imageview_userpic)
        ImageView imageviewUserpic;
        @Bind(R.id.textview_username)
        TextView textviewUsername;
        @Bind(R.id.textview_user_level)
        TextView textviewUserLevel;
        @Bind(R.id.textview_datetime)
        TextView textviewDatetime;
        @Bind(R.id.textview_content)
        TextView textviewContent;
        @Bind(R.id.imageview_follow_image)
        ImageView imageviewFollowImage;
        @Bind(R.id.ivFoodieFollowdoOwnerPicture)
        ImageView ivFoodieFollowdoOwnerPicture;
        @Bind(R.id.imageview_owner_userpic)
        ImageView imageviewOwnerUserpic;
        @Bind(R.id.textview_food_name)
        TextView textviewFoodName;
        @Bind(R.id.ibPraise)
        ImageView btnPraise;
        @Bind(R.id.ilPraise)
        LinearLayout ilPraise;
        @Bind(R.id.ibReprinted)
        ImageView btnReprinted;
        @Bind(R.id.llLayout)
        LinearLayout llLayout;
        @Bind(R.id.rlReprinted)
        RelativeLayout rlReprinted;

        FollowdoViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Recipe row views, the same as the follow-along holder without the follow image.
     */
    static class FruitmenuViewHolder extends UltimateRecyclerviewViewHolder {
        @Bind(R.id.textView)
        TextView textView;
        @Bind(R.id.imageview_userpic)
        ImageView imageviewUserpic;
        @Bind(R.id.textview_username)
        TextView textviewUsername;
        @Bind(R.id.textview_user_level)
        TextView textviewUserLevel;
        @Bind(R.id.textview_datetime)
        TextView textviewDatetime;
        @Bind(R.id.textview_content)
        TextView textviewContent;
        @Bind(R.id.ivFoodieFollowdoOwnerPicture)
        ImageView ivFoodieFollowdoOwnerPicture;
        @Bind(R.id.imageview_owner_userpic)
        ImageView imageviewOwnerUserpic;
        @Bind(R.id.textview_food_name)
        TextView textviewFoodName;
        @Bind(R.id.ibPraise)
        ImageView btnPraise;
        @Bind(R.id.ilPraise)
        LinearLayout ilPraise;
        @Bind(R.id.ibReprinted)
        ImageView btnReprinted;
        @Bind(R.id.llLayout)
        LinearLayout llLayout;
        @Bind(R.id.rlReprinted)
        RelativeLayout rlReprinted;

        FruitmenuViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Wraps the footer view from footNextPageCtrlViewCtrl and binds nothing.
     */
    static class FootLoadMoreViewHolder extends UltimateRecyclerviewViewHolder {

        public FootLoadMoreViewHolder(View v) {
            super(v);
        }


    }

    /**
     * Maps a position to a view type; it has to agree with getAdapterItemCount and the position -
     * 1 indexing in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        // A position equal to the count is one past the last feed row; with 3 items that is
        // position 4, which gets the footer.
        if (position == getAdapterItemCount()) {
            return -1;
        }

        // Position 0 is always the recommended-user strip, even when the feed list is empty or
        // null.
        if (position == 0) {
            return TYPE_USER_LAYOUT;
        }

        // Reading youchiList here relies on it being non-null whenever a position above 0 is asked
        // for.
        Youchi youchi = youchiList.get(position - 1);

        // youchiType is compared as a string: "1" is a photo post and "2" is a recipe post.
        if ("1".equals(youchi.getYouchiType())){
            return TYPE_PHOTO;
        }else if("2".equals(youchi.getYouchiType())){
            return TYPE_FRUITMENU;
        }

        // Every other youchiType, null included, is shown as a follow-along post.
        return TYPE_FOLLOWDO;
    }

    /**
     * Flips the item's like state before the request, so a rebind during the request already shows
     * the new state. On failure the saved value is restored and the list is refreshed to redraw
     * the icon.
     */
    private void clickLike(final Youchi youchi) {
        // Kept so the error callback can undo the change.
        final int previousClickLike = youchi.getClickLike();
        final HashMap<String, Object> params = new HashMap<String, Object>();
        // 返回用户是否赞该条记录，1表示赞
        if (youchi.getClickLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
            // actionType 1 likes the item, and ACTION_TYPE_CANCEL is sent to take a like back.
            params.put("actionType", 1);
            youchi.setClickLike(VoParamConstant.LIKE_TYPE_LIKE);
        } else {
            params.put("actionType", HttpConstants.ACTION_TYPE_CANCEL);
            youchi.setClickLike(VoParamConstant.LIKE_TYPE_UNLIKE);
        }
        // The request carries the item id, plus the token only when someone is logged in.
        params.put("youchiId", youchi.getId());
        UserVo loginUser = UserInfoCache.getLoginUser(context);
        if (loginUser != null) {
            params.put("token", loginUser.getToken());
        }
        // Success needs no work because the model and icon were already changed.
        HttpEngine.getInstance(context).request(
                context,
                "youchi/likeAction.json",
                Object.class,
                params,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        // Shows the server or network error, restores the earlier like state and
                        // rebinds all rows so the icon matches again.
                        ToastUtil.getResponseErrorMsg(context, arg0);
                        youchi.setClickLike(previousClickLike);
                        notifyDataSetChanged();
                        return;
                    }
                }
        );
    }

    /**
     * Row click callbacks, one for each post type, each given the clicked item's id.
     */
    public interface OnItemClick {

        void onTypePhotoHolderClick(long id);

        void onFollowdoViewHolder(long id);

        void onFruitmenuViewHolder(long id);
    }
}
