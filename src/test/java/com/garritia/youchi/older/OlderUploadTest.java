/*
 * Drives the older photo and recipe upload screens from start to finish and checks the records
 * that land in the test store. photoWithText gives two tests the same start: a logged-in photo
 * screen with one picture picked and its text typed. The recipe test walks three screens. It fills
 * child editors through viaChild and moves forward with next. Every test ends by polling the store
 * with waitFor, because the uploads finish off the test thread.
 */
package com.garritia.youchi.older;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.share.AddFoodActivity;
import com.garritia.youchi.activity.share.AddStepActivity;
import com.garritia.youchi.activity.share.FruitListFirActivity;
import com.garritia.youchi.activity.share.MakeStepActivity;
import com.garritia.youchi.activity.share.PhotoSecActivity;
import com.garritia.youchi.activity.share.SendStepSecActivity;
import com.garritia.youchi.activity.share.vo.FruitListVo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** Posting a photo and a new recipe through the older multipart uploads. */
public class OlderUploadTest extends OlderTest {

    /** the photo screen of a logged-in user, with a picture picked and its text typed */
    private PhotoSecActivity photoWithText() {
        login();
        PhotoSecActivity screen = start(PhotoSecActivity.class, "Type_token", token);
        GridView grid = screen.findViewById(R.id.gvPhoto);
        // Without this layout pass the GridView has no child views, so the getChildAt call below
        // would return null.
        layout(screen.getWindow().getDecorView());
        // The picture is picked through the ivPhoto view of the grid's last tile.
        pickPicture(screen, grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.ivPhoto));
        type(screen, R.id.etContent, "今天的早餐");
        return screen;
    }

    @Test
    public void photoSecActivity_postsThePickedPhoto() {
        PhotoSecActivity screen = photoWithText();
        click(screen, R.id.btnSend);
        // The counted record must carry user 1, the typed text and youchiType "1". waitFor keeps
        // polling until the asynchronous post has completed.
        waitFor("posted", () -> store().count("youchis", "userId", 1, "description", "今天的早餐", "youchiType", "1") == 1);
    }

    @Test
    public void photoSecActivity_sendsAgainAfterBackStoppedTheCompression() {
        List<Runnable> compressions = new ArrayList<>();
        // Async tasks are queued in compressions instead of running, so the test decides when each
        // one runs and can press back between them.
        ShadowPausedAsyncTask.overrideExecutor(compressions::add);
        PhotoSecActivity screen = photoWithText();
        click(screen, R.id.btnSend);
        // Runs the first queued task by hand. Back is then sent as a down and up pair to the
        // newest dialog.
        compressions.remove(0).run();
        // back while the photos are compressed: nothing is posted
        Dialog progress = ShadowDialog.getLatestDialog();
        progress.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        progress.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idling the main looper lets the dismissal and any posted callbacks finish before the
        // store is checked for zero posts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, store().count("youchis", "description", "今天的早餐"));

        click(screen, R.id.btnSend);
        // The second send must queue exactly one task, which shows that the stopped attempt left
        // nothing else waiting in the executor.
        assertEquals(1, compressions.size());
        compressions.remove(0).run();
        waitFor("posted", () -> store().count("youchis", "userId", 1, "description", "今天的早餐") == 1);
    }

    @Test
    public void sendStepSecActivity_sendsTheNewRecipeForReview() {
        login();
        // Clears the static FruitListVo.fruitListVo so recipe state from an earlier test cannot
        // carry into this new recipe.
        FruitListVo.fruitListVo = null;
        // The id and name arrays are parallel: id "1" goes with the first category name and "2"
        // with the second.
        FruitListFirActivity first = start(FruitListFirActivity.class, "Type_user_token", token,
                "type_foodie_type_id_array", new String[]{"1", "2"}, "type_foodie_type_array", new String[]{"家常菜", "甜品饮品"});
        type(first, R.id.etName, "糖醋排骨");
        // The ingredient weight typed in this child editor is what the last assertion reads back
        // as the quantity "500克".
        viaChild(first, R.id.btnAddFoodie, AddFoodActivity.class, food -> {
            type(food, R.id.actvFoodName, "排骨");
            type(food, R.id.tvWeight, "500克");
            click(food, R.id.tvFinish);
        });
        type(first, R.id.edSuitableFor, "所有人群");
        type(first, R.id.edEffect, "开胃下饭");
        click(first, R.id.tvNext);
        MakeStepActivity steps = next(first, MakeStepActivity.class);
        viaChild(steps, R.id.btnAddStep, AddStepActivity.class, step -> {
            pickPicture(step, step.findViewById(R.id.ivPhoto));
            type(step, R.id.etContent, "排骨焯水后炸至金黄。");
            click(step, R.id.btnFinish);
        });
        click(steps, R.id.tvNext);
        SendStepSecActivity send = next(steps, SendStepSecActivity.class);
        pickPicture(send, send.findViewById(R.id.ivPhoto));
        type(send, R.id.etContent, "酸甜开胃的下饭菜");
        click(send, R.id.btnSend);
        waitFor("sent", () -> store().first("recipes", "name", "糖醋排骨") != null);
        JsonObject recipe = store().first("recipes", "name", "糖醋排骨");
        // The new recipe is stored with isApprovaled 0, which is the "for review" state the test
        // name refers to.
        assertEquals(0, recipe.get("isApprovaled").getAsInt());
        assertEquals("500克", recipe.getAsJsonArray("recipeMaterialList").get(0).getAsJsonObject().get("quantity").getAsString());
    }
}
