package com.garritia.youchi.foodie;

import static com.garritia.youchi.foodie.UserPageTest.find;
import static com.garritia.youchi.foodie.UserPageTest.texts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.cheats.CheatsListActivity;
import com.garritia.youchi.activity.details.RandomPhotoDetailActivity;
import com.garritia.youchi.activity.more.RandomCommentMoreActivity;
import com.garritia.youchi.activity.more.RandomLikeMoreActivity;
import com.garritia.youchi.activity.my.MyFansAndFollowActivity;
import com.garritia.youchi.activity.otherUser.OtherUserInfoActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** FOOD-5 recipes of a photo, SOC-6 all comments, SOC-7 who liked, SOC-10 fans and follows */
public class MoreListsTest extends AppTest {

    /** waits until a view with this id inside the screen shows the text (lists laid out as they fill) */
    static void waitForText(Activity activity, int id, String text) {
        View root = activity.getWindow().getDecorView();
        waitFor(text, () -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 4000);
            return texts(root, id).contains(text);
        });
    }

    @Test
    public void food5_recipesMadeFromPhoto() {
        RandomPhotoDetailActivity photo = RandomPhotoTest.openPhoto(3);
        click(photo, R.id.tvCheatsMore);
        CheatsListActivity list = SendCheatsTest.next(photo, CheatsListActivity.class);
        waitForText(list, R.id.tvCheatsName, "芒果班戟");
    }

    /** a seeded user's token, asked of the server while the app stays logged out */
    private static String token(String loginId, String password) {
        return post("/api/access/login.json", "loginId=" + loginId + "&password=" + password)
                .getAsJsonObject("result").get("token").getAsString();
    }

    @Test
    public void soc6_allCommentsOfPhoto() {
        // the photo shows a page of comments and offers all of them once that page is full
        String token = token("13800000004", "888888");
        for (int i = 1; i <= 8; i++) {
            post("/api/common/comment/saveYouchiComment.json", "token=" + token + "&youchiId=1&comment=" + enc("第" + i + "条"));
        }
        RandomPhotoDetailActivity photo = RandomPhotoTest.openPhoto(1);
        click(photo, R.id.tvMoreComment);
        RandomCommentMoreActivity more = SendCheatsTest.next(photo, RandomCommentMoreActivity.class);
        waitForText(more, R.id.ivComment, "看起来好好吃！");
        waitForText(more, R.id.ivComment, "回复 甜品控Lily 谢谢，做法超简单");
    }

    @Test
    @Config(qualifiers = "w240dp-h2000dp")
    public void soc7_whoLikedPhoto() {
        // a narrow screen has room for three likers' pictures and offers all of them once that row is full
        post("/api/common/like/youchiLikeAction.json", "token=" + token("13800000004", "888888") + "&youchiId=1&actionType=1");
        RandomPhotoDetailActivity photo = RandomPhotoTest.openPhoto(1);
        click(photo, R.id.ivMoreGood);
        RandomLikeMoreActivity more = SendCheatsTest.next(photo, RandomLikeMoreActivity.class);
        waitForText(more, R.id.tvUserName, "厨房老李");
        waitForText(more, R.id.tvUserName, "甜品控Lily");
    }

    @Test
    public void soc10_fansAndFollowsOfUser() {
        OtherUserInfoActivity user = UserPageTest.openUser(1);
        UserPageTest.waitForText(user, R.id.tvUserName, "吃货小满");
        waitForAnswers();
        click(find(user.findViewById(R.id.rvUserInfo), R.id.llFansLayout, null));
        MyFansAndFollowActivity fans = SendCheatsTest.next(user, MyFansAndFollowActivity.class);
        waitForText(fans, R.id.tvUserName, "厨房老李");
        waitForText(fans, R.id.tvUserName, "甜品控Lily");

        click(find(user.findViewById(R.id.rvUserInfo), R.id.llFollowerLayout, null));
        MyFansAndFollowActivity follows = SendCheatsTest.next(user, MyFansAndFollowActivity.class);
        waitForText(follows, R.id.tvUserName, "甜品控Lily");
        assertEquals("关注", ((android.widget.TextView) follows.findViewById(R.id.tvTitleName)).getText().toString());
    }
}
