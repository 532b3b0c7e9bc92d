/*
 * Adds a click-signal parameter to an ad click URI. appendSignals asks the session's generator for
 * the signal, then hands the result to appendClickSignal, which splices it in either a
 * semicolon-separated path form or a query form. Failures surface as DataException: when the
 * parameter is already present, or when the URI raises UnsupportedOperationException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

public final class ClickUrlDecorator {
    public final ClickSignalSession signalGenerator;

    public ClickUrlDecorator(ClickSignalSession session) {
        this.signalGenerator = session;
    }

    public static final Uri appendClickSignal(Uri uri, String str) throws DataException {
        try {
            // The semicolon form is chosen only for the ad-server host compared below when its
            // path contains ';'. A NullPointerException while reading the host or path falls back
            // to the query form.
            boolean isDoubleClickPath = false;
            if (uri != null) {
                try {
                    String host = uri.getHost();
                    String path = uri.getPath();
                    isDoubleClickPath = host != null && host.equals("ad.doubleclick.net") && path != null && path.contains(";");
                } catch (NullPointerException unused) {
                    isDoubleClickPath = false;
                }
            }
            if (isDoubleClickPath) {
                if (uri.toString().contains("")) {
                    throw new DataException("Parameter already exists: dc_ms");
                }
                String uri3 = uri.toString();
                int indexOf2 = uri3.indexOf(";adurl");
                if (indexOf2 != -1) {
                    // The splice goes just after the ';' that precedes adurl, so adurl stays last:
                    // for …/x;a=1;adurl=z the result is …/x;a=1; then the new segment, then
                    // ;adurl=z.
                    int i = indexOf2 + 1;
                    return Uri.parse(uri3.substring(0, i) + "" + str + ";" + uri3.substring(i, uri3.length()));
                }
                // With no adurl segment, the new segment goes right after the encoded path, found
                // by its first occurrence in the full string.
                String encodedPath = uri.getEncodedPath();
                if (encodedPath != null) {
                    int indexOf3 = uri3.indexOf(encodedPath);
                    int length = encodedPath.length() + indexOf3;
                    return Uri.parse(uri3.substring(0, length) + "" + str + ";" + uri3.substring(length, uri3.length()));
                }
                throw new UnsupportedOperationException();
            }
            // getQueryParameter throws UnsupportedOperationException on non-hierarchical URIs, and
            // the outer catch turns that into DataException.
            if (uri.getQueryParameter("") != null) {
                throw new DataException("Query parameter already exists: ms");
            }
            String uri2 = uri.toString();
            // '&adurl' is tried before '?adurl'. The new pair is spliced after that '&' or '?' so
            // adurl remains the final parameter.
            int indexOf = uri2.indexOf("&adurl");
            if (indexOf == -1) {
                indexOf = uri2.indexOf("?adurl");
            }
            if (indexOf != -1) {
                int i = indexOf + 1;
                return Uri.parse(uri2.substring(0, i) + "" + str + "&" + uri2.substring(i, uri2.length()));
            }
            return uri.buildUpon().appendQueryParameter("", str).build();
        } catch (UnsupportedOperationException unused) {
            throw new DataException("Provided Uri is not in a valid state");
        }
    }

    public final Uri appendSignals(Uri uri, Context context, View view, Activity activity) throws DataException {
        try {
            // The generator receives the URI's current value of the query parameter, which is null
            // if absent.
            return appendClickSignal(uri, this.signalGenerator.generator.getSignals(context, uri.getQueryParameter(""), view, activity));
        } catch (UnsupportedOperationException unused2) {
            throw new DataException("Provided Uri is not in a valid state");
        }
    }
}
