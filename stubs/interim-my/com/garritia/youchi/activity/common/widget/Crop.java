// Interim compile stand-in (my branch only): the class belongs to another area (OWNERS.md), whose branch brings the real one. Delete stubs/interim-my/ when merging that branch.
package com.garritia.youchi.activity.common.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** As the foodie branch's Crop: starts its crop screen for REQUEST_CROP with the source as data and the output Uri in "output". */
public class Crop {

    public static final int REQUEST_CROP = 6709;

    private final Intent cropIntent = new Intent();

    public Crop(Uri source) {
        cropIntent.setData(source);
    }

    public Crop output(Uri output) {
        cropIntent.putExtra("output", output);
        return this;
    }

    public Crop asSquare() {
        return this;
    }

    public Crop asRectangle() {
        return this;
    }

    public void start(Activity activity) {
        cropIntent.setClassName(activity, "com.garritia.youchi.activity.common.widget.CropImageActivity");
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }
}
