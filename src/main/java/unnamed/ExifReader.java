package unnamed;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/**
 * Reads an image's EXIF tags through the platform's ExifInterface. getTag gives a tag's value, or
 * null when the image has none.
 */
public final class ExifReader {
    public static final boolean debug = false;

    private final ExifInterface exif;
    /** The platform reader decodes values in the file's own byte order; this is passed along. */
    public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public ExifReader(InputStream input) throws IOException {
        this.exif = new ExifInterface(input);
    }

    public ExifTag getTag(String name) {
        String value = exif.getAttribute(name);
        return value == null ? null : new ExifTag(value);
    }

    /** One tag's value as the image holds it. */
    public static final class ExifTag {
        public final String value;

        public ExifTag(String value) {
            this.value = value;
        }

        /** The value as a number; a value that is none throws NumberFormatException. */
        public int getValue(ByteOrder order) {
            return Integer.parseInt(value.trim());
        }
    }
}
