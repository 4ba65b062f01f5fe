package com.garritia.youchi.group;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.activity.shop.group.NearGroupActivity;
import com.garritia.youchi.activity.shop.group.ShopGroupDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Helpers of the group-buy tests: the group screen as the app opens it, dialog buttons, texts.
 */
abstract class GroupTestBase extends AppTest {

    private ActivityController<NearGroupActivity> nearGroups;

    /** NearGroupActivity as the app opens it (channel 6, the scanner's caller) */
    NearGroupActivity openNearGroups() {
        nearGroups = Robolectric.buildActivity(NearGroupActivity.class).setup();
        return nearGroups.get();
    }

    /** its list fragments leave EventBus (a static the next test shares) */
    @After
    public void closeNearGroups() {
        if (nearGroups != null) {
            nearGroups.pause().stop().destroy();
        }
    }

    /** ShopGroupDetailsActivity in group mode, as the lists and the scanner open it, once loaded */
    static ShopGroupDetailsActivity openGroup(int groupBuyId) {
        Intent intent = new Intent(context(), ShopGroupDetailsActivity.class);
        intent.putExtra("intent_group_id", groupBuyId);
        intent.putExtra("intent_iswriteadress", 1);
        return loaded(Robolectric.buildActivity(ShopGroupDetailsActivity.class, intent).setup().get());
    }

    /** ShopGroupDetailsActivity in product mode, as the new-groups list opens it, once loaded */
    static ShopGroupDetailsActivity openProduct(int productId) {
        Intent intent = new Intent(context(), ShopGroupDetailsActivity.class);
        intent.putExtra("intent_product_id", productId);
        intent.putExtra("intent_iswriteadress", 2);
        return loaded(Robolectric.buildActivity(ShopGroupDetailsActivity.class, intent).setup().get());
    }

    private static ShopGroupDetailsActivity loaded(ShopGroupDetailsActivity activity) {
        waitFor("group details", () -> text(activity, com.garritia.youchi.R.id.tvName).length() > 0);
        // the screen loads itself more than once; no late answer may follow a click
        waitForAnswers();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }



    /** waits until this activity starts the target (after a server answer); earlier starts are skipped */
    static Intent nextStarted(Activity activity, Class<? extends Activity> target) {
        Intent[] next = new Intent[1];
        waitFor("start of " + target.getSimpleName(), () -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            return next[0] != null && target.getName().equals(next[0].getComponent().getClassName());
        });
        return next[0];
    }

    /** the stored group as the server sees it now */
    static JsonObject storedGroup(int groupBuyId) {
        return server.store().get("groupBuys", groupBuyId);
    }

    static int memberCount(int groupBuyId) {
        return server.store().count("groupBuySubs", "groupBuyId", groupBuyId);
    }
}
