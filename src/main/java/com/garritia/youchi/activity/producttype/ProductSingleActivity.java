/*
 * Shows the detail page for one food material. onCreate reads the material id from the launching
 * intent and requests that material's details from the server. The success callback fills the text
 * views, sets up sharing and adds one card per related recipe to a grid. Tapping a card opens
 * ProductFruitActivity for that recipe. Tapping share opens the share panel through the inherited
 * controller, and a share that reports status 200 is then reported to the server. Analytics
 * session tracking is tied to onResume and onPause.
 */
package com.garritia.youchi.activity.producttype;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.common.BaseFragmentActivityByShare;
import com.garritia.youchi.constants.HttpConstants;
import com.garritia.youchi.utils.DateUtils;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.serverobj.Material;
import com.garritia.youchi.vo.serverobj.Recipe;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;

/**
 *
 * @描述 &nbsp;&nbsp;食材详情
 */
public class ProductSingleActivity extends BaseFragmentActivityByShare {
    /**
     * Intent extra key under which callers must pass the material id as a long.
     */
    public static final String TYPE_MATERIAL_ID = "type_material_id";

    /**
     * Set once in onCreate from the intent and then sent as the only request parameter.
     */
    long materialId;

    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;
    @Bind(R.id.ivImagePath)
    ImageView ivImagePath;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvCreateDate)
    TextView tvCreateDate;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.tvNutrition)
    TextView tvNutrition;
    @Bind(R.id.tvEffect)
    TextView tvEffect;
    @Bind(R.id.tvSuitableFor)
    TextView tvSuitableFor;
    @Bind(R.id.tvTaboo)
    TextView tvTaboo;
    @Bind(R.id.llRecipe)
    LinearLayout llRecipe;
    @Bind(R.id.glRecipeList)
    GridLayout glRecipeList;
    @Bind(R.id.ibShare)
    ImageButton ibShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_single);
        // Binding must happen before the request below, because its callbacks write straight into
        // these bound views.
        ButterKnife.bind(this);
        // The intent must carry extras, since getExtras() is dereferenced directly; if the key is
        // absent, Bundle.getLong returns 0 and that id is requested.
        materialId = getIntent().getExtras().getLong(ProductSingleActivity.TYPE_MATERIAL_ID);
        // Shows a loading text in the title until the response replaces it with the material name.
        tvActionbarTitle.setText(getResources().getText(R.string.loading_data));

        // The detail request takes a single parameter, materialId, and the response is parsed into
        // a Material.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("materialId", materialId);
        HttpEngine.getInstance(getApplicationContext()).request(
                getApplicationContext(), "material/getMaterialDetails", Material.class, params,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object object) {
                        // The engine was given Material.class, so the untyped listener's object is
                        // cast back to that type.
                        final Material material = (Material) object;
                        tvActionbarTitle.setText(material.getName());
                        // A failure while loading the header image is caught and printed so that
                        // the text fields below still get filled.
                        try {
                            ImageUtil.loadImageToMedium(getApplicationContext(), material.getImagePath(), ivImagePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tvName.setText(material.getName());
                        // The creation date is shown through the project's year-month-day
                        // formatter.
                        tvCreateDate.setText(DateUtils.formatterDateYYMMDD(material.getCreatedDate()));
                        tvDescription.setText(material.getDescription());
                        tvNutrition.setText(material.getNutrition());
                        tvEffect.setText(material.getEffect());
                        tvSuitableFor.setText(material.getSuitableFor());
                        tvTaboo.setText(material.getTaboo());
                        // Sharing is set up only after details arrive, because the share image,
                        // title and text all come from this material.
                        shareInit(material);
                        //食谱
                        LogUtil.d("hugo", material.getRecipeList() + "");
                        // The recipe section is shown only for a non-null, non-empty list;
                        // otherwise the whole section is hidden.
                        if (material.getRecipeList() != null && material.getRecipeList().size() > 0) {
                            llRecipe.setVisibility(View.VISIBLE);
                            for (final Recipe recipe : material.getRecipeList()) {
                                // Each recipe gets a fresh card inflated without a parent; the
                                // grid becomes its parent when addView runs.
                                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_product_single_foodie, null);
                                // The holder binds the card's child views once, so the image,
                                // avatar and title can be set without repeated lookups.
                                final FoodieViewHolder foodieViewHolder = new FoodieViewHolder(view);
                                ImageUtil.loadImageToMedium(getApplicationContext(), recipe.getImagePath(), foodieViewHolder.ivPhoto);
                                ImageUtil.loadImageToSmall(getApplicationContext(), recipe.getUserImage(), foodieViewHolder.ivUserPhoto);
                                foodieViewHolder.tvTitle.setText(recipe.getName());
                                foodieViewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(getApplicationContext(), ProductFruitActivity.class);
                                        // The recipe id is passed under the key Type_recipeId,
                                        // which the opened activity has to read with the same key.
                                        intent.putExtra("Type_recipeId", recipe.getId());
                                        startActivity(intent);
                                    }
                                });
                                // Cards are appended in list order, so the grid shows recipes in
                                // the order the server returned them.
                                glRecipeList.addView(view);
                            }
                        } else {
                            // For null or empty lists the section is removed from layout, not just
                            // made invisible.
                            llRecipe.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the title keeps its loading text, and only the error message
                        // is shown.
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                });
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        // The back button simply closes this screen.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics session for this activity, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The layout is swapped for an empty one before the superclass teardown runs.
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    public void shareInit(Material material) {
        // Configures the share platforms, then sets the share content: a small-size image URL
        // built from the image server base and the material's path, the material name as title and
        // as text, and a fixed H5 page as the target link.
        configPlatforms();
        // 设置分享内容
        setShareContent(
                new UMImage(getApplicationContext(), ImageUtil.changeUrl(HttpConstants.API_HTTP_IMAGE_SERVER + material.getImagePath(), "/small/")),
                material.getName(),
                HttpConstants.H5_HTTP_SERVER + "shop/kuaiyi/app/danping.html",
                material.getName());

        // 初始化分享按钮事件
        ibShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mController is inherited from the share base activity; the listener only acts in
                // onComplete.
                mController.openShare(ProductSingleActivity.this,
                        new SocializeListeners.SnsPostListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onComplete(SHARE_MEDIA platform, int stCode,
                                                   SocializeEntity entity) {
                                // Only status code 200 counts as a successful share; any other
                                // code does nothing.
                                if (stCode == 200) {
                                    // The share-success report sends an empty parameter map, so
                                    // the server has only the request itself to go on.
                                    HashMap<String, Object> params = new HashMap<String, Object>();
                                    HttpEngine.getInstance(getApplicationContext()).request(
                                            getApplicationContext(),
                                            "appUser/shareSuccess", Object.class, params,
                                            new Response.Listener() {
                                                @Override
                                                public void onResponse(Object object) {
                                                    // The success toast appears only after the server
                                                    // accepts the report; a failed report shows nothing.
                                                    Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
                                                }
                                            },
                                            new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                }
                                            });
                                }
                            }

                        });
            }
        });
    }

    /**
     * Holds the bound child views of one recipe card; each holder is created per inflated card and
     * is never reused.
     */
    static class FoodieViewHolder {
        @Bind(R.id.rlLayout)
        RelativeLayout rlLayout;
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        @Bind(R.id.ivUserPhoto)
        SelectableRoundedImageView ivUserPhoto;
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        /**
         * Binds the annotated fields against the given card view rather than the activity.
         */
        FoodieViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
