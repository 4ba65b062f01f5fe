// Interim compile stand-in (my branch only): the class belongs to another area (OWNERS.md), whose branch brings the real one. Delete stubs/interim-my/ when merging that branch.
package com.garritia.youchi.activity;

import android.app.Activity;

public class SelectPictureActivity extends Activity {
}
