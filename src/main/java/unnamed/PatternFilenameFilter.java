/*
 * Filename filter that accepts a file when its whole name, ignoring the directory, matches the
 * given regular expression.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class PatternFilenameFilter implements FilenameFilter {
    public final Pattern pattern;

    public PatternFilenameFilter(Pattern pattern) {
        // Fails at construction on a null pattern.
        pattern.getClass();
        this.pattern = pattern;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        return this.pattern.matcher(name).matches();
    }
}
