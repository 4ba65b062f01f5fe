/*
 * Checks another user's homepage and following from it. openUser starts the page for a user id.
 * The tree-walking helpers texts and find read or locate views inside the page's list, whose rows
 * appear only once the list is measured and laid out. waitForText does that layout on each poll,
 * so tests read list content through it or after it has succeeded. The follow tests then compare
 * the page's label with follow records in the test server's store.
 */
package com.garritia.youchi.foodie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.common.picture.SingleImageActivity;
import com.garritia.youchi.activity.otherUser.OtherUserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** SOC-9 a user's homepage, SOC-8 follow from it */
public class UserPageTest extends AppTest {

    static OtherUserInfoActivity openUser(int userId) {
        Intent intent = new Intent(context(), OtherUserInfoActivity.class).putExtra("intent_user_id", userId);
        return Robolectric.buildActivity(OtherUserInfoActivity.class, intent).setup().get();
    }

    /** the texts of the views with this id inside root, in layout order */
    static List<String> texts(View root, int id) {
        // Walks the tree depth-first, parent before children, collecting the text of each TextView
        // whose id matches. A matching id on a non-TextView is skipped, and no match yields an
        // empty list.
        List<String> found = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView) {
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    static View find(View root, int id, String text) {
        // A null text matches on id alone, whatever the view type; otherwise the view must be a
        // TextView with exactly that text. The first match in depth-first order wins, and null is
        // returned when nothing matches.
        if (root.getId() == id && (text == null || (root instanceof TextView && text.equals(((TextView) root).getText().toString())))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View view = find(((ViewGroup) root).getChildAt(i), id, text);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    static void waitForText(android.app.Activity activity, int id, String text) {
        // Always looks inside the rvUserInfo list of the given activity, so it only suits screens
        // that have that list.
        View list = activity.findViewById(R.id.rvUserInfo);
        waitFor(text, () -> {
            // Forcing a measure and layout at a fixed 480 by 4000 pixels on each poll makes the
            // list bind rows for newly arrived data before they are read; the tall height lets
            // rows far down the page be bound too.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            return texts(list, id).contains(text);
        });
    }

    @Test
    public void soc9_showsUserWithPhotosThenRecipes() {
        OtherUserInfoActivity activity = openUser(3);
        waitForText(activity, R.id.tvUserName, "甜品控Lily");
        waitForText(activity, R.id.tvContent, "第一次做芒果班戟，成功啦！");
        View list = activity.findViewById(R.id.rvUserInfo);
        // Expects exactly one fans-count view in the list, reading 1.
        waitFor("fans count", () -> texts(list, R.id.tvFansCount).equals(java.util.Collections.singletonList("1")));
        // Taps the first recipe row, after which the recipe's name must appear in the list.
        click(find(list, R.id.rlCheatsRoot, null));
        waitForText(activity, R.id.tvCheatsName, "芒果班戟");

        // the avatar opens alone, zoomable
        click(find(list, R.id.ivUserPhoto, null));
        SingleImageActivity avatar = SendCheatsTest.next(activity, SingleImageActivity.class);
        assertEquals("甜品控Lily", ((TextView) avatar.findViewById(R.id.tvActionbarTitle)).getText().toString());
    }

    @Test
    public void soc8_followAndUnfollowChangeServerStore() {
        loginAs("13800000004", "888888");
        OtherUserInfoActivity activity = openUser(3);
        waitForText(activity, R.id.tvFollow, "关注");
        waitForAnswers();
        View list = activity.findViewById(R.id.rvUserInfo);
        click(find(list, R.id.tvFollow, "关注"));
        waitForText(activity, R.id.tvFollow, "取消关注");
        // The label alone is not trusted: the store must hold exactly one follow record from user
        // 4 to user 3 after following, and none after unfollowing.
        assertEquals(1, server.store().count("follows", "userId", 4, "followUserId", 3));
        click(find(list, R.id.tvFollow, "取消关注"));
        waitForText(activity, R.id.tvFollow, "关注");
        assertEquals(0, server.store().count("follows", "userId", 4, "followUserId", 3));
    }

    @Test
    public void soc8_followWithoutLoginOpensLogin() {
        OtherUserInfoActivity activity = openUser(3);
        waitForText(activity, R.id.tvFollow, "关注");
        waitForAnswers();
        click(find(activity.findViewById(R.id.rvUserInfo), R.id.tvFollow, "关注"));
        // Without a login, the tap starts the login screen rather than changing the follow.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
