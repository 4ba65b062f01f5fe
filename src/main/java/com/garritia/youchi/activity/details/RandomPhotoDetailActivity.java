/*
 * Shows one photo post with its author, pictures, read count, linked recipes, likers and comments.
 * onCreate sends two independent requests, one for the post details and one for its comments.
 * initData renders only once both flags are set. After that, the randomPhoto and commentVo fields
 * are the shared state: clicks, network callbacks and CommentEvent posts change them and then
 * redraw through setLikeListData, setCommentData, likeStateStyle and favoriteStateStyle. The like
 * and favorite toggles send the opposite of the current state and post a LikeEvent or
 * FavoriteEvent on EventBus after success. isRun makes the load and delete responses return early
 * once onDestroy has run.
 */
package com.garritia.youchi.activity.details;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.ReportActivity;
import com.garritia.youchi.activity.base.BaseShareFragmentActivity;
import com.garritia.youchi.activity.cheats.CheatsListActivity;
import com.garritia.youchi.activity.common.picture.ImageViewerActivity;
import com.garritia.youchi.activity.common.picture.SingleImageActivity;
import com.garritia.youchi.activity.more.RandomCommentMoreActivity;
import com.garritia.youchi.activity.more.RandomLikeMoreActivity;
import com.garritia.youchi.activity.otherUser.OtherUserInfoActivity;
import com.garritia.youchi.activity.send.cheats.SendCheatsOneActivity;
import com.garritia.youchi.constants.HttpConstant;
import com.garritia.youchi.popupwindow.SendRandomPhotoCommentPopupWindow;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.view.HorizontalIconView;
import com.garritia.youchi.utils.DateUtil;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.YouchiCommentVo;
import com.garritia.youchi.vo.event.CommentEvent;
import com.garritia.youchi.vo.event.FavoriteEvent;
import com.garritia.youchi.vo.event.LikeEvent;
import com.garritia.youchi.vo.model.CommentItem;
import com.garritia.youchi.vo.model.FoodieHomeRecipe;
import com.garritia.youchi.vo.model.RandomPhoto;
import com.garritia.youchi.vo.model.RandomPhotoLike;
import com.garritia.youchi.vo.model.RandomPhotoPhoto;
import com.umeng.socialize.media.UMImage;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.garritia.youchi.constants.HttpConstants;
import com.garritia.youchi.constants.VoParamConstant;

/**
 * Extends BaseShareFragmentActivity, whose setShareContent the share button calls. The two extra
 * keys declared here are read in onCreate and initData.
 */
public class RandomPhotoDetailActivity extends BaseShareFragmentActivity {
    /**
     * Key of the int extra that names the post to load; if the extra is absent, getInt returns 0.
     */
    public static final String INTENT_RANDOMPHOTO_ID = "intent_randomphoto_id";
    /**
     * Key of an optional boolean extra; when it is true, initData opens the comment popup as soon
     * as both loads have finished.
     */
    public static final String INTENT_OPEN_COMMENT = "intent_open_comment";
    private LayoutInflater inflater;
    /**
     * Set once in onCreate. It is sent as youchiId or passed as an id extra in every request and
     * child screen this activity starts.
     */
    private int randomPhotoId;
    private AlertView loadDataDialog;
    private RandomPhoto randomPhoto;
    /**
     * The number of liker avatars that fit across the screen, computed in onCreate. It is the
     * avatar count requested from the server, the threshold for the more-likers button, and the
     * cap for appending the user's own avatar after a like.
     */
    private int likePageSize;
    /**
     * The comment page from the server. Its list is made non-null on load, and its page size caps
     * how many comments are kept and shown locally.
     */
    private YouchiCommentVo commentVo;
    /**
     * Cleared in onDestroy; the load and delete callbacks check it so they do not update a
     * finished activity.
     */
    private boolean isRun = true;
    /**
     * These two flags are set by their respective load callbacks. initData goes ahead only when
     * both are true, whichever response arrives last.
     */
    private boolean reponse_randomPhoto_ok = false;
    private boolean reponse_comment_ok = false;

    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    //region 作者信息
    @Bind(R.id.ivUserPhoto)
    SelectableRoundedImageView ivUserPhoto;

    /**
     * Opens the author's avatar in the single image viewer with the author's name as title. It
     * reads randomPhoto, which is set only once the details request has succeeded.
     */
    @OnClick(R.id.ivUserPhoto)
    public void ivUserPhotoOnClick() {
        Intent intent = new Intent(getApplicationContext(), SingleImageActivity.class);
        intent.putExtra("intent_image_url", randomPhoto.getUserImage());
        intent.putExtra("intent_actionbar_title", randomPhoto.getUserName());
        startActivity(intent);
    }

    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.ivCreateDate)
    TextView ivCreateDate;
    //endregion
    //region 图片
    @Bind(R.id.llImage)
    LinearLayout llImage;
    //endregion
    //region 描述
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    //endregion
    //region 阅读次数
    @Bind(R.id.tvReadNumber)
    TextView tvReadNumber;
    //endregion
    //region 阅读次数显示容器
    @Bind(R.id.llShwoReadNumberOverstoryLayout)
    LinearLayout llShwoReadNumberOverstoryLayout;
    //endregion
    //region 查看更多菜谱
    @Bind(R.id.tvCheatsMore)
    TextView tvCheatsMore;

    /**
     * Lists all recipes linked to this post, passing the material name as the title prefix
     * together with the post id.
     */
    @OnClick(R.id.tvCheatsMore)
    public void tvCheatsMoreOnClick() {
        Intent intent = new Intent(getApplicationContext(), CheatsListActivity.class);
        intent.putExtra("intent_actionbar_title_prefix", randomPhoto.getMaterialName());
        intent.putExtra("intent_randomPhoto_id", randomPhotoId);
        startActivity(intent);
    }
    //endregion
    //region 相关菜谱列表
    @Bind(R.id.llCheats)
    LinearLayout llCheats;
    @Bind(R.id.tvNotCheats)
    TextView tvNotCheats;//未关联菜谱时的显示文本
    //endregion
    //region 添加菜谱文本
    @Bind(R.id.tvAddCheats)
    TextView tvAddCheats;

    /**
     * A login here means a stored user with a non-empty token; without one, the login screen opens
     * instead. With a login, an empty material name only shows a debug toast and the recipe
     * composer does not open.
     */
    @OnClick(R.id.tvAddCheats)
    public void tvAddCheatsOnClick() {
        UserVo userVo = UserInfoPreference.getLoginUser(getApplicationContext());
        if (!(userVo == null || TextUtils.isEmpty(userVo.getToken()))) {
            if (TextUtils.isEmpty(randomPhoto.getMaterialName())) {
                ToastUtil.getDebugToastMeg(getApplicationContext(),"服务器数据出问题，MaterialName为空");
            } else {
                Intent intent = new Intent(getApplicationContext(), SendCheatsOneActivity.class);
                // These keys start with a capital I, unlike the other extras in this class; they
                // have to match what SendCheatsOneActivity reads.
                intent.putExtra("Intent_randomphoto_id", randomPhotoId);
                intent.putExtra("Intent_randomphoto_Name", randomPhoto.getMaterialName());
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }
    //endregion
    //region 赞人数文本
    @Bind(R.id.hivPraiseNumber)
    HorizontalIconView hivPraiseNumber;
    //endregion
    //region 点赞头像
    @Bind(R.id.llGoodLayout)
    LinearLayout llGoodLayout;
    //endregion
    //region 更多赞人
    @Bind(R.id.ivMoreGood)
    ImageView ivMoreGood;

    /**
     * Opens the full list of likers for this post.
     */
    @OnClick(R.id.ivMoreGood)
    public void ivMoreGoodOnClick() {
        Intent intent = new Intent(getApplicationContext(), RandomLikeMoreActivity.class);
        intent.putExtra("intent_randomphoto_id", randomPhotoId);
        startActivity(intent);
    }
    //endregion
    //region 点赞容器
    @Bind(R.id.llGoodOverstoryLayout)
    LinearLayout llGoodOverstoryLayout;
    //endregion
    //region 评论内容
    @Bind(R.id.llCommentLayout)
    LinearLayout llCommentLayout;
    //endregion
    //region 查看更多评论
    @Bind(R.id.tvMoreComment)
    TextView tvMoreComment;

    /**
     * Opens the full comment list. The extra key here is intent_random_id, not the
     * intent_randomphoto_id used elsewhere.
     */
    @OnClick(R.id.tvMoreComment)
    public void itvMoreCommentOnClick() {
        Intent intent = new Intent(getApplicationContext(), RandomCommentMoreActivity.class);
        intent.putExtra("intent_random_id", randomPhotoId);
        startActivity(intent);
    }
    //endregion
    //region 评论容器
    @Bind(R.id.llCommentRootLayout)
    LinearLayout llCommentRootLayout;
    //endregion
    //region 点赞
    @Bind(R.id.hvlike)
    HorizontalIconView hvlike;

    /**
     * Toggles the like. The current isLike decides whether the request cancels or adds, and the
     * loading dialog stays up until one of the two listeners dismisses it. Unlike the favorite
     * handler, the login check also needs getAppUser(), because the success path reads the user's
     * id and image path from it.
     */
    @OnClick(R.id.hvlike)
    public void hvlikeOnClick() {

        final UserVo loginUserVo = UserInfoPreference.getLoginUser(getApplicationContext());
        if (loginUserVo != null && !TextUtils.isEmpty(loginUserVo.getToken()) && loginUserVo.getAppUser() != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("youchiId", randomPhotoId);
            AlertView alertView = null;
            // The action is chosen from the state before the request. The response handler tests
            // the same isLike, still unchanged at that point, to know which way the toggle went.
            if (randomPhoto.getIsLike() == VoParamConstant.LIKE_TYPE_LIKE) {//已经点赞
                params.put("actionType", HttpConstants.ACTION_TYPE_CANCEL);
                alertView = DialogUtil.showLoadingDialog(this, "正在提交取消点赞信息..");

            } else {
                // 1 is the add action. It is written as a literal, while cancel uses
                // HttpConstants.ACTION_TYPE_CANCEL, and the same literal goes into the LikeEvent
                // posted on success.
                params.put("actionType", 1);
                alertView = DialogUtil.showLoadingDialog(this, "正在提交点赞信息..");

            }
            // Copied into a final local so the anonymous listeners can dismiss it.
            final AlertView loadingDialog = alertView;
            HttpEngine.getInstance(getApplicationContext()).request("common/like/youchiLikeAction.json", params, Integer.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    // The Integer response is shown as the like count followed by the like suffix
                    // string, replacing the count that setRandomPhotoData first displayed.
                    Integer like = (Integer) response;
                    hivPraiseNumber.setText(like + getApplicationContext().getResources().getString(R.string.randomphoto_detail_like_suffix));

                    if (randomPhoto.getIsLike() == VoParamConstant.LIKE_TYPE_LIKE) {//已经点赞，取消点赞
                        randomPhoto.setIsLike(VoParamConstant.LIKE_TYPE_UNLIKE);
                        // The event carries the like count the server just returned.
                        EventBus.getDefault().post(new LikeEvent(HttpConstants.ACTION_TYPE_CANCEL, randomPhotoId, like));
                        // Removes the current user's avatar by matching the user id against each
                        // like entry and redraws the row after a removal.
                        for (int i = 0; i < randomPhoto.getYouchiLikeList().size(); i++) {
                            RandomPhotoLike randomPhotoLike = randomPhoto.getYouchiLikeList().get(i);
                            if (randomPhotoLike.getUserId() == loginUserVo.getAppUser().getId()) {
                                randomPhoto.getYouchiLikeList().remove(i);
                                setLikeListData();
                            }
                        }
                        // When no avatar is left, the avatar row is hidden here. setLikeListData
                        // changes nothing for an empty list, so the last avatar view would
                        // otherwise stay on screen.
                        if (randomPhoto.getYouchiLikeList().isEmpty()) {
                            llGoodOverstoryLayout.setVisibility(View.GONE);
                        }
                    } else {//还未点赞，现在点赞
                        randomPhoto.setIsLike(VoParamConstant.LIKE_TYPE_LIKE);
                        EventBus.getDefault().post(new LikeEvent(1, randomPhotoId, like));

                        // The row is shown first. The user's own avatar is appended only when the
                        // list is empty or still shorter than likePageSize, so a full row is not
                        // overfilled; with likePageSize 6 and 6 avatars already listed, nothing is
                        // added.
                        llGoodOverstoryLayout.setVisibility(View.VISIBLE);
                        if (randomPhoto == null || randomPhoto.getYouchiLikeList() == null || randomPhoto.getYouchiLikeList().isEmpty()) {//原来头像集合为空
                            setSelfInfoToLike(loginUserVo);
                        } else {//原来头像集合有值
                            if (randomPhoto.getYouchiLikeList().size() < likePageSize) {//原来头像集合有值，但是小于PageSize要求
                                setSelfInfoToLike(loginUserVo);
                            }
                        }
                    }
                    // Restyles the button from the isLike just flipped before closing the dialog.
                    likeStateStyle();
                    loadingDialog.dismiss();
                }

                // Builds a like entry from the logged-in user, creates the list when the post had
                // none, stores it back on randomPhoto and redraws the avatar row.
                private void setSelfInfoToLike(UserVo loginUserVo) {
                    RandomPhotoLike randomPhotoLike = new RandomPhotoLike();
                    randomPhotoLike.setUserId(loginUserVo.getAppUser().getId());
                    randomPhotoLike.setUserImagePath(loginUserVo.getAppUser().getImagePath());
                    List<RandomPhotoLike> randomPhotoLikes;
                    if (randomPhoto.getYouchiLikeList() == null) {
                        randomPhotoLikes = new ArrayList<>();
                    } else {
                        randomPhotoLikes = randomPhoto.getYouchiLikeList();
                    }
                    randomPhotoLikes.add(randomPhotoLike);
                    randomPhoto.setYouchiLikeList(randomPhotoLikes);
                    setLikeListData();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure randomPhoto is left as it was, so the button keeps its old state
                    // and count.
                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    loadingDialog.dismiss();
                }
            });
        } else {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Maps isLike to the like button's icon, colour and label. A value equal to neither constant
     * leaves the button unchanged.
     */
    private void likeStateStyle() {
        if (randomPhoto.getIsLike() == VoParamConstant.LIKE_TYPE_LIKE) {
            hvlike.setIconId(R.mipmap.layout_icon_good_click);
            hvlike.setTextColor(R.color.tv_yellow_good);
            hvlike.setText("已赞");
        } else if (randomPhoto.getIsLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
            hvlike.setIconId(R.mipmap.layout_icon_good_default);
            hvlike.setTextColor(R.color.tv_black);
            hvlike.setText("赞");
        }
    }

    //endregion
    //region 分享
    @Bind(R.id.hvShare)
    HorizontalIconView hvShare;

    /**
     * Only approved posts can be shared; others get a toast. The share uses the first photo as
     * image, the material name as title, the description as text, and the share URL with id= and
     * the post id appended, for example id=42.
     */
    @OnClick(R.id.hvShare)
    public void hvShareOnClick() {
        if (randomPhoto.getIsApprovaled() == VoParamConstant.APPROVALED_YES) {
            UMImage image = new UMImage(getApplicationContext(), ImageUtil.imageUrl(randomPhoto.getYouchiPhotoList().get(0).getImagePath()));
            String randomphotoShareUrl = HttpConstant.SHARE_RANDOMPHOTO + "id=" + randomPhotoId;
            setShareContent(image, randomPhoto.getMaterialName(), randomPhoto.getDescription(), randomphotoShareUrl, randomPhotoId, VoParamConstant.SHARE_TYPE_RANDOMPHOTO);
        } else {
            ToastUtil.getToastMeg(getApplicationContext(), "审核未通过不能分享");
        }
    }
    //endregion
    //region 收藏
    @Bind(R.id.hvFavorite)
    HorizontalIconView hvFavorite;

    /**
     * Works like the like toggle, but the response body is ignored: on success only the local flag
     * flips, an event is posted and the button is restyled. A missing user or token opens the
     * login screen. A user with a token but no getAppUser() makes the click do nothing.
     */
    @OnClick(R.id.hvFavorite)
    public void hvFavoriteOnClick() {
        final UserVo loginUserVo = UserInfoPreference.getLoginUser(getApplicationContext());
        if (loginUserVo == null || TextUtils.isEmpty(loginUserVo.getToken())) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
            return;
        }
        if (loginUserVo != null && !TextUtils.isEmpty(loginUserVo.getToken()) && loginUserVo.getAppUser() != null) {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("youchiId", randomPhotoId);

            AlertView alertView = null;
            if (randomPhoto.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
                param.put("actionType", HttpConstants.ACTION_TYPE_CANCEL);
                alertView = DialogUtil.showLoadingDialog(this, "正在提交取消收藏信息..");

            } else {
                param.put("actionType", 1);
                alertView = DialogUtil.showLoadingDialog(this, "正在提交收藏信息..");
            }
            final AlertView loadingDialog = alertView;
            HttpEngine.getInstance(getApplicationContext()).request("common/favorite/youchiFavoriteAction.json", param, Integer.class, new Response.Listener() {

                @Override
                public void onResponse(Object response) {
                    if (randomPhoto.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
                        randomPhoto.setIsFavorite(VoParamConstant.FAVORITE_TYPE_UNFAVORITE);
                        EventBus.getDefault().post(new FavoriteEvent(HttpConstants.ACTION_TYPE_CANCEL, randomPhotoId));
                    } else {
                        randomPhoto.setIsFavorite(VoParamConstant.FAVORITE_TYPE_FAVORITE);
                        EventBus.getDefault().post(new FavoriteEvent(1, randomPhotoId));
                    }
                    favoriteStateStyle();
                    loadingDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Maps isFavorite to the favorite button's icon, colour and label. A value equal to neither
     * constant leaves the button unchanged.
     */
    private void favoriteStateStyle() {
        if (randomPhoto.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
            hvFavorite.setIconId(R.mipmap.layout_icon_collect_click);
            hvFavorite.setTextColor(R.color.tv_yellow_good);
            hvFavorite.setText("已收藏");
        } else if (randomPhoto.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_UNFAVORITE) {
            hvFavorite.setIconId(R.mipmap.layout_icon_collect_default);
            hvFavorite.setTextColor(R.color.tv_black);
            hvFavorite.setText("收藏");
        }
    }
    //endregion
    //region 评论
    @Bind(R.id.llComment)
    LinearLayout llComment;

    /**
     * Opens the comment popup anchored on the comment bar, with a hint built from the material
     * name. It passes zeros for the two reply arguments, which the reply path in setCommentData
     * fills from the tapped comment. initData also calls this when the open-comment extra is set.
     */
    @OnClick(R.id.llComment)
    public void llCommentOnClick() {
        UserVo loginUserVo = UserInfoPreference.getLoginUser(getApplicationContext());
        if (loginUserVo == null || TextUtils.isEmpty(loginUserVo.getToken())) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            StringBuilder hint = new StringBuilder();
            hint.append("评论").append(randomPhoto.getMaterialName());
            SendRandomPhotoCommentPopupWindow sendRandomPhotoCommentPopupWindow = new SendRandomPhotoCommentPopupWindow(getApplicationContext(), hint.toString(), randomPhotoId, 0, 0);
            sendRandomPhotoCommentPopupWindow.showPopupWindow(llComment);
            sendRandomPhotoCommentPopupWindow.setSenCommentListener(new SendRandomPhotoCommentPopupWindow.SenCommentListener() {
                @Override
                public void sendSuccess(CommentItem commentItemResponse) {
                    // A sent comment is added locally only while the list is below the page size,
                    // so the inline list never exceeds one page. With size 10 and 10 comments
                    // shown, the new one does not appear here.
                    if (commentVo.getYouchiCommentList().size() < commentVo.getPageInfo().getSize()) {
                        commentVo.getYouchiCommentList().add(commentItemResponse);
                        setCommentData();
                    }
                }
            });

        }
    }
    //endregion

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        // Closes this screen; the finish leads to onDestroy, which stops pending callbacks.
        finish();
    }

    /**
     * Requires a login and otherwise opens the login screen. It passes type 1 with the post id,
     * author name and description to the report screen.
     */
    @OnClick(R.id.ibReport)
    public void ibReportOnClick() {
        UserVo userVo = UserInfoPreference.getLoginUser(getApplicationContext());
        if (!(userVo == null || TextUtils.isEmpty(userVo.getToken()))) {
            Intent intent = new Intent(getApplicationContext(), ReportActivity.class);
            intent.putExtra("intent_type", 1);
            intent.putExtra("intent_id", randomPhotoId);
            intent.putExtra("intent_name", randomPhoto.getUserName());
            intent.putExtra("intent_description", randomPhoto.getDescription());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * EventBus calls this on the main thread for each posted CommentEvent, because the activity
     * registers in onCreate. Adds follow the same page-size cap as local sends. Deletes find the
     * comment by id, remove the first match only and redraw.
     */
    public void onEventMainThread(CommentEvent event) {
        if (event == null) {
            return;
        }
        if (event.getState() == CommentEvent.STATE_ADD) {//添加成功
            if (commentVo.getYouchiCommentList().size() < commentVo.getPageInfo().getSize()) {
                commentVo.getYouchiCommentList().add(event.getCommentItem());
                setCommentData();
            }
        } else if (event.getState() == CommentEvent.STATE_DELETE) {//删除成功
            for (int i = 0; i < commentVo.getYouchiCommentList().size(); i++) {
                CommentItem commentItem = commentVo.getYouchiCommentList().get(i);
                if (commentItem.getId() == event.getCommentItem().getId()) {
                    commentVo.getYouchiCommentList().remove(i);
                    setCommentData();
                    break;
                }
            }
        }
    }

    /**
     * The layout is set and bound before anything else, so the bound fields exist before any
     * callback can touch them. The EventBus registration is paired with unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_randomphoto);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        // Dismissed in initData, or in the error listener when either request fails.
        this.loadDataDialog = DialogUtil.showLoadingDialog(this, R.string.loading_data);

        this.inflater = LayoutInflater.from(getApplicationContext());
        this.randomPhotoId = getIntent().getExtras().getInt(INTENT_RANDOMPHOTO_ID);

        // Counts how many avatars fit: the screen width minus the more-button width and the right
        // margin, divided by one avatar's width plus its left margin, then truncated. For example,
        // 1080 px with 120 px, 48 px and 120+24 px per avatar gives (1080-120-48)/144 = 6.33, so
        // 6.
        int dt = ScreenUtil.getScreenWidth(getApplicationContext());
        float moreWidth = getApplicationContext().getResources().getDimension(R.dimen.video_user_more);
        float localMarginRight = getApplicationContext().getResources().getDimension(R.dimen.public_margin);//与屏幕右边的距离
        float llUserWidth = getApplicationContext().getResources().getDimension(R.dimen.video_user_picture_width) + getApplicationContext().getResources().getDimension(R.dimen.video_user_picture_margin_left);
        this.likePageSize = (int) ((dt - moreWidth - localMarginRight) / llUserWidth);
        LogUtils.i("显示点赞列表用户的个数:" + likePageSize);


        final Map<String, Object> randomPhotoParams = new HashMap<>();
        randomPhotoParams.put("likePageSize", likePageSize);//赞的头像个数
        randomPhotoParams.put("youchiId", randomPhotoId);
        // Details request. The listener casts the response to RandomPhoto, the type passed as the
        // expected class.
        HttpEngine.getInstance(getApplicationContext()).request("eater/details/getYouchiDetails.json", randomPhotoParams, RandomPhoto.class, new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                // A response that arrives after onDestroy is dropped.
                if (!isRun) {
                    return;
                }
                randomPhoto = (RandomPhoto) response;
                reponse_randomPhoto_ok = true;
                initData();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                // Either failure closes the shared loading dialog, but initData is then never
                // completed, so the sections stay unfilled.
                loadDataDialog.dismiss();
            }
        });

        final Map<String, Object> commentParams = new HashMap<>();
        commentParams.put("youchiId", randomPhotoId);
        // Runs alongside the details request, so the two responses can arrive in either order.
        HttpEngine.getInstance(getApplicationContext()).request("common/comment/getYouchiCommentList.json", commentParams, YouchiCommentVo.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                if (!isRun) {
                    return;
                }
                commentVo = (YouchiCommentVo) response;
                // A photo without comments may come with no list; later adds need one.
                if (commentVo.getYouchiCommentList() == null) {
                    commentVo.setYouchiCommentList(new ArrayList<CommentItem>());
                }
                reponse_comment_ok = true;
                initData();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                loadDataDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops any pending load or delete callback from updating views; the unregister pairs with
        // the register in onCreate.
        isRun = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Each load callback calls this once. Only the call that finds both flags set goes on to
     * render, so the screen is filled once when each request answers once.
     */
    private void initData() {
        //两个请求都返回后再接下处理
        if (!(reponse_randomPhoto_ok && reponse_comment_ok)) {
            return;
        }
        setRandomPhotoData();
        // Read here rather than in onCreate because llCommentOnClick builds its hint from
        // randomPhoto, which exists only after the load.
        boolean isHasOpenCommentIntent = getIntent().getExtras().getBoolean(INTENT_OPEN_COMMENT, false);
        if (isHasOpenCommentIntent) {
            llCommentOnClick();
        }
        loadDataDialog.dismiss();

    }

    /**
     * Fills every section from randomPhoto and commentVo. Pictures are appended to llImage without
     * clearing it, so a second call would add them again.
     */
    private void setRandomPhotoData() {
        actionbarTitle.setText(randomPhoto.getMaterialName());
        //region 作者信息
        ImageUtil.loadImageToSmall(getApplicationContext(), randomPhoto.getUserImage(), ivUserPhoto);
        tvUserName.setText(randomPhoto.getUserName());
        ivCreateDate.setText(DateUtil.formatterDateMMDDHHMMSS(randomPhoto.getCreatedDate()));
        //endregion

        //region 图片
        final List<String> pictureList = new ArrayList<>();
        for (RandomPhotoPhoto randomPhotoPhoto : randomPhoto.getYouchiPhotoList()) {
            pictureList.add(randomPhotoPhoto.getImagePath());
        }
        for (int i = 0; i < randomPhoto.getYouchiPhotoList().size(); i++) {
            final RandomPhotoPhoto randomPhotoPhoto = randomPhoto.getYouchiPhotoList().get(i);
            View pictureView = inflater.inflate(R.layout.layout_random_photo_image, null);
            ImageView ivPicture = (ImageView) pictureView.findViewById(R.id.ivPicture);
            //设置图片大小
            ViewGroup.LayoutParams lp = ivPicture.getLayoutParams();
            // Each picture spans the screen width. Its height is computed by ImageUtil from the
            // image's stored width and height.
            lp.width = ScreenUtil.getScreenWidth(getApplicationContext());
            lp.height = ImageUtil.computePictureHeight(getApplicationContext(), randomPhotoPhoto.getImageWidth(), randomPhotoPhoto.getImageHeight());
            ImageUtil.loadImageToMedium(getApplicationContext(), randomPhotoPhoto.getImagePath(), ivPicture);

            //给图片添加点击事件
            final int finalI = i;
            ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ImageViewerActivity.class);
                    intent.putExtra("image_url_list", (Serializable) pictureList);
                    intent.putExtra("image_index", finalI);
                    startActivity(intent);
                }
            });

            llImage.addView(pictureView);
        }
        //endregion

        //region 描述
        tvDescription.setText(randomPhoto.getDescription());
        //endregion

        //region 阅读次数
        if (randomPhoto.getPv() > 1) {
            // The read count is shown only above 1; for 0 or 1 the whole read-count row is hidden.
            tvReadNumber.setText(randomPhoto.getPv() + getApplicationContext().getResources().getString(R.string.randomphoto_detail_read_number_suffix));
            llShwoReadNumberOverstoryLayout.setVisibility(View.VISIBLE);
        } else {
            llShwoReadNumberOverstoryLayout.setVisibility(View.GONE);
        }
        //endregion

        //region 查看更多菜谱
        if (randomPhoto.getRecipeCount() > 0) {
            // With recipes, the link shows the count and a suffix, for example 3 followed by it.
            // Without recipes, the text is blanked and any recipe thumbnails are cleared.
            tvCheatsMore.setText(randomPhoto.getRecipeCount() + "篇 >");
        } else {
            tvCheatsMore.setText("");
            llCheats.removeAllViews();
        }
        //endregion

        //region 相关菜谱
        if (randomPhoto == null || randomPhoto.getRecipeList() == null || randomPhoto.getRecipeList().isEmpty()) {
            // With no linked recipes, only the placeholder text is made visible.
            tvNotCheats.setVisibility(View.VISIBLE);
        } else {
            llCheats.setVisibility(View.VISIBLE);
            llCheats.removeAllViews();
            int cheatsSpace = DimensionUtil.dp2px(getApplicationContext(), 10.0F);
            // Each thumbnail is a square a fifth of the screen width minus a 10 dp gap, and all
            // but the last get that gap as right margin. At 1080 px and density 3 the gap is 30 px
            // and each square 216 - 30 = 186 px.
            int cheatsLayoutWidth = (ScreenUtil.getScreenWidth(getApplicationContext()) / 5) - cheatsSpace;
            for (int i = 0; i < randomPhoto.getRecipeList().size(); i++) {
                final FoodieHomeRecipe foodieHomeRecipe = randomPhoto.getRecipeList().get(i);
                ImageView ivIcon = new ImageView(getApplicationContext());
                LinearLayout.LayoutParams cheatsLayout = new LinearLayout.LayoutParams(cheatsLayoutWidth, cheatsLayoutWidth);
                if (i != randomPhoto.getRecipeList().size() - 1) {
                    cheatsLayout.rightMargin = cheatsSpace;
                }
                ivIcon.setLayoutParams(cheatsLayout);
                ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtil.loadImageToSmall(getApplicationContext(), foodieHomeRecipe.getImagePath(), ivIcon);
                llCheats.addView(ivIcon);
                ivIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each thumbnail opens that recipe's detail screen by its id.
                        Intent intent = new Intent(getApplicationContext(), CheatsDetailActivity.class);
                        intent.putExtra("intent_cheats_id", foodieHomeRecipe.getId());
                        startActivity(intent);

                    }
                });
            }
        }
        //endregion

        //region 赞人数文本
        hivPraiseNumber.setText(randomPhoto.getLikeCount() + getApplicationContext().getResources().getString(R.string.randomphoto_detail_like_suffix));
        //endregion

        //region 点赞头像
        llGoodOverstoryLayout.setVisibility(View.GONE);
        // The avatar container is hidden first so it stays hidden when there are no likers, since
        // setLikeListData only ever makes it visible.
        setLikeListData();
        //endregion

        //region 更多赞人
        if (randomPhoto.getYouchiLikeList() != null && randomPhoto.getYouchiLikeList().size() >= likePageSize) {
            // The more-likers button appears once the avatar list reaches likePageSize, the most
            // one row holds: 6 of 6 shows it, 5 of 6 hides it.
            ivMoreGood.setVisibility(View.VISIBLE);
        } else {
            ivMoreGood.setVisibility(View.GONE);
        }
        //endregion

        //region 评论内容
        llCommentRootLayout.setVisibility(View.GONE);
        // The comment root is hidden first; setCommentData then sets its final visibility from the
        // list.
        setCommentData();
        //endregion

        //region 点赞
        likeStateStyle();
        //endregion

        //region 收藏
        favoriteStateStyle();
        //endregion
    }

    /**
     * Rebuilds the avatar row from scratch and makes each avatar open that user's profile. With no
     * list or an empty one it changes nothing, so callers hide the container themselves.
     */
    private void setLikeListData() {
        if (!(randomPhoto == null || randomPhoto.getYouchiLikeList() == null || randomPhoto.getYouchiLikeList().isEmpty())) {
            llGoodOverstoryLayout.setVisibility(View.VISIBLE);
            llGoodLayout.removeAllViews();

            for (int i = 0; i < randomPhoto.getYouchiLikeList().size(); i++) {
                final RandomPhotoLike randomPhotoLike = randomPhoto.getYouchiLikeList().get(i);
                View userPictureView = inflater.inflate(R.layout.layout_like_user_picture, null);
                ImageView ivUserPhoto = (ImageView) userPictureView.findViewById(R.id.ivUserPhoto);
                ImageUtil.loadImageToSmall(getApplicationContext(), randomPhotoLike.getUserImagePath(), ivUserPhoto);
                llGoodLayout.addView(userPictureView);
                userPictureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), OtherUserInfoActivity.class);
                        intent.putExtra("intent_user_id", randomPhotoLike.getUserId());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * The more-comments link appears once the list holds a full page, for example 10 of page size
     * 10; below that, every comment already fits inline. The rows are then rebuilt, each with
     * avatar, name, date and text, and a row click offers reply or delete.
     */
    private void setCommentData() {
        if (commentVo.getYouchiCommentList().size() < commentVo.getPageInfo().getSize()) {
            tvMoreComment.setVisibility(View.GONE);
        } else {
            tvMoreComment.setVisibility(View.VISIBLE);
        }
        if ((commentVo == null || commentVo.getYouchiCommentList() == null || commentVo.getYouchiCommentList().isEmpty())) {
            llCommentRootLayout.setVisibility(View.GONE);
        } else {
            llCommentRootLayout.setVisibility(View.VISIBLE);
            llCommentLayout.removeAllViews();
            //创建评论
            for (int i = 0; i < commentVo.getYouchiCommentList().size(); i++) {
                final CommentItem commentItem = commentVo.getYouchiCommentList().get(i);
                final View commentView = inflater.inflate(R.layout.layout_details_comment, null);
                CommentViewHolder commentViewHolder = new CommentViewHolder(commentView);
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
                // A positive reply user id marks a reply. The text becomes the reply label and the
                // replied user's name, each in its own colour, followed by the comment.
                if (commentItem.getReplyUserId() > 0) {
                    SpannableStringBuilder style = new SpannableStringBuilder();
                    SpannableString replyLabelSpan = new SpannableString("回复");
                    ForegroundColorSpan colorReplySpan = new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.reply_text_color));
                    // The colour span runs from 0 to the label's length, so it covers the whole
                    // label and none of the text appended after it.
                    replyLabelSpan.setSpan(colorReplySpan, 0, replyLabelSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    style.append(replyLabelSpan);
                    SpannableString replyUserSpan = new SpannableString(" " + commentItem.getReplyUserName() + " ");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.reply_user_text_color));
                    replyUserSpan.setSpan(colorSpan, 0, replyUserSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    style.append(replyUserSpan);
                    style.append(commentItem.getComment());
                    commentViewHolder.ivComment.setText(style);
                } else {
                    commentViewHolder.ivComment.setText(commentItem.getComment());
                }
                llCommentLayout.addView(commentView);

                // Captured so the delete callback can remove the comment at this row's position.
                final int finalI = i;
                commentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login is checked at tap time rather than when the row is built, so a
                        // login made in between is honoured.
                        final UserVo loginUserVo = UserInfoPreference.getLoginUser(getApplicationContext());
                        if (loginUserVo == null || TextUtils.isEmpty(loginUserVo.getToken()) || loginUserVo.getAppUser() == null) {
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        final StringBuilder replyText = new StringBuilder();
                        replyText.append("回复").append(" ").append(commentItem.getUserName());
                        DialogUtil.showSingleChoiceDialog(RandomPhotoDetailActivity.this, null, new String[]{replyText.toString(), "删除这条评论"}, new DialogUtil.OnItemListener() {
                            @Override
                            public void onItemClick(int which) {
                                switch (which) {
                                    case 0:
                                        // The reply popup gets the tapped comment's reply comment
                                        // id and its author's id, and is anchored on the share
                                        // button.
                                        SendRandomPhotoCommentPopupWindow sendRandomPhotoCommentPopupWindow = new SendRandomPhotoCommentPopupWindow(getApplicationContext(), replyText.toString(), randomPhotoId, commentItem.getReplyCommentId(), commentItem.getUserId());
                                        sendRandomPhotoCommentPopupWindow.showPopupWindow(hvShare);
                                        sendRandomPhotoCommentPopupWindow.setSenCommentListener(new SendRandomPhotoCommentPopupWindow.SenCommentListener() {
                                            @Override
                                            public void sendSuccess(CommentItem commentItemResponse) {
                                                if (commentVo.getYouchiCommentList().size() < commentVo.getPageInfo().getSize()) {
                                                    commentVo.getYouchiCommentList().add(commentItemResponse);
                                                    setCommentData();
                                                }
                                            }
                                        });
                                        break;
                                    case 1:
                                        // The confirm dialog, and after confirmation the request
                                        // itself, are each posted after DialogUtil.NEXT_DILOG_TIME
                                        // milliseconds instead of running directly inside the
                                        // previous dialog's callback.
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                DialogUtil.showSingleOptionDialog(RandomPhotoDetailActivity.this, "您确定要删除这条评论?", new DialogUtil.OnPositiveListener() {
                                                    @Override
                                                    public void onPositiveClick(AlertView alertView) {
                                                        new Handler().postDelayed(new Runnable() {
                                                            public void run() {
                                                                Map<String, Object> params = new HashMap<>();
                                                                params.put("youchiCommentId", commentItem.getId());
                                                                // This loading dialog is closed by whichever of the
                                                                // two listeners runs, unless the activity has
                                                                // already been destroyed.
                                                                final AlertView dialog = DialogUtil.showLoadingDialog(RandomPhotoDetailActivity.this, "您确定要删除");
                                                                HttpEngine.getInstance(getApplicationContext()).request("common/comment/delYouchiComment.json", params, Integer.class, new Response.Listener() {

                                                                    @Override
                                                                    public void onResponse(Object response) {
                                                                        // As with the load callbacks, a response after
                                                                        // onDestroy is ignored.
                                                                        if (!isRun) {
                                                                            return;
                                                                        }
                                                                        ToastUtil.getDebugToastMeg(getApplicationContext(), "删除成功");
                                                                        // Removes by the index captured when the rows were
                                                                        // built, then redraws the list.
                                                                        commentVo.getYouchiCommentList().remove(finalI);
                                                                        setCommentData();
                                                                        dialog.dismiss();
                                                                    }
                                                                }, new Response.ErrorListener() {
                                                                    @Override
                                                                    public void onErrorResponse(VolleyError error) {
                                                                        if (!isRun) {
                                                                            return;
                                                                        }
                                                                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                                                        dialog.dismiss();
                                                                    }
                                                                });

                                                            }
                                                        }, DialogUtil.NEXT_DILOG_TIME.intValue());
                                                    }

                                                });
                                            }
                                        }, DialogUtil.NEXT_DILOG_TIME.intValue());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                });
            }

            //评论结束
        }

    }

    /**
     * Holds the four views of one comment row. The constructor binds them from the inflated row,
     * so setCommentData makes a new holder for every row and none is reused.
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

        CommentViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

}
