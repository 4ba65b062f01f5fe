package com.garritia.youchi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.server.FakeServer;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the back-end stand-in on a free port of 127.0.0.1, which the app is
 * pointed at, reset to its seed before each test, and waits that run the main looper while Volley
 * answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static FakeServer server;

    private static final List<ActivityController<FragmentHostActivity>> hosts = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            // a free port, so that test runs can go side by side; the app reads it on first use
            server = new FakeServer().start(0);
            System.setProperty("youchi.server", server.address());
        }
        server.reset();
        UserInfoPreference.setLogout(context());
        // no screen started by an earlier test is taken for one this test starts
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    @After
    public void idleMainLooper() throws Exception {
        // ButterKnife re-enables clicks through View.post
        shadowOf(Looper.getMainLooper()).idle();
        enableClicks();
        // screens of this test must not hear the next test's events
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        // a tab shown alone ends with its host, so it leaves EventBus
        for (ActivityController<FragmentHostActivity> host : hosts) {
            host.pause().stop().destroy();
        }
        hosts.clear();
        // requests still under way (a screen's follow-up loads) must not answer into the next test
        Field instance = HttpEngine.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object engine = instance.get(null);
        if (engine != null) {
            Field queue = HttpEngine.class.getDeclaredField("requestQueue");
            queue.setAccessible(true);
            ((RequestQueue) queue.get(engine)).cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** runs the main looper until the condition holds, for at most 10 s */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** runs the main looper until every request sent so far has been answered */
    protected static void waitForAnswers() {
        waitFor("answers", () -> {
            try {
                Field instance = HttpEngine.class.getDeclaredField("instance");
                instance.setAccessible(true);
                Field queue = HttpEngine.class.getDeclaredField("requestQueue");
                queue.setAccessible(true);
                Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
                current.setAccessible(true);
                return ((java.util.Set<?>) current.get(queue.get(instance.get(null)))).isEmpty();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** waits until a toast with this text shows */
    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** clicks a view and lets ButterKnife's debouncer re-enable clicks */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** taps a view as a finger does: it must be shown and have a size once pending layout has run */
    protected static void click(View view) {
        reachable(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        enableClicks();
    }

    /** presses a view long, as click taps it */
    protected static void longClick(View view) {
        reachable(view).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        enableClicks();
    }

    /** taps a shown row of a list or grid */
    protected static void clickItem(AdapterView<?> list, int position) {
        View row = reachable(list.getChildAt(position - list.getFirstVisiblePosition()));
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** scrolls the lists that hold the view until the screen lays it out, as a finger would */
    protected static View scrolledTo(View view) {
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            if (child.getParent() instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) child.getParent();
                list.scrollToPosition(list.getChildAdapterPosition(child));
            } else if (child.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) child.getParent();
                list.setSelection(list.getPositionForView(child));
            }
        }
        view.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static View reachable(View view) {
        // the window lays the screen out at its own size (a test may have laid it out taller)
        view.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError("a finger can't reach " + name + (view.isShown() ? ": it has no size" : ": it is not shown"));
        }
        return view;
    }

    /**
     * ButterKnife re-enables clicks through a post to the clicked view; a view that left its
     * window meanwhile (a list that rebound) never runs it. A person's next tap comes later.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** presses the button with this text in the dialog shown last */
    protected static void pressDialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        Button button = findButton(dialog.getWindow().getDecorView(), text);
        assertNotNull("no button " + text, button);
        click(button);
    }

    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** logs a seeded user in as the app stores a login, with a token from the server */
    protected static UserVo loginAs(String loginId, String password) {
        JsonObject reply = post("/api/access/login.json", "loginId=" + enc(loginId) + "&password=" + enc(password));
        UserVo userVo = new Gson().fromJson(reply.get("result"), UserVo.class);
        UserInfoPreference.saveUser(context(), userVo);
        return userVo;
    }

    /** a form POST to the server, as the app sends one; returns the envelope */
    protected static JsonObject post(String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://" + server.address() + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                return JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** shows a fragment alone in a plain AppCompat activity, as a tab of the app would */
    protected static <F extends Fragment> F startFragment(F fragment) {
        ActivityController<FragmentHostActivity> controller = Robolectric.buildActivity(FragmentHostActivity.class).setup();
        hosts.add(controller);
        FragmentHostActivity host = controller.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    public static class FragmentHostActivity extends AppCompatActivity {
    }

    protected static String enc(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
