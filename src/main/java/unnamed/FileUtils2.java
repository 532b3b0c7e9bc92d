/*
 * Filesystem helpers around java.io.File that make sure a directory exists, delete a tree
 * depth-first and write a byte array to a file. They also build child paths, where resolveFile
 * relies on ensureChild to create the parent directory first. Failures are reported as false or
 * null instead of being thrown.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils2 {

    public static void ensureDir(final File file, final boolean b) {
        // With b true, a plain file at the path is deleted so a directory can be made in its
        // place; with b false, such a file is left as is.
        if (b && file.exists() && !file.isDirectory()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static boolean deleteRecursively(final File file) {
        if (!file.exists()) {
            return true;
        }
        final File[] listFiles = file.listFiles();
        boolean b = true;
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length; ++i) {
                // The recursive call comes before b in the expression, so every child is attempted
                // even after an earlier one fails; a null entry counts as a failure.
                b = listFiles[i] != null && deleteRecursively(listFiles[i]) && b;
            }
        }
        // The directory itself is deleted even if a child failed, and the result is true only when
        // everything succeeded. A path that does not exist counts as success.
        return file.delete() && b;
    }

    public static boolean writeBytes(final File file, final byte[] b) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // On API 34 and later, the file is marked read-only after the stream opens and before
            // the bytes are written.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                file.setReadOnly();
            }
            fileOutputStream.write(b);
            fileOutputStream.flush();
            return true;
        } catch (final IOException ex) {
            // An IOException gives false, and the finally block closes the stream in both
            // outcomes, ignoring close errors.
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                    // closing quietly
                }
            }
        }
    }

    public static File ensureChild(final File parent, final String s) {
        // A null or empty name gives null rather than the parent itself.
        if (TextUtils.isEmpty((CharSequence) s)) {
            return null;
        }
        final File file = new File(parent, s);
        ensureDir(file, false);
        return file;
    }

    public static File resolveFile(final String s, final String s2, final File file) {
        if (TextUtils.isEmpty((CharSequence) s) || TextUtils.isEmpty((CharSequence) s2)) {
            return null;
        }
        // For example, ("cache", "a.bin", root) creates root/cache and returns root/cache/a.bin,
        // but the file itself is not created.
        return new File(ensureChild(file, s), s2);
    }
}
