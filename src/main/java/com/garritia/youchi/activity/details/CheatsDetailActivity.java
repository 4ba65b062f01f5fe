/*
 * Shows one cheats item with its materials, steps, likes and comments. onCreate starts two
 * requests, one for the item and one for its comment page. Each success sets its own flag and
 * calls initData, which fills the screen only once both flags are true. The like, favorite,
 * comment, reply and delete handlers first check the stored login, then change the shared cheats
 * or commentVo objects in place and redraw only the affected section. isRun turns false in
 * onDestroy so responses that arrive later leave the views alone, and like and favorite changes
 * are posted on EventBus while comment add or delete events are applied in onEventMainThread.
 */
package com.garritia.youchi.activity.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.garritia.youchi.activity.common.picture.ImageViewerActivity;
import com.garritia.youchi.activity.common.picture.SingleImageActivity;
import com.garritia.youchi.activity.more.CheatsCommentMoreActivity;
import com.garritia.youchi.activity.more.CheatsLikeMoreActivity;
import com.garritia.youchi.activity.otherUser.OtherUserInfoActivity;
import com.garritia.youchi.constants.HttpConstant;
import com.garritia.youchi.popupwindow.OperationCommentItemPopupWindow;
import com.garritia.youchi.popupwindow.SendCheatsCommentPopupWindow;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.view.HorizontalIconView;
import com.garritia.youchi.utils.DateUtil;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.CheatsCommentVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.CheatsFavoriteEvent;
import com.garritia.youchi.vo.event.CheatsLikeEvent;
import com.garritia.youchi.vo.event.CommentEvent;
import com.garritia.youchi.vo.model.Cheats;
import com.garritia.youchi.vo.model.CheatsLike;
import com.garritia.youchi.vo.model.CheatsMateria;
import com.garritia.youchi.vo.model.CheatsStep;
import com.garritia.youchi.vo.model.CommentItem;
import com.umeng.socialize.media.UMImage;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.garritia.youchi.constants.HttpConstants;
import com.garritia.youchi.constants.VoParamConstant;

public class CheatsDetailActivity extends BaseShareFragmentActivity {
    /**
     * Extra holding the int id of the item to show; onCreate reads it with getInt, so an intent
     * without this key requests id 0.
     */
    public static final String INTENT_CHEATS_ID = "intent_cheats_id";
    /**
     * Read in initData only after both responses are in, so the comment popup never opens over an
     * unfilled page; an absent extra means false.
     */
    public static final String INTENT_OPEN_COMMENT = "intent_open_comment";  //是否直接打开评论框

    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;

    @Bind(R.id.ivPicture)
    ImageView ivPicture;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivUserPhoto)
    SelectableRoundedImageView ivUserPhoto;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvDescription)
    TextView tvDescription;

    @Bind(R.id.tvDifficulty)
    TextView tvDifficulty;
    @Bind(R.id.tvSpendTime)
    TextView tvSpendTime;

    @Bind(R.id.llcheatsMaterialList)
    LinearLayout llcheatsMaterialList;
    @Bind(R.id.llCheatsStepList)
    LinearLayout llCheatsStepList;
    @Bind(R.id.llCommentLayout)
    LinearLayout llCommentLayout;
    @Bind(R.id.llcheatsMaterialListLayout)
    LinearLayout llcheatsMaterialListLayout;
    @Bind(R.id.tvMoreComment)
    TextView tvMoreComment;
    @Bind(R.id.llCommentRootLayout)
    LinearLayout llCommentRootLayout;

    /**
     * likeStateStyle and favoriteStateStyle set the icon, color and label of the like and favorite
     * buttons from the current cheats state.
     */
    @Bind(R.id.hvlike)
    HorizontalIconView hvlike;
    @Bind(R.id.hvShare)
    HorizontalIconView hvShare;
    @Bind(R.id.hvFavorite)
    HorizontalIconView hvFavorite;

    @Bind(R.id.llComment)
    LinearLayout llComment;

    /**
     * Shows the like count followed by a suffix string; it is set from cheats.getLikeCount() on
     * load and from the count returned by each like request.
     */
    @Bind(R.id.hivPraiseNumber)
    HorizontalIconView hivPraiseNumber;
    /**
     * Row of liker avatars rebuilt by setLikeListData; llGoodOverstoryLayout wraps it and is
     * hidden when the like list is empty, while ivMoreGood opens the full list.
     */
    @Bind(R.id.llGoodLayout)
    LinearLayout llGoodLayout;
    @Bind(R.id.ivMoreGood)
    ImageView ivMoreGood;
    @Bind(R.id.llGoodOverstoryLayout)
    LinearLayout llGoodOverstoryLayout;

    /**
     * Built from the application context and reused for every material, step, avatar and comment
     * row inflated on this page.
     */
    private LayoutInflater inflate;
    /**
     * Loading dialog opened in onCreate and closed by initData or by either failure callback. The
     * like and favorite handlers declare a local of the same name for their own dialogs.
     */
    private AlertView alertView;

    private Cheats cheats;  //详情对象
    /**
     * Taken from the intent in onCreate and sent as recipeId, so requests that use it do not
     * depend on cheats having loaded.
     */
    private int cheatsId; //详情ID

    /**
     * Result of the comment request. Every add path keeps its list no longer than
     * getPageInfo().getSize(), and setCommentData shows the more link once the list reaches that
     * size.
     */
    private CheatsCommentVo commentVo;

    /**
     * Set once in onCreate from the screen width. It is compared with the like list size to decide
     * whether the current user is appended and whether ivMoreGood is shown.
     */
    private int likePageSize;  //喜欢列表需要显示的记录数

    /**
     * True until onDestroy. The network callbacks check it before touching views, because a
     * response can be delivered after the activity is gone.
     */
    private boolean isRun = true;
    /**
     * Set by the detail and comment success callbacks. initData acts only when both are true,
     * which makes the fill independent of which response comes first.
     */
    private boolean reponse_cheats_ok = false;
    private boolean reponse_comment_ok = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_cheats);
        // Must follow setContentView, since the binder looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so CommentEvent posts reach
        // onEventMainThread only while the activity exists.
        EventBus.getDefault().register(this);
        // getExtras() is null for an intent without extras, so the launching intent has to carry
        // at least INTENT_CHEATS_ID.
        cheatsId = getIntent().getExtras().getInt(INTENT_CHEATS_ID);
        inflate = LayoutInflater.from(getApplicationContext());

        // Kept in a field because initData dismisses it after both responses have been handled,
        // and a failed request dismisses it as well.
        alertView = DialogUtil.showLoadingDialog(this, R.string.loading_data);
        int windowWidth = ScreenUtil.getScreenWidth(getApplicationContext());
        float moreLayoutwidth = getApplicationContext().getResources().getDimension(R.dimen.video_user_more);
        float moreRightMargin = getApplicationContext().getResources().getDimension(R.dimen.public_margin);

        float userLayoutwidth = getApplicationContext().getResources().getDimension(R.dimen.video_user_picture_width)
                + getApplicationContext().getResources().getDimension(R.dimen.video_user_picture_margin_left);

        // Number of avatars that fit beside the more button: the width left after the more button
        // and its margin, divided by one avatar plus its left margin, truncated by the int cast.
        // For example, with a width of 1080 px, more 48, margin 30 and avatar 90 plus 12: (1080 -
        // 48 - 30) / 102 = 9.82, so 9.
        likePageSize = (int) ((windowWidth - moreLayoutwidth - moreRightMargin) / userLayoutwidth);

        // The two requests below are sent without waiting for each other. Volley delivers both
        // callbacks on the main thread, so the flags need no locking.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("recipeId", cheatsId);
        HttpEngine.getInstance(getApplicationContext()).request("eater/details/getRecipeDetails.json",
                params, Cheats.class, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (isRun) {
                            cheats = (Cheats) response;
                            reponse_cheats_ok = true;
                            // Called from both success callbacks; whichever arrives first finds
                            // the other flag still false, and initData returns without doing
                            // anything.
                            initData();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure reponse_cheats_ok stays false, so initData never fills the
                        // page; the user is left with the error toast and the closed dialog.
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        if (isRun) {
                            alertView.dismiss();
                        }
                    }
                }
        );

        Map<String, Object> commentParams = new HashMap<String, Object>();
        commentParams.put("recipeId", cheatsId);
        HttpEngine.getInstance(getApplicationContext()).request("common/comment/getRecipeCommentList.json",
                commentParams, CheatsCommentVo.class, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (isRun) {
                            commentVo = (CheatsCommentVo) response;
                            // A recipe without comments may come with no list; later adds need one.
                            if (commentVo.getRecipeCommentList() == null) {
                                commentVo.setRecipeCommentList(new ArrayList<CommentItem>());
                            }
                            reponse_comment_ok = true;
                            initData();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed comment request likewise leaves its flag false, so even a
                        // successful detail response will not fill the page.
                        if (isRun) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            alertView.dismiss();
                        }
                    }
                }
        );
    }

    /**
     * 拦截发表评论和删除评论发送的通知
     *
     * @param commentEvent
     */
    public void onEventMainThread(CommentEvent commentEvent) {
        // EventBus calls this on the main thread for each CommentEvent posted while the activity
        // is registered, matched by the method name; a null event is ignored.
        if (commentEvent != null) {
            if (commentEvent.getState() == CommentEvent.STATE_ADD) {
                // An added comment is kept only while the list is below the page size. For
                // example, with size 10 and 10 comments shown, the new one is not added, and the
                // more link is already visible.
                if (commentVo.getRecipeCommentList().size() < commentVo.getPageInfo().getSize()) {
                    commentVo.getRecipeCommentList().add(commentEvent.getCommentItem());
                    setCommentData();
                }
            } else if (commentEvent.getState() == CommentEvent.STATE_DELETE) {
                // Compares getId() of each entry with the event's item, removes the first match
                // and redraws. break stops the loop because indices shift after remove; a comment
                // not in this list leaves it unchanged.
                for (int i = 0; i < commentVo.getRecipeCommentList().size(); i++) {
                    CommentItem commentItem = commentVo.getRecipeCommentList().get(i);
                    if (commentItem.getId() == commentEvent.getCommentItem().getId()) {
                        commentVo.getRecipeCommentList().remove(i);
                        setCommentData();
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops further events, and isRun false makes pending network
        // callbacks skip their view updates.
        EventBus.getDefault().unregister(this);
        isRun = false;
        super.onDestroy();
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    /**
     * 举报
     */
    @OnClick(R.id.ibReport)
    public void ibReportOnClick() {
        UserVo loginUser = UserInfoPreference.getLoginUser(getApplicationContext());
        // A user counts as logged in only with a stored UserVo that has a non-empty token;
        // otherwise the login screen opens instead.
        if (loginUser != null && !TextUtils.isEmpty(loginUser.getToken())) {
            Intent intent = new Intent(getApplicationContext(), ReportActivity.class);
            // Passes a fixed type code, this item's id, its user name and its description. Reading
            // cheats here relies on the detail response having arrived.
            intent.putExtra("intent_type", 2);
            intent.putExtra("intent_id", cheatsId);
            intent.putExtra("intent_name", cheats.getUserName());
            intent.putExtra("intent_description", cheats.getDescription());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 显示封面图片
     */
    @OnClick(R.id.ivPicture)
    public void ivPictureOnClick() {
        // Opens the cover image full size with the item name as title, using fields of the loaded
        // cheats.
        Intent intent = new Intent(getApplicationContext(), SingleImageActivity.class);
        intent.putExtra("intent_actionbar_title", cheats.getName());
        intent.putExtra("intent_image_url", cheats.getImagePath());
        startActivity(intent);
    }

    /**
     * 显示用户头图
     */
    @OnClick(R.id.ivUserPhoto)
    public void ivUserPhotoOnClick() {
        // Opens the same viewer with the item's user image, titled with the user name.
        Intent intent = new Intent(getApplicationContext(), SingleImageActivity.class);
        intent.putExtra("intent_image_url", cheats.getUserImage());
        intent.putExtra("intent_actionbar_title", cheats.getUserName());
        startActivity(intent);
    }

    /**
     * 显示更多点赞人员
     */
    @OnClick(R.id.ivMoreGood)
    public void ivMoreGoodOnClick() {
        // The full liker list screen loads its own data from the id alone.
        Intent intent = new Intent(getApplicationContext(), CheatsLikeMoreActivity.class);
        intent.putExtra("intent_cheats_id", cheatsId);
        startActivity(intent);
    }

    /**
     * 显示更多评论
     */
    @OnClick(R.id.tvMoreComment)
    public void tvMoreCommentOnClick() {
        // The full comment screen likewise receives only the id.
        Intent intent = new Intent(getApplicationContext(), CheatsCommentMoreActivity.class);
        intent.putExtra("intent_cheats_id", cheatsId);
        startActivity(intent);
    }

    /**
     * 点赞
     */
    @OnClick(R.id.hvlike)
    public void hvlikeOnClick() {
        final UserVo loginUser = UserInfoPreference.getLoginUser(getApplicationContext());
        // Besides the token, getAppUser() must be non-null, because the success path compares and
        // copies its id when updating the like list.
        if (loginUser == null || TextUtils.isEmpty(loginUser.getToken()) || loginUser.getAppUser() == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            Map<String, Object> likeParams = new HashMap<String, Object>();
            likeParams.put("recipeId", cheatsId);
            // Local dialog for this request only, captured by the callbacks below. It shadows the
            // field, so the loading dialog is left alone.
            final AlertView alertView;
            // The action sent follows the current state: a liked item sends the cancel action and
            // anything else sends 1. isLike is not changed until the server answers.
            if (cheats.getIsLike() == VoParamConstant.LIKE_TYPE_LIKE) {
                likeParams.put("actionType", HttpConstants.ACTION_TYPE_CANCEL);
                alertView = DialogUtil.showLoadingDialog(this, "正在提交取消点赞信息..");
            } else {
                likeParams.put("actionType", 1);
                alertView = DialogUtil.showLoadingDialog(this, "正在提交点赞信息..");
            }
            HttpEngine.getInstance(getApplicationContext()).request("common/like/recipeLikeAction.json", likeParams,
                    Integer.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (isRun) {
                                // The server's reply is the new like count, shown as given rather
                                // than computed from the old value.
                                Integer likeCount = (Integer) response;
                                //点赞信息改变
                                hivPraiseNumber.setText(likeCount + getApplicationContext().getResources().getString(R.string.randomphoto_detail_like_suffix));

                                // isLike still holds the state from before the request, so this
                                // branch means the request just cancelled a like.
                                if (cheats.getIsLike() == VoParamConstant.LIKE_TYPE_LIKE) {
                                    cheats.setIsLike(VoParamConstant.LIKE_TYPE_UNLIKE);
                                    // Posts 0 for an unlike and 1 for a like, with this id, so
                                    // other screens can update their own copy.
                                    EventBus.getDefault().post(new CheatsLikeEvent(0, cheatsId));
                                    //取消点赞
                                    for (int i = 0; i < cheats.getRecipeLikeList().size(); i++) {
                                        CheatsLike cheatsLike = cheats.getRecipeLikeList().get(i);
                                        // An entry whose user id matches the login user is removed
                                        // from the like list, and the avatar row is redrawn.
                                        if (cheatsLike.getUserId() == loginUser.getAppUser().getId()) {
                                            cheats.getRecipeLikeList().remove(i);
                                            setLikeListData();
                                        }
                                    }
                                    // setLikeListData does nothing for an empty list, so the
                                    // wrapper is hidden here once the last like is gone.
                                    if (cheats.getRecipeLikeList().isEmpty()) {
                                        llGoodOverstoryLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    cheats.setIsLike(VoParamConstant.LIKE_TYPE_LIKE);
                                    EventBus.getDefault().post(new CheatsLikeEvent(1, cheatsId));
                                    llGoodOverstoryLayout.setVisibility(View.VISIBLE);
                                    //添加到点赞数据中
                                    if (cheats == null || cheats.getRecipeLikeList() == null || cheats.getRecipeLikeList().isEmpty()) {
                                        // With no list or an empty one, the current user becomes
                                        // the first avatar.
                                        setSelfInfoToLike(loginUser);
                                    } else {
                                        // Otherwise the user is appended only while the row has
                                        // room. For example, with likePageSize 9 and 9 avatars
                                        // shown, nothing is appended and the row stays full.
                                        if (cheats.getRecipeLikeList().size() < likePageSize) {
                                            setSelfInfoToLike(loginUser);
                                        }
                                    }
                                }
                                //设置样式
                                likeStateStyle();
                                alertView.dismiss();
                            }
                        }

                        /**
                         * 将自己的点赞信息添加到cheats实体对象的recipeLikeList中,并刷新喜欢列表
                         * @param loginUser  当前登录信息
                         */
                        private void setSelfInfoToLike(UserVo loginUser) {
                            // Only the user id and image are filled in, which is all that
                            // setLikeListData and the avatar's click handler read.
                            CheatsLike cheatsLike = new CheatsLike();
                            cheatsLike.setUserId(loginUser.getAppUser().getId());
                            cheatsLike.setUserImage(loginUser.getAppUser().getImagePath());
                            List<CheatsLike> cheatsLikes;
                            // A missing list is replaced by a new one and set back on cheats, so
                            // later unlikes and size checks see that same list.
                            if (cheats.getRecipeLikeList() == null) {
                                cheatsLikes = new ArrayList<CheatsLike>();
                            } else {
                                cheatsLikes = cheats.getRecipeLikeList();
                            }
                            cheatsLikes.add(cheatsLike);
                            cheats.setRecipeLikeList(cheatsLikes);
                            setLikeListData();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (isRun) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                alertView.dismiss();
                            }
                        }
                    }
            );
        }
    }

    /**
     * 评论
     */
    @OnClick(R.id.llComment)
    public void llCommentOnClick() {
        UserVo loginUser = UserInfoPreference.getLoginUser(getApplicationContext());
        // Unlike the like and favorite handlers, this one requires only a token; the popup itself
        // sends the comment.
        if (loginUser == null || TextUtils.isEmpty(loginUser.getToken())) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            String inputHint = "评论" + cheats.getName();
            // The last two arguments are 0 here, where the reply path passes the comment's
            // getReplyCommentId() and getUserId(). The popup is anchored on the comment bar.
            final SendCheatsCommentPopupWindow sendRandomPhotoCommentPopupWindow = new SendCheatsCommentPopupWindow(getApplicationContext(), inputHint, cheats.getId(), 0, 0);
            sendRandomPhotoCommentPopupWindow.showPopupWindow(llComment);
            sendRandomPhotoCommentPopupWindow.setSenCommentListener(new SendCheatsCommentPopupWindow.SenCommentListener() {
                @Override
                public void sendSuccess(CommentItem commentItem) {
                    // A sent comment is added only below the page size cap, the same rule
                    // onEventMainThread applies.
                    if (commentVo.getRecipeCommentList().size() < commentVo.getPageInfo().getSize()) {
                        commentVo.getRecipeCommentList().add(commentItem);
                        setCommentData();
                    }
                }
            });
        }
    }

    /**
     * 收藏
     */
    @OnClick(R.id.hvFavorite)
    public void hvFavoriteOnClick() {
        UserVo loginUser = UserInfoPreference.getLoginUser(getApplicationContext());
        // Uses the same login rule as the like handler.
        if (loginUser == null || TextUtils.isEmpty(loginUser.getToken()) || loginUser.getAppUser() == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            Map<String, Object> favoriteParams = new HashMap<String, Object>();
            favoriteParams.put("recipeId", cheatsId);
            final AlertView alertView;
            // The action follows the current favorite state: cancel for a favorited item, 1
            // otherwise. isFavorite changes only in the success callback.
            if (cheats.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
                favoriteParams.put("actionType", HttpConstants.ACTION_TYPE_CANCEL);
                alertView = DialogUtil.showLoadingDialog(this, "正在提交取消收藏信息..");
            } else {
                favoriteParams.put("actionType", 1);
                alertView = DialogUtil.showLoadingDialog(this, "正在提交收藏信息..");
            }
            HttpEngine.getInstance(getApplicationContext()).request("common/favorite/recipeFavoriteAction.json", favoriteParams,
                    Integer.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (isRun) {
                                // The integer reply is not used. The state flips, and a
                                // CheatsFavoriteEvent with 0 or 1 tells other screens.
                                if (cheats.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
                                    cheats.setIsFavorite(VoParamConstant.FAVORITE_TYPE_UNFAVORITE);
                                    EventBus.getDefault().post(new CheatsFavoriteEvent(0, cheatsId));
                                } else {
                                    cheats.setIsFavorite(VoParamConstant.FAVORITE_TYPE_FAVORITE);
                                    EventBus.getDefault().post(new CheatsFavoriteEvent(1, cheatsId));
                                }
                                //设置样式
                                favoriteStateStyle();
                            }
                            alertView.dismiss();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (isRun) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                alertView.dismiss();
                            }
                        }
                    }
            );
        }
    }

    /**
     * 分享
     */
    @OnClick(R.id.hvShare)
    public void hvShareOnClick() {
        // Shares through the base activity's setShareContent with the cover image resolved by
        // ImageUtil.imageUrl, the item name and the description.
        UMImage umImage = new UMImage(getApplicationContext(), ImageUtil.imageUrl(cheats.getImagePath()));
        // Web link is SHARE_CHEATS followed by "id=" and the id; for id 42 that gives SHARE_CHEATS
        // + "id=42".
        String html5Path = HttpConstant.SHARE_CHEATS + "id=" + cheatsId;
        setShareContent(umImage, cheats.getName(), cheats.getDescription(),
                html5Path, cheatsId, VoParamConstant.SHARE_TYPE_CHEATS);
    }

    /**
     * Runs after each success callback and does its work only on the second one. The dialog is
     * closed after the page is filled and after the optional comment popup is shown.
     */
    private void initData() {
        if (reponse_cheats_ok && reponse_comment_ok) {
            setCheatsData();

            Bundle bundle = getIntent().getExtras();
            boolean open_comment = bundle.getBoolean(INTENT_OPEN_COMMENT, false);
            if (open_comment) {
                llCommentOnClick();
            }

            alertView.dismiss();
        }
    }

    /**
     * Fills every section from cheats. Material and step rows are appended without clearing their
     * containers, so this must run once per page; likes and comments are redrawn by their own
     * methods, which later updates call again.
     */
    private void setCheatsData() {
        tvActionbarTitle.setText(cheats.getName() + "详细");

        LogUtils.i("秘籍详细 id = " + cheats.getId());

        // The cover's layout params are changed in place to the full screen width and a height
        // derived from the image's own size, before the image starts loading.
        ViewGroup.LayoutParams layoutParams = ivPicture.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(getApplicationContext());
        layoutParams.height = ImageUtil.computePictureHeight(getApplicationContext(),
                cheats.getImageWidth(), cheats.getImageHeight());
        ImageUtil.loadImageToMedium(getApplicationContext(), cheats.getImagePath(), ivPicture);

        tvName.setText(cheats.getName());
        ImageUtil.loadImageToSmall(getApplicationContext(), cheats.getUserImage(), ivUserPhoto);
        tvUserName.setText(cheats.getUserName());
        tvDescription.setText(cheats.getDescription());

        tvDifficulty.setText(cheats.getDifficulty());
        // For example, min 10 and max 20 give "10-20分钟".
        String spendTime = cheats.getMinSpendTime() + "-" + cheats.getMaxSpendTime() + "分钟";
        tvSpendTime.setText(spendTime);

        // Both the list and its surrounding layout are hidden when there are no materials.
        if (cheats.getRecipeMaterialList() == null || cheats.getRecipeMaterialList().isEmpty()) {
            llcheatsMaterialList.setVisibility(View.GONE);
            llcheatsMaterialListLayout.setVisibility(View.GONE);
        } else {
            llcheatsMaterialList.setVisibility(View.VISIBLE);
            llcheatsMaterialListLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < cheats.getRecipeMaterialList().size(); i++) {
                View rootView = inflate.inflate(R.layout.layout_cheats_detail_material_item, null);
                CheatsMateria cheatsMateria = cheats.getRecipeMaterialList().get(i);
                TextView tvMaterialName = (TextView) rootView.findViewById(R.id.tvMaterialName);
                TextView tvQuantity = (TextView) rootView.findViewById(R.id.tvQuantity);
                View vLines = rootView.findViewById(R.id.vLines);
                tvMaterialName.setText(cheatsMateria.getMaterialName());
                tvQuantity.setText(cheatsMateria.getQuantity());
                // The divider is hidden on the last row only; with three materials, rows 0 and 1
                // keep it and row 2 loses it.
                if (i == cheats.getRecipeMaterialList().size() - 1) {
                    vLines.setVisibility(View.GONE);
                }
                llcheatsMaterialList.addView(rootView);
            }
        }
        if (cheats.getRecipeStepList() == null || cheats.getRecipeStepList().isEmpty()) {
            llCheatsStepList.setVisibility(View.GONE);
        } else {
            llCheatsStepList.setVisibility(View.VISIBLE);

            //将图片的地址集合传递到下一个页面
            final List<String> pictureList = new ArrayList();
            final List<String> titleList = new ArrayList();
            // Both lists are filled before any row is built, so every step's click handler passes
            // the complete image and description lists; the index then picks where the viewer
            // starts.
            for (CheatsStep cheatsStep : cheats.getRecipeStepList()) {
                pictureList.add(cheatsStep.getImagePath());
                titleList.add(cheatsStep.getDescription());
            }

            for (int i = 0; i < cheats.getRecipeStepList().size(); i++) {

                final CheatsStep cheatsStep = cheats.getRecipeStepList().get(i);

                View rootView = inflate.inflate(R.layout.layout_cheats_detail_step_item, null);
                final StepViewHolder viewHolder = new StepViewHolder(rootView);

                ViewGroup.LayoutParams ivImagePathLayoutParams = viewHolder.ivImagePath.getLayoutParams();
                ivImagePathLayoutParams.width = ScreenUtil.getScreenWidth(getApplicationContext());
                ivImagePathLayoutParams.height = ImageUtil.computePictureHeight(getApplicationContext(),
                        cheatsStep.getImageWidth(), cheatsStep.getImageHeight());

                ImageUtil.loadImageToMedium(getApplicationContext(), cheatsStep.getImagePath(), viewHolder.ivImagePath);

                viewHolder.tvSeqNo.setText(String.valueOf(cheatsStep.getSeqNo()));
                // Each row shows its own seqNo against the total number of steps, for example 2
                // and 5.
                viewHolder.tvSeqCount.setText(String.valueOf(cheats.getRecipeStepList().size()));
                viewHolder.tvDescription.setText(cheatsStep.getDescription());

                llCheatsStepList.addView(rootView);

                // Copied to a final local so the click listener can capture this row's index.
                final int finalI = i;
                viewHolder.ivImagePath.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), ImageViewerActivity.class);
                        intent.putExtra("image_index", finalI);
                        intent.putExtra("image_url_list", (Serializable) pictureList);
                        intent.putExtra("image_title_list", (Serializable) titleList);
                        startActivity(intent);
                    }
                });
            }
        }

        // Uses the same count-plus-suffix format as the like response.
        hivPraiseNumber.setText(cheats.getLikeCount() + getApplicationContext().getResources().getString(R.string.randomphoto_detail_like_suffix));

        // Hidden first; setLikeListData shows it again only when the like list has entries.
        llGoodOverstoryLayout.setVisibility(View.GONE);
        setLikeListData();
        // The more button appears only when the like list is at least likePageSize long; with 9 as
        // the limit, 8 likes hide it and 9 show it.
        if (cheats.getRecipeLikeList() == null || cheats.getRecipeLikeList().size() < likePageSize) {
            ivMoreGood.setVisibility(View.GONE);
        } else {
            ivMoreGood.setVisibility(View.VISIBLE);
        }
        // Hidden first; setCommentData shows it only when there are comments.
        llCommentRootLayout.setVisibility(View.GONE);
        setCommentData();

        // Sets the like and favorite buttons to match the loaded state.
        likeStateStyle();
        favoriteStateStyle();
    }

    /**
     * 喜欢列表的显示
     */
    private void setLikeListData() {
        // Clears and rebuilds the avatar row from cheats' like list and makes its wrapper visible.
        // An empty or missing list leaves the views unchanged, so callers hide the wrapper
        // themselves.
        if (cheats != null && cheats.getRecipeLikeList() != null && !cheats.getRecipeLikeList().isEmpty()) {
            llGoodOverstoryLayout.setVisibility(View.VISIBLE);
            // Clearing first is needed because this runs again after every like or unlike.
            llGoodLayout.removeAllViews();
            for (int i = 0; i < cheats.getRecipeLikeList().size(); i++) {
                final CheatsLike cheatsLike = cheats.getRecipeLikeList().get(i);
                View userPictureLayout = inflate.inflate(R.layout.layout_like_user_picture, null);
                ImageView ivUserGoodPhoto = (ImageView) userPictureLayout.findViewById(R.id.ivUserPhoto);
                ImageUtil.loadImageToSmall(getApplicationContext(), cheatsLike.getUserImage(), ivUserGoodPhoto);
                llGoodLayout.addView(userPictureLayout);

                //设置点击事件
                userPictureLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens that liker's profile by user id.
                        Intent intent = new Intent(getApplicationContext(), OtherUserInfoActivity.class);
                        intent.putExtra("intent_user_id", cheatsLike.getUserId());
                        startActivity(intent);
                    }
                });

            }
        }
    }

    /**
     * 评论列表的显示
     */
    private void setCommentData() {

        // The more link shows once the list reaches the page size: with size 10, 10 comments show
        // it and 9 hide it. Adds stop at that size, so the list never grows past it here.
        if (commentVo.getRecipeCommentList().size() < commentVo.getPageInfo().getSize()) {
            tvMoreComment.setVisibility(View.GONE);
        } else {
            tvMoreComment.setVisibility(View.VISIBLE);
        }

        if (commentVo == null || commentVo.getRecipeCommentList() == null || commentVo.getRecipeCommentList().isEmpty()) {
            llCommentRootLayout.setVisibility(View.GONE);
        } else {
            llCommentRootLayout.setVisibility(View.VISIBLE);

            // Cleared so each call redraws the full list after adds and deletes.
            llCommentLayout.removeAllViews();

            for (int i = 0; i < commentVo.getRecipeCommentList().size(); i++) {
                final CommentItem commentItem = commentVo.getRecipeCommentList().get(i);

                View rootView = inflate.inflate(R.layout.layout_details_comment, null);
                CommentViewHolder commentViewHolder = new CommentViewHolder(rootView);

                ImageUtil.loadImageToSmall(getApplicationContext(), commentItem.getUserImage(), commentViewHolder.ivCommentUserPhoto);
                // Tapping a commenter's avatar opens that user's profile.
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
                // A positive reply user id marks a reply. The text becomes the reply label, then
                // the replied-to user's name between spaces, each in its own color, then the
                // comment.
                if (commentItem.getReplyUserId() > 0) {
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    // "回复"二字
                    SpannableString replyLabelSpan = new SpannableString("回复");
                    ForegroundColorSpan colorReplySpan = new ForegroundColorSpan(getApplicationContext().getResources()
                            .getColor(R.color.reply_text_color));
                    // SPAN_INCLUSIVE_EXCLUSIVE over 0 to length colors the whole label, and text
                    // appended after it does not take the color.
                    replyLabelSpan.setSpan(colorReplySpan, 0, replyLabelSpan.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    stringBuilder.append(replyLabelSpan);

                    //修改回复人的颜色
                    SpannableString replyUserSpan = new SpannableString(" " + commentItem.getReplyUserName() + " ");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getApplicationContext().getResources()
                            .getColor(R.color.reply_user_text_color));
                    replyUserSpan.setSpan(colorSpan, 0, replyUserSpan.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    stringBuilder.append(replyUserSpan);
                    // The comment itself is appended without a span, so it keeps the view's
                    // default color.
                    stringBuilder.append(commentItem.getComment());
                    commentViewHolder.ivComment.setText(stringBuilder);
                } else {
                    commentViewHolder.ivComment.setText(commentItem.getComment());
                }

                llCommentLayout.addView(rootView);
                final int finalI = i;
                // Tapping a row opens a popup anchored on it that offers reply and delete for this
                // comment.
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OperationCommentItemPopupWindow operationCommentItemPopupWindow = new OperationCommentItemPopupWindow(getApplicationContext(), commentItem,
                                new OperationCommentItemPopupWindow.OnClickListener() {
                                    @Override
                                    public void clickReplyUser(OperationCommentItemPopupWindow popupWindow) {
                                        popupWindow.dismiss();
                                        UserVo userVo = UserInfoPreference.getLoginUser(getApplicationContext());
                                        if (userVo == null || TextUtils.isEmpty(userVo.getToken())) {
                                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                            startActivity(intent);
                                        } else {
                                            String inputHint = "评论" + cheats.getName();
                                            // A reply passes the tapped comment's
                                            // getReplyCommentId() and getUserId() where the
                                            // comment bar passes 0 and 0.
                                            final SendCheatsCommentPopupWindow sendRandomPhotoCommentPopupWindow = new SendCheatsCommentPopupWindow(getApplicationContext(), inputHint, cheats.getId(),
                                                    commentItem.getReplyCommentId(), commentItem.getUserId());
                                            sendRandomPhotoCommentPopupWindow.showPopupWindow(llComment);
                                            sendRandomPhotoCommentPopupWindow.setSenCommentListener(new SendCheatsCommentPopupWindow.SenCommentListener() {
                                                @Override
                                                public void sendSuccess(CommentItem commentItem) {
                                                    if (commentVo.getRecipeCommentList().size() < commentVo.getPageInfo().getSize()) {
                                                        commentVo.getRecipeCommentList().add(commentItem);
                                                        setCommentData();
                                                    }
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void clickReplyDelete(OperationCommentItemPopupWindow popupWindow) {
                                        popupWindow.dismiss();
                                        UserVo userVo = UserInfoPreference.getLoginUser(getApplicationContext());
                                        if (userVo == null || TextUtils.isEmpty(userVo.getToken())) {
                                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                            startActivity(intent);
                                        } else {
                                            Map<String, Object> params = new HashMap<String, Object>();
                                            params.put("recipeCommentId", commentItem.getId());
                                            // Deletes by the comment's id. Only the success
                                            // callback changes the list, so a failed delete leaves
                                            // the row shown.
                                            HttpEngine.getInstance(getApplicationContext()).request("common/comment/delRecipeComment.json",
                                                    params, Object.class, new Response.Listener() {
                                                        @Override
                                                        public void onResponse(Object response) {
                                                            if (isRun) {
                                                                ToastUtil.getDebugToastMeg(getApplicationContext(), "删除成功");
                                                                // Removes this row's comment object, then
                                                                // re-renders.
                                                                commentVo.getRecipeCommentList().remove(commentItem);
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
                                                    }
                                            );
                                        }
                                    }
                                });
                        operationCommentItemPopupWindow.showPopupWindow(rootView);
                    }
                });
            }
        }
    }

    /**
     * Holds one comment row's views; the constructor binds them inside the given row view through
     * the matching binder.
     */
    static class CommentViewHolder {
        @Bind(R.id.ivComment)
        TextView ivComment;
        @Bind(R.id.ivCommentUserPhoto)
        SelectableRoundedImageView ivCommentUserPhoto;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvCreatedDate)
        TextView tvCreatedDate;

        CommentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 喜欢状态的ui变化
     */
    private void likeStateStyle() {
        // Only the two known like values change the button; any other value leaves icon, color and
        // label as they were.
        if (cheats.getIsLike() == VoParamConstant.LIKE_TYPE_LIKE) {
            hvlike.setIconId(R.mipmap.layout_icon_good_click);
            hvlike.setTextColor(R.color.tv_yellow);
            hvlike.setText("已赞");
        } else if (cheats.getIsLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
            hvlike.setIconId(R.mipmap.layout_icon_good_default);
            hvlike.setTextColor(R.color.tv_black);
            hvlike.setText("赞");
        }
    }

    /**
     * 收藏状态的ui变化
     */
    private void favoriteStateStyle() {
        // The favorite button follows the same rule for its two states.
        if (cheats.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
            hvFavorite.setIconId(R.mipmap.layout_icon_collect_click);
            hvFavorite.setTextColor(R.color.tv_yellow);
            hvFavorite.setText("已收藏");
        } else if (cheats.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_UNFAVORITE) {
            hvFavorite.setIconId(R.mipmap.layout_icon_collect_default);
            hvFavorite.setTextColor(R.color.tv_black);
            hvFavorite.setText("收藏");
        }
    }


    /**
     * Holds one step row's views, bound from the row view in the constructor.
     */
    static class StepViewHolder {
        @Bind(R.id.ivImagePath)
        ImageView ivImagePath;
        @Bind(R.id.tvSeqNo)
        TextView tvSeqNo;
        @Bind(R.id.tvSeqCount)
        TextView tvSeqCount;
        @Bind(R.id.tvDescription)
        TextView tvDescription;

        StepViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
