/*
 * Checks the older user screens against the test store: my page counts, nickname editing,
 * following and unfollowing, deleting recipes and favourites, tasks and questions. Most tests call
 * login() and then read or change rows tied to userId 1. Deletions go through the private confirm
 * helper. Results are polled with waitFor or waitForText because the screens load their data over
 * the network.
 */
package com.garritia.youchi.older;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.UserActivity;
import com.garritia.youchi.activity.findfoodie.FindFoodieActivity;
import com.garritia.youchi.activity.myhomepage.MyAskActivity;
import com.garritia.youchi.activity.myhomepage.MyCollectActivity;
import com.garritia.youchi.activity.myhomepage.MyFansAndMyFollowActivity;
import com.garritia.youchi.activity.myhomepage.MyFruitListActivity;
import com.garritia.youchi.activity.myhomepage.MyPrivateNameActivity;
import com.garritia.youchi.activity.myhomepage.MyTaskCardActivity;
import com.garritia.youchi.activity.setting.UserMessageSetActivity;
import com.garritia.youchi.activity.userinfo.UserFruitListActivity;
import com.garritia.youchi.activity.userinfo.UserSimpleInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Users: my page, profile, fans and follows, my recipes, favourites, tasks, questions; other users. */
public class OlderUserTest extends OlderTest {

    @Test
    public void userActivity_showsMyCounts() {
        login();
        UserActivity screen = start(UserActivity.class);
        // Waiting for this text means the user's data has loaded, so the fans count below has been
        // filled in.
        waitForText(screen, "唯美食与爱不可辜负");
        // The expected fans count is computed from the store, not fixed: it is the number of
        // follows rows whose followUserId is 1, i.e. people who follow the logged-in user.
        assertEquals(String.valueOf(store().count("follows", "followUserId", 1)),
                ((TextView) screen.findViewById(R.id.tvFansCount)).getText().toString());
    }

    @Test
    public void userMessageSetActivity_savesTheNicknameFromItsEditor() {
        login();
        UserMessageSetActivity screen = start(UserMessageSetActivity.class);
        click(screen, R.id.llUserName);
        // Robolectric records the editor launch without starting it, so the test builds
        // MyPrivateNameActivity from that same recorded intent.
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        MyPrivateNameActivity editor = Robolectric.buildActivity(MyPrivateNameActivity.class, open).setup().get();
        type(editor, R.id.etNickName, "小满爱做饭");
        click(editor, R.id.btnOk);
        // Hands the editor's result intent back to the settings screen as RESULT_OK, as the
        // framework would on return. The save and its toast happen only after this call.
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        waitForToast("昵称修改成功");
        assertEquals("小满爱做饭", store().get("users", 1).get("nickName").getAsString());
    }

    @Test
    public void myFansAndMyFollowActivity_unfollowsAUser() {
        login();
        MyFansAndMyFollowActivity screen = start(MyFansAndMyFollowActivity.class, "TYPE_TOKEN", token,
                "type_fans_or_follow", "field_FOLLOW", "type_actionbar_title", "关注");
        // Clicks the delete button in the row that shows that user's name; the removal waits for
        // the confirm dialog.
        clickInRow(screen, "厨房老李", R.id.ibDelete);
        confirm();
        // No follows row from user 1 to user 2 may be left.
        waitFor("unfollowed", () -> store().count("follows", "userId", 1, "followUserId", 2) == 0);
    }

    @Test
    public void userSimpleInfoActivity_followsTheUser() {
        login();
        // Opens user 4's page; the follow is then checked on the pair userId 1, followUserId 4.
        UserSimpleInfoActivity screen = start(UserSimpleInfoActivity.class, "type_user_id", 4L, "type_my_token", token);
        waitForText(screen, "无辣不欢");
        click(screen, R.id.btnFollower);
        waitFor("followed", () -> store().count("follows", "userId", 1, "followUserId", 4) == 1);
    }

    @Test
    public void findFoodieActivity_listsHotUsersAndFollowsOne() {
        login();
        FindFoodieActivity screen = start(FindFoodieActivity.class);
        // The same user 4 is followed here from the hot user list, so the check uses the same
        // pair.
        clickInRow(screen, "川味阿强", R.id.ibFollower);
        waitFor("followed", () -> store().count("follows", "userId", 1, "followUserId", 4) == 1);
    }

    @Test
    public void userFruitListActivity_showsTheUsersRecipes() {
        login();
        UserFruitListActivity screen = start(UserFruitListActivity.class, "Type_token", token, "intent_user_id", 2L,
                "intent_user_photo", "user/u2.png", "intent_user_name", "厨房老李", "intent_user_sex", "1");
        waitForText(screen, "红烧肉");
        waitForText(screen, "番茄炒蛋");
    }

    @Test
    public void myFruitListActivity_deletesMyRecipe() {
        // Logs in with the second account instead of the default one before deleting the row shown
        // for that account.
        login("13800000002", "654321");
        MyFruitListActivity screen = start(MyFruitListActivity.class, "Type_token", token);
        clickInRow(screen, "红烧肉", R.id.ivDelete);
        confirm();
        waitFor("deleted", () -> store().get("recipes", 2) == null);
    }

    @Test
    public void myCollectActivity_removesAFavourite() {
        login();
        MyCollectActivity screen = start(MyCollectActivity.class, "Type_token", token);
        clickInRow(screen, "番茄炒蛋", R.id.ivDelete);
        confirm();
        // targetType and targetId together identify a favourite: recipe 1 must no longer be among
        // user 1's favourites.
        waitFor("removed", () -> store().count("favorites", "userId", 1, "targetType", "recipe", "targetId", 1) == 0);
    }

    @Test
    public void myTaskCardActivity_showsMyTasks() {
        login();
        MyTaskCardActivity screen = start(MyTaskCardActivity.class, "type_task", "2", "Type_token", token);
        waitForText(screen, "红烧肉");
    }

    @Test
    public void myAskActivity_showsQuestionsAndAnswersToMe() {
        login();
        MyAskActivity screen = start(MyAskActivity.class);
        waitForText(screen, "你说多放点糖，放多少合适？");
        // Switching with tvFoodieHome shows the other list, and its entry must load as well.
        click(screen, R.id.tvFoodieHome);
        waitForText(screen, "面糊要过筛");
    }

    /**
     * Takes the newest AlertDialog, so it must be called right after the click that opened the
     * confirmation. If no new dialog opened, an older one would be picked instead.
     */
    private static void confirm() {
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
