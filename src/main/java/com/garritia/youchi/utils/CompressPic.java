package com.garritia.youchi.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture file into a JPEG before upload.
 */
public class CompressPic {

    private CompressPic() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Writes the picture at fromPath to toPath as a JPEG of the given quality; false when it can't be read or written.
     */
    public static boolean transImage(String fromPath, String toPath, int quality) {
        return transImage(fromPath, toPath, 0, 0, quality);
    }

    /**
     * As above, scaled to width x height when both are above 0.
     */
    public static boolean transImage(String fromPath, String toPath, int width, int height, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(fromPath);
        if (bitmap == null) {
            return false;
        }
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(toPath);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
