// Interim stand-in for the order branch only: area foodie brings the real ImageViewerActivity, the order screens only open it. Drop stubs/interim-order on merge.
package com.garritia.youchi.activity.common.picture;

import android.app.Activity;

public class ImageViewerActivity extends Activity {
}
