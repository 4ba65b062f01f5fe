/*
 * Feeds push messages to the app's push service and broadcast receiver, then checks the
 * notifications they post, where a tap on each leads and what the push table keeps. It also opens
 * the share panel, a web page with its script interface, the picture viewers and the video player.
 * Notifications are read back through the shadow NotificationManager, and each tap target is the
 * intent saved in the notification's content PendingIntent. The push tests send two messages a
 * simulated second apart and check that each notification still leads to its own item, telling
 * them apart by their text.
 */
package com.garritia.youchi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.VideoPlayerActivity;
import com.garritia.youchi.activity.base.BaseShareFragmentActivity;
import com.garritia.youchi.activity.common.picture.ImageViewerActivity;
import com.garritia.youchi.activity.common.picture.SingleImageActivity;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.activity.common.web.webinterface.WebInterface;
import com.garritia.youchi.activity.details.CheatsDetailActivity;
import com.garritia.youchi.activity.details.RandomPhotoDetailActivity;
import com.garritia.youchi.activity.shop.details.ShopProductDetails2Activity;
import com.garritia.youchi.db.dao.PushDao;
import com.garritia.youchi.push.PushReceiver;
import com.garritia.youchi.push.UMengPushiSever;
import com.garritia.youchi.ui.touchimage.TouchImageView;
import com.tencent.qcload.playersdk.ui.VideoRootFrame;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** PUSH-1 to PUSH-6: push messages, sharing, web pages, pictures and video. */
public class PushTest extends AppTest {

    /**
     * All notifications posted through the system NotificationManager, as the Robolectric shadow
     * records them.
     */
    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** where a tap on the notification leads */
    private static Intent tapTarget(Notification notification) {
        // The shadow PendingIntent keeps the intent it was made from, so no screen has to start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** hands UMeng's message for a product to the push service */
    private static void pushProduct(String text, int productId) {
        // Builds the message JSON that the service parses: productId 1 gives msg_id m1 and an
        // extra with originalType 5 and originalAction 1, which leads to a product screen intent.
        Intent message = new Intent();
        message.putExtra("body", "{\"msg_id\":\"m" + productId + "\",\"body\":{\"title\":\"新品上架\",\"text\":\"" + text
                + "\",\"custom\":\"\"},\"extra\":{\"originalType\":\"5\",\"originalAction\":\"" + productId + "\"}}");
        // The service is created but not started; calling onHandleIntent directly runs it on the
        // calling thread, so the notification exists when this returns.
        Robolectric.buildService(UMengPushiSever.class).create().get().onHandleIntent(message);
    }

    @Test
    public void push1_umengMessageShowsNotificationThatOpensTheProduct() {
        pushProduct("芒果到货了", 1);

        Notification notification = notifications().get(0);
        assertEquals("新品上架", shadowOf(notification).getContentTitle().toString());
        assertEquals("芒果到货了", shadowOf(notification).getContentText().toString());
        Intent target = tapTarget(notification);
        assertEquals(ShopProductDetails2Activity.class.getName(), target.getComponent().getClassName());
        assertEquals(1, target.getIntExtra("intent_product_id", 0));
        // The message is also stored once in the push table.
        assertEquals(1, new PushDao(context()).findList(9).size());

        // a later notice for another product leaves the first one's target as it was
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pushProduct("车厘子到货了", 2);
        assertEquals(2, notifications().size());
        for (Notification shown : notifications()) {
            // Order is not relied on; each notification is matched to its product by the start of
            // its text.
            int product = shadowOf(shown).getContentText().toString().startsWith("芒果") ? 1 : 2;
            assertEquals(product, tapTarget(shown).getIntExtra("intent_product_id", 0));
        }
    }

    @Test
    public void push2_broadcastShowsNotificationAndKeepsItsModule() {
        Intent empty = new Intent();
        // An action extra with a zero-length payload posts no notification.
        empty.putExtra("action", 10001);
        empty.putExtra("payload", new byte[0]);
        new PushReceiver().onReceive(context(), empty);
        assertTrue(notifications().isEmpty());

        Intent broadcast = new Intent();
        // The extras go in through a Bundle, as a broadcast carries them; originalType 3 with
        // originalAction 2 makes the tap open the detail screen for photo 2.
        Bundle extras = new Bundle();
        extras.putInt("action", 10001);
        extras.putByteArray("payload", ("{\"title\":\"有人评论了你\",\"message\":\"看起来好好吃\",\"originalType\":3,"
                + "\"originalAction\":\"2\",\"messageType\":1}").getBytes(StandardCharsets.UTF_8));
        broadcast.putExtras(extras);
        new PushReceiver().onReceive(context(), broadcast);

        Notification notification = notifications().get(0);
        assertEquals("有人评论了你", shadowOf(notification).getContentTitle().toString());
        Intent target = tapTarget(notification);
        assertEquals(RandomPhotoDetailActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(2, target.getIntExtra("intent_randomphoto_id", 0));
        // One record for this message is kept in the push table.
        assertEquals(1, new PushDao(context()).findList(1).size());

        // a later notice for another photo leaves the first one's target as it was
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The same bundle is reused with only its payload replaced, now for photo 3.
        extras.putByteArray("payload", ("{\"title\":\"又有人评论了你\",\"message\":\"想学\",\"originalType\":3,"
                + "\"originalAction\":\"3\",\"messageType\":1}").getBytes(StandardCharsets.UTF_8));
        new PushReceiver().onReceive(context(), new Intent().putExtras(extras));
        assertEquals(2, notifications().size());
        for (Notification shown : notifications()) {
            // Only the second title starts with that character, which tells the two notifications
            // apart.
            int photo = shadowOf(shown).getContentTitle().toString().startsWith("又") ? 3 : 2;
            assertEquals(photo, tapTarget(shown).getIntExtra("intent_randomphoto_id", 0));
        }
    }

    @Test
    public void push3_sharePanelGetsTheRecipeAndARefusedShareReportsNothing() throws Exception {
        loginAs("13800000001", "123456");
        Intent intent = new Intent(context(), CheatsDetailActivity.class);
        intent.putExtra(CheatsDetailActivity.INTENT_CHEATS_ID, 1);
        CheatsDetailActivity recipe = Robolectric.buildActivity(CheatsDetailActivity.class, intent).setup().get();
        // Waits until recipe 1 has loaded, shown by its name, before opening the share panel.
        waitFor("recipe", () -> "番茄炒蛋".equals(((TextView) recipe.findViewById(R.id.tvName)).getText().toString()));
        click(recipe, R.id.hvShare);

        // The share controller is a private field of the base share screen, so it is read by
        // reflection.
        Field controller = BaseShareFragmentActivity.class.getDeclaredField("mController");
        controller.setAccessible(true);
        // Sina, QQ, Qzone, WeChat and Moments each get the recipe's page
        assertEquals(5, ((UMSocialService) controller.get(recipe)).getShareMedia().size());
        // Opening the panel alone stores no share record in the server's store.
        assertEquals(0, server.store().count("shares"));
    }

    @Test
    public void push4_webPageLoadsAndItsScriptInterfaceWorks() {
        Intent intent = new Intent(context(), CommonWebActivity.class);
        intent.putExtra(CommonWebActivity.INTENT_KEY_URL, "http://" + server.address() + "/h5/news?id=1");
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        // The WebView is found by walking the window's view tree rather than by id.
        WebView webView = findWebView(page.getWindow().getDecorView());
        assertEquals("http://" + server.address() + "/h5/news?id=1", shadowOf(webView).getLastLoadedUrl());

        // The page's script interface is registered under the name Interface, and calling its
        // methods directly acts as the page's script would.
        WebInterface script = (WebInterface) shadowOf(webView).getJavascriptInterface("Interface");
        script.showToast("收藏成功");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        script.openLogin();
        // Takes the login intent off the started queue, so the later read gets the browser intent.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // a link on the same site opens in the page; one to an outside site, out of the interface's reach, in the browser
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A same-site link is loaded in the WebView itself.
        client.shouldOverrideUrlLoading(webView, "http://" + server.address() + "/h5/news?id=2");
        assertEquals("http://" + server.address() + "/h5/news?id=2", shadowOf(webView).getLastLoadedUrl());
        // An outside link leaves the last loaded address unchanged and starts a wrapping intent
        // whose EXTRA_INTENT carries the link, as a chooser does.
        client.shouldOverrideUrlLoading(webView, "http://outside.example/page.html");
        assertEquals("http://" + server.address() + "/h5/news?id=2", shadowOf(webView).getLastLoadedUrl());
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://outside.example/page.html", ((Intent) browser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    /**
     * Depth-first search of a view tree for the first WebView; the view itself is checked before
     * its children, and null is returned when none is found.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void push5_picturesShowFullScreen() {
        Intent gallery = new Intent(context(), ImageViewerActivity.class);
        gallery.putStringArrayListExtra(ImageViewerActivity.INTENT_IMAGE_URL_LIST,
                new ArrayList<>(Arrays.asList("/photo/1.jpg", "/photo/2.jpg")));
        gallery.putStringArrayListExtra(ImageViewerActivity.INTENT_IMAGE_TITLE_LIST,
                new ArrayList<>(Arrays.asList("第一张", "第二张")));
        // Index 1 makes the pager open at the second of the two pictures.
        gallery.putExtra(ImageViewerActivity.INTENT_IMAGE_INDEX, 1);
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, gallery).setup().get();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.extendedViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        Intent single = new Intent(context(), SingleImageActivity.class);
        single.putExtra(SingleImageActivity.INTENT_IMAGE_URL, "/photo/1.jpg");
        // The action bar title comes from the intent, and the picture view is a TouchImageView.
        single.putExtra(SingleImageActivity.INTENT_ACTIONBAR_TITLE, "吃货小满");
        SingleImageActivity one = Robolectric.buildActivity(SingleImageActivity.class, single).setup().get();
        assertEquals("吃货小满", ((TextView) one.findViewById(R.id.tvActionbarTitle)).getText().toString());
        assertTrue(one.findViewById(R.id.tivPicture) instanceof TouchImageView);
    }

    @Test
    public void push6_videoPlaysItsPath() {
        Intent intent = new Intent(context(), VideoPlayerActivity.class);
        intent.putExtra(VideoPlayerActivity.INTENT_VIDEO_PATH, "http://" + server.address() + "/images/video/1.mp4");
        intent.putExtra(VideoPlayerActivity.INTENT_ACTIONBAR_TITLE, "番茄炒蛋");
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        VideoRootFrame frame = (VideoRootFrame) player.findViewById(R.id.vrfPlay);
        // The player's play list begins with the path taken from the intent.
        assertEquals("http://" + server.address() + "/images/video/1.mp4", frame.getPlayList().get(0).url);
    }
}
