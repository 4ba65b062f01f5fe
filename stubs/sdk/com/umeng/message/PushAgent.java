// Stand-in for the Umeng push agent (no registry serves it): no device registration; aliases are kept in memory only.
package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {

    private static PushAgent instance;

    private final Map<String, String> aliases = new HashMap<String, String>();
    private boolean enabled;
    private Class<?> pushIntentServiceClass;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void setDebugMode(boolean debugMode) {
    }

    /** Turns push on. No push server is reached, so the callback never gets a device token. */
    public void enable(IUmengRegisterCallback callback) {
        enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPushIntentServiceClass(Class<?> serviceClass) {
        pushIntentServiceClass = serviceClass;
    }

    public synchronized boolean setAlias(String alias, String type) {
        aliases.put(type, alias);
        return true;
    }

    public synchronized boolean deleteAlias(String alias, String type) {
        if (alias != null && alias.equals(aliases.get(type))) {
            aliases.remove(type);
            return true;
        }
        return false;
    }

    /** For tests: the alias last set for this type, or null after deleteAlias. */
    public synchronized String getAlias(String type) {
        return aliases.get(type);
    }
}
