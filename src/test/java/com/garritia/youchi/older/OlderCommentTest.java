/*
 * Drives the comment and question screens against the test server. Each test starts a screen
 * through OlderTest.start with the extras its callers pass, and logs in first where the screen
 * posts data. It then either waits for seeded text or types and clicks. The tests that post finish
 * by counting matching rows in the server's store, and they expect exactly one, so a duplicate
 * post or a row with other field values fails.
 */
package com.garritia.youchi.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.comment.AskActivity;
import com.garritia.youchi.activity.comment.CommentActivity;
import com.garritia.youchi.activity.comment.CommentReplyActivity;
import com.garritia.youchi.activity.find.FindFoodieHomeDetailsActivity;
import com.garritia.youchi.activity.foodiehome.FoodieHomeDetailsActivity;

import org.junit.Test;

/** Comments, questions and the details screens they hang on. */
public class OlderCommentTest extends OlderTest {

    @Test
    public void commentActivity_listsTheRecipesComments() {
        // Extra keys must be spelled exactly as written, case included, and start turns the boxed
        // 1L into a primitive long extra.
        CommentActivity screen = start(CommentActivity.class, "type_recipeid", 1L, "type_actionbar_title", "评论列表");
        waitForText(screen, "照着做成功了，多放点糖更好吃。");
    }

    @Test
    public void commentReplyActivity_savesTheReply() {
        login();
        // A reply needs the replied comment id 3 and its user 1 next to recipe 1, and the stored
        // row must carry replyCommentId 3.
        CommentReplyActivity screen = start(CommentReplyActivity.class, "type_recipeid", 1L,
                "TYPE_replyComment_Id", 3L, "TYPE_reply_User_Id", 1L);
        type(screen, R.id.etComment, "多放两勺就够了");
        click(screen, R.id.btnSend);
        waitForToast("发送成功!");
        assertEquals(1, store().count("comments", "targetType", "recipe", "targetId", 1, "comment", "多放两勺就够了", "replyCommentId", 3));
    }

    @Test
    public void askActivity_sendsTheQuestionToTheRecipesAuthor() {
        login();
        AskActivity screen = start(AskActivity.class, "type_actionBar_title", "赐教番茄炒蛋", "type_recipeId", 1L);
        type(screen, R.id.etAsk, "番茄要去皮吗？");
        click(screen, R.id.ibComment);
        // This screen signals success by finishing rather than by a toast, so the test waits on
        // isFinishing before it checks that the question was stored with replyUserId 2.
        waitFor("sent", screen::isFinishing);
        assertEquals(1, store().count("qas", "recipeId", 1, "userId", 1, "replyUserId", 2, "description", "番茄要去皮吗？"));
    }

    @Test
    public void findFoodieHomeDetailsActivity_showsTheRecipe() {
        // Here the recipe id goes in as the String "1", not a long, so start puts it as a String
        // extra.
        FindFoodieHomeDetailsActivity screen = start(FindFoodieHomeDetailsActivity.class, "type_recipeId", "1");
        waitForText(screen, "开胃下饭，补充蛋白质");
        waitForText(screen, "厨房老李");
    }

    @Test
    public void foodieHomeDetailsActivity_showsThePhotoAndSavesAComment() {
        login();
        FoodieHomeDetailsActivity screen = start(FoodieHomeDetailsActivity.class, "foodie_home_id", 1L);
        waitForText(screen, "看起来好好吃！");
        type(screen, R.id.edit_text_comment, "下次试试加葱花");
        click(screen, R.id.button_send_comment);
        waitForText(screen, "下次试试加葱花");
        assertEquals(1, store().count("comments", "targetType", "youchi", "targetId", 1, "userId", 1, "comment", "下次试试加葱花"));
        // The photo's pv field must have risen above zero by the time the comment has been sent.
        assertTrue(store().get("youchis", 1).get("pv").getAsInt() > 0);
    }
}
