/*
 * Stores strings in files. get makes an instance over the ACache folder in the app cache dir. put
 * writes a value into a file named after the key's hash, getAsString reads it back, and remove and
 * clear delete one file or all of them. Instances hold no state besides the folder, so every
 * instance sees the same entries.
 */
package bsdd.waad.tdse.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * String cache kept as one file per key under the app's cache dir.
 */
public class ACache {
    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
        // Creates the folder if it is missing; the result is ignored.
        mCacheDir.mkdirs();
    }

    public static ACache get(Context ctx) {
        return new ACache(new File(ctx.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        try (FileOutputStream out = new FileOutputStream(newFile(key))) {
            // Overwrites any earlier value; write errors are only printed.
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return the value, or null when the key was never put or has been removed.
     */
    public String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            // Loops because a single read may return fewer bytes than requested.
            while (read < data.length) {
                read += in.read(data, read, data.length - read);
            }
            return new String(data, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read error looks the same to callers as a missing key.
            return null;
        }
    }

    public boolean remove(String key) {
        return newFile(key).delete();
    }

    public void clear() {
        File[] files = mCacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File newFile(String key) {
        // Keys map to file names by String.hashCode, for example "a" becomes "97"; two keys with
        // the same hash share one file.
        return new File(mCacheDir, String.valueOf(key.hashCode()));
    }
}
