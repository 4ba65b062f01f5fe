/*
 * Shows one foodie post (a Youchi) with its comment thread, and lets the logged-in user comment on
 * it, report it and page through older comments. onCreate sends users with no cached login to the
 * login screen; otherwise it binds views, builds the list, reads the post id from the intent and
 * calls loadData. A successful post fetch triggers loadCommentList, which rebuilds the adapter
 * from comment page 1. Scrolling to the end, or tapping the footer's reload, calls
 * loadNextPageCommentList, which appends later pages. The methods share foodieId, youchi,
 * currentPageNumber and youchiCommentList, which holds the last page received.
 */
package com.garritia.youchi.activity.foodiehome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.common.BaseFragmentActivityByShare;
import com.garritia.youchi.activity.producttype.ReportActivity;
import com.garritia.youchi.adapter.recyclerview.YouchiCommentAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.serverobj.AppUser;
import com.garritia.youchi.vo.serverobj.Youchi;
import com.garritia.youchi.vo.serverobj.YouchiComment;
import com.garritia.youchi.vo.serverobj.YouchiCommentList;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FoodieHomeDetailsActivity extends BaseFragmentActivityByShare {
    /**
     * Read with getLong, so the caller must put a long; a missing key reads as 0.
     */
    public final static String INTENT_KEY_FOODIE_HOME_ID = "foodie_home_id";

    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.recyclerView_main)
    UltimateRecyclerView recyclerViewMain;
    @Bind(R.id.edit_text_comment)
    EditText editTextComment;
    @Bind(R.id.button_send_comment)
    Button buttonSendComment;
    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;

    /**
     * Sent as youchiId in the post, comment-list and next-page requests; it stays 0 until
     * loadIntentData runs.
     */
    private long foodieId = 0;
    private YouchiCommentAdapter youchiCommentAdapter;
    /**
     * The most recently received comment page; loadNextPageCommentList checks its isLastPage(),
     * and a null value stops further paging.
     */
    private YouchiCommentList youchiCommentList;
    private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;
    /**
     * Set only by the loadData response; until then the send button does nothing, and it is passed
     * to each new comment adapter.
     */
    private Youchi youchi;
    private LinearLayoutManager layoutManager;
    /**
     * One-based number of the last comment page requested; 0 before the first load.
     */
    private int currentPageNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_foodiehome_details);

        // Login is checked before binding, so the loads below, which read the cached user's token,
        // only run when a user exists.
        if (UserInfoCache.getLoginUser(getApplicationContext()) == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Views must be bound first because the init methods use them, and loadIntentData must
            // precede loadData because loadData sends foodieId.
            ButterKnife.bind(this);
            initRecyclerView();
            initOtherView();
            loadIntentData();
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // References are cleared and the content swapped to an empty layout before the superclass
        // teardown.
        youchi = null;
        layoutManager = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    /**
     * Opens the report screen with the token, originalType 1 and the post id under
     * "type_recipeid"; a missing user or empty token goes to login instead.
     */
    @OnClick(R.id.ibReport)
    public void ibReportOnClick() {
        UserVo userVo = UserInfoCache.getLoginUser(getApplicationContext());
        if(userVo != null && !TextUtils.isEmpty(userVo.getToken())) {
            Intent intent = new Intent(getApplicationContext(), ReportActivity.class);
            intent.putExtra("TYPE_TOKEN", userVo.getToken());
            intent.putExtra("type_originalType", 1);
            intent.putExtra("type_recipeid", foodieId);
            intent.putExtra("type_actionbar_title", "举报");
            startActivity(intent);
        }else{
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    private void initOtherView() {
        this.buttonSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = editTextComment.getText().toString();
                // Whitespace-only text is ignored, but accepted text is sent untrimmed; nothing is
                // sent before the post has loaded.
                if (msg != null && !msg.trim().isEmpty() && youchi != null) {
                    sendComment(msg);
                }
            }
        });

        this.editTextComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scroll to the last item runs 1000 ms after the tap; the checks make it a
                // no-op when no adapter exists yet or the list is empty.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (layoutManager != null && youchiCommentAdapter != null && youchiCommentAdapter.getItemCount() > 0) {
                            layoutManager.scrollToPosition(youchiCommentAdapter.getItemCount() - 1);
                        }
                    }
                }, 1000);

            }
        });
    }

    public void loadIntentData() {
        // Bundle.getLong returns 0 when the key is absent.
        foodieId = getIntent().getExtras().getLong(INTENT_KEY_FOODIE_HOME_ID);
    }

    public void loadData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("youchiId", this.foodieId);
        // Safe to dereference here only because onCreate calls this after confirming a cached
        // user.
        params.put("token", UserInfoCache.getLoginUser(getApplicationContext()).getToken());
        HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "youchi/getReadilyBeatOrFollowRecipeDetail.json", Youchi.class, params,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // Comments are loaded only after the post arrives, because each comment
                        // adapter is built with youchi.
                        youchi = (Youchi) response;
                        loadCommentList();

                        // If getRecipe() returns null, the resulting exception is caught and the
                        // fixed fallback title is shown instead.
                        try {
                            tvActionbarTitle.setText(youchi.getRecipe().getName());
                        } catch (Exception e) {
                            tvActionbarTitle.setText("随手拍");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                });
    }

    public void loadCommentList() {
        // Always restarts at page 1: the field is zeroed and then pre-incremented into the
        // request. Example: with previous page 3, the request asks for pageNo 1 and the field
        // becomes 1; on error it goes back to 3.
        final int previousPageNumber = currentPageNumber;
        this.currentPageNumber = 0;

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("youchiId", this.foodieId);
        params.put("pageNo", ++currentPageNumber);

        HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "youchi/getCommentListByYouchiId.json", YouchiCommentList.class, params,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The old adapter's list is cleared and redrawn before it is replaced, so
                        // stale rows are not kept.
                        if (youchiCommentAdapter != null) {
                            if (youchiCommentAdapter.getYouchiCommentList() != null) {
                                youchiCommentAdapter.getYouchiCommentList().clear();
                            }
                            youchiCommentAdapter.notifyDataSetChanged();
                        }

                        youchiCommentList = (YouchiCommentList) response;
                        // A new adapter is built on every refresh; a null response gives it a null
                        // list, and youchiCommentList now points at page 1, so paging restarts
                        // from there.
                        youchiCommentAdapter = new YouchiCommentAdapter(youchiCommentList == null ? null : youchiCommentList.getContent(), youchi, FoodieHomeDetailsActivity.this);
                        recyclerViewMain.setAdapter(youchiCommentAdapter);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        currentPageNumber = previousPageNumber;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                });
    }

    public void loadNextPageCommentList() {
        // With no page received yet, or when the last page is reached, the footer shows that
        // everything is loaded and no request is made.
        if (youchiCommentList == null || youchiCommentList.isLastPage()) {
            footNextPageCtrlViewCtrl.setLoadingAll();
        } else {
            footNextPageCtrlViewCtrl.setLoadingState();

            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("youchiId", this.foodieId);
            // Pre-increment asks for the next page: after page 1 it requests 2. The error handler
            // decrements, so a retry asks for 2 again.
            params.put("pageNo", ++currentPageNumber);

            HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "youchi/getCommentListByYouchiId.json", YouchiCommentList.class, params,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            footNextPageCtrlViewCtrl.setLoadingFinish();
                            // Overwritten with the newest page so the next isLastPage check
                            // reflects it; a null response leaves it null, which stops later
                            // paging.
                            youchiCommentList = (YouchiCommentList) response;
                            if (youchiCommentList != null) {
                                // Appends this page's comments to the existing adapter instead of
                                // rebuilding it.
                                youchiCommentAdapter.addYouchiCommentList(youchiCommentList.getContent());
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            footNextPageCtrlViewCtrl.setLoadingFail();
                            currentPageNumber--;
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        }
                    });
        }
    }

    public void initRecyclerView() {
        this.recyclerViewMain.setHasFixedSize(true);

        // Kept in a field so the comment box's delayed scroll can reach the last item.
        this.layoutManager = new LinearLayoutManager(getApplicationContext());
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerViewMain.setLayoutManager(this.layoutManager);

        // The footer's reload tap retries the same next-page load that scrolling triggers.
        footNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
        footNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPageCommentList();
            }
        });

        this.recyclerViewMain.enableLoadmore();
        this.recyclerViewMain.setItemAnimator(new DefaultItemAnimator());
        // The listener ignores both counts and lets loadNextPageCommentList decide from
        // youchiCommentList whether to fetch.
        this.recyclerViewMain.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                loadNextPageCommentList();
            }
        });
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    private void sendComment(final String message) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserInfoCache.getLoginUser(getApplicationContext()).getToken());
        // Uses the loaded post's own id rather than foodieId; the send button only calls this once
        // youchi is non-null.
        params.put("youchiId", youchi.getId());
        params.put("comment", message);

        // The field is cleared and the keyboard hidden before the request, so after a failure only
        // the toast appears and the text is not restored.
        this.editTextComment.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.editTextComment.getWindowToken(), 0);

        HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "youchi/saveComment.json", Object.class, params,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // On success, page 1 is reloaded, so the new comment comes from the
                        // server's list and paging resets to page 1.
                        loadCommentList();
                        editTextComment.setText("");
                        Toast.makeText(getApplicationContext(), "评论成功", Toast.LENGTH_SHORT).show();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editTextComment.getWindowToken(), 0);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "发送失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds a comment from the cached user's registered AppUser, stamped with the current time in
     * milliseconds as a string, and adds it to the displayed list without a server call.
     */
    public void sendLocalCommend(String text) {
        YouchiComment youchiComment = new YouchiComment();
        AppUser appUser = UserInfoCache.getLoginUser(getApplicationContext()).getRegedAppUser();

        youchiComment.setUserImage(appUser.getImagePath());
        youchiComment.setUserName(appUser.getNickName());
        youchiComment.setLevelName(appUser.getLevelName());
        youchiComment.setCreatedDate(String.valueOf(new Date().getTime()));
        youchiComment.setComment(text);

        // If the adapter has a list, the comment is appended to it; if its list is null, it is
        // wrapped in a new list and added through addYouchiCommentList; with no adapter, nothing
        // is shown.
        if (youchiCommentAdapter != null && youchiCommentAdapter.getYouchiCommentList() != null) {
            this.youchiCommentAdapter.getYouchiCommentList().add(youchiComment);
            this.youchiCommentAdapter.notifyDataSetChanged();
        } else if (youchiCommentAdapter != null && youchiCommentAdapter.getYouchiCommentList() == null) {
            List<YouchiComment> youchiCommentList = new ArrayList<YouchiComment>();
            youchiCommentList.add(youchiComment);
            this.youchiCommentAdapter.addYouchiCommentList(youchiCommentList);
            this.youchiCommentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the post header's views, each bound by id through ButterKnife when the holder is
     * constructed.
     */
    static class HeaderViewHolder {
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

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
