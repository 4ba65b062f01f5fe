/*
 * Checks the message screen: its notices list, its comment-notices tab, and the red dots that
 * follow the locally stored push rows. Push rows are written to PushDao before the screen opens;
 * opening the screen and then the comment tab each clear their own module's rows and dot. Rows are
 * read by child index after waiting for the child count, and clicks in a comment row are checked
 * by the intent they start.
 */
package com.garritia.youchi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.details.RandomPhotoDetailActivity;
import com.garritia.youchi.activity.message.MessageActivity;
import com.garritia.youchi.activity.otherUser.OtherUserInfoActivity;
import com.garritia.youchi.db.dao.PushDao;
import com.garritia.youchi.db.model.PushModel;

import org.junit.Test;
import org.robolectric.Robolectric;

/** MY-5 messages: notices and comment notices */
public class MessageTest extends MyAreaTest {

    private static RecyclerView list(MessageActivity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // getChildAt counts laid-out children, which match adapter positions only while the list
        // shows its first rows.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * One local push row per module, with notificationId module×100, so module 9 gets 900; such
     * rows make the screen show its dots.
     */
    private static void pushRow(int module) {
        PushModel model = new PushModel();
        model.setMoudle(module);
        model.setNotificationId(module * 100);
        new PushDao(context()).add(model);
    }

    @Test
    public void my5_readsNoticesThenCommentNotices() {
        loginAs("13800000001", "123456");
        pushRow(1);
        // Module 1 rows belong to notices and module 9 rows to comment notices, the two
        // PushDao.findList checks below.
        pushRow(9);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView notices = list(activity, R.id.rvNotification);
        // The notices come from the server, so the test waits until both rows are laid out.
        waitFor("notices", () -> notices.getAdapter() != null && notices.getChildCount() == 2);
        assertEquals("每天签到可得5个蚁币，蚁币可在商城抵现。", rowText(notices, 0, R.id.tvNoticeContent));
        assertEquals("晒出你的美食，和吃货们一起分享好味道。", rowText(notices, 1, R.id.tvNoticeContent));
        assertEquals("2016-03-21 08:00:00", rowText(notices, 0, R.id.tvNoticeTime));
        // opening the screen clears the notice dot, the comment dot stays until its tab is opened
        assertTrue(new PushDao(context()).findList(1).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivCommentPoint).getVisibility());

        click(activity, R.id.rlCommentRoot);
        // Clicking the comment header shows the comment layout and clears the module 9 rows and
        // their dot.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flCommentLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivCommentPoint).getVisibility());
        assertTrue(new PushDao(context()).findList(9).isEmpty());
        RecyclerView comments = list(activity, R.id.rvComment);
        waitFor("comment notices", () -> comments.getAdapter() != null && comments.getChildCount() == 1);
        assertEquals("甜品控Lily", rowText(comments, 0, R.id.tvUserName));
        assertEquals("看起来好好吃！", rowText(comments, 0, R.id.tvComment));

        // The comment row's tvGoodRootLayout opens the commented photo by id, while the avatar
        // opens the commenting user.
        click(comments.getChildAt(0).findViewById(R.id.tvGoodRootLayout));
        Intent photo = started(activity);
        assertEquals(RandomPhotoDetailActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(1, photo.getIntExtra("intent_randomphoto_id", 0));
        click(comments.getChildAt(0).findViewById(R.id.ivUserPhoto));
        Intent user = started(activity);
        assertEquals(OtherUserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(3, user.getIntExtra("intent_user_id", 0));
    }

    @Test
    public void my5_noticesAreEachUsersOwn() {
        // Another user gets two notices of their own, with a different first row.
        loginAs("13800000002", "654321");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView notices = list(activity, R.id.rvNotification);
        waitFor("notices", () -> notices.getAdapter() != null && notices.getChildCount() == 2);
        assertEquals("你的番茄炒蛋被推荐到首页啦。", rowText(notices, 0, R.id.tvNoticeContent));
    }
}
