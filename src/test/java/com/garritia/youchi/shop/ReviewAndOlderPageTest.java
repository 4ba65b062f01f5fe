/*
 * Drives the product review list, its like button and the older product page through Robolectric
 * screens backed by the test server. openReviews opens product 1, waits for its review count, taps
 * through to the review screen and stores that screen's list in the list field, which rowText and
 * both review tests then read, so openReviews must run before them. The older page test instead
 * opens product 3 directly, marks it a favourite and reads its parameter rows.
 */
package com.garritia.youchi.shop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.shop.details.ShopAgricultureDetailsActivity;
import com.garritia.youchi.activity.shop.details.ShopCommentDetalisActivity;
import com.garritia.youchi.activity.shop.details.ShopProductDetails2Activity;
import com.garritia.youchi.activity.shop.details.ShopProductDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** PROD-9, 10: product reviews and their likes; PROD-11: the older product page */
public class ReviewAndOlderPageTest extends ShopTest {

    /**
     * Set by openReviews and read by rowText; it is null until openReviews has run.
     */
    private RecyclerView list;

    private Activity openReviews() {
        Intent intent = new Intent(context(), ShopProductDetails2Activity.class)
                .putExtra(ShopProductDetails2Activity.INTENT_PRODUCT_ID, 1);
        Activity product = Robolectric.buildActivity(ShopProductDetails2Activity.class, intent).setup().get();
        TextView comments = (TextView) product.findViewById(R.id.llCommentNumber);
        // Waits until the product has loaded, shown by its review count of 12, before tapping
        // through to its reviews.
        waitFor("product", () -> comments.getText().toString().equals("商品评价（12）"));
        click(product, R.id.llCommentLayout);
        // lastStarted takes the intent the tap started, so the review screen gets the extras the
        // product page gave it.
        Activity activity = Robolectric.buildActivity(ShopCommentDetalisActivity.class, lastStarted()).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        waitFor("reviews", () -> count(list) > 0);
        // Lays the window out at 480 by 800 so that rows can be found on screen.
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * Reads the text of one view in a row; position 1 is the first review, because position 0 is
     * the header.
     */
    private String rowText(int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void prod9_pagedReviewsNewestFirst() {
        Activity activity = openReviews();
        assertEquals(11, count(list)); // header + the first 10 of 12
        assertEquals("下次活动再囤一些。", rowText(1, R.id.tvCommentContent));
        assertEquals("川味阿强", rowText(1, R.id.tvUserName));
        list.scrollBy(0, 100000);
        waitFor("page 2", () -> count(list) == 13);
        assertEquals("很新鲜，个头大，甜！", rowText(12, R.id.tvCommentContent));
        // Moves back a little and then to the end again, so a further page is asked for; with all
        // 12 reviews already shown, the screen answers with the no-more-data toast.
        list.scrollBy(0, -200);
        list.scrollBy(0, 100000);
        waitForToast("没有更多数据了");
        // A guest tapping the cart on the review screen is sent to log in.
        click(activity, R.id.ivShoppingCart);
        assertStarted(LoginActivity.class);
    }

    @Test
    public void prod10_likeAReview() {
        openReviews();
        // As a guest the like tap leads to login; after logging in, the same tap stores a like by
        // user 1 for review 12, the newest one, and the row's like text changes.
        click(row(list, 1).findViewById(R.id.llIsLike));
        assertStarted(LoginActivity.class);
        loginAs("13800000001", "123456");
        click(row(list, 1).findViewById(R.id.llIsLike));
        waitFor("like stored", () -> server.store().count("likes", "targetType", "productShowoff", "targetId", 12, "userId", 1) == 1);
        waitFor("row shows it", () -> "已支持".equals(rowText(1, R.id.tvIsLike)));
    }

    @Test
    public void prod11_olderProductPage() {
        loginAs("13800000001", "123456");
        Intent intent = new Intent(context(), ShopProductDetailsActivity.class)
                .putExtra(ShopProductDetailsActivity.INTENT_PRODUCT_ID, 3);
        Activity page = Robolectric.buildActivity(ShopProductDetailsActivity.class, intent).setup().get();
        TextView title = (TextView) page.findViewById(R.id.toolbarTitle);
        // The toolbar title is the product name plus a suffix, so matching it shows the product
        // has loaded.
        waitFor("product", () -> title.getText().toString().equals("内蒙古羔羊肉卷 500g详情"));
        click(page, R.id.ivFavorite);
        waitFor("marked", () -> server.store().count("favorites", "targetType", "product", "targetId", 3, "userId", 1) == 1);
        click(page, R.id.llAgricultureLayout);
        Activity parameters = Robolectric.buildActivity(ShopAgricultureDetailsActivity.class, lastStarted()).setup().get();
        LinearLayout rows = (LinearLayout) parameters.findViewById(R.id.llContentLayout);
        // Each parameter row holds a title view and a content view, and the first row is checked
        // against the stored values.
        assertEquals(3, rows.getChildCount());
        assertEquals("产地", ((TextView) rows.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("内蒙古锡林郭勒", ((TextView) rows.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
    }
}
