package com.garritia.youchi.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garritia.youchi.AppTest;

import org.robolectric.RuntimeEnvironment;

/** Shop area tests: list rows as a frame lays them out, and where the last tap led. */
abstract class ShopTest extends AppTest {

    /** the view of a list row, scrolled into view and laid out by the window */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** the user scrolls the list to its end and lets go */
    static void scrollToEnd(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
        list.smoothScrollBy(0, 1);
        list.stopScroll();
    }

    /** waits until the list has rows and its adapter stayed the same for 300 ms (screens that load twice) */
    static void waitForSettled(RecyclerView list) {
        Object[] seen = {null, 0L};
        waitFor("settled list", () -> {
            long now = System.currentTimeMillis();
            if (list.getAdapter() != seen[0]) {
                seen[0] = list.getAdapter();
                seen[1] = now;
            }
            return count(list) > 0 && now - (Long) seen[1] > 300;
        });
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** the last screen started (earlier ones are dropped) */
    static Intent lastStarted() {
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        assertNotNull("no screen started", last);
        return last;
    }

    static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    static void assertStarted(Class<?> screen) {
        assertEquals(screen.getName(), lastStarted().getComponent().getClassName());
    }
}
