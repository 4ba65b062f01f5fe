// Stand-in for the Pinguo edit SDK's image loader setup (no registry serves it): nothing to set up.
package us.pinguo.edit.sdk;

import android.content.Context;

public class PGEditImageLoader {

    private PGEditImageLoader() {
    }

    public static void initImageLoader(Context context) {
    }
}
