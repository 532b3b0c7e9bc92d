/*
 * Probes for, locates and installs the Minidump crash writer. Both the availability check and the
 * installation swallow every Throwable instead of passing it on.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import ru.ok.tracer.minidump.Minidump;

public final class MinidumpUtils {

    public static boolean isMinidumpAvailable() {
        try {
            Minidump.getInstance();
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static File getMinidumpDir(final Context context) {
        String processName = ProcessNameHolder.getProcessName();
        // The main process uses cacheDir/tracer/minidump, and any other process gets a suffix.
        // Example: "com.app:remote" becomes tracer-com.app-remote, because ':' is replaced and
        // Uri.encode leaves letters, digits, '.' and '-' unchanged.
        final String processSuffix = processName.equals(context.getPackageName())
                ? "" : "-" + Uri.encode(processName.replace(':', '-'));
        return kotlin.io.FilesKt.resolve(new File(context.getCacheDir(), "tracer" + processSuffix),
                "minidump");
    }

    public static void installWriter(final Context context) {
        try {
            final File minidumpDir = getMinidumpDir(context);
            // The directory must exist before the writer is given its path.
            Utils.ensureDirectory(minidumpDir);
            final Minidump minidump = Minidump.getInstance();
            minidump.installMinidumpWriter(minidumpDir.getPath());
        } catch (Throwable ignored) {
        }
    }

}
