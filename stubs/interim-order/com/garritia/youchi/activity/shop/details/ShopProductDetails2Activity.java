// Interim stand-in for the order branch only: area shop brings the real ShopProductDetails2Activity, the order screens only open it. Drop stubs/interim-order on merge.
package com.garritia.youchi.activity.shop.details;

import android.app.Activity;

public class ShopProductDetails2Activity extends Activity {
}
