package com.garritia.youchi.older;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.server.Store;

import org.junit.Before;
import org.robolectric.Robolectric;

/** Base of the older screens' tests: login, starting a screen with its callers' extras, finding its text, picking pictures. */
public abstract class OlderTest extends AppTest {

    protected String token;

    /** a phone's device id, which SimpleHttpUtil sends as clientId (the emulated device has none) */
    @Before
    public void deviceId() {
        shadowOf((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
    }

    /** logs a user in (default 1, 吃货小满); the older screens read it, with its regedAppUser, through UserInfoCache */
    protected void login() {
        login("13800000001", "123456");
    }

    protected void login(String loginId, String password) {
        token = loginAs(loginId, password).getToken();
    }

    /** starts a screen as its callers do: keys and values of their extras */
    protected static <A extends Activity> A start(Class<A> screen, Object... extras) {
        Intent intent = new Intent(context(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            if (value instanceof Long) {
                intent.putExtra((String) extras[i], (long) (Long) value);
            } else if (value instanceof Integer) {
                intent.putExtra((String) extras[i], (int) (Integer) value);
            } else if (value instanceof String[]) {
                intent.putExtra((String) extras[i], (String[]) value);
            } else if (value instanceof String) {
                intent.putExtra((String) extras[i], (String) value);
            } else {
                intent.putExtra((String) extras[i], (java.io.Serializable) value);
            }
        }
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static Store store() {
        return server.store();
    }

    /** waits until the view tree shows a text containing this one; returns its view */
    protected static TextView waitForText(View root, String text) {
        TextView[] found = new TextView[1];
        waitFor("text " + text, () -> {
            layout(root);
            found[0] = find(root, text);
            return found[0] != null;
        });
        return found[0];
    }

    /** lays the screen out tall, so that every row of its lists is built */
    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    protected static TextView waitForText(Activity activity, String text) {
        return waitForText(activity.getWindow().getDecorView(), text);
    }

    /** taps a picture button and picks a new PNG in the picker it opens */
    protected static void pickPicture(Activity activity, View button) {
        click(button);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        java.io.File file;
        try {
            file = java.io.File.createTempFile("pick", ".png");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        java.util.ArrayList<String> picked = new java.util.ArrayList<>(java.util.Collections.singletonList(file.getPath()));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("intent_selected_picture", picked));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** clicks the button that opens a child screen for a result, fills the child in, hands its result back */
    protected static <A extends Activity> void viaChild(Activity parent, int button, Class<A> child, java.util.function.Consumer<A> fill) {
        click(parent, button);
        Intent open = shadowOf(parent).getNextStartedActivityForResult().intent;
        A screen = Robolectric.buildActivity(child, open).setup().get();
        fill.accept(screen);
        shadowOf(parent).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the screen that the last click started */
    protected static <A extends Activity> A next(Activity from, Class<A> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** clicks the view with this id in the list row that shows the text */
    protected static void clickInRow(Activity activity, String text, int id) {
        clickInRow(activity.getWindow().getDecorView(), text, id);
    }

    protected static void clickInRow(View root, String text, int id) {
        // a user scrolls the row into view first; the screen lays it out at its own size again,
        // not at the tall one of waitForText
        scrolledTo(row(waitForText(root, text)));
        click(row(find(root, text)).findViewById(id));
    }

    private static View row(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView
                || view.getParent() instanceof android.widget.AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
