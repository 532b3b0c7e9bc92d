package unnamed;

import java.io.File;

/** File operations of the cache and tracer code. */
public final class FileHelper {
    private FileHelper() {
    }

    /** Deletes the file or empty directory; false when it could not be deleted. */
    public static boolean delete(File file) {
        return file.delete();
    }
}
