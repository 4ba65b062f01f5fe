/*
 * Deletes a recipe and a photo from the logged-in user's own lists. myList passes the list type in
 * the "argument_fragment_type" argument and then starts the fragment. shown() measures and lays
 * out the whole window before collecting texts, because list rows appear only as they are laid
 * out. Each test taps a row's delete control, confirms in the dialogs, then waits until the store
 * entry and the shown text are both gone.
 */
package com.garritia.youchi.foodie;

import static com.garritia.youchi.foodie.CommentTest.clickDialogButton;
import static com.garritia.youchi.foodie.UserPageTest.find;
import static com.garritia.youchi.foodie.UserPageTest.texts;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.R;
import com.garritia.youchi.fragment.FoodieHome.FoodieHomeListFragment;
import com.garritia.youchi.fragment.cheats.CheatsFragment;

import org.junit.Test;

import java.util.List;

/**
 * FOOD-10 delete my recipe or my photo, from the lists of my shares (MY-4 lists: my area's
 * endpoints; FoodieHomeListFragment needs the find/my classes in the build).
 */
public class FoodieDeleteTest extends AppTest {

    private static List<String> shown(Fragment fragment, int id) {
        View root = fragment.getActivity().getWindow().getDecorView();
        // The exact 480 by 40000 px size gives every list row room to lay out at once, so rows far
        // down are collected too.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 40000);
        return texts(root, id);
    }

    private static <F extends Fragment> F myList(F fragment, String type) {
        Bundle args = new Bundle();
        args.putString("argument_fragment_type", type);
        // Arguments are set before startFragment because a fragment's arguments cannot be replaced
        // once it is attached.
        fragment.setArguments(args);
        return startFragment(fragment);
    }

    @Test
    public void food10_deleteMyRecipe() {
        loginAs("13800000003", "abc123");
        CheatsFragment list = myList(new CheatsFragment(), CheatsFragment.FRAGMENT_TYPE_MY_CHEATS);
        waitFor("my recipes", () -> shown(list, R.id.tvCheatsName).contains("芒果班戟"));
        // A null text makes the lookup match on the id alone, so the first hivMore control in the
        // list is tapped.
        click(find(list.getView(), R.id.hivMore, null));
        clickDialogButton("删除秘籍");
        clickDialogButton("确定");
        waitFor("recipe deleted", () -> server.store().get("recipes", 3) == null);
        waitFor("row removed", () -> !shown(list, R.id.tvCheatsName).contains("芒果班戟"));
        // Deleting the recipe must also remove all of its stored likes.
        assertEquals(0, server.store().count("likes", "targetType", "recipe", "targetId", 3));
    }

    @Test
    public void food10_deleteMyPhoto() {
        loginAs("13800000003", "abc123");
        FoodieHomeListFragment list = myList(new FoodieHomeListFragment(), FoodieHomeListFragment.FRAGMENT_TYPE_MY_SHARE);
        waitFor("my photos", () -> shown(list, R.id.tvContent).contains("第一次做芒果班戟，成功啦！"));
        // The photo's delete icon leads straight to a confirm dialog, whereas the recipe needs a
        // menu choice first.
        click(find(list.getView(), R.id.hivDelete, null));
        clickDialogButton("确定");
        waitFor("photo deleted", () -> server.store().get("youchis", 2) == null);
        waitFor("row removed", () -> !shown(list, R.id.tvContent).contains("楼下新开的甜品店，芒果糯米糍超好吃。"));
    }
}
