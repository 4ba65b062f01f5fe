/*
 * Tests comment actions and favouriting on the random-photo detail screen. comment() picks a
 * comment row by its index in llCommentLayout, and tapping a row opens a dialog. clickDialogButton
 * advances the main looper by 500 ms before and after pressing a button found by its text, so
 * delayed dialogs are on screen and their follow-up work has run. The tests check that replies
 * store replyUserId, that users can delete only their own comments, and that favouriting toggles.
 */
package com.garritia.youchi.foodie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.details.RandomPhotoDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** SOC-4 reply to a comment, SOC-5 delete my comment, SOC-2 favourite (on a random photo) */
public class CommentTest extends AppTest {

    /** clicks the button with this text in the dialog shown last, after the app's dialog delay */
    static void clickDialogButton(String text) {
        // Without this idle, a dialog that appears after a delay would not exist yet, and
        // getLatestDialog would return an earlier dialog or none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The button is looked up by its text inside the dialog's whole decor view, with
        // View.NO_ID as the id argument.
        View button = UserPageTest.find(dialog.getWindow().getDecorView(), View.NO_ID, text);
        // The button text is the assertion message, so a failure names the missing button.
        assertNotNull(text, button);
        click(button);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static View comment(RandomPhotoDetailActivity activity, int index) {
        // Row order follows the seeded data: row 0 is the logged-in user 1's comment and row 1 is
        // another user's.
        return ((ViewGroup) activity.findViewById(R.id.llCommentLayout)).getChildAt(index);
    }

    @Test
    public void soc4_replyNamesTheRepliedUser() {
        loginAs("13800000002", "654321");
        RandomPhotoDetailActivity activity = RandomPhotoTest.openPhoto(1);
        // Row 1 is the comment being replied to. The stored reply must carry replyUserId 3, the
        // author of that comment.
        click(comment(activity, 1));
        clickDialogButton("回复 甜品控Lily");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.etInput)).setText("谢谢夸奖");
        click(popup.getContentView().findViewById(R.id.btnSend));
        waitForToast("评论成功");
        assertEquals(1, server.store().count("comments", "targetType", "youchi", "targetId", 1, "userId", 2, "replyUserId", 3, "comment", "谢谢夸奖"));
    }

    @Test
    public void soc5_deleteMyComment() {
        loginAs("13800000001", "123456");
        RandomPhotoDetailActivity activity = RandomPhotoTest.openPhoto(1);
        click(comment(activity, 0));
        clickDialogButton("删除这条评论");
        clickDialogButton("确定");
        // Row 0 corresponds to stored comment 2. The wait ends when that row is gone from the
        // store and the layout is down to one row.
        waitFor("comment deleted", () -> server.store().get("comments", 2) == null);
        waitFor("row removed", () -> ((ViewGroup) activity.findViewById(R.id.llCommentLayout)).getChildCount() == 1);
    }

    @Test
    public void soc5_othersCommentStays() {
        loginAs("13800000002", "654321");
        RandomPhotoDetailActivity activity = RandomPhotoTest.openPhoto(1);
        click(comment(activity, 1));
        clickDialogButton("删除这条评论");
        clickDialogButton("确定");
        // Row 1 belongs to another user, so the app shows the refusal toast and stored comment 1
        // is kept.
        waitForToast("只能删除自己的评论");
        assertNotNull(server.store().get("comments", 1));
    }

    @Test
    public void soc2_favouriteTogglesInStore() {
        loginAs("13800000002", "654321");
        RandomPhotoDetailActivity activity = RandomPhotoTest.openPhoto(1);
        click(activity, R.id.hvFavorite);
        // The wait also requires the latest dialog to be closed, so the second tap comes only
        // after the first favourite action has finished.
        waitFor("favourite stored", () -> server.store().count("favorites", "targetType", "youchi", "targetId", 1, "userId", 2) == 1
                && !ShadowDialog.getLatestDialog().isShowing());
        click(activity, R.id.hvFavorite);
        waitFor("favourite removed", () -> server.store().count("favorites", "targetType", "youchi", "targetId", 1, "userId", 2) == 0);
    }
}
