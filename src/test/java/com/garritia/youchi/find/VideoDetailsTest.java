/*
 * Opens VideoDetailsActivity for a seeded video id and checks its page and social actions against
 * the FakeServer store. The page checks cover the likers, recommended videos and comments shown.
 * The action checks cover liking, favouriting, commenting, replying, deleting, and the paged lists
 * of comments and likers. Comment input, reply and delete go through the latest PopupWindow the
 * app shows, whose content view is searched by id. Most checks pair what the screen shows with a
 * store count filtered to video targets and the video id, so both the screen and the server must
 * change. Tests start as a guest, and loginAs stores a seeded user first where an action needs
 * one.
 */
package com.garritia.youchi.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.VideoPlayerActivity;
import com.garritia.youchi.activity.details.VideoDetailsActivity;
import com.garritia.youchi.activity.more.VideoCommentMoreActivity;
import com.garritia.youchi.activity.more.VideoLikeMoreActivity;
import com.garritia.youchi.activity.otherUser.OtherUserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** FIND-5 a video's page; SOC-1..7 on a video: like, favourite, comment, reply, delete, all comments, likers */
@Config(qualifiers = "w360dp-h2000dp")
public class VideoDetailsTest extends FindTest {

    /**
     * Only the video id travels in the Intent; the page counts as loaded once the title text shows
     * somewhere in the window and tvTitle is visible.
     */
    private VideoDetailsActivity open(int videoId, String title) {
        Intent intent = new Intent(context(), VideoDetailsActivity.class).putExtra(VideoDetailsActivity.INTENT_VIDEO_ID, videoId);
        VideoDetailsActivity activity = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
        waitFor("video " + title, () -> withText(activity.findViewById(R.id.tvTitle).getRootView(), title) != null
                && activity.findViewById(R.id.tvTitle).getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Counts rows for this one video across all users, so callers learn totals rather than one
     * user's share.
     */
    private static int count(String collection, int videoId) {
        return server.store().count(collection, "targetType", "video", "targetId", videoId);
    }

    private static View popup() {
        // The application's shadow holds the most recently created PopupWindow; the assertion
        // fails if it has already been dismissed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** writes text into the comment popup and sends it */
    private static void send(String text) {
        // Text is set directly on etInput rather than typed, and sending goes through click, so
        // the popup must be laid out and shown.
        View popup = popup();
        ((EditText) popup.findViewById(R.id.etInput)).setText(text);
        click(popup.findViewById(R.id.btnSend));
    }

    private static String started(VideoDetailsActivity activity) {
        // getNextStartedActivity removes the Intent it returns, so two calls report two different
        // started screens in order.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void find5_pageShowsVideoLikersRecommendedAndComments() {
        VideoDetailsActivity activity = open(1, "三分钟学会番茄炒蛋");
        assertEquals("三分钟学会番茄炒蛋视频", texts(activity.findViewById(R.id.tvActionbarTitle)).get(0));
        // Video 1 has two seeded likers: the count text and the two avatar children of
        // lllikeLayout must agree.
        assertTrue(texts(activity.findViewById(R.id.hivlikeNumber)).contains("2人喜欢"));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.lllikeLayout)).getChildCount());
        View recommended = activity.findViewById(R.id.llHotVideoRecommend);
        assertTrue(texts(recommended).contains("芒果班戟零失败做法"));
        // The recommended block leaves out the video being shown.
        assertTrue(!texts(recommended).contains("三分钟学会番茄炒蛋"));
        View comments = activity.findViewById(R.id.llCommentLayout);
        assertTrue(texts(comments).contains("学到了，今晚就做。"));
        assertTrue(texts(comments).contains("回复 川味阿强 火候别太大，鸡蛋才嫩。"));
        // Video 1 has only two comments, so the link to more stays GONE; video 4 in soc6 has
        // enough comments to show it.
        assertEquals(View.GONE, activity.findViewById(R.id.tvMoreComment).getVisibility());
        click(activity, R.id.ivVideoPicture);
        assertEquals(VideoPlayerActivity.class.getName(), started(activity));
        click(row(recommended, "芒果班戟零失败做法"));
        // Opening a recommended video starts another VideoDetailsActivity.
        assertEquals(VideoDetailsActivity.class.getName(), started(activity));
    }

    @Test
    public void soc1_likeAndUnlikeChangeServerCount() {
        loginAs("13800000002", "654321");
        VideoDetailsActivity activity = open(1, "三分钟学会番茄炒蛋");
        click(activity, R.id.hvlike);
        waitFor("liked", () -> texts(activity.findViewById(R.id.hvlike)).contains("已赞"));
        // User 2's like raises video 1's likes on the server from 2 to 3, and the screen adds a
        // third liker view.
        assertEquals(3, count("likes", 1));
        assertTrue(texts(activity.findViewById(R.id.hivlikeNumber)).contains("3人喜欢"));
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.lllikeLayout)).getChildCount());
        click(activity, R.id.hvlike);
        // List contains compares whole strings, so this waits for the exact plain label and not
        // for a label that merely includes that character.
        waitFor("unliked", () -> texts(activity.findViewById(R.id.hvlike)).contains("赞"));
        assertEquals(2, count("likes", 1));
        assertTrue(texts(activity.findViewById(R.id.hivlikeNumber)).contains("2人喜欢"));
    }

    @Test
    public void soc1_soc3_guestIsSentToLogin() {
        VideoDetailsActivity activity = open(1, "三分钟学会番茄炒蛋");
        click(activity, R.id.hvlike);
        assertEquals(LoginActivity.class.getName(), started(activity));
        click(activity, R.id.llComment);
        assertEquals(LoginActivity.class.getName(), started(activity));
        click(activity, R.id.hvFavorite);
        // Unlike like and comment, a guest's favourite tap starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void soc2_favouriteVideoAndRecommendedVideo() {
        loginAs("13800000001", "123456");
        VideoDetailsActivity activity = open(1, "三分钟学会番茄炒蛋");
        click(activity, R.id.hvFavorite);
        waitFor("favourite", () -> texts(activity.findViewById(R.id.hvFavorite)).contains("已收藏"));
        // count ignores the user, so 1 means that user 1's favourite is the only one on video 1.
        assertEquals(1, count("favorites", 1));
        View mango = row(activity.findViewById(R.id.llHotVideoRecommend), "芒果班戟零失败做法");
        click(mango.findViewById(R.id.ibFavorite));
        waitFor("recommended favourite", () -> texts(mango).contains("取消收藏"));
        // Video 2 reaches 2 favourites, so one was already stored before this tap added its own.
        assertEquals(2, count("favorites", 2));
        click(activity, R.id.hvFavorite);
        // Same whole-string match as in soc1: the wait ends only once the label reads exactly the
        // plain favourite text.
        waitFor("unfavourite", () -> texts(activity.findViewById(R.id.hvFavorite)).contains("收藏"));
        assertEquals(0, count("favorites", 1));
    }

    @Test
    public void soc3_commentIsSavedAndShown() {
        loginAs("13800000002", "654321");
        VideoDetailsActivity activity = open(1, "三分钟学会番茄炒蛋");
        click(activity, R.id.llComment);
        send("加点葱花更香");
        waitForToast("评论成功");
        // Filtering on user 2 and the exact body shows that the comment was stored with its sender
        // and text as typed.
        assertEquals(1, server.store().count("comments", "targetType", "video", "targetId", 1, "userId", 2, "comment", "加点葱花更香"));
        assertTrue(texts(activity.findViewById(R.id.llCommentLayout)).contains("加点葱花更香"));
    }

    @Test
    public void soc3_emptyCommentIsNotSent() {
        loginAs("13800000002", "654321");
        VideoDetailsActivity activity = open(1, "三分钟学会番茄炒蛋");
        click(activity, R.id.llComment);
        send("");
        // An empty body is refused on the phone with a toast, and the store keeps video 1's two
        // comments.
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(2, count("comments", 1));
    }

    @Test
    public void soc4_replyNamesTheRepliedUser() {
        loginAs("13800000001", "123456");
        VideoDetailsActivity activity = open(1, "三分钟学会番茄炒蛋");
        // Tapping a comment row opens a popup with reply and remove actions.
        click(row(activity.findViewById(R.id.llCommentLayout), "学到了，今晚就做。"));
        click(popup().findViewById(R.id.btnReplyUser));
        send("一起做！");
        waitForToast("评论成功");
        // replyUserId 4 is the author of the tapped comment; the shown line puts the replied
        // user's name after the reply prefix.
        assertEquals(1, server.store().count("comments", "targetId", 1, "userId", 1, "replyUserId", 4, "comment", "一起做！"));
        assertTrue(texts(activity.findViewById(R.id.llCommentLayout)).contains("回复 川味阿强 一起做！"));
    }

    @Test
    public void soc5_deleteOwnCommentOnly() {
        loginAs("13800000002", "654321");
        VideoDetailsActivity activity = open(1, "三分钟学会番茄炒蛋");
        View comments = activity.findViewById(R.id.llCommentLayout);
        click(row(comments, "学到了，今晚就做。"));
        click(popup().findViewById(R.id.btnRemoveInfo));
        // User 2 did not write the first comment, so removal is refused with a toast and the count
        // stays at 2.
        waitForToast("只能删除自己的评论");
        assertEquals(2, count("comments", 1));
        click(row(comments, "回复 川味阿强 火候别太大，鸡蛋才嫩。"));
        click(popup().findViewById(R.id.btnRemoveInfo));
        // The reply belongs to user 2, so it leaves the screen and the store drops to 1.
        waitFor("deleted", () -> !texts(comments).contains("回复 川味阿强 火候别太大，鸡蛋才嫩。"));
        assertEquals(1, count("comments", 1));
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void soc6_allCommentsArePaged() {
        VideoDetailsActivity details = open(4, "红烧肉肥而不腻的秘诀");
        // The details page shows the first 10 comments of video 4 and offers the link to all of
        // them.
        assertEquals(10, ((ViewGroup) details.findViewById(R.id.llCommentLayout)).getChildCount());
        click(details, R.id.tvMoreComment);
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(VideoCommentMoreActivity.class.getName(), intent.getComponent().getClassName());
        VideoCommentMoreActivity more = Robolectric.buildActivity(VideoCommentMoreActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) more.findViewById(R.id.rvComment);
        waitFor("comments", () -> withText(list, "糖色炒到枣红色就下肉") != null);
        // The first page holds 10 items; scrolling 10000 px reaches the bottom and loads page 2,
        // which adds one item for 11 in all.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 10000);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 11);
        list.scrollBy(0, 10000);
        assertTrue(texts(list).contains("做出来颜色好看极了"));
        // A further scroll at the end asks again, and the server's empty answer brings the
        // end-of-data toast.
        list.scrollBy(0, 10000);
        waitForToast("没有更多数据了");
    }

    @Test
    @Config(qualifiers = "w240dp-h2000dp")
    public void soc7_likersListOpensFromMore() {
        VideoDetailsActivity details = open(4, "红烧肉肥而不腻的秘诀");
        click(details, R.id.ivMorelike);
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(VideoLikeMoreActivity.class.getName(), intent.getComponent().getClassName());
        VideoLikeMoreActivity more = Robolectric.buildActivity(VideoLikeMoreActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) more.findViewById(R.id.rvLike);
        // The likers list fills from an answer, so the wait ends when the first liker's name
        // shows.
        waitFor("likers", () -> withText(list, "吃货小满") != null);
        assertTrue(texts(list).containsAll(Arrays.asList("厨房老李", "甜品控Lily")));
        click(row(list, "厨房老李"));
        Intent user = shadowOf(more).getNextStartedActivity();
        assertEquals(OtherUserInfoActivity.class.getName(), user.getComponent().getClassName());
        // The tapped liker is user 2; the default 0 would mean that intent_user_id is missing.
        assertEquals(2, user.getIntExtra("intent_user_id", 0));
    }
}
