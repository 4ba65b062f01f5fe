// Interim stand-in for the order branch only: area foodie brings the real SelectPictureActivity, the order screens only open it. Drop stubs/interim-order on merge.
package com.garritia.youchi.activity;

import android.app.Activity;

public class SelectPictureActivity extends Activity {
}
