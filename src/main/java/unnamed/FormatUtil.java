package unnamed;

import android.content.pm.ApkChecksum;

import java.util.List;

/** Small text and list helpers: joins that take a null as the text "null", as string concatenation does. */
public final class FormatUtil {

    private FormatUtil() {
    }

    /** prefix followed by value ("null" for a null value). */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** The separator and the text after it, e.g. " · " + name. */
    public static String prefixed(String separator, String text) {
        return separator + text;
    }

    /** Appends both parts to the builder and returns its text. */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** Same as appendAndBuild, for an object value and a closing text. */
    public static String appendBoth(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    /** The item at offset from the end: 1 is the last one. */
    public static <T> T getFromEnd(int offset, List<T> list) {
        return list.get(list.size() - offset);
    }

    public static ApkChecksum toApkChecksum(Object item) {
        return (ApkChecksum) item;
    }
}
