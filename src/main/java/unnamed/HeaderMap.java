/*
 * Holds a map from header name to its list of values; the DataSpec constructor always starts from
 * the shared empty map, and nextId is one counter across all instances.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class HeaderMap {
    public static final AtomicLong nextId = new AtomicLong();
    public final Map<String, List<String>> headers;

    public HeaderMap(Map headers) {
        this.headers = headers;
    }

    public HeaderMap(DataSpec stats) {
        this(Collections.EMPTY_MAP);
        Uri uri = stats.uri;
    }
}
