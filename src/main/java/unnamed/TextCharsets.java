package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Charsets the app names when it turns text into bytes and back (Kotlin's Charsets object).
 * The app's default text encoding is UTF-8 under every alias the files use; ISO-8859-1 is for
 * raw HTTP header bytes.
 */
public final class TextCharsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Charset ISO_8859_1 = StandardCharsets.ISO_8859_1;
    public static final Charset DEFAULT = UTF_8;
    public static final Charset DEFAULT_CHARSET = UTF_8;
    public static final Charset defaultCharset = UTF_8;
    public static final Charset primary = UTF_8;

    private TextCharsets() {
    }
}
