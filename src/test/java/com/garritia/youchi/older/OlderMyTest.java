/*
 * Covers the "my" pages, each run as user 1 after OlderTest.login. A test either waits for seeded
 * text, sometimes after clicking tvFoodieHome to switch from recipe entries to photo entries, or
 * it edits something and checks the store. Screens that need the token get it as an extra from the
 * field that login fills, so login must run before start.
 */
package com.garritia.youchi.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.myhomepage.MyCommentActivity;
import com.garritia.youchi.activity.myhomepage.MyGoodActivity;
import com.garritia.youchi.activity.myhomepage.MyNotificationActivity;
import com.garritia.youchi.activity.myhomepage.MyPrivatePhoneActivity;
import com.garritia.youchi.activity.myhomepage.MyRandomPhotoActivity;
import com.garritia.youchi.activity.setting.SuggestActivity;
import com.garritia.youchi.activity.userinfo.UserRandomPhotoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The older "my" pages: my comments, likes, notifications, photos, phone, feedback; another user's photos. */
public class OlderMyTest extends OlderTest {

    @Test
    public void myCommentActivity_showsMyCommentsOnRecipesAndPhotos() {
        login();
        MyCommentActivity screen = start(MyCommentActivity.class);
        waitForText(screen, "班戟皮怎么才能不破？");
        // The second text appears only after this click switches the list from comments on recipes
        // to comments on photos.
        click(screen, R.id.tvFoodieHome);
        waitForText(screen, "谢谢，做法超简单");
    }

    @Test
    public void myGoodActivity_showsWhatILiked() {
        login();
        MyGoodActivity screen = start(MyGoodActivity.class);
        waitForText(screen, "芒果班戟");
        click(screen, R.id.tvFoodieHome);
        waitForText(screen, "麻婆豆腐，够麻够辣才过瘾。");
    }

    @Test
    public void myNotificationActivity_showsMessagesAndNewFans() {
        login();
        MyNotificationActivity screen = start(MyNotificationActivity.class);
        waitForText(screen, "审核通过");
        waitForText(screen, "厨房老李 关注了你");
    }

    @Test
    public void myRandomPhotoActivity_deletesMyPhoto() {
        login();
        // token was set by login() on the line above; if the order were swapped, the extra would
        // be null.
        MyRandomPhotoActivity screen = start(MyRandomPhotoActivity.class, "Type_token", token);
        clickInRow(screen, "照着老李的秘籍做的番茄炒蛋", R.id.ibDelete);
        // Deleting asks for confirmation first, and pressing the positive button of the latest
        // AlertDialog confirms it.
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The test waits until the photo record is gone, then requires that no comments on photo 1
        // remain either.
        waitFor("deleted", () -> store().get("youchis", 1) == null);
        assertEquals(0, store().count("comments", "targetType", "youchi", "targetId", 1));
    }

    @Test
    public void userRandomPhotoActivity_showsTheUsersApprovedPhotos() {
        login();
        // The screen gets user 3 and the name; the title checked below is that name followed by
        // 的随手拍.
        UserRandomPhotoActivity screen = start(UserRandomPhotoActivity.class, "Type_token", token,
                "type_user_id", 3L, "type_user_name", "甜品控Lily");
        waitForText(screen, "第一次做芒果班戟，成功啦！");
        waitForText(screen, "甜品控Lily的随手拍");
    }

    @Test
    public void myPrivatePhoneActivity_getsAnSmsCodeAndReturnsThePhone() {
        login();
        MyPrivatePhoneActivity screen = start(MyPrivatePhoneActivity.class, "type_phone", "13800000001");
        type(screen, R.id.etPhoto, "13900000009");
        click(screen, R.id.btnGetSmsCode);
        waitForToast("验证码已发送，请注意查收");
        // The code the server issued for the new number is read from the store, so no real SMS is
        // needed.
        String code = store().smsCode("13900000009");
        type(screen, R.id.etSmsCode, code);
        click(screen, R.id.btnOk);
        // Finishing is asserted right after the click, with no wait, so confirming the code must
        // complete during the click.
        assertTrue(screen.isFinishing());
        // The new number comes back in the result intent under TYPE_phone, not the old one passed
        // in.
        assertEquals("13900000009", org.robolectric.Shadows.shadowOf(screen).getResultIntent().getStringExtra("TYPE_phone"));
    }

    @Test
    public void suggestActivity_sendsTheFeedback() {
        login();
        SuggestActivity screen = start(SuggestActivity.class);
        type(screen, R.id.etContent, "希望多一些川菜秘籍");
        type(screen, R.id.etPhone, "13800000001");
        click(screen, R.id.btnSend);
        waitForToast("发送成功");
        // Only the user id and the text are checked; the phone typed above is not part of the
        // count.
        assertEquals(1, store().count("feedbacks", "userId", 1, "description", "希望多一些川菜秘籍"));
    }
}
