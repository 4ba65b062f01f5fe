// Interim stand-in for the order branch only: area shop brings the real ShopCommentDetalisActivity, the order screens only open it. Drop stubs/interim-order on merge.
package com.garritia.youchi.activity.shop.details;

import android.app.Activity;

public class ShopCommentDetalisActivity extends Activity {
}
