/*
 * Walks the three-screen recipe publishing flow and its edit mode. next() checks which activity an
 * activity started and builds that activity from the same intent. Material and step sub-screens
 * are taken from getNextStartedActivityForResult, filled in, and their result intents handed back
 * with receiveResult, because activities built separately do not exchange results on their own.
 * The draft is kept in the static StaticCheatsVo.cheatsVo, so noDraft clears it before each test.
 * Results are checked in the store, the uploads and the server's list endpoints.
 */
package com.garritia.youchi.foodie;

import static com.garritia.youchi.foodie.SendPhotoTest.deviceImage;
import static com.garritia.youchi.foodie.SendPhotoTest.pickAndCrop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.details.RandomPhotoDetailActivity;
import com.garritia.youchi.activity.send.cheats.AddRecipeActivity;
import com.garritia.youchi.activity.send.cheats.AddStepActivity;
import com.garritia.youchi.activity.send.cheats.SendCheatsOneActivity;
import com.garritia.youchi.activity.send.cheats.SendCheatsThreeActivity;
import com.garritia.youchi.activity.send.cheats.SendCheatsTwoActivity;
import com.garritia.youchi.activity.send.cheats.vo.StaticCheatsVo;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** FOOD-8 publish a recipe in 3 steps from a random photo */
public class SendCheatsTest extends AppTest {

    @Before
    public void noDraft() {
        // The static draft outlives a single test in the same JVM. Without this reset, a previous
        // test's draft could prefill the screens.
        StaticCheatsVo.cheatsVo = null;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two next() calls on the same
     * activity need two started activities. The target is built from that intent, so it receives
     * its extras.
     */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** the photo's "add recipe" opens step one, which asks at once for the photo's material */
    private SendCheatsOneActivity stepOne() {
        RandomPhotoDetailActivity photo = RandomPhotoTest.openPhoto(1);
        click(photo, R.id.tvAddCheats);
        return next(photo, SendCheatsOneActivity.class);
    }

    @Test
    public void food8_publishesRecipeOfPhoto() throws Exception {
        deviceImage("cover.jpg");
        loginAs("13800000002", "654321");
        SendCheatsOneActivity one = stepOne();
        // Step one starts AddRecipeActivity for a result as soon as it opens, with the material
        // name already filled in.
        Intent materialRequest = shadowOf(one).getNextStartedActivityForResult().intent;
        AddRecipeActivity material = Robolectric.buildActivity(AddRecipeActivity.class, materialRequest).setup().get();
        assertEquals("番茄", CheatsTest.text(material, R.id.etMaterialName));
        type(material, R.id.etQuantity, "3个");
        click(material, R.id.btnOk);
        // The result is delivered by hand. Without it, step one never receives the material and
        // its material check would fail.
        shadowOf(one).receiveResult(materialRequest, Activity.RESULT_OK, shadowOf(material).getResultIntent());
        type(one, R.id.etName, "糖拌番茄");
        type(one, R.id.etDescription, "夏天的凉菜");
        click(one, R.id.btnNext);

        SendCheatsTwoActivity two = next(one, SendCheatsTwoActivity.class);
        Intent stepRequest = shadowOf(two).getNextStartedActivityForResult().intent;
        AddStepActivity step = Robolectric.buildActivity(AddStepActivity.class, stepRequest).setup().get();
        click(step, R.id.ivPicture);
        // The picture comes from the device image set up at the start of the test.
        pickAndCrop(step);
        type(step, R.id.etStepContent, "番茄切片撒糖");
        click(step, R.id.btnOk);
        shadowOf(two).receiveResult(stepRequest, Activity.RESULT_OK, shadowOf(step).getResultIntent());
        click(two, R.id.btnNext);

        SendCheatsThreeActivity three = next(two, SendCheatsThreeActivity.class);
        click(three, R.id.ivPicture);
        pickAndCrop(three);
        click(three, R.id.btnSend);
        waitForToast("发送成功");
        // A successful send must finish all three screens.
        assertTrue(one.isFinishing() && two.isFinishing() && three.isFinishing());

        JsonObject recipe = server.store().first("recipes", "name", "糖拌番茄");
        // The stored recipe is linked to photo 1 and to the logged-in user 2.
        assertEquals(1, recipe.get("youchiId").getAsInt());
        assertEquals(2, recipe.get("userId").getAsInt());
        assertEquals("3个", recipe.getAsJsonArray("recipeMaterialList").get(0).getAsJsonObject().get("quantity").getAsString());
        assertEquals("番茄切片撒糖", recipe.getAsJsonArray("recipeStepList").get(0).getAsJsonObject().get("description").getAsString());
        // substring(1) strips the leading slash to form the upload key, for example
        // "/upload/recipe/r3.jpg" becomes "upload/recipe/r3.jpg". The stored bytes must be
        // non-empty.
        assertTrue(server.store().upload(recipe.get("imagePath").getAsString().substring(1)).bytes.length > 0);
        // on the photo's recipe list and the user's page
        JsonObject byPhoto = post("/api/eater/recipe/getRecipeListByYouchiId.json", "youchiId=1").getAsJsonObject("result");
        // get(0) must be the new recipe, so both endpoints list it first.
        assertEquals(recipe.get("id"), byPhoto.getAsJsonArray("recipeList").get(0).getAsJsonObject().get("id"));
        JsonObject byUser = post("/api/common/userinfo/getRecipeListByUserId.json", "userId=2").getAsJsonObject("result");
        assertEquals(recipe.get("id"), byUser.getAsJsonArray("recipeList").get(0).getAsJsonObject().get("id"));
    }

    /** FOOD-9: "编辑秘籍" opens step one with the recipe; pictures already on the server are kept */
    @Test
    public void food9_editsMyRecipe() {
        loginAs("13800000003", "abc123");
        // The update flag and the recipe id 3 put step one into edit mode for an existing recipe.
        Intent edit = new Intent(context(), SendCheatsOneActivity.class)
                .putExtra("intent_is_updata_cheats", true).putExtra("intent_update_cheats_id", 3);
        SendCheatsOneActivity one = Robolectric.buildActivity(SendCheatsOneActivity.class, edit).setup().get();
        // The wait ends when the stored recipe's name has loaded into the form, before it is
        // edited.
        waitFor("recipe loaded", () -> "芒果班戟".equals(CheatsTest.text(one, R.id.etName)));
        type(one, R.id.etName, "芒果班戟（少糖）");
        click(one, R.id.btnNext);
        SendCheatsTwoActivity two = next(one, SendCheatsTwoActivity.class);
        // Steps two and three move on without new pictures, because the recipe's existing pictures
        // count.
        click(two, R.id.btnNext);
        SendCheatsThreeActivity three = next(two, SendCheatsThreeActivity.class);
        click(three, R.id.btnSend);
        waitForToast("修改成功");
        assertTrue(one.isFinishing() && two.isFinishing() && three.isFinishing());
        JsonObject stored = server.store().get("recipes", 3);
        assertEquals("芒果班戟（少糖）", stored.get("name").getAsString());
        // The cover and step image paths must remain the existing server paths. The recipe keeps
        // its 3 steps.
        assertEquals("/upload/recipe/r3.jpg", stored.get("imagePath").getAsString());
        assertEquals(3, stored.getAsJsonArray("recipeStepList").size());
        assertEquals("/upload/recipe/s7.jpg", stored.getAsJsonArray("recipeStepList").get(0).getAsJsonObject().get("imagePath").getAsString());
    }

    @Test
    public void food8_eachStepChecksItsFields() {
        loginAs("13800000002", "654321");
        SendCheatsOneActivity one = stepOne();
        Intent materialRequest = shadowOf(one).getNextStartedActivityForResult().intent;
        AddRecipeActivity material = Robolectric.buildActivity(AddRecipeActivity.class, materialRequest).setup().get();
        // The name comes prefilled, so an empty quantity fails first. Clearing the name as well
        // then gives the name error, which shows that the name is checked before the quantity.
        click(material, R.id.btnOk);
        assertEquals("数量不能为空", ShadowToast.getTextOfLatestToast());
        type(material, R.id.etMaterialName, "");
        click(material, R.id.btnOk);
        assertEquals("食材名称不能为空", ShadowToast.getTextOfLatestToast());

        // On step one the name is checked first and then the materials. The material screen never
        // returned a result, so the list is still empty.
        click(one, R.id.btnNext);
        assertEquals("秘籍名字不能为空", ShadowToast.getTextOfLatestToast());
        type(one, R.id.etName, "糖拌番茄");
        click(one, R.id.btnNext);
        assertEquals("材料不能为空", ShadowToast.getTextOfLatestToast());

        // A plain intent is enough to build the step screen directly for checking its fields.
        Intent stepRequest = new Intent(context(), AddStepActivity.class);
        AddStepActivity step = Robolectric.buildActivity(AddStepActivity.class, stepRequest).setup().get();
        click(step, R.id.btnOk);
        assertEquals("步骤内容不能为空", ShadowToast.getTextOfLatestToast());
        type(step, R.id.etStepContent, "切片");
        click(step, R.id.btnOk);
        assertEquals("步骤图片不能为空", ShadowToast.getTextOfLatestToast());
        // The recipe count is still the seeded 4, so none of the failed steps stored anything.
        assertEquals(4, server.store().all("recipes").size());
    }

    @Test
    public void food8_addRecipeNeedsLogin() {
        RandomPhotoDetailActivity photo = RandomPhotoTest.openPhoto(1);
        // While logged out, "add recipe" starts the login screen instead of step one.
        click(photo, R.id.tvAddCheats);
        assertEquals(com.garritia.youchi.activity.LoginActivity.class.getName(), shadowOf(photo).getNextStartedActivity().getComponent().getClassName());
    }
}
