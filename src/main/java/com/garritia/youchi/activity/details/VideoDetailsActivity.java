/*
 * Shows one video's details: cover and stats, avatars of users who liked it, recommended videos
 * and a page of comments, with play, like, favorite, share, comment and reply actions. onCreate
 * issues three load requests; each success stores its result, sets its flag and calls initData,
 * which fills the views only once all three are in and then closes the loading dialog. From then
 * on video, recommendVideoVo and commentVo are the local state that click handlers, request
 * callbacks and CommentEvent messages edit in place before redrawing through setCommentData,
 * setLikeListData and the style methods. The like and favorite flags change only after the server
 * answers. isRun lets the callbacks that check it skip their work once onDestroy has run.
 */
package com.garritia.youchi.activity.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.alertview.AlertView;
import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.VideoPlayerActivity;
import com.garritia.youchi.activity.base.BaseShareFragmentActivity;
import com.garritia.youchi.activity.more.VideoCommentMoreActivity;
import com.garritia.youchi.activity.more.VideoLikeMoreActivity;
import com.garritia.youchi.activity.otherUser.OtherUserInfoActivity;
import com.garritia.youchi.constants.HttpConstant;
import com.garritia.youchi.popupwindow.OperationCommentItemPopupWindow;
import com.garritia.youchi.popupwindow.SendVideoCommentPopupWindow;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.view.HorizontalIconView;
import com.garritia.youchi.utils.DateUtil;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.VideoCommentVo;
import com.garritia.youchi.vo.event.CommentEvent;
import com.garritia.youchi.vo.model.CommentItem;
import com.garritia.youchi.vo.model.Video;
import com.garritia.youchi.vo.model.VideoLike;
import com.garritia.youchi.vo.model.VideoList;
import com.umeng.socialize.media.UMImage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.garritia.youchi.constants.HttpConstants;
import com.garritia.youchi.constants.VoParamConstant;

public class VideoDetailsActivity extends BaseShareFragmentActivity {
    /**
     * Extra key for the int video id. This screen reads it in onCreate and sends the same key when
     * it opens the comment list, the liker list or another instance of itself for a recommended
     * video.
     */
    public static final String INTENT_VIDEO_ID = "intent_video_id";

    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;
    @Bind(R.id.ivVideoPicture)
    ImageView ivVideoPicture;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTotalFraction)
    TextView tvTotalFraction;
    @Bind(R.id.tvPv)
    TextView tvPv;
    @Bind(R.id.tvCreatedDate)
    TextView tvCreatedDate;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.hivlikeNumber)
    HorizontalIconView hivlikeNumber;
    @Bind(R.id.lllikeLayout)
    LinearLayout lllikeLayout;
    @Bind(R.id.ivMorelike)
    ImageView ivMorelike;
    @Bind(R.id.lllikeRootLayout)
    LinearLayout lllikeRootLayout;
    @Bind(R.id.llHotVideoRecommend)
    LinearLayout llHotVideoRecommend;
    @Bind(R.id.llRecommendVideoRootLayout)
    LinearLayout llRecommendVideoRootLayout;
    @Bind(R.id.llCommentLayout)
    LinearLayout llCommentLayout;
    @Bind(R.id.tvMoreComment)
    TextView tvMoreComment;
    @Bind(R.id.llCommentRootLayout)
    LinearLayout llCommentRootLayout;
    @Bind(R.id.hvlike)
    HorizontalIconView hvlike;
    @Bind(R.id.hvShare)
    HorizontalIconView hvShare;
    @Bind(R.id.hvFavorite)
    HorizontalIconView hvFavorite;
    @Bind(R.id.llComment)
    LinearLayout llComment;

    /**
     * Read once from the launching intent and sent with each request. It is also compared with
     * recommended ids, so a favorite toggled on a recommendation that is this same video also
     * updates the main button.
     */
    private int videoId;
    /**
     * Set to false in onDestroy. The load success callbacks and the comment delete callbacks check
     * it, so a response arriving after the screen is gone does not render into it.
     */
    private boolean isRun = true;
    /**
     * Built from the application context and used for every comment, liker and recommendation row.
     * Rows are inflated without a parent and added by hand.
     */
    private LayoutInflater inflater;
    /**
     * Count of liker avatars that fit in one row, computed in onCreate. It is sent with the
     * details request. It later decides whether the more-likers button shows and whether a new
     * like adds an avatar.
     */
    private int likePageSize;
    /**
     * Details result, null until its request succeeds. The like, favorite, share and play handlers
     * read and update it in place, and the style methods render from its like and favorite flags.
     */
    private Video video;
    /**
     * Recommendation result; a null or empty list leaves that section hidden.
     */
    private VideoList recommendVideoVo;
    /**
     * One page of comments. Its list is made non-null on load and then edited in place by local
     * sends, deletes and CommentEvent messages, each followed by setCommentData.
     */
    private VideoCommentVo commentVo;

    /**
     * Shown in onCreate over the whole load. It is closed by initData after all three loads
     * succeed, or by any load's error listener.
     */
    private AlertView loadDataDialog;

    /**
     * One flag per load request. initData needs all three, so the callbacks may complete in any
     * order.
     */
    private boolean reponse_video_ok = false, reponse_recommend_video_ok = false, reponse_comment_ok = false;

    /**
     * Binds views, registers on the event bus, shows the loading dialog, reads the video id, works
     * out likePageSize and then starts the three load requests, whose callbacks finish the setup
     * through initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so CommentEvent messages reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);

        loadDataDialog = DialogUtil.showLoadingDialog(this, R.string.loading_data);

        // Bundle.getInt returns 0 when the key is absent, so a caller that omits the extra
        // requests video 0.
        videoId = getIntent().getExtras().getInt(INTENT_VIDEO_ID);
        inflater = LayoutInflater.from(getApplicationContext());

        // number of liker avatars that fit in one row next to the "more" button
        int windowWidth = ScreenUtil.getScreenWidth(getApplicationContext());
        // getDimension returns pixels as floats, matching the pixel screen width, so the division
        // below counts whole avatar slots.
        float moreLayoutwidth = getApplicationContext().getResources().getDimension(R.dimen.video_user_more);
        float moreRightMargin = getApplicationContext().getResources().getDimension(R.dimen.public_margin);
        float userLayoutwidth = getApplicationContext().getResources().getDimension(R.dimen.video_user_picture_width)
                + getApplicationContext().getResources().getDimension(R.dimen.video_user_picture_margin_left);
        // The cast truncates. For example, a 1080 px screen, a 96 px more button, a 32 px margin
        // and 88 + 12 px per avatar give (1080 - 96 - 32) / 100 = 9.52, so 9 avatars.
        likePageSize = (int) ((windowWidth - moreLayoutwidth - moreRightMargin) / userLayoutwidth);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("likePageSize", likePageSize);
        params.put("videoId", videoId);
        // The three requests go out back to back with no ordering between their callbacks. Each
        // success handler only stores its result, sets its flag and calls initData.
        HttpEngine.getInstance(getApplicationContext()).request("find/video/getDetails.json",
                params, Video.class, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // A response that arrives after onDestroy is dropped, so initData never
                        // fills the views of a finished screen.
                        if (isRun) {
                            video = (Video) response;
                            reponse_video_ok = true;
                            initData();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed load shows the error and closes the dialog. Its flag stays
                        // false, so initData never fills the screen on this visit, even if the
                        // other two loads succeed.
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        loadDataDialog.dismiss();
                    }
                });

        Map<String, Object> recommendParams = new HashMap<String, Object>();
        recommendParams.put("videoId", videoId);
        HttpEngine.getInstance(getApplicationContext()).request("find/video/getRecommendVideoList.json",
                recommendParams, VideoList.class, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (isRun) {
                            recommendVideoVo = (VideoList) response;
                            reponse_recommend_video_ok = true;
                            initData();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        loadDataDialog.dismiss();
                    }
                });

        Map<String, Object> commentParams = new HashMap<String, Object>();
        commentParams.put("videoId", videoId);
        HttpEngine.getInstance(getApplicationContext()).request("common/comment/getVideoCommentList.json",
                commentParams, VideoCommentVo.class, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (isRun) {
                            commentVo = (VideoCommentVo) response;
                            // A video without comments may come with no list; later adds need one.
                            if (commentVo.getVideoCommentList() == null) {
                                commentVo.setVideoCommentList(new ArrayList<CommentItem>());
                            }
                            reponse_comment_ok = true;
                            initData();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        loadDataDialog.dismiss();
                    }
                });
    }

    /**
     * Handles comment changes posted on the EventBus. The MainThread suffix makes greenrobot
     * EventBus deliver on the UI thread, so views can be rebuilt directly. States other than add
     * and delete are ignored.
     */
    public void onEventMainThread(CommentEvent commentEvent) {
        if (commentEvent == null) return;
        if (commentEvent.getState() == CommentEvent.STATE_ADD) {
            // An added comment joins only while the loaded page has room. With page size 10 and 9
            // listed, it is appended, the list reaches 10, and setCommentData then shows the more
            // link. At 10 the event changes nothing here.
            if (commentVo.getVideoCommentList().size() < commentVo.getPageInfo().getSize()) {
                commentVo.getVideoCommentList().add(commentEvent.getCommentItem());
                setCommentData();
            }
        } else if (commentEvent.getState() == CommentEvent.STATE_DELETE) {
            // Scans for the first item with the event's id, removes it, rebuilds once and returns.
            // An id that is not in the loaded page changes nothing.
            for (int i = 0; i < commentVo.getVideoCommentList().size(); i++) {
                CommentItem commentItem = commentVo.getVideoCommentList().get(i);
                if (commentItem.getId() == commentEvent.getCommentItem().getId()) {
                    commentVo.getVideoCommentList().remove(i);
                    setCommentData();
                    return;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared first, so request callbacks that check it stop touching this screen from now on.
        isRun = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    /**
     * Passes the loaded title with a fixed suffix as the player's title, plus the video file path,
     * so it expects the details load to have succeeded.
     */
    @OnClick(R.id.ivVideoPicture)
    public void ivPlayVideoOnClick() {
        Intent intent = new Intent(getApplicationContext(), VideoPlayerActivity.class);
        intent.putExtra("intent_actionbar_title", video.getTitle() + "视频");
        intent.putExtra("INTENT_VIDEO_PATH", video.getFilePath());
        startActivity(intent);
    }

    @OnClick(R.id.tvMoreComment)
    public void tvMoreCommentOnClick() {
        Intent intent = new Intent(getApplicationContext(), VideoCommentMoreActivity.class);
        intent.putExtra(INTENT_VIDEO_ID, videoId);
        startActivity(intent);
    }

    /**
     * Toggles the user's like. Only a stored user with a token and an app user can like; anyone
     * else is sent to login. The request asks for the opposite of the current like state, and the
     * local state flips only after the server answers.
     */
    @OnClick(R.id.hvlike)
    public void hvlikeOnClick() {
        final UserVo loginUser = UserInfoPreference.getLoginUser(getApplicationContext());
        if (loginUser != null && !TextUtils.isEmpty(loginUser.getToken()) && loginUser.getAppUser() != null) {
            Map<String, Object> likeParams = new HashMap<String, Object>();
            likeParams.put("videoId", videoId);
            AlertView alertView;
            // The action is chosen from the state before the click. The success handler tests the
            // same, still-unchanged state to know which way the toggle went.
            if (video.getIsLike() == VoParamConstant.LIKE_TYPE_LIKE) {
                likeParams.put("actionType", HttpConstants.ACTION_TYPE_CANCEL);
                alertView = DialogUtil.showLoadingDialog(this, "正在提交取消点赞信息..");
            } else {
                likeParams.put("actionType", 1);
                alertView = DialogUtil.showLoadingDialog(this, "正在提交点赞信息..");
            }
            // Final copy so the callbacks can dismiss the same dialog on success or failure.
            final AlertView view = alertView;

            HttpEngine.getInstance(getApplicationContext()).request("common/like/videoLikeAction.json",
                    likeParams, Integer.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            // The response is the new like count, which replaces the label with
                            // that count followed by the like suffix resource.
                            Integer likeCount = (Integer) response;
                            hivlikeNumber.setText(likeCount + getApplicationContext().getResources().getString(R.string.randomphoto_detail_like_suffix));
                            // Undo: mark the video unliked, remove the avatar entries matching the
                            // user's id, redraw, and hide the row once no likers remain.
                            if (video.getIsLike() == VoParamConstant.LIKE_TYPE_LIKE) {
                                video.setIsLike(VoParamConstant.LIKE_TYPE_UNLIKE);
                                for (int i = 0; i < video.getVideoLikeList().size(); i++) {
                                    VideoLike videoLike = video.getVideoLikeList().get(i);
                                    if (videoLike.getUserId() == loginUser.getAppUser().getId()) {
                                        video.getVideoLikeList().remove(i);
                                        setLikeListData();
                                    }
                                }
                                if (video.getVideoLikeList().isEmpty()) {
                                    lllikeRootLayout.setVisibility(View.GONE);
                                }
                            } else {
                                video.setIsLike(VoParamConstant.LIKE_TYPE_LIKE);

                                // Like: show the row and add the user's avatar only while the row
                                // has room. With likePageSize 9 and 9 avatars listed, the count
                                // updates but no avatar is added; a null or empty list always gets
                                // one.
                                lllikeRootLayout.setVisibility(View.VISIBLE);
                                if (video == null || video.getVideoLikeList() == null || video.getVideoLikeList().isEmpty()) {
                                    setSelfInfoToLike(loginUser);
                                } else if (video.getVideoLikeList().size() < likePageSize) {
                                    setSelfInfoToLike(loginUser);
                                }
                            }
                            // Restyle the button from the flipped state before closing the dialog.
                            likeStateStyle();
                            view.dismiss();
                        }

                        // Builds a like entry from the user's id and image path, creates the list
                        // when the video had none, appends the entry and redraws the row.
                        private void setSelfInfoToLike(UserVo loginUser) {
                            VideoLike videoLike = new VideoLike();
                            videoLike.setUserId(loginUser.getAppUser().getId());
                            videoLike.setUserImage(loginUser.getAppUser().getImagePath());
                            List<VideoLike> videoLikes;
                            if (video.getVideoLikeList() == null) {
                                videoLikes = new ArrayList<>();
                            } else {
                                videoLikes = video.getVideoLikeList();
                            }
                            videoLikes.add(videoLike);
                            video.setVideoLikeList(videoLikes);
                            setLikeListData();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure neither the state nor the count changes; only the error
                            // is shown and the dialog closed.
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            view.dismiss();
                        }
                    });
        } else {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Opens the comment input for a stored user with a token, and the login screen otherwise.
     * Unlike liking, no app user is checked.
     */
    @OnClick(R.id.llComment)
    public void llCommentOnClick() {
        UserVo loginUser = UserInfoPreference.getLoginUser(getApplicationContext());
        if (loginUser != null && !TextUtils.isEmpty(loginUser.getToken())) {
            SendVideoCommentPopupWindow sendVideoCommentPopupWindow = new SendVideoCommentPopupWindow(getApplicationContext(),
                    "评论", videoId);
            sendVideoCommentPopupWindow.showPopupWindow(llComment);
            sendVideoCommentPopupWindow.setSenCommentListener(new SendVideoCommentPopupWindow.SenCommentListener() {
                @Override
                public void sendSuccess(CommentItem commentItem) {
                    // A sent comment is appended locally only while fewer than 10 are listed, so
                    // the page shows it without a reload. At 10 or more it is not added here.
                    if (commentVo.getVideoCommentList().size() < 10) {
                        commentVo.getVideoCommentList().add(commentItem);
                        setCommentData();
                    }
                }
            });
        } else {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Same flow as liking, applied to the favorite flag. The action follows the current state, and
     * the flag flips and the button restyles only after success.
     */
    @OnClick(R.id.hvFavorite)
    public void hvFavoriteOnClick() {
        UserVo loginUser = UserInfoPreference.getLoginUser(getApplicationContext());
        if (loginUser != null && !TextUtils.isEmpty(loginUser.getToken()) && loginUser.getAppUser() != null) {
            Map<String, Object> favoriteParams = new HashMap<String, Object>();
            favoriteParams.put("videoId", videoId);
            AlertView alertView;
            if (video.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
                favoriteParams.put("actionType", HttpConstants.ACTION_TYPE_CANCEL);
                alertView = DialogUtil.showLoadingDialog(this, "正在提交取消收藏信息..");
            } else {
                favoriteParams.put("actionType", 1);
                alertView = DialogUtil.showLoadingDialog(this, "正在提交收藏信息..");
            }
            final AlertView view = alertView;

            HttpEngine.getInstance(getApplicationContext()).request("common/favorite/videoFavoriteAction.json",
                    favoriteParams, Integer.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            Integer integer = (Integer) response;
                            if (video.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
                                video.setIsFavorite(VoParamConstant.FAVORITE_TYPE_UNFAVORITE);
                            } else {
                                video.setIsFavorite(VoParamConstant.FAVORITE_TYPE_FAVORITE);
                            }
                            favoriteStateStyle();
                            view.dismiss();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            view.dismiss();
                        }
                    });
        }
    }

    /**
     * Shares the loaded video through the base class helper. It passes the cover image URL from
     * ImageUtil, the title, the description, a link made of SHARE_VIDEO followed by id= and the
     * video id, and the share type constant.
     */
    @OnClick(R.id.hvShare)
    public void hvShareOnClick() {
        UMImage umImage = new UMImage(getApplicationContext(), ImageUtil.imageUrl(video.getImagePath()));
        String html5 = HttpConstant.SHARE_VIDEO + "id=" + videoId;
        setShareContent(umImage, video.getTitle(), video.getDescription(), html5, videoId, VoParamConstant.SHARE_TYPE_VIDEO);
    }


    /**
     * Called by each load callback. It returns until all three flags are set, so the views are
     * filled once, by whichever callback comes last, and only then is the dialog closed.
     */
    private void initData() {
        if (!(reponse_video_ok && reponse_recommend_video_ok && reponse_comment_ok)) return;
        setVideoInfoData();
        loadDataDialog.dismiss();
    }

    /**
     * Renders every section from the loaded results: header and cover, stats, likers,
     * recommendations, comments, and finally the like and favorite button styles.
     */
    private void setVideoInfoData() {
        tvActionbarTitle.setText(video.getTitle() + "视频");

        // The cover is sized to the full screen width, with a height worked out by ImageUtil from
        // the video's image width and height, before the image is requested.
        ViewGroup.LayoutParams layoutParams = ivVideoPicture.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(getApplicationContext());
        layoutParams.height = ImageUtil.computePictureHeight(getApplicationContext(),
                video.getImageWidth(), video.getImageHeight());
        ImageUtil.loadImageToSmall(getApplicationContext(), video.getImagePath(), ivVideoPicture);

        tvTitle.setText(video.getTitle());
        tvTotalFraction.setText("评分：" + video.getTotalFraction());
        tvPv.setText("播放量：" + video.getPv());
        tvCreatedDate.setText("时间: " + DateUtil.formatterDateYYMMDD(video.getCreatedDate()));
        tvDescription.setText(video.getDescription());

        hivlikeNumber.setText(video.getLikeCount() + getApplicationContext().getResources().getString(R.string.randomphoto_detail_like_suffix));
        // Hidden first; setLikeListData shows it only when the list has entries, since it returns
        // early on an empty list.
        lllikeRootLayout.setVisibility(View.GONE);
        setLikeListData();
        // The more button appears once the list fills a row. For example, 9 likers with
        // likePageSize 9 shows it and 8 hides it; a null list hides it.
        if (video.getVideoLikeList() != null && video.getVideoLikeList().size() >= likePageSize) {
            ivMorelike.setVisibility(View.VISIBLE);
        } else {
            ivMorelike.setVisibility(View.GONE);
        }
        // Opens the full liker list for this video.
        ivMorelike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), VideoLikeMoreActivity.class);
                intent.putExtra(VideoDetailsActivity.INTENT_VIDEO_ID, videoId);
                startActivity(intent);
            }
        });

        // Hidden unless at least one recommendation came back. Rows are cleared first so a rebuild
        // does not append duplicates.
        llRecommendVideoRootLayout.setVisibility(View.GONE);
        if (recommendVideoVo != null && recommendVideoVo.getVideoList() != null && !recommendVideoVo.getVideoList().isEmpty()) {
            llRecommendVideoRootLayout.setVisibility(View.VISIBLE);
            llHotVideoRecommend.removeAllViews();
            for (int i = 0; i < recommendVideoVo.getVideoList().size(); i++) {
                final Video recommendVideo = recommendVideoVo.getVideoList().get(i);
                // Inflated with a null parent, so the row's root layout_ attributes from XML are
                // not applied when it is added to the container.
                View rootView = inflater.inflate(R.layout.layout_video_details_hot_item, null);
                // The holder binds this row's views through its ViewBinder, with lookups scoped to
                // this row.
                final RecommendViewHolder recommendViewHolder = new RecommendViewHolder(rootView);

                ImageUtil.loadImageToSmall(getApplicationContext(), recommendVideo.getImagePath(), recommendViewHolder.ivVideoPicture);
                recommendViewHolder.tvTitle.setText(recommendVideo.getTitle());
                recommendViewHolder.tvDescription.setText(recommendVideo.getDescription());
                recommendViewHolder.tvPlayTime.setText(recommendVideo.getPlayTime());
                recommendViewHolder.tvPlayTime.setText("时长 " + recommendVideo.getPlayTime());
                recommendVideoFavoriteStyle(recommendVideo, recommendViewHolder);

                llHotVideoRecommend.addView(rootView);
                // Tapping a row opens a new instance of this screen for that video.
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), VideoDetailsActivity.class);
                        intent.putExtra(VideoDetailsActivity.INTENT_VIDEO_ID, recommendVideo.getId());
                        startActivity(intent);
                    }
                });

                recommendVideoFavoriteStyle(recommendVideo, recommendViewHolder);
                // Toggles favorite on this recommendation with the same rules as the main button.
                // On success both the row style and the main button style refresh, because the
                // main flag also flips when the ids match.
                recommendViewHolder.ibFavorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final UserVo loginUser = UserInfoPreference.getLoginUser(getApplicationContext());
                        if (loginUser != null && !TextUtils.isEmpty(loginUser.getToken()) && loginUser.getAppUser() != null) {
                            Map<String, Object> favoriteParams = new HashMap<String, Object>();
                            favoriteParams.put("videoId", recommendVideo.getId());
                            AlertView alertView;
                            if (recommendVideo.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
                                favoriteParams.put("actionType", HttpConstants.ACTION_TYPE_CANCEL);
                                alertView = DialogUtil.showLoadingDialog(VideoDetailsActivity.this, "正在提交取消收藏信息..");
                            } else {
                                favoriteParams.put("actionType", 1);
                                alertView = DialogUtil.showLoadingDialog(VideoDetailsActivity.this, "正在提交收藏信息..");
                            }
                            final AlertView view = alertView;

                            HttpEngine.getInstance(getApplicationContext()).request("common/favorite/videoFavoriteAction.json",
                                    favoriteParams, Integer.class, new Response.Listener() {
                                        @Override
                                        public void onResponse(Object response) {
                                            Integer integer = (Integer) response;
                                            if (recommendVideo.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
                                                recommendVideo.setIsFavorite(VoParamConstant.FAVORITE_TYPE_UNFAVORITE);
                                                // Keeps the main video's flag in step when the
                                                // recommendation is the video being shown.
                                                if (recommendVideo.getId() == videoId) {
                                                    video.setIsFavorite(VoParamConstant.FAVORITE_TYPE_UNFAVORITE);
                                                }
                                            } else {
                                                recommendVideo.setIsFavorite(VoParamConstant.FAVORITE_TYPE_FAVORITE);
                                                if (recommendVideo.getId() == videoId) {
                                                    video.setIsFavorite(VoParamConstant.FAVORITE_TYPE_FAVORITE);
                                                }
                                            }
                                            recommendVideoFavoriteStyle(recommendVideo, recommendViewHolder);
                                            favoriteStateStyle();
                                            view.dismiss();
                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                            view.dismiss();
                                        }
                                    });
                        } else if (UserInfoPreference.getLoginUser(getApplicationContext()) == null) {
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        }

        // Hidden first; setCommentData shows it when the list is non-empty.
        llCommentRootLayout.setVisibility(View.GONE);
        setCommentData();
        // Button styles are applied last, from the loaded like and favorite flags.
        likeStateStyle();
        favoriteStateStyle();
    }

    /**
     * Rebuilds the whole comment section from commentVo's list. It is called after load and after
     * every add or delete, and each call clears and reinflates every row.
     */
    private void setCommentData() {
        // The more link shows only once the list reaches the page size: page size 10 with 10 items
        // shows it, and 9 hides it. A null commentVo or list short-circuits before getPageInfo is
        // read.
        if (commentVo == null || commentVo.getVideoCommentList() == null
                || commentVo.getVideoCommentList().size() < commentVo.getPageInfo().getSize()) {
            tvMoreComment.setVisibility(View.GONE);
        } else {
            tvMoreComment.setVisibility(View.VISIBLE);
        }

        // An empty list hides the section and returns before the old rows are cleared, so those
        // rows stay attached but hidden.
        if (commentVo == null || commentVo.getVideoCommentList() == null || commentVo.getVideoCommentList().isEmpty()) {
            llCommentRootLayout.setVisibility(View.GONE);
            return;
        }
        llCommentRootLayout.setVisibility(View.VISIBLE);
        llCommentLayout.removeAllViews();
        for (int i = 0; i < commentVo.getVideoCommentList().size(); i++) {
            final CommentItem commentItem = commentVo.getVideoCommentList().get(i);
            final View rootView = inflater.inflate(R.layout.layout_details_comment, null);
            CommentViewHolder commentViewHolder = new CommentViewHolder(rootView);

            // Tapping the avatar opens that commenter's profile.
            ImageUtil.loadImageToSmall(getApplicationContext(), commentItem.getUserImage(), commentViewHolder.ivCommentUserPhoto);
            commentViewHolder.ivCommentUserPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), OtherUserInfoActivity.class);
                    intent.putExtra("intent_user_id", commentItem.getUserId());
                    startActivity(intent);
                }
            });
            commentViewHolder.tvUserName.setText(commentItem.getUserName());
            commentViewHolder.tvCreatedDate.setText(DateUtil.formatterDateMMDDHHMMSS(commentItem.getCreatedDate()));

            // A positive reply user id marks a reply. The text becomes the reply label in one
            // colour, then the replied-to name padded with spaces in another, then the plain
            // comment. For a name N it reads label, " N ", then the comment text.
            if (commentItem.getReplyUserId() > 0) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                SpannableString replyLabelSpan = new SpannableString("回复");
                ForegroundColorSpan colorReplySpan = new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.reply_text_color));
                // SPAN_INCLUSIVE_EXCLUSIVE covers only the span's own characters. Text appended
                // after its end does not pick up the colour, so each part keeps its own.
                replyLabelSpan.setSpan(colorReplySpan, 0, replyLabelSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(replyLabelSpan);
                SpannableString replyUserSpan = new SpannableString(" " + commentItem.getReplyUserName() + " ");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.reply_user_text_color));
                replyUserSpan.setSpan(colorSpan, 0, replyUserSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(replyUserSpan);
                stringBuilder.append(commentItem.getComment());
                commentViewHolder.ivComment.setText(stringBuilder);
            } else {
                commentViewHolder.ivComment.setText(commentItem.getComment());
            }

            llCommentLayout.addView(rootView);
            // The row's list position at build time. The delete callback removes the local item
            // itself, wherever it now sits.
            final int finalI = i;
            // Tapping a row opens a popup for this comment with reply and delete actions.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationCommentItemPopupWindow operationCommentItem = new OperationCommentItemPopupWindow(getApplicationContext(),
                            commentItem, new OperationCommentItemPopupWindow.OnClickListener() {
                        @Override
                        public void clickReplyUser(OperationCommentItemPopupWindow popupWindow) {
                            popupWindow.dismiss();
                            UserVo loginUser = UserInfoPreference.getLoginUser(getApplicationContext());
                            if (loginUser != null && !TextUtils.isEmpty(loginUser.getToken())) {
                                String inputHint = "回复 " + commentItem.getUserName();
                                // The reply carries the tapped comment's reply-comment id and its
                                // author's id, and the input hint names that author.
                                SendVideoCommentPopupWindow sendVideoCommentPopupWindow = new SendVideoCommentPopupWindow(getApplicationContext(),
                                        inputHint, videoId, commentItem.getReplyCommentId(), commentItem.getUserId());
                                sendVideoCommentPopupWindow.showPopupWindow(llCommentLayout);
                                sendVideoCommentPopupWindow.setSenCommentListener(new SendVideoCommentPopupWindow.SenCommentListener() {
                                    @Override
                                    public void sendSuccess(CommentItem commentItem) {
                                        // Same rule as a new top-level comment: appended only
                                        // while fewer than 10 are listed.
                                        if (commentVo.getVideoCommentList().size() < 10) {
                                            commentVo.getVideoCommentList().add(commentItem);
                                            setCommentData();
                                        }
                                    }
                                });
                            } else {
                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void clickReplyDelete(OperationCommentItemPopupWindow popupWindow) {
                            popupWindow.dismiss();
                            UserVo loginUser = UserInfoPreference.getLoginUser(getApplicationContext());
                            if (loginUser != null && !TextUtils.isEmpty(loginUser.getToken())) {
                                Map<String, Object> params = new HashMap<String, Object>();
                                params.put("videoCommentId", commentItem.getId());
                                // The server deletes first. The local item is removed and the
                                // section rebuilt only after success, and never after the screen
                                // is destroyed.
                                HttpEngine.getInstance(getApplicationContext()).request("common/comment/delVideoComment.json",
                                        params, Object.class, new Response.Listener() {
                                            @Override
                                            public void onResponse(Object response) {
                                                if (isRun) {
                                                    ToastUtil.getDebugToastMeg(getApplicationContext(), "删除成功");
                                                    commentVo.getVideoCommentList().remove(commentItem);
                                                    setCommentData();
                                                }
                                            }
                                        }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                if (isRun) {
                                                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                                }
                                            }
                                        });
                            } else {
                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    operationCommentItem.showPopupWindow(rootView);
                }
            });
        }
    }

    /**
     * Rebuilds the avatar row from video's like list, with each avatar opening that user's
     * profile. A null or empty list returns before clearing, so callers that empty the list hide
     * the row themselves.
     */
    private void setLikeListData() {
        if (video.getVideoLikeList() == null || video.getVideoLikeList().isEmpty()) return;
        lllikeLayout.removeAllViews();
        lllikeRootLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < video.getVideoLikeList().size(); i++) {
            final VideoLike videoLike = video.getVideoLikeList().get(i);
            View userPictureLayout = inflater.inflate(R.layout.layout_like_user_picture, null);
            ImageView ivUserPhoto = (ImageView) userPictureLayout.findViewById(R.id.ivUserPhoto);
            ImageUtil.loadImageToSmall(getApplicationContext(), videoLike.getUserImage(), ivUserPhoto);
            lllikeLayout.addView(userPictureLayout);
            userPictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), OtherUserInfoActivity.class);
                    intent.putExtra("intent_user_id", videoLike.getUserId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Sets icon, colour and label from video's like flag. A value equal to neither constant leaves
     * the button as it was.
     */
    private void likeStateStyle() {
        if (video.getIsLike() == VoParamConstant.LIKE_TYPE_LIKE) {
            hvlike.setIconId(R.mipmap.layout_icon_good_click);
            hvlike.setTextColor(R.color.tv_yellow_good);
            hvlike.setText("已赞");
        } else if (video.getIsLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
            hvlike.setIconId(R.mipmap.layout_icon_good_default);
            hvlike.setTextColor(R.color.tv_black);
            hvlike.setText("赞");
        }
    }

    /**
     * Same rule for the favorite flag and button.
     */
    private void favoriteStateStyle() {
        if (video.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
            hvFavorite.setIconId(R.mipmap.layout_icon_collect_click);
            hvFavorite.setTextColor(R.color.tv_yellow_good);
            hvFavorite.setText("已收藏");
        } else if (video.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_UNFAVORITE) {
            hvFavorite.setIconId(R.mipmap.layout_icon_collect_default);
            hvFavorite.setTextColor(R.color.tv_black);
            hvFavorite.setText("收藏");
        }
    }

    /**
     * Same rule for one recommendation row: its favorite flag picks the background and label of
     * that row's button.
     */
    private void recommendVideoFavoriteStyle(Video recommendVideo, RecommendViewHolder recommendViewHolder) {
        if (recommendVideo.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
            recommendViewHolder.ibFavorite.setBackgroundResource(R.drawable.view_userfollow_followed);
            recommendViewHolder.tvFollowTitle.setText("取消收藏");
        } else if (recommendVideo.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_UNFAVORITE) {
            recommendViewHolder.ibFavorite.setBackgroundResource(R.drawable.view_userfollow_unfollow);
            recommendViewHolder.tvFollowTitle.setText("收藏");
        }
    }


    /**
     * Holds one comment row's views. The constructor binds them from the given row through the
     * matching ViewBinder, so the row must contain all four ids.
     */
    static class CommentViewHolder {
        @Bind(R.id.ivCommentUserPhoto)
        SelectableRoundedImageView ivCommentUserPhoto;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvCreatedDate)
        TextView tvCreatedDate;
        @Bind(R.id.ivComment)
        TextView ivComment;

        CommentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one recommendation row's views, bound from the given row in the same way.
     */
    static class RecommendViewHolder {
        @Bind(R.id.ivVideoPicture)
        ImageView ivVideoPicture;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvDescription)
        TextView tvDescription;
        @Bind(R.id.tvPlayTime)
        TextView tvPlayTime;
        @Bind(R.id.tvFollowTitle)
        TextView tvFollowTitle;
        /**
         * A LinearLayout serves as the row's favorite button; the activity sets its click listener
         * and background.
         */
        @Bind(R.id.ibFavorite)
        LinearLayout ibFavorite;

        RecommendViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
