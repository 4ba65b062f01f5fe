package com.garritia.youchi.my;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.garritia.youchi.AppTest;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;


/** Helpers of the my area's tests: screens opened by an intent, dialog buttons, the stored user. */
public abstract class MyAreaTest extends AppTest {

    /** starts the activity of the intent another screen started, as Android would */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A open(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** the intent the activity started last (asserted present) */
    protected static Intent started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return next;
    }



    /** the first list inside a view (a fragment's list) */
    protected static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the stored user of the server, as it is now */
    protected static JsonObject serverUser(int id) {
        return server.store().get("users", id);
    }
}
