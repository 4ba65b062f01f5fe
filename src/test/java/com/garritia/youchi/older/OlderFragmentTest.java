package com.garritia.youchi.older;

import android.support.v4.view.ViewPager;

import com.garritia.youchi.R;
import com.garritia.youchi.fragment.foodiehome.FoodieHomeFragment;
import com.garritia.youchi.fragment.privatecustomization.PrivateCustomizationFragment;
import com.garritia.youchi.fragment.youchi.YouChiFragment;

import org.junit.Test;

/** The older tabs: the photo feed, the recipes for my body states, the 友吃 entries. */
public class OlderFragmentTest extends OlderTest {

    @Test
    public void foodieHomeFragment_listsPhotosAndLikesOne() {
        login();
        FoodieHomeFragment tab = startFragment(new FoodieHomeFragment());
        clickInRow(tab.getView(), "楼下新开的甜品店", R.id.ilPraise);
        waitFor("like", () -> store().count("likes", "targetType", "youchi", "targetId", 2, "userId", 1) == 1);
    }

    @Test
    public void privateCustomizationFragment_recommendsRecipesForMyStatesAndLikesOne() {
        login();
        PrivateCustomizationFragment tab = startFragment(new PrivateCustomizationFragment());
        waitForText(tab.getView(), "20℃");
        clickInRow(tab.getView(), "麻婆豆腐", R.id.ibPraise);
        waitFor("like", () -> store().count("likes", "targetType", "recipe", "targetId", 4, "userId", 1) == 1);
    }

    @Test
    public void youChiFragment_showsTheServersAds() {
        login();
        YouChiFragment tab = startFragment(new YouChiFragment());
        ViewPager ads = tab.getView().findViewById(R.id.vpAd);
        // the banner wraps around: the last ad before the first, the first after the last
        waitFor("ads", () -> ads.getAdapter() != null && ads.getAdapter().getCount() == store().all("youchiAds").size() + 2);
    }
}
