/*
 * Describes a data request as an immutable value: the URI, the start position, the length, the
 * flags and a read-only copy of the HTTP headers. The five-argument constructor checks its
 * arguments; the three-argument one delegates with empty headers and flags 0. toString always
 * renders the request as a GET.
 */
package unnamed;

import android.net.Uri;
import com.google.android.exoplayer2.C;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec2 {
    public static final int DEFAULT_FLAGS;
    public final long length;
    public final Map<String, String> httpRequestHeaders;
    public final long position;
    public final int flags;
    public final Uri uri;

    @Deprecated
    public DataSpec2(Uri uri, long position, long length) {
        this(uri, Collections.emptyMap(), position, length, 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        String path2 = this.uri.toString();
        long pos = this.position;
        long len = this.length;
        // The builder is sized to the URI length plus 75 spare characters for the fixed text and
        // the numbers.
        StringBuilder sb = new StringBuilder(path2.length() + 75);
        sb.append("DataSpec[");
        sb.append("GET");
        sb.append(" ");
        sb.append(path2);
        sb.append(", ");
        sb.append(pos);
        sb.append(", ");
        sb.append(len);
        sb.append(", ");
        sb.append((String) null);
        sb.append(", ");
        sb.append(this.flags);
        sb.append("]");
        return sb.toString();
    }

    static {
        // Runs once when the class loads, registering the module name before DEFAULT_FLAGS is set.
        ModuleRegistry.addModule("media3.datasource");
        DEFAULT_FLAGS = 0;
    }

    public DataSpec2(Uri uri, Map<String, String> map, long position, long length, int flags) {
        boolean z;
        boolean z2 = true;
        // Position must be >= 0. Length must be positive or C.LENGTH_UNSET, so a length of 0 is rejected.
        if (position >= 0) {
            z = true;
        } else {
            z = false;
        }
        SharedUtils.checkState(z);
        SharedUtils.checkState(z);
        if (length <= 0 && length != C.LENGTH_UNSET) {
            z2 = false;
        }
        SharedUtils.checkState(z2);
        // A null uri fails only after the range checks have passed.
        if (uri == null) {
            throw new NullPointerException();
        }
        this.uri = uri;
        // The headers are copied into a new HashMap before being wrapped, so later changes to the
        // caller's map do not show here.
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap<>(map));
        this.position = position;
        this.length = length;
        this.flags = flags;
    }
}
