/*
 * Shows Recipe items as rows with the author's avatar, name and level, the recipe name, its
 * creation time, a cover image and a strip of ingredient thumbnails. In each row the like button
 * flips the recipe's clickLike flag and icon at once, then posts to recipe/likeAction.json and
 * puts the flag back if the request fails. The share button fills in the BaseFragmentByShare share
 * content and opens its share panel, and taps on the cover or avatar start ProductFruitActivity or
 * UserSimpleInfoActivity. addRecipe appends pages of results to the held list. Every handler
 * captures the row position and is installed again on each getView call.
 */
package com.garritia.youchi.adapter.listview;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.common.BaseFragmentByShare;
import com.garritia.youchi.activity.producttype.ProductFruitActivity;
import com.garritia.youchi.activity.userinfo.UserSimpleInfoActivity;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.constants.HttpConstants;
import com.garritia.youchi.utils.DateUtils;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.utils.ShareUtils;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.WindowInfoUtils;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.serverobj.Recipe;
import com.garritia.youchi.vo.serverobj.RecipeMaterial;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

/**
 * recommend adapter:
 */
public class StateListAdapter extends BaseAdapter {
    /**
     * An Activity rather than a plain Context, because the click handlers start activities from it
     * and the share panel opens on it.
     */
    private Activity context;
    private LayoutInflater inflater;
    /**
     * Held as passed in, so addRecipe appends into the caller's list and getRecipes returns that
     * same list.
     */
    private List<Recipe> recipes;
    /**
     * Supplies configPlatforms, setShareContent and the mController that the share button uses.
     */
    private BaseFragmentByShare fragmentByShare;

    public StateListAdapter(Activity context, List<Recipe> recipes, BaseFragmentByShare fragmentByShare) {
        this.context = context;
        this.recipes = recipes;
        this.fragmentByShare = fragmentByShare;
        this.inflater = LayoutInflater.from(context);
    }

    public List<Recipe> getRecipes() {
        return recipes;
    }

    /**
     * A non-null page is appended to the current rows; a null argument replaces the list with
     * null, which getCount then reports as zero rows.
     */
    public void addRecipe(List<Recipe> recipes) {
        if (recipes != null) {
            this.recipes.addAll(recipes);
            notifyDataSetChanged();
        } else {
            this.recipes = recipes;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return recipes == null ? 0 : recipes.size();
    }

    @Override
    public Object getItem(int position) {
        return recipes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {

        final ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_privaterecommend_item,
                    null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
          //是否赞过
        LogUtil.e("[clickLike]", ">>>>>>>>>>>>>>>>>>>>>>>>" + recipes.get(position).getClickLike());
        // The icon is set from the stored flag on every bind, because a recycled row may still
        // show the previous recipe's like state.
        if (recipes.get(position).getClickLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
            viewHolder.btnPraise.setImageResource(R.drawable.good_default);
        } else {
            viewHolder.btnPraise.setImageResource(R.drawable.good_click);
        }
        //用户头像
        ImageUtil.loadImageToSmall(context, recipes.get(position).getUserImage(), viewHolder.imageViewUserPic);
        //用户名
        viewHolder.textviewUsername.setText(recipes.get(position).getUserName());
        viewHolder.textviewUserLevel.setText("level "+recipes.get(position).getLevelName());
        //果单名
        viewHolder.textviewFoodListName.setText(recipes.get(position).getName());
        //创建时间
        viewHolder.tvTime.setText(DateUtils.formatterDate(recipes.get(position).getCreatedDate()));
        // A failed cover load is caught so the ingredient strip and handlers below are still set
        // up.
        try {
            ImageUtil.loadImageToMedium(context, recipes.get(position).getImagePath(),
                    viewHolder.imageviewFoodListCover);
        } catch (Exception e) {
        }

        //配料
        viewHolder.layoutMaterialList.removeAllViews();
        // The strip was emptied just above, because a recycled row still holds the thumbnails of
        // the recipe it showed before; one thumbnail is then added per material.
        for (int i = 0; i < recipes.get(position).getRecipeMaterialList().size(); i++) {
            SelectableRoundedImageView imageButton;
            imageButton = (SelectableRoundedImageView) LayoutInflater.from(context).inflate(R.layout.item_recommend_food_view, null,false);
            // Each thumbnail is a fixed square of 40 dip on each side, converted to pixels for
            // this device.
            imageButton.setLayoutParams(new AbsListView.LayoutParams(WindowInfoUtils.getPxFromDip(context, 40), WindowInfoUtils.getPxFromDip(context, 40)));
            // The RecipeMaterial is attached to its thumbnail so it can be read back from the
            // view.
            imageButton.setTag(recipes.get(position).getRecipeMaterialList().get(i));
            try {
                ImageUtil.loadImageToMedium(context, recipes.get(position).getRecipeMaterialList().get(i).getMaterialImage(), imageButton);
            } catch (Exception e) {
            }
            viewHolder.layoutMaterialList.addView(imageButton);
        }
        //赞
        viewHolder.btnPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The icon is chosen from the flag before the toggle below, so it shows the new
                // state before the server answers.
                if (recipes.get(position).getClickLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
                    viewHolder.btnPraise.setImageResource(R.drawable.good_click);
                } else {
                    viewHolder.btnPraise.setImageResource(R.drawable.good_default);
                }
                // The Recipe object and its old flag are captured so the error callback restores
                // this exact item, even if the list changes before the request finishes.
                final Recipe recipe = recipes.get(position);
                final int previousClickLike = recipe.getClickLike();
                HashMap<String, Object> params = new HashMap<String, Object>();
                // actionType 1 asks to like and ACTION_TYPE_CANCEL asks to unlike; the local flag
                // is flipped at the same time, ahead of the response.
                if (recipes.get(position).getClickLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
                    params.put("actionType", 1);
                    recipes.get(position).setClickLike(VoParamConstant.LIKE_TYPE_LIKE);
                } else {
                    params.put("actionType", HttpConstants.ACTION_TYPE_CANCEL);
                    recipes.get(position).setClickLike(VoParamConstant.LIKE_TYPE_UNLIKE);
                }
                params.put("recipeId", recipes.get(position).getId());
                // Each request carries the token of the user cached by UserInfoCache.
                params.put("token", UserInfoCache.getLoginUser(context).getToken());
                // The success callback does nothing because the flag and icon already show the new
                // state.
                HttpEngine.getInstance(context).request(context, "recipe/likeAction.json", Object.class, params,
                        new Response.Listener<Object>() {
                            @Override
                            public void onResponse(Object response) {
                            }
                        },
                        new Response.ErrorListener() {
                            // On error the flag goes back and the row is redrawn with it.
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.getResponseErrorMsg(StateListAdapter.this.context, error);
                                recipe.setClickLike(previousClickLike);
                                notifyDataSetChanged();
                            }
                        });
            }
        });

        //转发
        viewHolder.btnReprinted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            /*
            * 设置分享内容
            */
                fragmentByShare.configPlatforms();
                // configPlatforms runs first, then the content: the cover path passed through
                // changeUrl with "/small/", the recipe name as title and text, and an H5 link
                // built from the recipe id.
                fragmentByShare.setShareContent(
                        new UMImage(context,
                                ImageUtil.changeUrl(recipes.get(position).getImagePath(), "/small/")),
                        recipes.get(position).getName(),
                        HttpConstants.H5_HTTP_SERVER + "shop/kuaiyi/app/guodan.html?id=" + recipes.get(position).getId(),
                        recipes.get(position).getName());

                // When sharing ends, the status code i goes to ShareUtils.shareCallBack with the
                // application context.
                fragmentByShare.mController.openShare(context, new SocializeListeners.SnsPostListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, SocializeEntity socializeEntity) {
                        ShareUtils.shareCallBack(i, context.getApplicationContext());
                    }
                });

            }
        });

        //转到果单信息接口
        viewHolder.imageviewFoodListCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys "Type_recipeId" and "key_actionbar_title" have to match the keys
                // ProductFruitActivity reads.
                Intent intent = new Intent(context, ProductFruitActivity.class);
                intent.putExtra("Type_recipeId", recipes.get(position).getId());
                intent.putExtra("key_actionbar_title", recipes.get(position).getName());
                context.startActivity(intent);
            }
        });
        //转到用户信息
        viewHolder.imageViewUserPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.debug("userid : " + recipes.get(position).getUserId());
                Intent intent = new Intent(context, UserSimpleInfoActivity.class);
                // The author's user id and the cached login user's token are passed under the keys
                // UserSimpleInfoActivity reads.
                intent.putExtra("type_user_id", recipes.get(position).getUserId());
                intent.putExtra("type_my_token", UserInfoCache.getLoginUser(context).getToken());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Built once per inflated row; ButterKnife fills each field from the view with the matching
     * id.
     */
    static class ViewHolder {
        @Bind(R.id.imageview_food_list_cover)
        ImageView imageviewFoodListCover;
        @Bind(R.id.textview_food_list_name)
        TextView textviewFoodListName;
        @Bind(R.id.layout_material_list)
        LinearLayout layoutMaterialList;
        @Bind(R.id.ibPraise)
        ImageButton btnPraise;
        @Bind(R.id.ibReprinted)
        ImageButton btnReprinted;
        @Bind(R.id.imageView_userPic)
        SelectableRoundedImageView imageViewUserPic;
        @Bind(R.id.textview_username)
        TextView textviewUsername;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.textview_user_level)
        TextView textviewUserLevel;



        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    //点赞
    private void clickLike(final Recipe recipe) {
        // Same toggle and request as the like button's handler, but it leaves the icon unchanged
        // and does not restore the flag on error; a failure only shows a toast.
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (recipe.getClickLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
            params.put("actionType", 1);
            recipe.setClickLike(VoParamConstant.LIKE_TYPE_LIKE);
        } else {
            params.put("actionType", HttpConstants.ACTION_TYPE_CANCEL);
            recipe.setClickLike(VoParamConstant.LIKE_TYPE_UNLIKE);
        }

        params.put("recipeId", recipe.getId());
        params.put("token", UserInfoCache.getLoginUser(context).getToken());
        HttpEngine.getInstance(context).request(context, "recipe/likeAction.json", Object.class, params,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.getResponseErrorMsg(StateListAdapter.this.context, error);
                    }
                });
    }

}
