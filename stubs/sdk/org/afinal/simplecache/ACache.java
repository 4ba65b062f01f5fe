// Stand-in for afinal ACache (no registry serves it): a real file cache, one file per key in <cacheDir>/ACache.
package org.afinal.simplecache;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Values are Java-serialized into a file named after key.hashCode(), as the library does.
 * getAsObject gives null for a missing or unreadable entry.
 */
public class ACache {

    private static final Map<String, ACache> INSTANCES = new HashMap<String, ACache>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        synchronized (INSTANCES) {
            String key = dir.getAbsolutePath();
            ACache cache = INSTANCES.get(key);
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(key, cache);
            }
            return cache;
        }
    }

    /**
     * Unlike afinal ACache, which drops its least recently used files once a size limit is passed,
     * this stub never evicts anything, so the folder grows with every distinct key.
     */
    public synchronized void put(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(bytes);
            oos.writeObject(value);
            oos.close();
        } catch (IOException e) {
            return;
        }
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            return;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileFor(key));
            out.write(bytes.toByteArray());
        } catch (IOException e) {
            fileFor(key).delete();
        } finally {
            closeQuietly(out);
        }
    }

    public synchronized Object getAsObject(String key) {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (IOException e) {
            return null;
        } catch (ClassNotFoundException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    public synchronized boolean remove(String key) {
        return fileFor(key).delete();
    }

    public synchronized void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File fileFor(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()));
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
