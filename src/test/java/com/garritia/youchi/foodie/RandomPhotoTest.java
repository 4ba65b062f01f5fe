/*
 * Tests the random-photo detail screen. openPhoto is shared with other test classes: it builds the
 * screen with an "intent_randomphoto_id" extra and returns once tvDescription is non-empty and no
 * longer the literal "Description". The test checks the description, the author, the recipe count
 * and the comment rows. It then taps the second picture and checks that the image viewer opens on
 * that picture.
 */
package com.garritia.youchi.foodie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.common.picture.ImageViewerActivity;
import com.garritia.youchi.activity.details.RandomPhotoDetailActivity;
import com.garritia.youchi.ui.touchimage.ExtendedViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** FOOD-4 view a random photo */
public class RandomPhotoTest extends AppTest {

    static RandomPhotoDetailActivity openPhoto(int id) {
        Intent intent = new Intent(context(), RandomPhotoDetailActivity.class).putExtra("intent_randomphoto_id", id);
        RandomPhotoDetailActivity activity = Robolectric.buildActivity(RandomPhotoDetailActivity.class, intent).setup().get();
        TextView description = (TextView) activity.findViewById(R.id.tvDescription);
        waitFor("photo details", () -> description.getText().length() > 0 && !description.getText().toString().equals("Description"));
        return activity;
    }

    @Test
    public void food4_showsPhotoWithRecipesAndComments() {
        RandomPhotoDetailActivity activity = openPhoto(1);
        assertEquals("照着老李的秘籍做的番茄炒蛋，酸甜下饭！", ((TextView) activity.findViewById(R.id.tvDescription)).getText().toString());
        assertEquals("吃货小满", ((TextView) activity.findViewById(R.id.tvUserName)).getText().toString());
        // The link text shows the photo's count of one recipe.
        assertEquals("1篇 >", ((TextView) activity.findViewById(R.id.tvCheatsMore)).getText().toString());
        assertTrue(((android.view.ViewGroup) activity.findViewById(R.id.llCommentLayout)).getChildCount() > 0);

        // the second picture opens the zoomable viewer on it
        click(((android.view.ViewGroup) activity.findViewById(R.id.llImage)).getChildAt(1).findViewById(R.id.ivPicture));
        ImageViewerActivity viewer = SendCheatsTest.next(activity, ImageViewerActivity.class);
        // The title reads the current position and the total, so "2 - 2" means the second of two
        // pictures. The pager's adapter also holds 2 pages.
        assertEquals("2 - 2", ((TextView) viewer.findViewById(R.id.tvActionbarTitle)).getText().toString());
        assertEquals(2, ((ExtendedViewPager) viewer.findViewById(R.id.extendedViewPager)).getAdapter().getCount());
    }
}
