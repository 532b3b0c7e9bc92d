package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Opens a saved or downloaded playlist file for reading, whatever SavedListStore stored it as
 * (Compression unpacks a gzip or xz file); a missing or empty file gives null. The playlist's
 * address it is handed is not needed.
 */
public final class FileReadFunction implements UnaryCallback<Object, BufferedReader> {
    public final int kind;
    public final File file;

    public FileReadFunction(int kind, File file) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public BufferedReader invoke(Object spec) {
        try {
            if (!file.exists()) {
                return null;
            }
            InputStream input = Compression.wrap(new FileInputStream(file));
            return input == null ? null : new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            Log2.logError(e, null);
            return null;
        }
    }
}
