/*
 * Opens every older screen once, as a logged-in user, and checks that it builds a layout and is
 * not finishing. The test first logs in, copies the user's AppUser into regedAppUser through Gson,
 * and saves the user to UserInfoCache, because the screens read the user from there. It then maps
 * each class name, relative to P, to the extras its callers pass, with null marking a fragment. If
 * any class in OTHER_AREAS is absent, screens that are absent too are skipped with a message;
 * otherwise an absent screen fails. Each screen is built with Robolectric, the main looper is
 * idled, and any Throwable is rethrown as an AssertionError that names the screen.
 */
package com.garritia.youchi.older;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.serverobj.RecipeCategory;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every screen of the older version opens with its layout, started as its callers start it
 * (their extras, a logged-in user). Screens whose data fails to load still count as open.
 */
public class OlderScreensTest extends AppTest {

    /**
     * P is the package prefix; every key below is completed with it before Class.forName.
     */
    private static final String P = "com.garritia.youchi.";

    /** classes of other areas that some older screens need; while one is missing those screens aren't built */
    private static final List<String> OTHER_AREAS = Arrays.asList(P + "activity.SelectPictureActivity",
            P + "activity.common.widget.Crop", P + "activity.setting.SettingActivity", P + "activity.search.SearchActivity");

    @Test
    public void everyOlderScreenOpens() throws Exception {
        // The returned user supplies the token that many screens receive as an extra.
        UserVo user = loginAs("13800000001", "123456");
        String token = user.getToken();
        // the older screens read the user from regedAppUser, which the older login filled (dates in ms)
        Gson gson = new Gson();
        // The AppUser becomes a JSON tree, and birthDay is replaced by a millisecond string before
        // the tree is read back as serverobj.AppUser; Gson matches fields by name, so fields
        // absent from the tree keep their defaults.
        JsonObject older = gson.toJsonTree(user.getAppUser()).getAsJsonObject();
        older.addProperty("birthDay", "708796800000");
        com.garritia.youchi.vo.serverobj.AppUser reged = gson.fromJson(older, com.garritia.youchi.vo.serverobj.AppUser.class);
        user.setRegedAppUser(reged);
        // The user must be cached before the loop, because every screen reads it while starting.
        UserInfoCache.saveUser(context(), user);

        // The category has every field at its default, which is enough for
        // FindSpecialDrinkActivity to open.
        RecipeCategory category = new RecipeCategory();
        // LinkedHashMap keeps insertion order, so screens open in the listed order and the first
        // failure ends the test.
        Map<String, Bundle> screens = new LinkedHashMap<>();
        screens.put("activity.UserActivity", extras());
        screens.put("activity.comment.AskActivity", extras("type_actionBar_title", "赐教", "type_recipeId", 1L, "type_replyQaId", 1L, "type_replyUserId", 2L));
        screens.put("activity.comment.CommentActivity", extras("type_recipeid", 1L, "type_actionbar_title", "评论列表"));
        screens.put("activity.comment.CommentReplyActivity", extras("type_recipeid", 1L, "type_actionbar_title", "评论"));
        screens.put("activity.find.FindActivity", extras());
        screens.put("activity.find.FindFoodieHomeDetailsActivity", extras("type_recipeId", "1"));
        screens.put("activity.find.FindSpecialDrinkActivity", extras("key_foodie_object", category, "key_actionbar_title", "饮品"));
        screens.put("activity.findfoodie.FindFoodieActivity", extras());
        screens.put("activity.followdo.FollowDoStepActivity", extras("Type_recipeId", 1L, "type_token", token));
        screens.put("activity.foodiehome.FoodieHomeDetailsActivity", extras("foodie_home_id", 1L));
        screens.put("activity.getnewskill.GetNewSkillActivity", extras("type_token", token));
        screens.put("activity.goodmaterial.GoodMaterialActivity", extras());
        screens.put("activity.healthwiki.HealthWikiActivity", extras("type_token", token));
        screens.put("activity.helper.HelperActivity", extras());
        screens.put("activity.helper.HelperStateActivity", extras("Type_assistantId", 1L));
        screens.put("activity.myhomepage.MyAskActivity", extras());
        screens.put("activity.myhomepage.MyCardActivity", extras());
        screens.put("activity.myhomepage.MyCollectActivity", extras("Type_token", token));
        screens.put("activity.myhomepage.MyCommentActivity", extras());
        screens.put("activity.myhomepage.MyFansAndMyFollowActivity", extras("TYPE_TOKEN", token, "type_fans_or_follow", "field_FANS", "type_actionbar_title", "粉丝"));
        screens.put("activity.myhomepage.MyFruitListActivity", extras("Type_token", token));
        screens.put("activity.myhomepage.MyGoodActivity", extras());
        screens.put("activity.myhomepage.MyMessageActivity", extras());
        screens.put("activity.myhomepage.MyNotificationActivity", extras());
        screens.put("activity.myhomepage.MyPrivateEmailActivity", extras("TYPE_email", "xiaoman@example.com"));
        screens.put("activity.myhomepage.MyPrivateNameActivity", extras("type_nicname", "吃货小满"));
        screens.put("activity.myhomepage.MyPrivatePhoneActivity", extras("type_phone", "13800000001"));
        screens.put("activity.myhomepage.MyPrivateSexActivity", extras("type_sex", "0"));
        screens.put("activity.myhomepage.MyRandomPhotoActivity", extras("Type_token", token));
        screens.put("activity.myhomepage.MySigntureActivity", extras("type_signature", "唯美食与爱不可辜负"));
        screens.put("activity.myhomepage.MyTaskCardActivity", extras("type_task", "2", "Type_token", token));
        screens.put("activity.privatecustomization.PrivateCustomizationStateAddActivity", extras());
        screens.put("activity.producttype.ProductFruitActivity", extras("Type_recipeId", 1L, "key_actionbar_title", "详情"));
        screens.put("activity.producttype.ProductSingleActivity", extras("type_material_id", 1L));
        screens.put("activity.producttype.ReportActivity", extras("TYPE_TOKEN", token, "type_originalType", 2, "type_recipeid", 1L, "type_actionbar_title", "举报"));
        screens.put("activity.setting.SuggestActivity", extras());
        screens.put("activity.setting.UserMessageSetActivity", extras());
        screens.put("activity.share.AddFoodActivity", extras());
        screens.put("activity.share.AddStepActivity", extras());
        screens.put("activity.share.FruitListFirActivity", extras("Type_user_token", token,
                "type_foodie_type_id_array", new String[]{"1", "2"}, "type_foodie_type_array", new String[]{"家常菜", "饮品"}));
        screens.put("activity.share.MakeStepActivity", extras());
        screens.put("activity.share.PhotoSecActivity", extras("Type_token", token));
        screens.put("activity.share.SendStepSecActivity", extras());
        screens.put("activity.userinfo.UserFruitListActivity", extras("Type_token", token, "intent_user_id", 2L,
                "intent_user_photo", "user/u2.png", "intent_user_name", "用户", "intent_user_sex", "1"));
        screens.put("activity.userinfo.UserRandomPhotoActivity", extras("Type_token", token, "type_user_id", 2L, "type_user_name", "用户"));
        screens.put("activity.userinfo.UserSimpleInfoActivity", extras("type_user_id", 2L, "type_my_token", token));
        screens.put("activity.common.AntCommonWebActivity", extras("url", "http://127.0.0.1:18080/h5/index.html",
                "share_title", "标题", "share_content", "内容", "share_img", "images/a.png"));
        // The ArrayList goes through extras' putStringArrayListExtra branch, and image_index is an
        // int extra.
        screens.put("activity.common.AntImageDisplayActivity", extras("image_url_list", new ArrayList<>(Arrays.asList("images/a.png", "images/b.png")), "image_index", 1));
        screens.put("activity.common.AntSingleImageDisplayActivity", extras("file_url", "images/a.png"));
        // A null value means a fragment; these keys use the "FoodieHome" spelling, which is
        // rewritten below.
        screens.put("fragment.FoodieHome.FoodieHomeFragment", null);
        screens.put("fragment.privatecustomization.PrivateCustomizationFragment", null);
        screens.put("fragment.youchi.YouChiFragment", null);

        // With |=, a single missing class in OTHER_AREAS is enough to set othersMissing.
        boolean othersMissing = false;
        for (String name : OTHER_AREAS) {
            othersMissing |= !present(name);
        }
        for (Map.Entry<String, Bundle> screen : screens.entrySet()) {
            // "fragment.FoodieHome.FoodieHomeFragment" becomes P +
            // "fragment.foodiehome.FoodieHomeFragment"; every other key is just prefixed with P.
            String name = screen.getKey().startsWith("fragment.FoodieHome.")
                    ? P + "fragment.foodiehome." + screen.getKey().substring("fragment.FoodieHome.".length())
                    : P + screen.getKey();
            // An absent screen is only skipped when some other area's class is absent as well, and
            // in every other case it fails the test.
            if (!present(name)) {
                if (othersMissing) {
                    System.out.println("not built here (waits on another area's class): " + name);
                    continue;
                }
                fail(name + " is not built");
            }
            try {
                if (screen.getValue() == null) {
                    // newInstance needs a public no-argument constructor, and any exception it
                    // throws is caught below.
                    Fragment fragment = (Fragment) Class.forName(name).newInstance();
                    startFragment(fragment);
                    // A fragment passes only when it has created its view and reached the resumed
                    // state.
                    assertTrue(name + " shows no view", fragment.getView() != null && fragment.isResumed());
                } else {
                    // asSubclass throws ClassCastException when the class is not an Activity, and
                    // that too becomes an AssertionError below.
                    Intent intent = new Intent(context(), Class.forName(name).asSubclass(Activity.class)).putExtras(screen.getValue());
                    Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
                    // Idling runs the work the screen posted while starting, so a crash there
                    // surfaces inside this try.
                    shadowOf(Looper.getMainLooper()).idle();
                    ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
                    // The check needs at least one view in content, and a screen that finishes
                    // itself while starting fails even though it has a layout.
                    assertTrue(name + " shows no layout", content.getChildCount() > 0 && !activity.isFinishing());
                }
            } catch (Throwable e) {
                // Throwable also catches the AssertionErrors above, rewrapping them with the
                // screen name and keeping the cause.
                throw new AssertionError(name + " does not open: " + e, e);
            }
        }
    }

    /**
     * Returns false only for ClassNotFoundException; Class.forName also initializes the class, and
     * errors raised while linking or initializing it are thrown on.
     */
    private static boolean present(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Takes alternating key and value pairs; an odd count throws ArrayIndexOutOfBoundsException at
     * the value lookup.
     */
    private static Bundle extras(Object... keysAndValues) {
        Intent intent = new Intent();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            // Unboxing picks putExtra(String, long), so a screen reading a long extra finds one;
            // Integer does the same for int.
            if (value instanceof Long) {
                intent.putExtra(key, (long) (Long) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (int) (Integer) value);
            } else if (value instanceof String[]) {
                intent.putExtra(key, (String[]) value);
            } else if (value instanceof ArrayList) {
                // The cast is unchecked, and the elements are taken to be Strings.
                intent.putStringArrayListExtra(key, (ArrayList<String>) value);
            } else if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else {
                // Any other value, such as the RecipeCategory, must be Serializable, or this cast
                // throws ClassCastException.
                intent.putExtra(key, (java.io.Serializable) value);
            }
        }
        // An Intent that got no extras returns null from getExtras, so an empty Bundle is returned
        // instead for putExtras.
        return intent.getExtras() == null ? new Bundle() : intent.getExtras();
    }
}
