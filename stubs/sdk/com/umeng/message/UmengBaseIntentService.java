// Stand-in for the Umeng push intent service (no registry serves it): delivers to onMessage only the Intent it is started with.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * No push channel exists: a message reaches the app only when a test hands it in. The Intent
 * carries the Umeng message JSON (e.g. {"msg_id":"1","display_type":"custom","body":{"title":..,
 * "text":..,"custom":..},"extra":{..}}) as a String extra under {@link #EXTRA_BODY} ("body"),
 * the key the app's subclass reads. Start the service with it, or call
 * {@link #onHandleIntent(Intent)} directly (public here) to deliver it on the calling thread.
 */
public class UmengBaseIntentService extends IntentService {

    /** Extra holding the message JSON. */
    public static final String EXTRA_BODY = "body";

    public UmengBaseIntentService() {
        super("UmengBaseIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            onMessage(this, intent);
        }
    }

    protected void onMessage(Context context, Intent intent) {
    }
}
