// Stand-in for the Umeng analytics config (no registry serves it): settings are ignored.
package com.umeng.analytics;

public class AnalyticsConfig {

    private AnalyticsConfig() {
    }

    public static void enableEncrypt(boolean enable) {
    }
}
