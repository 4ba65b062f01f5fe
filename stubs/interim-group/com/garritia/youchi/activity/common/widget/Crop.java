// Interim compile stand-in (group branch only): the class belongs to another area (OWNERS.md), whose branch brings the real one. Delete stubs/interim-group/ when merging that branch.
package com.garritia.youchi.activity.common.widget;

import android.app.Activity;
import android.net.Uri;

public class Crop {

    public static final int REQUEST_CROP = 6709;

    public Crop(Uri source) {
    }

    public Crop output(Uri output) {
        return this;
    }

    public Crop asSquare() {
        return this;
    }

    public Crop asRectangle() {
        return this;
    }

    public void start(Activity activity) {
    }
}
