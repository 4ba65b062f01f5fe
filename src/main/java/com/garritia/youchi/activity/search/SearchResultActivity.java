/*
 * Shows the results of one search query, split into user, photo, video and news sections. onCreate
 * reads the query and a module code from the intent, puts the query in the edit box and posts one
 * search request. The response is kept in searchVo, and initData rebuilds every section from it.
 * The keyboard's search action stores the edited query in the history table and repeats the
 * request. User rows open a profile and toggle follow state with the server, while other rows open
 * detail screens and the More rows open SearchMoreActivity for one section.
 */
package com.garritia.youchi.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.activity.details.RandomPhotoDetailActivity;
import com.garritia.youchi.activity.details.VideoDetailsActivity;
import com.garritia.youchi.activity.otherUser.OtherUserInfoActivity;
import com.garritia.youchi.constants.HttpConstant;
import com.garritia.youchi.db.dao.HistorySearchDao;
import com.garritia.youchi.db.model.HistorySearchModel;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.SearchVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.FollowEvent;
import com.garritia.youchi.vo.model.FansUser;
import com.garritia.youchi.vo.model.FoodieHome;
import com.garritia.youchi.vo.model.NewsList;
import com.garritia.youchi.vo.model.Video;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.garritia.youchi.constants.VoParamConstant;

public class SearchResultActivity extends BaseActivity {
    /**
     * Query text. It starts as the intent extra, is replaced on each keyboard search, and is what
     * the More handlers pass on.
     */
    private String searchContent;
    /**
     * Latest parsed response. It stays null until a request succeeds, and initData reads only this
     * field.
     */
    private SearchVo searchVo;
    private LayoutInflater inflater;
    public static final String INTENT_TYPE_DATA = "intent_type_data";
    /**
     * Module code from the intent. It is saved with each history entry, and only MOUDLE_ALL lets
     * initData fill the photo, video and news sections.
     */
    int moudle;
    public static final String INTENT_SEARCH_ID = "intent_search_id";
    int searchId;
    public static final String INTENT_SEARCH_CONTENT = "intent_search_content";
    /**
     * Holds the query and raises the editor action handled in onCreate.
     */
    @Bind(R.id.evSearchContent)
    EditText evSearchContent;
    /**
     * Each llSearch container receives the inflated rows for its section. Each ll...Info wrapper
     * is shown only when its section has items, and each llMore row only when its section has more
     * than one item.
     */
    @Bind(R.id.llSearchFoodie)
    LinearLayout llSearchFoodie;
    @Bind(R.id.llSearchRandomPhoto)
    LinearLayout llSearchRandomPhoto;
    @Bind(R.id.llSearchVideo)
    LinearLayout llSearchVideo;
    @Bind(R.id.llSearchNews)
    LinearLayout llSearchNews;
    @Bind(R.id.llMoreUser)
    LinearLayout llMoreUser;
    @Bind(R.id.llMoreRandomPhoto)
    LinearLayout llMoreRandomPhoto;
    @Bind(R.id.llMoreVideo)
    LinearLayout llMoreVideo;
    @Bind(R.id.llMoreNews)
    LinearLayout llMoreNews;
    @Bind(R.id.llFoodieInfo)
    LinearLayout llFoodieInfo;
    @Bind(R.id.llRandomPhotoInfo)
    LinearLayout llRandomPhotoInfo;
    @Bind(R.id.llVideoInfo)
    LinearLayout llVideoInfo;
    @Bind(R.id.llNewsInfo)
    LinearLayout llNewsInfo;
    /**
     * One model object serves every keyboard search: its title and module are overwritten and then
     * it is handed to the DAO again.
     */
    HistorySearchModel historySearchModel = new HistorySearchModel();
    /**
     * A new DAO is created from the application context on each keyboard search.
     */
    HistorySearchDao historySearchDao;
    List<HistorySearchModel> historySearchModelList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        inflater = LayoutInflater.from(getApplicationContext());
        // Bundle.getInt returns 0 for an absent key, so a caller that omits the type extra gets
        // module 0.
        moudle = getIntent().getExtras().getInt(INTENT_TYPE_DATA);
        searchId = getIntent().getExtras().getInt(INTENT_SEARCH_ID);
        searchContent = getIntent().getExtras().getString(INTENT_SEARCH_CONTENT);
        evSearchContent.setText(searchContent);
        // The query is sent as searchParam with pageSize fixed at 1000. No further page is
        // requested, so everything shown comes from this single response.
        Map<String, Object> params = new HashMap<>();
        params.put("searchParam",searchContent);
        params.put("pageSize",1000);
        // The engine parses the reply into SearchVo before onResponse runs, so the cast below
        // matches the class passed here.
        HttpEngine.getInstance(getApplicationContext()).request("search/collection/getCollectionBySearchParam.jso", params, SearchVo.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                searchVo=(SearchVo)response;
                // When all four lists are empty, only a toast is shown and initData is skipped, so
                // the sections keep the visibility the layout gives them.
                if(searchVo.getUserList().isEmpty()&&searchVo.getYouchiList().isEmpty()&&searchVo.getNewsList().isEmpty()&&searchVo.getVideoList().isEmpty()){
                    ToastUtil.getToastMeg(getApplicationContext(),"暂无相关内容");
                }else {
                initData();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure only raises a toast; searchVo and the sections stay as they were.
                ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
            }
        });
        // Only the IME search action is handled. Returning true consumes it; any other action
        // returns false so the editor's default handling runs.
        evSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden using the window token of whichever view currently
                    // has focus.
                    InputMethodManager imm=(android.view.inputmethod.InputMethodManager)evSearchContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    // The edited text is stored in the field, so the More handlers send it as
                    // well.
                    searchContent = evSearchContent.getText().toString().trim();
                    LogUtils.i("输入的搜索数据="+searchContent);
                    // The query is written to history before the request goes out, so it is
                    // recorded even when the request fails.
                    historySearchModel.setTitle(searchContent);
                    // This is the module from the launching intent; a keyboard search does not
                    // change it.
                    historySearchModel.setMoudle(moudle);
                    historySearchDao=new HistorySearchDao(getApplicationContext());
                    historySearchDao.add(historySearchModel);

                    // Same endpoint and parameters as in onCreate, now carrying the edited query.
                    Map<String, Object> params = new HashMap<>();
                    params.put("searchParam",searchContent);
                    params.put("pageSize",1000);
                    LogUtils.i("上传的搜索数据="+searchContent);
                    HttpEngine.getInstance(getApplicationContext()).request("search/collection/getCollectionBySearchParam.jso", params, SearchVo.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            searchVo=(SearchVo)response;
                            // Unlike the first request, initData runs here even when every list is
                            // empty. The rows of the previous query are therefore removed and
                            // every section is hidden behind the toast.
                            if(searchVo.getUserList().isEmpty()&&searchVo.getYouchiList().isEmpty()&&searchVo.getNewsList().isEmpty()&&searchVo.getVideoList().isEmpty()){
                                ToastUtil.getToastMeg(getApplicationContext(),"暂无相关内容");
                            }
                            initData();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                        }
                    });
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Fills each section from searchVo. Every section is cleared and hidden first, so a later
     * search replaces rows instead of appending; a section whose list is empty stays hidden.
     */
    public void initData() {
        llSearchFoodie.removeAllViews();
        llFoodieInfo.setVisibility(View.GONE);
        llMoreUser.setVisibility(View.GONE);
        llSearchRandomPhoto.removeAllViews();
        llRandomPhotoInfo.setVisibility(View.GONE);
        llMoreRandomPhoto.setVisibility(View.GONE);
        llSearchVideo.removeAllViews();
        llVideoInfo.setVisibility(View.GONE);
        llMoreVideo.setVisibility(View.GONE);
        llSearchNews.removeAllViews();
        llNewsInfo.setVisibility(View.GONE);
        llMoreNews.setVisibility(View.GONE);
        // The user section is filled whatever moudle is; only the three sections below depend on
        // it.
        if(!(searchVo ==null)){
            if(!(searchVo.getUserList() ==null)){
                if(!searchVo.getUserList().isEmpty()){
                    llFoodieInfo.setVisibility(View.VISIBLE);
                    // Each item gets its own inflated row and holder, and rows are added in list
                    // order.
                    for (int i = 0; i < searchVo.getUserList().size(); i++) {
                        // Inflating with a null parent builds the row unattached; addView attaches
                        // it further down.
                        View rootview = inflater
                                .inflate(R.layout.adapter_my_follow_fans_item, null);
                        final UserViewHolder userViewHolder = new UserViewHolder(rootview);
                        // Both listeners capture this item. Its isFollow is updated in place after
                        // a toggle, so the next tap sends the new state.
                        final FansUser recommentUser = searchVo.getUserList().get(i);
                        ImageUtil.loadImageToSmall(getApplicationContext(),recommentUser.getImagePath(),userViewHolder.ivUserPhoto);
                        // Tapping the row body opens the profile screen, keyed by the user id.
                        userViewHolder.llUserIsFollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(getApplicationContext(),
                                        OtherUserInfoActivity.class);
                                intent.putExtra("intent_user_id", recommentUser.getId());
                                startActivity(intent);
                            }
                        });
                        userViewHolder.tvUserName.setText(recommentUser.getNickName());
                        // Shows the followed background and the cancel label when isFollow equals
                        // FOLLOW_TYPE_FOLLOW; every other value shows the follow label.
                        if(recommentUser.getIsFollow()==VoParamConstant.FOLLOW_TYPE_FOLLOW){
                            userViewHolder.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_followed);
                            userViewHolder.tvFollowText.setText("取消关注");
                        }else {
                            userViewHolder.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_unfollow);
                            userViewHolder.tvFollowText.setText("关注");
                        }
                        userViewHolder.llFollowOutLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A follow toggle needs a stored login user with an app user and a
                                // non-empty token. Without one, the login screen opens and no
                                // request is sent.
                                UserVo user = UserInfoPreference.getLoginUser(getApplicationContext());
                                if (null != user && null != user.getAppUser()
                                        && !TextUtils.isEmpty(user.getToken())) {
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("followUserId", recommentUser.getId());
                                    // actionType carries the current state, not the wanted one.
                                    // For a user whose isFollow is FOLLOW_TYPE_FOLLOW, the request
                                    // sends that value; on success the row switches to the follow
                                    // label and isFollow becomes FOLLOW_TYPE_UNFOLLOW.
                                    params.put("actionType", recommentUser.getIsFollow());
                                    HttpEngine.getInstance(getApplicationContext()).request("common/follow/userFollowAction.json", params, Object.class,
                                            new Response.Listener() {
                                                @Override
                                                public void onResponse(Object response) {
                                                    // The button and isFollow flip only after the server
                                                    // accepts. On error they stay unchanged and a toast
                                                    // is shown.
                                                    if(recommentUser.getIsFollow()==VoParamConstant.FOLLOW_TYPE_FOLLOW){
                                                        userViewHolder.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_unfollow);
                                                        userViewHolder.tvFollowText.setText("关注");
                                                        recommentUser.setIsFollow(VoParamConstant.FOLLOW_TYPE_UNFOLLOW);
                                                    }else {
                                                        userViewHolder.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_followed);
                                                        userViewHolder.tvFollowText.setText("取消关注");
                                                        recommentUser.setIsFollow(VoParamConstant.FOLLOW_TYPE_FOLLOW);
                                                    }

                                                    // Posts the new state with the user id, so other
                                                    // FollowEvent subscribers can update their view of
                                                    // that user.
                                                    EventBus.getDefault()
                                                            .post(new FollowEvent(recommentUser.getIsFollow(), recommentUser.getId()));
                                                }
                                            },new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                                        }
                                    });
                                } else {
                                    Intent intent = new Intent(getApplicationContext(),
                                            LoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                        llSearchFoodie.addView(rootview);
                        // The More row appears once the list has more than one item: one user
                        // keeps it hidden, and two or more show it. The check repeats on every
                        // pass of the loop with the same result.
                        if(searchVo.getUserList().size()>1){
                            llMoreUser.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // Photo, video and news sections are filled only when moudle equals MOUDLE_ALL. For
            // any other module the screen shows users alone.
            if(moudle==HistorySearchDao.MOUDLE_ALL){
                if(!(searchVo==null)){
                    if(!(searchVo.getYouchiList()==null)){
                        if(!searchVo.getYouchiList().isEmpty()){
                            llRandomPhotoInfo.setVisibility(View.VISIBLE);
                            for (int i = 0; i < searchVo.getYouchiList().size(); i++) {
                                // Photo, video and news rows share one layout and holder; only the
                                // texts and the target screen differ.
                                View view = LayoutInflater.from(getApplicationContext())
                                        .inflate(R.layout.layout_search_other, null);
                                ViewHolder viewHolder=new ViewHolder(view);
                                final FoodieHome randomPhoto = searchVo.getYouchiList().get(i);
                                // Any exception from loading the picture is caught and ignored, so
                                // the row is still filled and added.
                                try{
                                    ImageUtil.loadImageToSmall(getApplicationContext(),randomPhoto.getImagePath(),viewHolder.ivPicture);
                                }catch (Exception e){

                                }

                                // Photo rows show the material name as the title and the
                                // description beneath it.
                                viewHolder.tvFollowUserName.setText(randomPhoto.getMaterialName());
                                viewHolder.tvFollowUserContent.setText(randomPhoto.getDescription());
                                viewHolder.llDetails.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getApplicationContext(),
                                                RandomPhotoDetailActivity.class);
                                        // The detail screen receives the photo id under
                                        // intent_randomphoto_id.
                                        intent.putExtra("intent_randomphoto_id", randomPhoto.getId());
                                        startActivity(intent);
                                    }
                                });
                                llSearchRandomPhoto.addView(view);
                                if(searchVo.getYouchiList().size()>1){
                                    llMoreRandomPhoto.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
                if(moudle==HistorySearchDao.MOUDLE_ALL){
                    if(!(searchVo==null)){
                        if(!(searchVo.getVideoList()==null)){
                            if(!searchVo.getVideoList().isEmpty()){
                                llVideoInfo.setVisibility(View.VISIBLE);
                                for (int i = 0; i < searchVo.getVideoList().size(); i++) {
                                    View view = LayoutInflater.from(getApplicationContext())
                                            .inflate(R.layout.layout_search_other, null);
                                    ViewHolder viewHolder=new ViewHolder(view);
                                    final Video video = searchVo.getVideoList().get(i);
                                    ImageUtil.loadImageToSmall(getApplicationContext(),video.getImagePath(),viewHolder.ivPicture);
                                    // Video rows show the title and the description.
                                    viewHolder.tvFollowUserName.setText(video.getTitle());
                                    viewHolder.tvFollowUserContent.setText(video.getDescription());
                                    viewHolder.llDetails.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getApplicationContext(),
                                                    VideoDetailsActivity.class);
                                            // The video detail screen receives the video id under
                                            // intent_video_id.
                                            intent.putExtra("intent_video_id", video.getId());
                                            startActivity(intent);
                                        }
                                    });
                                    llSearchVideo.addView(view);
                                    if(searchVo.getVideoList().size()>1){
                                        llMoreVideo.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }


                if(moudle==HistorySearchDao.MOUDLE_ALL){
                    if(!(searchVo==null)){
                        if(!(searchVo.getNewsList()==null)){
                            if(!searchVo.getNewsList().isEmpty()){
                                llNewsInfo.setVisibility(View.VISIBLE);
                                for (int i = 0; i < searchVo.getNewsList().size(); i++) {
                                    View view = LayoutInflater.from(getApplicationContext())
                                            .inflate(R.layout.layout_search_other, null);
                                    ViewHolder viewHolder=new ViewHolder(view);
                                    final NewsList newsList = searchVo.getNewsList().get(i);
                                    ImageUtil.loadImageToSmall(getApplicationContext(),newsList.getImagePath(),viewHolder.ivPicture);
                                    // News rows show the title and the summary.
                                    viewHolder.tvFollowUserName.setText(newsList.getTitle());
                                    viewHolder.tvFollowUserContent.setText(newsList.getSummary());
                                    viewHolder.llDetails.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(
                                                    getApplicationContext(),
                                                    CommonWebActivity.class);
                                            // The page address is HttpConstant.NEWS_WEB with the
                                            // news id appended as text, so id 57 gives NEWS_WEB
                                            // followed by "57". Sharing is switched off for that
                                            // page.
                                            intent.putExtra("intent_key_url", HttpConstant.NEWS_WEB + newsList.getId());
                                            intent.putExtra(
                                                    "intent_key_is_Share",
                                                    false);
                                            startActivity(intent);
                                        }
                                    });
                                    llSearchNews.addView(view);
                                    if(searchVo.getNewsList().size()>1){
                                        llMoreNews.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Holder for one user row. Its constructor binds the eight fields from the given row through
     * ButterKnife, so each instance refers to the views of a single row only.
     */
    public static class UserViewHolder {
        @Bind(R.id.llUserIsFollow)
        LinearLayout llUserIsFollow;
        @Bind(R.id.ivUserPhoto)
        SelectableRoundedImageView ivUserPhoto;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvUserSign)
        TextView tvUserSign;
        @Bind(R.id.ivFollowIcon)
        ImageView ivFollowIcon;
        @Bind(R.id.tvFollowText)
        TextView tvFollowText;
        @Bind(R.id.llFollowLayout)
        LinearLayout llFollowLayout;
        @Bind(R.id.llFollowOutLayout)
        LinearLayout llFollowOutLayout;

        UserViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holder for one photo, video or news row; the three sections reuse it because they inflate
     * the same layout.
     */
    public static class ViewHolder {
        @Bind(R.id.llDetails)
        LinearLayout llDetails;
        @Bind(R.id.ivPicture)
        ImageView ivPicture;
        @Bind(R.id.tvFollowUserName)
        TextView tvFollowUserName;
        @Bind(R.id.tvFollowUserContent)
        TextView tvFollowUserContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Opens the full list for one section. Each of the four More handlers passes searchContent
     * under "Intent_search_content" and a section type constant under "intent_type_container";
     * this one sends the user type.
     */
    @OnClick(R.id.llMoreUser)
    public void llMoreUserOnClick() {
        Intent intent = new Intent(getApplicationContext(), SearchMoreActivity.class);
        intent.putExtra("Intent_search_content", searchContent);
        intent.putExtra("intent_type_container", VoParamConstant.SEARCH_TYPE_USER);
        startActivity(intent);
    }
    /**
     * Same as the user handler, with the photo section type.
     */
    @OnClick(R.id.llMoreRandomPhoto)
    public void llMoreRandomPhotoOnClick() {
        Intent intent = new Intent(getApplicationContext(), SearchMoreActivity.class);
        intent.putExtra("Intent_search_content", searchContent);
        intent.putExtra("intent_type_container", VoParamConstant.SEARCH_TYPE_RANDOMPHOTO);
        startActivity(intent);
    }
    /**
     * Same as the user handler, with the video section type.
     */
    @OnClick(R.id.llMoreVideo)
    public void llMoreVideoOnClick() {
        Intent intent = new Intent(getApplicationContext(), SearchMoreActivity.class);
        intent.putExtra("Intent_search_content", searchContent);
        intent.putExtra("intent_type_container", VoParamConstant.SEARCH_TYPE_VIDEO);
        startActivity(intent);
    }
    /**
     * Same as the user handler, with the news section type.
     */
    @OnClick(R.id.llMoreNews)
    public void llMoreNewsOnClick() {
        Intent intent = new Intent(getApplicationContext(), SearchMoreActivity.class);
        intent.putExtra("Intent_search_content", searchContent);
        intent.putExtra("intent_type_container", VoParamConstant.SEARCH_TYPE_NEWS);
        startActivity(intent);
    }
    /**
     * Closes this screen, which returns to the screen beneath it.
     */
    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }
}
