package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/** Accepts the files whose whole name matches a pattern (GeneralUtils lists the app's .so files with it). */
public final class PatternFileMatcher implements FileFilter {
    public final Pattern pattern;

    public PatternFileMatcher(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public final boolean accept(File file) {
        return this.pattern.matcher(file.getName()).matches();
    }
}
