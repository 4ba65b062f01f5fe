/*
 * Applies a static transformation to each Gallery child at draw time. The child's distance from
 * the gallery centre, clamped to one cover width each side, drives a fade down to unselectedAlpha,
 * a turn about the Y axis up to maxRotation degrees, and a shrink down to unselectedScale. Setters
 * store values read at the next draw; setUnselectedAlpha also passes its value to Gallery.
 */
package com.garritia.youchi.view.fancycoverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Cover flow (after the open-source FancyCoverFlow widget): a Gallery whose covers off the centre
 * are faded, shrunk and turned.
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {

    private float unselectedAlpha = 0.3f;
    private float unselectedSaturation = 0f;
    private float unselectedScale = 0.75f;
    private int maxRotation = 75;
    private float scaleDownGravity = 0.5f;
    private final Camera transformationCamera = new Camera();

    public FancyCoverFlow(Context context) {
        this(context, null);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, Gallery never calls getChildStaticTransformation.
        setStaticTransformationsEnabled(true);
        setChildrenDrawingOrderEnabled(true);
    }

    public void setUnselectedAlpha(float unselectedAlpha) {
        super.setUnselectedAlpha(unselectedAlpha);
        this.unselectedAlpha = unselectedAlpha;
    }

    public void setUnselectedSaturation(float unselectedSaturation) {
        this.unselectedSaturation = unselectedSaturation;
    }

    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
    }

    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    public void setScaleDownGravity(float scaleDownGravity) {
        this.scaleDownGravity = scaleDownGravity;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int coverFlowCenter = getWidth() / 2;
        int childCenter = child.getLeft() + child.getWidth() / 2;
        // At least 1, so a zero-width child does not divide by zero.
        int childWidth = Math.max(child.getWidth(), 1);
        // -1 .. 1: how far the cover is from the centre, in cover widths
        float effectsAmount = Math.min(1.0f, Math.max(-1.0f, (1.0f / childWidth) * (childCenter - coverFlowCenter)));
        float abs = Math.abs(effectsAmount);
        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        // Example: with unselectedAlpha 0.3 and abs 0.5, alpha is 1 - 0.7 * 0.5 = 0.65.
        t.setAlpha(1 - (1 - unselectedAlpha) * abs);
        Matrix matrix = t.getMatrix();
        if (maxRotation != 0) {
            transformationCamera.save();
            // The sign turns covers on either side in opposite directions; a cover one width away
            // or more gets the full maxRotation, 75 degrees by default.
            transformationCamera.rotateY(-effectsAmount * maxRotation);
            transformationCamera.getMatrix(matrix);
            transformationCamera.restore();
            // The camera rotates about the origin, so these translations move the pivot to the
            // child's centre.
            matrix.preTranslate(-child.getWidth() / 2f, -child.getHeight() / 2f);
            matrix.postTranslate(child.getWidth() / 2f, child.getHeight() / 2f);
        }
        float zoom = 1 - (1 - unselectedScale) * abs;
        // Scales about a point at scaleDownGravity of the height: 0.5 shrinks toward the middle, 1
        // keeps the bottom edge still; with the default 0.75 and abs 1 the cover is drawn at 75%.
        matrix.postScale(zoom, zoom, child.getWidth() / 2f, child.getHeight() * scaleDownGravity);
        // Returning true tells Gallery to apply this transformation.
        return true;
    }

    /**
     * Layout parameters of a cover (width, height).
     */
    public static class LayoutParams extends Gallery.LayoutParams {
        public LayoutParams(int w, int h) {
            super(w, h);
        }
    }
}
