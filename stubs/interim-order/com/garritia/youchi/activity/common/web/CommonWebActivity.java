// Interim stand-in for the order branch only: area find brings the real CommonWebActivity, the order screens only open it. Drop stubs/interim-order on merge.
package com.garritia.youchi.activity.common.web;

import android.app.Activity;

public class CommonWebActivity extends Activity {
}
