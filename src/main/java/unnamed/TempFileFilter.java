/*
 * Accepts only files whose name ends in ".sctmp"; the match is case-sensitive because ignoreCase
 * is false.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class TempFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return kotlin.text.StringsKt.endsWith(file.getName(), ".sctmp", false);
    }
}
