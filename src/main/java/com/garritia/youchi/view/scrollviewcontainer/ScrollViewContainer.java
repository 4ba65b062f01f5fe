/*
 * Feeds every touch to a GestureDetector before normal dispatch. A fling that is more vertical
 * than horizontal calls onGoUp for upward speed and onGoDown otherwise.
 */
package com.garritia.youchi.view.scrollviewcontainer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Vertical container that tells its listener when the user swipes up or down over it; the touches
 * still reach its children.
 */
public class ScrollViewContainer extends LinearLayout {

    public interface OnScrollChange {
        void onGoUp();

        void onGoDown();
    }

    private OnScrollChange onScrollChange;
    private final GestureDetector gestureDetector;

    public ScrollViewContainer(Context context) {
        this(context, null);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Needs a listener and a mainly vertical fling, e.g. x 100 and y -800 counts as
                // up; horizontal flings are ignored.
                if (onScrollChange != null && Math.abs(velocityY) > Math.abs(velocityX)) {
                    // A negative Y velocity means the finger moved up the screen.
                    if (velocityY < 0) {
                        onScrollChange.onGoUp();
                    } else {
                        onScrollChange.onGoDown();
                    }
                }
                // Returning false does not claim the event; dispatchTouchEvent ignores this result
                // anyway.
                return false;
            }
        });
    }

    public void setOnScrollChange(OnScrollChange onScrollChange) {
        this.onScrollChange = onScrollChange;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event before the children do, even ones a child then consumes, so
        // flings over scrolling children are still caught.
        gestureDetector.onTouchEvent(ev);
        // The return value comes only from normal dispatch, so the detector never changes who
        // handles the touch.
        return super.dispatchTouchEvent(ev);
    }
}
