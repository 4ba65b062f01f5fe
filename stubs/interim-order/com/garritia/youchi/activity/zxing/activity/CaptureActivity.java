// Interim stand-in for the order branch only: area group brings the real CaptureActivity, the order screens only open it. Drop stubs/interim-order on merge.
package com.garritia.youchi.activity.zxing.activity;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
