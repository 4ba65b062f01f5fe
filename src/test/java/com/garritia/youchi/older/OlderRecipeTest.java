/*
 * Tests the recipe screens: the category list, a category's recipes, recipe details with a
 * floating action menu, a material with its recipes, the assistants, and cooking a recipe step by
 * step. The tests wait for seeded text, click inside list rows through clickInRow, and assert on
 * the store. menuItem collects the floating menu's sub buttons from the direct children of the
 * content view, and it opens the menu with its main button when no sub buttons are there yet.
 */
package com.garritia.youchi.older;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.find.FindActivity;
import com.garritia.youchi.activity.find.FindSpecialDrinkActivity;
import com.garritia.youchi.activity.followdo.FollowDoStepActivity;
import com.garritia.youchi.activity.helper.HelperActivity;
import com.garritia.youchi.activity.helper.HelperStateActivity;
import com.garritia.youchi.activity.producttype.ProductFruitActivity;
import com.garritia.youchi.activity.producttype.ProductSingleActivity;
import com.garritia.youchi.vo.serverobj.RecipeCategory;
import com.google.gson.Gson;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Recipes, their categories, materials and assistants; cooking one along. */
public class OlderRecipeTest extends OlderTest {

    @Test
    public void findActivity_listsRecipeCategories() {
        FindActivity screen = start(FindActivity.class);
        waitForText(screen, "家常菜");
        waitForText(screen, "天天吃不腻的家常味道");
    }

    @Test
    public void findSpecialDrinkActivity_likesARecipeOfTheCategory() {
        login();
        // The category is built from JSON with only id and name set, and start passes it through
        // its Serializable branch.
        RecipeCategory category = new Gson().fromJson("{\"id\": 1, \"name\": \"家常菜\"}", RecipeCategory.class);
        FindSpecialDrinkActivity screen = start(FindSpecialDrinkActivity.class, "key_foodie_object", category, "key_actionbar_title", "家常菜");
        waitForText(screen, "番茄炒蛋");
        // Liking the 红烧肉 row must store a like for recipe 2 by user 1.
        clickInRow(screen, "红烧肉", R.id.ibGood);
        waitFor("like", () -> store().count("likes", "targetType", "recipe", "targetId", 2, "userId", 1) == 1);
    }

    @Test
    public void productFruitActivity_showsTheRecipeAndAddsFavouriteAndTask() {
        login();
        ProductFruitActivity screen = start(ProductFruitActivity.class, "Type_recipeId", 3L, "key_actionbar_title", "芒果班戟详情");
        waitForText(screen, "补充维生素，愉悦心情");
        waitForText(screen, "平底锅小火摊成薄饼。");
        // Sub buttons are indexed in the order they appear among the content view's children: 3 is
        // the favourite here, and 0 adds the task.
        click(menuItem(screen, 3));
        waitForToast("收藏成功");
        assertEquals(1, store().count("favorites", "targetType", "recipe", "targetId", 3, "userId", 1));
        click(menuItem(screen, 0));
        waitForToast("添加任务成功");
        // A freshly added task has status 0, while completing one through FollowDoStepActivity
        // gives status 1, as the last test checks.
        assertEquals(1, store().count("recipeTasks", "recipeId", 3, "userId", 1, "status", 0));
    }

    @Test
    public void productSingleActivity_showsTheMaterialAndItsRecipes() {
        ProductSingleActivity screen = start(ProductSingleActivity.class, "type_material_id", 2L);
        waitForText(screen, "补充体力，健脑益智。");
        waitForText(screen, "番茄炒蛋");
    }

    @Test
    public void helperActivity_listsAssistants() {
        HelperActivity screen = start(HelperActivity.class);
        waitForText(screen, "减脂小助手");
        waitForText(screen, "甜品小助手");
    }

    @Test
    public void helperStateActivity_listsTheAssistantsMaterials() {
        HelperStateActivity screen = start(HelperStateActivity.class, "Type_assistantId", 1L);
        waitForText(screen, "嫩豆腐");
    }

    @Test
    public void followDoStepActivity_sendsThePhotoAndDoesTheTask() {
        login();
        FollowDoStepActivity screen = start(FollowDoStepActivity.class, "Type_recipeId", 2L, "type_token", token);
        waitForText(screen, "跟做红烧肉");
        ViewPager pager = screen.findViewById(R.id.vpStep);
        // The send button lives on the pager's last page, so the test jumps there first.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        View sendPage = screen.findViewById(R.id.btnSend);
        // The test climbs from btnSend up to the pager's direct child, which is the page itself,
        // so the ivPhoto found next belongs to that page and not to another page that uses the
        // same id.
        while (sendPage.getParent() != pager) {
            sendPage = (View) sendPage.getParent();
        }
        // pickPicture taps the photo and hands back a temporary 64×48 PNG as the picker's result.
        pickPicture(screen, sendPage.findViewById(R.id.ivPhoto));
        type(screen, R.id.etContent, "第一次做红烧肉");
        click(screen, R.id.btnSend);
        // youchiType is matched as the string "3", and a sent photo must also mark task 2 as done
        // (status 1).
        waitFor("sent", () -> store().count("youchis", "recipeId", 2, "userId", 1, "youchiType", "3") == 1);
        assertEquals(1, store().count("recipeTasks", "recipeId", 2, "userId", 1, "status", 1));
    }

    /** the nth button of the floating menu, opened by its main button when closed */
    private static View menuItem(Activity activity, int n) {
        // The floating menu's buttons are expected as direct children of android.R.id.content, not
        // nested deeper.
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<View> items = new ArrayList<>();
        View main = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof SubActionButton) {
                items.add(content.getChildAt(i));
            } else if (content.getChildAt(i) instanceof FloatingActionButton) {
                main = content.getChildAt(i);
            }
        }
        // With no sub buttons, the menu is closed, so the test clicks the main button and looks
        // again.
        if (items.isEmpty()) {
            click(main);
            return menuItem(activity, n);
        }
        // n must be below the number of sub buttons, or get throws IndexOutOfBoundsException.
        return items.get(n);
    }
}
