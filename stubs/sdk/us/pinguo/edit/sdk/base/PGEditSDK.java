// Stand-in for the Pinguo photo edit SDK (no registry serves it): the "edit" copies the photo unchanged to the output path.
package us.pinguo.edit.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * startEdit copies inPath to outPath and starts the given editor activity (PGEditActivity) for
 * result with {@link #REQUEST_CODE} (50016). That activity finishes at once with RESULT_OK (or
 * RESULT_CANCELED when the copy failed), and handleEditResult(data) gives outPath.
 */
public class PGEditSDK {

    public static final int REQUEST_CODE = 50016;
    /** Extras of the editor's start and result Intents. */
    public static final String EXTRA_IN_PATH = "us.pinguo.edit.sdk.IN_PATH";
    public static final String EXTRA_OUT_PATH = "us.pinguo.edit.sdk.OUT_PATH";
    public static final String EXTRA_COPIED = "us.pinguo.edit.sdk.COPIED";

    private static final PGEditSDK INSTANCE = new PGEditSDK();

    private PGEditSDK() {
    }

    public static PGEditSDK instance() {
        return INSTANCE;
    }

    public void initSDK(Context context) {
    }

    public void startEdit(Activity activity, Class<?> editActivityClass, String inPath, String outPath) {
        boolean copied = copy(inPath, outPath);
        Intent intent = new Intent(activity, editActivityClass);
        intent.putExtra(EXTRA_IN_PATH, inPath);
        intent.putExtra(EXTRA_OUT_PATH, outPath);
        intent.putExtra(EXTRA_COPIED, copied);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public PGEditResult handleEditResult(Intent data) {
        String outPath = data == null ? null : data.getStringExtra(EXTRA_OUT_PATH);
        return new PGEditResult(outPath);
    }

    private static boolean copy(String inPath, String outPath) {
        if (inPath == null || outPath == null) {
            return false;
        }
        File in = new File(inPath);
        File out = new File(outPath);
        if (!in.isFile()) {
            return false;
        }
        if (in.getAbsoluteFile().equals(out.getAbsoluteFile())) {
            return true;
        }
        File parent = out.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(in);
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(is);
            closeQuietly(os);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
