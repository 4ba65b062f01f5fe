/*
 * Drives the random-photo posting flow under Robolectric. The Images provider lists generated
 * JPEGs as the device's pictures. pickAndCrop walks the picker and crop screens and feeds each
 * result back to the screen that asked. The tests then check the send screen's validation, draft,
 * city search, and the records and uploads held by the test server's store. deviceImage must run
 * before any screen queries the media provider, because it refills the shared static path list and
 * registers the provider.
 */
package com.garritia.youchi.foodie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.SelectPictureActivity;
import com.garritia.youchi.activity.common.widget.Crop;
import com.garritia.youchi.activity.common.widget.CropImageActivity;
import com.garritia.youchi.activity.send.randomphoto.AddressActivity;
import com.garritia.youchi.activity.send.randomphoto.SendPhotoActivity;
import com.garritia.youchi.utils.ImageUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/** FOOD-7 post a random photo: pick a device image, crop it, send */
public class SendPhotoTest extends AppTest {

    /** the device's images as MediaStore lists them */
    public static class Images extends ContentProvider {
        /**
         * Shared static list that every query reads. deviceImage clears and refills it, and a test
         * may append paths afterwards, as the picker test does with a second path whose file is
         * never written.
         */
        static final ArrayList<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports a successful load; the provider keeps no state beyond the
            // static list.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the uri, projection, selection and sort order: every query yields a single
            // DATA column with one row per stored path, in insertion order, so the picker sees
            // exactly the paths in the list.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports the JPEG type, matching the files deviceImage writes.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert yields no uri, and delete and update report zero
            // rows, so the path list changes only through the static field.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** a 400x300 JPEG in the device's pictures, listed by MediaStore */
    static String deviceImage(String name) throws Exception {
        // The JPEG goes into the app's external files directory; its path is what the provider
        // lists and what this method returns.
        File file = new File(context().getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // Fills the 400x300 bitmap with one opaque colour so the encoded file holds real pixel
        // data for the crop screen to load.
        bitmap.eraseColor(0xffcc4422);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Encodes at quality 90. The try-with-resources closes the stream before the provider
            // is registered, so the file is complete when a screen reads it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Clears first so only this image is listed; a test wanting more images must add paths
        // after this call.
        Images.paths.clear();
        Images.paths.add(file.getPath());
        // Registers Images under the media authority, the one MediaStore uris use, so queries on
        // MediaStore.Images reach this provider.
        Robolectric.setupContentProvider(Images.class, "media");
        return file.getPath();
    }

    /** from the screen's request for a picture: picks the device image and crops it, answering the screen */
    static void pickAndCrop(Activity screen) {
        // Takes the screen's next started activity as the picker request, so this must be called
        // right after the tap that asks for a picture.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectPictureActivity.class.getName(), pick.getComponent().getClassName());
        SelectPictureActivity select = Robolectric.buildActivity(SelectPictureActivity.class, pick).setup().get();
        GridView grid = (GridView) select.findViewById(R.id.gvPicture);
        // Selects the first cell of the picker grid, then confirms. The picker must finish, and
        // its result intent is handed back to the screen as RESULT_OK.
        clickItem(grid, 0);
        click(select, R.id.btnDone);
        assertTrue(select.isFinishing());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        // Accepting the picked image makes the screen start the crop screen next, checked here by
        // class name.
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        click(cropScreen, R.id.crop_done);
        // If the crop fails, the latest toast text becomes the assertion message, showing why.
        assertEquals(ShadowToast.getTextOfLatestToast(), Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // The crop writes to the file named by the request's output extra; a non-empty file shows
        // the crop was saved.
        assertTrue(new File(((Uri) crop.getParcelableExtra("output")).getPath()).length() > 0);
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        // Idles the main looper so work the screen posted while handling the crop result runs
        // before the caller inspects the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The add-photo cell is the last child of the grid; tapping its image view starts the picture
     * request that pickAndCrop expects.
     */
    static void clickAddPhoto(Activity screen, int gridId) {
        GridView grid = (GridView) screen.findViewById(gridId);
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.ivPhoto));
    }

    @Test
    public void food7_postsPhotoThatShowsInFeedAndUserPage() throws Exception {
        deviceImage("dish.jpg");
        loginAs("13800000004", "888888");
        SendPhotoActivity activity = Robolectric.buildActivity(SendPhotoActivity.class).setup().get();
        clickAddPhoto(activity, R.id.gvPhoto);
        pickAndCrop(activity);
        // Two adapter entries: the cropped photo and the add cell that clickAddPhoto found as the
        // last child.
        assertEquals(2, ((GridView) activity.findViewById(R.id.gvPhoto)).getAdapter().getCount());
        type(activity, R.id.evName, "鸡蛋");
        type(activity, R.id.evContent, "早餐煎蛋，溏心的");
        click(activity, R.id.btnSend);
        waitForToast("发送成功");
        assertTrue(activity.isFinishing());

        // Finds the stored post by its description. User 4 is the logged-in account, and the city
        // is asserted without any pick, so it comes from the screen's default.
        JsonObject stored = server.store().first("youchis", "description", "早餐煎蛋，溏心的");
        assertEquals(4, stored.get("userId").getAsInt());
        assertEquals("广州市", stored.get("city").getAsString());
        JsonArray photos = stored.getAsJsonArray("youchiPhotoList");
        assertEquals(1, photos.size());
        // The stored imagePath begins with a slash; dropping that first character gives the key
        // under which the store keeps the upload, whose bytes must be non-empty.
        assertTrue(server.store().upload(photos.get(0).getAsJsonObject().get("imagePath").getAsString().substring(1)).bytes.length > 0);
        // the picture as the feed and the user page ask for it, in each size
        String path = photos.get(0).getAsJsonObject().get("imagePath").getAsString();
        // ImageUtil rewrites the path into one URL for each of the three sizes, and every one must
        // answer HTTP 200.
        for (String size : new String[]{ImageUtil.SIZE_SMALL, ImageUtil.SIZE_MEDIUM, ImageUtil.SIZE_LARGE}) {
            URL picture = new URL(ImageUtil.imageUrl(ImageUtil.changeUrl(path, size)));
            assertEquals(picture.toString(), 200, ((HttpURLConnection) picture.openConnection()).getResponseCode());
        }
        // newest first in the feed and on the user's page
        JsonObject feed = post("/api/eater/recommend/getRecommendPageList.json", "pageNo=1").getAsJsonObject("result");
        // In the recommend list the new post is expected at index 1, while on the user's own page
        // it is expected at index 0.
        assertEquals(stored.get("id"), feed.getAsJsonArray("content").get(1).getAsJsonObject().get("id"));
        JsonObject page = post("/api/common/userinfo/getYouchiListByUserId.json", "userId=4&pageNo=1").getAsJsonObject("result");
        assertEquals(stored.get("id"), page.getAsJsonArray("content").get(0).getAsJsonObject().get("id"));
    }

    @Test
    public void food7_cityIsSearchedAndPicked() {
        loginAs("13800000004", "888888");
        SendPhotoActivity activity = Robolectric.buildActivity(SendPhotoActivity.class).setup().get();
        // Tapping the location row starts the city screen for a result; the request intent is kept
        // so the answer can be routed back to this screen.
        click(activity, R.id.llLocation);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddressActivity cities = Robolectric.buildActivity(AddressActivity.class, request).setup().get();
        // Waits until the unfiltered list has loaded, so the later check that this city has gone
        // really shows that the search took effect.
        MoreListsTest.waitForText(cities, R.id.tvAddress, "北京市");
        EditText search = (EditText) cities.findViewById(R.id.evSearchContent);
        search.requestFocus();
        // Focus is set on both the view and the shadow activity, so getCurrentFocus reports the
        // search box when the editor action arrives.
        shadowOf(cities).setCurrentFocus(search);
        type(cities, R.id.evSearchContent, "上海");
        // Fires the keyboard search action, the trigger this test uses to run the query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Passes only when the searched city is listed and the unfiltered city is gone, so a list
        // that merely added results would fail.
        waitFor("search result", () -> {
            MoreListsTest.waitForText(cities, R.id.tvAddress, "上海市");
            return !UserPageTest.texts(cities.getWindow().getDecorView(), R.id.tvAddress).contains("北京市");
        });
        // Taps the matching row inside the list. Choosing a city finishes the city screen, and its
        // result is fed back to the send screen, which must show the city in its location field.
        click(UserPageTest.find(cities.findViewById(R.id.rvAddress), R.id.tvAddress, "上海市"));
        assertTrue(cities.isFinishing());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("上海市", ((android.widget.TextView) activity.findViewById(R.id.tvLocation)).getText().toString());
    }

    @Test
    public void food7_backKeepsADraft() {
        loginAs("13800000004", "888888");
        SendPhotoActivity activity = Robolectric.buildActivity(SendPhotoActivity.class).setup().get();
        type(activity, R.id.evName, "鸡蛋");
        type(activity, R.id.evContent, "还没拍完");
        // Backing out with text entered asks for confirmation; confirming closes the screen and
        // keeps the draft for the next screen.
        click(activity, R.id.ibBack);
        CommentTest.clickDialogButton("确定");
        assertTrue(activity.isFinishing());
        SendPhotoActivity again = Robolectric.buildActivity(SendPhotoActivity.class).setup().get();
        assertEquals("还没拍完", ((android.widget.TextView) again.findViewById(R.id.evContent)).getText().toString());
        // the draft is read once
        SendPhotoActivity third = Robolectric.buildActivity(SendPhotoActivity.class).setup().get();
        assertEquals("", ((android.widget.TextView) third.findViewById(R.id.evContent)).getText().toString());
    }

    @Test
    public void food7_pickerKeepsToTheMaximum() throws Exception {
        deviceImage("a.jpg");
        // Adds a second listed path in the same directory as the first; only the paths matter to
        // the picker in this test.
        Images.paths.add(Images.paths.get(0).replace("a.jpg", "b.jpg"));
        // Opens the picker directly with a limit of one picture, with no send screen involved.
        Intent pick = new Intent(context(), SelectPictureActivity.class).putExtra("intent_max_num", 1);
        SelectPictureActivity select = Robolectric.buildActivity(SelectPictureActivity.class, pick).setup().get();
        // Pressing Done with nothing selected is refused with a toast.
        click(select, R.id.btnDone);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        GridView grid = (GridView) select.findViewById(R.id.gvPicture);
        clickItem(grid, 0);
        // The second tap exceeds the limit of one: it is refused with a toast, and the counter on
        // Done still reads one of one.
        clickItem(grid, 1);
        assertEquals("最多只能选择1张", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(1/1)", ((android.widget.Button) select.findViewById(R.id.btnDone)).getText().toString());
        click(select, R.id.btnDone);
        // The result carries only the first path, as the serializable selected-picture list.
        assertEquals(Images.paths.subList(0, 1), shadowOf(select).getResultIntent().getSerializableExtra("intent_selected_picture"));
    }

    @Test
    public void food7_requiredFieldsAreCheckedInOrder() {
        loginAs("13800000004", "888888");
        SendPhotoActivity activity = Robolectric.buildActivity(SendPhotoActivity.class).setup().get();
        // Each send press reports only the first missing field, in the order name, content, photo;
        // the toast moves on only after the previous field is filled.
        click(activity, R.id.btnSend);
        assertEquals("食材名称不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.evName, "鸡蛋");
        click(activity, R.id.btnSend);
        assertEquals("随手拍内容不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.evContent, "早餐");
        click(activity, R.id.btnSend);
        assertEquals("请添加照片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The post count is expected to stay at five, so none of the rejected sends added a
        // record.
        assertEquals(5, server.store().all("youchis").size());
    }
}
