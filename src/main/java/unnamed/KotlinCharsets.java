/*
 * Charset constants looked up once by name when the class loads; the two volatile fields are not
 * set here and stay null until assigned.
 */
package unnamed;

import java.nio.charset.Charset;

public final class KotlinCharsets {
    public static final Charset US_ASCII;
    public static volatile Charset defaultCharset;
    public static final Charset ISO_8859_1;
    public static final KotlinCharsets INSTANCE = new KotlinCharsets();
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final Charset UTF_16BE;
    public static final Charset UTF_16LE;
    public static volatile Charset fallbackCharset;

    static {
        Charset.forName("UTF-16");
        // Charset.forName throws for an unsupported name, which makes loading this class fail.
        UTF_16BE = Charset.forName("UTF-16BE");
        UTF_16LE = Charset.forName("UTF-16LE");
        US_ASCII = Charset.forName("US-ASCII");
        ISO_8859_1 = Charset.forName("ISO-8859-1");
    }
}
