/*
 * Shows one recipe's details, fetched from the server by id, and lets the user act on it: follow
 * its steps, read, write or ask in comments, report it, and use a floating menu to add a task,
 * share, like or favorite. onCreate reads the recipe id and title from the launching intent. Each
 * onResume calls initDate, which requests the recipe details and stores the reply in the recipe
 * field. initDateToView then fills the views from that field, and only an approved recipe also
 * gets the operation bar and the menu from initMenus. Every click handler uses recipeId, and most
 * of them send the user to LoginActivity when UserInfoCache has no logged-in user.
 */
package com.garritia.youchi.activity.producttype;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.comment.AskActivity;
import com.garritia.youchi.activity.comment.CommentActivity;
import com.garritia.youchi.activity.comment.CommentReplyActivity;
import com.garritia.youchi.activity.common.BaseFragmentActivityByShare;
import com.garritia.youchi.activity.followdo.FollowDoStepActivity;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.constants.HttpConstants;
import com.garritia.youchi.utils.DateUtils;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.WindowInfoUtils;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.RecipeTaskVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.serverobj.Recipe;
import com.garritia.youchi.vo.serverobj.RecipeComment;
import com.garritia.youchi.vo.serverobj.RecipeMaterial;
import com.garritia.youchi.vo.serverobj.RecipeStep;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

public class ProductFruitActivity extends BaseFragmentActivityByShare {

    @Bind(R.id.tvSuitableFor)
    TextView tvSuitableFor;
    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;
    @Bind(R.id.ivMore)
    ImageView ivMore;
    @Bind(R.id.ivFoodiePhoto)
    ImageView ivFoodiePhoto;
    @Bind(R.id.tvFoodName)
    TextView tvFoodName;
    @Bind(R.id.ivUserPhoto)
    ImageView ivUserPhoto;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvUserLevel)
    TextView tvUserLevel;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.tvEffect)
    TextView tvEffect;
    @Bind(R.id.tvMaxSpendTime)
    TextView tvMaxSpendTime;
    @Bind(R.id.tvDifficulty)
    TextView tvDifficulty;
    @Bind(R.id.llRecipeMateria)
    LinearLayout llRecipeMateria;
    @Bind(R.id.llStep)
    LinearLayout llStep;
    @Bind(R.id.llFruitComment)
    LinearLayout llFruitComment;
    @Bind(R.id.tvCommentNum)
    TextView tvCommentNum;
    @Bind(R.id.ibReport)
    ImageButton ibReport;
    @Bind(R.id.ibComment)
    ImageButton ibComment;
    @Bind(R.id.llOperation)
    LinearLayout llOperation;

    /**
     * Intent extra key that a caller uses for the initial action bar title, shown until the
     * details response replaces it with the recipe name.
     */
    public static final String KEY_ACTIONBAR_TITLE = "key_actionbar_title";
    /**
     * Intent extra key for the recipe id. Its value, "Type_recipeId", is the same literal that
     * btTodoOnClick sends on to FollowDoStepActivity.
     */
    public static final String TYPE_RECIPEID = "Type_recipeId";
    /**
     * Read once in onCreate. Every request and every launched screen identifies the recipe by this
     * value, not by the recipe object.
     */
    private long recipeId;
    /**
     * Null until the first details response arrives. It is replaced on each resume, and the share
     * button reads its image path and name when tapped.
     */
    private Recipe recipe;

    private RecipeTaskVo recipeTaskVo=new RecipeTaskVo();

    /**
     * Set at the end of initMenus. Because initDate runs on every resume, an approved recipe would
     * otherwise get a new floating menu each time the screen comes back.
     */
    private boolean menusBuilt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_fruit);
        ButterKnife.bind(this);
        // getLong returns 0 when the extras hold no long under this key, and that 0 would then be
        // sent as the recipeId.
        recipeId=getIntent().getExtras().getLong(TYPE_RECIPEID);
        // A temporary title. The details response overwrites it with the recipe name.
        tvActionbarTitle.setText(getIntent().getStringExtra(KEY_ACTIONBAR_TITLE));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // Refetching on every resume means data changed by screens opened from here, such as a
            // new comment, shows up on return. Any exception thrown while issuing the request is
            // caught below and the screen is left as it was.
            initDate();
        }catch (Exception e){

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Drops the recipe and swaps in an empty layout before the superclass teardown. Views that
        // were built from the old recipe are then no longer attached to the window.
        recipe=null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    private void initDate() {
        // The details endpoint takes only the recipe id, with no token, so the request is made the
        // same way whether or not a user is logged in.
        HashMap<String,Object> params=new HashMap<String, Object>();
        params.put("recipeId",recipeId);
        HttpEngine.getInstance(getApplicationContext())
                .request(getApplicationContext(),
                        "recipe/details.json",
                        Recipe.class,
                        params,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                // The cast holds because Recipe.class is passed to the request as
                                // the response type.
                                recipe=(Recipe) response;
                                tvActionbarTitle.setText(recipe.getName());

                                //判断菜谱是否审批通过
                                if(recipe.getIsApprovaled()==0){
                                    ibComment.setVisibility(View.GONE);
                                    llOperation.setVisibility(View.GONE);
                                    initDateToView();
                                }else if(recipe.getIsApprovaled()==VoParamConstant.APPROVALED_YES){
                                    ibComment.setVisibility(View.VISIBLE);
                                    llOperation.setVisibility(View.VISIBLE);
                                    initDateToView();
                                    // The menu is built after initDateToView so that recipe is
                                    // already set when the share button reads it.
                                    initMenus();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On failure the previous contents stay on screen and only an
                                // error toast appears.
                                ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                            }
                        });
    }

    /**
     * Fills every view from the recipe field, so it must run only after that field is set. It is
     * rebuilt in full on each successful response.
     */
    private void initDateToView() {
        ImageUtil.loadImageToSmall(getApplicationContext(),recipe.getImagePath(),ivFoodiePhoto);
        tvFoodName.setText(recipe.getName());
        ImageUtil.loadImageToSmall(getApplicationContext(),recipe.getUserImage(),ivUserPhoto);
        tvUserName.setText(recipe.getUserName());
        // The level label is the localized level string with the level name appended directly
        // after it.
        tvUserLevel.setText(getResources().getString(R.string.level)+recipe.getLevelName());
        tvTime.setText(DateUtils.formatterDate(recipe.getCreatedDate()));
        tvDescription.setText(recipe.getDescription());
        tvEffect.setText(recipe.getEffect());
        tvSuitableFor.setText(recipe.getSuitableFor());
        // Wraps the minute count in a fixed prefix and suffix. A value of 30 becomes "大约30分钟".
        tvMaxSpendTime.setText("大约"+recipe.getMaxSpendTime()+"分钟");
        tvDifficulty.setText(recipe.getDifficulty());
        List<RecipeMaterial> recipeMaterialList=recipe.getRecipeMaterialList();
        // Each list is cleared only when the response contains it. A null list leaves the rows
        // from the previous response in place, while a list that is present but empty clears the
        // section.
        if(recipeMaterialList!=null){
            // Clearing is required because this method runs after every resume. Without it, each
            // return to the screen would append a second copy of every row.
            llRecipeMateria.removeAllViews();
            for (int i = 0; i < recipeMaterialList.size(); i++) {
                RecipeMaterial recipeMaterial= recipeMaterialList.get(i);
                // A new row is inflated and bound for each item. The holder is used only to set
                // that row's texts and is not kept.
                View viewItem = LayoutInflater.from(ProductFruitActivity.this).inflate(R.layout.layout_product_foodie_item, null);
                FoodieItemViewHolder holder = new FoodieItemViewHolder(viewItem);
                holder.tvMaterialName.setText(recipeMaterial.getMaterialName());
                holder.tvQuantity.setText(recipeMaterial.getQuantity());
                llRecipeMateria.addView(viewItem);
            }
        }

        List<RecipeStep> recipeStepList=recipe.getRecipeStepList();
        if(recipeStepList!=null){
            llStep.removeAllViews();
            for (int i = 0; i < recipeStepList.size(); i++) {
                RecipeStep recipeStep=recipeStepList.get(i);
                View viewItem = LayoutInflater.from(ProductFruitActivity.this).inflate(R.layout.adapter_product_fruit_step_item, null);
                StepViewHolder holder = new StepViewHolder(viewItem);
                // Image loading for a step is wrapped so that a failing image leaves that step
                // without a picture while its number and text still appear.
                try{
                    ImageUtil.loadImageToSmall(getApplicationContext(),recipeStep.getImagePath(),holder.ivStep);
                }catch (Exception e){
                }
                // The step label is the sequence number followed by an enumeration comma. seqNo 3
                // shows as "3、".
                holder.tvStep.setText(recipeStep.getSeqNo()+"、");
                holder.tvStepDetails.setText(recipeStep.getDescription());
                llStep.addView(viewItem);
            }
        }

        // The section shows the comments included in the details response. The full list opens
        // through llFruitCommentShowListOnClick.
        List<RecipeComment> recipeCommentList=recipe.getRecipeCommentList();
        if(recipeCommentList!=null){
            llFruitComment.removeAllViews();
            for (int i = 0; i < recipeCommentList.size(); i++) {
                RecipeComment recipeComment=recipeCommentList.get(i);
                View viewItem = LayoutInflater.from(ProductFruitActivity.this).inflate(R.layout.adapter_product_single_commen_item, null);
                CommentViewHolder holder = new CommentViewHolder(viewItem);
                ImageUtil.loadImageToSmall(getApplicationContext(),recipeComment.getUserImage(),holder.ivUserPhoto);
                holder.tvUserName.setText(recipeComment.getUserName());
                holder.tvUserLevel.setText(getResources().getString(R.string.level)+recipeComment.getLevelName());
                holder.tvTime.setText(DateUtils.formatterDate(recipeComment.getCreatedDate()));
                holder.tvCommentContent.setText(recipeComment.getComment());
                llFruitComment.addView(viewItem);
            }
        }

        // The count comes from getCommentCount, not from the size of the list above. A count of 12
        // reads "全部12条评论".
        String commentNum = "全部"+recipe.getCommentCount()+"条评论";
        tvCommentNum.setText(commentNum);
    }


    @OnClick(R.id.btTodo)
    public void btTodoOnClick(){
        System.gc();

        //取出登录的token
        UserVo user= UserInfoCache.getLoginUser(getApplicationContext());
        if(user!=null){
            Intent intent = new Intent(getApplicationContext(), FollowDoStepActivity.class);
            // These extra key strings must match the keys that FollowDoStepActivity reads. The
            // recipe id and the login token are both passed.
            intent.putExtra("Type_recipeId", recipeId);
            intent.putExtra("type_token", user.getToken());
            startActivity(intent);
        }else{
            //通过activity跳转到登陆界面
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }


    @OnClick(R.id.llFruitCommentShowList)
    public void llFruitCommentShowListOnClick(){
        Intent intent = new Intent(getApplicationContext(), CommentActivity.class);
        intent.putExtra("type_recipeid", recipeId);
        // The title is built from the name currently shown in tvFoodName, which initDateToView
        // sets, with a fixed suffix appended.
        intent.putExtra("type_actionbar_title", tvFoodName.getText()+"评论列表");
        startActivity(intent);
    }

    @OnClick(R.id.ibReport)
    public  void  ibReportOnClick(){
        UserVo user= UserInfoCache.getLoginUser(getApplicationContext());
        // Unlike btTodoOnClick, this handler also requires a non-empty token. A cached user
        // without a token is sent to login.
        if(user!=null&&!TextUtils.isEmpty(user.getToken())){
            String token=user.getToken();
            Intent intent = new Intent(getApplicationContext(), ReportActivity.class);
            intent.putExtra("TYPE_TOKEN", token);
            // The report screen receives a fixed originalType of 2 along with the recipe id and
            // token.
            intent.putExtra("type_originalType", 2);
            intent.putExtra("type_recipeid", recipeId);
            // The title is a fixed prefix followed by the trimmed recipe name, for example "举报"
            // plus the name.
            intent.putExtra("type_actionbar_title","举报"+tvFoodName.getText().toString().trim());
            startActivity(intent);
        }else{
            //通过activity跳转到登陆界面
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ibComment)
    public   void ibCommentOnClick(){
        // No login check is made here. The reply screen gets only the recipe id and a title.
        Intent intent = new Intent(getApplicationContext(), CommentReplyActivity.class);
        intent.putExtra("type_recipeid", recipeId);
        intent.putExtra("type_actionbar_title", "评论"+tvFoodName.getText().toString().trim());
        startActivity(intent);
    }

    @OnClick(R.id.ivMore)
    public void ivMoreOnClick() {
    }

    @OnClick(R.id.btAsk)
    public  void  btAskOnClick(){
        Intent intent = new Intent(getApplicationContext(), AskActivity.class);
        // The title key is spelled "type_actionBar_title" here, with a capital B, unlike the keys
        // passed to the comment screens.
        intent.putExtra("type_actionBar_title", "赐教" + tvFoodName.getText().toString().trim());
        intent.putExtra("type_recipeId",recipeId);
        startActivity(intent);
    }

    /**
     * Builds the floating menu: add task, share, like, favorite, in that order. Sub-buttons are
     * 40dp square with 5dp padding; the main button is 55dp. It runs on each approved details
     * response but builds only once. One builder is reused, so every build() shares the same layout params and takes
     * the content view set just before it.
     */
    public  void initMenus(){
        // Returning early keeps each resume of an approved recipe from attaching another menu to
        // the window.
        if (menusBuilt) {
            return;
        }
        // Set a custom content view for main button
        ImageView icon = new ImageView(this);
        icon.setImageResource(R.drawable.ic_float_menus_main);

        SubActionButton.Builder itemBuilder = new SubActionButton.Builder(this);
        // The same params object is handed to the builder once, and every sub-button built
        // afterwards takes its 40dp width and height from it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                WindowInfoUtils.getPxFromDip(getApplicationContext(), 40),
                WindowInfoUtils.getPxFromDip(getApplicationContext(), 40));
        itemBuilder.setLayoutParams(layoutParams);

        ImageView itemIcon1 = new ImageView(this);
        itemIcon1.setImageResource(R.drawable.ic_float_menus_add_task);

        ImageView itemIcon2 = new ImageView(this);
        itemIcon2.setImageResource(R.drawable.ic_float_menus_share);

        ImageView itemIcon3 = new ImageView(this);
        itemIcon3.setImageResource(R.drawable.ic_float_menus_click_like);

        ImageView itemIcon4 = new ImageView(this);
        itemIcon4.setImageResource(R.drawable.ic_float_menus_favorite);

        // Padding is converted once. At a density of 2.0, 5dp becomes 10px on every side of each
        // sub-button.
        int padding= WindowInfoUtils.getPxFromDip(getApplicationContext(),5);
        // setContentView replaces the builder's content before each build call, so each sub-button
        // gets its own icon. Calling build with no new content view would reuse the previous icon.
        SubActionButton btn1 =  itemBuilder.setContentView(itemIcon1).build();
        //set property
        btn1.setBackgroundResource(R.drawable.bg_float_menus_btn_xml);
        btn1.setPadding(padding, padding, padding, padding);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each menu action that posts to the server checks the cached login first, and
                // sends the user to LoginActivity without making a request when there is none.
                UserVo user = UserInfoCache.getLoginUser(getApplicationContext());
                if (user == null) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    return;
                }
                //请求网络，然后根据返回数据,添加到任务列表
                HashMap<String,Object> params=new HashMap<String, Object>();
                params.put("recipeId",recipeId);
                // An actionType of 1 is sent together with the recipe id and token. The like and
                // favorite buttons send the same value to their own endpoints.
                params.put("actionType",1);  //添加料理任务
                params.put("token", user.getToken());
                HttpEngine.getInstance(getApplicationContext())
                        .request(getApplicationContext(),
                                "recipe/createTask.json",
                                Object.class,
                                params,
                                new Response.Listener() {
                                    @Override
                                    public void onResponse(Object response) {
                                        // The reply content is ignored. Any successful response
                                        // counts as an added task.
                                        ToastUtil.getToastMeg(getApplicationContext(), "添加任务成功");
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                    }
                                });
            }
        });

        SubActionButton btn2 =  itemBuilder.setContentView(itemIcon2).build() ;
        btn2.setBackgroundResource(R.drawable.bg_float_menus_btn_xml);
        btn2.setPadding(padding, padding, padding, padding);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //first to set share
                configPlatforms();
                // The image URL is the image server base plus the recipe image path with its size
                // segment changed to "/medium/" by ImageUtil.changeUrl.
                String imagePath = ImageUtil.changeUrl(recipe.getImagePath(),"/medium/");
                // The shared link points to an H5 page that takes the recipe id as its query
                // parameter. The recipe name is used as both the title and the text.
                setShareContent(new UMImage(getApplication(), HttpConstants.API_HTTP_IMAGE_SERVER+imagePath), recipe.getName(), HttpConstants.H5_HTTP_SERVER + "shop/kuaiyi/app/guodan.html?id=" + recipeId,  recipe.getName());
                mController.openShare(ProductFruitActivity.this, new SocializeListeners.SnsPostListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                        // Only a completion code of 200 counts as a successful share and is
                        // reported to the server, with an empty parameter map.
                        if (eCode == 200) {
                            HashMap<String,Object> params=new HashMap<String, Object>();
                            HttpEngine.getInstance(getApplicationContext())
                                    .request(getApplicationContext(),
                                            "appUser/shareSuccess",
                                            Object.class,
                                            params,
                                            new Response.Listener() {
                                                @Override
                                                public void onResponse(Object response) {
                                                    Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
                                                }
                                            },
                                            new Response.ErrorListener() {
                                                // A failed success report shows nothing, so the user
                                                // sees no toast either way.
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                }
                                            });
                        }

                    }
                });
            }
        });

        // The like and favorite buttons follow the same pattern as btn1, each with its own
        // endpoint and success toast.
        SubActionButton btn3 =  itemBuilder.setContentView(itemIcon3).build() ;
        btn3.setBackgroundResource(R.drawable.bg_float_menus_btn_xml);
        btn3.setPadding(padding, padding, padding, padding);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserVo user = UserInfoCache.getLoginUser(getApplicationContext());
                if (user == null) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    return;
                }
                //请求网络，点赞
                HashMap<String,Object> params=new HashMap<String, Object>();
                params.put("recipeId",recipeId);
                // The same actionType value 1 is sent as for the task request. The endpoint alone
                // decides the action.
                params.put("actionType",1);  //点赞
                params.put("token", user.getToken());
                HttpEngine.getInstance(getApplicationContext())
                        .request(getApplicationContext(),
                                "recipe/likeAction.json",
                                Object.class,
                                params,
                                new Response.Listener() {
                                    @Override
                                    public void onResponse(Object response) {
                                        Toast.makeText(getApplicationContext(),"点赞成功",Toast.LENGTH_SHORT).show();
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                                    }
                                });
            }
        });

        SubActionButton btn4 =  itemBuilder.setContentView(itemIcon4).build() ;
        btn4.setBackgroundResource(R.drawable.bg_float_menus_btn_xml);
        btn4.setPadding(padding, padding, padding, padding);
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user is read at tap time, not when the menu is built, so logging in or out
                // later changes the outcome.
                UserVo user = UserInfoCache.getLoginUser(getApplicationContext());
                if (user == null) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    return;
                }
                //请求网络，然后根据返回数据,添加
                HashMap<String,Object> params=new HashMap<String, Object>();
                params.put("recipeId", recipeId);
                // Favoriting uses an appUser endpoint, while the task and like actions use recipe
                // endpoints.
                params.put("actionType",1);  //收藏
                params.put("token", user.getToken());
                HttpEngine.getInstance(getApplicationContext())
                        .request(getApplicationContext(),
                                "appUser/favoriteAction.json",
                                Object.class,
                                params,
                                new Response.Listener() {
                                    @Override
                                    public void onResponse(Object response) {
                                        Toast.makeText(getApplicationContext(),"收藏成功",Toast.LENGTH_SHORT).show();
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                                    }
                                });
            }
        });

        // The main button's content view is the icon created at the top of this method.
        FloatingActionButton actionButton = new FloatingActionButton.Builder(this)
                .setContentView(icon).build();
        // The builder supplies FrameLayout params. Their width and height are changed and then set
        // back, because changing the object alone would not request a new layout.
        FrameLayout.LayoutParams menusLayoutParams = (FrameLayout.LayoutParams) actionButton.getLayoutParams();
        menusLayoutParams.width = WindowInfoUtils.getPxFromDip(getApplicationContext(),55);
        menusLayoutParams.height = WindowInfoUtils.getPxFromDip(getApplicationContext(),55);
        actionButton.setLayoutParams(menusLayoutParams);
        actionButton.setBackgroundResource(R.drawable.bg_float_menus_btn_xml);

        // The order of addSubActionView calls sets the order of the buttons in the opened menu:
        // add task, share, like, favorite. Reordering these calls moves the buttons.
        new FloatingActionMenu.Builder(this)
                .addSubActionView(btn1)
                .addSubActionView(btn2)
                .addSubActionView(btn3)
                .addSubActionView(btn4)
                .attachTo(actionButton)
                .build();
        // The flag is set only after build returns, so an exception while building leaves it false
        // and the next approved response tries again.
        menusBuilt = true;
    }

    /**
     * Back closes only this activity and returns to the screen that launched it.
     */
    @OnClick(R.id.ibBack)
    public void ibBackOnClick(){
        finish();
    }

    /**
     * Binds the views of one step row inflated in initDateToView. A holder lives only for the
     * iteration that fills its row.
     */
    static class StepViewHolder {
        @Bind(R.id.ivStep)
        ImageView ivStep;
        @Bind(R.id.tvStep)
        TextView tvStep;
        @Bind(R.id.tvStepDetails)
        TextView tvStepDetails;
        @Bind(R.id.step)
        LinearLayout step;
        StepViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds one comment row with the author photo, name, level, time and text. Its field names
     * match the activity's own author fields but refer to views inside the row.
     */
    static class CommentViewHolder {
        @Bind(R.id.ivUserPhoto)
        ImageView ivUserPhoto;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvUserLevel)
        TextView tvUserLevel;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvCommentContent)
        TextView tvCommentContent;

        CommentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the name and quantity views of one material row in the materials section.
     */
    static class FoodieItemViewHolder {
        @Bind(R.id.tvMaterialName)
        TextView tvMaterialName;
        @Bind(R.id.tvQuantity)
        TextView tvQuantity;

        FoodieItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
