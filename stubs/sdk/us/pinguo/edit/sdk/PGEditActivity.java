// Stand-in for the Pinguo editor screen (no registry serves it): finishes at once, handing back the unchanged copy at the output path.
package us.pinguo.edit.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import us.pinguo.edit.sdk.base.PGEditSDK;

public class PGEditActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent start = getIntent();
        boolean copied = start.getBooleanExtra(PGEditSDK.EXTRA_COPIED, false);
        Intent data = new Intent();
        data.putExtra(PGEditSDK.EXTRA_OUT_PATH, start.getStringExtra(PGEditSDK.EXTRA_OUT_PATH));
        setResult(copied ? RESULT_OK : RESULT_CANCELED, data);
        finish();
    }
}
