package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of the tracer (crash and heap-dump reports) and the cached Google-flavour flag.
 * The tracer keeps its files in the cache folder: "tracer" for the main process, "tracer-NAME"
 * for another process (':' in its name becomes '-').
 */
public final class Utils {
    /** Prefs.GOOGLE_FLAVOR_ONLY once read; null until then. */
    public static volatile Boolean googleFlavorOnly;
    /** The enum verifier of kind 11 that ProtoMessage5's message info names here (Dispatch's). */
    public static final Dispatch ORDINAL_11 = Dispatch.ORDINAL_11;

    private Utils() {
    }

    /** The tracer folder of the running process (not created here). */
    public static File getTracerDir(Context context) {
        String processName = ProcessNameHolder.getProcessName();
        String name = processName == null || processName.equals(context.getPackageName())
                ? "tracer"
                : "tracer-" + Uri.encode(processName.replace(':', '-'));
        return new File(context.getCacheDir(), name);
    }

    /** Creates the folder and its parents when missing; fails when it can't be made or a file stands there. */
    public static void ensureDirectory(File dir) throws IOException {
        if (dir.isDirectory()) {
            return;
        }
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("Could not create directory " + dir);
        }
    }

    /** Deletes the file; one already gone is fine, one that stays is an error. */
    public static void deleteOrThrow(File file) throws IOException {
        if (!file.delete() && file.exists()) {
            throw new IOException("Could not delete " + file);
        }
    }

    /** Moves the file to its new name, or fails. */
    public static void renameOrThrow(File from, File to) throws IOException {
        if (!from.renameTo(to)) {
            throw new IOException("Could not rename " + from + " to " + to);
        }
    }
}
