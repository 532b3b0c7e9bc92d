/*
 * Accepts only files whose name ends in ".spill", matched case-sensitively.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class SpillFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return kotlin.text.StringsKt.endsWith(file.getName(), ".spill", false);
    }
}
