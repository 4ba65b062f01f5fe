/*
 * Drives the app once from its launcher against a FakeServer on its default port, then saves a
 * picture of each tab. It checks that the manifest's launch intent names GuideActivity, shows the
 * guide's last page, taps on, and keeps the Intent that the guide fired. It logs a seeded user in
 * through LoginActivity and builds MainActivity from that kept Intent, then clicks each of the
 * four tabs in turn, waiting three seconds before drawing the window to a PNG. The class does not
 * extend AppTest, so it uses AppTest's static helpers but gets none of its per-test reset or
 * teardown. The server is stopped in the finally block even when a step fails.
 */
package com.garritia.youchi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.MainActivity;
import com.garritia.youchi.activity.guide.GuideActivity;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.server.FakeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, as the host does it (not a job test): starts the back-end stand-in, launches the
 * manifest's launcher, goes through the guide to MainActivity, logs a seeded user in and saves a
 * picture of each tab to target/start-*.png.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // A fixed port, unlike AppTest's 0, gives a known address; the system property must be set
        // before any activity is built, since the app reads it from there.
        FakeServer server = new FakeServer().start(FakeServer.DEFAULT_PORT);
        System.setProperty("youchi.server", server.address());
        try {
            // the launcher: the guide, swiped to its last page
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Fails at once if the launcher is not the guide, because every later step follows the
            // guide's path.
            assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());
            GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
            ((ViewPager) guide.findViewById(R.id.vpContent)).setCurrentItem(2);
            save(guide.getWindow().getDecorView(), "start-guide");
            AppTest.click(guide.findViewById(R.id.btnGo));
            // Robolectric records the started Intent but does not start the activity; this Intent
            // is used later to build MainActivity, so MainActivity gets whatever extras the guide
            // put in it.
            Intent main = shadowOf(guide).getNextStartedActivity();

            // a seeded user logs in
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            AppTest.type(login, R.id.etLoginId, "13800000001");
            AppTest.type(login, R.id.etPassword, "123456");
            AppTest.click(login, R.id.btnLogin);
            // The login answer arrives from Volley, off the main thread; waitFor idles the main
            // looper until a stored user shows up, and fails after 10 s.
            AppTest.waitFor("login", () -> UserInfoPreference.getLoginUser(RuntimeEnvironment.getApplication()) != null);

            MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
            // tabs and names are paired by index, so both arrays must keep the same length and
            // order; each name becomes target/start-<name>.png.
            int[] tabs = {R.id.llShopTag, R.id.llFindTag, R.id.llFoodieHomeTag, R.id.llMyTag};
            String[] names = {"shop", "find", "foodiehome", "my"};
            for (int i = 0; i < tabs.length; i++) {
                AppTest.click(activity, tabs[i]);
                settle(3000);
                save(activity.getWindow().getDecorView(), "start-" + names[i]);
            }
        } finally {
            server.stop();
        }
    }

    /** lets answers and images arrive */
    private static void settle(long millis) throws InterruptedException {
        // Unlike waitFor, there is no exit condition: it always spends the whole time, idling the
        // main looper every 20 ms so that queued callbacks run.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void save(View view, String name) throws Exception {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw; at w360dp-h640dp and xhdpi (2x) the window is about 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream does not create a
        // missing target folder.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
