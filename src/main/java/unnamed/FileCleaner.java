/*
 * Singleton holder of a shared Android context and an enabled flag, with a helper that deletes a
 * file if it is present.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FileCleaner {

    public static Context appContext;
    public static final FileCleaner INSTANCE = new FileCleaner();
    public static final AtomicBoolean enabled = new AtomicBoolean(true);

    /**
     * A file that does not exist is left alone, and the boolean result of delete is not read.
     */
    public static void deleteFileIfExists(File file) {
        if (file.exists()) {
            file.toString();
            LogErrorSink sink = LogErrorSink.INSTANCE;
            file.delete();
        }
    }
}
