/*
 * Wraps an Android Uri.Builder together with the Uri it came from. The nested factory normalizes
 * raw URL text before parsing it. Normalization drops a leading scheme that is followed by
 * another, repairs a one-slash or colon-less scheme, and adds http or https when no "://" remains.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class UrlBuilder {

    public static final PatternHolder2 DOUBLE_SCHEME_PATTERN =
            new PatternHolder2("^https?://(?=https?:?//)", 0);
    public static final PatternHolder2 SCHEME_SLASH_PATTERN =
            new PatternHolder2("^(https?)(?::/(?!/)|//)", 0);


    public final Uri.Builder builder;
    public final Uri uri;


    public UrlBuilder(Uri.Builder builder, Uri uri) {
        this.builder = builder;
        this.uri = uri;
    }

    public static final void appendPath(UrlBuilder urlBuilder, String str) {
        urlBuilder.builder.appendPath(str);
    }

    /**
     * A null value is appended as an empty string. For example, addParam(5, "page") appends
     * "page=5".
     */
    public final void addParam(Object value, String key) {
        String vString = null;
        if (value != null) {
            vString = value.toString();
        }
        if (vString == null) {
            vString = "";
        }
        builder.appendQueryParameter(key, vString);
    }

    public final void addParams(Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Keys and values are cast to String, and a null value becomes "".
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            builder.appendQueryParameter(key, value == null ? "" : value);
        }
    }

    @Override
    public final String toString() {
        return builder.toString();
    }


    public static final class UrlFactory {

        public static String normalizeUrl(String url, boolean secure) {
            final String r1 = DOUBLE_SCHEME_PATTERN.pattern.matcher(StringExt.trim(url).toString()).replaceFirst("");
            final String r2 = SCHEME_SLASH_PATTERN.pattern.matcher(r1).replaceFirst("$1://");
            if (StringExt.contains(r2, "://", false)) return r2;
            return (secure ? "https://" : "http://") + r2;
        }


        public static UrlBuilder createUrl(String url, String replace, boolean secure) {
            String normal = normalizeUrl(url, secure);
            if (replace != null) {
                // Kotlin's replace swaps every case-sensitive "://" for the string built from
                // replace.
                normal = kotlin.text.StringsKt.replace(normal, "://", PaddingUtils.concat("://", replace, "."), false);
            }
            Uri uri = Uri.parse(normal);
            return new UrlBuilder(uri.buildUpon(), uri);
        }


        public static UrlBuilder createUrlFlagged(int flags, String url) {
            // A set bit 2 of flags makes scheme-less input default to http; a clear bit gives
            // https.
            return createUrl(url, null, (flags & 2) == 0);
        }
    }

}
