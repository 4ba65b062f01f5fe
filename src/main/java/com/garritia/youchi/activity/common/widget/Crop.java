package com.garritia.youchi.activity.common.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the crop screen (CropImageActivity) for a picture, in the builder form of SoundCloud's
 * android-crop: new Crop(source).output(destination).asSquare().start(activity). The screen
 * writes the cropped JPEG to the output Uri and answers REQUEST_CROP with RESULT_OK.
 */
public class Crop {

    public static final int REQUEST_CROP = 6709;

    static final String EXTRA_OUTPUT = "output";
    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";

    private final Intent cropIntent;

    public Crop(Uri source) {
        cropIntent = new Intent();
        cropIntent.setData(source);
    }

    public Crop output(Uri output) {
        cropIntent.putExtra(EXTRA_OUTPUT, output);
        return this;
    }

    /** a 1:1 crop frame */
    public Crop asSquare() {
        return withAspect(1, 1);
    }

    /** a 4:3 crop frame */
    public Crop asRectangle() {
        return withAspect(4, 3);
    }

    public Crop withAspect(int x, int y) {
        cropIntent.putExtra(EXTRA_ASPECT_X, x);
        cropIntent.putExtra(EXTRA_ASPECT_Y, y);
        return this;
    }

    public void start(Activity activity) {
        cropIntent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }
}
