/*
 * Pinch-zooms and pans an image inside its view. The scale detector feeds zoom. On the first zoom,
 * zoom switches the view to matrix mode, starting from the matrix that the fit-centre layout
 * produced, and it returns to fit-centre when the zoom falls back to 1. onTouchEvent pans only
 * while the picture is zoomed and no pinch is running. canScrollHorizontally reports whether the
 * picture still extends past an edge, which lets an enclosing pager decide whether to turn the
 * page. Setting a new drawable resets the zoom.
 */
package com.garritia.youchi.ui.touchimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its picture and lets the user zoom it with two fingers (1x to 4x) and drag
 * it when zoomed. A zoomed picture keeps horizontal drags, so ExtendedViewPager pages only at
 * its edges.
 */
public class TouchImageView extends ImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Last pointer position, used to compute the delta of each drag step.
     */
    private final PointF last = new PointF();
    /**
     * Cumulative zoom relative to the fitted picture, kept within 1 to MAX_SCALE.
     */
    private float scale = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return scale;
    }

    /** multiplies the zoom by factor around (x, y), kept within 1x..4x */
    public void zoom(float factor, float x, float y) {
        if (getScaleType() != ScaleType.MATRIX) {
            // Starts from the fitted matrix, so the first zoom enlarges the picture as it is
            // currently drawn rather than from its raw size.
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // Clamps the total zoom, then recomputes the step. At scale 3.5, a factor of 2 gives
        // target 4 and a step of 4/3.5.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        scale = target;
        matrix.postScale(factor, factor, x, y);
        // Back at 1x, fit-centre redraws the picture centred and drops any pan. The matrix field
        // is overwritten from getImageMatrix on the next zoom.
        if (scale == 1f) {
            setScaleType(ScaleType.FIT_CENTER);
        } else {
            setImageMatrix(matrix);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        scale = 1f;
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        Drawable drawable = getDrawable();
        if (scale <= 1f || drawable == null) {
            return false;
        }
        // Maps the picture's intrinsic bounds through the matrix to get its rectangle in view
        // coordinates.
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(bounds);
        // A negative direction asks about the left side: true while the picture still reaches past
        // the view's left edge, and likewise for the right edge.
        return direction < 0 ? bounds.left < 0 : bounds.right > getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // No panning at 1x, and none during a pinch, so the two gestures don't both move
                // the matrix.
                if (scale > 1f && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(matrix);
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the reference point moves to a finger that is still down:
                // index 1 if index 0 lifted, otherwise index 0. This keeps the next move from
                // jumping.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(remaining), event.getY(remaining));
                break;
            default:
                break;
        }
        // Consumes every event so that the rest of the gesture keeps arriving at this view.
        return true;
    }
}
