/*
 * Keeps a 256-byte table read from the strings_index.dat asset in a static field, and answers
 * lookups into it. The table can be filled up front by preload2, which checks its length. It can
 * also be filled lazily on first lookup through the current Application, found by reflection. Both
 * paths lock the single INSTANCE, so the asset is read at most once per load. missing reports
 * whether the asset can be opened and caches the answer.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public final class PageIndexLoader {
    public static final PageIndexLoader INSTANCE = new PageIndexLoader();
    private static volatile byte[] indexBytes;

    private PageIndexLoader() {
    }

    /**
     * Reads ActivityThread.currentApplication reflectively. Any failure, or a non-Application
     * result, returns null rather than throwing.
     */
    private final Application findApplication() {
        Object obj = null;
        try {
            Method declaredMethod = Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]);
            obj = declaredMethod.invoke(null, new Object[0]);
        } catch (Throwable throwable) {
        }
        if (obj instanceof Application) {
            return (Application) obj;
        }
        return null;
    }

    /**
     * Being a synchronized instance method called on INSTANCE, it shares its lock with preload2.
     * The null check inside therefore stops a second read when both race.
     */
    private final synchronized byte[] loadIndex() {
        try {
            byte[] bytes = indexBytes;
            if (bytes == null) {
                Application findApplication = findApplication();
                if (findApplication == null) {
                    throw new IllegalStateException("preload(ctx) not called");
                }
                // The stream is closed on both the failure and the success path, and any read
                // error is rethrown through sneakyThrow unwrapped.
                InputStream open = findApplication.getAssets().open("strings_index.dat");
                try {
                    bytes = kotlin.io.ByteStreamsKt.readBytes(open);
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(open, th);
                    throw th;
                }
                kotlin.io.CloseableKt.closeFinally(open, null);
                indexBytes = bytes;
            }
            return bytes;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Uses double-checked locking: the unlocked null check skips the lock once loaded, and the
     * check inside the lock stops a second load.
     */
    public static final void preload2(Context context) {
        if (indexBytes == null) {
            synchronized (INSTANCE) {
                if (indexBytes == null) {
                    try {
                        String str = "strings_index.dat";
                        InputStream open = context.getAssets().open(str);
                        byte[] readAll;
                        try {
                            readAll = kotlin.io.ByteStreamsKt.readBytes(open);
                        } catch (Throwable th) {
                            kotlin.io.CloseableKt.closeFinally(open, th);
                            throw th;
                        }
                        kotlin.io.CloseableKt.closeFinally(open, null);
                        // The asset must be exactly 256 bytes. A 100-byte file fails with "asset
                        // corrupted 100/256", and the table is left unset.
                        if (readAll.length != 256) {
                            StringBuilder append = new StringBuilder().append("asset corrupted ");
                            StringBuilder append2 = append.append(readAll.length).append('/');
                            IllegalStateException illegalStateException = new IllegalStateException(append2.append(256).toString());
                            throw illegalStateException;
                        }
                        indexBytes = readAll;
                        UnitObject unit = UnitObject.instance;
                    } catch (IOException e) {
                        String str2 = "asset corrupted: plugin";
                        throw new IllegalStateException(str2, e);
                    }
                }
            }
        }
    }

    /**
     * Caches the result of missing. It stays null until the asset lookup has run once with an
     * Application available.
     */
    private static volatile Boolean absent;

    /**
     * Whether the string obfuscator's key index (the strings_index.dat asset) is absent. It is not in
     * this tree, so the string tables that read it give each hidden string its own name (table and
     * index) and decode nothing.
     */
    public static boolean missing() {
        if (indexBytes != null) {
            return false;
        }
        Boolean known = absent;
        if (known != null) {
            return known;
        }
        Application application = INSTANCE.findApplication();
        // With no Application found, true is returned without caching, so a later call can still
        // find the asset.
        if (application == null) {
            return true;
        }
        boolean gone = true;
        // Opening and closing the stream is enough to prove the asset exists; no bytes are read.
        try (InputStream open = application.getAssets().open("strings_index.dat")) {
            gone = false;
        } catch (IOException e) {
        }
        absent = gone;
        return gone;
    }

    /**
     * The index is masked to 0..255 and the byte is returned unsigned. For example, lookup(-1)
     * reads slot 255, and a stored byte of -2 comes back as 254.
     */
    public static final int lookup(int i) {
        byte[] bytes = indexBytes;
        return (bytes == null ? INSTANCE.loadIndex() : bytes)[i & 255] & 255;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
