// Interim stand-in for the order branch only: area foodie brings the real Crop. Drop stubs/interim-order on merge.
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
