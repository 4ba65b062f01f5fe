// Stand-in for the PGYER crash reporter (no registry serves it): register does nothing and nothing is reported.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {

    private PgyCrashManager() {
    }

    public static void register(Context context) {
    }
}
