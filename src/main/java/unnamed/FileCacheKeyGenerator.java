/*
 * Builds cache keys for File inputs from their path, optionally with the modification time added
 * so that a changed file gets a new key.
 */
package unnamed;

import java.io.File;

public final class FileCacheKeyGenerator implements KeyGenerator {
    public final boolean includeLastModified;

    public FileCacheKeyGenerator(boolean includeLastModified) {
        this.includeLastModified = includeLastModified;
    }

    @Override // unnamed.KeyGenerator
    public final String getKey(Object data, ExtractionContext options) {
        File file = (File) data;
        if (includeLastModified) {
            long lastModified = file.lastModified();
            // For example, path /x/a.jpg with lastModified 1234 gives the key "/x/a.jpg:1234".
            return file.getPath() + ":" + lastModified;
        }
        return file.getPath();
    }
}
